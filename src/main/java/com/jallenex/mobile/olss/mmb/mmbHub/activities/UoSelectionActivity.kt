/*
 * Shows a screen whose content comes from UoReminderViewModel, fed by the "uoFlightRbd" and
 * "uoFlightFrom" intent extras. onCreate inflates the layout, reads the extras and hands off to
 * initViews. initViews fills the view model, binds it, copies its title into the header and puts
 * its notification data into the remark panel. Links tapped in that panel go to
 * OlssHtmlLinkHandler.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.activities.OLSSBaseActivity
import com.jallenex.mobile.olss.databinding.MmbMealNotificationBinding
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.UoReminderViewModel
import com.jallenex.mobile.olss.utils.StatusBarUtils2
import com.jallenex.mobile.uicomponent.CXRemarkPanel
import app.error2.OlssHtmlLinkHandler
import app.rightlabel.TitleRightLabelModel
import app.booking3.PageViewTrackingModel
import com.jallenex.mobile.tl.uicomponent.utils.HtmlHyperlinkHandler

class UoSelectionActivity : OLSSBaseActivity() {
    private lateinit var viewModel: UoReminderViewModel
    private lateinit var binding: MmbMealNotificationBinding
    private lateinit var currentSegmentRbd: String
    private lateinit var uoFlightFrom: String
    private lateinit var mealPreSelectStatusBarViewModel: TitleRightLabelModel
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_uo_selection)
        // Starts empty and is replaced by the extra when it is present.
        currentSegmentRbd = ""
        intent.getStringExtra("uoFlightRbd")?.let {
            currentSegmentRbd = it
        }
        // The string template turns a missing extra into the text "null" instead of an empty
        // string.
        uoFlightFrom = "${intent.getStringExtra("uoFlightFrom")}"
        initViews()
    }
    private fun initViews() {
        viewModel = UoReminderViewModel()
        // Has to run before the title and notification data are read below. Both are read only
        // once, so later changes to them do not reach the header or the panel.
        viewModel.updateReminder(bookingRBD = currentSegmentRbd, uoFlightFrom = uoFlightFrom)
        binding.viewModel = viewModel
        mealPreSelectStatusBarViewModel = TitleRightLabelModel()
        mealPreSelectStatusBarViewModel.title.set(viewModel.title.value)
        binding.header.setStatusBarViewModel(mealPreSelectStatusBarViewModel)
        // The header's left view closes the screen.
        binding.header.llLeftView.setOnClickListener {
            finish()
        }
        StatusBarUtils2.setStatusBarColor(this@UoSelectionActivity, R.color.white_status_bar_color)
        binding.cxRemarkPanelUoMealContent.setRemarkPanelEventListener(object :
            CXRemarkPanel.RemarkPanelEventListener {
            override fun onHyperLinkClick(panel: CXRemarkPanel, url: String, dataMobileUse: String, highlightText: String) {
                // Each tapped link gets its own handler, set to open with the bottom-sheet action.
                OlssHtmlLinkHandler(
                    this@UoSelectionActivity,
                    url,
                    true
                ).apply {
                    setOpenUrlWithOption(HtmlHyperlinkHandler.BOTTOM_SHEET_ACTION)
                }.handleLink(url, dataMobileUse, highlightText, false)
            }
        })
        binding.cxRemarkPanelUoMealContent.setRemarkPanelContent(viewModel.notificationData.value)
    }

    /**
     * No page-view tracking model is supplied for this screen.
     */
    override fun getPageInfo(): PageViewTrackingModel? = null
}
