/*
 * Loads typefaces from asset paths and applies them to text views, caching each typeface in a
 * static map so a path is read from assets once. The get overloads resolve the path and fill the
 * cache. The set overloads walk a single TextView, a view tree or an activity's decor view, and
 * pass each TextView through get.
 */
package ir.cymerio.office.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class FontUtil {

    /**
     * Cache keyed by asset path and kept for the life of the class, so repeated lookups return the
     * same Typeface object.
     */
    private static HashMap<String, Typeface> fonts = new HashMap<>();

    public final static String SAHEL = "fonts/sahel.ttf";
    public final static String SAHEL_BOLD = "fonts/sahelbold.ttf";
    public final static String SAHEL_BLACK = "fonts/sahelblack.ttf";
    public final static String SAHEL_LIGHT = "fonts/sahellight.ttf";

    public static Typeface get(final Context context, String address, boolean bold) {
        // A null or empty address falls back by weight: bold true gives SAHEL_BOLD, false gives
        // SAHEL_LIGHT.
        if(address == null || address.isEmpty()){
            address = bold ? SAHEL_BOLD : SAHEL_LIGHT;
        }
        Typeface tf = fonts.get(address);
        if (tf == null) {
            // Assets are read only on a cache miss.
            tf = Typeface.createFromAsset(context.getAssets(), address);
            fonts.put(address, tf);
        }
        return tf;

    }

    /**
     * Passes bold false, so a null or empty address here resolves to the light font.
     */
    public static Typeface get(final Context context, String address) {
        return get(context, address, false);
    }
    public static Typeface sahel(final Context context) {
        return get(context, SAHEL);
    }
    public static Typeface sahelBold(final Context context) {
        return get(context, SAHEL_BOLD);
    }
    public static Typeface sahelBlack(final Context context) {
        return get(context, SAHEL_BLACK);
    }
    public static Typeface sahelLight(final Context context) {
        return get(context, SAHEL_LIGHT);
    }

    /**
     * Sets the font of a text view, keeping its bold state.
     *
     * @param textView the view to update
     * @param address font address
     */
    public static void set(@NonNull TextView textView,@NonNull String address) {
        if(textView == null)return;
        Typeface face = textView.getTypeface();
        // The current bold state only picks the fallback when address is empty; any non-empty
        // address replaces the face even if it was bold.
        boolean isBold = face != null ? face.isBold() : false;
        textView.setTypeface(get(textView.getContext(), address, isBold));
    }

    /**
     * Applies the font to every text view in the hierarchy.
     *
     * @param viewGroup the root view
     */
    public static void set(@NonNull View viewGroup,@NonNull String font) {
        // Recurses depth first, carrying the font down to nested groups.
        if (viewGroup == null) return;
        if (viewGroup instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) viewGroup;
            for (int i = 0, cc = group.getChildCount(); i < cc; i++) {
                View view = group.getChildAt(i);
                // Nested groups recurse through this overload, and TextView children go to the
                // TextView overload, which also covers subclasses such as Button and EditText;
                // other leaf views are skipped.
                if (view instanceof ViewGroup) {
                    set(view, font);
                } else if (view instanceof TextView) {
                    set((TextView) view, font);
                }
            }
        } else if (viewGroup instanceof TextView) {
            set((TextView) viewGroup, font);
        }
    }

    public static void set(@NonNull View viewGroup) {
        if(viewGroup!=null)
            set(viewGroup, SAHEL);
    }

    /**
     * Starts at the window's decor view so every TextView in the activity gets the font; a null
     * activity, window or decor view returns quietly.
     */
    public static void set(@NonNull Activity activity, String font) {
        if (activity == null) return;
        Window window = activity.getWindow();
        if (window == null) return;

        View group = window.getDecorView();
        if (group == null) {
            return;
        }
        if (group instanceof ViewGroup) {
            set(group, font);
        } else if (group instanceof TextView) {
            set((TextView) group, font);
        }

    }
}
