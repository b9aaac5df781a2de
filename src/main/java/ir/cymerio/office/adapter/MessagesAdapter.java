/*
 * Displays messages in a RecyclerView, followed by at most one footer row: a progress row while
 * loading, or a load-more row while more messages may be fetched. The row count is the message
 * count plus one whenever isLoading or hasMore is set, and getItemViewType gives the footer type
 * to the position just past the messages. Clicks on message rows and on the load-more row go to a
 * single MessageListItemClicked listener, which must be set before rows are bound to take effect.
 * addItems, markAsRead, setLoading and setHasMore change the shared state and then notify the
 * RecyclerView.
 */
package ir.cymerio.office.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.cymerio.office.R;
import ir.cymerio.office.api.ApiUtils;
import ir.cymerio.office.model.Message;
import ir.cymerio.office.tools.GlideApp;
import ir.cymerio.office.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int TYPE_MESSAGE = 1;
    public static final int TYPE_PROGRESS = 2;
    public static final int TYPE_MORE = 3;
    Context context;
    List<Message> messages;
    private MessageListItemClicked onItemClickListener;
    /**
     * When both flags are set, isLoading wins, so the footer shows progress rather than load-more.
     */
    private boolean isLoading = false;
    /**
     * Starts true, so an empty adapter still has one row, the load-more footer.
     */
    private boolean hasMore = true;

    public MessagesAdapter(Context context,List<Message> messages) {
        this.messages = messages;
        this.context  = context;
    }

    public interface MessageListItemClicked {
        void onMessageClicked(int position, Message message);
        void onLoadMoreClicked();
    }

    public void setOnItemClickListener(MessageListItemClicked listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 3 messages and isLoading true give 4 rows; positions 0 to 2 are messages and
        // position 3 is TYPE_PROGRESS.
        if (position < getMessagesCount())
            return TYPE_MESSAGE;

        if (isLoading)
            return TYPE_PROGRESS;
        if (hasMore)
            return TYPE_MORE;
        // Reached only when neither flag is set, and getItemCount then has no footer row, so in
        // practice only message positions get here.
        return TYPE_MESSAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_MESSAGE) {
            View v = LayoutInflater.from(context)
                    .inflate(R.layout.row_message, viewGroup, false);
            return new MessageRowHolder(v);
        }
        if (viewType == TYPE_MORE) {
            View v = LayoutInflater.from(context)
                    .inflate(R.layout.row_load_more, viewGroup, false);
            return new MoreHolder(v);
        }

        // Every type other than message or more, meaning TYPE_PROGRESS, falls through to the
        // progress layout.
        View v = LayoutInflater.from(context)
                .inflate(R.layout.row_progress, viewGroup, false);
        return new ProgressHolder(v);
    }

    public int getMessagesCount() {
        // A null list counts as empty, so the counting and lookup methods work before any items
        // are added.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemCount() {
        return getMessagesCount() + ((isLoading || hasMore) ? 1 : 0);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rowHolder, int position) {
        // Dispatches on the holder class; ProgressHolder has nothing to bind.
        if (rowHolder instanceof MessageRowHolder) {
            Message message = getItem(position);
            ((MessageRowHolder) rowHolder).bind(message, onItemClickListener);
        } else if (rowHolder instanceof MoreHolder) {
            ((MoreHolder) rowHolder).bind(onItemClickListener);
        }

    }

    /**
     * Returns null for out-of-range positions, such as the footer position.
     */
    public Message getItem(int position) {
        if (position < getMessagesCount() && position >= 0)
            return messages.get(position);
        return null;
    }

    /**
     * Creates the list on first use, appends the items and then redraws every row.
     */
    public void addItems(List<Message> items) {
        if (messages == null)
            messages = new ArrayList<>();

        messages.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Scans every message and updates each one whose Id matches, notifying only the rows that
     * changed. bind treats any non-null ViewDate as read, so setting the marker string switches a
     * row to read styling and null switches it back to unread.
     */
    public void markAsRead(long recordId, boolean readed) {
        if (messages != null)
            for (int i = 0; i < messages.size(); i++) {
                Message message = messages.get(i);
                if (message.Id == recordId) {
                    if (readed)
                        message.ViewDate = "Readed";
                    else
                        message.ViewDate = null;
                    notifyItemChanged(i);
                }
            }
    }


    /**
     * Clears the list in place. This is the same list object passed to the constructor, so the
     * caller's list empties too, and no change notification is sent here.
     */
    public void clearItems() {
        messages.clear();
    }


    public static class MessageRowHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView senderNameTv;
        TextView recDateTv;
        CircleImageView avatar;
        /**
         * Public so code outside the holder can reach them; bind does not use them.
         */
        public RelativeLayout viewBackground, viewForeground;

        public MessageRowHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.rowMessage_title);
            senderNameTv = itemView.findViewById(R.id.rowMessage_senderName);
            recDateTv = itemView.findViewById(R.id.rowMessage_recDate);
            avatar = itemView.findViewById(R.id.rowMessage_avatar);
            viewBackground = itemView.findViewById(R.id.view_background);
            viewForeground = itemView.findViewById(R.id.view_foreground);
        }

        public void bind(final Message message, final MessageListItemClicked listener) {
            // Null date and sender are replaced with empty strings written back into the Message
            // object itself.
            if (message.SendDate == null)
                message.SendDate = "";
            if (message.Sender == null)
                message.Sender = "";
            titleTv.setText(message.Subject);
            senderNameTv.setText(message.Sender);
            recDateTv.setText(message.SendDate);
            // Unread rows show the indicator, a bold title and black text.
            if (message.ViewDate == null) {
                itemView.findViewById(R.id.messaage_readIndicator).setVisibility(View.VISIBLE);
                titleTv.setTypeface(titleTv.getTypeface(), Typeface.BOLD);
                titleTv.setTextColor(Color.BLACK);
            } else {
                itemView.findViewById(R.id.messaage_readIndicator).setVisibility(View.GONE);
                // Read rows get a normal typeface and grey text, which undoes the bold and black
                // styling a recycled holder may still carry.
                titleTv.setTypeface(Typeface.create(titleTv.getTypeface(), Typeface.NORMAL));
                titleTv.setTextColor(0xff666666);
            }

            // The avatar is loaded from a URL built from SenderId, with the default avatar
            // drawable as placeholder.
            GlideApp.with(avatar)
                    .load(ApiUtils.personImageUrl(message.SenderId))
                    .placeholder(R.drawable.avatar)
                    .into(avatar);

            // With no listener, no click handler is set, and a recycled row keeps any handler it
            // already had.
            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition reports the row's position when it is clicked, not
                        // when it was bound.
                        listener.onMessageClicked(getAdapterPosition(), message);
                    }
                });
            }
        }

    }

    /**
     * Footer row shown while isLoading is true; it needs no binding.
     */
    public static class ProgressHolder extends RecyclerView.ViewHolder {
        public ProgressHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Footer row shown when hasMore is true and no load is running; clicking it asks the listener
     * to load more.
     */
    public static class MoreHolder extends RecyclerView.ViewHolder {

        public MoreHolder(View itemView) {
            super(itemView);
        }

        public void bind(final MessageListItemClicked listener) {
            if (listener != null)
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onLoadMoreClicked();
                    }
                });
        }
    }

    /**
     * Notifies only on a real change, which adds or removes the footer or switches its type.
     */
    public void setLoading(boolean isLoading) {
        if (isLoading != this.isLoading) {
            this.isLoading = isLoading;
            notifyDataSetChanged();
        }
    }


    /**
     * Like setLoading: clearing the flag while not loading removes the footer row.
     */
    public void setHasMore(boolean hasMore) {
        if (this.hasMore != hasMore) {
            this.hasMore = hasMore;
            notifyDataSetChanged();
        }
    }
}
