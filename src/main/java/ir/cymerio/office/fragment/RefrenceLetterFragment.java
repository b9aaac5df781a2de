/*
 * Form for referring a letter to another role: the user picks one receiver role, a referral type
 * and an optional note, and confirm posts them through AddLetterRefrence. The letter arrives as
 * the parcelable "message" argument and its "title" is shown on top. Drafts hide the referral type
 * row and use the action "RefrenceDraft" instead of "RefrenceLetter". When the server answers
 * ResultCode 1, the app opens LetterViewFragment for the same recipient id, while cancel goes back
 * through the navigator.
 */
package ir.cymerio.office.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import ir.misalia.tools.MLog;
import ir.misalia.tools.utils.ScreenUtils;
import ir.cymerio.office.MainActivity;
import ir.cymerio.office.R;
import ir.cymerio.office.adapter.SearchRoleAdapter;
import ir.cymerio.office.adapter.SimpleSpinnerAdapter;
import ir.cymerio.office.api.ApiUtils;
import ir.cymerio.office.api.HandledCallback;
import ir.cymerio.office.model.BaseApiModel;
import ir.cymerio.office.model.Letter;
import ir.cymerio.office.model.RolePerson;
import ir.cymerio.office.model.SpinnerItem;
import ir.cymerio.office.widget.AutoCompleteSpinner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RefrenceLetterFragment extends BaseFragment implements View.OnClickListener {

    AutoCompleteSpinner rolesSpinner;

    EditText bodyEditText;

    TextView btn_cancel, btn_confirm, ctr_letterTitle;

    Spinner refrencetypespinner;

    /**
     * Set in onViewCreated from the arguments; onClick reads it for every confirm.
     */
    Letter letter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_refrence_letter, container, false);
        super.onCreate(savedInstanceState);

        btn_cancel = v.findViewById(R.id.btn_cancel);
        btn_confirm = v.findViewById(R.id.btn_confirm);
        ctr_letterTitle = v.findViewById(R.id.letterTitle);
        rolesSpinner = v.findViewById(R.id.referrerRoles);
        bodyEditText = v.findViewById(R.id.refrence_body_EditText);
        refrencetypespinner = v.findViewById(R.id.refrence_refrencetypes_pinner);

        // The suggestion popup spans the full screen width.
        rolesSpinner.setModalWidth(ScreenUtils.screenWidth());
        rolesSpinner.setDeviderColor(Color.LTGRAY);
        // A single token means get(0) in onClick is the only selection.
        rolesSpinner.setMaxTokens(1);
        rolesSpinner.setAdapter(new SearchRoleAdapter(getContext(), SearchRoleAdapter.TYPE_ROLE_RECIEVER));

        loadReferalTypes();

        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);

        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            ctr_letterTitle.setText(arguments.getString("title", ""));
            letter = arguments.getParcelable("message");
            // Only the referral type section is hidden for drafts; the spinner keeps its value and
            // it is still sent.
            if (letter.isDraft())
                v.findViewById(R.id.referencetype_layout).setVisibility(View.GONE);
        }
    }

    private void loadReferalTypes() {
        List<SpinnerItem> spinItem = new ArrayList<>();
        // The blank item comes first, so it is the default selection; confirming without choosing
        // a type sends id 6.
        spinItem.add(new SpinnerItem(6, ""));
        spinItem.add(new SpinnerItem(1, "جهت اطلاع"));
        spinItem.add(new SpinnerItem(2, "جهت اقدام مقتضی"));
        spinItem.add(new SpinnerItem(3, "جهت بررسی و اعلام نظر"));
        spinItem.add(new SpinnerItem(4, "پاسخ"));
        spinItem.add(new SpinnerItem(5, "جهت استحضار"));
        // Ids do not follow list position: 6 is first and 7 comes after 5, so code must read
        // SpinnerItem.Id, not the index.
        spinItem.add(new SpinnerItem(7, "جهت اقدام مقتضی حسب ضوابط"));
        refrencetypespinner.setAdapter(new SimpleSpinnerAdapter(getContext(), spinItem));
    }

    @Override
    public void onClick(View view) {

        MLog.d("onClick");
        int id = view.getId();
        if (id == R.id.btn_confirm) {
            MLog.d("letter.isSentList(): " + letter.isSentList());
            // For letters in the sent list, confirm returns without a request or a message.
            if (letter.isSentList()) {
                return;
            }

            // Stops before get(0) is reached when nothing is selected.
            if (rolesSpinner.getSelectedItems().size() == 0) {
                Toast.makeText(getContext(), "لطفا دریافت کننده (ارجاع گیرنده) را انتخاب نمایید", Toast.LENGTH_LONG).show();
                return;
            }
            // The chosen token is a RolePerson; its RoleId becomes the receiver sent to the
            // server.
            long reciverId = ((RolePerson) rolesSpinner.getSelectedItems().get(0)).RoleId;
            String body = bodyEditText.getText().toString();
            // The type sent is the item's Id, e.g. the blank default yields 6.
            int referalType = ((SpinnerItem) refrencetypespinner.getSelectedItem()).Id;
            // The recipient id and the literal "recipientList" identify the item; the body text
            // may be empty.
            ApiUtils.getApi(getContext()).AddLetterRefrence(letter.RecipientID, "recipientList",
                    letter.isDraft() ? "RefrenceDraft" : "RefrenceLetter", reciverId,
                    referalType, body)
                    .enqueue(new HandledCallback<BaseApiModel>(getContext()) {
                        @Override
                        public void onResponse(Call<BaseApiModel> call, Response<BaseApiModel> response) {
                            super.onResponse(call, response);
                            if (response.isSuccessful()) {
                                // ResultCode 0 shows the server message and stays on the form, 1
                                // shows it and opens the letter, and any other code shows nothing.
                                switch (response.body().ResultCode) {
                                    case 0:
                                        Toast.makeText(getContext(), response.body().ResultMessage, Toast.LENGTH_LONG).show();

                                        break;
                                    case 1:
                                        Toast.makeText(getContext(), response.body().ResultMessage, Toast.LENGTH_LONG).show();

                                        Bundle b = new Bundle();
                                        // The letter view gets the same recipient id, LetterType
                                        // "RecipientList", and IsDraft only for drafts, absent
                                        // otherwise.
                                        b.putLong("RecId", letter.RecipientID);
                                        b.putString("LetterType", "RecipientList");
                                        if (letter.isDraft()) {
                                            b.putBoolean("IsDraft", true);
                                        }
                                        ((MainActivity) getActivity()).navigator.goTo(LetterViewFragment.class, b, false);
                                        break;
                                }
                            } else {
                                // The error text names either a draft or a letter, depending on
                                // letter.isDraft().
                                Toast.makeText(getContext(), "بروز اشکال در ارجاع " + (letter.isDraft() ? "پیش نویس" : "نامه"), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseApiModel> call, Throwable t) {
                            super.onFailure(call, t);
                            Log.d("", "", t);
                            // Shows the exception's message text as a toast.
                            Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
        } else if (id == R.id.btn_cancel) {
            ((MainActivity) getActivity()).navigator.handleBackPress();
        }
    }
}
