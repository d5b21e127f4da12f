/*
 * Shows one tab of a member's booking summary, either upcoming (list type 0) or past (list type
 * 1), as a RecyclerView of view models inside a nested scroll view. buildItemList turns the shared
 * bookings list into booking cards, a last-updated row and a find-booking or past-remarks row, and
 * the adapter is refilled whenever EventBus delivers a summary or detail result. The parent
 * BookingSummaryFragment shares its cached booking list, UI state switching, remark bar and opt-in
 * flag with this tab. Refreshes start from visibility, resume, swipe or remark actions, and a
 * bottom sheet sends a communications opt-in request and reports its result.
 */
package com.jallenex.mobile.olss.mmb.bookingSummary.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api3.NetworkCallback
import app.api3.RetrofitErrorModel
import widget.DividerItemDecoration
import app.booking2.MmbMemberSummaryPrefs
import app.booking.model.SignOutEvent
import listeners.CtaClickListener
import callback.CxMobileCallback
import model.CtaModel
import app.error2.DateFormatHandler
import app.flighttime.FlightTimeData
import app.flighttime.FlightTimeDataType
import app.login.SessionStore
import app.mmb.summary.BookingSummaryListAdapter as BookingSummaryAdapter2
import app.mmb.util.FlightDateUtils
import app.valviza.remarkbar.RemarkBarController
import app.peltabex.api.MemberCommsApi
import booking.action.RetrieveBookingAction
import localization.LocalizedStrings
import responsemodel.ErrorResponse
import responsemodel.ExtraResponse
import responsemodel.ResultResponse
import responsemodel.SuccessResponse
import shared.errors.UnexpectedBranch
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.UpdateMemberCommsPrefResponseModel
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.UpdateMemberCommsPrefRequestModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.databinding.BookingSummaryBinding2
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.olss.mmb.bookingSummary.activities.MmbAddBookingActivity
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.ActionPanelViewModel
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.BookingSummaryViewModel
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.PlainTextViewModel
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.PullToRefreshViewModel
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.SegmentItemViewModel
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.SummaryBannerViewModel
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.TextViewModel
import com.jallenex.mobile.olss.mmb.flightRearrangement.activity.FlightRearrangeActivity
import com.jallenex.mobile.olss.utils.FlightSegmentUtils
import com.jallenex.mobile.olss.utils.OlssHelper
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper
import com.jallenex.mobile.tl.uicomponent.utils.SwipeRefreshStyler
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R as UiR
import com.jallenex.mobile.uicomponent.bottomSheetHeaderItems.CXBottomSheetHeaderItem
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Response

/**
 * Acts as its own swipe refresh listener and as the CxMobileCallback handed to every booking card,
 * so card actions come back through onAction.
 */
class BookingSummaryTabFragment : TLBaseFragment(), SwipeRefreshLayout.OnRefreshListener, CxMobileCallback {

    companion object {
        const val FAILED = 11
        /**
         * Argument key under which newInstance stores the list type that onCreateView reads back.
         */
        private const val LIST_TYPE = "listType"
        /**
         * Number of layout passes DisruptionScrollListener waits for the disrupted card's view
         * before it gives up.
         */
        private const val MAX_DISRUPTION_SCROLL_ATTEMPTS = 5
        /**
         * Asset path of the loading animation played on the opt-in CTA button while the preference
         * request runs.
         */
        private const val SUBSCRIBE_NOW_CTA_ANIMATION = "lottieAnimation/cta_loading.json"

        /**
         * Any list type other than 0 or 1 gives a tab with no rows, since getViewTypes returns an
         * empty array for it.
         */
        fun newInstance(listType: Int): BookingSummaryTabFragment {
            val bundle = Bundle()
            bundle.putInt(LIST_TYPE, listType)
            val bookingSummaryTabFragment = BookingSummaryTabFragment()
            bookingSummaryTabFragment.arguments = bundle
            return bookingSummaryTabFragment
        }

        /**
         * Chooses the status text after a failed opt-in request: a null error model gives the
         * generic server error string, a non-empty errors list gives its first entry's message,
         * and an empty or missing list gives an empty string. A null result makes showResult skip
         * the status message.
         */
        private fun getErrorMessage(retrofitErrorModel: app.api3.ErrorResponse?): String? {
            if (retrofitErrorModel == null) {
                return LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage")
            }
            val errors = retrofitErrorModel.errors
            if (!errors.isNullOrEmpty()) {
                val firstError = errors.getOrNull(0)
                if (firstError != null) {
                    return firstError.message
                }
            }
            return ""
        }
    }

    /**
     * Appends the empty-state text for the current tab; addBookingItems calls it when no booking
     * card was added.
     */
    private fun addNoBookingsMessage(items: ArrayList<Any>) {
        val fallbackMessage = if (listType == 0)
            LocalizedStrings.getLocalizedString("mmb.frmMmbBookingSummary.noUpcomingBooking")
        else
            LocalizedStrings.getLocalizedString("mmb.frmMmbBookingSummary.noPastBooking")
        items.add(TextViewModel(fallbackMessage))
    }

    /**
     * Only staff bookings get a priority label; other bookings keep whatever value the view model
     * started with.
     */
    private fun setStaffPriorityLabel(booking: MmbBookingModel, bookingItem: BookingSummaryViewModel) {
        if (booking.isStaffBooking()) {
            bookingItem.staffPriorityLabel.set(booking.staffPriorityLabel)
        }
    }

    /**
     * Counts how many badges the card would show, with staff and companion sharing one slot.
     * Example: an on-hold redemption booking counts 2, so multiBookingLabels becomes true; a staff
     * companion booking counts 1 and it stays false.
     */
    private fun setMultiBookingLabels(booking: MmbBookingModel, bookingItem: BookingSummaryViewModel) {
        val labelCount = listOf(
            booking.isOnHold,
            booking.isRedemption,
            booking.isStaffBooking() || booking.isCompanionBooking
        ).count { it == true }
        bookingItem.multiBookingLabels.set(labelCount > 1)
    }

