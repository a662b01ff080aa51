package atd.e

import app.compose.screens.ArticleHandler
import com.app.tgtg.model.remote.badge.response.UserBadgeDetailsResponse

/** A callback of the badges screen by [kind]; kind 2: the details sheet's action loads that badge's details again. */
class a_2(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val details = value as? UserBadgeDetailsResponse ?: return
        (target as ArticleHandler).loadBadgeDetails(details.badgeId ?: return)
    }
}
