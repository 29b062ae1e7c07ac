// Stand-in for androidx.activity.result.ActivityResultCallback by its real name, for Kotlin callers.
package androidx.activity.result;

public interface ActivityResultCallback<O> extends a_2 {
    void onActivityResult(O result);

    @SuppressWarnings("unchecked")
    @Override
    default void a(Object result) {
        onActivityResult((O) result);
    }
}
