/*
 * Maps an Order entity onto SQLite statements for Room, so that a row in `orders` can be deleted
 * or fully overwritten. The constructor's kind chooses both the SQL that createQuery returns and
 * the branch that bind1 takes, so one adapter instance always issues one kind of statement. Room
 * compiles createQuery once and then calls bind for each entity it handles. bind passes the work
 * to bind1, which sets every positional placeholder from the Order's fields. Fields are first
 * turned into strings through the dao's converters where needed. The order of the bind calls must
 * follow the column order in the UPDATE text exactly.
 */
package app.db.order

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.db.converter.Converters
import com.app.tgtg.gateway.local.LocalDatabase_Impl
import com.app.tgtg.model.remote.order.Order

// kind 0 deletes an order by its id, any other kind updates every column of the order
class OrderDeleteUpdateAdapter(database: LocalDatabase_Impl, val dao: OrderDao_Impl, val kind: Int) : EntityDeletionOrUpdateAdapter<Order>(database) {
    /**
     * Room calls this to get the SQL it compiles into the reusable statement. The DELETE form has
     * one placeholder. The UPDATE form has 100: ninety-nine SET columns and then the WHERE key.
     * Renaming, adding or reordering a column here means moving the matching bind index in bind1
     * by the same amount, or values land in the wrong columns.
     */
    override fun createQuery(): String =when (kind) {
        // The row is matched only on orderId, so bind1 must bind the order's id at index 1 and
        // nothing else for this kind.
        0->"DELETE FROM `orders` WHERE `orderId` = ?"
        else->"UPDATE OR ABORT `orders` SET `cancelUntil` = ?,`confirmationEmail` = ?,`foodHandlingInstruction` = ?,`buffetHandlingInstruction` = ?,`canUserSupplyPackaging` = ?,`packagingOption` = ?,`isRated` = ?,`canBeRated` = ?,`itemCollectionInfo` = ?,`itemId` = ?,`itemName` = ?,`storeTimeZone` = ?,`quantity` = ?,`overallRating` = ?,`orderId` = ?,`state` = ?,`storeBranch` = ?,`storeId` = ?,`storeName` = ?,`timeOfPurchase` = ?,`isBuffet` = ?,`canShowBestBeforeExplainer` = ?,`orderType` = ?,`pickupWindowChanged` = ?,`paymentMethodDisplayName` = ?,`cancelledOrRefundedAtUtc` = ?,`redeemedAtUtc` = ?,`supportReqCreatedAtUtc` = ?,`expectedBankDays` = ?,`paymentState` = ?,`cancellingEntity` = ?,`isSupportAvailable` = ?,`isExcludedFromExpenseRating` = ?,`needsSync` = ?,`hasCollectionTimeChanged` = ?,`hasCollectionStateChanged` = ?,`calendarEventId` = ?,`hasDynamicPrice` = ?,`invitationId` = ?,`redeemingUserId` = ?,`isDonation` = ?,`isEligibleForReward` = ?,`hasMultiplePayments` = ?,`cover_currentUrl` = ?,`cover_pictureId` = ?,`logo_currentUrl` = ?,`logo_pictureId` = ?,`pickup_intervalStart` = ?,`pickup_intervalEnd` = ?,`information` = ?,`streetAddress` = ?,`city` = ?,`county` = ?,`postalCode` = ?,`stateOrProvince` = ?,`isoCode` = ?,`countryName` = ?,`latitude` = ?,`longitude` = ?,`currency` = ?,`decimals` = ?,`minorUnits` = ?,`total_price_currency` = ?,`total_price_decimals` = ?,`total_price_minorUnits` = ?,`redeem_intervalStart` = ?,`redeem_intervalEnd` = ?,`store_logo_currentUrl` = ?,`store_logo_pictureId` = ?,`additional_order_details_charityItemDescription` = ?,`additional_order_details_manifestUrl` = ?,`additional_order_details_nameOfRedeemer` = ?,`additional_order_details_pickupDocumentHasBeenGenerated` = ?,`additional_order_details_redeemedAt` = ?,`additional_order_details_trackAndTraceUrls` = ?,`additional_order_details_estimatedDelivery` = ?,`additional_order_details_deliveryMethod` = ?,`additional_order_details_hasProducts` = ?,`additional_order_details__user_address_name` = ?,`additional_order_details__user_address_email` = ?,`additional_order_details__user_address_phoneCountryCode` = ?,`additional_order_details__user_address_phone` = ?,`additional_order_details__user_address_address1` = ?,`additional_order_details__user_address_address2` = ?,`additional_order_details__user_address_city` = ?,`additional_order_details__user_address_state` = ?,`additional_order_details__user_address_postalCode` = ?,`additional_order_details__user_address_country` = ?,`additional_order_details__user_address_streetName` = ?,`additional_order_details__user_address_houseNumber` = ?,`additional_order_details__user_address_houseNumberAddition` = ?,`additional_order_details__user_address_userAddressType` = ?,`additional_order_details__user_address_userAddressId` = ?,`external_total_price_currency` = ?,`external_total_price_decimals` = ?,`external_total_price_minorUnits` = ?,`voucher_total_price_currency` = ?,`voucher_total_price_decimals` = ?,`voucher_total_price_minorUnits` = ? WHERE `orderId` = ?"
    }

