package app.state;

import app.listener.AppStateListener;

/** The app-switch session that the IntelligenceAbility binder hands page enters and exits to. */
public interface Session extends AppStateListener {
}
