/*
 * Holds the bindable state of the booking summary screen and passes tab changes on to its pager.
 * Construction sets up the embedded MmbHubViewModel with a localized header, the activity and the
 * back handler. selectedTab, isOptedInComms and showAddDorraViaError are observable fields for
 * data binding. The pager only receives tab changes once viewPagerAdapter has been assigned.
 */
package com.jallenex.mobile.olss.mmb.bookingSummary.viewModels

import android.app.Activity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.fragment.app.FragmentStatePagerAdapter
import app.mmb.summary.BookingSummaryPagerAdapter
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubViewModel
import kotlin.jvm.JvmField
import localization.LocalizedStrings

class BookingSummaryViewModel2(private val mActivity: Activity,
                               onBackHandler: MmbHubViewModel.OnBackHandler) {

    val statusBarViewModel: MmbHubViewModel = MmbHubViewModel()

    @JvmField
    var selectedTab = ObservableInt(0)
    @JvmField
    var viewPagerAdapter: FragmentStatePagerAdapter? = null

    @JvmField
    var isOptedInComms = ObservableBoolean(true)

    @JvmField
    var showAddDorraViaError = ObservableBoolean(false)

    init {
        statusBarViewModel.setTitle(LocalizedStrings.getLocalizedString("mmb.frmMmbBookingSummary.formHeader"))
        statusBarViewModel.setActivity(mActivity)
        statusBarViewModel.setOnBackHandler(onBackHandler)
    }

    fun updateSelectedTab() {
        // Does nothing while viewPagerAdapter is null or of another adapter type. Otherwise it
        // forwards the index currently stored in selectedTab, for example 0 before any change.
        if(viewPagerAdapter is BookingSummaryPagerAdapter){
            (viewPagerAdapter as BookingSummaryPagerAdapter).notifyTabSelected(selectedTab.get())
        }
    }
}
