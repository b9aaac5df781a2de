/*
 * Lists letters with one footer row after them that is either a progress row, while loading, or a
 * "load more" row, while more pages exist. getItemViewType and getItemCount both read isLoading
 * and hasMore, so setLoading and setHasMore redraw the whole list whenever either changes. Callers
 * page in letters with addItems and edit the list in place through the delete and mark methods,
 * each of which notifies only the rows it touched. Binding a row also writes defaults back into
 * the Letter objects, and in draft mode it copies the sender name into the recipient text.
 */
package ir.cymerio.office.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.misalia.tools.MLog;
import ir.misalia.tools.utils.TextUtils;
import ir.cymerio.office.R;
import ir.cymerio.office.api.ApiUtils;
import ir.cymerio.office.model.Letter;
import ir.cymerio.office.tools.FontUtil;
import ir.cymerio.office.tools.GlideApp;
import ir.cymerio.office.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LettersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives a letter tap with its position at tap time, and a tap on the "load more" footer.
     */
    public interface LetterListItemClicked {
        void onLetterClicked(int index, Letter letter);

        void onLoadMoreClicked();
    }

    /**
     * View types for letter rows and the two kinds of footer row. Any unknown type builds a
     * progress holder.
     */
    public static final int TYPE_LETTER = 1;
    public static final int TYPE_PROGRESS = 2;
    public static final int TYPE_MORE = 3;

    /**
     * Held by reference, so addItems, clearItems and the delete methods change the caller's list
     * too.
     */
    List<Letter> letters;

    Context context;
    private String searchQuery;
    /**
     * Each adapter's own, so a draft list and the lists opened above it keep their kinds.
     */
    private boolean isDraft;    // اگر سند پیش نویس باشه فقط باید دریافتکننده رو ارایه کنیم
    private int draftType;
    private LetterListItemClicked onItemClickListener;
    private boolean isLoading = false;
    /**
     * Starts as true, so a "load more" footer shows before the first page of data arrives.
     */
    private boolean hasMore = true;

    public LettersAdapter(Context context, List<Letter> letters, String searchQuery) {
        this.letters = letters;
        this.context = context;
        this.searchQuery = searchQuery;
    }

    public void setOnItemClickListener(LetterListItemClicked onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_LETTER) {
            View v = LayoutInflater.from(context).inflate(R.layout.row_letter, viewGroup, false);
            return new LetterRowHolder(v);
        } else if (viewType == TYPE_MORE) {
            View v = LayoutInflater.from(context).inflate(R.layout.row_load_more, viewGroup, false);
            return new MoreHolder(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.row_progress, viewGroup, false);
            return new ProgressHolder(v);
        }
    }

    public int getLettersCount() {
        return letters == null ? 0 : letters.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 10 letters, position 10 is the progress row while loading, otherwise the
        // "load more" row if hasMore is true.
        if (position < getLettersCount())
            return TYPE_LETTER;
        if (isLoading)
            return TYPE_PROGRESS;
        if (hasMore)
            return TYPE_MORE;
        return TYPE_LETTER; // ambiguous result
    }

    @Override
    public int getItemCount() {
        // Example: 10 letters with hasMore true gives 11 rows, and with both flags false it gives
        // exactly 10.
        return getLettersCount() + ((isLoading || hasMore) ? 1 : 0);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder rowHolder, int position) {
        // Progress holders carry no data, so they need no binding.
        if (rowHolder instanceof LetterRowHolder) {
            Letter letter = getItem(position);
            ((LetterRowHolder) rowHolder).bind(letter, searchQuery, onItemClickListener);
        } else if (rowHolder instanceof MoreHolder) {
            ((MoreHolder) rowHolder).bind(onItemClickListener);
        }
    }

    public Letter getItem(int position) {
        // Returns null for the footer position and for any index outside the list.
        return position < getLettersCount() && position >= 0 ? letters.get(position) : null;
    }

    public void deleteById(long id) {
        if (letters == null)
            return;
        // Walks backwards so that removing an item does not shift the indexes still to be visited.
        // Every match is removed, each with its own removal notice.
        for (int i = letters.size() - 1; i >= 0; i--) {
            Letter letter = letters.get(i);
            if (letter.LetterID == id) {
                MLog.d("delete Title -> " + letter.Title);
                letters.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    public void deleteByRecipientId(long recipientId) {
        if (letters == null)
            return;
        // Same backward removal as deleteById, but it matches RecipientID, so it can remove
        // several rows.
        for (int i = letters.size() - 1; i >= 0; i--) {
            Letter letter = letters.get(i);
            if (letter.RecipientID == recipientId) {
                letters.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    public void markAsRead(long recordId, boolean readed) {
        if (letters == null)
            return;
        for (int i = 0; i < letters.size(); i++) {
            Letter letter = letters.get(i);
            // Matches on RecipientID. A non-empty marker makes bind use the light font, and null
            // brings back the bold unread style.
            if (letter.RecipientID == recordId) {
                letter.ViewDateTime = readed ? "Readed" : null;
                notifyItemChanged(i);
            }
        }
    }

    public void addItems(List<Letter> newLetterList) {
        if (letters == null) {
            letters = new ArrayList<>();
        }
        letters.addAll(newLetterList);
        // The range starts at the old size. Example: 10 existing letters plus 5 new ones notifies
        // inserts at index 10, count 5.
        notifyItemRangeInserted(letters.size() - newLetterList.size(), newLetterList.size());
    }

    public void setSearchQuery(String searchQuery) {
        // Sends no notification, so rows already on screen keep their old highlight until they are
        // bound again.
        this.searchQuery = searchQuery;
    }

    /**
     * A non-static inner class so that bind can read the adapter's isDraft flag.
     */
    public class LetterRowHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView senderNameTv;
        TextView recDateTv;
        CircleImageView avatar;
        ImageView erjaIcon;
        ImageView erja2Icon;
        ImageView attachmentIcon;

        View degreeRow;
        TextView degree;
        TextView closed;
        TextView classifation;
        public RelativeLayout viewBackground, viewForeground;

        public LetterRowHolder(View v) {
            super(v);
            titleTv = v.findViewById(R.id.rowLetter_title);
            senderNameTv = v.findViewById(R.id.rowLetter_senderName);
            recDateTv = v.findViewById(R.id.rowLetter_recDate);
            avatar = v.findViewById(R.id.row_avatar);
            erjaIcon = v.findViewById(R.id.erja_letter_icon);
            erja2Icon = v.findViewById(R.id.erja2_letter_icon);
            attachmentIcon = v.findViewById(R.id.attachment_letter_icon);
            degreeRow = v.findViewById(R.id.letterRow_degreeRow);
            degree = v.findViewById(R.id.letterRow_degree);
            closed = v.findViewById(R.id.letterRow_closed);
            classifation = v.findViewById(R.id.letterRow_classification);
            viewBackground = v.findViewById(R.id.view_background);
            viewForeground = v.findViewById(R.id.view_foreground);
        }

        /**
         * Changes the Letter itself: null text fields become "" so the concatenations below never
         * show "null". searchQuery must be non-null, because its length is read.
         */
        public void bind(final Letter letter, String searchQuery, final LetterListItemClicked listener) {
            if (isDraft) { // اگر پیش نویس بود
                letter.RecipientList = letter.SenderFullName;       // در این حالت باید گیرنده یا گیرندگان رو آماده کنیم. اینجا پر شون میکنیم
            }
            if (letter.RecipientDate == null)
                letter.RecipientDate = "";
            if (letter.SendDate == null)
                letter.SendDate = "";
            if (letter.SenderRoleTitle == null)
                letter.SenderRoleTitle = "";
            if (letter.RecipientList == null)
                letter.RecipientList = "";

            // Highlights matches of the search query in the title in red.
            titleTv.setText(TextUtils.highlight(searchQuery, letter.Title, Color.RED));
            senderNameTv.setText(letter.SenderRoleTitle + letter.RecipientList);
            if (letter.Indicator == null)
                letter.Indicator = "";
            String textToFormat;
            // The indicator is shown in red only when the query is non-empty and appears in it;
            // otherwise it uses the normal color. The two date strings are appended after it.
            if (searchQuery.length() > 0 && letter.Indicator.contains(searchQuery))
                textToFormat = "<font color='#ff0000'>" + letter.Indicator + "</font> - " + letter.RecipientDate + letter.SendDate;
            else
                textToFormat = "<font color='#345f71'>" + letter.Indicator + "</font> - " + letter.RecipientDate + letter.SendDate;

            recDateTv.setText(Html.fromHtml(textToFormat));

            // Set both ways, since a recycled row may have hidden an icon before.
            erja2Icon.setVisibility(letter.IsSendForOther ? View.VISIBLE : View.GONE);
            erjaIcon.setVisibility(letter.isSentToYou() ? View.VISIBLE : View.GONE);
            attachmentIcon.setVisibility(letter.AttachedFile ? View.VISIBLE : View.GONE);

            // Reset on every bind, because recycled rows reuse the same TextView.
            titleTv.setTextColor(Color.BLACK);
            // A non-empty ViewDateTime means the letter has been read and gets the light font;
            // unread letters get the bold font.
            if (letter.ViewDateTime != null && !letter.ViewDateTime.isEmpty()) {
                titleTv.setTypeface(FontUtil.sahelLight(titleTv.getContext()));
            } else {
                titleTv.setTypeface(FontUtil.sahelBold(titleTv.getContext()));
            }

            setDegreeAndClassification(letter);

            GlideApp.with(avatar)
                    .load(ApiUtils.personImageUrl(letter.SenderPersonID))
                    .placeholder(R.drawable.avatar)
                    .into(avatar);

            // With no listener, a recycled row keeps whatever click listener it had before. The
            // tap reports getAdapterPosition at click time, so the index reflects any removals
            // made after the bind.
            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onLetterClicked(getAdapterPosition(), letter);
                    }
                });
            }
        }

        private void setDegreeAndClassification(Letter letter) {
            // Hides all three badges first so that a recycled row does not keep the badges of
            // another letter.
            degree.setVisibility(View.GONE);
            classifation.setVisibility(View.GONE);
            closed.setVisibility(View.GONE);

            // The badge row shows when at least one of degree, classification or closed applies.
            if (letter.DegreeID > 1 || letter.ClassificationID > 1 || letter.IsClose) {
                degreeRow.setVisibility(View.VISIBLE);
            } else {
                degreeRow.setVisibility(View.GONE);
            }
            if (letter.DegreeID > 1) {
                int image;
                // Levels 3 and 4 have their own backgrounds; any other level above 1, such as 2 or
                // 5, uses the level-2 background.
                if (letter.DegreeID == 3)
                    image = R.drawable.letter_degree_back_3;
                else if (letter.DegreeID == 4)
                    image = R.drawable.letter_degree_back_4;
                else image = R.drawable.letter_degree_back_2;

                degree.setVisibility(View.VISIBLE);
                degree.setBackgroundResource(image);
                degree.setText(letter.DegreeTitle);
            }

            if (letter.ClassificationID > 1) {
                int image;
                // Same level-to-background mapping as for the degree.
                if (letter.ClassificationID == 3)
                    image = R.drawable.letter_degree_back_3;
                else if (letter.ClassificationID == 4)
                    image = R.drawable.letter_degree_back_4;
                else
                    image = R.drawable.letter_degree_back_2;

                classifation.setVisibility(View.VISIBLE);
                classifation.setBackgroundResource(image);
                classifation.setText(letter.ClassificationTitle);
            }

            if (letter.IsClose) {
                closed.setVisibility(View.VISIBLE);
            }

        }
    }

    public static class ProgressHolder extends RecyclerView.ViewHolder {
        public ProgressHolder(View itemView) {
            super(itemView);
        }
    }

    public static class MoreHolder extends RecyclerView.ViewHolder {
        public MoreHolder(View itemView) {
            super(itemView);
        }

        public void bind(final LetterListItemClicked listener) {
            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onLoadMoreClicked();
                    }
                });
            }
        }
    }

    public void setLoading(boolean isLoading) {
        // Redraws everything only on a real change, because the footer row appears, disappears or
        // changes type.
        if (isLoading != this.isLoading) {
            this.isLoading = isLoading;
            notifyDataSetChanged();
        }
    }

    public void clearItems() {
        // Requires a non-null list and sends no notification, so the caller must refresh the view
        // afterwards.
        letters.clear();
    }

    public void setDraft(int drafttype) {
        // Only switches draft mode on; no call here turns it back off.
        isDraft = true;
        draftType = drafttype;
    }

    public void setHasMore(boolean hasMore) {
        // The footer's presence depends on this flag, so a change redraws the whole list.
        if (this.hasMore != hasMore) {
            this.hasMore = hasMore;
            notifyDataSetChanged();
        }
    }
}
