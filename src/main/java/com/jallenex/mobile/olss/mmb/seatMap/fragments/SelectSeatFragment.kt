/*
 * Hosts a seat map rendered as HTML in a WebView, together with a passenger tab pager, both driven
 * by a view model that each subclass supplies. onCreate registers the fragment as the view model's
 * UI and pax-tab listener and restores saved state. onCreateView then binds the layout, wires the
 * pager to currentPaxIndex, observes the legend and configures the WebView with a JavaScript
 * bridge. From then on, the overridden listener methods load HTML, run scripts and open the
 * seat-detail and legend bottom sheets. Two private flags coordinate the loading dialog across
 * loads, and every listener method that touches mBinding needs onCreateView to have run first.
 */
package com.jallenex.mobile.olss.mmb.seatMap.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.compose.ComposeStabilityMarker
import app.network3.AppContext
import app.seatmap3.SeatSelectionManager
import com.jallenex.mobile.core.utils.LanvoTroTracker
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel
import com.jallenex.mobile.olss.databinding.SeatErrorReminderBinding
import com.jallenex.mobile.olss.databinding.SeatMapBinding2
import com.jallenex.mobile.olss.databinding.SeatSelectionFooterBinding
import com.jallenex.mobile.olss.helper.TealiumTracker
import com.jallenex.mobile.olss.mmb.ancillary.util.AncillaryDisplayUtils
import com.jallenex.mobile.olss.mmb.ancillary.widget.SeatMapLegendLayer
import com.jallenex.mobile.olss.mmb.seatMap.activities.SelectSeatActivity
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.PassengerSeat
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel as PaxTabViewModel
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel2
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel3
import com.jallenex.mobile.olss.rating.InFlowRatingHandler
import com.jallenex.mobile.olss.utils.TabLayoutUtils
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment
import com.jallenex.mobile.uicomponent.R as UiComponentR
import com.jallenex.mobile.uicomponent.bottomSheetHeaderItems.CXBottomSheetHeaderItem
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import org.greenrobot.eventbus.EventBus
import localization.LocalizedStrings
import uj.JsInterfaceBridge

/**
 * Abstract base: subclasses provide viewModel, and this class acts as both its seat-selection UI
 * listener and its pax-tab listener.
 */
