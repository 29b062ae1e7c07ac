/*
 * Two public two-element Double pairs, smaller value first; final fixes the array references but
 * not their elements.
 */
package app.travel.util;

public abstract class RangeConstants {

   public static final Double[] rangeOne = {
      Double.valueOf(3.86), Double.valueOf(53.55)
   };
   public static final Double[] rangeTwo = {
      Double.valueOf(73.66), Double.valueOf(135.05)
   };
}
