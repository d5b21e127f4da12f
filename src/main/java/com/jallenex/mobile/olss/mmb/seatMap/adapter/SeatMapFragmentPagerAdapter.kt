package com.jallenex.mobile.olss.mmb.seatMap.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.l0_2

class SeatMapFragmentPagerAdapter(
    fm: FragmentManager,
    behavior: Int
) : l0_2(fm, behavior) {

    private var fragmentList: List<Fragment> = ArrayList()

    /**
     * Convenience constructor carrying the fragment list; the primary one leaves the list empty.
     */
    constructor(
        fm: FragmentManager,
        fragments: List<Fragment>,
        // only the current fragment is resumed
        behavior: Int = 1
    ) : this(fm, behavior) {
        fragmentList = fragments
    }

    override fun e(): Int {
        return fragmentList.size
    }

    override fun v(position: Int): Fragment {
        // An out-of-range position gets a blank Fragment instead of throwing.
        return fragmentList.getOrNull(position) ?: Fragment()
    }

}
