package invite

import com.appsflyer.share.LinkGenerator

/** Hands a generated invite link to [onLink]; a link that could not be made shares nothing. */
class ShareLinkListener(private val onLink: (String) -> Unit) : LinkGenerator.ResponseListener {
    override fun onResponse(link: String) = onLink(link)

    override fun onResponseError(error: String) = Unit
}
