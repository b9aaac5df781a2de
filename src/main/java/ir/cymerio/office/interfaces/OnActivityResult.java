/*
 * Callback with the Android activity-result signature, so results can be forwarded to objects that
 * are not activities.
 */
package ir.cymerio.office.interfaces;

import android.content.Intent;

public interface OnActivityResult {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
