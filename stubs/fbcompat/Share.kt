// Stand-ins for the Facebook share SDK's result types as the app's share-result code reaches
// them: the processor that holds the caller's callback (the SDK keeps it private) and the share
// result, which may carry the id of the post.
package fbcompat

import com.facebook.FacebookCallback

open class ResultProcessor(val appCallback: FacebookCallback<Sharer.Result>?)

object Sharer {
    class Result(val postId: String? = null)
}
