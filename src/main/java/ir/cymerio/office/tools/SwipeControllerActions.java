/*
 * Position callbacks for left and right clicks; both do nothing unless overridden.
 */
package ir.cymerio.office.tools;

public abstract class SwipeControllerActions {
    public void onLeftClicked(int position) {
    }

    public void onRightClicked(int position) {

    }
}
