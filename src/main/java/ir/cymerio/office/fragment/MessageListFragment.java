/*
 * Pages a message list from the server into a RecyclerView, showing received or sent messages
 * according to the "type" argument. Each request asks for LIMIT rows starting at the number of
 * rows already held, so loading more appends the next page, and a swipe refresh empties the
 * adapter first and starts again at offset 0. Only one request is live at a time: the call field
 * holds it, and callbacks from any older call are ignored. A tapped row opens MessageViewFragment.
 */
package ir.cymerio.office.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.cymerio.office.adapter.MessagesAdapter;
import ir.cymerio.office.api.ApiUtils;
import ir.cymerio.office.api.HandledCallback;
import ir.cymerio.office.databinding.FragmentMessageListBinding;
import ir.cymerio.office.model.ListModel;
import ir.cymerio.office.model.Message;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Received ("type" 0) or sent ("type" 1) messages, paged from the server.
 */
public class MessageListFragment extends BaseFragment implements MessagesAdapter.MessageListItemClicked, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page size; e.g. with 40 rows shown, the next request asks for at most 20 rows from offset
     * 40.
     */
    static final int LIMIT = 20;

    FragmentMessageListBinding binding;
    MessagesAdapter adapter;
    Call<ListModel<Message>> call;
    int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMessageListBinding.inflate(inflater, container, false);
        type = getArguments().getInt("type");
        binding.messageListTitle.setText(type == 1 ? "پیام‌های ارسالی" : "پیام‌های دریافتی");
        adapter = new MessagesAdapter(getContext(), new ArrayList<>());
        adapter.setOnItemClickListener(this);
        binding.MessageList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.MessageList.setAdapter(adapter);
        binding.messageSwipe.setOnRefreshListener(this);
        loadMessages();
        return binding.getRoot();
    }

    /**
     * Loads the page after the rows already shown; a newer request replaces one in flight.
     */
    private void loadMessages() {
        if (call != null)
            call.cancel();
        adapter.setLoading(true);
        call = ApiUtils.getApi(getContext()).getMessages(type, adapter.getMessagesCount(), LIMIT);
        call.enqueue(new HandledCallback<ListModel<Message>>(getContext()) {
            @Override
            public void onLoginedResponse(Call<ListModel<Message>> c, Response<ListModel<Message>> response) {
                super.onLoginedResponse(c, response);
                // A cancelled call can still report back; comparing with call keeps an old reply
                // from adding rows or ending the newer request's loading state.
                if (c != call)
                    return;
                done();
                if (response.isSuccessful()) {
                    adapter.addItems(response.body().Items);
                    // hasMore stays true while fewer rows are held than the server's total; e.g.
                    // 40 of 45 leaves it true, 45 of 45 makes it false.
                    adapter.setHasMore(adapter.getMessagesCount() < response.body().count);
                }
            }

            @Override
            public void onFailure(Call<ListModel<Message>> c, Throwable t) {
                super.onFailure(c, t);
                if (c == call)
                    done();
            }
        });
    }

    private void done() {
        adapter.setLoading(false);
        binding.messageSwipe.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Emptying the adapter first makes getMessagesCount() zero, so the reload starts from the
        // first page.
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        loadMessages();
    }

    @Override
    public void onMessageClicked(int position, Message message) {
        Bundle args = new Bundle();
        args.putLong("RecId", message.Id);
        args.putInt("type", type);
        goTo(MessageViewFragment.class, args, false);
    }

    @Override
    public void onLoadMoreClicked() {
        loadMessages();
    }

    @Override
    public void onNewArgument(Bundle bundle) {
        if (bundle.containsKey("markAsRead"))
            adapter.markAsRead(bundle.getLong("markAsRead"), true);
    }
}