    /**
     * Fills the segment's travel bubble badge in one of two modes chosen by a localized setting.
     */
    private fun setTravelBubbleState(segmentItem: SegmentItemViewModel, segment: BookingSegment) {
        // Rebrand mode is on only when the localized usage value equals TravelBubble exactly.
        val isRebrandMode = LocalizedStrings.getLocalizedString("mmb.memberbooking.customlabel.usage") == "TravelBubble"

        // In this mode the segment's own flags decide everything, and the badge can show whenever
        // either flag is set.
        if (isRebrandMode) {
            segmentItem.isTravelBubble.set(segment.isTravelBubble())
            segmentItem.isNonTravelBubble.set(segment.isNonTravelBubble())
            segmentItem.canShowTravelBubble.set(segment.isTravelBubble() || segment.isNonTravelBubble())
            segmentItem.travelBubbleLabel.set(
                if (segment.isTravelBubble()) {
                    LocalizedStrings.getLocalizedString("mmb.memberbooking.travelbubbleflight")
                } else {
                    LocalizedStrings.getLocalizedString("mmb.memberbooking.nontravelbubbleflight")
                }
            )
            return
        }

        // Otherwise FlightDateUtils decides from a route key built as origin code, a dash, then
        // destination code.
        val route = "${segment.odPair.origin.code}-${segment.odPair.destination.code}"
        val canShow = FlightDateUtils.checkArrivalWithinCustomWindow(route, segment.transportInfo.flightArrivalDateTime)
        // A null answer leaves canShowTravelBubble at whatever the view model already holds.
        if (canShow != null) {
            segmentItem.canShowTravelBubble.set(canShow)
        }

        // The check uses the operating carrier and number, while the displayed flight number uses
        // the marketing pair.
        val isGold = FlightDateUtils.checkFlightInCustomWindow(
            route,
            segment.transportInfo.flightArrivalDateTime,
            segment.operateCompany + segment.operateSegmentNo
        )
        // When the check returns a value, exactly one of the two flags ends up true; null leaves
        // both flags and the label untouched.
        if (isGold != null) {
            if (isGold) {
                segmentItem.isNonTravelBubble.set(false)
                segmentItem.isTravelBubble.set(true)
            } else {
                segmentItem.isTravelBubble.set(false)
                segmentItem.isNonTravelBubble.set(true)
            }
            segmentItem.travelBubbleLabel.set(
                if (segmentItem.isTravelBubble.get()) {
                    LocalizedStrings.getLocalizedString("mmb.memberbooking.customlabel.greenlabel")
                } else {
                    LocalizedStrings.getLocalizedString("mmb.memberbooking.customlabel.greylabel")
                }
            )
        }
    }

    /**
     * isFirstUpcoming is true only for the first card of the upcoming tab: listSize is items.size
     * before the card is added, and bookings are the first view type built, so it is 0 only for
     * the first booking kept.
     */
    private fun createBookingItem(booking: MmbBookingModel?, segmentData: SegmentData, listSize: Int): BookingSummaryViewModel {
        val isFirstUpcoming = listType == 0 && listSize == 0
        val bookingItem = BookingSummaryViewModel(
            requireActivity(),
            isFirstUpcoming,
            segmentData.segments,
            booking?.deeplinks,
            booking?.isUNOnlyDisruption == true
        )
        // Registers this fragment so actions on the card reach onAction.
        bookingItem.setCallback(this)
        return bookingItem
    }

    /**
     * A null booking leaves the item with only its constructor values. setFirstSegmentIndex and
     * setDisruptionFlags read the SegmentData built earlier from the same booking.
     */
    private fun bindBookingItem(booking: MmbBookingModel?, bookingItem: BookingSummaryViewModel, segmentData: SegmentData) {
        if (booking == null) return
        setFlightDate(booking, bookingItem)
        bindBookingFields(booking, bookingItem)
        setStaffPriorityLabel(booking, bookingItem)
        setMultiBookingLabels(booking, bookingItem)
        setFirstSegmentIndex(booking, bookingItem, segmentData)
        setDisruptionFlags(booking, bookingItem, segmentData)
    }

    /**
     * Returns true for bookings that belong to the other tab, so addBookingItems skips them: the
     * upcoming tab drops flown bookings and the past tab drops unflown ones. A null booking
     * matches neither case.
     */
    private fun isBookingInCurrentList(booking: MmbBookingModel?): Boolean =
        (listType == 0 && booking?.isFlown == true) ||
            (listType == 1 && booking?.isFlown == false)

    /**
     * Latches to true on the first disrupted booking; this class never sets it back to false.
     */
    private fun updateDisruptedFlag(booking: MmbBookingModel?) {
        if (hasDisruptedBooking) return
        if (booking?.isDisrupted == true) {
            hasDisruptedBooking = true
        }
    }

    /**
     * items holds only booking cards at this point because view type 0 is built first, so its size
     * is the number of cards kept for this tab, which can be zero even when the full bookings list
     * is not.
     */
    private fun updateHasBookings(items: ArrayList<Any>) {
        if (items.size > 0) {
            hasBookings = true
        } else {
            hasBookings = false
            addNoBookingsMessage(items)
        }
    }

    /**
     * Walks the whole shared bookings list, keeps the ones for this tab that have a segment list,
     * and appends one card per booking in list order.
     */
    private fun addBookingItems(items: ArrayList<Any>) {
        for (booking in bookings) {
            if (isBookingInCurrentList(booking)) continue
            if (booking == null || booking.segments == null) continue
            val segmentData = buildSegmentData(booking)
            val bookingItem = createBookingItem(booking, segmentData, items.size)
            bindBookingItem(booking, bookingItem, segmentData)
            items.add(bookingItem)
            updateDisruptedFlag(booking)
        }
        updateHasBookings(items)
    }

    /**
     * Reads hasBookings, which must already be updated by addBookingItems; buildItemList ensures
     * that by building bookings first.
     */
    private fun addFindBookingItem(items: ArrayList<Any>) {
        val ctaViewModel = SummaryBannerViewModel()
        ctaViewModel.hasBookings.set(hasBookings)
        ctaViewModel.content.set(LocalizedStrings.getLocalizedString("mmb.frmMmbBookingSummary.cantFindYourBooking"))
        ctaViewModel.cxButtonViewModel = CtaModel(object : CtaClickListener {
            override fun onSecondaryClick(view: View, actionType: Int) {}

            // Only the primary button acts: it opens the add-booking screen.
            override fun onPrimaryClick(view: View, actionType: Int) {
                val intent = Intent(context, MmbAddBookingActivity::class.java)
                startActivity(intent)
            }
        }, LocalizedStrings.getLocalizedString("mmb.frmMmbBookingSummary.addBookingCtaButton"))
        items.add(ctaViewModel)
    }

