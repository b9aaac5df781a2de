/*
 * Binds the generic autocomplete spinner to RolePerson items, and each constructor hands its
 * arguments unchanged to the matching superclass constructor, so it adds no behaviour of its own.
 */
package ir.cymerio.office.widget;

import android.content.Context;
import android.util.AttributeSet;

import ir.cymerio.office.model.RolePerson;

public class AutoCompleteSpinnerRolePerson extends AutoCompleteSpinner<RolePerson> {
    public AutoCompleteSpinnerRolePerson(Context context) {
        super(context);
    }
    public AutoCompleteSpinnerRolePerson(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public AutoCompleteSpinnerRolePerson(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
