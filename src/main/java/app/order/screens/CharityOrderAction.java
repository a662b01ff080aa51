/*
 * Wraps opening an order as a Kotlin no-argument callback. invoke delegates to run and returns
 * Unit. run reads the order's id and passes it, with the stored activity and OrderType.CHARITY, to
 * OrderNavigation.openOrder. The activity, order and variant are fixed at construction, and every
 * variant value takes the same navigation path.
 */
package app.order.screens;

import android.app.Activity;

import com.app.tgtg.model.remote.order.Order;
import com.app.tgtg.model.remote.order.OrderType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import orders.OrderNavigation;

public final class CharityOrderAction implements Function0 {
   /**
    * Selects the branch in run and invoke; any value other than 0 takes the default branch, which
    * does the same work as case 0.
    */
   public final int variant;
   public final Activity activity;
   public final Order order;

   public CharityOrderAction(Activity activity, Order order, int variant) {
      this.variant = variant;
      this.activity = activity;
      this.order = order;
   }

   public final void run() {
      switch(this.variant) {
         case 0: {
            String v0 = this.order.getOrderId_reIZeYA();
            OrderType v1 = OrderType.CHARITY;
            OrderNavigation.openOrder(this.activity, v0, null, v1, null, 36);
            return;
         }
         default: {
            String v0_1 = this.order.getOrderId_reIZeYA();
            OrderType v1_1 = OrderType.CHARITY;
            OrderNavigation.openOrder(this.activity, v0_1, null, v1_1, null, 36);
            return;
         }
      }
   }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.variant) {
            case 0: {
                this.run();
                return Unit.INSTANCE;
            }
            default: {
                this.run();
                return Unit.INSTANCE;
            }
        }
    }
}
