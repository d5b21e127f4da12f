/*
 * Builds the page items for one booking segment's baggage allowance screen and hands them to an
 * adapter. The list is the remark panel first, then one PassengerBaggageViewModel for each
 * passenger in the segment. Call setActivityViewModel and setLifecycleOwner before loadSegment,
 * because the booking is read from the activity view model and lifecycleOwner is lateinit. If
 * loadSegment reaches a passenger before the owner is set, it throws. The two footer notice models
 * are bound to the owner but are not put into the list here.
 */
package com.jallenex.mobile.olss.mmb.ancillary.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleObserver as y_2
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.mmb.ancillary.adapter.SimplePageItemAdapter
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncPassenger
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel
import com.google.gson.Gson

class BaggageAllowanceViewModel2(application: Application) : AndroidViewModel(application),
    y_2 {

    /**
     * If this is null, loadSegment still builds the list but hands it to nothing.
     */
    var baggageAllowanceContentAdapter: SimplePageItemAdapter? = null
    private lateinit var lifecycleOwner: LifecycleOwner
    private var activityViewModel: BaggageAllowanceViewModel? = null
    private var currentSegment: BookingSegment? = null


    /**
     * The same list instance is cleared and refilled on every loadSegment, and that one instance
     * is what the adapter receives.
     */
    private val contentItemList = mutableListOf<BasePageItemViewModel>()

    private val mAncillaryBaggageRemarkPanel =
        BaggageRemarkViewModel(application)

    private val mAncillaryBaggageFooterNotice =
        BaggageNoticeViewModel(application)

    private val mAncillaryBaggageFooterCheckBaggageSize =
        BaggageNoticeViewModel(application)


    fun setActivityViewModel(mainBaggageViewModel: BaggageAllowanceViewModel?) {
        this.activityViewModel = mainBaggageViewModel
    }

    fun loadSegment(segmentIndex: Int) {
        // An index out of range, or a missing activity view model or booking, gives a null
        // segment. The list then holds only the remark panel.
        this.currentSegment = activityViewModel?.mCurrentMmbBooking?.segments?.getOrNull(segmentIndex)

        contentItemList.clear()
        mAncillaryBaggageRemarkPanel.showBaggageStatus(false)
        contentItemList.add(mAncillaryBaggageRemarkPanel)

        val passengers = currentSegment?.segmentPassengers
        passengers?.let { segmentPassengers ->
            for (passenger in segmentPassengers) {
                val viewModel = PassengerBaggageViewModel(getApplication())
                viewModel.bindLifeCycleOwner(lifecycleOwner)
                viewModel.matchPaxId = passenger.passengerId
                // Copy the booking passenger into an ancillary passenger via a JSON round trip
                val mmbAncPassenger = Gson().fromJson(Gson().toJson(passenger), MmbAncPassenger::class.java)
                viewModel.bind(
                    paxData = mmbAncPassenger,
                    passenger = passenger,
                    segment = currentSegment
                )
                contentItemList.add(viewModel)
            }
        }

        baggageAllowanceContentAdapter?.setData(contentItemList)
    }

    /**
     * Binds all three panels, including the two footers that loadSegment never adds.
     */
    fun setLifecycleOwner(owner: LifecycleOwner) {
        this.lifecycleOwner = owner
        mAncillaryBaggageFooterNotice.bindLifeCycleOwner(lifecycleOwner)
        mAncillaryBaggageFooterCheckBaggageSize.bindLifeCycleOwner(lifecycleOwner)
        mAncillaryBaggageRemarkPanel.bindLifeCycleOwner(lifecycleOwner)
    }

}
