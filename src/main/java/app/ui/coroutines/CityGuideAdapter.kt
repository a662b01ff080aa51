/*
 * Runs a two-page pager inside a parent fragment. Position 1 is a CityInfoFragment that receives
 * the city guide through its arguments, and any other position is a new BrowseListFragment. Each
 * page is cached by position as it is created, so getFragment can return it later. The tab helpers
 * build the header views: createTabView inflates a separate layout for position 0 and for the
 * rest, and selectTab and unselectTab then restyle the title view in place as the selection moves.
 */
package app.ui.coroutines

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.browse.list.BrowseListFragment
import app.cityinfo.CityInfoFragment
import app.common.ContextColors
import app.pager.FragmentPageAdapter
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.item.CityGuide

/**
 * The parent fragment's child fragment manager and lifecycle go to the base adapter, which ties
 * the pages to parentFragment rather than to the activity.
 */
class CityGuideAdapter(
    parentFragment: Fragment,
    activity: MainActivity,
    val cityGuide: CityGuide?
)
    : FragmentPageAdapter(parentFragment.childFragmentManager, parentFragment.lifecycle)
{

    val activity: Activity = activity

    /**
     * getItemCount returns this, so the pager asks only for positions 0 and 1.
     */
    val tabCount: Int = 2

    /**
     * Holds the last fragment created for each position. A second createFragment for the same
     * position replaces the earlier entry, and getFragment returns null until that position has
     * been created.
     */
    val fragments: HashMap<Int, Fragment>? = HashMap()

    override fun getItemCount(): Int {
        return tabCount
    }

    override fun createFragment(position: Int): Fragment {
        // Position 1 gets the city info page; position 0 and any other position fall through to a
        // fresh browse list.
        val fragment: Fragment = when (position) {
            1 -> CityInfoFragment().apply {
                arguments = Bundle().apply {
                    // A null cityGuide is stored under "CITY_INFO" as is. The adapter's guide: the
                    // page's own cityGuide reads these arguments.
                    putParcelable("CITY_INFO", this@CityGuideAdapter.cityGuide)
                }
            }
            else -> BrowseListFragment()
        }
        fragments?.put(position, fragment)
        return fragment
    }

    fun getTabTitle(position: Int): String {
        return if (position == 0) {
            // Position 0 uses one string resource and every other position uses the second.
            activity.getString(2132017297)
        } else {
            activity.getString(2132017298)
        }
    }

    fun getFragment(position: Int): Fragment? {
        return fragments?.get(position)
    }

    fun createTabView(position: Int): View {
        val view: View
        if (position == 0) {
            view = LayoutInflater.from(activity).inflate(2131558482, null)
            val title = view.findViewById<TextView>(2131363620)
            title.setTextColor(ContextColors.getColor(activity, 2131100808))
            title.text = getTabTitle(position)
            title.background = activity.getDrawable(2131230885)
        } else {
            view = LayoutInflater.from(activity).inflate(2131558483, null)
            val title = view.findViewById<TextView>(2131363620)
            title.setTextColor(ContextColors.getColor(activity, 2131100832))
            title.text = getTabTitle(position)
            title.background = null
        }
        return view
    }

    /**
     * Both positions get the same text color when selected but a different background drawable.
     */
    fun selectTab(position: Int, view: View) {
        if (position == 0) {
            val title = view.findViewById<TextView>(2131363620)
            title.setTextColor(ContextColors.getColor(activity, 2131100808))
            title.text = getTabTitle(position)
            title.background = activity.getDrawable(2131230885)
        } else {
            val title = view.findViewById<TextView>(2131363620)
            title.setTextColor(ContextColors.getColor(activity, 2131100808))
            title.text = getTabTitle(position)
            title.background = activity.getDrawable(2131230887)
        }
    }

    /**
     * Both branches apply the same unselected look, which matches what createTabView gives a
     * non-zero tab: the second color, the title reset and no background.
     */
    fun unselectTab(position: Int, view: View) {
        if (position == 0) {
            val title = view.findViewById<TextView>(2131363620)
            title.setTextColor(ContextColors.getColor(activity, 2131100832))
            title.text = getTabTitle(position)
            title.background = null
        } else {
            val title = view.findViewById<TextView>(2131363620)
            title.setTextColor(ContextColors.getColor(activity, 2131100832))
            title.text = getTabTitle(position)
            title.background = null
        }
    }
}
