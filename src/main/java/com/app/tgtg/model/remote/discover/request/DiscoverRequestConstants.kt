/*
 * Request defaults whose value is typed Any: EXPERIMENT holds a String and DEBUG_MODE a Boolean.
 */
package com.app.tgtg.model.remote.discover.request

enum class DiscoverRequestConstants(val value: Any) {
    EXPERIMENT("DEFAULT"), DEBUG_MODE(false)
}
