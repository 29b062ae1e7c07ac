package travel.roam;

import kotlin.jvm.internal.Lambda;
import app.shake.callback.Transformer;

import com.oplus.travelengine.core.roamtarget.navigation.OcarTarget;

import kotlin.Unit;

/**
 * Passes an integer value on to {@link OcarTarget}.
 */
public final class OcarTargetAction extends Lambda implements Transformer {
   public final int index;
   public final OcarTarget target;


   /**
    * The argument must be a Number, which is narrowed with intValue. The result is always
    * Unit.INSTANCE.
    */
   @Override
   public final Object apply(Object any) {
    switch(this.index){
      case 0:
        internalAction(((Number)any).intValue());
        break;
      default:
        internalAction(((Number)any).intValue());
        break;
    }
      return Unit.INSTANCE;
   }

   public OcarTargetAction(OcarTarget target, int index) {
      super(1);
      this.index = index;
      this.target = target;
   }

   private void internalAction(int actionState) {
    // Every index value reaches handleRoamResult with the same arguments.
    switch(this.index){
      case 0:
        OcarTarget.handleRoamResult(this.target,actionState);
        break;
      default:
        OcarTarget.handleRoamResult(this.target,actionState);
        break;
    }
      
   }
   
}
