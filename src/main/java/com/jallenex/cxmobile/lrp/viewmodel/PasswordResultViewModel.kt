/*
 * Holds LiveData for a result screen's image, title, messages, call-to-action text and loading
 * state, and the close-button flag, for a layout to bind to. Click handlers forward to listeners
 * held in fields. Taps on the retrieve-account message's link are published as the link URL
 * through onRetrieveAccountLinkClick for an observer to act on.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.jallenex.cxmobile.lrp.R
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

open class PasswordResultViewModel(application: Application) : FlowViewModel(application) {

    private var ctaClickListener: View.OnClickListener? = null
    private var closeBtnClickListener: View.OnClickListener? = null
    val showCloseBtn = MutableLiveData(false)
    val imgSrc = MutableLiveData(R.drawable.reset_pw_success)
    val title = MutableLiveData("")
    val message = MutableLiveData("")
    val highLightedMessage = MutableLiveData("")
    val cta = MutableLiveData("")
    val showCtaLoading = MutableLiveData(false)
    val showRetrieveAccountMsg = MutableLiveData(false)
    val retrieveAccountMsg = MutableLiveData("")
    val onRetrieveAccountLinkClick = MutableLiveData("")
    val isShowUnderLine = MutableLiveData(false)

    /**
     * Ignores the dataMobileUse and highlightText arguments, and sets the value on every tap, so
     * observers are notified even when the same URL is tapped twice.
     */
    val onRetrieveAccountMsgClicked= object : BasicHyperlinkCallback {
        override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
            onRetrieveAccountLinkClick.value = url
        }
    }

    /**
     * A null listener makes the click a no-op; open so subclasses can replace it.
     */
    open fun onCloseBtnClick(view: View) {
        closeBtnClickListener?.onClick(view)
    }

    open fun onCtaClick(view: View) {
        ctaClickListener?.onClick(view)
    }

    /**
     * Passing null clears the listener, so later CTA clicks do nothing.
     */
    fun setCtaClickListener(ctaClickListener: View.OnClickListener?) {
        this.ctaClickListener = ctaClickListener
    }
}
