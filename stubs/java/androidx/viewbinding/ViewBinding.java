// Stand-in for androidx.viewbinding.ViewBinding: the viewbinding artifact is not served.
package androidx.viewbinding;

import android.view.View;

/** A generated binding of one layout. */
public interface ViewBinding {
    View getRoot();
}
