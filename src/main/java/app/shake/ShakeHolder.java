package app.shake;

/**
 * Lets ShakeDetector reach the perception whose listeners it notifies.
 */
public final class ShakeHolder {
    public final ShakePerceptionImpl perception;

    public ShakeHolder(ShakePerceptionImpl shakePerceptionImpl) {
        this.perception = shakePerceptionImpl;
    }

}
