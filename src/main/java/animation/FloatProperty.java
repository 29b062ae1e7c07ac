package animation;

/** A float property that an animator can drive; kind tells the subclass's role. */
public abstract class FloatProperty extends android.util.FloatProperty<Object> {
    public final int kind;

    public FloatProperty(int kind, String name) {
        super(name);
        this.kind = kind;
    }

    public abstract float getCurrentPosition(Object target);

    public abstract void setCurrentPosition(Object target, float value);

    @Override
    public void setValue(Object target, float value) {
        setCurrentPosition(target, value);
    }

    @Override
    public Float get(Object target) {
        return getCurrentPosition(target);
    }
}
