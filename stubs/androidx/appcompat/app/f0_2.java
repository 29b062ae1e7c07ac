// Stand-in for the widget library's work-handler factory: subclasses make the worker thread in g().
package androidx.appcompat.app;

import android.os.HandlerThread;

public abstract class f0_2 {
    public abstract HandlerThread g();
}
