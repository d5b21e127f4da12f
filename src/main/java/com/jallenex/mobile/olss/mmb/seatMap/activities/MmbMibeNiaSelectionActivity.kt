/*
 * Hosts a tabbed seat-preference editor with one page per passenger of a single booking segment,
 * and submits the chosen preferences as a seat-change request. onCreate reads a transport model
 * from the intent, builds a detached copy of the segment, and creates the state, view model and
 * pager adapter from them. It then binds the views and configures the tabs. Save and the back
 * dialog both go through submitMibeNia, which builds the request from the fragment view model and
 * sends it after a network check. SeatChangeCallback writes the returned seats into the stored
 * booking, broadcasts the update and refreshes the screen's remark bar.
 */
package com.jallenex.mobile.olss.mmb.seatMap.activities

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.activities.OLSSBaseActivity
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.OlssSeatChangeRequestModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.databinding.SeatSelectionBinding
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.olss.helper.MmbBookingHelper2
import com.jallenex.mobile.olss.helper.TealiumHelper
import com.jallenex.mobile.olss.interfaces.ApiCallback
import com.jallenex.mobile.olss.mmb.seatMap.adapter.MibeNiaPagerAdapter
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.viewBooking.MibeNiaTransportModel
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.MibeNiaState
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.MibeNiaViewModel
import com.jallenex.mobile.olss.utils.StatusBarUtils2 as StatusBarUtils
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import listeners.CustomErrorDialogCallback
import app.error2.OlssErrorHandler
import app.compose.SegmentUpdateKeys
import app.rightlabel.TitleRightLabelModel
import localization.LocalizedStrings
import org.greenrobot.eventbus.EventBus
import app.boh.BookingSource
import app.booking4.BookingRefreshManager
import retrofit2.Response
import app.session.PassengerBookingManager
import app.booking2.BookingStorage
import app.booking3.PageViewTrackingModel

class MmbMibeNiaSelectionActivity : OLSSBaseActivity() {

    /**
     * Handed to the binding in setupViewPager; nothing in this class changes it after it starts as
     * true.
     */
    private var isMaskingTabLayout = ObservableBoolean(true)

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var pagerTabAdapter: MibeNiaPagerAdapter
    private lateinit var dialogHandler: CustomErrorDialog
    private lateinit var binding: SeatSelectionBinding
    private lateinit var transportModel: MibeNiaTransportModel
    private lateinit var selectedSegment: BookingSegment
    /**
     * Set in initFromIntent; its mibeNiaFragmentViewModel is shared by the pager adapter, the page
     * listener, the binding and both callbacks.
     */
    private lateinit var viewModel: MibeNiaState

    override fun getPageConfig() = BookingSource.OLCI

    override fun getPageInfo(): PageViewTrackingModel {
        return PageViewTrackingModel("MMB", "frmMmbSelectMibeNia", "Seat preference")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_seat_preference_selection
        ) as SeatSelectionBinding

