package app.compose.screens;

import injection.LambdaFactory;

import refresh.RefreshItemCoroutine;

import base.ActivityHolder;

import main.MainInjector;

import manufacturers.ManufacturerItemDetailsInjector;

import config.Flags;

import app.common.ImpressionHelper;
import logging.Logger;

import charity.DescriptionLayoutListener;
import flow.ComposeUtils;
import itemview.SearchInputHost;

import di.ActivityComponentImpl;
import di.SingletonComponentImpl;

import storeview.InjectingContextListener;
import storeview.StoreViewInjector;
import legacy.CharityDocumentsInjector;
import deeplink.DeepLinkInjector;
import donations.DonationInjector;
import flashsalesfavorites.SeltaRiaFavoritesInjector;
import flashsalesitem.SeltaRiaItemInjector;
import flashsaleslist.SeltaRiaListInjector;
import helpdesk.HelpCenterInjector;
import locationpicker.LocationPickerInjector;
import login.LoginInjector;
import email.EmailAccessInjector;
import email.EmailCodeAccessInjector;
import onboarding.OnboardingInjector;
import optin.OptInInjector;
import terms.TermsAccessInjector;
import about.ManufacturerAboutInjector;
import manufacture.ManufacturerOrderInjector;
import postpurchase.PostPurchaseInjector;
import browsebuckets.BrowseBucketInjector;
import contactus.ContactUsInjector;
import autorefund.AutoRefundInjector;
import settings.SettingsInjector;
import profile.AccountDetailsInjector;
import edit.EditDataInjector;

import com.app.tgtg.activities.badges.BadgesActivity;
import com.app.tgtg.activities.charity.legacy.CharityDocumentsActivity;
import com.app.tgtg.activities.deeplink.DeepLinkActivity;
import com.app.tgtg.activities.donations.DonationActivity;
import com.app.tgtg.activities.flashsales.favorites.SeltaRiaFavoritesListActivity;
import com.app.tgtg.activities.flashsales.item.SeltaRiaItemActivity;
import com.app.tgtg.activities.flashsales.list.FlashSalesListActivity;
import com.app.tgtg.activities.helpdesk.HelpCenterActivity;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.locationpicker.LocationPickerActivity;
import com.app.tgtg.activities.login.LoginActivity;
import com.app.tgtg.activities.login.email.EmailAccessActivity;
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity;
import com.app.tgtg.activities.login.onboarding.OnboardingActivity;
import com.app.tgtg.activities.login.optin.OptInActivity;
import com.app.tgtg.activities.login.terms.TermsAccessActivity;
import com.app.tgtg.activities.main.MainActivity;
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity;
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity;
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity;
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity;
import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity;
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity;
import com.app.tgtg.activities.storeview.StoreViewActivity;
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity;
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity;
import com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundActivity;
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity;
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.AccountDetailsActivity;
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity;

/**
 * The id passed by each subclass drives both listener registration and the field assignments in
 * inject(). It must match the subclass that inject() casts to for that id, or the first inject()
 * throws ClassCastException.
 */
