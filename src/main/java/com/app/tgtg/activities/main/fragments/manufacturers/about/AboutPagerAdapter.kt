/*
 * Feeds a pager its pages. Each position inflates a page binding and fills that page's title and
 * body from the string ids of the Page at that position. The item count sets how many pages the
 * about activity's page indicator and Next button count through.
 */
package com.app.tgtg.activities.main.fragments.manufacturers.about

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.binding.ManufacturerAboutBinding
import com.app.tgtg.R

/** The pages of the manufacturer about screen, each a title and a body. */
class AboutPagerAdapter(private val pages: List<Page> = PAGES) :
    RecyclerView.Adapter<AboutPagerAdapter.PageHolder>() {

    /**
     * Holds resource ids only; setText resolves them when the page is bound.
     */
    class Page(@StringRes val title: Int, @StringRes val body: Int)

    class PageHolder(val page: ManufacturerAboutBinding.Page) : RecyclerView.ViewHolder(page.root)

    override fun getItemCount(): Int = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(ManufacturerAboutBinding.inflatePage(LayoutInflater.from(parent.context), parent))

    /**
     * The position indexes pages directly; the pager asks only for positions below getItemCount.
     */
    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.page.tvAboutTitle.setText(pages[position].title)
        holder.page.tvAboutBody.setText(pages[position].body)
    }

    companion object {
        val PAGES = listOf(
            Page(R.string.orders_about_title_1, R.string.orders_about_body_1),
            Page(R.string.orders_about_title_2, R.string.orders_about_body_2),
            Page(R.string.orders_about_title_3, R.string.orders_about_body_3),
        )
    }
}
