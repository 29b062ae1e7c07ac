package app.listener;

/** Takes the page enters and exits that the scene service reports through the IntelligenceAbility binder. */
public interface AppStateListener {
}
