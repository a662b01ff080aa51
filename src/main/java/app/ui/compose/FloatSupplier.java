/*
 * Function0 that returns the float given at construction, boxed as a Float.
 */
package app.ui.compose;

import kotlin.jvm.functions.Function0;

public final class FloatSupplier implements Function0 {
   public final int kind;
   public final float $value;

   public FloatSupplier(float value, int kind) {
      this.kind = kind;
      this.$value = value;
   }

   @Override
   public final Object invoke() {
      // All three branches return $value, so kind never changes the result.
      switch (this.kind) {
         case 0:
            return this.$value;
         case 1:
            return this.$value;
         default:
            return this.$value;
      }
   }
}
