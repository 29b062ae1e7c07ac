// Stand-in for an R8-merged RecyclerView listener object: a kind and the owner it was made for.
package androidx.recyclerview.widget;

public final class t1_2 {
    public final int a;
    public final Object b;

    public t1_2(int kind, Object owner) {
        this.a = kind;
        this.b = owner;
    }
}
