/*
 * Lists the analytics events the app can track, each constant carrying the exact string sent as
 * the event name. That string, not the constant's name, is what leaves the app. Renaming a
 * constant therefore leaves the sent event unchanged, while editing its string changes the event
 * as received. The constants are sorted by name except for the last one.
 */
package app.analytics;

import org.jetbrains.annotations.NotNull;

/**
 * Names of the events the app tracks. The eventName string is what is sent, so read it through
 * getEventName(), not name().
 */
public enum AnalyticsEvent {
    /**
     * Each string is mostly the constant's name in title case with underscores kept, so
     * ACTION_ADD_TO_FAVORITES becomes Action_Add_To_Favorites. Abbreviations such as BBM, NPS, C2B
     * and FAQ stay in capitals, so derive no string mechanically from a constant name.
     */
    ACTION_ADD_TO_FAVORITES("Action_Add_To_Favorites"),
    ACTION_ANSWER_BBM_SURVEY("Action_Answer_BBM_Survey"),
    ACTION_ANSWER_REWARDS_NOT_REDEEMED_SURVEY("Action_Answer_Rewards_Not_Redeemed_Survey"),
    ACTION_ANSWER_REWARDS_REDEEMED_SURVEY("Action_Answer_Rewards_Redeemed_Survey"),
    ACTION_BROWSE_OTHER_BAGS("Action_Browse_Other_Bags"),
    ACTION_C2B_REFERRAL_CARD_CLICKED("Action_C2B_Referral_Card_Clicked"),
    ACTION_CANCEL_DONATION("Action_Cancel_Donation"),
    ACTION_CITY_GUIDE_CLICKED("Action_City_Guide_Clicked"),
    ACTION_CITY_GUIDE_SELECTED("Action_City_Guide_Selected"),
    ACTION_CLOSE_NPS("Action_Close_NPS"),
    ACTION_CONFIRM_DECLINE("Action_Confirm_Decline"),
    ACTION_DEACTIVATE_INVITATION("Action_Deactivate_Invitation"),
    ACTION_DISCOVER_CARD_DISMISSED("Action_Discover_Card_Dismissed"),
    ACTION_EMAIL_POST_PURCHASE_ACCEPTED("Action_Email_Post_Purchase_Accepted"),
    ACTION_FIND_BAG("Action_Find_Bag"),
    ACTION_FIND_STORE("Action_Find_Store"),
    ACTION_GOTO_BLOG("Action_Goto_Blog"),
    ACTION_GOTO_MANAGE_ACCOUNT("Action_Goto_Manage_Account"),
    ACTION_HIDE_LOYALTY("Action_Hide_Loyalty"),
    ACTION_INSTALL_APP_C2C("Action_Install_App_C2C"),
    ACTION_INVITATION_DECLINED("Action_Invitation_Declined"),
    ACTION_INVITE_FRIENDS("Action_Invite_Friends"),
    ACTION_INVITE_POPUP_DISMISS("Action_Invite_Popup_Dismiss"),
    ACTION_LOCATION_PICKED("Action_Location_Picked"),
    ACTION_LOG_OUT("Action_Log_Out"),
    ACTION_REMIND_ME_BUTTON("Action_Remind_Me_Button"),
    ACTION_REMOVE_SPECIAL_REWARDS("Action_Remove_Special_Rewards"),
    ACTION_SEE_ALL_CLICKED("Action_See_All_Clicked"),
    ACTION_SELECT_OTHER_PAYMENT_METHOD("Action_Select_Other_Payment_Method"),
    ACTION_SEND_INVITATION("Action_Send_Invitation"),
    ACTION_SEND_INVITATION_BACK("Action_Send_Invitation_Back"),
    ACTION_SEND_INVITE("Action_Send_Invite"),
    ACTION_SKIP_BBM_SURVEY("Action_Skip_BBM_Survey"),
    ACTION_SKIP_REWARDS_NOT_REDEEMED_SURVEY("Action_Skip_Rewards_Not_Redeemed_Survey"),
    ACTION_SKIP_REWARDS_REDEEMED_SURVEY("Action_Skip_Rewards_Redeemed_Survey"),
    ACTION_STORE_SUBMIT("Action_Store_Submit"),
    ACTION_TO_BADGES("Action_To_Badges"),
    ACTION_VOUCHER_DETAILS("Action_Voucher_Details"),
    /**
     * Prefixes are part of the sent string too. An event with the same action under two prefixes,
     * such as ACTION_STORE_SUBMIT above and this one, arrives as two distinct names.
     */
    APPSFLYER_ACTION_STORE_SUBMIT("Appsflyer_Action_Store_Submit"),
    BRAZE_ACTION_DELEGATION_COLLECTOR_RETURNED("Braze_Action_Delegation_Collector_Returned"),
    BRAZE_ACTION_DELEGATION_OWNER_RETURNED("Braze_Action_Delegation_Owner_Returned"),
    BRAZE_ACTION_LOCATION_SET("Braze_Action_Location_Set"),
    BRAZE_CORE_DELEGATION_COLLECTOR_PURCHASE_REDEEMED("Braze_Core_Delegation_Collector_Purchase_Redeemed"),
    CORE_AVAILABLE_PRODUCT_PRESENTED("Core_Available_Product_Presented"),
    CORE_EMAIL_OPTIN("Core_Email_Optin"),
    CORE_LANDING_PRESENTED("Core_Landing_Presented"),
    CORE_PICKUP_COMPLETED("Core_Pickup_Completed"),
    CORE_PURCHASE_CANCELLED("Core_Purchase_Cancelled"),
    CORE_PURCHASE_RATED("Core_Purchase_Rated"),
    CORE_PURCHASE_STARTED("Core_Purchase_Started"),
    CORE_PUSH_OPTIN("Core_Push_Optin"),
    CORE_UNAVAILABLE_PRODUCT_PRESENTED("Core_Unavailable_Product_Presented"),
    /**
     * DEBUG_ constants are ordinary members of the enum. Nothing here separates them from the
     * other events when they are tracked.
     */
    DEBUG_ADYEN_BIOMETRICS_FAILED("Debug_Adyen_Biometrics_Failed"),
    DEBUG_ADYEN_REDIRECT_HANDLE_INTENT("Debug_Adyen_Redirect_Handle_Intent"),
    DEBUG_CHECKOUT_FAILED("Debug_Checkout_Failed"),
    DEEPLINK_OPENED("Deeplink_Opened"),
    /**
     * FIRST, SECOND and THIRD carry the bare words First, Second and Third, with no screen or
     * action prefix. The enum itself gives them no further meaning.
     */
    FIRST("First"),
    NOTIFICATION_OPENED("Notification_Opened"),
    OTHER_PURCHASE_CANCELLED("Other_Purchase_Cancelled"),
    OTHER_PURCHASE_COLLECTED("Other_Purchase_Collected"),
    SCREEN_ACCOUNT("Screen_Account"),
    SCREEN_DISCOVER("Screen_Discover"),
    SCREEN_ERROR_INVITATION_RECEIVED("Screen_Error_Invitation_Received"),
    SCREEN_FILTER("Screen_Filter"),
    SCREEN_HELPCENTER("Screen_Helpcenter"),
    SCREEN_HELPCENTER_CATEGORY("Screen_Helpcenter_Category"),
    SCREEN_HELPCENTER_TOPIC("Screen_Helpcenter_Topic"),
    SCREEN_INVITE_FRIENDS("Screen_Invite_Friends"),
    SCREEN_INVITE_POPUP("Screen_Invite_Popup"),
    SCREEN_ITEM("Screen_Item"),
    SCREEN_LIST("Screen_List"),
    SCREEN_LOGIN_CODE_ATTEMPT_ERROR("Screen_Login_Code_Attempt_Error"),
    SCREEN_LOGIN_EMAIL_ATTEMPT_ERROR("Screen_Login_Email_Attempt_Error"),
    SCREEN_MENU("Screen_Menu"),
    SCREEN_NEED_TO_KNOW("Screen_Need_To_Know"),
    SCREEN_NOTIFICATION_SETTINGS("Screen_Notification_Settings"),
    SCREEN_NPS_SURVEY("Screen_NPS_Survey"),
    SCREEN_ORDER("Screen_Order"),
    SCREEN_ORDER_INVENTORY("Screen_Order_Inventory"),
    SCREEN_RECOMMENDATION("Screen_Recommendation"),
    SCREEN_REWARDS_NOT_REDEEMED_SURVEY("Screen_Rewards_Not_Redeemed_Survey"),
    SCREEN_REWARDS_REDEEMED_SURVEY("Screen_Rewards_Redeemed_Survey"),
    SCREEN_SEND_VOUCHER("Screen_Send_Voucher"),
    SCREEN_SPECIAL_REWARDS("Screen_Special_Rewards"),
    SCREEN_SPECIAL_REWARDS_MAIN("Screen_Special_Rewards_Main"),
    SCREEN_STORE_PREVIEW("Screen_Store_Preview"),
    SCREEN_STORE_SIGNUP("Screen_Store_Signup"),
    SCREEN_THIRDPARTY_TERMS("Screen_Thirdparty_Terms"),
    SCREEN_USER_SIGNUP("Screen_User_Signup"),
    SCREEN_VOUCHER_EARNED_POPUP("Screen_Voucher_Earned_Popup"),
    SECOND("Second"),
    /**
     * The Temp_ prefix is part of the sent string. Removing it from a constant's string renames
     * that event as it is received, even if the constant keeps its name.
     */
    TEMP_ACTION_ACCT_DETAILS_FIELD_SAVE("Temp_Action_Acct_Details_Field_Save"),
    TEMP_ACTION_CLICK_FAQ_LINK("Temp_Action_Click_FAQ_Link"),
    TEMP_ACTION_COMPLETE_PROFILE("Temp_Action_Complete_Profile"),
    TEMP_ACTION_DEMOGRAPHICS_QUESTION("Temp_Action_Demographics_Question"),
    TEMP_ACTION_DISCOVER_DISMISSED("Temp_Action_Discover_Dismissed"),
    TEMP_ACTION_SEE_ITEM_FAQ("Temp_Action_See_Item_FAQ"),
    TEMP_ACTION_TRACK_PARCEL("Temp_Action_Track_Parcel"),
    TEMP_ACTION_UNFOLD_ITEM_FAQ("Temp_Action_Unfold_Item_FAQ"),
    TEMP_BUTTON_ASK_A_FRIEND("Temp_Button_Ask_A_Friend"),
    TEMP_FACE_SWAP("Temp_Face_Swap"),
    TEMP_SCREEN_ACCT_DETAILS_FIELD("Temp_Screen_Acct_Details_Field"),
    TEMP_USE_VOUCHER_TOGGLE("Temp_Use_Voucher_Toggle"),
    THIRD("Third"),
    /** Sent by name from the order screen's late pickup-interval dialog (OrderViewModel.track). */
    LATE_CONFIRMATION("Late_Confirmation");


    @NotNull
    private final String eventName;

    /**
     * Enum constructors are implicitly private, so only the constants listed above create
     * instances, each with its own literal.
     */
    AnalyticsEvent(String str) {
        this.eventName = str;
    }

    /**
     * Returns the stored string as it is. name() gives the identifier instead, for example
     * SCREEN_ITEM rather than Screen_Item.
     */
    @NotNull
    public final String getEventName() {
        return this.eventName;
    }
}
