// Stand-in for Firebase Dynamic Links' link builder (not served): it holds the parameters of the
// link to build, the long link under "dynamicLink". No short link is made here.
package app.links

import android.os.Bundle

class ShortLinkBuilder {
    val parameters: Bundle = Bundle()
}
