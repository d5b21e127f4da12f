/*
 * Shows a native content screen whose text, image and call-to-action come from a serialized data
 * model passed in the launching intent. onCreate reads that model, records a page view and sets
 * the system bar appearance. setNativeContent then copies the model into the activity's view model
 * and wires its tap callbacks. Back and call-to-action taps send tracking actions. The
 * call-to-action also builds a routing model and passes it to CommonRoutingUtils, adding trip
 * planning insurance params when the destination matches.
 */
package com.jallenex.mobile.module.nativeContentPage

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.jallenex.mobile.module.commonRouting.CommonRoutingDestination
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import com.jallenex.mobile.module.home.util.BookingCheckInHelper
import com.jallenex.mobile.uicomponent.cxNativePage.CxNativeContentPageActivity
import com.jallenex.mobile.uicomponent.cxNativePage.CxNativeContentViewModel
import com.jallenex.mobile.utils.TealiumTracker
import routing.CommonRoutingDataModel

class NativeContentPageActivity : CxNativeContentPageActivity() {

    /**
     * Assigned in onCreate. Reading it before then throws UninitializedPropertyAccessException, so
     * setNativeContent relies on onCreate having run first.
     */
    private lateinit var nativeContentPageData: NativeContentPageDataModel

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration
     * changes.
     */
    private val viewModel: CxNativeContentViewModel by viewModels()

    companion object {
        // Key under which the launching intent carries the serialized NativeContentPageDataModel.
        private const val EXTRA_NATIVE_CONTENT_PAGE_DATA = "nativeContentPageData"

        private fun noOpShareClick() {
        }

        private fun onBackClicked(nativeContentPageData: NativeContentPageDataModel?) {
            // A null model or empty page name leaves the tracked name as the bare journey path
            // "APP/GENERAL/NATIVE_CONTENT_PAGE".
            val pageName = nativeContentPageData?.pageName.orEmpty()
            TealiumTracker.trackNativeAction(
                actionType = "CLOSE_BTN",
                pageName = nativeContentPageTealiumPageName(pageName)
            )
        }

        private fun onCtaClicked(
            nativeContentPageData: NativeContentPageDataModel?,
            activity: NativeContentPageActivity
        ) {
            val pageName = nativeContentPageData?.pageName.orEmpty()
            TealiumTracker.trackNativeAction(
                actionType = "DISCOVER_MORE_BTN",
                pageName = nativeContentPageTealiumPageName(pageName)
            )

            // Any missing model field becomes an empty string here, so routing always receives
            // non-null values.
            val model = CommonRoutingDataModel(
                destinationType = nativeContentPageData?.destType.orEmpty(),
                appPage = nativeContentPageData?.appPage.orEmpty(),
                title = nativeContentPageData?.title.orEmpty(),
                url = nativeContentPageData?.btnUrl.orEmpty()
            )
            // The current booking is looked up only for the trip planning insurance app page. If
            // no booking is found, the compound key falls back to an empty string.
            val tpiParams = if (CommonRoutingUtils.isAppPageModel(model, CommonRoutingDestination.TripPlanningInsurance.value)) {
                val bookingResult = BookingCheckInHelper.findCurrentBooking(activity)
                CommonRoutingUtils.TripPlanningInsuranceParams(
                    compoundKey = bookingResult?.compoundKey ?: "",
                    entryPointUrl = nativeContentPageData?.btnUrl
                )
            } else {
                null
            }
            CommonRoutingUtils.routeAppContent(
                context = activity,
                content = model,
                extraParam = tpiParams
            )
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra or a value of another type falls back to an all-empty default model, so
        // the page still opens.
        nativeContentPageData = (intent?.getSerializableExtra(EXTRA_NATIVE_CONTENT_PAGE_DATA) as? NativeContentPageDataModel) ?: NativeContentPageDataModel()
        trackPageView(nativeContentPageData.pageName)
        // Dark icons on both system bars
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = true
        insetsController.isAppearanceLightNavigationBars = true
    }

    override fun setNativeContent(): CxNativeContentViewModel {
        return bindViewModel(nativeContentPageData,viewModel)
    }
    /**
     * Overwrites the content fields of the given view model and returns that same instance. A null
     * model yields empty texts, the share button is hidden, and the back button does not use the
     * arrow style.
     */
    fun bindViewModel(
        nativeContentPageData: NativeContentPageDataModel?,
        nativeContentViewModel: CxNativeContentViewModel
    ): CxNativeContentViewModel {
        nativeContentViewModel.titleText = nativeContentPageData?.title.orEmpty()
        nativeContentViewModel.descText = nativeContentPageData?.description.orEmpty()
        nativeContentViewModel.subTitleText = nativeContentPageData?.subtitle.orEmpty()
        nativeContentViewModel.ctaTitle = nativeContentPageData?.cta.orEmpty()
        nativeContentViewModel.imageUrl = nativeContentPageData?.imageUrl.orEmpty()
        nativeContentViewModel.needShowShareBtn = false
        nativeContentViewModel.useArrowBackBtn = false
        // The callbacks capture the parameter passed in, not the activity field, so they act on
        // whichever model was bound.
        nativeContentViewModel.ctaOnClickCallback = {
            onCtaClicked(nativeContentPageData, this@NativeContentPageActivity)
        }
        nativeContentViewModel.shareBtnOnClickCallback = {
            noOpShareClick()
        }
        nativeContentViewModel.backButtonOnClickCallback = {
            onBackClicked(nativeContentPageData)
        }
        nativeContentViewModel.maxLine = 3
        return nativeContentViewModel
    }
}
