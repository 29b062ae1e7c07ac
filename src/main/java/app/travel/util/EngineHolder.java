package app.travel.util;

import lang.Lazy;
import policy.DefaultPolicy;

public abstract class EngineHolder {

   /**
    * One Lazy, built from DefaultPolicy.engineInitializer, shared by every caller of this field.
    */
   public static final Lazy engine = new Lazy(DefaultPolicy.engineInitializer);

}
