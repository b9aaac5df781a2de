/*
 * Shows one selectable row, a title plus a checkbox icon, inflated from a row layout into this
 * RelativeLayout and driven through the Checkable interface. The title and checked state are kept
 * in fields and pushed into the child views both when set and again on attach, so values set
 * before attaching still appear. Checking swaps the icon, replaces the selectable background with
 * a flat light color and turns clickability off; unchecking restores both.
 */
package ir.cymerio.office.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.misalia.tools.utils.ScreenUtils;
import ir.cymerio.office.R;

public class RoleItemView extends RelativeLayout implements Checkable {
    TextView titleTv;
    String title;

    ImageView checkbox;
    boolean mChecked;

    public long RoleId;

    public RoleItemView(Context context) {
        super(context);
        init();
    }

    public RoleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoleItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private void init() {
        inflate(getContext(), R.layout.row_role, this);

        // Padding is 16dp on every side, converted to pixels through ScreenUtils.
        setPadding(getPx(16), getPx(16), getPx(16), getPx(16));
        setBackgroundResource(R.drawable.selectable_background);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);

        titleTv = findViewById(R.id.row_role_title);
        checkbox = findViewById(R.id.row_role_checkbox);

    }

    private int getPx(int dp) {
        return ScreenUtils.dpToPxInt(dp);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Reapplies a title set before attaching so the text view shows it.
        if (titleTv != null)
            titleTv.setText(title);

        setCheckboxImage();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;

        if (titleTv != null)
            titleTv.setText(title);
    }

    private void setCheckboxImage() {
        if (checkbox == null)
            return;

        if (mChecked) {
            checkbox.setImageResource(R.drawable.ic_checkbox_checked);
            // A plain color replaces the selectable drawable, so the row shows no press feedback
            // while checked; the else branch puts the drawable back.
            setBackgroundColor(0xfffafafa);
        } else {
            checkbox.setImageResource(R.drawable.ic_checkbox_unchecked);
            setBackgroundResource(R.drawable.selectable_background);
        }
    }

    public void setChecked(boolean b) {
        mChecked = b;
        setCheckboxImage();
        // A checked row no longer handles taps as clicks, so it can only be unchecked from code,
        // through setChecked(false) or toggle().
        setClickable(!b);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void toggle() {
        setChecked(!mChecked);
    }
}
