// Stand-in for the maker's animation library: a listener for a loading task's value or failure.
package com.oplus.anim;

public interface AnimationListener<T> {
    void onResult(T result);
}
