/*
 * Ties a roam engine manager to one serial number, and every binder gets its own manager.
 */
package app.registry2;

import app.api.binder.NotionServiceStub;
import app.roam.RoamEngineManager;

public final class NotionBinder extends NotionServiceStub {
   public final String serialNumber;
   public final RoamEngineManager params;

   public NotionBinder(String serialNumber) {
      this.serialNumber = serialNumber;
      // A new manager per binder, so the pkgName values of different binders never overwrite each
      // other.
      this.params = new RoamEngineManager();
      // pkgName is set to the serial number, so both hold the same string.
      this.params.pkgName = serialNumber;
   }

}
