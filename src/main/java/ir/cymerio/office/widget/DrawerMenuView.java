/*
 * Builds a drawer menu row by inflating a fixed layout into itself and filling its title and icon
 * from the android:title and android:icon XML attributes. Values are read once in init, and there
 * are no setters, so the shown row never changes after that.
 */
package ir.cymerio.office.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.cymerio.office.R;

public class DrawerMenuView extends LinearLayout {
    String title;
    int icon;



    public DrawerMenuView(Context context) {
        super(context);
        title="";
        icon=0;
        init(null, 0);
    }

    public DrawerMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        title="";
        icon=0;
        init(attrs, 0);
    }

    public DrawerMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        title="";
        icon=0;
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.DrawerMenuView, defStyle, 0);
            // A missing title leaves null.
            title=typedArray.getString(R.styleable.DrawerMenuView_android_title);
            // The current icon, 0, is the fallback, so a missing attribute leaves no icon.
            icon=typedArray.getResourceId(R.styleable.DrawerMenuView_android_icon, icon);

            typedArray.recycle();
        }
        // Inflation comes after the attributes are read because the views are filled right after
        // it.
        inflate(getContext(), R.layout.drawer_menu,this);
        TextView titleTxt=findViewById(R.id.drawerMenu_Title);
        ImageView iconImg=findViewById(R.id.drawerMenu_Icon);
        titleTxt.setText(title);
        iconImg.setImageResource(icon);
        // INVISIBLE rather than GONE keeps the icon's space in the layout when there is no icon.
        if(icon==0) iconImg.setVisibility(INVISIBLE);
    }
}
