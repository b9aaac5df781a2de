/*
 * Flattens a two-level menu into one grid: each non-null parent comes as a header row, followed by
 * its children as menu rows, and null entries take no rows. getNestedPosition turns a flat
 * position into parent and child indexes, and the item count, the view type and the item lookup
 * all follow that same walk. Child rows show either a packaged drawable named by the icon string
 * or a remote image tinted in one color.
 */
package ir.cymerio.office.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.cymerio.office.R;
import ir.cymerio.office.model.Menu;
import ir.cymerio.office.tools.GlideApp;

import java.util.List;

public class MenuGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface MenuItemClickListener {
        void onMenuItemClick(Menu menu);
    }

    /**
     * NONE is returned for positions outside the flattened range.
     */
    public static final int ITEM_TYPE_NONE = 0;
    public static final int ITEM_TYPE_PARENT = 1;
    public static final int ITEM_TYPE_MENU = 2;

    private List<Menu> items;
    private Context context;
    private MenuItemClickListener onMenuItemClickListener;

    public MenuGridAdapter(Context context, List<Menu> items) {
        this.items = items;
        this.context = context;
    }

    public void setOnMenuItemClickListener(MenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == ITEM_TYPE_MENU) {
            View v = LayoutInflater.from(context).inflate(R.layout.row_grid_menu, viewGroup, false);
            return new MenuViewHolder(v);
        } else if (viewType == ITEM_TYPE_PARENT) {
            View v = LayoutInflater.from(context).inflate(R.layout.row_grid_parent, viewGroup, false);
            return new ParentViewHolder(v);
        }
        // should never be reached
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rowHolder, int position) {
        Menu menu = getItem(position);

        if (rowHolder instanceof MenuViewHolder) {
            ((MenuViewHolder) rowHolder).bind(menu, onMenuItemClickListener);
        } else if (rowHolder instanceof ParentViewHolder) {
            ((ParentViewHolder) rowHolder).bind(menu);
        }
    }

    /**
     * Example: items [A with 2 children, null, B with none] maps 0 to {0,-1}, 1 to {0,0}, 2 to
     * {0,1} and 3 to {2,-1}; any other position gives {-1,-1}. items must be non-null here.
     */
    public int[] getNestedPosition(int position) {
        int currPos = 0;
        for (int i = 0; i < items.size(); i++) {
            if (position == currPos && items.get(i) != null) // It's a menu parent
                return new int[]{i, -1};
            int prevPos = currPos;
            Menu menu = items.get(i);
            if (menu != null) {
                currPos += 1 + (menu.children == null ? 0 : menu.children.size());
                if (position < currPos)
                    return new int[]{i, position - prevPos - 1};
            }
        }
        return new int[]{-1, -1};
    }

    public Menu getItem(int position) {
        int[] nestedPosition = getNestedPosition(position);
        if (nestedPosition[0] == -1)
            return null;
        else if (nestedPosition[1] == -1)
            return items.get(nestedPosition[0]);
        else
            return items.get(nestedPosition[0]).children.get(nestedPosition[1]);
    }

    @Override
    public long getItemId(int position) {
        // The id is the flat position itself, or -1 when the position is out of range.
        return (position >= 0 && position < getItemCount()) ? position : -1;
    }

    @Override
    public int getItemViewType(int position) {
        int[] nestedPosition = getNestedPosition(position);
        if (nestedPosition[0] == -1)
            return ITEM_TYPE_NONE;
        else if (nestedPosition[1] == -1)
            return ITEM_TYPE_PARENT;
        else
            return ITEM_TYPE_MENU;
    }

    @Override
    public int getItemCount() {
        // Counts in the same way as getNestedPosition, so every position below this count resolves
        // to a parent or a child.
        if (items == null)
            return 0;
        int count = 0;
        for (Menu menu : items) {
            if (menu != null)
                count += 1 + (menu.children == null ? 0 : menu.children.size());
        }
        return count;
    }

    public static class ParentViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public ParentViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.parentTitle);
        }

        public void bind(Menu item) {
            title.setText(item.title);
        }
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        public MenuViewHolder(View v) {
            super(v);
            icon = v.findViewById(R.id.row_menu_icon);
            title = v.findViewById(R.id.row_menu_title);
        }

        public void bind(final Menu menu, final MenuItemClickListener listener) {
            // The listener is attached only when one is given; menu.icon must be non-null.
            if (listener != null)
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onMenuItemClick(menu);
                    }
                });
            // An icon starting with "@" names a packaged drawable, looked up without the "@". Any
            // other value is loaded as a path after a fixed base address.
            if (menu.icon.startsWith("@")) {
                int imageId = getImageId(itemView.getContext(), menu.icon.substring(1));
                icon.setImageResource(imageId);
                // Clears the tint that a recycled row may still carry from the remote-image
                // branch.
                icon.clearColorFilter();
            } else {
                GlideApp.with(itemView.getContext())
                        .load("https://office.example/" + menu.icon)
                        .fallback(R.drawable.ico_nav_letters)
                        .error(R.drawable.ico_nav_letters)
                        .into(icon);

                // SRC_IN recolors every opaque pixel of the loaded image in this single color.
                icon.setColorFilter(0xff08076f, PorterDuff.Mode.SRC_IN);
            }
            title.setText(menu.title);
        }

        public int getImageId(Context context, String imageName) {
            // Resolves the resource through the "type/name" form with the app's package;
            // getIdentifier returns 0 when no drawable has that name.
            return context.getResources().getIdentifier("drawable/" + imageName, null, context.getPackageName());
        }
    }

}
