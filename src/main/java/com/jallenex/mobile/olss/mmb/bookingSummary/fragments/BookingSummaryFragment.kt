/*
 * A fragment that shows a booking summary in a tabbed ViewPager and switches its screen between a
 * loading child fragment, the summary layout and an error child fragment. onCreate builds the view
 * model and pager adapter, and may preload cached bookings. When those cached bookings exist,
 * isHasCacheOrSuccessResponse forces every later switchUiType call to the summary state.
 * onCreateView binds the layout, starts in the loading state and links the tabs to the pager. The
 * @Subscribe handlers react to retrieve-summary results, and the success path updates the view
 * model's comms opt-in. On each resume, flags in the fragment arguments can show an error message
 * and force a reload through the first child tab fragment.
 */
package com.jallenex.mobile.olss.mmb.bookingSummary.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.booking2.MmbMemberSummaryPrefs
import app.booking.model.ResponseWrapper
import app.api3.NetworkCallback
import app.login.SessionStore
import app.valviza.remarkbar.RemarkBarController
import app.booking3.PageViewTrackingModel
import app.peltabex.api.MemberCommsApi
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.MemberCommsPrefResponseModel
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.databinding.ActivityBookingSummaryBinding
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.BookingSummaryViewModel2
import com.jallenex.mobile.olss.mmb.fragment.LoadingFragmentV2
import com.jallenex.mobile.olss.mmb.loadBookingFailed.fragment.LoadDorraViaFragment
import com.jallenex.mobile.olss.utils.OlssHelper
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import com.google.android.material.tabs.TabLayout
import localization.LocalizedStrings
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import responsemodel.ErrorResponse
import responsemodel.ExtraResponse
import retrofit2.Response
import booking.action.RetrieveBookingAction
import app.mmb.summary.BookingSummaryPagerAdapter

class BookingSummaryFragment : TLBaseFragment() {
    fun useCustomPageTracking() = true
    private var binding: ActivityBookingSummaryBinding? = null
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null
    /**
     * This starts at 0, which matches none of the UI constants, so the first switchUiType call
     * always applies its state.
     */
    private var currentUiType = 0

    lateinit var viewModel: BookingSummaryViewModel2

    var remarkBarHandler: RemarkBarController? = null
        private set

    /**
     * These are the states accepted by switchUiType. Any other value changes no view but is still
     * stored as the current type.
     */
    companion object {
        const val UI_LOADING = 1
        const val UI_SUMMARY = 2
        const val UI_FAILED = 3
    }

    /**
     * Only onPageSelected acts. It copies the shown page index into viewModel.selectedTab so the
     * view model follows swipes and tab taps.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            viewModel.selectedTab.set(position)
        }

    }

    private fun launchHomeRoute() {
        // requireContext throws if the fragment is not attached when this route is launched.
        Router.get(SignOutCallback::class.java).onSessionExpired(requireContext())
    }

    override fun getTrackingModel(): PageViewTrackingModel = PageViewTrackingModel(
        "MMB",
        "frmMmbBookingSummaryPage",
        "BOOKINGSUMMARY",
        "MMB"
    )

    /**
     * The request is skipped when no booking token is stored, whether it is null or empty. Errors
     * are ignored, so isOptedInComms keeps its previous value.
     */
    fun fetchMemberCommsPref() {
        val lastBookingToken = MmbMemberSummaryPrefs.getBookingToken(requireContext())
        if (TextUtils.isEmpty(lastBookingToken)) return

        MemberCommsApi.getMemberCommsPref(
            requireContext(), "v1", lastBookingToken,
            object :
                NetworkCallback.ResultListener<MemberCommsPrefResponseModel> {
                override fun hideLoading() {
                }
                override fun onError(result: ApiServiceFailure) {
                }
                override fun onSuccess(result: Response<MemberCommsPrefResponseModel>) {
                    // A null body is also ignored and leaves the flag unchanged.
                    result.body()?.run {
                        viewModel.isOptedInComms.set(isOptedInComms)
                    }
                }
            })
    }