    /**
     * Appends an error panel whose button calls retryBookingLoad through a function reference.
     */
    private fun addRetryErrorItem(items: ArrayList<Any>) {
        items.add(
            ActionPanelViewModel(
                LocalizedStrings.getLocalizedString("mmb.common.mmbErrorPopupTitle"),
                LocalizedStrings.getLocalizedString("mmb.frmMmbBookingSummary.retrievalFailed"),
                LocalizedStrings.getLocalizedString("common.tryAgain"),
                ::retryBookingLoad
            )
        )
    }

    /**
     * Same text choice as addNoBookingsMessage, used for view type 4.
     */
    private fun addNoBookingsItem(items: ArrayList<Any>) {
        val content = if (listType == 0)
            LocalizedStrings.getLocalizedString("mmb.frmMmbBookingSummary.noUpcomingBooking")
        else
            LocalizedStrings.getLocalizedString("mmb.frmMmbBookingSummary.noPastBooking")
        items.add(TextViewModel(content))
    }

    /**
     * Appends the fixed remarks text shown under the past tab's rows.
     */
    private fun addPastBookingRemarks(items: ArrayList<Any>) {
        val textViewModel = PlainTextViewModel()
        textViewModel.content.set(LocalizedStrings.getLocalizedString("mmb.frmMmbBookingSummary.pastBookingRemarks"))
        items.add(textViewModel)
    }

    /**
     * The timestamp text comes from the stored booking token through DateFormatHandler; a null
     * helper passes null through.
     */
    private fun addLastUpdatedItem(items: ArrayList<Any>) {
        val pullViewModel = PullToRefreshViewModel()
        pullViewModel.lastUpdateTimestamp.set(
            DateFormatHandler.formatOperationalUpdateTimestamp(
                mmbDataHelper?.storedBookingToken,
                "common.lastUpdateTimestampLong"
            )
        )
        // The pull-to-refresh hint appears only on the upcoming tab when it has no booking cards.
        pullViewModel.showPullToRefresh.set(listType == 0 && !hasBookings)
        items.add(pullViewModel)
    }

    // List type 0 is upcoming bookings, 1 is past bookings.
    private fun getViewTypes(): IntArray {
        // The order in the returned array is the order rows appear: both tabs start with bookings
        // then last updated, and end with find booking (upcoming) or past remarks (past).
        return when (listType) {
            0 -> intArrayOf(0, 1, 2)
            1 -> intArrayOf(0, 1, 3)
            else -> intArrayOf()
        }
    }

    // View types: 0 bookings, 1 last updated, 2 find booking, 3 past remarks, 4 no bookings, 5 retry error.
    private fun buildItemList(viewTypes: IntArray): List<Any> {
        // Bookings must come before last updated and find booking, because addBookingItems sets
        // hasBookings, which those two rows read.
        val items = ArrayList<Any>()
        for (viewType in viewTypes) {
            when (viewType) {
                0 -> addBookingItems(items)
                1 -> addLastUpdatedItem(items)
                2 -> addFindBookingItem(items)
                3 -> addPastBookingRemarks(items)
                4 -> addNoBookingsItem(items)
                5 -> addRetryErrorItem(items)
            }
        }
        return items
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; the handlers use safe calls, so they skip
     * view work while it is null.
     */
    private var binding: BookingSummaryBinding2? = null
    private var adapter: BookingSummaryAdapter2? = null
    private var mmbDataHelper: MmbHubHelper? = null

    /**
     * Parent fragment holding the cached booking list shared across tabs, plus the view model and
     * UI state switching.
     */
    private var bookingSummaryFragment: BookingSummaryFragment? = null
    /**
     * 0 for upcoming, 1 for past; stays 0 when the argument is missing.
     */
    private var listType = 0
    /**
     * Full summary list for both tabs; each tab filters it while building its rows.
     */
    private var bookings: List<MmbBookingModel> = ArrayList()
    private var mContext: Context? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var recyclerView: RecyclerView? = null
    private var nestedScrollView: NestedScrollView? = null
    /**
     * Duration passed to smoothScrollTo in scrollToTop, in milliseconds.
     */
    private val scrollDuration = 1000
    private var itemDecoration: DividerItemDecoration? = null
    private var memberPrefReminder: RelativeLayout? = null

    private var remarkBarHandler: RemarkBarController? = null

    /**
     * True when this tab's last build produced at least one booking card; updateBookingsFromEvent
     * sets it from the raw list until the next build.
     */
    private var hasBookings = false
    /**
     * Limits the disruption auto-scroll to once per fragment instance; onDestroyView does not
     * reset it.
     */
    private var hasScrolledForDisruption = false
    private var hasDisruptedBooking = false
    /**
     * Mirror of setUserVisibleHint, checked before refreshing or showing the full failure screen.
     */
    private var isPageVisibleToUser = false
    /**
     * Set by the first refresh after the view becomes visible; later visibility changes refresh
     * only when the summary cache has expired.
     */
    private var hasTriggeredVisibleRefresh = false
    /**
     * Number of detail results still expected after a summary success; the rows are rebuilt once
     * it counts down to zero.
     */
    private var detailNeedsUpdate = 0
    /**
     * True between onCreateView and onDestroyView; guards refreshes and writes to the parent's
     * cached list.
     */
    private var isViewCreated = false
    /**
     * Kept so onDestroyView can remove exactly the callback this view added.
     */
    private var optedInCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * Listener for the refresh-failed remark bar; only its action button is handled.
     */
    private val noBookingsRemarkBarCallback = object : RemarkBarController.RemarkBarListener {
        override fun onRemarkClosed() {
            // Do Nothing
        }

        // Swaps the failure remark for the refreshing one and starts a refresh that does not
        // require cache.
        override fun onRemarkAction() {
            remarkBarHandler?.dismissRemark()
            refreshBookings(false)
            remarkBarHandler?.showRemark(RemarkBarController.MMB_REFRESHING)
        }

        override fun onMessageBarClick() {
            // Do Nothing
        }
    }

    /**
     * Takes a View only so it can be passed as a function reference to ActionPanelViewModel; the
     * argument is not used.
     */
    private fun retryBookingLoad(view: View) {
        mmbDataHelper?.refreshBookingsInBackground(false, false)
    }

    // Action 16 opens the flight rearrangement screen for the booking with the given compound key.
    override fun onAction(action: Int, data: Any?, compoundKey: String?, index: Int, flag: Boolean) {
        // Other action codes are ignored. The booking reference extra is added only when the
        // helper finds a booking for the key, and nothing starts while mContext is null.
        if (action == 16) {
            val intent = Intent(mContext, FlightRearrangeActivity::class.java)
            intent.putExtra("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY", compoundKey)
            intent.putExtra("KEY_DISRUPTION_FROM_FLAG", 3)
            val booking = mmbDataHelper?.getBookingByCompoundKey(compoundKey)
            if (booking != null) {
                intent.putExtra("KEY_MMB_DISRUPTION_BOOKING_REFERENCE", booking.bookingReference)
            }
            mContext?.startActivity(intent)
        }
    }

    /**
     * Segment view models for one booking, limited to non-null segments that are not hidden, plus
     * two flags gathered while building them.
     */
    data class SegmentData(
        val segments: List<SegmentItemViewModel>,
        val isContainCancelledSegments: Boolean,
        val isCancelledByUNSegment: Boolean
    )

    /**
     * Runs before onCreateView; the non-null parent cast throws if this fragment is not a child of
     * a BookingSummaryFragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        bookingSummaryFragment = parentFragment as BookingSummaryFragment
        adapter = BookingSummaryAdapter2()
        mmbDataHelper = MmbHubHelper(context)
        layoutManager = LinearLayoutManager(context)
        /**
         * The divider drawable must exist; the non-null assertion throws otherwise.
         */
        itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        itemDecoration!!.setDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.divider_booking_summary_booking_list)!!
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<BookingSummaryBinding2>(
            inflater, R.layout.fragment_booking_summary_booking, container, false
        )
        // listType must be read before buildItemList below, because getViewTypes depends on it.
        val args = arguments
        if (args != null && args.containsKey(LIST_TYPE)) {
            listType = args.getInt(LIST_TYPE)
        }

