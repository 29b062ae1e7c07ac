package androidx.appcompat.app;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.garberex.appcompat.checkbox.COUICheckBox;

import config.ConfigData;

/**
 * Stands in for an R8-merged Runnable of androidx and the app: the kind picks the body.
 * Kind 4 sets a check box's button drawable, kind 6 flushes a pending record, kind 7 loads one remote config
 * (RusUtil.loadRusData's thread).
 */
public final class r0_2 implements Runnable {
    public final Object a;
    public final int b;
    public final Object c;

    public r0_2(Object owner, int kind, Object arg) {
        a = owner;
        b = kind;
        c = arg;
    }

    @Override
    public final void run() {
        switch (b) {
            case 4:
                COUICheckBox.applyButtonDrawable((COUICheckBox) a, (Drawable) c);
                break;
            case 6:
                ((l_2) a).a((Context) c);
                break;
            case 7:
                ConfigData.load((Context) a, (String) c);
                break;
            default:
                throw new IllegalStateException("r0_2 kind " + b);
        }
    }
}
