/*
 * Shows two fixed intro cards in a ViewPager2, both using the same raw animation, with a button
 * that steps one page forward and, on the last page, finishes the host activity. The binding lives
 * only between onViewCreated and onDestroyView, and the back callback is bound to the view's
 * lifecycle owner, so the dispatcher drops it when the view is destroyed.
 */
package onboarding

import android.os.Bundle
import android.view.View
import androidx.activity.T_2
import androidx.viewpager2.widget.ViewPager2
import com.app.tgtg.R
import databinding.FragmentOnboardingBinding

/**
 * The intro cards, one page each, swiped through in a pager; back goes to the previous card. The
 * last card's button closes the intro.
 */
class OnboardingFragment : BaseFragment(R.layout.fragment_onboarding) {
    var binding: FragmentOnboardingBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentOnboardingBinding(view)
        this.binding = binding
        val items = listOf(
            OnboardingItem(R.raw.login_email_sent, getString(R.string.onboarding_save_title), getString(R.string.onboarding_save_body)),
            OnboardingItem(R.raw.login_email_sent, getString(R.string.onboarding_pickup_title), getString(R.string.onboarding_pickup_body)),
        )
        val pager = binding.onboardingViewPager as ViewPager2
        pager.adapter = OnboardingAdapter(items)
        binding.btnNext.setOnClickListener {
            // With two items the last index is 1: a tap on page 0 moves to page 1, and a tap on
            // page 1 finishes the activity.
            if (pager.currentItem < items.size - 1) pager.currentItem += 1 else requireActivity().finish()
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, T_2(this, 14))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment does not keep the destroyed view alive.
        binding = null
    }
}
