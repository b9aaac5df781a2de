/*
 * Click handler for a NumberPicker that steps it up or down on each click, depending on the action
 * code fixed at construction.
 */
package ir.misalia.tools.widget.numberpicker;

import android.view.View;

public class ActionListener implements View.OnClickListener {
    NumberPicker layout;
    int action;

    public ActionListener(NumberPicker layout, int action) {
        this.layout = layout;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // action 1 increments, anything else decrements
        if (action == 1) {
            layout.increment();
        } else {
            layout.decrement();
        }
    }
}
