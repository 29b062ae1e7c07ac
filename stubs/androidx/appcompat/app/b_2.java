// Stand-in for a class R8 merged from three library roles, each working on the owner given at construction:
// Gson's record helper (p=isRecord, m=component names, k=canonical constructor, j=accessor), AppCompatDelegate's
// r=setLocalNightMode (owner: a Context) and a font callback s=onFontRetrieved (owner: the TextView to set it on).
package androidx.appcompat.app;

import android.app.UiModeManager;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.RecordComponent;

public class b_2 {
    private final Object owner;

    public b_2(Object owner) {
        this.owner = owner;
    }

    public boolean p(Class cls) {
        return cls.isRecord();
    }

    public String[] m(Class cls) {
        RecordComponent[] parts = cls.getRecordComponents();
        String[] names = new String[parts.length];
        for (int i = 0; i < parts.length; i++) names[i] = parts[i].getName();
        return names;
    }

    public Constructor k(Class cls) {
        RecordComponent[] parts = cls.getRecordComponents();
        Class<?>[] types = new Class<?>[parts.length];
        for (int i = 0; i < parts.length; i++) types[i] = parts[i].getType();
        try {
            return cls.getDeclaredConstructor(types);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("Unexpected record layout of " + cls, e);
        }
    }

    public Method j(Class cls, Field field) {
        try {
            return cls.getMethod(field.getName());
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("No accessor for " + field, e);
        }
    }

    /** Applies the night mode (1 no, 2 yes, else follow the system) to the owner's application. */
    public final void r(int mode) {
        UiModeManager ui = ((Context) owner).getSystemService(UiModeManager.class);
        ui.setApplicationNightMode(mode == 1 ? UiModeManager.MODE_NIGHT_NO : mode == 2 ? UiModeManager.MODE_NIGHT_YES : UiModeManager.MODE_NIGHT_AUTO);
    }

    public final void s(Typeface typeface) {
        if (owner instanceof TextView) ((TextView) owner).setTypeface(typeface);
    }
}
