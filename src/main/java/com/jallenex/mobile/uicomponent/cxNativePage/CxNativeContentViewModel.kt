/*
 * Holds the state a native content page reads. Observable LiveData covers CTA loading, enabled
 * state, CTA title and campaign text, and plain fields hold the copy, layout options and click
 * callbacks. The mutable LiveData stays private and changes only through the set and update
 * methods, while callers write the plain fields directly. host is fixed once, at construction,
 * from app config.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.appconfig.AppConfigManager
import androidx.compose.ui.unit.sp

class CxNativeContentViewModel(application: Application) : AndroidViewModel(application) {

    // Loading UI
    private val _isCtaButtonLoading = MutableLiveData<Boolean>(false)
    val isCtaButtonLoading: LiveData<Boolean> = _isCtaButtonLoading

    // Enabling UI
    private val _isCtaButtonEnabled = MutableLiveData<Boolean>(true)
    val isCtaButtonEnabled: LiveData<Boolean> = _isCtaButtonEnabled

    // CTA Button Value
    private val _ctaButtonTitle = MutableLiveData<String?>("")
    val ctaButtonTitle: LiveData<String?> = _ctaButtonTitle

    // Campaign info value
    private val _campaignInfoText = MutableLiveData<String?>("")
    val campaignInfoText: LiveData<String?> = _campaignInfoText

    // isRegistered UI
    var isRegistered: Boolean? = null


    // Data
    var titleText: String = ""
    var descText: String = ""
    var subTitleText: String? = null
    var host: String

    // UI Related Variable
    var backButtonOnClickCallback: (() -> Unit)? = null // callback for back button
    var ctaOnClickCallback: (() -> Unit)? = null
    var shareBtnOnClickCallback: (() -> Unit)? =
        null // callback for share button
    var descHtmlOnClickCallback: ((String, String, String) -> Unit)? =
        null // callback for link clicks in the description html
    var needDivider: Boolean = true
    var needShowShareBtn: Boolean = false
    var useArrowBackBtn: Boolean = false
    var maxLine: Int = 2 // max line count
    var imageUrl: String? = null
    var descTextSize = 16.sp
    var ctaTitle: String? = null
    var isCampaign: Boolean = false
    var campaignInfo: String? = null

    init {
        val webDomain = AppConfigManager.create().getConfigData()["webDomain"]
        host = if (webDomain == null) {
            ""
        } else {
            "https://$webDomain"
        }

    }

    /**
     * Writes through setValue, so it must be called on the main thread, as must the other three
     * LiveData writers below.
     */
    fun setCtaButtonEnabled(isEnabled: Boolean) {
        _isCtaButtonEnabled.value = isEnabled
    }

    fun setCtaButtonLoading(isLoading: Boolean) {
        _isCtaButtonLoading.value = isLoading
    }

    /**
     * Keeps the raw value, null included, in campaignInfo, while campaignInfoText observers always
     * get a non-null string because null becomes empty.
     */
    fun updateCampaignInfo(info: String?) {
        campaignInfo = info
        _campaignInfoText.value = info ?: ""
    }

    fun updateCtaButtonTitle(title: String) {
        _ctaButtonTitle.value = title
    }

    /**
     * Changes only the plain field, so no LiveData emits and nothing observing this model is
     * notified.
     */
    fun updateDescriptionText(description: String) {
        descText = description
    }
}
