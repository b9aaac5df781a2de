/*
 * Callback fired when a FileView's remove button is clicked; it passes in that view.
 */
package ir.cymerio.office.interfaces;

import ir.cymerio.office.widget.FileView;

public interface FileViewRemoveClickListener {
    void onRemoveButtonClicked(FileView sender);
}
