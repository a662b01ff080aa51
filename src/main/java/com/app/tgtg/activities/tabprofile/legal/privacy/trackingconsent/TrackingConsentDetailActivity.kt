/*
 * Shows one consent detail, passed in the intent as a parcelable ConsentDetail, as a vertical list
 * of views built at runtime. If the extra is absent or unreadable, onCreate shows an error toast
 * and closes. Otherwise it adds an intro text, then for each detail item a title followed by its
 * optional section, bullet rows, entry views and label rows. Back and the cross button close with
 * finishAfterTransition.
 */
package com.app.tgtg.activities.tabprofile.legal.privacy.trackingconsent

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import app.binding.ActivityTrackingConsentDetailBinding
import com.app.tgtg.R
import app.common.DimensionUtils
import app.common.ContextUtils
import consent.ConsentItemView
import consent.ConsentRowView
import consent.ConsentTextView
import consentdata.ConsentDetail
import app.injection.ActivityInjector
import textstyle.TextAppearanceUtils

class TrackingConsentDetailActivity : ActivityInjector(15) {
	companion object {
		/**
		 * TrackingConsentActivity.openDetail puts the detail under this key.
		 */
		const val INTENT_KEY_DETAILS = "Details"
	}

	lateinit var binding: ActivityTrackingConsentDetailBinding

	private val backPressedCallback = object : OnBackPressedCallback(true) {
		override fun handleOnBackPressed() {
			finishAfterTransition()
		}
	}

	/**
	 * text is a string resource id. The margins are 16, 8, 16 and 6 dp for left, top, right and
	 * bottom, converted to pixels.
	 */
	fun createTextView(text: Int): TextView {
		val textView = TextView(this)
		textView.setText(text)
		TextAppearanceUtils.setTextStyle(textView, R.style.TextAppearance_Tgtg_Label_Secondary_15)
		textView.layoutParams = LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			LinearLayout.LayoutParams.WRAP_CONTENT,
		).apply {
			setMargins(
				DimensionUtils.dpToPx(16),
				DimensionUtils.dpToPx(8),
				DimensionUtils.dpToPx(16),
				DimensionUtils.dpToPx(6),
			)
		}
		return textView
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_tracking_consent_detail)

		// Window
		DimensionUtils.setStatusBarColor(window, this, 2131100808, true)

		onBackPressedDispatcher.addCallback(backPressedCallback)

		// A missing key and an extra that reads as null both take this branch, and completeSetup
		// is not called there.
		when {
			intent.hasExtra(INTENT_KEY_DETAILS).not() ||
				ContextUtils.getParcelableExtra(intent, INTENT_KEY_DETAILS, ConsentDetail::class.java) == null -> {
					Toast.makeText(this, getString(R.string.LibAdyTGTGUnexpectedError), Toast.LENGTH_SHORT).show()
					finishAfterTransition()
				}
			else -> {
				val detail = ContextUtils.getParcelableExtra(intent, INTENT_KEY_DETAILS, ConsentDetail::class.java)

				binding.ivCross.setOnClickListener(com.adyen.checkout.ui.core.a_2(this, 22))

				// The container is cleared first so that the list holds only the views built
				// below.
				binding.llDetailItems.removeAllViews()

				if (detail != null) {
					binding.tvTitle.setText(detail.title)

					val introView = createTextView(detail.description)
					binding.llDetailItems.addView(introView)

					// Null item fields are skipped, so an item may show only its title.
					with(detail.items) {
						forEach { detailItem ->
							val textView = createTextView(detailItem.title)
							binding.llDetailItems.addView(textView)
							detailItem.section?.let {
								val textView = ConsentTextView(this@TrackingConsentDetailActivity)
								textView.setContent(it)
								binding.llDetailItems.addView(textView)
							}
							detailItem.bulletTitles?.let {
								it.forEach {
									val row = ConsentRowView(this@TrackingConsentDetailActivity)
									// Each bullet title is converted with toInt() before it is set
									// on the row.
									row.setTitle(it.toInt())
									binding.llDetailItems.addView(row)
								}
							}
							detailItem.entries?.let {
								it.forEach {
									val item = ConsentItemView(this@TrackingConsentDetailActivity)
									item.setContent(it)
									binding.llDetailItems.addView(item)
								}
							}
							detailItem.labels?.let {
								it.forEach {
									val row = ConsentRowView(this@TrackingConsentDetailActivity)
									// The label name is wrapped in bold tags and joined to its
									// value with a space, then parsed as HTML.
									row.setContent(DimensionUtils.fromHtml("<b>" + getString(it.nameRes) + "</b> " + getString(it.valueRes)))
									binding.llDetailItems.addView(row)
								}
							}
						}
					}

					binding.llDetailItems.requestLayout()
				}
				completeSetup()
			}
		}
	}

	override fun onDestroy() {
		// The callback is removed before super.onDestroy because it was added without a lifecycle
		// owner.
		backPressedCallback.remove()
		super.onDestroy()
	}
}
