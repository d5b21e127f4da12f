/*
 * Builds the ordered list of page items for the lounge pass screen. buildPassItems builds it while
 * loading, buildShareableItems shows the shareable card in its error state, and buildSummaryItems
 * builds it once a summary arrives. Two LoungePassCardViewModel instances with different layouts
 * are reused across builds, and the summary's shareable flag picks which one appears. Every
 * builder clears and refills the same pageDataList and returns it, so a list returned earlier
 * changes when any builder runs again. landing and pageActionListener should be set before
 * buildSummaryItems, because it reads them then.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver as y_2
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.CabinClassSummaryItem
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.LoungePassSummary
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel

class LoungePassPageViewModel(application: Application) : AndroidViewModel(application),
    y_2 {
    /**
     * Card for non-shareable summaries and for the loading state.
     */
    private var mPassesCardViewModel =
        LoungePassCardViewModel(
            application,
            R.layout.item_lion_rock_lounge_summary_passes_card_lrp_profile
        )
    private var mPassesCardShareableViewModel =
        LoungePassCardViewModel(
            application,
            R.layout.item_lion_rock_lounge_summary_passes_card_shareable_lrp_profile
        )
    /**
     * Shared-passes row. It is added only when a shareable summary has shared passes.
     */
    private var mSharedPassesViewModel = LoungeSharedPassesViewModel(application)
    private var mUsedPassesViewModel = LoungeUsedPassesViewModel(application)
    private var mUsedPassesDetailViewModel = LoungeUsedPassesDetailViewModel(application)
    /**
     * One list instance is returned by every builder.
     */
    private val pageDataList = mutableListOf<BasePageItemViewModel>()
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Starts at 0. buildPassItems posts 3 when recallStatusIsShow is set.
     */
    val remarkStatus = MutableLiveData(0)
    /**
     * Read by applyLandingConfig and updateLoungeName during buildSummaryItems, so it needs a
     * value before that call.
     */
    val landing = MutableLiveData<String>()
    var pageActionListener: PageActionListener? = null
    var storingLoungePassSummaryResponseDataModel: LoungePassSummary? = null

    /**
     * One-shot flag that the next buildPassItems call consumes.
     */
    var recallStatusIsShow = false
    var storingPassType: PassType? = null

    /**
     * Always leaves the shareable card as the only item, in its API-error state.
     */
    fun buildShareableItems(): List<BasePageItemViewModel> {
        pageDataList.clear()

        mPassesCardShareableViewModel.showApiError()
        // The retry lambda reads pageActionListener when clicked, so it uses whatever listener is
        // current at that moment.
        mPassesCardShareableViewModel.retryClickListener.value = View.OnClickListener {
           pageActionListener?.onRefreshRequested()
        }
        pageDataList.add(mPassesCardShareableViewModel)
        return pageDataList
    }

    /**
     * Returns only the non-shareable card, reset to loading with its rows cleared.
     */
    fun buildPassItems(): List<BasePageItemViewModel> {
        pageDataList.clear()
        mPassesCardViewModel.showLoading()
        pageDataList.add(mPassesCardViewModel)

        if (recallStatusIsShow) {
            remarkStatus.value = 3
            // Reset here so that 3 is posted on only one build for each time the flag is set.
            recallStatusIsShow = false
        }
        return pageDataList
    }

    fun buildSummaryItems(loungePassSummary: CabinClassSummaryItem?): List<BasePageItemViewModel> {
        pageDataList.clear()

        // A null summary, or a null or false isShareable, takes the else branch. In that branch a
        // null summary goes on to bindSummary.
        if (loungePassSummary?.isShareable == true) {
            mPassesCardShareableViewModel.applyLandingConfig(landing)
            mPassesCardShareableViewModel.bindSummary(loungePassSummary)
            // Assigned after bindSummary. This still works because the child listeners look up the
            // card's listener only when clicked.
            mPassesCardShareableViewModel.pageActionListener = pageActionListener
            mPassesCardShareableViewModel.retryClickListener.value = View.OnClickListener {
                pageActionListener?.onRefreshRequested()
            }
            pageDataList.add(mPassesCardShareableViewModel)

            // True only for a non-null, non-empty list. Two shared passes give [shareable card,
            // shared row]; none gives [shareable card].
            val hasSharedPasses = !loungePassSummary.sharedPasses.isNullOrEmpty()
            if (hasSharedPasses) {
                mSharedPassesViewModel.updateLoungeName(landing)
                mSharedPassesViewModel.updateSharedPassButton(loungePassSummary)
                mSharedPassesViewModel.passInfoClickListener.value = View.OnClickListener {
                    pageActionListener?.goToLoungePassDetailPage(PassType.SHARED)
                }
                pageDataList.add(mSharedPassesViewModel)
            }
        } else {
            mPassesCardViewModel.applyLandingConfig(landing)
            mPassesCardViewModel.bindSummary(loungePassSummary)
            mPassesCardViewModel.pageActionListener = pageActionListener
            mPassesCardViewModel.retryClickListener.value = View.OnClickListener {
                pageActionListener?.onRefreshRequested()
            }
            pageDataList.add(mPassesCardViewModel)
        }
        return pageDataList
    }

    /**
     * Stores the owner and forwards it to mPassesCardViewModel and to the shared, used and
     * used-detail models.
     */
    fun bindLifecycleOwner(owner: LifecycleOwner) {
        lifecycleOwner = owner
        mPassesCardViewModel.bindLifeCycleOwner(owner)
        mSharedPassesViewModel.bindLifeCycleOwner(owner)
        mUsedPassesViewModel.bindLifeCycleOwner(owner)
        mUsedPassesDetailViewModel.bindLifeCycleOwner(owner)
    }

    interface PageActionListener {
        /**
         * position defaults to 0. The shared-passes row relies on that default, while card rows
         * pass their own index.
         */
        fun goToLoungePassDetailPage(passType: PassType, position: Int = 0)

        fun onPassSelected(loungePassSummary: LoungePassSummary)

        fun onRefreshRequested()
    }

    /**
     * NONSHARABLE and SHARABLE come from a card's toPassType; SHARED comes only from the
     * shared-passes row.
     */
    enum class PassType {
        NONSHARABLE,
        SHARABLE,
        SHARED
    }

}
