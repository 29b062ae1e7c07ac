package app.state;

import app.listener.NotificationListener;

/** The IM notification feature that the IntelligenceAbility binder hands app notifications to. */
public interface Config extends NotificationListener {
}
