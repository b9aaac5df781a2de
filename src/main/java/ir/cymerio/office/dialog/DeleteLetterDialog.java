/*
 * Bottom sheet that deletes one letter on the server, identified by recordId and letterType. The
 * constructor stores both values and inflates the layout, and onCreate wires the delete and header
 * close buttons and keeps the sheet expanded. Deletion starts as soon as delete is tapped, with no
 * further input. A ProgressDialog reports the outcome, and only a ResultCode of 1 dismisses the
 * sheet and tells the listener COMMAND_DELETE for recordId.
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
import ir.cymerio.office.databinding.DialogDeleteLetterBinding;
import ir.cymerio.office.interfaces.LetterCommandListener;
import ir.cymerio.office.model.BaseApiModel;

import retrofit2.Call;
import retrofit2.Response;

public class DeleteLetterDialog extends BottomSheetDialog implements View.OnClickListener {

    private long recordId;
    /**
     * Sent unchanged beside recordId in the deleteLetter request; it is not used anywhere else in
     * this class.
     */
    private int letterType;
    DialogDeleteLetterBinding binding;
    LetterCommandListener listener;

    public DeleteLetterDialog(@NonNull Context context, long recId, int letterType) {
        super(context);
        this.recordId = recId;
        this.letterType = letterType;

        binding = DialogDeleteLetterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
    public void setListener(LetterCommandListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.deleteBtn.setOnClickListener(this);
        binding.header.setOnCloseClickListener(this);

        // Hiding is disabled and the sheet is expanded, so it can be closed only with the close
        // button, by tapping outside or after a successful delete.
        BottomSheetBehavior b = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        b.setHideable(false);
        b.setFitToContents(true);
        b.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only deleteBtn and closeBtn are registered in onCreate, so these two branches cover
        // every click this listener receives.
        if (id == R.id.deleteBtn) {
            deleteLetter();
        } else if (id == R.id.closeBtn) {
            this.dismiss();
        }
    }

    private void deleteLetter() {
        // The progress dialog is shown first, and each branch of the callback ends it with setOk
        // or setFailed.
        ProgressDialog dialog = ProgressDialog.show(getContext());
        ApiUtils.getApi(getContext()).deleteLetter(recordId,letterType).enqueue(new HandledCallback<BaseApiModel>(getContext()) {
            @Override
            public void onLoginedResponse(Call<BaseApiModel> call, Response<BaseApiModel> response) {
                super.onLoginedResponse(call, response);
                if (response.isSuccessful()) {
                    // The HTTP status alone is not enough: the body's ResultCode must be 1,
                    // otherwise the server's message is shown as a failure and the sheet stays
                    // open.
                    if (response.body().ResultCode == 1) {
                        dialog.setOk(response.body().ResultMessage);
                        // The sheet is dismissed before the listener is called, so a listener that
                        // reloads the list runs with the sheet already gone.
                        DeleteLetterDialog.this.dismiss();
                        // Reports the deletion of recordId to the listener.
                        if (listener != null) listener.onLetterCommand(LetterCommandListener.COMMAND_DELETE, recordId);

                    } else {
                        dialog.setFailed(response.body().ResultMessage);
                    }
                } else {
                    dialog.setFailed("بروز خطا در انجام عملیات!");
                }
            }

            @Override
            public void onFailure(Call<BaseApiModel> call, Throwable t) {
                // Reached on a network error or an exception while handling the call, and shows
                // the same generic failure message.
                super.onFailure(call, t);
                dialog.setFailed("بروز خطا در انجام عملیات!");
            }
        });
    }
}