        binding?.smartTips?.setSmartTips(LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.manageHotelBookingMsg"))

        // The smart tips bar is kept only for the upcoming tab.
        if (listType == 1) {
            binding?.smartTips?.rlSmartTipsBar?.visibility = View.GONE
        }

        // Starts from the parent's cached list so a recreated view shows bookings before any new
        // event arrives; an empty or null cache gives an empty list.
        val cachedBookingList = bookingSummaryFragment?.bookingSummaryList
        bookings = if (cachedBookingList.isNullOrEmpty()) ArrayList() else cachedBookingList

        adapter?.setData(buildItemList(getViewTypes()))

        mContext = context
        nestedScrollView = binding?.nestedScrollView
        memberPrefReminder = binding?.rlMemberPrefReminder
        // container is passed on so the bottom sheet layout is inflated with layout parameters
        // from it.
        memberPrefReminder?.setOnClickListener { view -> showMemberPrefBottomSheet(container) }

        // The callback is added for every created view and removed in onDestroyView. It writes to
        // memberPrefReminder, which points at the latest view.
        val callback = createOptedInCallback()
        optedInCallback = callback
        bookingSummaryFragment?.viewModel?.isOptedInComms?.addOnPropertyChangedCallback(callback)

        recyclerView = binding?.rvItemList
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter
        // Nested scrolling is turned off so the outer NestedScrollView scrolls the whole page,
        // which scrollToTop and DisruptionScrollListener scroll directly.
        recyclerView?.let { ViewCompat.setNestedScrollingEnabled(it, false) }

        binding?.srlBookingSummary?.setOnRefreshListener(this)
        SwipeRefreshStyler.applyRefreshColors(binding?.srlBookingSummary)

        // The nullable cast yields a null handler when there is no parent instead of throwing.
        remarkBarHandler = (parentFragment as BookingSummaryFragment?)?.remarkBarHandler

        itemDecoration?.let { recyclerView?.addItemDecoration(it) }

        // Registered per view and unregistered in onDestroyView; EventBus throws when the same
        // subscriber registers twice, so the two calls must stay paired.
        EventBus.getDefault().register(this)

        // Set last so refreshIfVisible, which setUserVisibleHint can call at any time, acts only
        // on a fully set up view.
        isViewCreated = true

        return binding?.root
    }

