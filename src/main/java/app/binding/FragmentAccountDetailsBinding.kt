/*
 * Holds the account details screen's views: a scroll container, the city guide card and one
 * AccountMenuItemView per detail row, from name through addresses to account deletion. Every view
 * is looked up once, when the binding is constructed, and kept in read-only properties. inflate
 * creates the layout and can add it to a parent.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.views.AccountMenuItemView
import com.app.tgtg.R

/** The city guide card at the top of the account details. */
class CityGuideCardBinding(val root: View) {
    val title: TextView = root.findViewById(R.id.cityGuideTitle)
    val backButton: View = root.findViewById(R.id.cityGuideButton)
}

/** Views of fragment_account_details, the account details rows (AccountDetailsFragment). */
class FragmentAccountDetailsBinding(val root: View) {
    val scrollView: View = root.findViewById(R.id.scrollView)
    /**
     * The card's own lookups search only the subtree of the cityGuide view, so its title and
     * button ids must sit inside that view.
     */
    val cityGuide = CityGuideCardBinding(root.findViewById(R.id.cityGuide))
    val miName: AccountMenuItemView = root.findViewById(R.id.miName)
    val miEmail: AccountMenuItemView = root.findViewById(R.id.miEmail)
    val miPhoneNumber: AccountMenuItemView = root.findViewById(R.id.miPhoneNumber)
    val miCountry: AccountMenuItemView = root.findViewById(R.id.miCountry)
    val miBirthday: AccountMenuItemView = root.findViewById(R.id.miBirthday)
    /**
     * Another name for miBirthday. Reading it returns the same view and does no second lookup.
     */
    val birthdayItem: AccountMenuItemView get() = miBirthday
    val miGender: AccountMenuItemView = root.findViewById(R.id.miGender)
    val miDietary: AccountMenuItemView = root.findViewById(R.id.miDietary)
    val miHomeAddress: AccountMenuItemView = root.findViewById(R.id.miHomeAddress)
    val miWorkAddress: AccountMenuItemView = root.findViewById(R.id.miWorkAddress)
    val miOtherAddress: AccountMenuItemView = root.findViewById(R.id.miOtherAddress)
    val miDeleteAccount: AccountMenuItemView = root.findViewById(R.id.miDeleteAccount)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAccountDetailsBinding {
            // Passing parent lets its layout params apply to the root while attachment stays off.
            // The view is added by hand only when attachToParent is true and parent is non-null,
            // so a null parent just yields a detached view.
            val view = inflater.inflate(R.layout.fragment_account_details, parent, false)
            if (attachToParent) parent?.addView(view)
            return FragmentAccountDetailsBinding(view)
        }
    }
}
