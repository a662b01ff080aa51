@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stand-in for the navigation library's internal argument types as the app's code builds
// them, by kind: each hands on to the library's own type.
package app.navigation

import androidx.navigation.NavType
import androidx.navigation.serialization.InternalNavType as LibraryNavTypes

/** Kinds 0 to 6: nullable boolean, nullable double, double, nullable float, nullable int, nullable long, non-null string. */
fun InternalNavType(kind: Int, unused: Int = 0): NavType<*> = when (kind) {
    0 -> LibraryNavTypes.BoolNullableType
    1 -> LibraryNavTypes.DoubleNullableType
    2 -> LibraryNavTypes.DoubleType
    3 -> LibraryNavTypes.FloatNullableType
    4 -> LibraryNavTypes.IntNullableType
    5 -> LibraryNavTypes.LongNullableType
    else -> LibraryNavTypes.StringNonNullableType
}

fun DoubleArrayNavType(): NavType<*> = LibraryNavTypes.DoubleArrayType
