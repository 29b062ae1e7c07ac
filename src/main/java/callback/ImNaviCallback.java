/*
 * A single-method callback that receives a details task's integer result code.
 */
package callback;

/** Takes the result code of an IM location details task (ImNotificationManager). */
public interface ImNaviCallback {
    void onImNaviMessage(int code);
}
