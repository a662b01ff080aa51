// Stand-in for the AppsFlyer SDK's invite links (an attribution service that is not rebuilt):
// the link is put together here from the app's share domain, the campaign and the parameters,
// and handed to the listener; no attribution server is asked.
package com.appsflyer.share

import android.content.Context
import android.net.Uri

object ShareInviteHelper {
    @JvmStatic
    fun generateInviteUrl(context: Context): LinkGenerator = LinkGenerator()
}

class LinkGenerator {
    private var campaign: String = ""
    private val parameters = LinkedHashMap<String, String>()

    fun setCampaign(campaign: String): LinkGenerator = apply { this.campaign = campaign }

    fun addParameter(key: String, value: String): LinkGenerator = apply { parameters[key] = value }

    fun generateLink(context: Context, listener: ResponseListener) {
        val uri = Uri.Builder().scheme("https").authority(SHARE_HOST).appendPath("invite")
        if (campaign.isNotEmpty()) uri.appendQueryParameter("c", campaign)
        parameters.forEach { (key, value) -> uri.appendQueryParameter(key, value) }
        listener.onResponse(uri.build().toString())
    }

    interface ResponseListener {
        fun onResponse(link: String)
        fun onResponseError(error: String)
    }

    private companion object {
        const val SHARE_HOST = "share.app.example"
    }
}
