/*
 * Enumerates three button visibility states: none shown, left shown, right shown.
 */
package ir.cymerio.office.tools;

enum ButtonsState {
    GONE,
    LEFT_VISIBLE,
    RIGHT_VISIBLE
}
