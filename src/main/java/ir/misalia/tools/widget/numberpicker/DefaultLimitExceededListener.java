/*
 * Limit listener whose callback is empty, so hitting a NumberPicker limit triggers nothing.
 */
package ir.misalia.tools.widget.numberpicker;

public class DefaultLimitExceededListener implements NumberPicker.LimitExceededListener {
    @Override
    public void limitExceeded(int limit, int exceededValue) {
    }
}
