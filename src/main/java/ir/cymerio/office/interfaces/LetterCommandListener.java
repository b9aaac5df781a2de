/*
 * Callback for an action on a letter: an int command matching one of the seven constants declared
 * here, plus the letter's id.
 */
package ir.cymerio.office.interfaces;

public interface LetterCommandListener {
    public static final int COMMAND_DELETE = 1;
    public static final int COMMAND_CLOSE = 2;
    public static final int COMMAND_UNREAD = 3;
    public static final int COMMAND_ERJA = 4;
    public static final int COMMAND_MOVE_FOLDER = 5;
    public static final int COMMAND_ARCHIVE = 6;
    public static final int COMMAND_SIGN_SEND = 7;

    void onLetterCommand(int command, long letterId);
}
