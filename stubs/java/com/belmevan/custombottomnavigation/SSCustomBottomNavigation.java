// Stand-in for SSCustomBottomNavigation (renamed package com.belmevan): only served from JitPack, under another package.
package com.belmevan.custombottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A horizontal bar showing each added item as its icon above its title. */
public class SSCustomBottomNavigation extends LinearLayout {

    public SSCustomBottomNavigation(Context context) {
        this(context, null);
    }

    public SSCustomBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Appends the item in an equal share of the width; its view gets the item's id. */
    public void add(Model model) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        item.setId(model.id);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(model.icon);
        TextView title = new TextView(getContext());
        title.setText(model.title);
        item.addView(icon);
        item.addView(title);
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public static class Model {
        final int id;
        final int icon;
        final String title;

        public Model(int id, int icon, String title) {
            this.id = id;
            this.icon = icon;
            this.title = title;
        }
    }
}