        // initFromIntent must succeed before initViews and setupViewPager, because they read the
        // lateinit viewModel, pagerTabAdapter, selectedSegment and transportModel it sets; without
        // a transport model the screen closes.
        if (!this.initFromIntent()) {
            finish()
            return
        }
        initViews()
        setupViewPager()
    }

    private fun createPageChangeListener(tabLayout: TabLayout): ViewPager.OnPageChangeListener {
        return object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Fires on every scroll frame, so the view model's tab index follows the page
                // being dragged, not only the settled page.
                viewModel.mibeNiaFragmentViewModel.setCurrentTabIndex(position)
            }

            override fun onPageSelected(position: Int) {
                // Options are shown only for a passenger whose seat is tappable; an out-of-range
                // position or a missing seat yields null.
                viewModel.mibeNiaFragmentViewModel.isDisplayOptions.set(
                    selectedSegment.segmentPassengers.getOrNull(position)?.seat?.isTappable
                )
                val isTapable =
                    selectedSegment.segmentPassengers.getOrNull(position)?.seat?.isTappable
                if (isTapable == false) {
                    val data = HashMap<String?, String?>().apply {
                        this["seatNumber"] =
                            selectedSegment.segmentPassengers.getOrNull(position)?.seat?.seatPref
                                ?: ""
                    }
                }
            }
        }
    }

    private fun initViews() {
        tabLayout = binding.tlSeatSelection
        viewPager = binding.vpSeatSelection
        dialogHandler = CustomErrorDialog(this)
        StatusBarUtils.setStatusBarColor(this, R.color.white_status_bar_color)

        val titleRightLabelModel = TitleRightLabelModel().apply {
            this.title.set(LocalizedStrings.getLocalizedString("mmb.frmMmbSelectMibeNia.formHeader"))
        }
        binding.header.setStatusBarViewModel(titleRightLabelModel)
        binding.header.llLeftView.setOnClickListener {
            onBackClicked()
        }
        binding.viewModel = viewModel
        binding.cxSaveCTA.setOnClickListener {
            onSaveClicked()
        }
    }

    fun setupViewPager() {
        viewPager.addOnPageChangeListener(createPageChangeListener(tabLayout))
        viewPager.adapter = pagerTabAdapter
        // Keeps up to three pages on each side of the current one alive, so pages are not rebuilt
        // as the user moves between passengers.
        viewPager.offscreenPageLimit = 3
        // Example: one passenger hides the tab strip, two give fixed tabs that fill the width, and
        // three or more make the strip scrollable.
        val tabCount: Int = selectedSegment.segmentPassengers.size
        tabLayout.visibility = if (tabCount == 1) View.GONE else View.VISIBLE
        if (tabCount <= 2) {
            tabLayout.tabMode = TabLayout.MODE_FIXED
            tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        } else {
            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }
        binding.isMaskingTabLayout = this.isMaskingTabLayout
        tabLayout.setupWithViewPager(viewPager)
        // Applied after setupWithViewPager so the tab strip shows the passenger the caller asked
        // to open.
        viewPager.currentItem = transportModel.selectedPaxIndex
    }

    fun submitMibeNia() {
        val seatChangeRequest = viewModel.mibeNiaFragmentViewModel.buildChangeRequest()
        submitSeatChangeRequest(seatChangeRequest)
    }

    fun initFromIntent(): Boolean {
        val booking = MmbHubHelper(this@MmbMibeNiaSelectionActivity)
        this@MmbMibeNiaSelectionActivity.transportModel =
            intent?.getSerializableExtra("transport_model") as? MibeNiaTransportModel
                ?: return false

        // Serialising to JSON and parsing back gives a new BookingSegment object, so edits on this
        // screen do not act on the instance MmbHubHelper returned.
        selectedSegment = Gson().fromJson(
            Gson().toJson(booking.getSegmentByKey(this.transportModel.segmentCompoundKey)),
            BookingSegment::class.java
        )

        viewModel = MibeNiaState(transportModel, selectedSegment)
        viewModel.mibeNiaFragmentViewModel =
            MibeNiaViewModel(transportModel, selectedSegment)

        // The adapter and the activity share the same MibeNiaViewModel instance, so selections
        // made in the pages are the ones buildChangeRequest reads.
        pagerTabAdapter = MibeNiaPagerAdapter(
            supportFragmentManager,
            viewModel.mibeNiaFragmentViewModel
        )
        return true
    }

    fun showErrorDialog(context: Context, errorModel: RetrofitErrorModel) {
        OlssErrorHandler.createInstance().showErrorDialog(context, false, errorModel, null)
    }

    private fun onBackClicked() {
        // A request with any passenger seat details counts as unsaved changes; only then is the
        // user asked whether to save before leaving.
        if (viewModel.mibeNiaFragmentViewModel.buildChangeRequest().paxSeatDetails.size != 0) {
            dialogHandler
                .createBuilder()
                .setTitle(LocalizedStrings.getLocalizedString("mmb.seat.back.title"))
                .setContent(
                    LocalizedStrings.getLocalizedString(
                        if (viewModel.mibeNiaFragmentViewModel.isUoCompany()) {
                            "mmb.seat.uo.back.reminder"
                        } else {
                            "mmb.seat.interline.back.reminder"
                        }
                    ),
                    this
                )
                .setPositiveText(LocalizedStrings.getLocalizedString("common.save"))
                .setNegativeText(LocalizedStrings.getLocalizedString("common.takeMeBack"))
                .setCancelable(true)
                .setCallback(BackDialogListener(this))
                .setCancelable(false)
                .show()
        } else {
            // With nothing pending, back uses the normal dispatcher path instead of the dialog.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun onSaveClicked() {
        this.submitMibeNia()
    }

    fun submitSeatChangeRequest(request: OlssSeatChangeRequestModel) {
        // The seat change is sent only through the network-checking wrapper, and submitSeatChange
        // runs as its callback.
        LrpNetworkUtils.callServiceWithNetworkChecking(this, false, true, null, null, null) {
            submitSeatChange(request)
        }
    }

    private fun submitSeatChange(request: OlssSeatChangeRequestModel) {
        // The loader shown here is hidden by each of onSuccess, onError and onFailure.
        showLoading()
        BookingRefreshManager.getInstance().changeSeat(
            this,
            transportModel.bookingToken,
            request,
            ApiCallback(SeatChangeCallback(this, request))
        )
    }

    /**
     * Holds the activity and the sent request, so the result can be merged into the stored booking
     * located by the request's rloc.
     */
    class SeatChangeCallback(private val activity: MmbMibeNiaSelectionActivity, private val request: OlssSeatChangeRequestModel) : ApiCallback.Listener<MmbBookingModel> {
        override fun onResponse(response: Response<MmbBookingModel>) {
        }
        override fun onStart() {
        }

        override fun onSuccess(response: Response<MmbBookingModel>) {
            activity.hideLoading()
            // The response body's seats are copied into the booking kept in BookingStorage, which
            // is then saved back.
            val originBooking =
                BookingStorage.getInstance(activity).findByCompoundKey(request.rloc)
            PassengerBookingManager.getInstance().copySeats(response.body(), originBooking)
            // If saving yields null, the method stops before the event, token update and remark
            // bar; the loader has already been hidden.
            val updatedModel = BookingStorage.getInstance(activity).saveBooking(originBooking)
                ?: return
            // Listeners elsewhere get the booking's compound key and the edited segment's key so
            // they can refresh that segment.
            EventBus.getDefault().post(
                SegmentUpdateKeys(
                    updatedModel.compoundKey,
                    activity.transportModel.segmentCompoundKey
                )
            )
            // The saved booking's token becomes the current session token, so later calls go out
            // with the refreshed token.
            PassengerBookingManager.getInstance().setBookingToken(updatedModel.bookingToken)
            // Rebuilds the preference selections after the save, before the success text is set.
            activity.viewModel.mibeNiaFragmentViewModel.initPreferenceSelections()
            activity.viewModel.remarkBarText.set(
                LocalizedStrings.getLocalizedString(
                    if (activity.viewModel.mibeNiaFragmentViewModel.isUoCompany()) "mmb.seat.uo.seatupdate.success" else "mmb.seat.interline.seatupdate.success"
                )
            )
            // Two different statuses are set back to back, so the final value 3 is always written
            // just after a different one, even when the status was already 3.
            activity.viewModel.remarkStatus.set(6)
            activity.viewModel.remarkStatus.set(3)
        }

        override fun onError(errors: RetrofitErrorModel) {
            activity.hideLoading()
            // Uses the application context rather than the activity for the error dialog.
            activity.showErrorDialog(activity.applicationContext, errors)
            // Only the first error in the list is tracked, tagged with its code; an empty or null
            // list tracks nothing.
            errors.errors?.firstOrNull()?.let {
                TealiumHelper.trackApiError(
                    MmbBookingHelper2.getErrorTag(),
                    "TRACKERS::APP",
                    "SEAT::SUBMIT::${it.code}",
                    it.message
                )
            }
        }

        override fun onFailure(t: Throwable) {
            activity.hideLoading()
            // Transport failures such as exceptions go to the generic technical error handler
            // instead of the error dialog.
            OlssErrorHandler.createInstance().handleTechErrors(1, activity)
        }
    }

    /**
     * Handles the unsaved-changes dialog opened from onBackClicked.
     */
    class BackDialogListener(private val activity: MmbMibeNiaSelectionActivity) :
        CustomErrorDialogCallback {
        override fun onNegativeClick(view: View?) {
            // Leaving without saving closes the screen and drops the pending selections.
            activity.finish()
        }

        override fun onPositiveClick(view: View?) {
            activity.dialogHandler.dialog.dismiss()
            // Saving keeps the screen open; the result then arrives through SeatChangeCallback
            // like a tap on the save button.
            this.activity.submitMibeNia()
        }

    }
}
