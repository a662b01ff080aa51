/*
 * Packs nine composable bodies into one Function2 class, chosen by variant. The two constructor
 * objects are inputs whose types depend on the variant. invoke unboxes the changed flags and calls
 * content, which casts first and second and composes a top bar, a fragment title, a badge banner,
 * a profile page, a labelled action, styled text, a rating-questions pager, a question graph host
 * or an overall-rating control. Callbacks and state are kept across recompositions in the
 * composer's remembered slots and are recreated only when an input they capture changes or when
 * the slot is still unfilled.
 */
package app.order.screens;

import androidx.compose.ui.Modifier;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Composer;

import E0.S_2;

import F.Q0_2;

import H0.z0_2;

import J.U_2;

import P0.O_2;

import T.J2;
import T.M1_2;
import T.U2_2;

import U2.N_2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import android.app.Activity;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.ComposeView;

import appbar.AppBarContent;

import badges.BadgeAction;
import badges.BadgeFragment;

import banner.BadgeBannerKt;

import buttons.ButtonLabel;

import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment;
import com.app.tgtg.model.remote.badge.response.UserBadgeBannerDetail;
import com.app.tgtg.model.remote.order.Order;
import com.app.tgtg.model.remote.profile.response.ProfilePageResponse;
import com.google.android.gms.internal.measurement.I0_2;

import insets.ScreenPaddings;

import java.util.List;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.RememberedLambdas;

import loading.LoadingKt;

import navigation.GraphBuilder;

import o2.T_2;

import p0.X_2;

import profile.ProfileContent;
import app.profile.ProfileFragment;

import questions.OrderEffect;
import questions.PageEffect;
import questions.QuestionAction;
import questions.QuestionsLayout;

import review.RatingHost;

import shared.PagerAction;
import shared.TitleFragment;

import app.ui.AppColors;
import theme.AppTextStyles;

import topbar.TopBarKt;

import ui.MeasurerSemantics;
import ui.PageCountProvider;

import units.DpUtils;

public final class ScreenLambda implements Function2 {
   /**
    * Chooses the branch in both invoke and content. Values 0 to 7 have their own cases, and any
    * other value falls to the default overall-rating branch.
    */
   public final int variant;
   /**
    * First input, cast per variant: for example an Activity for 0, a TitleFragment for 1, a
    * Function0 for 4 and an Order for the default. A pair of the wrong type for its variant fails
    * with a ClassCastException.
    */
   public final Object first;
   /**
    * Second input, also cast per variant. For 5 it may be null, in which case a default text style
    * is built.
    */
   public final Object second;

