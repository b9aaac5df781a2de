/*
 * Presents SpinnerItem values in a spinner, using one row layout for both the closed view and the
 * dropdown and showing each item's Title. It keeps its own reference to the list and overrides
 * getItem and getCount so that a null list or an out-of-range position gives null or 0 instead of
 * an exception. getItemId reports each item's Id, or -1 when there is no item.
 */
package ir.cymerio.office.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ir.cymerio.office.R;
import ir.cymerio.office.model.SpinnerItem;

import java.util.List;

public class SimpleSpinnerAdapter extends ArrayAdapter<SpinnerItem> {
    List<SpinnerItem> items;

    public SimpleSpinnerAdapter(Context context, List<SpinnerItem> items) {
        super(context, R.layout.row_simple_spinner, R.id.rowSpinner_text, items);
        this.items = items;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so a new row is inflated on every call.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.row_simple_spinner, parent, false);
        TextView textView = v.findViewById(R.id.rowSpinner_text);
        textView.setText(getItem(position).Title);
        return v;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed spinner reuses the dropdown rendering, so both look the same.
        return getDropDownView(position, convertView, parent);
    }

    @Override
    public long getItemId(int position) {
        SpinnerItem item = getItem(position);
        // Example: position 5 in a 3-item list gives a null item and an id of -1.
        if (item == null)
            return -1;
        return item.Id;
    }

    @Override
    public SpinnerItem getItem(int pos) {
        // Both bounds are checked, so negative and too-large positions return null.
        if (items != null && items.size() > pos && pos >= 0)
            return items.get(pos);
        return null;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }
}
