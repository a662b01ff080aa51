package app.common

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/** How an element of a shown list reads: its own text. */
val listElementFormatter: (Any?) -> CharSequence = { it.toString() }

/** The kinds of navigation argument that a route's fields can have. */
enum class InternalType {
    INT, INT_NULLABLE, BOOL, BOOL_NULLABLE, DOUBLE, DOUBLE_NULLABLE, FLOAT, FLOAT_NULLABLE, LONG, LONG_NULLABLE,
    STRING, STRING_NULLABLE, INT_ARRAY, BOOL_ARRAY, DOUBLE_ARRAY, FLOAT_ARRAY, LONG_ARRAY, ARRAY, LIST, ENUM,
    ENUM_NULLABLE, UNKNOWN,
}

/** The class that a descriptor's serial name names (a nullable type's "?" dropped). */
fun SerialDescriptor.serialClass(): Class<*> = Class.forName(serialName.removeSuffix("?"))

/**
 * The kind of navigation argument a descriptor describes: enums by their kind, the rest by serial
 * name (primitives, strings, their arrays, generic arrays and lists), nullable ones apart.
 */
fun SerialDescriptor.toInternalType(): InternalType {
    val name = serialName.removeSuffix("?")
    fun nullableOr(nullable: InternalType, plain: InternalType) = if (isNullable) nullable else plain
    return when {
        kind == SerialKind.ENUM -> nullableOr(InternalType.ENUM_NULLABLE, InternalType.ENUM)
        name == "kotlin.Int" -> nullableOr(InternalType.INT_NULLABLE, InternalType.INT)
        name == "kotlin.Boolean" -> nullableOr(InternalType.BOOL_NULLABLE, InternalType.BOOL)
        name == "kotlin.Double" -> nullableOr(InternalType.DOUBLE_NULLABLE, InternalType.DOUBLE)
        name == "kotlin.Float" -> nullableOr(InternalType.FLOAT_NULLABLE, InternalType.FLOAT)
        name == "kotlin.Long" -> nullableOr(InternalType.LONG_NULLABLE, InternalType.LONG)
        name == "kotlin.String" -> nullableOr(InternalType.STRING_NULLABLE, InternalType.STRING)
        name == "kotlin.IntArray" -> InternalType.INT_ARRAY
        name == "kotlin.BooleanArray" -> InternalType.BOOL_ARRAY
        name == "kotlin.DoubleArray" -> InternalType.DOUBLE_ARRAY
        name == "kotlin.FloatArray" -> InternalType.FLOAT_ARRAY
        name == "kotlin.LongArray" -> InternalType.LONG_ARRAY
        name == "kotlin.Array" -> InternalType.ARRAY
        name.startsWith("kotlin.collections.ArrayList") -> InternalType.LIST
        else -> InternalType.UNKNOWN
    }
}
