/*
 * Fixed set of analytics attribute keys, each enum constant carrying the exact string sent as the
 * attribute name. Callers pick a constant and read getAttr(); the Java name is only a handle, and
 * the sent string can differ from it in case, wording or prefix, as with
 * DONATION_COLLECTION_START_TIME sending "Collection_Start_Time". Constants hold no other state,
 * and nothing here changes once the class has loaded.
 */
package app.analytics;

import org.jetbrains.annotations.NotNull;

/**
 * Declaration order fixes ordinal() and the order of values(), so inserting a constant shifts the
 * ordinal of each one after it.
 */
public enum AnalyticsAttribute {
    ABOUT_MAGIC_PARCEL_SHOWN("About_Magic_Parcel_Shown"),
    ACTION("Action"),
    ADDRESS_PREFILLED("Address_Prefilled"),
    AFTER_OPT_IN("After_Opt_In"),
    /**
     * Sent in lower case exactly as written; getAttr() applies no case conversion, so the key
     * arrives as "af_quantity".
     */
    AF_QUANTITY("af_quantity"),
    ANSWER("Answer"),
    ANSWERS("Answers"),
    APP_STORE("AppStore"),
    ATTACHMENT("Attachment"),
    AVAILABLE_ITEM_COUNT("Available_Item_Count"),
    AVAILABLE_STOCK("Available_Stock"),
    BAG_ALERTS("Bag_Alerts"),
    BOUGHT_ANYTHING_ELSE("Bought_Anything_Else"),
    BRACKET("Bracket"),
    BUCKET("Bucket"),
    BUCKETS_SHOWN("Buckets_Shown"),
    C2B_REFERRAL_CARD_SHOWN("C2B_Referral_Card_Shown"),
    CANCELLING_ENTITY("Cancelling_Entity"),
    CARD_PLACEMENT("Card_Placement"),
    CATEGORY("Category"),
    CHECKOUT_ERROR_CAUSE("Checkout_Error_Cause"),
    CITY_NAME("City_Name"),
    CITY("City"),
    CLICKED("Clicked"),
    COLLECTION_TYPE("Collection_Type"),
    CONTENT("Content"),
    CONTENT_DESCRIBED("Content_Described"),
    CONTENT_REASON("Content_Reason"),
    CORRELATION_ID("Correlation_Id"),
    CURRENCY("Currency"),
    CURRENT_DISTANCE_KM_CHOSEN("Current_Distance_Km_Chosen"),
    DAILY_REMINDER("Daily_Reminder"),
    DAY("Day"),
    DAY_COUNT("Day_Count"),
    DONATION_CANCELLED("Donation_Cancelled"),
    DONATION_COLLECTION_INSTRUCTIONS("Donation_Collection_Instructions"),
    /**
     * The key drops the Donation prefix that the constant name has, so getAttr() returns
     * "Collection_Start_Time"; the next constant follows the same pattern.
     */
    DONATION_COLLECTION_START_TIME("Collection_Start_Time"),
    DONATION_COLLECTION_TIME_UPDATED("Collection_Time_Updated"),
    DONATION_FOOD_CATEGORIES("Donation_Food_Categories"),
    DONATION_INVENTORY_UPDATES("Donation_Inventory_Updates"),
    DONATION_NUMBER_OF_ITEMS("Donation_Number_Of_Items"),
    /**
     * The constant name is singular but the key is plural, "Donations_Updated_Status".
     */
    DONATION_UPDATED_STATUS("Donations_Updated_Status"),
    DONATION_WINDOW_LENGTH("Donation_Window_Length"),
    DONATIONS_CANCELLATIONS("Donations_Cancellations"),
    DONATIONS_COLLECTION_TIME_UPDATES("Donations_Collection_Time_Updates"),
    DONATIONS_INVENTORY_UPDATES("Donations_Inventory_Updates"),
    /**
     * These two deeplink keys are all lower-case snake case, while DEEPLINK_TYPE below capitalises
     * each word, so each string must be matched exactly as written.
     */
    DEEPLINK_CAMPAIGN_ID("deeplink_campaign_id"),
    DEEPLINK_SOURCE("deeplink_source"),
    DEEPLINK_TYPE("Deeplink_Type"),
    DELIVERY_AVAILABLE("Delivery_Available"),
    DELIVERY_HAS_STOCK("Delivery_Has_Stock"),
    DISCOVER("Discover"),
    DISCOVER_BUCKET("Discover_Bucket"),
    DISTANCE_KM("Distance_Km"),
    DYNAMIC_CARD("Dynamic_Card"),
    DYNAMIC_ITEM("Dynamic_Item"),
    EXCEPTION("Exception"),
    EXISTS("Exists"),
    FREE_TEXT_ANSWER("Free_Text_Answer"),
    FUTURE_ITEM("Future_Item"),
    GENERAL("General"),
    GPS_ENABLED("GPS_Enabled"),
    HAS_DEFAULT_PAYMENT_METHOD("Has_Default_Payment_Method"),
    HAS_FILTER("Has_Filter"),
    HAS_PURCHASE_LIMIT("Has_Purchase_Limit"),
    HAS_RESERVATION("Has_Reservation"),
    HAS_SEARCH("Has_Search"),
    HAS_SPECIAL_OFFERS("Has_Special_Offers"),
    HAS_STOCK("Has_Stock"),
    HAS_SUGGESTION("Has_Suggestion"),
    HAS_TIME_FILTER("Has_Time_Filter"),
    HIDE_SOLD_OUT("Hide_Sold_Out"),
    HORIZONTAL_POSITION("Horizontal_Position"),
    HOST("Host"),
    HOW_MUCH_SPENT("How_Much_Spent"),
    ID("Id"),
    IMPORTANT_UPDATES("Important_Updates"),
    INVALID_LOCAL("Invalid_Local"),
    INVALID_SERVER("Invalid_Server"),
    IS_DEFAULT_PAYMENT_METHOD("Is_Default_Payment_Method"),
    IS_DONATION("Is_Donation"),
    IS_EMPTY("Is_Empty"),
    IS_FASTER_THAN_10S("Is_Faster_Than_10s"),
    IS_IPV6_NETWORK("Is_IPv6_Network"),
    IS_NEW_VOUCHER_USED("Is_New_Voucher_Used"),
    IS_SAVED_PAYMENT_METHOD("Is_Saved_Payment_Method"),
    IS_WIFI("Is_Wifi"),
    ITEM_CATEGORY("Item_Category"),
    ITEM_ID("Item_Id"),
    ITEM_TYPE("Item_Type"),
    KNOW_TYPE("Know_Type"),
    LOGIN("Login"),
    MANUFACTURERS_ITEM("Manufacturers_Item"),
    MARKETING("Marketing"),
    MESSAGE("Message"),
    METHOD("Method"),
    /**
     * These keys join camel-case words with no underscores, e.g. "MinutesLeftToCollect", unlike
     * most constants; USER_MEAL_DISTANCE_METERS below uses the same joined style.
     */
    MINUTES_LEFT_TO_COLLECT("MinutesLeftToCollect"),
    MINUTES_TO_COLLECT_WHEN_LISTED("MinutesToCollectWhenListed"),
    NO_DEFAULT_OR_SAVED_PAYMENT_METHOD("No_Default_Or_Saved_Payment_Method"),
    NOTIFICATION_ENABLED("Notification_Enabled"),
    /**
     * NPS_SOURCE and SOURCE below both send "Source", so once turned into strings with getAttr()
     * the two cannot be told apart in the sent data.
     */
    NPS_SOURCE("Source"),
    NPS_STEP("Step"),
    OPENED_FROM("Opened_From"),
    OPENED_FROM_DEEPLINK("Opened_From_Deeplink"),
    OPENED_FROM_SCREEN_NAME("Opened_From_Screen_Name"),
    OPT_IN("Opt_In"),
    OPT_OUT("Opt_Out"),
    ORDER_CHANGED_COUNT("Order_Changed_Count"),
    ORDER_ID("Order_Id"),
    OVERALL("Overall"),
    PACKAGING_TYPE("Packaging_Type"),
    PAYMENT_METHOD("Payment_Method"),
    PAYMENT_PROVIDER("Payment_Provider"),
    PAYMENT_STATE("Payment_State"),
    PAYMENT_TYPES("Payment_Types"),
    PICKUP_WINDOW_START_SECOND("Pickup_Window_Start_Second"),
    PLACEMENT("Placement"),
    POSITIVE_FEEDBACK("Positive_Feedback"),
    PREFILLED("Prefilled"),
    PRICE("Price"),
    QUANTITY("Quantity"),
    QUESTION("Question"),
    REASON("Reason"),
    REDEEMED("Redeemed"),
    REOPTIN("Reoptin"),
    SCREEN("Screen"),
    SCREEN_NAME("Screen_Name"),
    SELECTED("Selected"),
    SELECTED_CATEGORY("Selected_Category"),
    SELECTED_DIET_TYPE("Selected_DietType"),
    SEEN("Seen"),
    SERVICE("Service"),
    SERVICE_REASON("Service_Reason"),
    SESSION_ID("Session_Id"),
    SETTINGS("Settings"),
    SHOPPED_HERE_BEFORE("Shopped_Here_Before"),
    SIGNUP("Signup"),
    SOLD_OUT_ITEM_COUNT("Sold_Out_Item_Count"),
    SOURCE("Source"),
    STATE("State"),
    STATUS_CODE("Status_Code"),
    STORE_ID("Store_Id"),
    STORE_NAME("Store_Name"),
    SWIPE_ACTIVE("Swipe_Active"),
    SWITCH_TO_STATE("Switch_To_State"),
    /**
     * Java identifiers cannot start with a digit, so the constant name spells the number out while
     * the key keeps "3DS_Error_Message".
     */
    THREE_DS_ERROR_MESSAGE("3DS_Error_Message"),
    TOPIC("Topic"),
    TYPE("Type"),
    UNFOLDED("Unfolded"),
    USER_MEAL_DISTANCE_METERS("UserMealDistanceMeters"),
    USER_TYPE("User_Type"),
    VERIFICATION_METHOD("Verification_Method"),
    /**
     * Word order differs between name and key: VERIFY_SHOWN_BANNER sends "Verify_Banner_Shown".
     */
    VERIFY_SHOWN_BANNER("Verify_Banner_Shown"),
    VERSION("Version"),
    VOUCHERS_AVAILABLE("Vouchers_Available"),
    VOUCHER_CODE("Voucher_Code"),
    WAS_GPS("Was_GPS"),
    WENT_FOR_SURPRISE_BAG("Went_For_Surprise_Bag"),
    WOULD_BUY_AGAIN("Would_Buy_Again");


    /**
     * Set once by the constructor from the literal each constant passes; every constant passes a
     * literal, so it is never null.
     */
    @NotNull
    private final String attr;

    /**
     * Enum constructors run only during class initialisation, once per constant, so attr is fixed
     * from then on.
     */
    AnalyticsAttribute(String str) {
        this.attr = str;
    }

    /**
     * Use this rather than name() or toString(): for STORE_ID, name() gives "STORE_ID" while
     * getAttr() gives "Store_Id", the string held in attr.
     */
    @NotNull
    public final String getAttr() {
        return this.attr;
    }
}