    /**
     * This is true only while the summary cache is unexpired and yields at least one booking for
     * the current sign-in. While it is true, switchUiType always shows the summary.
     */
    var isHasCacheOrSuccessResponse = false
    /**
     * This holds the filtered, sorted cached bookings. It stays empty when the cache is expired or
     * nothing matches.
     */
    var bookingSummaryList: List<MmbBookingModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate so the value is already false when the base class's
        // onCreate runs.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        // The view model receives returnToHome as a function reference, so it can trigger the
        // session-expired route without holding the fragment type.
        viewModel = BookingSummaryViewModel2(requireActivity(), ::returnToHome)
        viewModel.viewPagerAdapter = BookingSummaryPagerAdapter(childFragmentManager)
        viewModel.statusBarViewModel.setSignInEnabled(false)
        // This is a first guess from cache age alone. loadCachedBookings may still reset it to
        // false.
        isHasCacheOrSuccessResponse = !MmbHubHelper(requireContext()).isSummaryCacheExpired()
        loadCachedBookings()
    }

    /**
     * The method keeps non-null, valid bookings whose signinID equals the current sign-in id, then
     * sorts them by their natural order. A null result from getAllBookings becomes an empty list.
     * For example, if the cache is unexpired but all three cached bookings belong to another
     * sign-in, the list is empty and the flag drops to false, so loading and error states can show
     * again.
     */
    fun loadCachedBookings(){
        if(!isHasCacheOrSuccessResponse) return
        val appConfig = SessionStore.getSigninId(requireContext())
        val cachedBookings = MmbHubHelper(requireContext()).getAllBookings()
            ?.filter { it != null && !it.isInvalidBooking && it.signinID == appConfig }
            ?.sorted() ?: emptyList()
        if(cachedBookings.isNotEmpty()){
            bookingSummaryList = cachedBookings
            return
        }
        isHasCacheOrSuccessResponse = false
    }

    fun reloadBookings(){
        // The check skips the call when onCreate has not yet set the view model, which would
        // otherwise throw.
        if(::viewModel.isInitialized) {
            viewModel.updateSelectedTab()
        }
    }

    /**
     * The cache flag overrides displayType with UI_SUMMARY. A request for the current type does
     * nothing, so fragments are not replaced and animations are not replayed. For example, the
     * first UI_LOADING call from onCreateView commits the loading fragment and sets currentUiType
     * to 1, and a second UI_LOADING call is then a no-op.
     */
    fun switchUiType(displayType: Int, event: ResponseWrapper?){
        var uiType = displayType
        if(isHasCacheOrSuccessResponse){
            uiType = UI_SUMMARY
        }
        if(currentUiType != uiType){
            when(uiType){
                UI_LOADING -> {// Loading
                    // INVISIBLE keeps the summary's layout space while the child fragment covers
                    // it.
                    binding?.llBookingSummary?.visibility = View.INVISIBLE
                    childFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.fade_in_sharp, R.anim.fade_out_sharp)
                        .replace(R.id.flFragmentContainer, LoadingFragmentV2.newInstance())
                        .commit()
                    binding?.flFragmentContainer?.visibility = View.VISIBLE
                }
                UI_SUMMARY -> {
                    binding?.llBookingSummary?.visibility = View.INVISIBLE
                    binding?.llBookingSummary?.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in))
                    binding?.llBookingSummary?.visibility = View.VISIBLE
                    // The container is faded out only if it was showing, so a first switch
                    // straight to the summary plays no fade-out.
                    if(binding?.flFragmentContainer?.visibility == View.VISIBLE){
                        binding?.flFragmentContainer?.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out_sharp))
                        binding?.flFragmentContainer?.visibility = View.GONE
                    }
                }
                UI_FAILED -> {
                    binding?.llBookingSummary?.visibility = View.INVISIBLE
                    val errorResponse = event as ErrorResponse?
                    val fragment = when(errorResponse?.errorType){
                        0, 2 -> {
                            val title = LocalizedStrings.getLocalizedString("common.timeOutErrorHeader")
                            val errorMsg = LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage")
                            LoadDorraViaFragment.newInstance(title, errorMsg.replace("{{uuid}}", AppLocaleUtils.getShortUuid(requireContext())),"")
                        }
                        1 -> {
                            (errorResponse?.dataModel as RetrofitErrorModel)
                                .errors.getOrNull(0).let {
                                    LoadDorraViaFragment.newInstance(it?.title,it?.message,"")
                                }
                        }
                        else -> {
                            val title = LocalizedStrings.getLocalizedString("common.timeOutErrorHeader")
                            val errorMsg = LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage")
                            LoadDorraViaFragment.newInstance(title, errorMsg.replace("{{uuid}}", AppLocaleUtils.getShortUuid(requireContext())),"")
                        }
                    }
                    childFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.fade_in_sharp, R.anim.fade_out_sharp)
                        .replace(R.id.flFragmentContainer, fragment)
                        .commit()
                    binding?.flFragmentContainer?.visibility = View.VISIBLE
                }
            }
            // The type is recorded only after a real switch, which is why repeated requests are
            // skipped.
            currentUiType = uiType
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_booking_summary,
            container,
            false
        )

        binding?.setViewModel(viewModel)
        // When cached bookings were found, this first call already shows the summary instead of
        // the loading screen.
        switchUiType(UI_LOADING, null)

        tabLayout = binding?.tlViewBooking
        viewPager = binding?.vpViewBooking
        viewPager?.addOnPageChangeListener(pageChangeListener)

        // The tabs are built from the pager adapter that the view model got in onCreate.
        tabLayout?.setupWithViewPager(viewPager)
        tabLayout?.isSmoothScrollingEnabled = true
        remarkBarHandler = RemarkBarController(requireContext(), binding?.footer)
        remarkBarHandler?.initialize()
        return binding?.root
    }

    fun returnToHome() {
        launchHomeRoute()
    }

    /**
     * POSTING runs this on the thread that posted the event. Delete-all-data events are ignored,
     * and only retrieve-summary results trigger the comms preference fetch.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onDataSuccess(event: ExtraResponse) {
        if (!OlssHelper.isDeleteAllDataEvent(event)) {
            when {
                RetrieveBookingAction.isRetrieveSummary(event.requestDataModel) -> {
                    fetchMemberCommsPref()
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onDataFail(event: ErrorResponse) {
        when {
            RetrieveBookingAction.isRetrieveSummary(event.requestDataModel) -> {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to the destroyed view. Later binding?. calls
        // become no-ops until onCreateView runs again.
        binding = null
    }

    /**
     * Runs on every resume, so the flags stay in the arguments until cleared; the add-booking-fail
     * flag is removed by clearAddDorraViaFlag.
     */
    fun checkLateSignInArguments(){
        // Only the add-booking-fail flag shows the error message. Either flag clears the cache
        // flag, so the switch to loading is not overridden. The refresh is posted to the view's
        // queue so the child fragments exist first. If the view is null, nothing is posted.
        arguments?.let { args->
            if(args.getBoolean("MMB_HUB_FFP_LATE_SIGN_IN_ADD_BOOKING_FAIL", false)){
                binding?.cvErrorMessage?.setContent {
                    LumiMessageView(
                        preset = LumiMessageViewPreset.error,
                        message = LocalizedStrings.getLocalizedString("mmb.hub.addDorraVia"),
                        title = LocalizedStrings.getLocalizedString("general.frmNotifications.notiRetrievalErrorPopupTitle")
                    )
                }
                viewModel.showAddDorraViaError.set(true)
            }
            if(args.getBoolean("MMB_HUB_FFP_LATE_SIGN_IN_ADD_BOOKING_FAIL", false) ||
                args.getBoolean("MMB_HUB_FFP_LATE_SIGN_IN_SUCCESS_OR_RETRIEVE_BOOKING_FAIL", false)){
                isHasCacheOrSuccessResponse = false
                switchUiType(UI_LOADING, null)
                view?.post {
                    (childFragmentManager.fragments.firstOrNull() as? BookingSummaryTabFragment)?.refreshBookings(false)
                }
            }
        }
    }

    fun clearAddDorraViaFlag(){
        // The success or retrieve-fail flag is not removed here, so it stays in the arguments.
        arguments?.remove("MMB_HUB_FFP_LATE_SIGN_IN_ADD_BOOKING_FAIL")
        viewModel.showAddDorraViaError.set(false)
    }

    override fun onResume() {
        super.onResume()
        // Running the check on every resume means argument flags set while the fragment was paused
        // are acted on when it returns.
        checkLateSignInArguments()
    }
}
