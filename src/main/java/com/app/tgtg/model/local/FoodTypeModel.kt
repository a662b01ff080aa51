package com.app.tgtg.model.local

/** Food types a search filter can ask for. */
enum class FoodTypeModel {
    MEAL, BAKED_GOODS, GROCERIES, OTHER
}
