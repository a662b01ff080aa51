package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Settings of the app that the server sends before login. */
@Serializable
class AppSettings(
    /** Address of the app's blog, opened from the profile menu. */
    @SerialName("blog_url") private val blogUrl: String? = null,
    /** Address of the careers page that the discover list's job row opens. */
    @SerialName("careers_url") val careersUrl: String? = null,
    /** Address of the page about badges that the badges screen links to. */
    @SerialName("user_badges_url") val userBadgesUrl: String? = null,
) {
    fun getBlogUrl(): String? = blogUrl
}
