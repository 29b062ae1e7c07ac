/*
 * Routes ActionCallback's onAction to openShakeSetting, so implementers need to supply only that
 * one method.
 */
package guide;

import callback.ActionCallback;

/** The shake guide's link action: the same click action as ActionCallback, under its own name. */
public interface GuideActionListener extends ActionCallback {
    void openShakeSetting();

    @Override
    default void onAction() {
        openShakeSetting();
    }
}
