package com.jallenex.mobile.olss.mmb.pressReader.viewModel

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.SegmentPassengerBanner
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbFlightViewModel
import com.jallenex.mobile.olss.mmb.pressReader.helper.PressReaderLauncher
import com.jallenex.mobile.olss.mmb.pressReader.helper.PressReaderTracker
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog
import localization.LocalizedStrings

/**
 * The PressReader (in-flight reading) banner of a passenger in the manage-booking hub. Its header
 * shows the banner title with a status text; a click on it opens PressReader for this passenger
 * when the banner is active (its id does not end in "Inactive"), else shows the inactive message.
 */
class PressReaderBannerViewModel(
    banner: SegmentPassengerBanner,
    private val bookingCompoundKey: String?,
    private val segmentId: String?,
    private val passengerId: String?,
    statusText: String,
    private val loadingListener: MmbFlightViewModel.LoadingListener?
) {
    val headerTitle = ObservableField<String>(banner.title)
    val content = ObservableField<String>(banner.content)
    val headerImage = ObservableField<String>(banner.image)
    val status = ObservableField(statusText)
    val isActive = ObservableBoolean(banner.id?.endsWith("Inactive") != true)

    fun onHeaderClick(view: View) {
        val context = view.context
        val tracker = PressReaderTracker.create(context)
        if (!isActive.get()) {
            tracker.trackLaunch(0)
            CustomErrorDialog(context).createBuilder()
                .setContent(LocalizedStrings.getLocalizedString("common.pressReaderButtonInactivateMessage"), context)
                .setPositiveText(LocalizedStrings.getLocalizedString("common.ok")).show()
            return
        }
        tracker.trackLaunch(1)
        loadingListener?.showLoading()
        try {
            val helper = MmbHubHelper(context)
            val booking = helper.getBookingByCompoundKey(bookingCompoundKey)
            val segment = helper.getSegmentByKey(segmentId)
            val passenger = helper.getPassengerByKey(passengerId)
            PressReaderLauncher(
                context,
                segment?.transportInfo?.flightDateTime,
                passenger?.familyName,
                passenger?.givenName,
                passenger?.title,
                booking?.bookingReference,
                segment?.segmentId
            ).requestToken()
        } finally {
            loadingListener?.hideLoading()
        }
    }
}
