/*
 * Drives one lounge-pass summary card. Its LiveData flags move the card between loading, error,
 * empty and populated states. bindSummary turns each pass in a CabinClassSummaryItem into a child
 * LoungePassSummaryViewModel, kept in summaryListItemViewModel for summaryCardItemAdapter. The
 * page view model calls showLoading or showApiError, or calls applyLandingConfig and then
 * bindSummary, and sets pageActionListener. The child click listeners read pageActionListener at
 * click time to open detail pages or report a selected pass.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock

import lounge.ui.LoungeSummaryAdapter
import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver as y_2
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.CabinClassSummaryItem
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel
import localization.LocalizedStrings

class LoungePassCardViewModel(application: Application, layoutId: Int) : BasePageItemViewModel(
    application,
    layoutId
),
    y_2 {
    /**
     * Kept so that each child built in bindSummary gets the same Application.
     */
    private var mApplication: Application = application
    /**
     * Starts false and is set true by showApiError and by every bindSummary call, including a null
     * one. showLoading puts it back to false.
     */
    val loadingDataFinish = MutableLiveData(false)
    val isLoungePassAvailable = MutableLiveData(true)
    val showNoDataError = MutableLiveData(false)
    /**
     * Tells an API failure apart from an empty result. Both cases set showNoDataError, but only
     * showApiError sets this flag true.
     */
    val isApiCallError = MutableLiveData(false)
    val isSharable = MutableLiveData(false)
    /**
     * Read inside the click lambdas when a click happens, so a listener assigned after bindSummary
     * still receives the clicks.
     */
    var pageActionListener: LoungePassPageViewModel.PageActionListener? = null
    val retryClickListener = MutableLiveData<View.OnClickListener?>()
    val tvBannerText = MutableLiveData<String?>()
    private val tvLoungeName = MutableLiveData<String?>()
    val summaryListItemViewModel = mutableListOf<LoungePassSummaryViewModel>()
    /**
     * The adapter is built with this card, and bindSummary hands the card to it again after it
     * rebuilds the child list.
     */
    val summaryCardItemAdapter = LoungeSummaryAdapter(this)

    /**
     * Leaves summaryListItemViewModel untouched, so rows from an earlier bind stay in the list.
     */
    fun showApiError() {
        loadingDataFinish.value = true
        isLoungePassAvailable.value = false
        showNoDataError.value = true
        isApiCallError.value = true
    }

    /**
     * On null input only loadingDataFinish and isApiCallError change. The availability flags and
     * the child list keep their earlier values.
     */
    fun bindSummary(loungePassSummary: CabinClassSummaryItem?) {
        loadingDataFinish.value = true
        isApiCallError.value = false

        if (loungePassSummary != null) {
            // Set before the loop because each child and each listener reads isSharable. A null
            // isShareable counts as not shareable.
            isSharable.value = loungePassSummary.isShareable ?: false
            if (!loungePassSummary.loungePasses.isEmpty()) {
                isLoungePassAvailable.value = true
                showNoDataError.value = false
                // Cleared before rebuilding so that binding again does not duplicate rows.
                summaryListItemViewModel.clear()
                // Inside the loop, loungePassSummary names the single pass and not the outer item.
                // index is its position, so the third pass opens the detail page with index 2.
                loungePassSummary.loungePasses.forEachIndexed { index, loungePassSummary ->
                    val loungePassSummaryViewModel = LoungePassSummaryViewModel(
                        mApplication
                    )
                    loungePassSummaryViewModel.updateFromSummary(
                        loungePassSummary,
                        isSharable.value
                    )
                    // The pass type is worked out from isSharable.value when the click happens,
                    // not when the row is bound.
                    loungePassSummaryViewModel.passInfoClickListener.value = View.OnClickListener {
                        pageActionListener?.goToLoungePassDetailPage(
                            toPassType(isSharable.value),
                            index
                        )
                    }
                    // Only shareable summaries get a share listener. Otherwise shareClickListener
                    // stays unset.
                    if (isSharable.value == true) {
                        loungePassSummaryViewModel.shareClickListener.value = View.OnClickListener {
                            pageActionListener?.onPassSelected(loungePassSummary)
                        }
                    }
                    summaryListItemViewModel.add(loungePassSummaryViewModel)
                }
                summaryCardItemAdapter.loungeSummaryViewModel = this
            } else {
                isLoungePassAvailable.value = false
                showNoDataError.value = true
                summaryListItemViewModel.clear()
                summaryCardItemAdapter.loungeSummaryViewModel = this
            }
        }
    }

    /**
     * Leaves showNoDataError and isApiCallError as they were and empties the rows, so a later bind
     * starts from an empty list.
     */
    fun showLoading() {
        loadingDataFinish.value = false
        isLoungePassAvailable.value = true
        summaryListItemViewModel.clear()
    }

    /**
     * Only true maps to SHARABLE. Both false and null map to NONSHARABLE.
     */
    fun toPassType(isSharable: Boolean?): LoungePassPageViewModel.PassType {
        return if (isSharable == true) LoungePassPageViewModel.PassType.SHARABLE
        else LoungePassPageViewModel.PassType.NONSHARABLE
    }

    /**
     * Any other landing value, including null, leaves tvBannerText and tvLoungeName unchanged.
     */
    fun applyLandingConfig(landing: MutableLiveData<String>) {
        when (landing.value) {
            "louge_pass_landing_lion_rock_pass" -> {
                tvBannerText.value =
                    LocalizedStrings.getLocalizedString("newLoungePass.passSummary.basicEligibility")
                tvLoungeName.value =
                    LocalizedStrings.getLocalizedString("newLoungePass.passSummary.myPass.tier.business")
            }
            "louge_pass_landing_business_plus_pass" -> {
                tvBannerText.value =
                    LocalizedStrings.getLocalizedString("newLoungePassBusinessPlus.passSummary.basicEligibility")
                tvLoungeName.value =
                    LocalizedStrings.getLocalizedString("newLoungePassBusinessPlus.passSummary.myPass.tier.business")
            }
        }
    }
}
