/*
 * Shows a seat-preference list for each passenger in a booking segment, with passenger tabs in a
 * ViewPager2 and a remark panel, all driven by MibeNiaViewModel2. onCreate gets the view model,
 * registers this fragment as its submit and pax-tab listener, and restores the arguments from
 * newInstance. onCreateView inflates the binding, runs initView to wire the pager, list and remark
 * panel, then observes currentPaxIndex. Page changes and that observer keep the pager position,
 * the current passenger and the listed options in step. When the view model calls submit, the
 * non-empty preferences are sent through MmbApi.updateSeat, and on success the booking is copied,
 * saved and reloaded.
 */
package com.jallenex.mobile.olss.mmb.seatMap.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import api.MmbApi
import app.booking2.BookingStorage
import app.error2.OlssErrorHandler
import app.error2.OlssHtmlLinkHandler
import app.session.PassengerBookingManager
import app.seatmap3.SeatSelectionManager
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.OlssSeatChangeRequestModel
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.SeatChangePaxSeatDetail
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.databinding.SeatMapBinding
import com.jallenex.mobile.olss.helper.MmbBookingHelper2
import com.jallenex.mobile.olss.helper.TealiumHelper
import com.jallenex.mobile.olss.interfaces.ApiCallback
import com.jallenex.mobile.olss.mmb.seatMap.adapter.MibeNiaAdapter2
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatList.MibeNiaCodeListModel
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.MibeNiaViewModel2
import com.jallenex.mobile.olss.utils.OlssHelper
import com.jallenex.mobile.olss.utils.TabLayoutUtils
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment
import com.jallenex.mobile.uicomponent.CXRemarkPanel
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import localization.LocalizedStrings
import retrofit2.Response
import com.jallenex.mobile.tl.uicomponent.utils.HtmlHyperlinkHandler

/**
 * Acts as the list adapter's selection listener and the view model's submit and pax-tab listener,
 * so both call back into this fragment.
 */
