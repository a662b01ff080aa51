package com.app.tgtg.model.local

/** Diets a search filter can ask for. */
enum class DietPreferenceModel {
    VEGETARIAN, VEGAN
}
