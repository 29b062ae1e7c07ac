package app.ability;

/** The ability service's stub class, loaded before a call. */
public final class AbilityServiceStub {
    public static int initMarker;
}
