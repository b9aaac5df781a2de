/*
 * Shows one row per Menu group in a RecyclerView, each row inflated from a group layout that holds
 * a title and a nested RecyclerView. Binding sets the group title from the Menu at that position.
 * A null list yields no rows.
 */
package ir.cymerio.office.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.cymerio.office.R;
import ir.cymerio.office.model.Menu;

import java.util.List;

public class SectionedGridAdapter extends RecyclerView.Adapter<SectionedGridAdapter.SectionViewHolder> {
    private final Context mContext;
    private final List<Menu> menus;

    public SectionedGridAdapter(Context context, List<Menu> items) {
        mContext = context;
        menus = items;
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_menu_group, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        // menus is non-null here, because getItemCount returns 0 when the list is null.
        holder.bind(menus.get(position));
    }

    @Override
    public int getItemCount() {
        return menus == null ? 0 : menus.size();
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RecyclerView recycler;

        /**
         * Looks up the title view and the nested recycler once per holder, so bind can reuse them.
         */
        public SectionViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.groupTitle);
            recycler = view.findViewById(R.id.row_recycler);
        }

        public void bind(Menu menu) {
            title.setText(menu.title);
            if (menu.children != null) {
                int maxCol = menu.children.size();
            }
        }
    }
}
