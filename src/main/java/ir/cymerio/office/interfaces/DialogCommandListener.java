/*
 * Callback through which a dialog reports a command string along with that dialog's id.
 */
package ir.cymerio.office.interfaces;

public interface DialogCommandListener {
    void onDialogCommand(String command, String dialogId);
}
