/*
 * Loads the personal note for record recId into an editable field and saves the edited text back.
 * onCreate wires the buttons and calls getNote, whose call is kept in request so that closing can
 * cancel it. A failed load shows failMsg, which reloads when tapped. The confirm button runs
 * setNote, which sends the text and closes the sheet on success.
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
import ir.cymerio.office.databinding.DialogLetterNoteBinding;
import ir.cymerio.office.model.BaseApiModel;

import retrofit2.Call;
import retrofit2.Response;

public class LetterNoteDialog extends BottomSheetDialog implements View.OnClickListener {

    DialogLetterNoteBinding binding;
    Call<BaseApiModel> request;
    long recId;

    public LetterNoteDialog(@NonNull Context context, long recId) {
        super(context);
        // The window resizes for the keyboard, so the note field stays visible while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.recId = recId;
        setCanceledOnTouchOutside(false);
        binding = DialogLetterNoteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.header.setOnCloseClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.failMsg.setOnClickListener(this);

        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        behavior.setHideable(false);
        behavior.setFitToContents(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        getNote();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btn_confirm)
            setNote();
        else if (id == R.id.btn_cancel || id == R.id.closeBtn) {
            // Only the load call is kept in request; a save started by setNote is not cancelled
            // here.
            if (request != null)
                request.cancel();
            dismiss();
        } else if (id == R.id.failMsg) {
            // failMsg acts as a retry: tapping it starts the load again.
            getNote();
        }
    }

    private void getNote() {
        // Each load starts from the same state: the note hidden, the spinner shown and the retry
        // hidden.
        binding.noteContainer.setVisibility(View.GONE);
        binding.progress.setVisibility(View.VISIBLE);
        binding.failMsg.setVisibility(View.GONE);
        request = ApiUtils.getApi(getContext()).getPersonalNote(recId);
        request.enqueue(new HandledCallback<BaseApiModel>(getContext()) {
            @Override
            public void onLoginedResponse(@NonNull Call<BaseApiModel> call, @NonNull Response<BaseApiModel> response) {
                super.onLoginedResponse(call, response);
                if (response.isSuccessful()) {
                    BaseApiModel data = response.body();
                    // A successful load returns the note text in ResultMessage, with result code
                    // 1.
                    if (data.ResultCode == 1) {
                        binding.note.setText(data.ResultMessage);
                        binding.noteContainer.setVisibility(View.VISIBLE);
                        binding.progress.setVisibility(View.GONE);
                        return;
                    }
                }

                // Any other answer, whether an HTTP error or another result code, falls through to
                // the retry message.
                binding.failMsg.setVisibility(View.VISIBLE);
                binding.progress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<BaseApiModel> call, @NonNull Throwable t) {
                super.onFailure(call, t);
                binding.failMsg.setVisibility(View.VISIBLE);
                binding.progress.setVisibility(View.GONE);
            }
        });

    }

    private void setNote() {
        String text = binding.note.getText().toString();

        // Blank or whitespace-only text is refused with a toast, and nothing is sent.
        if (text == null || text.trim().length() == 0) {
            Toast.makeText(getContext(), "لطفا متن یادداشت را وارد نمایید", Toast.LENGTH_LONG).show();
            return;
        }

        ProgressDialog dialog = ProgressDialog.show(getContext());

        ApiUtils.getApi(getContext()).setPersonalNote(recId, text).enqueue(new HandledCallback<BaseApiModel>(getContext()) {
            @Override
            public void onLoginedResponse(@NonNull Call<BaseApiModel> call, @NonNull Response<BaseApiModel> response) {
                super.onLoginedResponse(call, response);
                // Code 1 shows the success message and closes the sheet. Other codes of a
                // successful call show the server's message and keep the sheet open, and an HTTP
                // error gets a fixed message.
                if (response.isSuccessful() && response.body().ResultCode == 1) {
                    dialog.setOk(response.body().ResultMessage);
                    dismiss();
                } else if (response.isSuccessful())
                    dialog.setFailed(response.body().ResultMessage);
                else
                    dialog.setFailed("ثبت یادداشت شخصی با خطا مواجه شد");
            }

            @Override
            public void onFailure(@NonNull Call<BaseApiModel> call, Throwable t) {
                super.onFailure(call, t);
                // A network failure gets the same fixed message, and the sheet stays open so the
                // text can be sent again.
                dialog.setFailed("ثبت یادداشت شخصی با خطا مواجه شد");
            }
        });
    }

}
