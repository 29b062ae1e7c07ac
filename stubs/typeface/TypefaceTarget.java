package typeface;

/** Stands in for AppCompat's pending font request: the font callback (receiver) that gets the typeface once loaded. */
public final class TypefaceTarget {
    public volatile Object receiver;

    public TypefaceTarget(Object receiver) {
        this.receiver = receiver;
    }
}
