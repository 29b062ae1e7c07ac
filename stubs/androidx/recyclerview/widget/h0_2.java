// Stand-in for androidx.recyclerview.widget.OrientationHelper (a=layout manager, h=getStartAfterPadding,
// i=getTotalSpace, f=getEnd, b=getDecoratedEnd, d=getDecoratedStart, c=getDecoratedMeasurement).
package androidx.recyclerview.widget;

import android.view.View;

public abstract class h0_2 {
    public final z0_2 a;

    h0_2(z0_2 layoutManager) {
        this.a = layoutManager;
    }

    public abstract int h();

    public abstract int i();

    public abstract int f();

    public abstract int b(View view);

    public abstract int d(View view);

    public abstract int c(View view);
}
