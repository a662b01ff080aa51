package databinding

import android.view.View
import com.app.tgtg.R

/** Views of fragment_onboarding: the card pager and the next button. */
class FragmentOnboardingBinding(val root: View) {
    val onboardingViewPager: View = root.findViewById(R.id.onboardingViewPager)
    val btnNext: View = root.findViewById(R.id.btnNext)
}
