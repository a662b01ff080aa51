package com.app.tgtg.model.remote.user.requests

import com.app.tgtg.R

/** The diet a user names in the demographics questions; res is the chip label. */
enum class DietaryPreferences(val res: Int) {
    VEGETARIAN(R.string.models_diet_vegetarian),
    VEGAN(R.string.models_diet_vegan),
    PESCATARIAN(R.string.models_diet_pescatarian),
    NO_RESTRICTIONS(R.string.models_diet_no_restrictions),
    NOT_SPECIFIED(R.string.models_diet_not_specified),
}