@SuppressLint("ViewBindingLeaks")
class SelectMibeNiaFragment : TLBaseFragment(),
    MibeNiaAdapter2.PreferenceSelectListener,
    MibeNiaViewModel2.PreferenceSubmitListener, SeatMapViewModel.PaxTabListener
{

    private var mAdapter: MibeNiaAdapter2? = null
    private var mRecyclerView: RecyclerView? = null
    // Assigned in onCreateView, so any access before then throws.
    private lateinit var mBinding: SeatMapBinding
    // Assigned in onCreate, before any view is built.
    private lateinit var mViewModel: MibeNiaViewModel2

    companion object {
        /**
         * Creates the fragment for the given booking segment and passenger.
         */
        @JvmStatic
        fun newInstance(
            selectedSegmentId: String?,
            selectedPaxId: String?,
            bundle: Bundle?,
        ) = SelectMibeNiaFragment().apply {
            // Copies the caller's bundle so the two puts below do not change it; a null bundle
            // gives an empty one.
            arguments = if (bundle != null) Bundle(bundle) else Bundle()
            // Either id may be null and is stored as given.
            arguments?.putString("selected_booking_segment_id",
                selectedSegmentId)
            arguments?.putString("selected_booking_segment_pax_id",
                selectedPaxId)
        }
    }

    private fun showError(context: Context, errorModel: RetrofitErrorModel) {
        OlssErrorHandler.createInstance().showErrorDialog(context,
            false,
            errorModel,
            null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model instance survives configuration changes.
        mViewModel = ViewModelProviders.of(this)
            .get(MibeNiaViewModel2::class.java)
        mViewModel.setPreferenceSubmitListener(this)
        mViewModel.paxTabListener = this
        mViewModel.restoreArguments(arguments)

        // Observed with the fragment as owner, so it stays active until the fragment itself is
        // destroyed; a false value does nothing, and a true value runs a network-checked call
        // whose block re-checks the connection.
        mViewModel.openOfflinePage.observe(this, LiveDataObserverAdapter<Boolean> {
            if (it) {
                LrpNetworkUtils.callServiceWithNetworkChecking(requireActivity(),
                    true, false,
                    null, null
                ) {
                    this.reloadSeats()
                }
            }
        })
    }

    private fun reloadSeats() {
        mViewModel.checkNetworkConnection()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The base result is discarded; the binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)

        mBinding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_select_seat_preference,
            container,
            false)
        mBinding.viewModel = mViewModel
        // The fragment, not its view lifecycle, drives the LiveData bound in the layout.
        mBinding.lifecycleOwner = this

        // Needs mBinding and its viewModel set first, since it reads bound views and view-model
        // state.
        initView()

        trackPageView()

        // Moves the pager to the index, animating only when the change came from the user, then
        // picks that passenger. Index 0 stays 0; any other index wraps by the tab count, so index
        // 5 with 3 tabs gives passenger 2, and getOrNull yields null when the segment has fewer
        // passengers.
        mViewModel.currentPaxIndex.observe(viewLifecycleOwner, LiveDataObserverAdapter<Int> {
            mBinding.vpPaxTab.setCurrentItem(it, mViewModel.changePaxIndexByUser)
            val index = if (it== 0) it else it % mViewModel.paxTabAdapter.data.size
            mViewModel.setCurrentPax(mViewModel.currentBookingSegment
                ?.segmentPassengers?.getOrNull(index))
        })

        // Runs after the index observer is registered, so the observer is already in place when
        // the passenger items are rebuilt.
        mViewModel.rebuildPassengerItems()

        return mBinding.root
    }

    // The tab bar is 90 dp tall when a passenger has an infant and 68 dp otherwise, converted to
    // pixels and applied as new full-width layout params.
    override fun onInfantStatusChanged(hasInfant: Boolean) {
        mBinding.llPaxTab.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
                TabLayoutUtils.dpToPx(requireContext(),
                    if (hasInfant) 90f else 68f
                )
        )
    }

    private fun initView() {
        // Seeds the list with the options for whichever passenger is current when the view is
        // built.
        val preferenceOptions = mViewModel.buildPreferenceOptions(
            mViewModel.getMibeNiaCode(mViewModel.getCurrentPax()))
        val adapter = MibeNiaAdapter2(
            preferenceOptions,
            this
        )

        // Swiping is off, so pages change only through setCurrentItem.
        mBinding.vpPaxTab.isUserInputEnabled = false
        // On every layout pass this posts the current index again (0 if unset), so the observer
        // re-applies it after layout; postValue delivers it later on the main thread.
        mBinding.vpPaxTab.viewTreeObserver.addOnGlobalLayoutListener {
            mViewModel.currentPaxIndex.postValue(mViewModel.currentPaxIndex.value?:0)
        }
        mBinding.vpPaxTab.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // setValue notifies the index observer at once, and the options are then rebuilt for
            // the passenger at this position wrapped by the tab count, e.g. position 4 with 3 tabs
            // lists passenger 1's options.
            override fun onPageSelected(position: Int) {
                mViewModel.currentPaxIndex.setValue(position)
                adapter.setOptions(mViewModel.buildPreferenceOptions(
                    mViewModel.getMibeNiaCode(
                        mViewModel.currentBookingSegment?.segmentPassengers?.getOrNull(
                            position % mViewModel.paxTabAdapter.data.size
                        )
                    )
                ))
                mBinding.remarkPanel.setRemarkPanelContent(mViewModel.getReminderText(mViewModel.currentPaxIndex.value?:0))
            }
        })

        mRecyclerView = mBinding.rvSeatSelection
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        mRecyclerView?.adapter = adapter
        val mLayoutManager = mRecyclerView?.layoutManager

        // Hyperlinks tapped in the remark panel open through OlssHtmlLinkHandler with the
        // bottom-sheet option.
        mBinding.remarkPanel.setRemarkPanelEventListener(object : CXRemarkPanel.RemarkPanelEventListener {
            override fun onHyperLinkClick(
                panel: CXRemarkPanel,
                url: String,
                dataMobileUse: String,
                highlightText: String,
            ) {
                val handler = OlssHtmlLinkHandler(requireContext(), url, true)
                handler.setOpenUrlWithOption(HtmlHyperlinkHandler.BOTTOM_SHEET_ACTION)
                handler.handleLink(url, dataMobileUse, highlightText, false)

            }
        })

        // Renders the exit-row disclaimer with bold highlights in the given font; a missing value
        // renders an empty string.
        OlssHtmlLinkHandler(mBinding.ctvPreferenceRemarkMsg, mViewModel.getExitRowDisclaimer().value ?: "")
            .setHandleBold(true)
            .setHighlightTextTypefaceName(getString(R.string.font_bold))
            .render(requireContext())


        // Requires currentPaxIndex to hold a value here, as !! throws otherwise.
        mBinding.remarkPanel.setRemarkPanelContent(mViewModel.getReminderText(mViewModel.currentPaxIndex.value!!))
    }

    override fun onPreferenceSelected(preferenceModel: MibeNiaCodeListModel) {
        mViewModel.applyMibeNia(preferenceModel)
    }

     override fun submit(submitModel: Map<String, SeatChangePaxSeatDetail>) {
        submitSeatPreferences(submitModel)
    }

    fun submitSeatPreferences(mibeNiaMap: Map<String, SeatChangePaxSeatDetail>) {
        // Loading is hidden again in onComplete and onError.
        showLoadingIf(true)
        // Captured now so onSuccess can reach BookingStorage without calling requireContext, which
        // throws once the fragment is detached.
        val appContext = requireContext().applicationContext

        val callback = ApiCallback<MmbBookingModel>(object : ApiCallback.Listener<MmbBookingModel> {
            override fun onComplete() {
                hideLoading()
            }

            override fun onSuccess(response: Response<MmbBookingModel>) {
                // Copies seats from the response body into the currently selected booking before
                // that booking is saved.
                PassengerBookingManager.getInstance().copySeats(response.body(),
                    SeatSelectionManager.getSelectedMmbBooking())
                val bookingStorage = BookingStorage.getInstance(appContext)
                // If saving yields no booking, the token, segment, remark and reload steps below
                // are all skipped.
                val newBooking = bookingStorage.saveBooking(SeatSelectionManager.getSelectedMmbBooking()) ?: return

                PassengerBookingManager.getInstance().bookingToken = newBooking.bookingToken

                mViewModel.selectBookingSegment(newBooking)

                // The success text depends on isUoOperated.
                mViewModel.getRemarkBarText().setValue(
                    if (mViewModel.isUoOperated()) LocalizedStrings.getLocalizedString("mmb.seat.uo.seatupdate.success")
                    else LocalizedStrings.getLocalizedString("mmb.seat.interline.seatupdate.success")
                )
                // Two values are set in a row, so active observers receive both, in this order.
                mViewModel.getRemarkStatus().setValue(6)
                mViewModel.getRemarkStatus().setValue(3)

                // Reloads the saved booking by its compound key.
                mViewModel.loadBookingByKey(newBooking.compoundKey)

            }

            override fun onFailedResponse(response: Response<MmbBookingModel>) {

            }

            // Hides loading, shows the error dialog only while the fragment is attached, and
            // tracks the first error's code and message.
            override fun onError(errors: RetrofitErrorModel) {
                hideLoading()
                context?.let {
                    showError(it, errors)
                }
                // Tracking happens only when at least one error is present.
                errors.errors?.firstOrNull()?.let {
                    TealiumHelper.trackApiError(
                        MmbBookingHelper2.getErrorTag(),
                        "TRACKERS::APP",
                        "SEAT::SUBMIT::${errors.errors.getOrNull(0)?.code}",
                        it.message
                    )
                }
            }

            override fun onFailure(t: Throwable) {

                // Runs only while the fragment is still attached to a context.
                context?.let { OlssErrorHandler.createInstance().handleTechErrors(1, it) }
            }

        })

        val request = OlssSeatChangeRequestModel()
        // The segment id comes from the view model and the record locator from the selected
        // booking.
        request.segmentId = mViewModel.currentSegmentId
        request.rloc = SeatSelectionManager.getSelectedMmbBooking()?.bookingReference

        val paxSeatDetails = ArrayList<SeatChangePaxSeatDetail>()

        // Passengers with an empty preference are left out; a map of three with one empty entry
        // gives two details.
        for (pax in mibeNiaMap.values) {
            if (pax.mibeNia.isNotEmpty()) {
                val paxDetails = SeatChangePaxSeatDetail()
                paxDetails.passengerId = pax.passengerId
                paxDetails.mibeNia = pax.mibeNia
                paxSeatDetails.add(paxDetails)
            }
        }


        // With no details left, the request is sent without setting any pax seat details.
        if (!paxSeatDetails.isEmpty()) {
            request.setPaxSeatDetails(paxSeatDetails)
        }

        // Builds a Retrofit client carrying the login session headers and queues a v3 updateSeat
        // call with the locale and the selected booking's token; the result arrives in the
        // callback above.
        OlssHelper.addHeadersToRetrofit(OlssHelper.getOlssRetrofitDefault(),
            OlssHelper.getLoginSessionHeaders().toMutableMap())
            .create(MmbApi::class.java)
            .updateSeat("v3",
                OlssHelper.getLocaleString(),
                SeatSelectionManager.getSelectedMmbBooking()?.bookingToken,
                request)
            .enqueue(callback)

    }
}
