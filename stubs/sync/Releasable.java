package sync;

/** Stands in for the owner release of kotlinx.coroutines.sync (Mutex.unlock(owner)). */
public interface Releasable {
    void release(Object owner);
}
