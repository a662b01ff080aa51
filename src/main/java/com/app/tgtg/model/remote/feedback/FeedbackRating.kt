package com.app.tgtg.model.remote.feedback

/** Rating given with the feedback button. */
enum class FeedbackRating {
    NONE, SAD, NEUTRAL, HAPPY
}
