package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.app.tgtg.R

/**
 * The Discover row shown when nothing is around the user: a title and text, a button to change
 * the location, and the invitation to follow the service on Instagram.
 */
class DiscoverEmptyBucketBinding(val root: View) {
    val titleText: TextView = root.findViewById(R.id.discover_empty_title)
    val subtext: TextView = root.findViewById(R.id.discover_empty_text)
    val btnChangeLocation: Button = root.findViewById(R.id.discover_empty_change_location)
    val instaLine: View = root.findViewById(R.id.discover_empty_insta_line)
    val instaIcon: ImageView = root.findViewById(R.id.discover_empty_insta_icon)
    val instaTitle: TextView = root.findViewById(R.id.discover_empty_insta_title)
    val instaDescription: TextView = root.findViewById(R.id.discover_empty_insta_text)
    val btnFollowOnInsta: Button = root.findViewById(R.id.discover_empty_insta_follow)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): DiscoverEmptyBucketBinding {
            val root = inflater.inflate(R.layout.discover_empty_bucket, parent, false)
            if (attachToParent) parent.addView(root)
            return DiscoverEmptyBucketBinding(root)
        }
    }
}
