// Stand-in for the maker's animation library: a loading task with its result and the listeners to tell.
package com.oplus.anim;

import java.util.LinkedHashSet;
import java.util.Set;

public class AnimationTask<T> {
    public final Set<AnimationListener<T>> successListeners = new LinkedHashSet<>(1);
    public final Set<AnimationListener<Throwable>> failureListeners = new LinkedHashSet<>(1);
    public volatile AnimationResult<T> result;
}
