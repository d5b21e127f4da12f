package app.payment.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.jallenex.mobile.payment.fragment.MilesCashBottomSheetHelper
import com.jallenex.mobile.payment.viewModel.MilesCashBannerViewModel
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import localization.LocalizedStrings

/**
 * Miles Cash Banner Helper Object
 * Contains banner action handling, Snackbar display and BottomSheet display
 */
object MilesCashBannerHelper {
    
    // Banner action type
    enum class BannerAction {
        MILES_CASH_UPDATE
    }
    
    // Banner event key-value pairs
    enum class BannerEvent(val value: String) {
        MILES_CASH_UPDATED("milesCashUpdated")
    }
    
    // Miles Cash data key-value pairs
    enum class MilesCashKey(val value: String) {
        MILES("miles"),
        CASH("cash"),
        CURRENCY("currency"),
        MILES_RATE("milesRate")
    }

    
    // Constants
    private const val MILE_PLUS_CASH_BOTTOM_SHEET_TAG = "MilesPlusCashBottomSheet"
    
    // ==================== Banner Action Handling ====================
    
    /**
     * Create a unified banner action lambda
     * @param activity Activity instance
     * @param bannerViewModel ViewModel instance for data operations
     * @param bottomSheetRootView Optional root view of bottom sheet for better view hierarchy
     * @param additionalActions Optional additional actions to execute
     * @return A lambda function (BannerAction, Any?) -> Unit
     */
    fun createBannerAction(
        activity: Activity?,
        bannerViewModel: MilesCashBannerViewModel,
        bottomSheetRootView: ViewGroup? = null,
        additionalActions: ((BannerAction, Any?) -> Unit)? = null
    ): (BannerAction, Any?) -> Unit {
        return { action, data ->
            invokeBannerAction(
                activity, additionalActions, bannerViewModel,
                bottomSheetRootView, action, data
            )
        }
    }

    fun invokeBannerAction(
        activity: Activity?, additionalActions: ((BannerAction, Any?) -> Unit)?,
        bannerViewModel: MilesCashBannerViewModel,
        bottomSheetRootView: ViewGroup?, action: BannerAction, data: Any?
    ) {
        // With no activity the built-in handling is skipped, but additional actions still run.
        activity?.let { act ->
            handleBannerAction(act, action, data, bannerViewModel, bottomSheetRootView)
        }
        // Runs after the built-in handling, so callers see the view model already updated.
        additionalActions?.invoke(action, data)
    }
    
    /**
     * Handle Banner actions
     * @param activity Activity instance
     * @param action Banner action type
     * @param data Action related data
     * @param bannerViewModel ViewModel instance for data operations
     * @param bottomSheetRootView Optional root view of bottom sheet for better view hierarchy
     */
    fun handleBannerAction(
        activity: Activity, 
        action: BannerAction, 
        data: Any?,
        bannerViewModel: MilesCashBannerViewModel,
        bottomSheetRootView: ViewGroup?
    ) {
        when (action) {
            BannerAction.MILES_CASH_UPDATE -> handleMileCashUpdate(activity, data, bannerViewModel, bottomSheetRootView)
        }
    }

    /**
     * Handle MILES_CASH_UPDATE
     */
    private fun handleMileCashUpdate(
        activity: Activity,
        data: Any?,
        bannerViewModel: MilesCashBannerViewModel,
        bottomSheetRootView: ViewGroup?
    ) {
        // Read before the update so the zero-miles toast fires only when miles drop from non-zero
        // to zero, not on every zero update.
        val originalMiles = bannerViewModel.appliedMiles
        // A non-map payload is ignored entirely: no update and no toast.
        if (data !is Map<*, *>) return

        // A value that is missing or not an Int counts as 0 miles, so a malformed update clears
        // the miles rather than keeping the old ones.
        val miles = if (data[MilesCashKey.MILES.value] is Int) data[MilesCashKey.MILES.value] as Int else 0
        // Cash must be a Double; an Int value such as 100 is treated as absent and stored as 0.0.
        val cash = if (data[MilesCashKey.CASH.value] is Double) data[MilesCashKey.CASH.value] as Double else null

        bannerViewModel.applyMiles(miles, cash ?: 0.0)

        if (originalMiles != 0 && miles == 0) showZeroMilesToast(activity, bottomSheetRootView)
    }

