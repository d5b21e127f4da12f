/*
 * Serves a fixed list of fragments as pager pages, and a position with no fragment yields a new
 * empty Fragment instead of failing.
 */
package com.jallenex.mobile.olss.mmb.seatMap.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SeatMapFragmentPagerAdapter(
    fm: FragmentManager,
    behavior: Int
) : FragmentPagerAdapter(fm, behavior) {

    /**
     * Stays empty, giving zero pages, when only the primary constructor is used.
     */
    private var fragmentList: List<Fragment> = ArrayList()

    constructor(
        fm: FragmentManager,
        fragments: List<Fragment>,
        // only the current fragment is resumed
        behavior: Int = 1
    ) : this(fm, behavior) {
        fragmentList = fragments
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList.getOrNull(position) ?: Fragment()
    }

}
