// Stand-in for androidx.lifecycle.MutableLiveData; the code only creates and holds one.
package androidx.lifecycle;

public final class MutableLiveData {
}
