/*
 * Bottom sheet that asks for a closing text and sends it with recId to the server's closeLetter
 * call. The constructor inflates the layout, and onCreate wires the buttons and keeps the sheet
 * fully open. Confirm runs closeLetter, which rejects blank text, shows a ProgressDialog and
 * enqueues the request. The HandledCallback resolves that progress dialog; only a ResultCode of 1
 * dismisses this sheet and notifies the optional listener with COMMAND_CLOSE.
 */
package ir.cymerio.office.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.cymerio.office.R;
import ir.cymerio.office.api.ApiUtils;
import ir.cymerio.office.api.HandledCallback;
import ir.cymerio.office.databinding.DialogCloseLetterBinding;
import ir.cymerio.office.interfaces.LetterCommandListener;
import ir.cymerio.office.model.BaseApiModel;

import retrofit2.Call;
import retrofit2.Response;

public class CloseLetterDialog extends BottomSheetDialog implements View.OnClickListener {


    DialogCloseLetterBinding binding;
    LetterCommandListener listener;
    long recId;

    public CloseLetterDialog(@NonNull Context context, long recId) {
        super(context);
        // ADJUST_RESIZE makes the window shrink when the keyboard opens, so the description field
        // stays visible while typing.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.recId = recId;
        // Touches outside the sheet do not cancel it, so typed text is not lost by a stray tap.
        this.setCanceledOnTouchOutside(false);
        
        // The binding is created in the constructor so that it exists before onCreate reads
        // binding.header and binding.btnConfirm.
        binding = DialogCloseLetterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.header.setOnCloseClickListener(this);
        binding.btnConfirm.setOnClickListener(this);

        // The sheet's container is the parent of the binding root. Turning off hiding stops the
        // user from dragging it away, and forcing STATE_EXPANDED opens it fully instead of at its
        // peek height.
        BottomSheetBehavior b = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        b.setHideable(false);
        b.setFitToContents(true);
        b.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
    /**
     * The listener may be set after show(); it is read only when a successful response arrives.
     */
    public void setListener(LetterCommandListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            closeLetter();
        } else if (id == R.id.btn_cancel || id == R.id.closeBtn) {
            this.dismiss();
        }
    }

    private void closeLetter() {
        String text = binding.closeDescription.getText().toString();
        // Text that is empty or only whitespace, such as three spaces, shows a toast and sends no
        // request.
        if (text == null || text.trim().length() == 0) {
            Toast.makeText(getContext(), "لطفا متن اختتام را وارد نمایید", Toast.LENGTH_LONG).show();
            return;
        }
        // The progress dialog is shown before the request and is resolved through setOk or
        // setFailed on every path below.
        ProgressDialog dialog = ProgressDialog.show(getContext());
        ApiUtils.getApi(getContext()).closeLetter(recId, text).enqueue(new HandledCallback<BaseApiModel>(getContext()) {
            @Override
            public void onLoginedResponse(Call<BaseApiModel> call, Response<BaseApiModel> response) {
                super.onLoginedResponse(call, response);
                // An HTTP success still needs ResultCode 1 to count as closed; any other code
                // shows the server's own ResultMessage as a failure and leaves this sheet open for
                // another try.
                if (response.isSuccessful()) {
                    if (response.body().ResultCode == 1) {
                        dialog.setOk(response.body().ResultMessage);
                        CloseLetterDialog.this.dismiss();
                        // Tells the listener that recId was closed.
                        if (listener != null) listener.onLetterCommand(LetterCommandListener.COMMAND_CLOSE, recId);
                    } else {
                        dialog.setFailed(response.body().ResultMessage);
                    }
                } else {
                    dialog.setFailed("بروز خطا در انجام عملیات!");
                }
            }

            @Override
            public void onFailure(Call<BaseApiModel> call, Throwable t) {
                super.onFailure(call, t);
                dialog.setFailed("بروز خطا در انجام عملیات!");
            }
        });
    }
}
