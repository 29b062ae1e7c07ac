/*
 * A static interface method that forwards a shake to ShakePerception.onShakePerception.
 */
package shake.navigation;

/** Hears a valid shake; the shake navigation's listener then looks for the page's address. */
public interface ShakeListener {
    static void onShake() {
        ShakePerception.onShakePerception();
    }
}
