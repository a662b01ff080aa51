/*
 * Names the context a feedback is given in; only DEFAULT exists.
 */
package com.app.tgtg.model.remote.feedback

enum class FeedbackContext {
    DEFAULT
}
