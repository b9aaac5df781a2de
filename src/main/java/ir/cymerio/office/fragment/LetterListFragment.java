/*
 * Shows a paged list of letters or drafts chosen by the arguments, with a folder drop-down and the
 * shared search box. Paging appends to the adapter, and each request starts at the number of rows
 * already shown. A refresh, a new search or a folder change clears the adapter and loads again
 * from 0. The call field marks the one live request, so answers from cancelled or replaced calls
 * are dropped. Other screens report reads and deletions back through onNewArgument.
 */
package ir.cymerio.office.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.cymerio.office.adapter.LettersAdapter;
import ir.cymerio.office.api.ApiUtils;
import ir.cymerio.office.api.HandledCallback;
import ir.cymerio.office.databinding.FragmentLetterListBinding;
import ir.cymerio.office.model.Letter;
import ir.cymerio.office.model.Folder;
import ir.cymerio.office.model.ListModel;
import ir.cymerio.office.widget.FolderListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Letters or drafts by the grid's "type", "state", "draftStatus" and "isDraft", paged from the
 * server, narrowed by folder and search query.
 */
public class LetterListFragment extends BaseFragment implements LettersAdapter.LetterListItemClicked, SwipeRefreshLayout.OnRefreshListener,
        FolderListView.FolderViewCallback {

    /**
     * Page size; the start offset is the adapter's row count.
     */
    static final int LIMIT = 20;

    FragmentLetterListBinding binding;
    LettersAdapter adapter;
    Call<ListModel<Letter>> call;
    int type, state, draftStatus;
    boolean isDraft;
    long folderId;
    String query = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLetterListBinding.inflate(inflater, container, false);
        // Missing keys default to 0 or false, which selects received, normal, non-draft letters.
        Bundle args = getArguments();
        type = args.getInt("type");
        state = args.getInt("state");
        draftStatus = args.getInt("draftStatus");
        isDraft = args.getBoolean("isDraft");
        adapter = new LettersAdapter(getContext(), new ArrayList<>(), query);
        // draftStatus changes the adapter only for draft lists.
        if (isDraft)
            adapter.setDraft(draftStatus);
        adapter.setOnItemClickListener(this);
        binding.lettersList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.lettersList.setAdapter(adapter);
        binding.letterSwipe.setOnRefreshListener(this);
        binding.foldersDropDown.setOnFolderSelectedListener(this);
        // The folder list is filtered by the same state, type and draft flag as the letters.
        binding.foldersDropDown.loadFolders(state, type, isDraft);
        setSearchEnabled(true);
        loadLetters();
        return binding.getRoot();
    }

    /**
     * Loads the page after the rows already shown; a newer request replaces one in flight.
     */
    private void loadLetters() {
        // Cancelling the old request keeps its rows from being appended after the list was
        // cleared.
        if (call != null)
            call.cancel();
        adapter.setLoading(true);
        // Example: with 20 rows shown this asks for start 20 and limit 20.
        call = ApiUtils.getApi(getContext()).getLetters(type, state, draftStatus, isDraft, folderId, query, adapter.getLettersCount(), LIMIT);
        call.enqueue(new HandledCallback<ListModel<Letter>>(getContext()) {
            @Override
            public void onLoginedResponse(Call<ListModel<Letter>> c, Response<ListModel<Letter>> response) {
                super.onLoginedResponse(c, response);
                // A cancelled or replaced call no longer equals call, so its answer is ignored.
                if (c != call)
                    return;
                done();
                if (response.isSuccessful()) {
                    adapter.addItems(response.body().Items);
                    // Example: count 45 keeps "more" after 20 and after 40 rows and drops it at
                    // 45.
                    adapter.setHasMore(adapter.getLettersCount() < response.body().count);
                }
            }

            @Override
            public void onFailure(Call<ListModel<Letter>> c, Throwable t) {
                super.onFailure(c, t);
                // Retrofit reports a cancel as a failure; the check keeps a cancelled call from
                // ending the loading state of its replacement.
                if (c == call)
                    done();
            }
        });
    }

    private void done() {
        adapter.setLoading(false);
        binding.letterSwipe.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Emptying the adapter makes the next request start at 0.
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        loadLetters();
    }

    private void search(String text) {
        query = text;
        adapter.setSearchQuery(query);
        onRefresh();
    }

    @Override
    public boolean onQueryTextSubmit(String text) {
        search(text);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing alone does not search. Clearing the box resets only when a query is active, which
        // avoids a reload for each empty change.
        if (newText.isEmpty() && !query.isEmpty())
            search("");
        return false;
    }

    @Override
    public void onFolderSelectionChanged(Folder selectedFolder) {
        // FolderID 0 means all letters.
        folderId = selectedFolder.FolderID;
        onRefresh();
    }

    @Override
    public void onLoadCompleted(List<Folder> folders) {
    }

    /**
     * A sent row has no RecipientID, so it is opened by its LetterID.
     */
    @Override
    public void onLetterClicked(int index, Letter letter) {
        Bundle args = new Bundle();
        args.putLong("RecId", letter.isSentList() ? letter.LetterID : letter.RecipientID);
        args.putString("LetterType", letter.isSentList() ? "SentList" : "RecipientList");
        // Passed so the viewer loads the row as a draft.
        args.putBoolean("IsDraft", isDraft);
        goTo(LetterViewFragment.class, args, false);
    }

    @Override
    public void onLoadMoreClicked() {
        loadLetters();
    }

    @Override
    public void onNewArgument(Bundle bundle) {
        // The sent list (type 1) deletes rows by LetterID, matching how its rows are opened. The
        // other lists delete by RecipientID.
        if (bundle.containsKey("markAsRead"))
            adapter.markAsRead(bundle.getLong("markAsRead"), true);
        if (bundle.containsKey("deleted") && type == 1)
            adapter.deleteById(bundle.getLong("deleted"));
        else if (bundle.containsKey("deleted"))
            adapter.deleteByRecipientId(bundle.getLong("deleted"));
    }
}
