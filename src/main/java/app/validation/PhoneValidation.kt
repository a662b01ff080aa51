package app.validation

import app.common.DimensionUtils

/** Whether [phone] (prefix and number) is no valid international number; the app's one phone check. */
fun isInvalidPhoneNumber(phone: String): Boolean = !DimensionUtils.isValidPhone(phone)
