/*
 * Holds two process-wide listener slots on the binder class: an app-switch session and an IM
 * notification config. Each stays null until something assigns it.
 */
package app.registry2;

import app.roam.IntelligenceAbilityStub;
import app.state.Config;
import app.state.Session;

public final class IntelligenceAbilityBinder extends IntelligenceAbilityStub {

   /**
    * These static fields start out null. Every caller shares the same values.
    */
   public static Session appSwitchTarget;
   public static Config notificationTarget;
}
