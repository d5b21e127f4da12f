/*
 * Mirrors TabLayout selection into the segment tab view models. A selected tab gets the notifiTab
 * colour and isTabSelected true, and an unselected tab gets dark grey and false. Tab positions
 * index the list directly. A null tab, or a position beyond the list, changes nothing, and
 * reselecting a tab changes nothing.
 */
package com.jallenex.mobile.olss.mmb.seatMap.activities

import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.FlightSegmentViewModel
import com.jallenex.mobile.uicomponent.R as UiComponentR
import com.google.android.material.tabs.TabLayout

class TabItemSelectedListener(
    private val tabBarItemViewModels: List<FlightSegmentViewModel>,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.position?.let { position ->
            tabBarItemViewModels.getOrNull(position)?.selectedTabTitleColor?.value =
                R.color.notifiTab
            tabBarItemViewModels.getOrNull(position)?.isTabSelected?.value = true
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.position?.let {
            tabBarItemViewModels.getOrNull(it)?.selectedTabTitleColor?.value = UiComponentR.color.cx_dark_grey
            tabBarItemViewModels.getOrNull(it)?.isTabSelected?.value = false
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
