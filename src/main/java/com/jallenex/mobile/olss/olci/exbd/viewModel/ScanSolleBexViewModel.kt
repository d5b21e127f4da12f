/*
 * Fills the scan screen's observable title, content, animation and button text from the travel
 * document passed in. updateSolleBex sorts the document into one of three kinds: returning
 * resident permit, mainland permit, or anything else. That kind picks matching localized keys and
 * a bundled Lottie animation. It also stores the document's name and country-and-number summary in
 * private LiveData.
 */
package com.jallenex.mobile.olss.olci.exbd.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.SolleBex
import com.jallenex.mobile.olss.utils.SingleTokenHelper
import localization.LocalizedStrings

class ScanSolleBexViewModel(application: Application) : AndroidViewModel(application) {
    private val placeHolderImage = MutableLiveData(R.drawable.single_token_scan_first_header)
    val title = MutableLiveData("")
    val content = MutableLiveData("")
    val ctaText = MutableLiveData("")
    val showCtaLoading = MutableLiveData(false)

    val lottieFileName = MutableLiveData("")

    private val tdMemberName = MutableLiveData("")
    private val tdCountryAndNumber = MutableLiveData("")
    val showMbpError = MutableLiveData(false)
    private val mbpError = MutableLiveData("")
    val showZendeBex = MutableLiveData(false)

    /**
     * Each of the three branches checks the returning resident permit first, so a document
     * matching both helper checks is always treated as a returning resident permit.
     */
    fun updateSolleBex(td: SolleBex?) {

        val titleKey = if(SingleTokenHelper.isReturningResidentPermit(td)){
            "singleToken.scanHomeReturnPermit.title"
        }else if(SingleTokenHelper.isMainlandPermit(td)){
            "singleToken.scanMainlandPermit.title"
        }else{
            "singleToken.scanSolleBexFirstPage.title"
        }
        title.value = LocalizedStrings.getLocalizedString(titleKey)
        val contentKey = if(SingleTokenHelper.isReturningResidentPermit(td)){
            "singleToken.scanHomeReturnPermit.content"
        }else if(SingleTokenHelper.isMainlandPermit(td)){
            "singleToken.scanMainlandPermit.content"
        }else{
            "singleToken.scanSolleBexFirstPage.content"
        }

        content.value = LocalizedStrings.getLocalizedString(contentKey)

        // A document that matches neither check, however the helpers treat it, shows the passport
        // animation.
        lottieFileName.value = if(SingleTokenHelper.isReturningResidentPermit(td)){
            "lottieAnimation/single_token_scan_home_return_permit.json"
        }else if(SingleTokenHelper.isMainlandPermit(td)){
            "lottieAnimation/single_token_scan_mainland_permit.json"
        }else{
            "lottieAnimation/single_token_scan_passport.json"
        }
        // The button text is the same for all three document kinds.
        val cta = "singleToken.scanSolleBexFirstPage.cta"
        ctaText.value = LocalizedStrings.getLocalizedString(cta)

        // TD
        val (userName, countryAndNumber) = SingleTokenHelper.getSolleBexSummary(td)
        tdMemberName.value = userName
        tdCountryAndNumber.value = countryAndNumber
    }

}
