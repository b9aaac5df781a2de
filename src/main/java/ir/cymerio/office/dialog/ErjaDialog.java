/*
 * Shows a bottom sheet for referring one letter to a single receiver role, with a referral type
 * and an optional body text. The constructor fills the views and the type spinner, and the confirm
 * button leads to erja, which checks the input, posts the referral and reports the outcome in a
 * ProgressDialog. On result code 1 the sheet closes and the listener given through setListener is
 * told. Drafts hide the type section and are posted with a different action name.
 */
package ir.cymerio.office.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.misalia.tools.utils.ScreenUtils;
import ir.cymerio.office.R;
import ir.cymerio.office.adapter.SearchRoleAdapter;
import ir.cymerio.office.adapter.SimpleSpinnerAdapter;
import ir.cymerio.office.api.ApiUtils;
import ir.cymerio.office.api.HandledCallback;
import ir.cymerio.office.databinding.DialogErjaBinding;
import ir.cymerio.office.interfaces.LetterCommandListener;
import ir.cymerio.office.model.BaseApiModel;
import ir.cymerio.office.model.Letter;
import ir.cymerio.office.model.RolePerson;
import ir.cymerio.office.model.SpinnerItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ErjaDialog extends BottomSheetDialog implements View.OnClickListener {

    DialogErjaBinding binding;
    LetterCommandListener listener;
    Letter letter;

    public ErjaDialog(@NonNull Context context, Letter letter) {
        super(context);

        // The window shrinks when the keyboard opens, so the body field and the confirm button
        // stay reachable above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        binding = DialogErjaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.letter = letter;
        // Only the section is hidden; the spinner still holds its first entry, so erja reads a
        // type for drafts as well.
        if (letter.isDraft())
            binding.referencetypeLayout.setVisibility(View.GONE);

        binding.letterTitle.setText(letter.Title);

        binding.referrerRoles.setModalWidth(ScreenUtils.screenWidth());
        binding.referrerRoles.setDeviderColor(Color.LTGRAY);
        // One token at most, so erja reads only index 0 of the selected items.
        binding.referrerRoles.setMaxTokens(1);
        binding.referrerRoles.setAdapter(new SearchRoleAdapter(getContext(), SearchRoleAdapter.TYPE_ROLE_RECIEVER));

        loadReferalTypes();

        binding.btnConfirm.setOnClickListener(this);
        binding.header.setOnCloseClickListener(this);

        // Taps outside do not close the sheet, so a stray touch does not discard typed text.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The behavior belongs to the sheet's container, the parent of the inflated root. It is
        // not hideable, so a swipe down does not dismiss the sheet, and the expanded state shows
        // the whole form at once.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        behavior.setHideable(false);
        behavior.setFitToContents(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void loadReferalTypes() {
        List<SpinnerItem> types = new ArrayList<>();
        // Being first, this entry is what the spinner shows until the user picks another, so type
        // 6 is sent when nothing is chosen.
        types.add(new SpinnerItem(6, "")); // optional
        types.add(new SpinnerItem(1, "جهت اطلاع"));
        types.add(new SpinnerItem(2, "جهت اقدام مقتضی"));
        types.add(new SpinnerItem(3, "جهت بررسی و اعلام نظر"));
        types.add(new SpinnerItem(4, "پاسخ"));
        types.add(new SpinnerItem(5, "جهت استحضار"));
        types.add(new SpinnerItem(7, "جهت اقدام مقتضی حسب ضوابط"));
        binding.refrenceRefrencetypesPinner.setAdapter(new SimpleSpinnerAdapter(getContext(), types));
    }


    public void setListener(LetterCommandListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Confirm starts the referral; close or cancel just dismiss the sheet.
        if (id == R.id.btn_confirm)
            erja();
        else if (id == R.id.btn_cancel || id == R.id.closeBtn)
            dismiss();
    }

    private void erja() {
        if (letter.isSentList()) {
            return; // no referral request for sent letters
        }

        // Without a receiver nothing is sent; a toast asks for one and the sheet stays open.
        if (binding.referrerRoles.getSelectedItems().size() == 0) {
            Toast.makeText(getContext(), "لطفا دریافت کننده (ارجاع گیرنده) را انتخاب نمایید", Toast.LENGTH_LONG).show();
            return;
        }

        // The chosen token's RoleId is the receiver; the cast relies on the role adapter supplying
        // RolePerson items.
        long reciever = ((RolePerson) binding.referrerRoles.getSelectedItems().get(0)).RoleId;
        String body = binding.refrenceBodyEditText.getText().toString();
        int typeId = ((SpinnerItem) binding.refrenceRefrencetypesPinner.getSelectedItem()).Id;

        // The progress dialog is shown before the call and is finished below with setOk or
        // setFailed, depending on the result.
        ProgressDialog progress = ProgressDialog.show(getContext(), "در حال ارسال ارجاع...");

        // The letter's RecipientID names the entry being referred, and the action name depends on
        // whether the letter is a draft.
        ApiUtils.getApi(getContext()).AddLetterRefrence(
                letter.RecipientID,
                "recipientList",
                letter.isDraft() ? "RefrenceDraft" : "RefrenceLetter",
                reciever,
                typeId, body)
                .enqueue(new HandledCallback<BaseApiModel>(getContext()) {
                    @Override
                    public void onResponse(@NonNull Call<BaseApiModel> call, Response<BaseApiModel> response) {
                        // HandledCallback's own handling runs before the body is read.
                        super.onResponse(call, response);
                        // A successful reply is judged by its ResultCode, where 1 is success and 0
                        // carries the server's failure message; an HTTP error gets a fixed message
                        // instead.
                        if (response.isSuccessful()) {
                            switch (response.body().ResultCode) {
                                case 1:
                                    progress.setOk(response.body().ResultMessage);
                                    dismiss();
                                    // -1 tells the owner the referral succeeded; it
                                    // is sent only after this sheet is dismissed.
                                    if (listener != null) listener.onLetterCommand(LetterCommandListener.COMMAND_ERJA, -1);
                                    break;
                                case 0:
                                    progress.setFailed(response.body().ResultMessage);
                                    break;
                            }
                        } else progress.setFailed("بروز خطا در ثبت ارجاع");
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseApiModel> call, Throwable t) {
                        super.onFailure(call, t);
                        progress.setFailed("بروز خطا در ثبت ارجاع");
                    }
                });
    }
}