   public ScreenLambda(int variant, Object first, Object second) {
      this.variant = variant;
      this.first = first;
      this.second = second;
   }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Each case unboxes changed to an int, forwards it to content, where the per-variant work
        // happens, and returns Unit as Function2 requires.
        switch(this.variant) {
            case 0: {
                this.content(((Composer)composer), ((Number)changed).intValue());
                return Unit.INSTANCE;
            }
            case 1: {
                this.content(((Composer)composer), ((Number)changed).intValue());
                return Unit.INSTANCE;
            }
            case 2: {
                this.content(((Composer)composer), ((Number)changed).intValue());
                return Unit.INSTANCE;
            }
            case 3: {
                this.content(((Composer)composer), ((Number)changed).intValue());
                return Unit.INSTANCE;
            }
            case 4: {
                this.content(((Composer)composer), ((Number)changed).intValue());
                return Unit.INSTANCE;
            }
            case 5: {
                this.content(((Composer)composer), ((Number)changed).intValue());
                return Unit.INSTANCE;
            }
            case 6: {
                this.content(((Composer)composer), ((Number)changed).intValue());
                return Unit.INSTANCE;
            }
            case 7: {
                this.content(((Composer)composer), ((Number)changed).intValue());
                return Unit.INSTANCE;
            }
            default: {
                this.content(((Composer)composer), ((Number)changed).intValue());
                return Unit.INSTANCE;
            }
        }
    }

   // Composable body chosen by variant; each branch skips when nothing changed
   public final void content(Composer composer, int changed) {
      // Only variant 6 reads this, as the first link of its layout modifier chain.
      i0.n_2 modifier = i0.n_2.a;
      // Each remember block below compares its slot against this value; on a match it creates a
      // new object and stores it with updateRememberedValue.
      xa.e_2 empty = W.m_2.a;
      int variant = this.variant;
      Object second = this.second;
      Object first = this.first;
      switch(variant) {
         case 0: {
            if((changed & 3) == 2) {
               Composer composerImpl = (Composer)composer;
               if(composerImpl.getSkipping()) {
                  composerImpl.skipToGroupEnd();
                  return;
               }
            }

            String title = k8.g_2.q0(2132017404, composer);
            Composer composerImpl = (Composer)composer;
            // The replace group brackets the remembered back action so that its slot position
            // stays stable across recompositions.
            composerImpl.startReplaceGroup(1524387292);
            Activity activity = (Activity)first;
            boolean changedActivity = composerImpl.changedInstance(activity);
            Object action = composerImpl.rememberedValue();
            // The ActivityAction is rebuilt only on first composition or when a different Activity
            // instance arrives, so otherwise TopBar receives the same callback object.
            if(changedActivity || action == empty) {
               action = new ActivityAction(activity, 4);
               composerImpl.updateRememberedValue(action);
            }

            Function0 onClick = (Function0)action;
            composerImpl.endReplaceGroup();
            // second must be a U2_2; it goes to TopBar along with the title and the remembered
            // callback.
            TopBarKt.TopBar(title, 0L, 0L, onClick, null, null, ((U2_2)second), composerImpl, 0, 54);
            return;
         }
         case 1: {
            if((changed & 3) == 2) {
               Composer composerImpl = (Composer)composer;
               if(composerImpl.getSkipping()) {
                  composerImpl.skipToGroupEnd();
                  return;
               }
            }

            TitleFragment fragment = (TitleFragment)first;
            String text = (String)second;
            int stability = TitleFragment.stability;
            // Drawing is delegated entirely to the fragment's Title composable, with second as its
            // text.
            fragment.Title(0, composer, text);
            return;
         }
         case 2: {
            if((changed & 3) == 2) {
               Composer composerImpl = (Composer)composer;
               if(composerImpl.getSkipping()) {
                  composerImpl.skipToGroupEnd();
                  return;
               }
            }

            BadgeFragment fragment = (BadgeFragment)first;
            int stability = BadgeFragment.stability;
            // The banner is composed only while the view model's bannerVisible value, read through
            // Zc.F_2.p, is true; when it is false this branch composes nothing.
            if((Boolean)Zc.F_2.p(fragment.getViewModel().bannerVisible, composer).getValue()) {
               UserBadgeBannerDetail detail = (UserBadgeBannerDetail)second;
               Composer composerImpl = (Composer)composer;
               composerImpl.startReplaceGroup(-102206716);
               boolean changedFragment = composerImpl.changedInstance(fragment);
               Object action = composerImpl.rememberedValue();
               // BadgeAction is recreated only for an unfilled slot or a new fragment instance.
               if(changedFragment || action == empty) {
                  action = new BadgeAction(fragment, 6);
                  composerImpl.updateRememberedValue(action);
               }

               Function0 onClick = (Function0)action;
               composerImpl.endReplaceGroup();
               BadgeBannerKt.BadgeBanner(null, detail, onClick, composerImpl, 0, 1);
            }

            return;
         }
         case 3: {
            b1.e_2 bottomDp = null;
            if((changed & 3) == 2) {
               Composer composerImpl = (Composer)composer;
               if(composerImpl.getSkipping()) {
                  composerImpl.skipToGroupEnd();
                  return;
               }
            }

            Composer composerImpl = (Composer)composer;
            composerImpl.startReplaceGroup(415495688);
            // The int state from Zc.F_2.C is created on first composition only. No input is
            // compared, so it is never recreated afterwards.
            Object remembered = composerImpl.rememberedValue();
            if(remembered == empty) {
               remembered = Zc.F_2.C(2131166109);
               composerImpl.updateRememberedValue(remembered);
            }

            MutableIntState intState = (MutableIntState)remembered;
            composerImpl.endReplaceGroup();
            ProfileFragment fragment = (ProfileFragment)first;
            int stability = ProfileFragment.stability;
            // Page, paddings, loading and contentState all come from the view model through
            // Zc.F_2.p. Page and paddings are read here, loading is read only at the end, and
            // contentState is handed to ProfileContent.
            ProfilePageResponse page = (ProfilePageResponse)Zc.F_2.p(fragment.getViewModel().profilePage, composerImpl).getValue();
            ScreenPaddings paddings = (ScreenPaddings)Zc.F_2.p(fragment.getViewModel().paddings, composerImpl).getValue();
            State loading = Zc.F_2.p(fragment.getViewModel().loading, composerImpl);
            MutableState contentState = Zc.F_2.p(fragment.getViewModel().contentState, composerImpl);
            FillElement fillMaxSize = androidx.compose.foundation.layout.e_2.c;
            float horizontal = 0;
            Integer top;
            // Paddings may be absent; a null paddings object, like a null top, leads to the
            // dimension fallback below.
            if(paddings != null) {
               top = paddings.top;
            }
            else {
               top = null;
            }

            // Each conditional dp conversion sits in its own replace group, so composable calls
            // that happen only sometimes do not shift later slots.
            composerImpl.startReplaceGroup(415514711);
            b1.e_2 topDp;
            if(top == null) {
               topDp = null;
            }
            else {
               float topValue = DpUtils.intToDp(top, composerImpl);
               topDp = new b1.e_2(topValue);
            }

            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(415514415);
            // With no top value, a dimension resource in pixels is converted to dp. For example,
            // null paddings gives a null topDp and takes this path; a present top uses topDp.a
            // instead.
            float topPadding = topDp == null ? DpUtils.pxToDp(((ComposeView)second).getResources().getDimension(2131166142), composerImpl) : topDp.a;
            composerImpl.endReplaceGroup();
            Integer bottom;
            if(paddings != null) {
               bottom = paddings.bottom;
            }
            else {
               bottom = null;
            }

            composerImpl.startReplaceGroup(415522775);
            // Same rule for the bottom edge: an int value from paddings wins, otherwise the
            // resource dimension converted by pxToDp is used.
            if(bottom != null) {
               float bottomValue = DpUtils.intToDp(bottom, composerImpl);
               bottomDp = new b1.e_2(bottomValue);
            }

            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(415522391);
            float bottomPadding = bottomDp == null ? DpUtils.pxToDp(((ComposeView)second).getResources().getDimension(2131165287), composerImpl) : bottomDp.a;
            composerImpl.endReplaceGroup();
            // M1_2.a gets a full-size modifier padded by the chosen top and bottom values with
            // zero horizontal padding. It also gets AppBarContent as one slot and ProfileContent,
            // which shares the remembered int state and contentState, as another.
            M1_2.a(androidx.compose.foundation.layout.a_2.s(fillMaxSize, horizontal, topPadding, horizontal, bottomPadding), e0.c_2.c(-90489592, new AppBarContent(fragment, 10), composerImpl), null, null, null, 0, 0L, 0L, null, e0.c_2.c(876479571, new ProfileContent(fragment, page, intState, contentState), composerImpl), composerImpl, 805306416, 508);
            // Composed after the main content, and only while loading holds true.
            if((Boolean)loading.getValue()) {
               LoadingKt.LoadingOverlay(composerImpl, 0);
            }

            return;
         }
         case 4: {
            if((changed & 3) == 2) {
               Composer composerImpl = (Composer)composer;
               if(composerImpl.getSkipping()) {
                  composerImpl.skipToGroupEnd();
                  return;
               }
            }

            Composer composerImpl = (Composer)composer;
            composerImpl.startReplaceGroup(-638181226);
            Function0 onClick = (Function0)first;
            // onClick is wrapped through RememberedLambdas.remember when it differs from the last
            // composition or the slot is unfilled; otherwise the remembered wrapper is reused.
            boolean changedOnClick = composerImpl.changed(onClick);
            Object remembered = composerImpl.rememberedValue();
            Function0 action = (Function0)(changedOnClick || remembered == empty ? RememberedLambdas.remember(19, onClick, composerImpl) : remembered);
            composerImpl.endReplaceGroup();
            // second is the label text, drawn by ButtonLabel inside the composable slot passed to
            // V2.K_2.J.
            V2.K_2.J(action, null, false, null, null, null, null, null, null, e0.c_2.c(-2101274479, new ButtonLabel(((String)second), 0), composerImpl), composerImpl, 805306368, 510);
            return;
         }
         case 5: {
            if((changed & 3) == 2) {
               Composer composerImpl = (Composer)composer;
               if(composerImpl.getSkipping()) {
                  composerImpl.skipToGroupEnd();
                  return;
               }
            }

            String text = (String)first;
            a1.k_2 textAlign = new a1.k_2(6);
            O_2 style = (O_2)second;
            // A null style from second falls back to one built by O_2.a from AppTextStyles.body
            // and AppColors.getText().
            if(style == null) {
               O_2 body = AppTextStyles.body;
               style = O_2.a(0, 16777214, AppColors.getText(), 0L, 0L, 0L, null, body, null, null, null, null);
            }

            // first is the text. style is non-null here because of the fallback above.
            J2.b(text, null, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65022);
            return;
         }
         case 6: {
            if((changed & 3) == 2) {
               Composer composerImpl = (Composer)composer;
               if(composerImpl.getSkipping()) {
                  composerImpl.skipToGroupEnd();
                  return;
               }
            }

            RatingQuestionsFragment fragment = (RatingQuestionsFragment)first;
            int stability = RatingQuestionsFragment.stability;
            // The size of the questions list, read through Zc.F_2.p, sets the page count and is
            // also passed to QuestionsLayout.
            int size = ((List)Zc.F_2.p(fragment.getViewModel().questions, composer).getValue()).size();
            Composer composerImpl = (Composer)composer;
            composerImpl.startReplaceGroup(-1742885033);
            boolean changedSize = composerImpl.changed(size);
            Object remembered = composerImpl.rememberedValue();
            // PageCountProvider captures size, so it is rebuilt whenever the count changes. For
            // example, going from 3 to 4 questions replaces the provider passed to U_2.b.
            if(changedSize || remembered == empty) {
               remembered = new PageCountProvider(size, 1);
               composerImpl.updateRememberedValue(remembered);
            }

            Function0 pageCount = (Function0)remembered;
            composerImpl.endReplaceGroup();
            // pagerState comes from U_2.b with 0 and the page-count provider. Its t field is read
            // below as the current page.
            J.e_2 pagerState = U_2.b(0, pageCount, composerImpl, 3);
            Object scopeHolder = composerImpl.rememberedValue();
            // The scope lives in a remembered W.D_2 holder that is created when the slot is
            // unfilled and reused after. QuestionAction and PagerAction both capture it.
            CoroutineScope scope = ((W.D_2)(scopeHolder == empty ? I0_2.g(W.U_2.r(kotlin.coroutines.j_2.a, composerImpl), composerImpl) : scopeHolder)).a;
            composerImpl.startReplaceGroup(-1742881300);
            Object firstFlag = composerImpl.rememberedValue();
            // Two boolean states start false and are created once. QuestionAction and
            // QuestionsLayout share both, so a write through one is visible to the other.
            if(firstFlag == empty) {
               firstFlag = Zc.F_2.E(Boolean.FALSE);
               composerImpl.updateRememberedValue(firstFlag);
            }

            MutableState booleanState = (MutableState)firstFlag;
            Object secondFlag = W.a_2.j(composerImpl, false, -1742878740);
            if(secondFlag == empty) {
               secondFlag = Zc.F_2.E(Boolean.FALSE);
               composerImpl.updateRememberedValue(secondFlag);
            }

            MutableState secondBooleanState = (MutableState)secondFlag;
            Object requester = W.a_2.j(composerImpl, false, -1742876281);
            // The focus requester is created once and passed to both PageEffect and
            // QuestionsLayout.
            if(requester == empty) {
               requester = new n0.s_2();
               composerImpl.updateRememberedValue(requester);
            }

            n0.s_2 focusRequester = (n0.s_2)requester;
            composerImpl.endReplaceGroup();
            n0.j_2 focusManager = (n0.j_2)composerImpl.consume(z0_2.g);
            composerImpl.startReplaceGroup(-664428688);
            WeakHashMap viewMap = Q0_2.v;
            Q0_2 windowInsets = F.F_2.c(composerImpl);
            b1.b_2 density = (b1.b_2)composerImpl.consume(z0_2.f);
            // Boolean state that is true while the inset value read from windowInsets is above 0
            // (a value of 0 gives false); it is re-evaluated on each composition.
            MutableState imeVisible = Zc.F_2.I(windowInsets.c.e().d > 0, composerImpl);
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-1742869230);
            // The non-short-circuit | makes every changed and changedInstance call run, because
            // each call also records its argument in the composer. With ||, a true first check
            // would leave the rest unrecorded.
            boolean changedQuestionInputs = composerImpl.changedInstance(focusManager) | composerImpl.changedInstance(scope) | composerImpl.changedInstance(fragment) | composerImpl.changed(pagerState);
            Object questionHolder = composerImpl.rememberedValue();
            if(changedQuestionInputs || questionHolder == empty) {
               // QuestionAction is rebuilt when the focus manager, scope, fragment or pager state
               // changes. The two boolean states are stable remembered objects, so they are
               // captured but not compared.
               QuestionAction action = new QuestionAction(focusManager, scope, fragment, pagerState, booleanState, secondBooleanState);
               composerImpl.updateRememberedValue(action);
               questionHolder = action;
            }

            Function0 questionAction = (Function0)questionHolder;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-1742849274);
            boolean changedPagerInputs = composerImpl.changedInstance(focusManager) | composerImpl.changedInstance(scope) | composerImpl.changedInstance(fragment) | composerImpl.changed(pagerState);
            Object pagerHolder = composerImpl.rememberedValue();
            if(changedPagerInputs || pagerHolder == empty) {
               // PagerAction depends on the same four inputs as QuestionAction but does not take
               // the boolean states.
               PagerAction action = new PagerAction(5, focusManager, scope, fragment, pagerState);
               composerImpl.updateRememberedValue(action);
               pagerHolder = action;
            }

            Function0 pagerAction = (Function0)pagerHolder;
            composerImpl.endReplaceGroup();
            Order order = (Order)second;
            composerImpl.startReplaceGroup(-1742841971);
            boolean changedOrderInputs = composerImpl.changedInstance(fragment) | composerImpl.changed(pagerState);
            Object orderHolder = composerImpl.rememberedValue();
            if(changedOrderInputs || orderHolder == empty) {
               orderHolder = new OrderEffect(fragment, pagerState, null);
               composerImpl.updateRememberedValue(orderHolder);
            }

            Function2 orderEffect = (Function2)orderHolder;
            composerImpl.endReplaceGroup();
            // order and the remembered OrderEffect are passed to W.U_2.g. The same call shape is
            // used below with the current page and PageEffect.
            W.U_2.g(order, orderEffect, composerImpl);
            // The current page is read from pagerState.t and given to W.U_2.g together with
            // PageEffect, which also holds the focus requester.
            Integer currentPage = ((Number)pagerState.t.getValue()).intValue();
            composerImpl.startReplaceGroup(-1742834772);
            boolean changedPageInputs = composerImpl.changedInstance(fragment) | composerImpl.changed(pagerState);
            Object pageHolder = composerImpl.rememberedValue();
            if(changedPageInputs || pageHolder == empty) {
               pageHolder = new PageEffect(fragment, pagerState, focusRequester, null);
               composerImpl.updateRememberedValue(pageHolder);
            }

            Function2 pageEffect = (Function2)pageHolder;
            composerImpl.endReplaceGroup();
            W.U_2.g(currentPage, pageEffect, composerImpl);
            // Built in order from the base modifier, starting with the background colour from
            // AppColors; the order matters because each modifier wraps the previous one.
            Modifier layoutModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.e_2.b(androidx.compose.foundation.a_2.e(modifier, AppColors.getBackground(), X_2.a).c(androidx.compose.foundation.layout.e_2.a), 1.0F));
            // The measurer, layout scope and false flag below are each created once inside their
            // own replaceable group. Ia.b_2.C then combines them into a measure policy and a
            // helpers-changed callback.
            composerImpl.startReplaceableGroup(-270267587);
            composerImpl.startReplaceableGroup(-3687241);
            Object measurerHolder = composerImpl.rememberedValue();
            if(measurerHolder == empty) {
               measurerHolder = new app.layout.C_2();
               composerImpl.updateRememberedValue(measurerHolder);
            }

            composerImpl.endReplaceGroup();
            app.layout.C_2 measurer = (app.layout.C_2)measurerHolder;
            composerImpl.startReplaceableGroup(-3687241);
            Object scopeHolderLayout = composerImpl.rememberedValue();
            if(scopeHolderLayout == empty) {
               scopeHolderLayout = new h1.t_2();
               composerImpl.updateRememberedValue(scopeHolderLayout);
            }

            composerImpl.endReplaceGroup();
            h1.t_2 layoutScope = (h1.t_2)scopeHolderLayout;
            composerImpl.startReplaceableGroup(-3687241);
            Object layoutFlag = composerImpl.rememberedValue();
            if(layoutFlag == empty) {
               layoutFlag = Zc.F_2.E(Boolean.FALSE);
               composerImpl.updateRememberedValue(layoutFlag);
            }

            composerImpl.endReplaceGroup();
            Pair pair = Ia.b_2.C(layoutScope, ((MutableState)layoutFlag), measurer, composerImpl);
            S_2 measurePolicy = (S_2)pair.getFirst();
            Function0 onHelpersChanged = (Function0)pair.getSecond();
            // The layout receives the semantics-wrapped modifier, QuestionsLayout as content
            // carrying every piece of state gathered above, and the measure policy from the pair.
            // onHelpersChanged goes into QuestionsLayout.
            androidx.compose.ui.layout.a_2.a(N0.l_2.a(layoutModifier, false, new MeasurerSemantics(measurer, 1)), e0.c_2.b(composerImpl, new QuestionsLayout(layoutScope, onHelpersChanged, order, fragment, pagerState, pagerAction, size, questionAction, imeVisible, secondBooleanState, booleanState, focusRequester)), measurePolicy, composerImpl, 48, 0);
            // Closes the outer replaceable group opened before the measurer block.
            composerImpl.endReplaceGroup();
            return;
         }
         case 7: {
            if((changed & 3) == 2) {
               Composer composerImpl = (Composer)composer;
               if(composerImpl.getSkipping()) {
                  composerImpl.skipToGroupEnd();
                  return;
               }
            }

            T_2 navController = (T_2)first;
            Composer composerImpl = (Composer)composer;
            composerImpl.startReplaceGroup(-2042854681);
            boolean changedController = composerImpl.changedInstance(navController);
            Function0 onFinish = (Function0)second;
            // | is used so both checks run and record their arguments. GraphBuilder is rebuilt if
            // either the controller or onFinish differs.
            boolean changedAny = changedController | composerImpl.changed(onFinish);
            Object builder = composerImpl.rememberedValue();
            if(changedAny || builder == empty) {
               builder = new GraphBuilder(4, navController, onFinish);
               composerImpl.updateRememberedValue(builder);
            }

            Function1 graph = (Function1)builder;
            composerImpl.endReplaceGroup();
            // N_2.y gets the controller, the "Question" string and the remembered GraphBuilder.
            N_2.y(navController, "Question", null, null, null, null, null, null, null, null, graph, composerImpl, 48, 0, 1020);
            return;
         }
         default: {
            if((changed & 3) == 2) {
               Composer composerImpl = (Composer)composer;
               if(composerImpl.getSkipping()) {
                  composerImpl.skipToGroupEnd();
                  return;
               }
            }

            Composer composerImpl = (Composer)composer;
            composerImpl.startReplaceGroup(1675232646);
            Order order = (Order)first;
            Object remembered = composerImpl.rememberedValue();
            // The rating state is seeded once from the order's overall rating, with null mapped to
            // 0. For example, null starts at 0 and 4 starts at 4. Later orders do not reseed it,
            // because no input is compared.
            if(remembered == empty) {
               Integer overallRating = order.getOverallRating();
               remembered = Zc.F_2.E(overallRating != null ? overallRating.intValue() : 0);
               composerImpl.updateRememberedValue(remembered);
            }

            State ratingState = (MutableState)remembered;
            composerImpl.endReplaceGroup();
            int rating = ((Number)ratingState.getValue()).intValue();
            composerImpl.startReplaceGroup(1675237524);
            boolean changedOrder = composerImpl.changedInstance(order);
            RatingHost host = (RatingHost)second;
            // The callback captures order, the rating state and host. It is rebuilt when order or
            // host changes, while the state object itself stays the same.
            boolean changedAny = changedOrder | composerImpl.changedInstance(host);
            Object callback = composerImpl.rememberedValue();
            if(changedAny || callback == empty) {
               callback = new atd.am.a_2(8, order, ratingState, host);
               composerImpl.updateRememberedValue(callback);
            }

            Function1 onRatingChanged = (Function1)callback;
            composerImpl.endReplaceGroup();
            // rating is re-read from the state on each composition and passed with onRatingChanged
            // to V2.K_2.B.
            V2.K_2.B(null, rating, 0L, 0L, onRatingChanged, composerImpl, 0, 13);
            return;
         }
      }
   }
}
