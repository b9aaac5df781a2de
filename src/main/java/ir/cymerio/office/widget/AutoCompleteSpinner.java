/*
 * Combines a search input, a drop-down list of matches and a column of chosen tokens into one
 * vertical view. Each edit of the input starts a numbered search: the adapter's queryList runs on
 * a new thread, and its answer is posted back to the main thread and shown only if no newer search
 * has begun. Picking a row clears the input and passes the item to addItem, which keeps it in
 * selected, adds its token view and tells the listener; a token's remove button undoes this.
 * setAdapter must come before addItem, while search simply does nothing without an adapter.
 */
package ir.cymerio.office.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;

import ir.cymerio.office.databinding.CmpAutocompleteSpinnerBinding;
import ir.cymerio.office.databinding.ItemAutoCompleteBinding;
import ir.cymerio.office.model.ListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Search box whose typed text is looked up by the adapter on a background thread; the results drop
 * down below it and a chosen one becomes a removable token above the box, up to maxTokens tokens.
 */
public class AutoCompleteSpinner<T> extends LinearLayout {

    public interface AutoCompleteItemsChangedListener {
        /**
         * Exactly one of newItem and removedItem is non-null.
         */
        void onSelectedItemsChanged(AutoCompleteSpinner sender, Object newItem, Object removedItem);
    }

    /**
     * Supplies search results and the views of result rows and tokens.
     */
    public static abstract class AutoCompleteSpinnerAdapter<T> {
        /**
         * Runs on the main thread before each search; false cancels it.
         */
        public abstract boolean onBeforeSearch();

        /**
         * Runs on a background thread; null means no result.
         */
        public abstract ListModel<T> queryList(String query);

        /**
         * Builds each row of the drop-down list.
         */
        public abstract View getRowView(int position, T object, ViewGroup parent);

        /**
         * Builds the part of a token that shows the chosen item; getTitle becomes the token's
         * content description and isEqual is the duplicate check.
         */
        public abstract View getSelectedItemView(T object, ViewGroup parent);

        public abstract String getTitle(T item);

        public abstract boolean isEqual(T item1, T item2);
    }

    CmpAutocompleteSpinnerBinding binding;
    LinearLayout tokens;
    ListPopupWindow popup;
    AutoCompleteSpinnerAdapter<T> adapter;
    AutoCompleteItemsChangedListener listener;
    /**
     * Chosen items in the order they were added; getSelectedItems hands out this same list.
     */
    final List<T> selected = new ArrayList<>();
    /**
     * Rows of the last accepted search, read directly by the popup's adapter.
     */
    final List<T> results = new ArrayList<>();
    /**
     * Brings search results back to the main thread before they touch results or the views.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    int maxTokens = Integer.MAX_VALUE;
    /**
     * Read on each showResults, so a new colour applies from the next list that is shown.
     */
    int deviderColor = Color.LTGRAY;
    /**
     * Counts searches so that only the latest one's result is shown.
     */
    int searchCount;

    public AutoCompleteSpinner(Context context) {
        this(context, null);
    }

    public AutoCompleteSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoCompleteSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // The token column is added before the layout is inflated into this view, so the tokens
        // sit above the input.
        tokens = new LinearLayout(context);
        tokens.setOrientation(VERTICAL);
        addView(tokens, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        binding = CmpAutocompleteSpinnerBinding.inflate(LayoutInflater.from(context), this);
        binding.autoCompleteProgress.setVisibility(GONE);

        popup = new ListPopupWindow(context);
        popup.setAnchorView(binding.autoCompleteSpinnerInput);
        // Keeps the keyboard usable while the list is open.
        popup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NEEDED);
        popup.setAdapter(new BaseAdapter() {
            public int getCount() {
                return results.size();
            }

            public Object getItem(int position) {
                return results.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                return adapter.getRowView(position, results.get(position), parent);
            }
        });
        popup.setOnItemClickListener((parent, view, position, id) -> {
            T item = results.get(position);
            popup.dismiss();
            // Clearing the text fires afterTextChanged with an empty query, which bumps
            // searchCount and closes the popup before the item is added.
            binding.autoCompleteSpinnerInput.setText("");
            addItem(item);
        });

        binding.autoCompleteSpinnerInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
    }

    private void search(String text) {
        // Every call takes a new number, even one that stops below; e.g. typing "ab" starts search
        // 1 and "abc" search 2, so a late answer to search 1 is dropped, and emptying the box
        // drops both.
        final int count = ++searchCount;
        if (text.isEmpty() || adapter == null || !adapter.onBeforeSearch()) {
            binding.autoCompleteProgress.setVisibility(GONE);
            popup.dismiss();
            return;
        }
        binding.autoCompleteProgress.setVisibility(VISIBLE);
        // A new thread per edit; searches can overlap, and only the number check decides whose
        // result is shown.
        new Thread(() -> {
            ListModel<T> list = adapter.queryList(text);
            handler.post(() -> {
                if (count == searchCount) showResults(list);
            });
        }).start();
    }

    private void showResults(ListModel<T> list) {
        binding.autoCompleteProgress.setVisibility(GONE);
        results.clear();
        // A null list or null Items counts as no matches and closes the popup.
        if (list != null && list.Items != null) results.addAll(list.Items);
        if (results.isEmpty()) {
            popup.dismiss();
            return;
        }
        popup.show();
        // The popup's list view exists only once it is showing, so the divider is set after
        // show().
        popup.getListView().setDivider(new ColorDrawable(deviderColor));
        popup.getListView().setDividerHeight(1);
    }

    public void setAdapter(AutoCompleteSpinnerAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setOnSelectedItemsChangedListener(AutoCompleteItemsChangedListener listener) {
        this.listener = listener;
    }

    public void setModalWidth(int width) {
        popup.setWidth(width);
    }

    public void setDeviderColor(int color) {
        deviderColor = color;
    }

    public void setMaxTokens(int maxTokens) {
        this.maxTokens = maxTokens;
    }

    public List<T> getSelectedItems() {
        return selected;
    }

    public boolean isAnySelected() {
        return !selected.isEmpty();
    }

    /**
     * Adds a token unless the limit is reached or an equal item is already chosen; the box hides
     * while the limit is reached.
     */
    public void addItem(T item) {
        if (selected.size() >= maxTokens) return;
        for (T s : selected)
            if (adapter.isEqual(s, item)) return;
        selected.add(item);
        ItemAutoCompleteBinding token = ItemAutoCompleteBinding.inflate(LayoutInflater.from(getContext()), tokens, true);
        // The adapter's view goes in as the token's first child, zero wide with weight 1, so it
        // takes the row's spare width.
        token.getRoot().addView(adapter.getSelectedItemView(item, token.getRoot()), 0,
                new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        token.getRoot().setContentDescription(adapter.getTitle(item));
        token.itemRemove.setOnClickListener(v -> {
            selected.remove(item);
            tokens.removeView(token.getRoot());
            // The count is now one lower, so the input is shown again.
            binding.autoCompleteSpinnerInput.setVisibility(VISIBLE);
            if (listener != null) listener.onSelectedItemsChanged(this, null, item);
        });
        // e.g. with maxTokens 1, the first pick hides the input until its token is removed.
        if (selected.size() >= maxTokens) binding.autoCompleteSpinnerInput.setVisibility(GONE);
        if (listener != null) listener.onSelectedItemsChanged(this, item, null);
    }
}