public abstract class BaseInjectableActivity
  extends ActivityHolder
{
  /**
   * Fixed at construction. Only 0 to 29 have dedicated handling; any other value falls into the
   * default branches of both switches.
   */
  public final int injectorId;
  /**
   * Starts false and is only ever set to true in the shown code. It is what makes a repeat
   * inject() return without touching any field.
   */
  public boolean injected;
  
  // Registers the injection hook that matches the concrete activity type
  public BaseInjectableActivity(int paramInt)
  {
    this.injectorId = paramInt;
    this.injected = false;
    // Ids 1 to 22 register through LambdaFactory and ids 23 to 29 through a context-available
    // listener. Id 0 and any unknown id take the default.
    switch (paramInt)
    {
    // The second argument does not track the id by a fixed offset (1→4, 10→14, 11→16, 16→21,
    // 17→23), so each case has to be kept in step by hand.
    case 1: 
      LambdaFactory.addInjectionListener(this, 4);
      return;
    case 2: 
      LambdaFactory.addInjectionListener(this, 5);
      return;
    case 3: 
      LambdaFactory.addInjectionListener(this, 7);
      return;
    case 4: 
      LambdaFactory.addInjectionListener(this, 8);
      return;
    case 5: 
      LambdaFactory.addInjectionListener(this, 9);
      return;
    case 6: 
      LambdaFactory.addInjectionListener(this, 10);
      return;
    case 7: 
      LambdaFactory.addInjectionListener(this, 11);
      return;
    case 8: 
      LambdaFactory.addInjectionListener(this, 12);
      return;
    case 9: 
      LambdaFactory.addInjectionListener(this, 13);
      return;
    case 10: 
      LambdaFactory.addInjectionListener(this, 14);
      return;
    case 11: 
      LambdaFactory.addInjectionListener(this, 16);
      return;
    case 12: 
      LambdaFactory.addInjectionListener(this, 17);
      return;
    case 13: 
      LambdaFactory.addInjectionListener(this, 18);
      return;
    case 14: 
      LambdaFactory.addInjectionListener(this, 19);
      return;
    case 15: 
      LambdaFactory.addInjectionListener(this, 20);
      return;
    case 16: 
      LambdaFactory.addInjectionListener(this, 21);
      return;
    case 17: 
      LambdaFactory.addInjectionListener(this, 23);
      return;
    case 18: 
      LambdaFactory.addInjectionListener(this, 24);
      return;
    case 19: 
      LambdaFactory.addInjectionListener(this, 25);
      return;
    case 20: 
      LambdaFactory.addInjectionListener(this, 26);
      return;
    case 21: 
      LambdaFactory.addInjectionListener(this, 27);
      return;
    case 22: 
      LambdaFactory.addInjectionListener(this, 28);
      return;
    case 23: 
      // The codes passed here are 0, then 3 to 8. Id 29 registers here even though inject()
      // handles it in its default branch.
      addOnContextAvailableListener(new InjectingContextListener(this, 0));
      return;
    case 24: 
      addOnContextAvailableListener(new InjectingContextListener(this, 3));
      return;
    case 25: 
      addOnContextAvailableListener(new InjectingContextListener(this, 4));
      return;
    case 26: 
      addOnContextAvailableListener(new InjectingContextListener(this, 5));
      return;
    case 27: 
      addOnContextAvailableListener(new InjectingContextListener(this, 6));
      return;
    case 28: 
      addOnContextAvailableListener(new InjectingContextListener(this, 7));
      return;
    case 29: 
      addOnContextAvailableListener(new InjectingContextListener(this, 8));
      return;
    // Reached by id 0 (BadgesActivity) and by any id below 0 or above 29. All of them register
    // with 2.
    default: 
      LambdaFactory.addInjectionListener(this, 2);
      return;
    }
  }
  
  // Injects the dependencies of the concrete activity selected by injectorId, only once
  @Override
  public final void inject()
  {
    // Each case casts this to one concrete activity, so the order of cases must mirror the
    // constructor's id assignment. The default branch handles id 29 and every unmatched id as
    // EditDataActivity.
    switch (this.injectorId)
    {
    // Unlike the constructor, id 0 has its own case here, while the constructor sends it through
    // its default.
    case 0: 
      if (!this.injected)
      {
        // Set before any provider is read. A re-entrant call during a get() returns at once. If a
        // get() throws, the flag stays true and later calls do not retry.
        this.injected = true;
        // component() must return an ActivityComponentImpl that also implements this injector
        // type. The second cast is what reaches singletonComponent.
        BadgesInjector injector = (BadgesInjector)component();
        ((BadgesActivity)this).refreshItemCoroutine = ((RefreshItemCoroutine)((ActivityComponentImpl)injector).singletonComponent.refreshItemCoroutineProvider.get());
      }
      // Falls straight out once injected is true, so repeat calls are no-ops.
      return;
    case 1: 
      if (!this.injected)
      {
        this.injected = true;
        CharityDocumentsInjector injector = (CharityDocumentsInjector)component();
        ((CharityDocumentsActivity)this).refreshItemCoroutine = ((RefreshItemCoroutine)((ActivityComponentImpl)injector).singletonComponent.refreshItemCoroutineProvider.get());
      }
      return;
    case 2: 
      if (!this.injected)
      {
        this.injected = true;
        DeepLinkInjector injector = (DeepLinkInjector)component();
        ((DeepLinkActivity)this).refreshItemCoroutine = ((RefreshItemCoroutine)((ActivityComponentImpl)injector).singletonComponent.refreshItemCoroutineProvider.get());
      }
      return;
    case 3: 
      if (!this.injected)
      {
        this.injected = true;
        DonationInjector injector = (DonationInjector)component();
        ((DonationActivity)this).refreshItemCoroutine = ((RefreshItemCoroutine)((ActivityComponentImpl)injector).singletonComponent.refreshItemCoroutineProvider.get());
      }
      return;
    case 4: 
      if (!this.injected)
      {
        this.injected = true;
        SeltaRiaFavoritesInjector injector = (SeltaRiaFavoritesInjector)component();
        ((SeltaRiaFavoritesListActivity)this).refreshItemCoroutine = ((RefreshItemCoroutine)((ActivityComponentImpl)injector).singletonComponent.refreshItemCoroutineProvider.get());
      }
      return;
    case 5: 
      if (!this.injected)
      {
        this.injected = true;
        SeltaRiaItemInjector injector = (SeltaRiaItemInjector)component();
        ((SeltaRiaItemActivity)this).refreshItemCoroutine = ((RefreshItemCoroutine)((ActivityComponentImpl)injector).singletonComponent.refreshItemCoroutineProvider.get());
      }
      return;
    case 6: 
      if (!this.injected)
      {
        this.injected = true;
        // Every case follows the same pattern: a cast to the injector interface, then to
        // ActivityComponentImpl.
        SeltaRiaListInjector injector = (SeltaRiaListInjector)component();
        FlashSalesListActivity activity = (FlashSalesListActivity)this;
        // Held in a local so every field in this branch is read from the same singleton component.
        SingletonComponentImpl singletonComponent = ((ActivityComponentImpl)injector).singletonComponent;
        // refreshItemCoroutine is assigned in every branch, always from the singleton component.
        activity.refreshItemCoroutine = ((RefreshItemCoroutine)singletonComponent.refreshItemCoroutineProvider.get());
        activity.impressionHelper = ((ImpressionHelper)singletonComponent.impressionHelperProvider.get());
        singletonComponent.eventTrackingManagerProvider.get();
      }
      return;
    case 7: 
      if (!this.injected)
      {
        this.injected = true;
        HelpCenterInjector injector = (HelpCenterInjector)component();
        ((HelpCenterActivity)this).refreshItemCoroutine = ((RefreshItemCoroutine)((ActivityComponentImpl)injector).singletonComponent.refreshItemCoroutineProvider.get());
      }
      return;
    case 8: 
      if (!this.injected)
      {
        this.injected = true;
        // The injector type for this activity is SearchInputHost, not a dedicated injector
        // interface.
        SearchInputHost injector = (SearchInputHost)component();
        ItemViewActivity activity = (ItemViewActivity)this;
        // Kept separately because checkoutHost() and helpDeskConstant() are called on the activity
        // component itself, not on singletonComponent.
        ActivityComponentImpl activityComponent = (ActivityComponentImpl)injector;
        SingletonComponentImpl singletonComponent = activityComponent.singletonComponent;
        activity.refreshItemCoroutine = ((RefreshItemCoroutine)singletonComponent.refreshItemCoroutineProvider.get());
        activity.impressionHelper = ((ImpressionHelper)singletonComponent.impressionHelperProvider.get());
        // Assigned after the singleton-provided fields. Every branch that sets checkoutHost gets
        // it from activityComponent.checkoutHost().
        activity.checkoutHost = activityComponent.checkoutHost();
        singletonComponent.eventTrackingManagerProvider.get();
        activity.helpDeskConstant = activityComponent.helpDeskConstant();
      }
      return;
    case 9: 
      if (!this.injected)
      {
        this.injected = true;
        LocationPickerInjector injector = (LocationPickerInjector)component();
        ((LocationPickerActivity)this).refreshItemCoroutine = ((RefreshItemCoroutine)((ActivityComponentImpl)injector).singletonComponent.refreshItemCoroutineProvider.get());
      }
      return;
    case 10: 
      if (!this.injected)
      {
        this.injected = true;
        LoginInjector injector = (LoginInjector)component();
        ((LoginActivity)this).refreshItemCoroutine = ((RefreshItemCoroutine)((ActivityComponentImpl)injector).singletonComponent.refreshItemCoroutineProvider.get());
      }
      return;
    case 11: 
      if (!this.injected)
      {
        this.injected = true;
        EmailAccessInjector injector = (EmailAccessInjector)component();
        ((EmailAccessActivity)this).refreshItemCoroutine = ((RefreshItemCoroutine)((ActivityComponentImpl)injector).singletonComponent.refreshItemCoroutineProvider.get());
      }
      return;
    case 12: 
      if (!this.injected)
      {
        this.injected = true;
        EmailCodeAccessInjector injector = (EmailCodeAccessInjector)component();
        ((EmailCodeAccessActivity)this).refreshItemCoroutine = ((RefreshItemCoroutine)((ActivityComponentImpl)injector).singletonComponent.refreshItemCoroutineProvider.get());
      }
      return;
    case 13: 
      if (!this.injected)
      {
        this.injected = true;
        OnboardingInjector injector = (OnboardingInjector)component();
        ((OnboardingActivity)this).refreshItemCoroutine = ((RefreshItemCoroutine)((ActivityComponentImpl)injector).singletonComponent.refreshItemCoroutineProvider.get());
      }
      return;
    case 14: 
      if (!this.injected)
      {
        this.injected = true;
        OptInInjector injector = (OptInInjector)component();
        ((OptInActivity)this).refreshItemCoroutine = ((RefreshItemCoroutine)((ActivityComponentImpl)injector).singletonComponent.refreshItemCoroutineProvider.get());
      }
      return;
    case 15: 
      if (!this.injected)
      {
        this.injected = true;
        TermsAccessInjector injector = (TermsAccessInjector)component();
        ((TermsAccessActivity)this).refreshItemCoroutine = ((RefreshItemCoroutine)((ActivityComponentImpl)injector).singletonComponent.refreshItemCoroutineProvider.get());
      }
      return;
    case 16: 
      if (!this.injected)
      {
        this.injected = true;
        MainInjector injector = (MainInjector)component();
        // MainActivity is the only branch that also receives a Logger from loggerProvider.
        MainActivity activity = (MainActivity)this;
        SingletonComponentImpl singletonComponent = ((ActivityComponentImpl)injector).singletonComponent;
        activity.refreshItemCoroutine = ((RefreshItemCoroutine)singletonComponent.refreshItemCoroutineProvider.get());
        activity.logger = ((Logger)singletonComponent.loggerProvider.get());
      }
      return;
    case 17: 
      if (!this.injected)
      {
        this.injected = true;
        ManufacturerItemDetailsInjector injector = (ManufacturerItemDetailsInjector)component();
        ManufacturerItemDetailsActivity activity = (ManufacturerItemDetailsActivity)this;
        // Only refreshItemCoroutine comes from the singleton. checkoutHost comes from the activity
        // component.
        ActivityComponentImpl activityComponent = (ActivityComponentImpl)injector;
        activity.refreshItemCoroutine = ((RefreshItemCoroutine)activityComponent.singletonComponent.refreshItemCoroutineProvider.get());
        activity.checkoutHost = activityComponent.checkoutHost();
      }
      return;
    case 18: 
      if (!this.injected)
      {
        this.injected = true;
        ManufacturerAboutInjector injector = (ManufacturerAboutInjector)component();
        // Typed as ActivityHolder because only the inherited refreshItemCoroutine is assigned. The
        // cast still fails if this is not a ManufacturerAboutActivity.
        ActivityHolder activity = (ManufacturerAboutActivity)this;
        SingletonComponentImpl singletonComponent = ((ActivityComponentImpl)injector).singletonComponent;
        activity.refreshItemCoroutine = ((RefreshItemCoroutine)singletonComponent.refreshItemCoroutineProvider.get());
        singletonComponent.eventTrackingManagerProvider.get();
      }
      return;
    case 19: 
      if (!this.injected)
      {
        this.injected = true;
        // The injector type here is DescriptionLayoutListener. The cast to ActivityComponentImpl
        // follows as in the other branches.
        DescriptionLayoutListener injector = (DescriptionLayoutListener)component();
        CharityOrderActivity activity = (CharityOrderActivity)this;
        ActivityComponentImpl activityComponent = (ActivityComponentImpl)injector;
        SingletonComponentImpl singletonComponent = activityComponent.singletonComponent;
        activity.refreshItemCoroutine = ((RefreshItemCoroutine)singletonComponent.refreshItemCoroutineProvider.get());
        activity.helpDeskConstant = activityComponent.helpDeskConstant();
        activity.uploadHandler = ((Flags)singletonComponent.flagsProvider.get());
      }
      return;
    case 20: 
      if (!this.injected)
      {
        this.injected = true;
        ManufacturerOrderInjector injector = (ManufacturerOrderInjector)component();
        ManufacturerOrderActivity activity = (ManufacturerOrderActivity)this;
        // surveyState is filled from helpDeskConstant(), the accessor other branches use for
        // helpDeskConstant.
        ActivityComponentImpl activityComponent = (ActivityComponentImpl)injector;
        activity.refreshItemCoroutine = ((RefreshItemCoroutine)activityComponent.singletonComponent.refreshItemCoroutineProvider.get());
        activity.surveyState = activityComponent.helpDeskConstant();
      }
      return;
    case 21: 
      if (!this.injected)
      {
        this.injected = true;
        // The injector type here is ComposeUtils.
        ComposeUtils injector = (ComposeUtils)component();
        SurpriseBagOrderActivity activity = (SurpriseBagOrderActivity)this;
        // This branch draws on both components: flagsProvider from the singleton, and
        // helpDeskConstant() and checkoutHost() from the activity component.
        ActivityComponentImpl activityComponent = (ActivityComponentImpl)injector;
        SingletonComponentImpl singletonComponent = activityComponent.singletonComponent;
        activity.refreshItemCoroutine = ((RefreshItemCoroutine)singletonComponent.refreshItemCoroutineProvider.get());
        activity.helpDeskConstant = activityComponent.helpDeskConstant();
        activity.navigationHolder = ((Flags)singletonComponent.flagsProvider.get());
        activity.analyticsHolder = activityComponent.checkoutHost();
      }
      return;
    case 22: 
      if (!this.injected)
      {
        this.injected = true;
        PostPurchaseInjector injector = (PostPurchaseInjector)component();
        ((PostPurchaseActivity)this).refreshItemCoroutine = ((RefreshItemCoroutine)((ActivityComponentImpl)injector).singletonComponent.refreshItemCoroutineProvider.get());
      }
      return;
    case 23: 
      if (!this.injected)
      {
        this.injected = true;
        StoreViewInjector injector = (StoreViewInjector)component();
        ((StoreViewActivity)this).refreshItemCoroutine = ((RefreshItemCoroutine)((ActivityComponentImpl)injector).singletonComponent.refreshItemCoroutineProvider.get());
      }
      return;
    case 24: 
      if (!this.injected)
      {
        this.injected = true;
        BrowseBucketInjector injector = (BrowseBucketInjector)component();
        BrowseBucketActivity activity = (BrowseBucketActivity)this;
        SingletonComponentImpl singletonComponent = ((ActivityComponentImpl)injector).singletonComponent;
        activity.refreshItemCoroutine = ((RefreshItemCoroutine)singletonComponent.refreshItemCoroutineProvider.get());
        activity.impressionHelper = ((ImpressionHelper)singletonComponent.impressionHelperProvider.get());
      }
      return;
    case 25: 
      if (!this.injected)
      {
        this.injected = true;
        ContactUsInjector injector = (ContactUsInjector)component();
        ((ContactUsActivity)this).refreshItemCoroutine = ((RefreshItemCoroutine)((ActivityComponentImpl)injector).singletonComponent.refreshItemCoroutineProvider.get());
      }
      return;
    case 26: 
      if (!this.injected)
      {
        this.injected = true;
        AutoRefundInjector injector = (AutoRefundInjector)component();
        ((AutoRefundActivity)this).refreshItemCoroutine = ((RefreshItemCoroutine)((ActivityComponentImpl)injector).singletonComponent.refreshItemCoroutineProvider.get());
      }
      return;
    case 27: 
      if (!this.injected)
      {
        this.injected = true;
        SettingsInjector injector = (SettingsInjector)component();
        ((SettingsActivity)this).refreshItemCoroutine = ((RefreshItemCoroutine)((ActivityComponentImpl)injector).singletonComponent.refreshItemCoroutineProvider.get());
      }
      return;
    case 28: 
      if (!this.injected)
      {
        this.injected = true;
        AccountDetailsInjector injector = (AccountDetailsInjector)component();
        ((AccountDetailsActivity)this).refreshItemCoroutine = ((RefreshItemCoroutine)((ActivityComponentImpl)injector).singletonComponent.refreshItemCoroutineProvider.get());
      }
      return;
    // Covers id 29 and every id with no case of its own. Any activity other than EditDataActivity
    // reaching this branch throws ClassCastException.
    default: 
      if (!this.injected)
      {
        this.injected = true;
        EditDataInjector injector = (EditDataInjector)component();
        ((EditDataActivity)this).refreshItemCoroutine = ((RefreshItemCoroutine)((ActivityComponentImpl)injector).singletonComponent.refreshItemCoroutineProvider.get());
      }
      return;
    }
  }
}
