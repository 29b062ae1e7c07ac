package app.listener;

/** Takes the app notifications that the scene service reports through the IntelligenceAbility binder. */
public interface NotificationListener {
}
