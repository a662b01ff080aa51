package app.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.di.ActivityLauncher
import app.filter.ui.FilterDialogFragment
import app.filter.ui.FilterViewModel
import app.ui.coroutines.CityGuideAdapter
import browse.BrowseViewModel
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.customview.SearchAndFilterView
import com.app.tgtg.model.local.SearchFilter
import com.app.tgtg.model.remote.item.CityGuide
import kotlinx.coroutines.launch

/**
 * The Browse tab: the search field with its filter and location buttons, the sort bar, and a pager
 * of the bag list (page 0) and the map (page 1). The tab's "PAGE" argument "map" opens the map;
 * a "CITY_GUIDE" argument opens the map on that city.
 */
class BrowseListFragment : Fragment() {

    /** The views of the tab. */
    class Binding(val root: View) {
        val searchAndFilterView: SearchAndFilterView = root.findViewById(R.id.browse_search_and_filter)
        val tabs: LinearLayout = root.findViewById(R.id.browse_tabs)
        val sortBar = SortBar(root.findViewById(R.id.browse_sort_label))
        val viewPager: ViewPager2 = root.findViewById(R.id.browse_pager)
    }

    class SortBar(val sortLabel: TextView)

    var binding: Binding? = null
    lateinit var viewPagerAdapter: CityGuideAdapter

    val viewModel: BrowseViewModel by activityViewModels()
    val filterViewModel: FilterViewModel by activityViewModels()

    val mainActivity: MainActivity
        get() = requireActivity() as MainActivity

    /** The filter the pages apply; the search field writes its text. */
    val searchFilter: SearchFilter
        get() = filterViewModel.filterRepository.filter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = Binding(inflater.inflate(R.layout.fragment_browse, container, false))
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        val cityGuide = arguments?.let { BundleCompat.getParcelable(it, MainActivity.EXTRA_CITY_GUIDE, CityGuide::class.java) }
        viewPagerAdapter = CityGuideAdapter(this, mainActivity, cityGuide)
        binding.viewPager.adapter = viewPagerAdapter
        binding.viewPager.isUserInputEnabled = false
        val tabViews = (0 until viewPagerAdapter.tabCount).map { position ->
            viewPagerAdapter.createTabView(position).also { tab ->
                tab.setOnClickListener { binding.viewPager.currentItem = position }
                binding.tabs.addView(tab)
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabViews.forEachIndexed { index, tab ->
                    if (index == position) viewPagerAdapter.selectTab(index, tab) else viewPagerAdapter.unselectTab(index, tab)
                }
            }
        })
        if (arguments?.getString(MainActivity.EXTRA_PAGE) == "map" || cityGuide != null) {
            binding.viewPager.setCurrentItem(1, false)
        }
        binding.searchAndFilterView.searchBox.setText(searchFilter.searchText)
        binding.searchAndFilterView.setOnSearchListener(BrowseSearchListener(this, 1))
        binding.searchAndFilterView.setOnCancelListener(BrowseActionHandler(this, 2))
        binding.searchAndFilterView.filterBox.setOnClickListener { BrowseActionHandler(this, 0).invoke() }
        binding.searchAndFilterView.locationButton.setOnClickListener { ActivityLauncher.launch(requireActivity()) }
        binding.sortBar.sortLabel.setText(searchFilter.sortOption.nameRes)
        binding.sortBar.sortLabel.setOnClickListener { BrowseActionHandler(this, 3).invoke() }
        viewLifecycleOwner.lifecycleScope.launch { BadgeCollector(mainActivity, this@BrowseListFragment) }
        viewLifecycleOwner.lifecycleScope.launch { ResumeCollector(this@BrowseListFragment) }
        // A filter applied in the filter sheet afterwards loads the list anew.
        val shownFilter = filterViewModel.searchResultsState.value.value
        filterViewModel.searchResultsState.value.observe(viewLifecycleOwner) { if (it !== shownFilter) refresh() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Opens the filter sheet. */
    fun openFilters() {
        FilterDialogFragment().show(childFragmentManager, "FilterDialogFragment")
    }

    /** Applies the changed search or filter: the list loads anew, and the map when it is shown. */
    fun updateResults(resetPosition: Boolean) {
        filterViewModel.filterRepository.updateFilter(searchFilter)
        refresh()
    }

    /** Loads the list page anew. */
    fun refresh() {
        (viewPagerAdapter.getFragment(0) as? app.browse.list.BrowseListFragment)?.resetAndReload()
    }
}
