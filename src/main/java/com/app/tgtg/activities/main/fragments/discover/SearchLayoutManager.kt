package com.app.tgtg.activities.main.fragments.discover

import androidx.recyclerview.widget.LinearLayoutManager
import app.discover3.SearchFragment

/** The search result list's vertical layout, in the fragment's context. */
class SearchLayoutManager(fragment: SearchFragment) : LinearLayoutManager(fragment.requireContext())
