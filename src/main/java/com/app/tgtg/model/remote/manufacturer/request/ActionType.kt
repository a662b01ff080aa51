/*
 * Names the actions a manufacturer feed link can take; only QUERY.
 */
package com.app.tgtg.model.remote.manufacturer.request

enum class ActionType {
    QUERY
}
