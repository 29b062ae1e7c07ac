/*
 * Delivers a TypefaceResult either to one listener (kind 0) or to every Consumer waiting on the
 * same request key (any other kind, with target holding the key).
 */
package app.runner;

import java.util.ArrayList;

import androidx.core.util.Consumer;
import androidx.collection.SimpleArrayMap;
import loader.FontResultListener;

public final class ResultCallback implements Consumer {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void dispatchResult(TypefaceResult result) {
        switch (kind) {
            case 0:
                // A null result is reported as code -3, so the listener always receives an object.
                if (result == null) {
                    result = new TypefaceResult(-3);
                }

                ((FontResultListener) target).onResult(result);
                return;

            default:
                int i = 0;
                ArrayList arrayList;

                // The waiting list is taken and removed under TypefaceLoader.lock, so each list is
                // delivered only once; a second call for the same key finds nothing and returns.
                synchronized (TypefaceLoader.lock) {
                    SimpleArrayMap pending = TypefaceLoader.pendingRequests;
                    arrayList = (ArrayList) pending.getOrDefault((String) target, null);

                    if (arrayList == null) {
                        return;
                    }

                    pending.remove((String) target);
                }

                // Consumers run after the lock is released, so the lock is not held while they
                // execute.
                while (i < arrayList.size()) {
                    ((Consumer) arrayList.get(i)).accept(result);
                    ++i;
                }
        }
    }

    @Override
    public final void accept(Object result) {
        // Both kinds go to dispatchResult, which does the split; an argument that is not a
        // TypefaceResult fails the cast.
        switch (kind) {
            case 0:
                dispatchResult((TypefaceResult) result);
                return;

            default:
                dispatchResult((TypefaceResult) result);
                return;
        }
    }
}