    /**
     * Room invokes this once per entity after acquiring the compiled statement. Both branches go
     * to bind1, which checks kind again itself, so the binding always agrees with the SQL that
     * createQuery produced for the same kind.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Order) {
        when (kind) {
            0->bind1(statement,entity)
            else->bind1(statement,entity)
        }
    }
    /**
     * Fills the statement for one order. The caller must pass a statement compiled from this
     * adapter's createQuery with the same kind; otherwise the indices bound here do not match the
     * placeholders. Every placeholder is set on each call, explicitly to NULL where there is no
     * value. A reused statement that skipped an index would keep the value bound for the previous
     * entity.
     */
    fun bind1(statement: SupportSQLiteStatement, order: Order) {
        // Brings the dao's converters and its convertOrderType, convertDeliveryMethod and
        // convertUserAddressType helpers into scope for the bindings below.
        with(dao)
        {
            when (kind) {
                0 ->{
                    // Delete needs only the key, turned into text by the converter. The early
                    // return keeps the UPDATE bindings from running against a one-placeholder
                    // statement.
                    statement.bindString(1, converters.orderIdToString(order.orderId))
                    return
                }
                else ->{
                    // Nullable text fields follow one pattern throughout: a null field becomes SQL
                    // NULL and any other value is bound as a string at that column's index.
                    val cancelUntil = order.cancelUntil
                    if (cancelUntil == null) statement.bindNull(1)
                    else statement.bindString(1, cancelUntil)
                    val confirmationEmail = order.confirmationEmail
                    if (confirmationEmail == null) statement.bindNull(2)
                    else statement.bindString(2, confirmationEmail)
                    val foodHandlingInstruction = order.foodHandlingInstruction
                    if (foodHandlingInstruction == null) statement.bindNull(3)
                    else statement.bindString(3, foodHandlingInstruction)
                    val buffetHandlingInstruction = order.buffetHandlingInstruction
                    if (buffetHandlingInstruction == null) statement.bindNull(4)
                    else statement.bindString(4, buffetHandlingInstruction)
                    // Non-null Booleans are stored as integers, true as 1 and false as 0.
                    statement.bindLong(5, if (order.canUserSupplyPackaging) 1L else 0L)
                    // The packaging option is stored as the text its converter returns, not as a
                    // number.
                    statement.bindString(6,converters.packagingOptionToString(order.packagingOption))
                    statement.bindLong(7, if (order.isRated) 1L else 0L)
                    statement.bindLong(8, if (order.canBeRated) 1L else 0L)
                    val itemCollectionInfo = order.itemCollectionInfo
                    if (itemCollectionInfo == null) statement.bindNull(9)
                    else statement.bindString(9, itemCollectionInfo)
                    // The item id goes through its converter only when it is present. A missing id
                    // skips the converter and is stored as NULL.
                    val itemId = order.itemId?.let { converters.itemIdToString(it) }
                    if (itemId == null) statement.bindNull(10)
                    else statement.bindString(10, itemId)
                    val itemName = order.itemName
                    if (itemName == null) statement.bindNull(11)
                    else statement.bindString(11, itemName)
                    val storeTimeZone = order.storeTimeZone
                    if (storeTimeZone == null) statement.bindNull(12)
                    else statement.bindString(12, storeTimeZone)
                    // quantity is widened to Long because SQLite integer binding takes a Long.
                    statement.bindLong(13, order.quantity.toLong())
                    val overallRating = order.overallRating
                    // A missing rating becomes NULL rather than 0, so a stored 0 still means an
                    // actual rating of zero.
                    if (overallRating == null) statement.bindNull(14)
                    else statement.bindLong(14, overallRating.toLong())
                    // The SET clause rewrites orderId with the same converted value that index 100
                    // uses in WHERE, so the key column stays unchanged by the update.
                    statement.bindString(15,converters.orderIdToString(order.orderId))
                    // The order state and, below, the store id are bound without a null check;
                    // they are always converted and written as text.
                    statement.bindString(16,converters.orderStateToString(order.state))
                    val storeBranch = order.storeBranch
                    if (storeBranch == null) statement.bindNull(17)
                    else statement.bindString(17, storeBranch)
                    statement.bindString(18,converters.storeIdToString(order.storeId))
                    val storeName = order.storeName
                    if (storeName == null) statement.bindNull(19)
                    else statement.bindString(19, storeName)
                    // timeOfPurchase is bound directly as a string, with no null branch.
                    statement.bindString(20, order.timeOfPurchase)
                    statement.bindLong(21, if (order.isBuffet) 1L else 0L)
                    statement.bindLong(22, if (order.canShowBestBeforeExplainer) 1L else 0L)
                    // The order type is turned into text by the helper from the dao scope.
                    statement.bindString(23,convertOrderType(order.orderType))
                    statement.bindLong(24, if (order.pickupWindowChanged) 1L else 0L)
                    val paymentMethodDisplayName = order.paymentMethodDisplayName
                    if (paymentMethodDisplayName == null) statement.bindNull(25)
                    else statement.bindString(25, paymentMethodDisplayName)
                    val cancelledOrRefundedAtUtc = order.cancelledOrRefundedAtUtc
                    if (cancelledOrRefundedAtUtc == null) statement.bindNull(26)
                    else statement.bindString(26, cancelledOrRefundedAtUtc)
                    val redeemedAtUtc = order.redeemedAtUtc
                    if (redeemedAtUtc == null) statement.bindNull(27)
                    else statement.bindString(27, redeemedAtUtc)
                    val supportReqCreatedAtUtc = order.supportReqCreatedAtUtc
                    if (supportReqCreatedAtUtc == null) statement.bindNull(28)
                    else statement.bindString(28, supportReqCreatedAtUtc)
                    // expectedBankDays is a plain number that is always written, so it has no NULL
                    // case.
                    statement.bindLong(29, order.expectedBankDays.toLong())
                    val paymentState = order.paymentState
                    // Enum-valued columns store the constant's declared name. Renaming a constant
                    // therefore changes the text written for new rows, and a null enum gives NULL.
                    val paymentStateName = paymentState?.name
                    if (paymentStateName == null) statement.bindNull(30)
                    else statement.bindString(30, paymentStateName)
                    val cancellingEntity = order.cancellingEntity
                    val cancellingEntityName = cancellingEntity?.name
                    if (cancellingEntityName == null) statement.bindNull(31)
                    else statement.bindString(31, cancellingEntityName)
                    statement.bindLong(32, if (order.isSupportAvailable) 1L else 0L)
                    statement.bindLong(33, if (order.isExcludedFromExpenseRating) 1L else 0L)
                    val needsSync = order.needsSync
                    // Nullable Booleans are stored in three states. For example, null binds NULL,
                    // true binds 1 and false binds 0, so an unknown sync flag is kept apart from
                    // false.
                    val i3 = if (needsSync == null) null else if (needsSync) 1 else 0
                    if (i3 == null) statement.bindNull(34)
                    else statement.bindLong(34, i3.toLong())
                    statement.bindLong(35, if (order.hasCollectionTimeChanged) 1L else 0L)
                    statement.bindLong(36, if (order.hasCollectionStateChanged) 1L else 0L)
                    // calendarEventId is always written as a number, even when no event exists.
                    statement.bindLong(37, order.calendarEventId.toLong())
                    val hasDynamicPrice = order.hasDynamicPrice
                    val i4 = if (hasDynamicPrice == null) null else if (hasDynamicPrice) 1 else 0
                    if (i4 == null) statement.bindNull(38)
                    else statement.bindLong(38, i4.toLong())
                    val invitationId = order.invitationId
                    if (invitationId == null) statement.bindNull(39)
                    else statement.bindString(39, invitationId)
                    // The converter runs on the redeeming user id whatever its value, and its
                    // result is what gets checked for null. A null result is stored as NULL.
                    val redeemingUserId = converters.userIdToString(order.redeemingUserId)
                    if (redeemingUserId == null) statement.bindNull(40)
                    else statement.bindString(40, redeemingUserId)
                    statement.bindLong(41, if (order.isDonation) 1L else 0L)
                    statement.bindLong(42, if (order.isEligibleForReward) 1L else 0L)
                    statement.bindLong(43, if (order.hasMultiplePayments) 1L else 0L)
                    // Each embedded object covers a fixed block of columns. When the object is
                    // missing, every column in its block is set to NULL; here a missing cover
                    // image clears both 44 and 45.
                    val itemCoverImage = order.itemCoverImage
                    if (itemCoverImage != null) {
                        val currentUrl = itemCoverImage.currentUrl
                        if (currentUrl == null) statement.bindNull(44)
                        else statement.bindString(44, currentUrl)
                        val pictureId = itemCoverImage.pictureId
                        if (pictureId == null) statement.bindNull(45)
                        else statement.bindString(45, pictureId)
                    } else {
                        statement.bindNull(44)
                        statement.bindNull(45)
                    }
                    // The item logo fills columns 46 and 47 in the same way as the cover image.
                    val itemLogo = order.itemLogo
                    if (itemLogo != null) {
                        val currentUrl2 = itemLogo.currentUrl
                        if (currentUrl2 == null) statement.bindNull(46)
                        else statement.bindString(46, currentUrl2)
                        val pictureId2 = itemLogo.pictureId
                        if (pictureId2 == null) statement.bindNull(47)
                        else statement.bindString(47, pictureId2)
                    } else {
                        statement.bindNull(46)
                        statement.bindNull(47)
                    }
                    // The pickup interval covers columns 48 and 49. Its start and end can each be
                    // NULL even when the interval itself exists.
                    val pickupInterval = order.pickupInterval
                    if (pickupInterval != null) {
                        val intervalStart = pickupInterval.intervalStart
                        if (intervalStart == null) statement.bindNull(48)
                        else statement.bindString(48, intervalStart)
                        val intervalEnd = pickupInterval.intervalEnd
                        if (intervalEnd == null) statement.bindNull(49)
                        else statement.bindString(49, intervalEnd)
                    } else {
                        statement.bindNull(48)
                        statement.bindNull(49)
                    }
                    // The pickup location covers columns 50 to 59, including its nested address,
                    // country and coordinates.
                    val pickupLocation = order.pickupLocation
                    if (pickupLocation != null) {
                        val information = pickupLocation.information
                        if (information == null) statement.bindNull(50)
                        else statement.bindString(50, information)
                        // The address is read without a null check inside a present location, so
                        // its five text columns 51 to 55 are set from its own nullable fields.
                        val storeAddress = pickupLocation.address
                        val streetAddress = storeAddress.streetAddress
                        if (streetAddress == null) statement.bindNull(51)
                        else statement.bindString(51, streetAddress)
                        val city = storeAddress.city
                        if (city == null) statement.bindNull(52)
                        else statement.bindString(52, city)
                        val county = storeAddress.county
                        if (county == null) statement.bindNull(53)
                        else statement.bindString(53, county)
                        val postalCode2 = storeAddress.postalCode
                        if (postalCode2 == null) statement.bindNull(54)
                        else statement.bindString(54, postalCode2)
                        val stateOrProvince = storeAddress.stateOrProvince
                        if (stateOrProvince == null) statement.bindNull(55)
                        else statement.bindString(55, stateOrProvince)
                        // The nested country fills 56 and 57. A missing country clears both even
                        // when the rest of the address is present.
                        val pickupCountry = storeAddress.pickupCountry_
                        if (pickupCountry != null) {
                            val isoCode = pickupCountry.isoCode
                            if (isoCode == null) statement.bindNull(56)
                            else statement.bindString(56, isoCode)
                            val countryName = pickupCountry.countryName
                            if (countryName == null) statement.bindNull(57)
                            else statement.bindString(57, countryName)
                        } else {
                            statement.bindNull(56)
                            statement.bindNull(57)
                        }
                        // Coordinates are bound as doubles, and only the whole pair can be
                        // missing. For example, latitude 52.37 and longitude 4.89 bind to 58 and
                        // 59, while no coordinate info binds NULL to both.
                        val latLngInfo = pickupLocation.latLngInfo
                        if (latLngInfo != null) {
                            statement.bindDouble(58, latLngInfo.latitude)
                            statement.bindDouble(59, latLngInfo.longitude)
                        } else {
                            statement.bindNull(58)
                            statement.bindNull(59)
                        }
                    } else {
                        // A missing location clears all ten columns of the block, 50 through 59,
                        // including the nested country and coordinate columns.
                        statement.bindNull(50)
                        statement.bindNull(51)
                        statement.bindNull(52)
                        statement.bindNull(53)
                        statement.bindNull(54)
                        statement.bindNull(55)
                        statement.bindNull(56)
                        statement.bindNull(57)
                        statement.bindNull(58)
                        statement.bindNull(59)
                    }
                    // A money value covers three columns: currency, decimals and minorUnits. For
                    // example, a price of currency "EUR", decimals 2 and minorUnits 399 binds
                    // "EUR", 2 and 399 to 60, 61 and 62. A missing price clears all three.
                    val price = order.price
                    if (price != null) {
                        statement.bindString(60, price.currency)
                        statement.bindLong(61, price.decimals.toLong())
                        statement.bindLong(62, price.minorUnits.toLong())
                    } else {
                        statement.bindNull(60)
                        statement.bindNull(61)
                        statement.bindNull(62)
                    }
                    // totalPrice is written without a null check, so columns 63 to 65 always hold
                    // a value.
                    statement.bindString(63, order.totalPrice.currency)
                    statement.bindLong(64, order.totalPrice.decimals.toLong())
                    statement.bindLong(65, order.totalPrice.minorUnits.toLong())
                    // The redeem interval fills 66 and 67, using the same pattern as the pickup
                    // interval.
                    val redeemInterval = order.redeemInterval
                    if (redeemInterval != null) {
                        val intervalStart2 = redeemInterval.intervalStart
                        if (intervalStart2 == null) statement.bindNull(66)
                        else statement.bindString(66, intervalStart2)
                        val intervalEnd2 = redeemInterval.intervalEnd
                        if (intervalEnd2 == null) statement.bindNull(67)
                        else statement.bindString(67, intervalEnd2)
                    } else {
                        statement.bindNull(66)
                        statement.bindNull(67)
                    }
                    // The store logo fills 68 and 69, using the same pattern as the other images.
                    val storeLogo = order.storeLogo
                    if (storeLogo != null) {
                        val currentUrl3 = storeLogo.currentUrl
                        if (currentUrl3 == null) statement.bindNull(68)
                        else statement.bindString(68, currentUrl3)
                        val pictureId3 = storeLogo.pictureId
                        if (pictureId3 == null) statement.bindNull(69)
                        else statement.bindString(69, pictureId3)
                    } else {
                        statement.bindNull(68)
                        statement.bindNull(69)
                    }
                    // The additional order details cover columns 70 to 93. Of these, 79 to 93
                    // belong to the nested user address.
                    val additionalOrderInformation = order.additionalOrderInformation
                    if (additionalOrderInformation != null) {
                        val charityItemDescription = additionalOrderInformation.charityItemDescription
                        if (charityItemDescription == null) statement.bindNull(70)
                        else statement.bindString(70, charityItemDescription)
                        val manifestUrl = additionalOrderInformation.manifestUrl
                        if (manifestUrl == null) statement.bindNull(71)
                        else statement.bindString(71, manifestUrl)
                        val nameOfRedeemer = additionalOrderInformation.nameOfRedeemer
                        if (nameOfRedeemer == null) statement.bindNull(72)
                        else statement.bindString(72, nameOfRedeemer)
                        val pickupDocumentHasBeenGenerated = additionalOrderInformation.pickupDocumentHasBeenGenerated
                        // The pickup-document flag uses the three-state mapping: NULL, 1 or 0.
                        val i5 = if (pickupDocumentHasBeenGenerated == null) null else if (pickupDocumentHasBeenGenerated) 1 else 0
                        if (i5 == null) statement.bindNull(73)
                        else statement.bindLong(73, i5.toLong())
                        val redeemedAt = additionalOrderInformation.redeemedAt
                        if (redeemedAt == null) statement.bindNull(74)
                        else statement.bindString(74, redeemedAt)
                        // The track-and-trace URLs go through the static Converters function
                        // rather than the dao's converters instance. When that function returns
                        // null, the column is set to NULL.
                        val convertTrackAndTraceUrlsToString = Converters.trackAndTraceUrlsToString(additionalOrderInformation.trackAndTraceUrls)
                        if (convertTrackAndTraceUrlsToString == null) statement.bindNull(75)
                        else statement.bindString(75, convertTrackAndTraceUrlsToString)
                        val estimatedDelivery = additionalOrderInformation.estimatedDelivery
                        if (estimatedDelivery == null) statement.bindNull(76)
                        else statement.bindString(76, estimatedDelivery)
                        val deliveryMethod = additionalOrderInformation.deliveryMethod
                        // The delivery method is converted only when it is present, so the helper
                        // never receives null.
                        if (deliveryMethod == null) statement.bindNull(77)
                        else statement.bindString(77, convertDeliveryMethod(deliveryMethod))
                        // hasProducts is written as 1 or 0 only when the details exist. Without
                        // the details it becomes NULL in the else branch further down.
                        statement.bindLong(78, if (additionalOrderInformation.hasProducts) 1L else 0L)
                        // The user address fills columns 79 to 93, one nullable text column for
                        // each field, from name to userAddressId.
                        val userAddress2 = additionalOrderInformation.userAddress
                        if (userAddress2 != null) {
                            val name4 = userAddress2.name
                            if (name4 == null) statement.bindNull(79)
                            else statement.bindString(79, name4)
                            val email = userAddress2.email
                            if (email == null) statement.bindNull(80)
                            else statement.bindString(80, email)
                            val phoneCountryCode = userAddress2.phoneCountryCode
                            if (phoneCountryCode == null) statement.bindNull(81)
                            else statement.bindString(81, phoneCountryCode)
                            val phone = userAddress2.phone
                            if (phone == null) statement.bindNull(82)
                            else statement.bindString(82, phone)
                            val address1 = userAddress2.address1
                            if (address1 == null) statement.bindNull(83)
                            else statement.bindString(83, address1)
                            val address2 = userAddress2.address2
                            if (address2 == null) statement.bindNull(84)
                            else statement.bindString(84, address2)
                            val city2 = userAddress2.city
                            if (city2 == null) statement.bindNull(85)
                            else statement.bindString(85, city2)
                            val state = userAddress2.state
                            if (state == null) statement.bindNull(86)
                            else statement.bindString(86, state)
                            val postalCode3 = userAddress2.postalCode
                            if (postalCode3 == null) statement.bindNull(87)
                            else statement.bindString(87, postalCode3)
                            val country = userAddress2.country
                            if (country == null) statement.bindNull(88)
                            else statement.bindString(88, country)
                            val streetName = userAddress2.streetName
                            if (streetName == null) statement.bindNull(89)
                            else statement.bindString(89, streetName)
                            val houseNumber = userAddress2.houseNumber
                            if (houseNumber == null) statement.bindNull(90)
                            else statement.bindString(90, houseNumber)
                            val houseNumberAddition = userAddress2.houseNumberAddition
                            if (houseNumberAddition == null) statement.bindNull(91)
                            else statement.bindString(91, houseNumberAddition)
                            // The address type is converted through the dao helper only when it is
                            // present.
                            val userAddressType = userAddress2.userAddressType
                            if (userAddressType == null) statement.bindNull(92)
                            else statement.bindString(92, convertUserAddressType(userAddressType))
                            val userAddressId = userAddress2.userAddressId
                            if (userAddressId == null) statement.bindNull(93)
                            else statement.bindString(93, userAddressId)
                        } else {
                            // A missing user address clears all fifteen of its columns, 79 through
                            // 93.
                            statement.bindNull(79)
                            statement.bindNull(80)
                            statement.bindNull(81)
                            statement.bindNull(82)
                            statement.bindNull(83)
                            statement.bindNull(84)
                            statement.bindNull(85)
                            statement.bindNull(86)
                            statement.bindNull(87)
                            statement.bindNull(88)
                            statement.bindNull(89)
                            statement.bindNull(90)
                            statement.bindNull(91)
                            statement.bindNull(92)
                            statement.bindNull(93)
                        }
                    } else {
                        // Missing details clear the whole block, 70 through 93. These are
                        // twenty-four columns, covering the nine detail columns and the fifteen
                        // user-address columns together.
                        statement.bindNull(70)
                        statement.bindNull(71)
                        statement.bindNull(72)
                        statement.bindNull(73)
                        statement.bindNull(74)
                        statement.bindNull(75)
                        statement.bindNull(76)
                        statement.bindNull(77)
                        statement.bindNull(78)
                        statement.bindNull(79)
                        statement.bindNull(80)
                        statement.bindNull(81)
                        statement.bindNull(82)
                        statement.bindNull(83)
                        statement.bindNull(84)
                        statement.bindNull(85)
                        statement.bindNull(86)
                        statement.bindNull(87)
                        statement.bindNull(88)
                        statement.bindNull(89)
                        statement.bindNull(90)
                        statement.bindNull(91)
                        statement.bindNull(92)
                        statement.bindNull(93)
                    }
                    // The amount paid through an external provider fills 94 to 96 with currency,
                    // decimals and minor units, or NULL for all three when it is absent.
                    val totalPricePaidWithExternalProvider = order.totalPricePaidWithExternalProvider
                    if (totalPricePaidWithExternalProvider != null){
                        statement.bindString(94, totalPricePaidWithExternalProvider.currency)
                        statement.bindLong(95, totalPricePaidWithExternalProvider.decimals.toLong())
                        statement.bindLong(96, totalPricePaidWithExternalProvider.minorUnits.toLong())
                    } else{
                        statement.bindNull(94)
                        statement.bindNull(95)
                        statement.bindNull(96)
                    }
                    // The voucher-paid amount fills 97 to 99 in the same way.
                    val totalPricePaidWithVoucher = order.totalPricePaidWithVoucher
                    if (totalPricePaidWithVoucher != null){
                        statement.bindString(97, totalPricePaidWithVoucher.currency)
                        statement.bindLong(98, totalPricePaidWithVoucher.decimals.toLong())
                        statement.bindLong(99, totalPricePaidWithVoucher.minorUnits.toLong())
                    } else{
                        statement.bindNull(97)
                        statement.bindNull(98)
                        statement.bindNull(99)
                    }
                    // The final placeholder is the WHERE key. If this index were left unbound on a
                    // fresh statement, orderId would be compared with NULL and no row would be
                    // updated.
                    statement.bindString(100,converters.orderIdToString(order.orderId))
                }
            }
        }
    }
}
