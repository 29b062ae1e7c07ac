/*
 * One public field, written and read without synchronization, so visibility across threads depends
 * on the caller.
 */
package holders;

/** A mutable reference, read later by a deferred task. */
public class ObjectHolder {
    public Object value;
}
