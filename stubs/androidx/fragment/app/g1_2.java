// Stand-in for a fragment transition's cancel action (a() cancels it).
package androidx.fragment.app;

public interface g1_2 {
    void a();
}