    /**
     * After a late sign-in outcome flagged in the arguments, a refresh starts whatever the tab's
     * visibility; onDataSuccess removes those flags, so later resumes fall back to
     * refreshIfVisible.
     */
    override fun onResume() {
        super.onResume()
        if (arguments?.getBoolean("MMB_HUB_FFP_LATE_SIGN_IN_ADD_BOOKING_FAIL", false) == true ||
            arguments?.getBoolean("MMB_HUB_FFP_LATE_SIGN_IN_SUCCESS_OR_RETRIEVE_BOOKING_FAIL", false) == true) {
            mmbDataHelper?.refreshBookingsInBackground(false, false)
        } else {
            refreshIfVisible()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Resetting hasTriggeredVisibleRefresh makes the next view refresh the first time it becomes
     * visible.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
        hasTriggeredVisibleRefresh = false
        EventBus.getDefault().unregister(this)
        optedInCallback?.let { bookingSummaryFragment?.viewModel?.isOptedInComms?.removeOnPropertyChangedCallback(it) }
        optedInCallback = null
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * EventBus POSTING mode runs the handler on the thread that posted the event. Only summary
     * retrievals are handled: the refreshing remark appears just for automatic retrievals, and the
     * parent always switches to loading.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onDataLoading(event: ResultResponse) {
        if (RetrieveBookingAction.isRetrieveSummary(event.requestDataModel)) {
            if ("ACTION_AUTO_RETRIEVE_SUMMARY" == event.requestDataModel.actionType) {
                remarkBarHandler?.showRemark(RemarkBarController.MMB_REFRESHING)
            }
            bookingSummaryFragment?.switchUiType(BookingSummaryFragment.UI_LOADING, null)
        }
    }

    /**
     * A failed summary may still carry a booking list, which replaces the current one without
     * rebuilding rows. The failure remark with a retry action appears for non-zero error types
     * outside automatic retrievals, and the full failure screen only when no bookings remain and
     * this tab is visible. A failed detail retrieval still counts toward detailNeedsUpdate.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onDataFail(event: ErrorResponse) {
        if (RetrieveBookingAction.isRetrieveSummary(event.requestDataModel)) {
            val data = event.dataModel
            if (data != null) {
                updateBookingsFromEvent(data)
            }
            binding?.srlBookingSummary?.setRefreshing(false)
            remarkBarHandler?.dismissRemark()
            if (event.errorType != 0 &&
                event.requestDataModel.actionType != "ACTION_AUTO_RETRIEVE_SUMMARY") {
                remarkBarHandler?.showRemarkWithListener(RemarkBarController.MMB_REFRESH_FAILED, noBookingsRemarkBarCallback)
            }
            if (!hasBookings && isPageVisibleToUser) {
                bookingSummaryFragment?.switchUiType(BookingSummaryFragment.UI_FAILED, event)
            }
        } else if (RetrieveBookingAction.isRetrieveDetail(event.requestDataModel)) {
            onDetailUpdated()
        }
    }

    /**
     * Cached data for a summary retrieval replaces the list, rebuilds the rows and shows the
     * summary screen; unlike onDataSuccess it leaves the spinner, remark bar and detail counter
     * alone.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onCacheDataReady(event: SuccessResponse) {
        if (RetrieveBookingAction.isRetrieveSummary(event.requestDataModel)) {
            val data = event.dataModel
            if (data != null) {
                updateBookingsFromEvent(data)
            }
            adapter?.setData(buildItemList(getViewTypes()))
            bookingSummaryFragment?.switchUiType(BookingSummaryFragment.UI_SUMMARY, null)
        }
    }

    /**
     * Delete-all events are ignored before anything else is checked.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onDataSuccess(event: ExtraResponse) {
        if (OlssHelper.isDeleteAllDataEvent(event)) {
            return
        }
        if (RetrieveBookingAction.isRetrieveSummary(event.requestDataModel)) {
            val data = event.dataModel
            if (data != null) {
                updateBookingsFromEvent(data)
            }
            // Only the upcoming tab waits for detail results. Example: an event list of four
            // bookings, three with a non-empty booking token, sets detailNeedsUpdate to 3, and the
            // third detail result then triggers the rebuild in onDetailUpdated. A non-list payload
            // or the past tab gives 0.
            val eventBookings = (event.dataModel as? List<*>).takeIf { listType == 0 }
            detailNeedsUpdate = eventBookings?.count { it is MmbBookingModel && !it.bookingToken.isNullOrEmpty() } ?: 0
            binding?.srlBookingSummary?.setRefreshing(false)
            remarkBarHandler?.dismissRemark()
            val items = buildItemList(getViewTypes())
            adapter?.setData(items)
            // Uses the rows just passed to the adapter, so the found index is a row position in
            // that list.
            scrollToDisruption(items)
            val args = arguments
            // The late sign-in flags are consumed here so onResume stops forcing background
            // refreshes.
            if (args != null &&
                (args.getBoolean("MMB_HUB_FFP_LATE_SIGN_IN_ADD_BOOKING_FAIL", false) ||
                    args.getBoolean("MMB_HUB_FFP_LATE_SIGN_IN_SUCCESS_OR_RETRIEVE_BOOKING_FAIL", false))
            ) {
                args.remove("MMB_HUB_FFP_LATE_SIGN_IN_ADD_BOOKING_FAIL")
                args.remove("MMB_HUB_FFP_LATE_SIGN_IN_SUCCESS_OR_RETRIEVE_BOOKING_FAIL")
            }
            bookingSummaryFragment?.switchUiType(BookingSummaryFragment.UI_SUMMARY, null)
            bookingSummaryFragment?.reloadBookings()
        } else if (RetrieveBookingAction.isRetrieveDetail(event.requestDataModel)) {
            onDetailUpdated()
        }
    }

    /**
     * Sticky subscription, so a SignOutEvent posted before this tab registered is still delivered
     * on registration. It clears the parent's cached list and cache flag; this tab's own bookings
     * field is left as it is.
     */
    @Subscribe(sticky = true)
    fun signOut(event: SignOutEvent) {
        bookingSummaryFragment?.isHasCacheOrSuccessResponse = false
        bookingSummaryFragment?.bookingSummaryList = ArrayList()
    }

    /**
     * Only list payloads are used; the unchecked cast assumes every element is an MmbBookingModel.
     * The parent's cache is written only while this view exists.
     */
    private fun updateBookingsFromEvent(eventDataModel: Any) {
        if (eventDataModel is List<*>) {
            val eventBookings = eventDataModel as List<MmbBookingModel>
            bookings = eventBookings
            if (isViewCreated) {
                bookingSummaryFragment?.isHasCacheOrSuccessResponse = true
                bookingSummaryFragment?.bookingSummaryList = eventBookings
            }
            hasBookings = eventBookings.isNotEmpty()
        }
    }

    /**
     * Counts down once per detail result; at zero it reloads every booking from MmbHubHelper,
     * drops nulls and rebuilds the rows. When the counter is already 0, as on the past tab, it
     * returns at once.
     */
    private fun onDetailUpdated() {
        if (detailNeedsUpdate <= 0) return
        detailNeedsUpdate--
        if (detailNeedsUpdate > 0) return
        val data = mmbDataHelper?.allBookings
        bookings = data?.filterNotNull() ?: emptyList()
        if (isViewCreated) {
            bookingSummaryFragment?.isHasCacheOrSuccessResponse = true
            bookingSummaryFragment?.bookingSummaryList = bookings
        }
        hasBookings = bookings.isNotEmpty()
        adapter?.setData(buildItemList(getViewTypes()))
    }

    /**
     * The card date comes from the first segment that FlightSegmentUtils.isBusStatus rejects, the
     * same test that marks segments flown in createSegmentItem.
     */
    private fun setFlightDate(booking: MmbBookingModel, bookingItem: BookingSummaryViewModel) {
        val bookingSegment = booking.segments.firstOrNull { it != null && !FlightSegmentUtils.isBusStatus(it.status) }
        if (bookingSegment != null) {
            // Keeps the text before the first dash after dropping trailing empty pieces. Example:
            // A-B- splits into A, B and an empty piece, lastNonEmpty is 1, splitArray is A and B,
            // and the date becomes A. A date made only of dashes leaves flightDate unchanged.
            val parts = bookingSegment.transportInfo.flightDate.split("-")
            val lastNonEmpty = parts.indexOfLast { it.isNotEmpty() }
            val splitArray = if (lastNonEmpty >= 0) parts.take(lastNonEmpty + 1) else emptyList()
            if (splitArray.isNotEmpty()) bookingItem.flightDate.set(splitArray[0])
        }
        // showFlightDate follows whatever text flightDate ends up holding, so a booking with no
        // matching segment hides the date.
        bookingItem.showFlightDate.set(!TextUtils.isEmpty(bookingItem.flightDate.get()))
    }

    private fun setFirstSegmentIndex(
        booking: MmbBookingModel,
        bookingItem: BookingSummaryViewModel,
        segmentData: SegmentData
    ) {
        // booking.firstSegmentIndex counts raw segments, while segmentData.segments holds only
        // visible ones; when any segment was cancelled by disruption, the first flown visible
        // segment's position replaces it. Example: visible segments not flown then flown give
        // index 1.
        var firstSegmentIndex = booking.firstSegmentIndex
        if (segmentData.isContainCancelledSegments) {
            val firstFlownIndex = segmentData.segments.indexOfFirst { it.isFlown.get() }
            if (firstFlownIndex >= 0) {
                firstSegmentIndex = firstFlownIndex
            }
        }
        bookingItem.setDefaultSegmentIndex(firstSegmentIndex)
    }

    private fun bindBookingFields(booking: MmbBookingModel, bookingItem: BookingSummaryViewModel) {
        bookingItem.bookingReference.set(booking.bookingReference)
        bookingItem.isOnHold.set(booking.isOnHold)
        bookingItem.isRedemptionBooking.set(booking.isRedemption)
        bookingItem.isCompanionBooking.set(booking.isCompanionBooking)
        bookingItem.isStaffBooking.set(booking.isStaffBooking())
    }

    private fun setDisruptionFlags(
        booking: MmbBookingModel,
        bookingItem: BookingSummaryViewModel,
        segmentData: SegmentData
    ) {
        // Reaccommodation is on when the localized toggle reads TRUE in any letter case.
        val reaccommodationToggle = LocalizedStrings.getLocalizedString("mmb.hub.flightReaccommodation.toggle")
        val isReaccommodationOn = reaccommodationToggle.equals("TRUE", ignoreCase = true)
        // A disrupted booking shows the disruption alert unless the toggle is on and the
        // disruption is UN only; in that case the UN cancelled alert shows instead. Otherwise the
        // UN cancelled alert follows whether any visible segment has unknown status with code.
        val shouldShowDisruptionAlert = booking.isDisrupted && !(isReaccommodationOn && booking.isUNOnlyDisruption)
        bookingItem.showDisruptionAlert.set(shouldShowDisruptionAlert)
        bookingItem.showUnCancelledAlert.set(segmentData.isCancelledByUNSegment)
        if (isReaccommodationOn && booking.isUNOnlyDisruption) {
            bookingItem.showUnCancelledAlert.set(true)
        }
    }

    /**
     * Builds one view model per visible segment in raw order, skipping null and hidden ones, and
     * records whether any of them was cancelled by disruption or has unknown status with code.
     */
    private fun buildSegmentData(booking: MmbBookingModel): SegmentData {
        val segmentItems = ArrayList<SegmentItemViewModel>()
        var isContainCancelledSegments = false
        var isCancelledByUNSegment = false
        booking.segments?.forEachIndexed { index, bookingSegment ->
            if (bookingSegment == null || bookingSegment.isHide()) return@forEachIndexed
            // createSegmentItem gets the raw index so it can compare it with
            // booking.firstSegmentIndex.
            segmentItems.add(createSegmentItem(booking, index))
            if (bookingSegment.isCancelledByDisruption) {
                isContainCancelledSegments = true
            }
            if (FlightSegmentUtils.isUnknownWithCode(bookingSegment.status, bookingSegment.pnrStatus)) {
                isCancelledByUNSegment = true
            }
        }
        return SegmentData(segmentItems, isContainCancelledSegments, isCancelledByUNSegment)
    }

    /**
     * A missing segment at index returns the view model with nothing set.
     */
    private fun createSegmentItem(booking: MmbBookingModel, index: Int): SegmentItemViewModel {
        val segmentSummaryViewModel = SegmentItemViewModel(activity)
        val bookingSegment = booking.segments?.getOrNull(index) ?: return segmentSummaryViewModel
        // Unknown-with-code segments are labelled cancelled; every other segment gets the
        // new-flight tag text.
        segmentSummaryViewModel.newFlightText.set(
            if (FlightSegmentUtils.isUnknownWithCode(bookingSegment.status, bookingSegment.pnrStatus)) {
                LocalizedStrings.getLocalizedString("general.frmHome.statusCancelled")
            } else {
                LocalizedStrings.getLocalizedString("mmb.common.disruptionNewFlightTag")
            }
        )
        segmentSummaryViewModel.arrivalCity.set(bookingSegment.odPair.destinationCity)
        segmentSummaryViewModel.arrivalPort.set(bookingSegment.odPair.destination.code)
        segmentSummaryViewModel.departureCity.set(bookingSegment.odPair.originCity)
        segmentSummaryViewModel.departurePort.set(bookingSegment.odPair.origin.code)
        segmentSummaryViewModel.flightDate.set(bookingSegment.transportInfo.displayFlightDateShort)
        // The displayed number is marketing carrier plus marketing number; the travel bubble check
        // uses the operating pair.
        segmentSummaryViewModel.flightNumber.set(bookingSegment.marketCompany + bookingSegment.marketSegmentNo)
        segmentSummaryViewModel.isFlown.set(FlightSegmentUtils.isBusStatus(bookingSegment.status))
        segmentSummaryViewModel.isFlownOrCancelled.set(FlightSegmentUtils.isBusOrUnknown(bookingSegment.status))
        segmentSummaryViewModel.isCancelledByUn.set(
            FlightSegmentUtils.isUnknownWithCode(bookingSegment.status, bookingSegment.pnrStatus)
        )
        // Compares the raw index, so it lines up with booking.firstSegmentIndex even when hidden
        // segments come earlier.
        segmentSummaryViewModel.isDefaultSegment.set(booking.firstSegmentIndex == index)
        // Counts non-null, non-hidden segments, the same filter buildSegmentData applies.
        val visibleSegments = booking.segments.count { it != null && !it.isHide() }
        segmentSummaryViewModel.isMultipleSegments.set(visibleSegments > 1)
        segmentSummaryViewModel.segmentCompoundKey = bookingSegment.identifier
        segmentSummaryViewModel.compoundKey = booking.compoundKey
        segmentSummaryViewModel.bookingToken = booking.bookingToken
        segmentSummaryViewModel.rebookInfo.set(bookingSegment.rebookInfo)
        segmentSummaryViewModel.headerShieldIcon.set(
            FlightSegmentUtils.getStatusIcon(
                FlightSegmentUtils.isUnknownWithCode(bookingSegment.status, bookingSegment.pnrStatus)
            )
        )
        segmentSummaryViewModel.transportIcon.set(
            FlightSegmentUtils.getTransportIcon(
                bookingSegment.transportInfo.transportCode,
                segmentSummaryViewModel.isCancelledByUn.get()
            )
        )
        // Post-accept applies to bookings no longer disrupted whose rebook offer was accepted;
        // accepted applies to protected segments of a still disrupted booking, so the two are
        // never both true for one segment.
        segmentSummaryViewModel.isPostAcceptSegments.set(
            !booking.isDisrupted && bookingSegment.rebookInfo?.isProtectAccepted() == true
        )
        segmentSummaryViewModel.isAcceptedSegment.set(
            bookingSegment.isProtectedFromDisruption && booking.isDisrupted
        )
        setFlightTimes(segmentSummaryViewModel, FlightSegmentUtils.buildFlightTimeInfo(bookingSegment))
        // Runs last; its lookups touch only the travel bubble fields.
        setTravelBubbleState(segmentSummaryViewModel, bookingSegment)
        return segmentSummaryViewModel
    }

    /**
     * Called after isAcceptedSegment is set in createSegmentItem, so on that path the
     * accepted-green colour follows the segment's accepted flag.
     */
    private fun setFlightTimes(segmentItem: SegmentItemViewModel, flightTimeData: FlightTimeData) {
        // Each day-difference flag is true exactly when its text is non-empty, and the text is
        // written only in that case.
        segmentItem.departureTime.set(flightTimeData.displayDepartureTime)
        segmentItem.arrivalTime.set(flightTimeData.displayArrivalTime)
        if (TextUtils.isEmpty(flightTimeData.displayDepartureTimeDiff)) {
            segmentItem.isDepartureDayDifferent.set(false)
        } else {
            segmentItem.isDepartureDayDifferent.set(true)
            segmentItem.dayDiffDeparture.set(flightTimeData.displayDepartureTimeDiff)
        }
        if (TextUtils.isEmpty(flightTimeData.displayArrivalTimeDiff)) {
            segmentItem.isArrivalDayDifferent.set(false)
        } else {
            segmentItem.isArrivalDayDifferent.set(true)
            segmentItem.dayDiffArrival.set(flightTimeData.displayArrivalTimeDiff)
        }
        // Colours need a context, so with mContext null the time colour is left unchanged.
        // Estimated times are red, scheduled or actual times green for accepted segments and
        // greyish brown otherwise, and any other type is reported through UnexpectedBranch.
        mContext?.let {
            when (flightTimeData.flightTimeDataType) {
                FlightTimeDataType.ESTIMATE -> segmentItem.timeTextColor.set(ContextCompat.getColor(it, R.color.CXErrorRed))
                FlightTimeDataType.SCHEDULE,
                FlightTimeDataType.ACTUAL -> if (segmentItem.isAcceptedSegment.get()) {
                    segmentItem.timeTextColor.set(ContextCompat.getColor(it, UiR.color.cx_light_green))
                } else {
                    segmentItem.timeTextColor.set(ContextCompat.getColor(it, R.color.greyishBrown))
                }
                else -> {
                    UnexpectedBranch.report()
                }
            }
        }
    }

    /**
     * Builds the opt-in reminder sheet with no close button, a cancel header item that dismisses
     * it, and a CTA that runs checkLoginThenUpdate.
     */
    private fun showMemberPrefBottomSheet(container: ViewGroup?) {
        val activity = requireActivity() as AppCompatActivity
        val cancelLabel =
            LocalizedStrings.getLocalizedString("mmb.frmBookingSummary.otpinReminder.bottomSheet.cancel")
        val ctaLabel = LocalizedStrings.getLocalizedString("mmb.frmBookingSummary.otpinReminder.bottomSheet.cta")

        val cancelItem = CXBottomSheetHeaderItem(requireActivity(), cancelLabel)

        val bottomSheet = CXBottomSheet.CXBottomSheetFragmentBuilder(activity)
            .setShowCloseButton(false)
            .setLeftHeaderItemsGroup(mutableListOf(cancelItem))
            .setCta(object : CXBottomSheet.ItemClickListener {
                override fun onClick(view: View, fragment: CXBottomSheetFragment) {
                    checkLoginThenUpdate(view, fragment)
                }
            }, ctaLabel, "STANDARD", -1)
            .build()

        // container only supplies layout parameters; attachToRoot is false so the sheet takes
        // ownership of the view.
        val contentView =
            LayoutInflater.from(requireContext()).inflate(R.layout.layout_member_preference_reminder, container, false)
        contentView.findViewById<CustomTextView>(R.id.bottomSheetTitle).text =
            LocalizedStrings.getLocalizedString("mmb.frmBookingSummary.otpinReminder.bottomSheet.title")
        contentView.findViewById<CustomTextView>(R.id.bottomSheetDescription).text =
            LocalizedStrings.getLocalizedString("mmb.frmBookingSummary.otpinReminder.bottomSheet.description")
        bottomSheet.setView(contentView)
        // The CTA label doubles as the fragment manager tag.
        bottomSheet.show(activity.supportFragmentManager, ctaLabel)
        // The cancel listener is attached after show and captures the built sheet so it can
        // dismiss it.
        cancelItem.setOnClickListener { bottomSheet.dismiss() }
    }

    /**
     * The update runs only after ServiceCallHelper reports the service call finished; the clicked
     * view must be a CXCtaButton or the cast throws.
     */
    private fun checkLoginThenUpdate(view: View, bottomSheet: CXBottomSheetFragment) {
        ServiceCallHelper.callService(requireActivity(), object : ServiceCallHelper.ServiceCallbacks {
            override fun onServiceFinished() {
                updateCommsPreference(view as CXCtaButton, bottomSheet)
            }
        })
    }

    /**
     * Shows the loading animation on the button, then sends an opt-in request for the signed-in
     * member with the stored booking token. CommsPrefCallback stops the animation and closes the
     * sheet on either outcome.
     */
    private fun updateCommsPreference(ctaButton: CXCtaButton, bottomSheet: CXBottomSheetFragment) {
        CXCtaButton.setAnimationAsset(ctaButton, SUBSCRIBE_NOW_CTA_ANIMATION)
        CXCtaButton.setShowAnimation(ctaButton, true)
        val requestModel = UpdateMemberCommsPrefRequestModel()
        requestModel.memberId = SessionStore.getMemberId(requireActivity())
        requestModel.isCommsPreference = true
        MemberCommsApi.updateMemberCommsPref(
            requireActivity(),
            "v1",
            MmbMemberSummaryPrefs.getBookingToken(requireActivity()),
            requestModel,
            CommsPrefCallback(ctaButton, bottomSheet)
        )
    }

    /**
     * Inner class so results can update the parent's opt-in flag and show messages through this
     * fragment's activity.
     */
    inner class CommsPrefCallback(
        private val ctaButton: CXCtaButton,
        private val fragment: CXBottomSheetFragment
    ) : NetworkCallback.ResultListener<UpdateMemberCommsPrefResponseModel> {

        override fun onError(serviceFailedModel: ApiServiceFailure) {
            showResult(StatusMessageType.ERROR, serviceFailedModel.coreRetrofitErrorModel)
        }

        /**
         * Nothing to hide here; showResult stops the button animation instead.
         */
        override fun hideLoading() {
        }

        override fun onSuccess(response: Response<UpdateMemberCommsPrefResponseModel>) {
            showResult(StatusMessageType.SUCCESS, null)
        }

        /**
         * Success sets isOptedInComms true and failure sets it false; that change reaches
         * createOptedInCallback, which hides the reminder only on success. requireActivity throws
         * if the fragment has been detached by the time the result arrives.
         */
        private fun showResult(messageType: StatusMessageType, retrofitErrorModel: app.api3.ErrorResponse?) {
            CXCtaButton.setShowAnimation(ctaButton, false)
            fragment.dismiss()
            val isSubscriptionSuccess = messageType == StatusMessageType.SUCCESS
            bookingSummaryFragment?.viewModel?.isOptedInComms?.set(isSubscriptionSuccess)
            val statusMessage = if (isSubscriptionSuccess) {
                LocalizedStrings.getLocalizedString("mmb.frmBookingSummary.otpinReminder.updateSuccess")
            } else {
                getErrorMessage(retrofitErrorModel)
            }
            statusMessage?.let {
                OlssHelper.showStatusMessage(
                    this@BookingSummaryTabFragment.requireActivity(),
                    it,
                    messageType
                )
            }
        }
    }

    /**
     * requireCache is passed straight to MmbHubHelper; the second argument is always false here.
     */
    fun refreshBookings(requireCache: Boolean) {
        mmbDataHelper?.refreshBookingsInBackground(requireCache, false)
    }

    /**
     * Swipe refresh expires every cached booking before requesting a refresh that does not require
     * cache; onDataSuccess or onDataFail stops the spinner.
     */
    override fun onRefresh() {
        bookingSummaryFragment?.clearAddDorraViaFlag()
        binding?.srlBookingSummary?.setRefreshing(true)
        mmbDataHelper?.expireAllBookings()
        refreshBookings(false)
    }

    fun scrollToTop() {
        nestedScrollView?.smoothScrollTo(0, 0, scrollDuration)
    }

    /**
     * Can run before the view exists; refreshIfVisible then returns early and onResume tries
     * again.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isPageVisibleToUser = isVisibleToUser
        refreshIfVisible()
    }

    /**
     * Needs a created view and a visible tab, and the refresh itself also needs a resumed
     * fragment. Example: the first qualifying call refreshes with cache required and sets
     * hasTriggeredVisibleRefresh; later calls refresh only when MmbHubHelper reports the summary
     * cache expired.
     */
    private fun refreshIfVisible() {
        if (!isViewCreated || !isPageVisibleToUser) return
        if (bookings.isEmpty()) {
            // Fall back to the parent's cached list while this tab has no bookings yet
            val cached = bookingSummaryFragment?.bookingSummaryList
            if (!cached.isNullOrEmpty()) {
                bookings = cached
                adapter?.setData(buildItemList(getViewTypes()))
            }
        }
        var shouldRefreshOnLoad = false
        if (hasTriggeredVisibleRefresh) {
            shouldRefreshOnLoad = mmbDataHelper?.isSummaryCacheExpired() == true
        }
        if (isResumed && (!hasTriggeredVisibleRefresh || shouldRefreshOnLoad)) {
            hasTriggeredVisibleRefresh = true
            refreshBookings(true)
        }
    }

    /**
     * The index is a position in the full row list, not among bookings; 0 is returned when no card
     * shows a disruption alert.
     */
    private fun findDisruptionAlertIndex(items: List<*>): Int {
        val disruptedIndex = items.indexOfFirst {
            it is BookingSummaryViewModel && it.showDisruptionAlert.get()
        }
        return if (disruptedIndex >= 0) disruptedIndex else 0
    }

    /**
     * Scrolls the nested scroll view to the disrupted booking once its item view has been laid out,
     * giving up after a limited number of layout passes.
     */
    private class DisruptionScrollListener(
        private val disruptionRecyclerView: RecyclerView,
        private val targetDisruptedPosition: Int,
        private val fragment: BookingSummaryTabFragment
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        private var attemptsLeft = MAX_DISRUPTION_SCROLL_ATTEMPTS

        /**
         * Each layout pass either finds the target view and scrolls to it, or uses up an attempt;
         * the listener removes itself on success or once attempts reach zero. Example: with 5
         * attempts and the view never laid out, the fifth empty pass removes it.
         */
        override fun onGlobalLayout() {
            val disruptedItemView = disruptionRecyclerView.layoutManager?.findViewByPosition(targetDisruptedPosition)
            if (disruptedItemView != null) {
                // The item's y relative to the RecyclerView plus the RecyclerView's y in its
                // parent gives the scroll offset.
                val targetY = disruptionRecyclerView.y + disruptedItemView.y
                fragment.nestedScrollView?.scrollTo(0, targetY.toInt())
                disruptionRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                return
            }

            attemptsLeft--
            if (attemptsLeft <= 0) {
                disruptionRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }

    /**
     * Scrolls once to the first booking showing a disruption alert, when the list has bookings.
     */
    private fun scrollToDisruption(validBookingList: List<*>) {
        // Does nothing before the RecyclerView exists.
        val recycler = recyclerView ?: return
        val disruptionIndex = findDisruptionAlertIndex(validBookingList)
        // Scrolls only when some booking has been disrupted, this tab has cards and no scroll has
        // happened yet; a layout listener is used because the item views may not exist yet.
        if (hasDisruptedBooking && hasBookings && !hasScrolledForDisruption && disruptionIndex >= 0) {
            hasScrolledForDisruption = true
            recycler.viewTreeObserver.addOnGlobalLayoutListener(
                DisruptionScrollListener(recycler, disruptionIndex, this)
            )
        }
    }

    /**
     * Creates a callback that hides the member preference reminder once the member has opted in
     * and shows it otherwise.
     */
    private fun createOptedInCallback(): Observable.OnPropertyChangedCallback {
        // Fires only on changes to the opt-in flag; the cast assumes the observed property is an
        // ObservableBoolean.
        return object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val isOptedIn = (sender as ObservableBoolean).get()
                memberPrefReminder?.visibility = if (isOptedIn) View.GONE else View.VISIBLE
            }
        }
    }

}
