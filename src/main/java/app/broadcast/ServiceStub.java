/*
 * Binder base for implementations of ServiceInterface, left to subclasses.
 */
package app.broadcast;

import android.os.Binder;

public abstract class ServiceStub extends Binder implements ServiceInterface {
    public static final int defaultCode = 0;
}
