/*
 * Bottom sheet that asks the server to sign and send the draft identified by recordId. The
 * constructor stores the id and inflates the layout, and onCreate wires the confirm and header
 * close buttons and keeps the sheet expanded. Confirm sends a fixed command string with the id. A
 * ProgressDialog shows the result, and a ResultCode of 1 dismisses the sheet and notifies the
 * optional listener with COMMAND_SIGN_SEND.
 */
package ir.cymerio.office.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.cymerio.office.R;
import ir.cymerio.office.api.ApiUtils;
import ir.cymerio.office.api.HandledCallback;
import ir.cymerio.office.databinding.DialogSignSendBinding;
import ir.cymerio.office.interfaces.LetterCommandListener;
import ir.cymerio.office.model.BaseApiModel;

import retrofit2.Call;
import retrofit2.Response;

public class DraftSignAndSendDialog extends BottomSheetDialog implements View.OnClickListener {

    DialogSignSendBinding binding;
    private long recordId;
    LetterCommandListener listener;

    public DraftSignAndSendDialog(@NonNull Context context, long recId) {
        super(context);
        this.recordId = recId;
        binding = DialogSignSendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public void setListener(LetterCommandListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.btnConfirm.setOnClickListener(this);
        binding.header.setOnCloseClickListener(this);

        // The sheet cannot be swiped away and opens fully, so it closes only with the close
        // button, by tapping outside or after a successful send.
        BottomSheetBehavior b = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        b.setHideable(false);
        b.setFitToContents(true);
        b.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The id is read from the bound button, which gives the same result as comparing against
        // its resource constant.
        if (id == binding.btnConfirm.getId()) {
            signAndSend();
        } else if (id == R.id.closeBtn) {
            this.dismiss();
        }
    }

    private void signAndSend() {
        ProgressDialog dialog = ProgressDialog.show(getContext());

        // The action is passed as a string together with recordId; this dialog always sends the
        // same "signAndSend" value.
        String command = "signAndSend";
        ApiUtils.getApi(getContext()).DraftSignAndSend(recordId, command).enqueue(new HandledCallback<BaseApiModel>(getContext()) {
            @Override
            public void onLoginedResponse(Call<BaseApiModel> call, Response<BaseApiModel> response) {
                super.onLoginedResponse(call, response);
                if (response.isSuccessful()) {
                    // Only codes 0 and 1 are handled: 0 shows the server's message as a failure
                    // and keeps the sheet open, and 1 is treated as a completed sign and send.
                    switch (response.body().ResultCode) {
                        case 0:
                            dialog.setFailed(response.body().ResultMessage);
                            break;

                        case 1:
                            dialog.setOk(response.body().ResultMessage);
                            // The sheet is dismissed before the listener is told, so the listener
                            // reacts with the sheet already closed.
                            DraftSignAndSendDialog.this.dismiss();
                            // Reports the signed and sent draft to the listener.
                            if (listener != null ) listener.onLetterCommand(LetterCommandListener.COMMAND_SIGN_SEND,recordId);
                            break;
                    }
                } else {
                    // A non-success HTTP status shows a generic failure message, because its body
                    // is not read.
                    dialog.setFailed("بروز خطا در انجام عملیات!");
                }
            }

            @Override
            public void onFailure(Call<BaseApiModel> call, Throwable t) {
                // A network error or a handling exception shows the same generic failure message
                // in the progress dialog.
                super.onFailure(call, t);
                dialog.setFailed("بروز خطا در انجام عملیات!");
            }
        });
    }


}
