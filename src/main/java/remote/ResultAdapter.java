/*
 * Reports the result type it handles, and converts a RemoteCall into a return value.
 */
package remote;

import java.lang.reflect.Type;

/** Adapts a RemoteCall to what a call method returns. */
public interface ResultAdapter {
    Type getResultType();

    Object adapt(RemoteCall call);
}
