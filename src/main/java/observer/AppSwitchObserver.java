package observer;

import app.state.Session;

/** An app-switch monitor fed by the scene service rather than by the platform. */
public interface AppSwitchObserver extends Session {
}