@SuppressLint("ViewBindingLeaks")
abstract class SelectSeatFragment<VM : SeatMapViewModel3> : TLBaseFragment(), SeatMapViewModel3.SelectSeatUiListener,
    PaxTabViewModel.PaxTabListener {

    /**
     * Read in onCreate, where lifecycle observation and listener registration happen, so
     * subclasses must have it available by then.
     */
    abstract val viewModel: VM

    /**
     * Created on the first showSeatDirection call and reused afterwards; only its inner fragment
     * is swapped.
     */
    var mSeatSelectionBottomSheetFragment: CXBottomSheetFragment? = null
        private set
    /**
     * Header item returned together with the sheet; it is disabled while a seat submit is in
     * flight.
     */
    var mSeatSelectionBottomSheetCloseButton: CXBottomSheetHeaderItem? = null
        private set
    /**
     * Created lazily by showDynamicLegend and reused, with its content view replaced on later
     * calls.
     */
    private var mDynamicLegendBottomSheetFragment: CXBottomSheetFragment? = null
    /**
     * Set by onWebViewHeightReady and consumed by the next loadHtml, which then skips the loading
     * dialog exactly once.
     */
    private var nextWebViewLoadIsSilent = false
    /**
     * Keeps showLoadingIf and hideLoading paired: each is reached at most once per load, however
     * many WebView callbacks fire.
     */
    private var isWebViewLoadingDialogShown = false
    /**
     * Assigned in onCreateView; runScript, onInfantStatusChanged and onPageReady would throw if
     * called before that.
     */
    private lateinit var mBinding: SeatMapBinding2
    /**
     * The same tag is passed to LanvoTroTracker.endTimer on every page finish.
     */
    val seatSelectionPageLoadTag = "SeatSelectBtn-PageLoaded"
    private val javascriptPrefix = "javascript:"
    /**
     * The name under which JsInterfaceBridge is visible to the page's JavaScript.
     */
    private val jsInterfaceName = "AndroidInterface"
    /**
     * With loadDataWithBaseURL, relative references in the generated HTML resolve against the
     * app's assets folder.
     */
    private val baseUrl = "file:///android_asset/"
    private val mimeHtml = "text/html"

    private fun attachUiTracker(webView: WebView) {
        AppContext.instance?.uiTracker?.maskWebView(webView)
    }

    /**
     * After the base class hides the dialog, records a page view, but only when the host is a
     * SelectSeatActivity.
     */
    override fun hideLoading() {
        super.hideLoading()
        val activity = activity as? SelectSeatActivity<*> ?: return
        TealiumTracker.trackPage2(activity, activity.getPageInfo())
    }

    override fun showSeatDirection(seatDirectionType: String?, selectedSeatModel: PassengerSeat) {
        // The bottom sheet is created on first use; afterwards only its content fragment is replaced.
        if (context == null) return
        // A new detail fragment is built on every call from the current passenger, journey and
        // segment, plus the tapped seat.
        val seatDirectionFragment = SelectSeatDetailFragment.newInstance(
            viewModel.currentPaxViewModel?.olciPassengerId,
            seatDirectionType,
            viewModel.journeyId2,
            viewModel.currentSegmentId,
            selectedSeatModel,
            viewModel.dynamicLegendViewModel.isAllPriceContainNonZeroDecimal,
            object : SeatMapViewModel2.SeatSelectionCallback {
                // Locks the sheet during the request: back/outside dismiss is blocked and the
                // close button is disabled and greyed. onSeatReserved and onSeatError undo this.
                override fun onSubmitStarted() {
                    mSeatSelectionBottomSheetFragment?.isCancelable = false
                    mSeatSelectionBottomSheetCloseButton?.let { item ->
                        updateCloseButton(item, false)
                    }
                }

                // Unlocks the sheet before dismissing it, then stores the reserved seat and lets
                // the view model finish selection.
                override fun onSeatReserved(seatModel: PassengerSeat) {
                    mSeatSelectionBottomSheetFragment?.isCancelable = true
                    mSeatSelectionBottomSheetCloseButton?.let { item ->
                        updateCloseButton(item, true)
                    }
                    mSeatSelectionBottomSheetFragment?.dismiss()
                    viewModel.currentSelectedSeatModel = seatModel
                    viewModel.onSeatSelectionDone()
                }

                // Dismisses the sheet, shows a success remark and advances to the next eligible
                // passenger, using the reported seat's index and chargeable flag.
                override fun onSeatAddedToCart(seatModel: PassengerSeat) {
                    mSeatSelectionBottomSheetFragment?.dismiss()
                    viewModel.applySelectedSeatModel(selectedSeatModel)
                    viewModel.showRemarkBarMessage(LocalizedStrings.getLocalizedString("mmb.seatmap.seatAddToCartSuccessfulMessage"))
                    // Move to the next pax automatically.
                    viewModel.moveToNextEligiblePax(seatModel.index, seatModel.isChargeable)
                }

                // Leaves the sheet open on failure but makes it closable again, so the user can
                // retry or leave.
                override fun onSeatError(seatModel: PassengerSeat, errorRsp: RetrofitErrorModel?) {
                    mSeatSelectionBottomSheetFragment?.isCancelable = true
                    mSeatSelectionBottomSheetCloseButton?.let { item ->
                        updateCloseButton(item, true)
                    }
                }

                override fun onCancel() {
                    mSeatSelectionBottomSheetFragment?.dismiss()
                    // Reset seat selection when user cancels seat selection
                    runScript(SeatSelectionManager.buildSeatResetScript())
                }

                // Fresh footer and error views are inflated for each attached detail view model;
                // they take the fragment's lifecycle owner so their bindings react to LiveData.
                override fun onViewModelAttached(seatViewModel: SeatMapViewModel2) {
                    // Bind viewModel to the footer and error views.
                    val footViewBinding = SeatSelectionFooterBinding.inflate(LayoutInflater.from(requireContext())).apply {
                        this.viewModel = seatViewModel
                        lifecycleOwner = mBinding.lifecycleOwner
                    }
                    val errorReminderViewBinding = SeatErrorReminderBinding.inflate(LayoutInflater.from(requireContext())).apply {
                        this.viewModel = seatViewModel
                        lifecycleOwner = mBinding.lifecycleOwner
                    }
                    mSeatSelectionBottomSheetFragment?.setFooterView(footViewBinding.root)
                    mSeatSelectionBottomSheetFragment?.setErrorHandlingView(errorReminderViewBinding.root)
                }
            }
        )

        // Copied to a local so the null check smart-casts.
        val fragment = mSeatSelectionBottomSheetFragment
        if (fragment == null) {
            // Sheet height is 70% of the system display height, for example 2400 px * 70 / 100 =
            // 1680 px. Multiplying first keeps the integer division from truncating to zero.
            val (bottomSheetFragment, closeButton) = AncillaryDisplayUtils.createBottomSheetWithFragment(requireActivity(), seatDirectionFragment, "", LocalizedStrings.getLocalizedString("general.frmSettings.close"),
                Resources.getSystem().displayMetrics.heightPixels * 70 / 100) {
                // Reset seat selection when the close button is used
                runScript(SeatSelectionManager.buildSeatResetScript())
            }
            mSeatSelectionBottomSheetFragment = bottomSheetFragment
            mSeatSelectionBottomSheetCloseButton = closeButton
        } else {
            fragment.setFragment(seatDirectionFragment)
        }

        // Shown only when not already resumed, so repeated taps reuse the visible sheet instead of
        // showing it twice.
        mSeatSelectionBottomSheetFragment?.takeIf { !it.isResumed }?.let {
            activity?.runOnUiThread {
                mSeatSelectionBottomSheetFragment?.show(childFragmentManager, "SelectSeat")
            }
        }
    }

    /**
     * Passes the result straight to the host activity so it is delivered when the activity
     * finishes.
     */
    override fun onResult(resultCode: Int, data: Intent?) {
        activity?.setResult(resultCode, data)
    }

    /**
     * The tab row becomes 90dp tall when the passenger has an infant and 68dp otherwise, at full
     * parent width.
     */
    override fun onInfantStatusChanged(hasInfant: Boolean) {
        val paxTabContainer = mBinding.layPaxTab
        paxTabContainer.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, TabLayoutUtils.dpToPx(context, if (hasInfant) 90f else 68f)
        )
    }

    /**
     * Returns the same item for chaining; the disabled colour comes from this app's resources and
     * the enabled colour from the UI component library.
     */
    fun updateCloseButton(item: CXBottomSheetHeaderItem, isEnabled: Boolean): CXBottomSheetHeaderItem {
        return item.apply {
            this.setEnabled(isEnabled)
            this.setTextColor(
                if (isEnabled) UiComponentR.color.bottom_sheet_button_text_color
                else R.color.mmb_seat_bottom_sheet_close_button_disable
            )
        }
    }

    /**
     * Posting and then requesting layout defers the measurement until the WebView has been laid
     * out. The listener removes itself, so it runs once per onPageReady. If the WebView height is
     * still 0, the display height is used instead.
     */
    override fun onPageReady() {
        mBinding.wvSelectSeat.post {
            mBinding.wvSelectSeat.requestLayout()
            mBinding.wvSelectSeat.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mBinding.wvSelectSeat.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val displayMetrics = DisplayMetrics()
                    activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                    val height = mBinding.wvSelectSeat.height
                    if (height > 0) viewModel.screenHeight = height
                    else viewModel.screenHeight = displayMetrics.heightPixels
                    onWebViewHeightReady()
                }
            })
        }
    }

    /**
     * Called on page finish and on main-frame errors. If the loading dialog is still flagged as
     * shown, the flag is cleared first, so repeated callbacks for the same load reach
     * hideLoading only once.
     */
    fun onWebViewLoadFinished() {
        if (isWebViewLoadingDialogShown) {
            isWebViewLoadingDialogShown = false
            hideLoading()
        }
    }

    /**
     * Assigned before super.onCreate so the value is already set when the base class's onCreate
     * runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)
        viewModel.selectSeatUiListener = this
        viewModel.paxTabListener = this
        viewModel.restoreSeatMapState(activity, arguments)
        // A blank or whitespace-only remark hides the remark bar; any other text shows it.
        viewModel.remarkMsg.observe(this) {
            viewModel.showRemark.setValue(!it.isBlank())
        }
        // Only a true value triggers a retry, and that retry runs only through the
        // network-checking wrapper.
        viewModel.retryRequested.observe(this) {
            if (it) { // When retry button is clicked
                LrpNetworkUtils.callServiceWithNetworkChecking(requireActivity(), true, false, null, null, null) {
                    viewModel.retry()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_seat, container, false)
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this
        // Swiping is disabled; pages change only through currentPaxIndex.
        mBinding.vpPaxTab.setUserInputEnabled(false)
        // ViewPager2's height has been decided.
        mBinding.vpPaxTab.viewTreeObserver.addOnGlobalLayoutListener {
            viewModel.currentPaxIndex.value = viewModel.currentPaxIndex.value ?: 0
        }

        // A page change maps the position to a passenger and redraws the seat map for that
        // position.
        mBinding.vpPaxTab.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onPaxPageSelected(position)
                viewModel.refreshSeatMap(position)
            }
        })

        // setCurrentItem is posted so it runs after the pager is laid out. It animates only when
        // the change came from the user, while the passenger mapping is updated immediately.
        viewModel.currentPaxIndex.observe(viewLifecycleOwner) {
            mBinding.vpPaxTab.post {
                mBinding.vpPaxTab.setCurrentItem(it, viewModel.changePaxIndexByUser)
            }

            onPaxPageSelected(it)
        }

        observeDynamicLegend()
        initLoadingDialog()
        setupWebView()

        return mBinding.root
    }

    /**
     * A silent load clears the flag and skips the dialog, so only the one reload after it is
     * affected.
     */
    override fun loadHtml(htmlData: String) {
        // Only normal WebView load will show loading dialog.
        if (nextWebViewLoadIsSilent) {
            nextWebViewLoadIsSilent = false
        } else {
            showWebViewLoadingDialog()
        }
        // No history URL is given, and the data is declared as UTF-8 HTML.
        mBinding.wvSelectSeat.loadDataWithBaseURL(baseUrl, htmlData, mimeHtml, "UTF-8", null)
    }

    /**
     * A true showStaticSeatLegend is reset right away and opens the dynamic legend sheet instead.
     * The three icon observers swap legend images whenever the view model changes them.
     */
    fun observeDynamicLegend() {
        viewModel.dynamicLegendViewModel.showStaticSeatLegend.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.dynamicLegendViewModel.hideStaticSeatLegend()
                showDynamicLegend()
            }
        }
        viewModel.dynamicLegendViewModel.regularSeatIcon.observe(viewLifecycleOwner) {
            mBinding.dynamicLegend.ivDynamicLegendRegular.setImageResource(it)
        }
        viewModel.dynamicLegendViewModel.extraLegRoomSeatIcon.observe(viewLifecycleOwner) {
            mBinding.dynamicLegend.ivDynamicLegendExtraLegRoom.setImageResource(it)
        }
        viewModel.dynamicLegendViewModel.preferredSeatSeatIconSeatIcon.observe(viewLifecycleOwner) {
            mBinding.dynamicLegend.ivDynamicLegendPreferred.setImageResource(it)
        }
    }

    /**
     * Seeds screen size from display metrics before any layout exists. The layout listener below
     * later replaces it with the WebView's real size.
     */
    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    fun setupWebView() {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        viewModel.screenHeight = displayMetrics.heightPixels
        viewModel.screenWidth = displayMetrics.widthPixels
        mBinding.wvSelectSeat.settings.javaScriptEnabled = true
        attachUiTracker(mBinding.wvSelectSeat)
        // Exposes the bridge to page scripts under jsInterfaceName; this needs JavaScript enabled
        // just above.
        mBinding.wvSelectSeat.addJavascriptInterface(
            JsInterfaceBridge(activity, viewModel, viewModel),
            jsInterfaceName
        )
        mBinding.wvSelectSeat.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                LanvoTroTracker.endTimer(seatSelectionPageLoadTag, null)
                onWebViewLoadFinished()
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Subresource failures are ignored. A null request still counts as main-frame
                // here, because only an explicit false returns.
                if (request?.isForMainFrame == false) return
                onWebViewLoadFinished()
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                // Unlike the error callback above, an HTTP error with a null request is ignored
                // here; only a confirmed main-frame error ends the load.
                if (request?.isForMainFrame == true) onWebViewLoadFinished()
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                onWebViewLoadFinished()
            }
        }
        // Keeps the view model's dimensions in step with the WebView and ignores zero sizes from
        // layouts that are still in progress.
        mBinding.wvSelectSeat.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val height = mBinding.wvSelectSeat.height
            if (height > 0) {
                viewModel.screenHeight = height
            }
            val width = mBinding.wvSelectSeat.width
            if (width > 0) {
                viewModel.screenWidth = width
            }
        }
        // On ACTION_DOWN, stops parent views from stealing the gesture so the map can be panned.
        // Returning false leaves normal event handling to the WebView.
        mBinding.wvSelectSeat.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP -> v.performClick()
            }
            false
        }
    }

    /**
     * Reloads at most once per recalculation request, and only after the seat map data exists.
     * Otherwise it returns without touching the flags.
     */
    fun onWebViewHeightReady() {
        // If seatMapV2 data has been retrieved and height is not yet adjusted, WebView will reload the HTML again to adjust the height of map.
        if (!viewModel.needsHeightRecalculation || viewModel.seatMapModelV2 == null) return
        viewModel.needsHeightRecalculation = false
        // The height-adjusting reload is silent, so no second loading dialog appears.
        nextWebViewLoadIsSilent = true
        loadHtml(viewModel.buildSeatMapHtml(viewModel.currentPaxIndex.value))
    }

    /**
     * Follows the same create-or-reuse pattern as the seat sheet. The legend uses its MMB layout
     * when the seat direction type equals "MMBSeatMap".
     */
    fun showDynamicLegend() {
        if (context == null || viewModel.seatMapModelV2?.getSeatMapLegendModel() == null) return
        val seatMapLegendModel = viewModel.seatMapModelV2?.getSeatMapLegendModel() ?: return
        val view = SeatMapLegendLayer.createView(requireContext(), viewModel.currentSeatDirectionType.value == "MMBSeatMap", seatMapLegendModel)
        mDynamicLegendBottomSheetFragment?.let {
            it.setView(view)
        } ?: run {
            mDynamicLegendBottomSheetFragment = AncillaryDisplayUtils.createBottomSheet(requireActivity(), view,
                LocalizedStrings.getLocalizedString("olci.popOlciSeatMapLegend.key"),
                LocalizedStrings.getLocalizedString("general.frmSettings.close"), 0, null)
        }
        mDynamicLegendBottomSheetFragment?.takeIf { !it.isResumed }?.show(childFragmentManager, "SEAT_MAP_LEGEND_BOTTOM_SHEET")
    }


    /**
     * A second call during the same load is ignored until onWebViewLoadFinished clears the flag.
     */
    fun showWebViewLoadingDialog() {
        if (!isWebViewLoadingDialogShown) {
            isWebViewLoadingDialogShown = true
            showLoadingIf(true)
        }
    }

    /**
     * Null or empty scripts are dropped. evaluateJavascript is moved onto the UI thread because
     * callers may be on other threads.
     */
    override fun runScript(script: String?) {
        if (script.isNullOrEmpty()) return
        activity?.runOnUiThread {
            mBinding.wvSelectSeat.evaluateJavascript(script, null)
        }
    }

    // Maps the pager position to the current passenger view model.
    fun onPaxPageSelected(index: Int) {
        // Wraps the position by the tab count: with 3 tabs, index 4 gives 1. With no tabs, the
        // index is used as is, and getOrNull then yields null for any position it does not hold.
        val count = viewModel.paxTabAdapter.data.size
        val actualPosition = if (index == 0 || count == 0) index else index % count
        viewModel.currentPaxViewModel = viewModel.paxTabViewModels.getOrNull(actualPosition)
    }

    /**
     * Records "Update Seat" as the last user action for the rating flow, then posts a
     * ComposeStabilityMarker event.
     */
    override fun onSeatMapDismiss() {
        InFlowRatingHandler.ratingDialogViewModel.setLastUserAction("Update Seat")
        EventBus.getDefault().post(ComposeStabilityMarker())
    }
}
