/*
 * Shows a flat list of letter recipients, one row per entry, built with view binding. Each row
 * loads the person's photo by id, with an avatar placeholder, and shows the name, the view date
 * and the received date. setItems swaps the whole list and redraws every row.
 */
package ir.cymerio.office.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ir.cymerio.office.R;
import ir.cymerio.office.api.ApiUtils;
import ir.cymerio.office.databinding.RowLetterRecipientBinding;
import ir.cymerio.office.model.LetterRecipient;
import ir.cymerio.office.tools.GlideApp;

import java.util.List;

public class LetterRecipientAdapter extends RecyclerView.Adapter<LetterRecipientAdapter.LetterRecipeintHolder> {

    private Context context;
    private List<LetterRecipient> recipients;

    public LetterRecipientAdapter(Context context, List<LetterRecipient> recipients) {
        this.context = context;
        this.recipients = recipients;
    }

    @Override
    public LetterRecipeintHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RowLetterRecipientBinding binding = RowLetterRecipientBinding.inflate(LayoutInflater.from(context),viewGroup,false);
        return new LetterRecipeintHolder(binding);
    }

    @Override
    public void onBindViewHolder(LetterRecipeintHolder holder, int position) {
        // Assumes recipients is non-null whenever getItemCount reported rows.
        holder.bind(recipients.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter made with null shows nothing until setItems
        // is called.
        return recipients == null ? 0 : recipients.size();
    }

    public void setItems(List<LetterRecipient> recipients) {
        // The list is kept by reference, so changes the caller makes to it show only after a
        // notify call.
        this.recipients = recipients;
        notifyDataSetChanged();
    }

    public static class LetterRecipeintHolder extends RecyclerView.ViewHolder {

        private RowLetterRecipientBinding binding;

        public LetterRecipeintHolder(RowLetterRecipientBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(LetterRecipient letterRecipient) {

            // The placeholder shows while the image loads, and it covers a row recycled from
            // another person.
            GlideApp.with(binding.personImg)
                    .load(ApiUtils.personImageUrl(letterRecipient.PersonId))
                    .placeholder(R.drawable.avatar)
                    .into(binding.personImg);

            binding.recipientName.setText(letterRecipient.PersonName);

            // Each date is shown after a fixed Persian label joined by string concatenation.
            binding.recipientViewDate.setText("تاریخ مشاهده: " + letterRecipient.ViewDate);
            binding.recipientDate.setText("تاریخ دریافت: " + letterRecipient.Date);
        }
    }

}