    fun showZeroMilesToast(activity: Activity, bottomSheetRootView: ViewGroup?) {
        val rootView = findRootView(activity, bottomSheetRootView)
        val snackbar = CxLrpSnackbar.make(
            rootView,
            LocalizedStrings.getLocalizedString(
                "paymentpage.MPCbottomSheetMemberSection.toastMessageZeroMiles"
            ),
            CxLrpSnackbar.LENGTH_LONG
        )
        snackbar.setPromptThemBackground(StatusMessageType.REMINDER)
        snackbar.setBackgroundColor(
            ContextCompat.getColor(activity, StatusMessageType.REMINDER.backgroundColor)
        )

        // Maximum elevation and translation keep the snackbar drawn above dialogs and sheets
        // sharing the window.
        snackbar.view.elevation = Float.MAX_VALUE
        snackbar.view.translationZ = Float.MAX_VALUE
        // Remove any margins from the snackbar view.
        // Only adjust margins if the layout params are MarginLayoutParams.
        val params = snackbar.view.layoutParams as? ViewGroup.MarginLayoutParams
        params?.apply {
            topMargin = 0
            leftMargin = 0
            rightMargin = 0
            bottomMargin = 0
        }
        // Layout params are reassigned so the zeroed margins take effect; other params types are
        // left unchanged.
        snackbar.view.layoutParams = params ?: snackbar.view.layoutParams

        // Bring the snackbar to front once its view is processed
        snackbar.view.post {
            refreshSnackbar(snackbar)
        }
        snackbar.show()
    }

    fun findRootView(activity: Activity, bottomSheetRootView: ViewGroup?): View {
        return if (bottomSheetRootView != null) {
            // Walk up the tree looking for the DecorView, else use the bottom sheet root view
            var view = bottomSheetRootView.parent
            while (view != null) {
                // Matched by class name because the decor view type is not public; showing on it
                // keeps the snackbar above the bottom sheet.
                if (view is ViewGroup && view.javaClass.simpleName.contains("DecorView")) {
                    return view
                }
                view = view.parent
            }
            // No decor view above the sheet: fall back to the sheet's own root.
            bottomSheetRootView
        } else {
            // Fallback to activity window root view
            activity.window.decorView as? ViewGroup ?: activity.window.decorView
        }
    }

    // ==================== Bottom Sheet功能 ====================
    
    /**
     * Show unified bottom sheet
     * @param activity FragmentActivity instance
     * @param bannerViewModel ViewModel instance for data operations
     * @param onBottomSheetAction Action callback for bottom sheet
     * @param tag Bottom sheet tag
     */
    fun showBottomSheet(
        activity: FragmentActivity,
        bannerViewModel: MilesCashBannerViewModel,
        onBottomSheetAction: ((BannerAction, Any?) -> Unit)? = null,
        tag: String = MILE_PLUS_CASH_BOTTOM_SHEET_TAG
    ) {
        val miles = try {
            // Commas are stripped before parsing; if parsing still fails, the minimum spending
            // miles are used.
            val milesStr = bannerViewModel.appliedMiles.toString().replace(",", "").trim()
            milesStr.toIntOrNull() ?: bannerViewModel.getMinSpendingMiles()
        } catch (e: Exception) {
            // Any failure while reading the miles falls back to a fixed 5000.
            5000
        }
        
        val bottomSheet = MilesCashBottomSheetHelper.createBottomSheet(
            activity = activity,
            initialMiles = miles.toInt(),
            minMiles = bannerViewModel.getMinSpendingMiles(),
            onBottomSheetAction = onBottomSheetAction
        )
        
        // The tag lets the fragment manager find this sheet again; it defaults to a fixed tag.
        bottomSheet.show(activity.supportFragmentManager, tag)
    }
    
    // ==================== Helper Methods ====================

    /**
     * Bring the Snackbar view to front and redraw its parent.
     */
    private fun refreshSnackbar(snackbar: CxLrpSnackbar) {
        snackbar.view.bringToFront()

        // Invalidate parent
        (snackbar.view.parent as? ViewGroup)?.invalidate()
    }
}
