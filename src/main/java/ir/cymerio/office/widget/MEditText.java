/*
 * An EditText that swaps in the app's Sahel typeface when it is built.
 */
package ir.cymerio.office.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import ir.cymerio.office.tools.FontUtil;

/**
 * EditText in the app font; bold text gets the bold face.
 */
public class MEditText extends AppCompatEditText {
    public MEditText(Context context) {
        super(context);
        init();
    }

    public MEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The super constructor has already applied any typeface style from XML, so a bold style
        // selects FontUtil.SAHEL_BOLD and anything else FontUtil.SAHEL.
        Typeface face = getTypeface();
        setTypeface(FontUtil.get(getContext(), face != null && face.isBold() ? FontUtil.SAHEL_BOLD : FontUtil.SAHEL));
    }
}
