/*
 * Defers one of two composable calls. A constructor stores the arguments and fixes kind, and
 * invoke, given a Composer and a changed int whose value is only unboxed, casts the stored objects
 * back. It then renders badge details for kind 0, or an article for any other kind. Each call
 * receives $changed with bit 0 set through ComposeFlags.updateChangedFlags, and $default
 * unchanged.
 */
package app.ui.compose;

import android.app.Activity;

import navigation.ArticleLoader;

import app.ui.binding.ViewBindings;

import com.app.tgtg.model.remote.badge.response.UserBadgeDetailsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.compose.runtime.ComposeFlags;
import androidx.compose.runtime.Composer;

public final class ScreenContentLambda implements Function2 {
   // 0 renders the badge details, 1 renders the article content.
   public final int kind;
   public final Modifier $nav;
   /**
    * UserBadgeDetailsResponse for kind 0, Activity for kind 1.
    */
   public final Object $target;
   /**
    * Function0 for kind 0, ArticleLoader for kind 1.
    */
   public final Object $extra;
   public final Function1 $onClick;
   public final Function0 $onDismiss;
   public final Function1 $onAction;
   public final int $changed;
   public final int $default;

   /**
    * Sets kind 1, so invoke renders the article and passes onClick, onDismiss and onAction in that
    * order.
    */
   public ScreenContentLambda(Modifier nav, Activity target, ArticleLoader extra, Function1 onClick, Function0 onDismiss, Function1 onAction, int changed, int defaultFlags) {
      this.kind = 1;
      this.$nav = nav;
      this.$target = target;
      this.$extra = extra;
      this.$onClick = onClick;
      this.$onDismiss = onDismiss;
      this.$onAction = onAction;
      this.$changed = changed;
      this.$default = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            UserBadgeDetailsResponse response = (UserBadgeDetailsResponse) this.$target;
            Function0 function = (Function0) this.$extra;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            // With $changed 2 this passes 3; with 3 it stays 3.
            int flag1 = ComposeFlags.updateChangedFlags(this.$changed | 1);
            // The argument order differs from the article branch: onDismiss comes before onClick,
            // and the Function0 from $extra comes last before the composer.
            ViewBindings.renderBadgeDetails(this.$nav, response, this.$onDismiss, this.$onClick, this.$onAction, function, composer, flag1, this.$default);
            return Unit.INSTANCE;
         }
         default: {
            Activity activity = (Activity) this.$target;
            ArticleLoader loader = (ArticleLoader) this.$extra;
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            int flag1 = ComposeFlags.updateChangedFlags(this.$changed | 1);
            ViewBindings.renderArticle(this.$nav, activity, loader, this.$onClick, this.$onDismiss, this.$onAction, composer, flag1, this.$default);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Sets kind 0; the typed parameters make the casts in the first branch succeed.
    */
   public ScreenContentLambda(Modifier nav, UserBadgeDetailsResponse target, Function0 onDismiss, Function1 onClick, Function1 onAction, Function0 extra, int changed, int defaultFlags) {
      this.kind = 0;
      this.$nav = nav;
      this.$target = target;
      this.$onDismiss = onDismiss;
      this.$onClick = onClick;
      this.$onAction = onAction;
      this.$extra = extra;
      this.$changed = changed;
      this.$default = defaultFlags;
   }
}
