/*
 * Styles Android menus: it tints item icons, renders titles in a given typeface through a span,
 * and shows optional icons on MenuBuilder menus. Every loop covers only the top-level items of the
 * menu passed in, not submenus.
 */
package ir.cymerio.office.tools;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.graphics.drawable.DrawableCompat;

public class MenuUtils {
    public static void tintAllIcons(@NonNull Menu menu, @ColorInt final int color) {
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            tintMenuItemIcon(color, item);
        }
    }

    public static void tintItem(@NonNull Menu menu, int itemId, @ColorInt final int color) {
        // An id that is absent, or present only inside a submenu, leaves the menu unchanged.
        MenuItem item = findItem(menu, itemId);
        if (item != null) {
            tintMenuItemIcon(color, item);
        }
    }

    public static void setCustomFont(@NonNull Menu menu, @NonNull Typeface tf) {
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            // A null title becomes an empty spannable, so such an item ends up with an empty
            // title.
            SpannableString mNewTitle = new SpannableString(item.getTitle() == null ? "" : item.getTitle());
            CustomTypefaceSpan span = new CustomTypefaceSpan(tf);
            // The span covers the whole title; INCLUSIVE_INCLUSIVE extends it to text inserted at
            // either end.
            mNewTitle.setSpan(span, 0, mNewTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            item.setTitle(mNewTitle);
        }
    }

    public static void setIconsVisible(@NonNull Menu menu){
        // Other Menu implementations are left unchanged.
        if(menu instanceof MenuBuilder){
            ((MenuBuilder)menu).setOptionalIconsVisible(true);
        }

    }

    private static MenuItem findItem(Menu menu, int id) {
        for (int i = 0, cc = menu.size(); i < cc; i++) {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem.getItemId() == id)
                return menuItem;
        }
        return null;
    }

    private static void tintMenuItemIcon(@ColorInt int color, MenuItem item) {
        final Drawable drawable = item.getIcon();
        if (drawable != null) {
            final Drawable wrapped = DrawableCompat.wrap(drawable);
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource; items without an icon are skipped.
            drawable.mutate();
            DrawableCompat.setTint(wrapped, color);
            item.setIcon(drawable);
        }
    }
}
