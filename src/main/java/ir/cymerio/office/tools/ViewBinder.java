package ir.cymerio.office.tools;

import android.app.Activity;

import java.lang.reflect.Field;

/**
 * Fills the activity's fields marked with {@link ViewField} with the views of their ids.
 */
public class ViewBinder {
    public static void bind(Activity activity) {
        // Only fields declared on the activity's own class are seen, not inherited ones.
        for (Field field : activity.getClass().getDeclaredFields()) {
            ViewField viewField = field.getAnnotation(ViewField.class);
            if (viewField == null) continue;
            field.setAccessible(true);
            try {
                // Call this after setContentView. An id not in the layout stores null, and a field
                // of the wrong type throws IllegalArgumentException.
                field.set(activity, activity.findViewById(viewField.id()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
