/*
 * Item view model for the baggage remark panel layout. It exposes visibility, text, a status code
 * and a background resource as LiveData, and it picks the hyperlink listener the panel uses.
 * Calling showRemark or showBaggageStatus, or using the secondary constructor, makes the panel
 * visible and replaces the listener. Both listener classes open the clicked link in a web view
 * with the highlighted text as its title argument.
 */
package com.jallenex.mobile.olss.mmb.ancillary.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver as y_2
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.utils.OlssHelper
import com.jallenex.mobile.uicomponent.CXRemarkPanel
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel
import localization.LocalizedStrings

class BaggageRemarkViewModel(application: Application) : BasePageItemViewModel(application, R.layout.item_ancillary_baggage_allowance_remark_panel),y_2 {

    val isDisplay: MutableLiveData<Boolean> = MutableLiveData(false)
    val displayContent: MutableLiveData<String> = MutableLiveData("")
    val displayStatus: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Starts at -1, and only showRemark changes it, so showBaggageStatus keeps whatever background
     * was set before.
     */
    val displayBgResId: MutableLiveData<Int> = MutableLiveData(-1)

    var remarkPanelHyperListener: CXRemarkPanel.RemarkPanelEventListener? = null
        private set

    /**
     * Shows the remark at once, so an item built this way is visible from the start.
     */
    constructor(application: Application, type: Int, remarkMessage: String, bgResId: Int) : this(application) {
        showRemark(type, remarkMessage, bgResId)
    }

    fun showRemark(type: Int, remarkMessage: String, bgResId: Int) {
        isDisplay.value = true
        displayStatus.value = type
        displayContent.value = remarkMessage
        displayBgResId.value = bgResId
        remarkPanelHyperListener = InternalLinkClickListener()
    }

    /**
     * When extra baggage is unavailable, the given message is ignored; the text becomes the
     * localized catalogue-error string and the status becomes 2. Otherwise the given message,
     * empty by default, is shown with status 0.
     */
    fun showBaggageStatus(isExtraBaggageAvailable: Boolean, remarkMessage: String = "") {
        isDisplay.value = true
        if (!isExtraBaggageAvailable) {
            displayContent.value = LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.baggageCatalogueRetrievalError")
            displayStatus.value = 2
        } else {
            displayContent.value = remarkMessage
            displayStatus.value = 0
        }
        remarkPanelHyperListener = ExternalLinkClickListener()
    }

    class InternalLinkClickListener : CXRemarkPanel.RemarkPanelEventListener {
        override fun onHyperLinkClick(remarkPanel: CXRemarkPanel, url: String, dataMobileUse: String, highlightText: String) {
            OlssHelper.openWebView(url, highlightText, remarkPanel.context)
        }
    }

    class ExternalLinkClickListener : CXRemarkPanel.RemarkPanelEventListener {

        override fun onHyperLinkClick(remarkPanel: CXRemarkPanel, url: String, dataMobileUse: String, highlightText: String) {
            OlssHelper.openWebView(url, highlightText, remarkPanel.context)
        }
    }
}
