/*
 * Callback contract through which implementers receive a Letter after its deletion.
 */
package ir.cymerio.office.interfaces;

import ir.cymerio.office.model.Letter;

public interface LetterDeleteListener {
    void onLetterDeleted(Letter letter);
}
