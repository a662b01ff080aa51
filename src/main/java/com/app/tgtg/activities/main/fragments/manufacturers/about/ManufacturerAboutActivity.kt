package com.app.tgtg.activities.main.fragments.manufacturers.about

import android.os.Bundle
import androidx.activity.T_2
import androidx.viewpager2.widget.ViewPager2
import app.binding.ManufacturerAboutBinding
import app.common.DimensionUtils
import app.compose.screens.BaseInjectableActivity
import com.app.tgtg.R

/**
 * How the manufacturer (delivery) boxes work, in a few pages. Opened from the story card of the
 * delivery tab. Back steps to the previous page and leaves from the first one.
 */
class ManufacturerAboutActivity : BaseInjectableActivity(18) {

    var binding: ManufacturerAboutBinding? = null

    private val backPressedCallback = T_2(this, 19)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ManufacturerAboutBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        DimensionUtils.setStatusBarColor(window, this, android.R.color.white, true)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        val adapter = AboutPagerAdapter()
        binding.aboutViewPager.adapter = adapter
        binding.aboutViewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    showFooter(position, adapter.itemCount)
                }
            }
        )
        binding.ivClose.setOnClickListener { finish() }
        // Next goes one page on; on the last page it closes the screen.
        binding.btnNext.setOnClickListener {
            val pager = binding.aboutViewPager
            if (pager.currentItem < adapter.itemCount - 1) {
                pager.currentItem = pager.currentItem + 1
            } else {
                finish()
            }
        }
        showFooter(0, adapter.itemCount)
    }

    private fun showFooter(position: Int, count: Int) {
        val binding = binding ?: return
        binding.tvPageIndicator.text = getString(R.string.orders_about_page_indicator, position + 1, count)
        binding.btnNext.setText(if (position == count - 1) R.string.orders_about_done else R.string.orders_about_next)
    }
}
