/*
 * A TextView that swaps in the app's Sahel typeface when it is built.
 */
package ir.cymerio.office.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import ir.cymerio.office.tools.FontUtil;

/**
 * TextView in the app font; bold text gets the bold face.
 */
public class MTextView extends AppCompatTextView {
    public MTextView(Context context) {
        super(context);
        init();
    }

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // By now the super constructor has applied the XML text style; a bold face picks
        // FontUtil.SAHEL_BOLD, while regular or missing faces pick FontUtil.SAHEL.
        Typeface face = getTypeface();
        setTypeface(FontUtil.get(getContext(), face != null && face.isBold() ? FontUtil.SAHEL_BOLD : FontUtil.SAHEL));
    }
}
