package base;

/** Stands in for kotlin.Unit (INSTANCE, also as instance). */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
    public static final UnitValue instance = INSTANCE;

    private UnitValue() {
    }
}
