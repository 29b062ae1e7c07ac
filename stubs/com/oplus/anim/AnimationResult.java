// Stand-in for the maker's animation library: the outcome of a loading task, a value or an exception.
package com.oplus.anim;

public final class AnimationResult<V> {
    public final V value;
    public final Throwable exception;

    public AnimationResult(V value) {
        this.value = value;
        this.exception = null;
    }

    public AnimationResult(Throwable exception) {
        this.value = null;
        this.exception = exception;
    }
}
