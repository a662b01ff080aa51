// Stand-in for the entry point of Firebase Dynamic Links (FirebaseDynamicLinks.getInstance).
// There is no Firebase project or link server here: the instance resolves links only from the data
// that an intent carries (see pb.LinkResolveCall).
package ob

import pb.DynamicLinksImpl

object DynamicLinksProvider {
    private val links: DynamicLinksImpl by lazy { DynamicLinksImpl(null) }

    @JvmStatic
    fun getInstance(): DynamicLinksImpl = links
}
