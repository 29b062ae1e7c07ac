/*
 * A single-method callback that receives a roam's integer result code.
 */
package roam;

/** Hears the result code of a roam (99 is success). */
public interface RoamResultListener {
    void onRoamResult(int code);
}
