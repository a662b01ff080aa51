/*
 * Declares the app's Room database with its order DAO and gives a hand-written implementation that
 * Room instantiates. The implementation builds the SQLite open helper from Room's configuration
 * and creates the orders table on first open. It registers that table with the invalidation
 * tracker so observers hear of writes, and empties it on clearAllTables. The DAO is created lazily
 * and shared for the database's lifetime.
 */
package com.app.tgtg.gateway.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.db.order.OrderDao_Impl

/** The app's local database: the orders table. Room.databaseBuilder(context, LocalDatabase::class.java, name) opens it. */
abstract class LocalDatabase : RoomDatabase() {
    abstract fun orderDao(): OrderDao_Impl
}

/**
 * Room.databaseBuilder finds this class by the abstract class's name with _Impl appended, in the
 * same package, so both names must keep matching.
 */
class LocalDatabase_Impl : LocalDatabase() {
    /**
     * Built on the first orderDao() call and then reused, so all callers share one DAO bound to
     * this database.
     */
    private val orderDao by lazy { OrderDao_Impl(this) }

    override fun orderDao(): OrderDao_Impl = orderDao

    /**
     * The factory from the builder's configuration creates the helper, with config.name as the
     * file name. A null name, as from an in-memory builder, gives a database kept only in memory.
     * The callback sets schema version 1.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(
                object : SupportSQLiteOpenHelper.Callback(1) {
                    // Runs only when the database is new; IF NOT EXISTS keeps a repeated run from
                    // failing.
                    override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL(CREATE_ORDERS)
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                }
            ).build()
        )

    /**
     * Names orders as the table whose writes Room reports to observing queries.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, "orders")

    /**
     * Deletes every row through the writable database but keeps the table and its schema.
     */
    override fun clearAllTables() = openHelper.writableDatabase.execSQL("DELETE FROM `orders`")

    /**
     * orderId is the primary key and the only NOT NULL column. Each row therefore needs one, and a
     * second insert with the same id conflicts. Flag-like columns such as isRated are INTEGER and
     * the coordinates are REAL. Shared prefixes, such as pickup_ on pickup_intervalStart and
     * pickup_intervalEnd, group related values.
     */
    private companion object {
        // The columns of the orders adapter's statements, in their order.
        const val CREATE_ORDERS = "CREATE TABLE IF NOT EXISTS `orders` (`cancelUntil` TEXT, `confirmationEmail` TEXT, `foodHandlingInstruction` TEXT, `buffetHandlingInstruction` TEXT, `canUserSupplyPackaging` INTEGER, `packagingOption` TEXT, `isRated` INTEGER, `canBeRated` INTEGER, `itemCollectionInfo` TEXT, `itemId` TEXT, `itemName` TEXT, `storeTimeZone` TEXT, `quantity` INTEGER, `overallRating` INTEGER, `orderId` TEXT NOT NULL, `state` TEXT, `storeBranch` TEXT, `storeId` TEXT, `storeName` TEXT, `timeOfPurchase` TEXT, `isBuffet` INTEGER, `canShowBestBeforeExplainer` INTEGER, `orderType` TEXT, `pickupWindowChanged` INTEGER, `paymentMethodDisplayName` TEXT, `cancelledOrRefundedAtUtc` TEXT, `redeemedAtUtc` TEXT, `supportReqCreatedAtUtc` TEXT, `expectedBankDays` INTEGER, `paymentState` TEXT, `cancellingEntity` TEXT, `isSupportAvailable` INTEGER, `isExcludedFromExpenseRating` INTEGER, `needsSync` INTEGER, `hasCollectionTimeChanged` INTEGER, `hasCollectionStateChanged` INTEGER, `calendarEventId` INTEGER, `hasDynamicPrice` INTEGER, `invitationId` TEXT, `redeemingUserId` TEXT, `isDonation` INTEGER, `isEligibleForReward` INTEGER, `hasMultiplePayments` INTEGER, `cover_currentUrl` TEXT, `cover_pictureId` TEXT, `logo_currentUrl` TEXT, `logo_pictureId` TEXT, `pickup_intervalStart` TEXT, `pickup_intervalEnd` TEXT, `information` TEXT, `streetAddress` TEXT, `city` TEXT, `county` TEXT, `postalCode` TEXT, `stateOrProvince` TEXT, `isoCode` TEXT, `countryName` TEXT, `latitude` REAL, `longitude` REAL, `currency` TEXT, `decimals` INTEGER, `minorUnits` INTEGER, `total_price_currency` TEXT, `total_price_decimals` INTEGER, `total_price_minorUnits` INTEGER, `redeem_intervalStart` TEXT, `redeem_intervalEnd` TEXT, `store_logo_currentUrl` TEXT, `store_logo_pictureId` TEXT, `additional_order_details_charityItemDescription` TEXT, `additional_order_details_manifestUrl` TEXT, `additional_order_details_nameOfRedeemer` TEXT, `additional_order_details_pickupDocumentHasBeenGenerated` INTEGER, `additional_order_details_redeemedAt` TEXT, `additional_order_details_trackAndTraceUrls` TEXT, `additional_order_details_estimatedDelivery` TEXT, `additional_order_details_deliveryMethod` TEXT, `additional_order_details_hasProducts` INTEGER, `additional_order_details__user_address_name` TEXT, `additional_order_details__user_address_email` TEXT, `additional_order_details__user_address_phoneCountryCode` TEXT, `additional_order_details__user_address_phone` TEXT, `additional_order_details__user_address_address1` TEXT, `additional_order_details__user_address_address2` TEXT, `additional_order_details__user_address_city` TEXT, `additional_order_details__user_address_state` TEXT, `additional_order_details__user_address_postalCode` TEXT, `additional_order_details__user_address_country` TEXT, `additional_order_details__user_address_streetName` TEXT, `additional_order_details__user_address_houseNumber` TEXT, `additional_order_details__user_address_houseNumberAddition` TEXT, `additional_order_details__user_address_userAddressType` TEXT, `additional_order_details__user_address_userAddressId` TEXT, `external_total_price_currency` TEXT, `external_total_price_decimals` INTEGER, `external_total_price_minorUnits` INTEGER, `voucher_total_price_currency` TEXT, `voucher_total_price_decimals` INTEGER, `voucher_total_price_minorUnits` INTEGER, PRIMARY KEY(`orderId`))"
    }
}
