/*
 * Lists the recipients of one letter, named by letterType and recordId, in a vertical RecyclerView
 * inside a bottom sheet. The constructor builds the list with an empty adapter and calls loadData
 * at once. The callback hands the returned Items to the adapter and puts their count in the
 * header.
 */
package ir.cymerio.office.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.misalia.tools.MLog;
import ir.misalia.tools.utils.TextUtils;
import ir.cymerio.office.R;
import ir.cymerio.office.adapter.LetterRecipientAdapter;
import ir.cymerio.office.api.ApiUtils;
import ir.cymerio.office.api.HandledCallback;
import ir.cymerio.office.databinding.DialogLetterRecipientsBinding;
import ir.cymerio.office.model.Letter;
import ir.cymerio.office.model.LetterRecipient;
import ir.cymerio.office.model.ListModel;

import retrofit2.Call;
import retrofit2.Response;

public class LetterRecipientsDialog extends BottomSheetDialog implements View.OnClickListener {

    DialogLetterRecipientsBinding binding;
    Letter letter;
    private final LetterRecipientAdapter adapter;
    private long recordId;
	private int letterType;
    
    public LetterRecipientsDialog(@NonNull Context context, Letter letter, long recordId, int letterType) {
        super(context);
        
        this.letter = letter;
        this.recordId = recordId;
		this.letterType = letterType;

        binding = DialogLetterRecipientsBinding.inflate(getLayoutInflater());
        binding.header.setOnCloseClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recipientsList.setLayoutManager(manager);
        // The adapter starts with null items and gets the real list from setItems once the
        // response arrives.
        adapter = new LetterRecipientAdapter(getContext(), null);
        binding.recipientsList.setAdapter(adapter);

        setContentView(binding.getRoot());

		// The load starts in the constructor, so it runs even before show is called.
		loadData(); 
    }

    private void loadData() {
        binding.progress.setVisibility(View.VISIBLE);
        binding.recipientsList.setVisibility(View.GONE);
        ApiUtils.getApi(getContext()).letterRecipients(letterType, recordId).enqueue(new HandledCallback<ListModel<LetterRecipient>>(getContext()) {
            @Override
            public void onLoginedResponse(@NonNull Call<ListModel<LetterRecipient>> call, @NonNull Response<ListModel<LetterRecipient>> response) {
                // Progress and list are switched before the base handling and before the success
                // check, so every answered call reveals the list.
                binding.progress.setVisibility(View.GONE);
                binding.recipientsList.setVisibility(View.VISIBLE);
                super.onLoginedResponse(call, response);
                // An HTTP error has no body, so the list stays empty.
                if (!response.isSuccessful()) return;
                adapter.setItems(response.body().Items);
                // The header shows the item count and a fixed label, with the digits passed
                // through toPersianNumeric; three items give the count 3 in Persian digits.
                binding.header.setText(TextUtils.toPersianNumeric(response.body().Items.size() + " دریافت کننده"));
            }

            @Override
            public void onFailure(@NonNull Call<ListModel<LetterRecipient>> call, Throwable t) {
                super.onFailure(call, t);
                // On failure the progress stops and a toast tells of the error; the list stays
                // hidden.
                binding.progress.setVisibility(View.GONE);
                Toast.makeText(getContext(), "خطا", Toast.LENGTH_SHORT).show();
                MLog.d("Failure...........");
                MLog.e(t);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.closeBtn)
            dismiss();
    }
}
