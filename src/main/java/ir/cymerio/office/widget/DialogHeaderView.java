/*
 * Draws a dialog header with an optional icon, a title and a close button, using an inflated
 * binding. Values come from XML attributes while the view is built and later from setters. Each
 * setter both stores its value and updates the bound view, so fields and views stay in step. The
 * caller supplies the close button's click handler.
 */
package ir.cymerio.office.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.cymerio.office.R;
import ir.cymerio.office.databinding.CompDialogHeaderBinding;

public class DialogHeaderView extends FrameLayout {
    CompDialogHeaderBinding binding;

    String text;
    int iconRes;
    int iconTint;
    boolean closable = true;
    OnClickListener onCloseClickListener;

    public DialogHeaderView(@NonNull Context context) {
        super(context);
        // This empty default can be replaced in init, where getString returns null when the
        // attribute is absent.
        text = "";
        init(context, null, 0);
    }

    public DialogHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        text = "";
        init(context, attrs, 0);
    }

    public DialogHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        text = "";
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = CompDialogHeaderBinding.inflate(inflater, this, true);

        // A fixed, fully opaque light grey given as ARGB.
        setBackgroundColor(0xfff8f8f8);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(
                    attrs, R.styleable.DialogHeaderView, 0, 0
            );

            // iconRes is still 0 at this point, so a missing attribute leaves 0 and
            // setIconResource hides the icon.
            iconRes = a.getResourceId(R.styleable.DialogHeaderView_headerIcon, iconRes);
            closable = a.getBoolean(R.styleable.DialogHeaderView_closable, true);
            text = a.getString(R.styleable.DialogHeaderView_android_text);
            // Tint is applied only when the attribute is given; otherwise no color filter is set.
            if (a.hasValue(R.styleable.DialogHeaderView_headerIconTint)) {
                setIconTint(a.getColor(R.styleable.DialogHeaderView_headerIconTint, 0));
            }
            a.recycle();
        }

        // The setters run even without attributes, so the views always get a state: icon hidden,
        // close button shown and text empty.
        setIconResource(iconRes);
        setClosable(closable);
        setText(text);

    }

    public void setIconResource(int iconRes) {
        this.iconRes = iconRes;
        // Valid resource ids are positive, so 0 or below means no icon and the view is removed
        // from layout.
        if (iconRes > 0) {
            binding.icon.setImageResource(this.iconRes);
            binding.icon.setVisibility(VISIBLE);
        } else {
            binding.icon.setVisibility(GONE);
        }
    }

    public boolean isClosable() {
        return closable;
    }

    public void setClosable(boolean closable) {
        this.closable = closable;
        if (closable) {
            binding.closeBtn.setVisibility(VISIBLE);
        } else {
            binding.closeBtn.setVisibility(GONE);
        }
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        binding.text.setText(text);
    }

    public void setIconTint(int iconTint) {
        this.iconTint = iconTint;
        binding.icon.setColorFilter(iconTint);
    }

    public OnClickListener getOnCloseClickListener() {
        return onCloseClickListener;
    }

    /**
     * The listener is attached only here; until this is called, the close button has no click
     * handler from this class.
     */
    public void setOnCloseClickListener(OnClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
        this.binding.closeBtn.setOnClickListener(this.onCloseClickListener);
    }
}
