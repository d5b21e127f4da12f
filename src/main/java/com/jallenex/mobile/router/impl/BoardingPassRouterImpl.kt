/*
 * Builds the data for the boarding pass screens and routes to them, along with flight
 * rearrangement, the profile tab and segment selection for single-token data.
 * openBoardingPassPassengerSelection parses the booking JSON through parseBookingModel, which also
 * stores the result as PassengerBookingManager's display model. It then walks the segments of the
 * requested journey, adds a flight row for each segment with a checked-in passenger, and merges
 * checked-in passengers by unique customer id so that one entry collects the boarding pass codes
 * from several segments. CPR check-in, permission and error data come from PassengerBookingManager
 * lookups keyed by journey, segment and passenger ids. selectFirstSegment stores that display
 * model and writes SingleTokenHelper.storedData from the model's first-segment index, or clears it
 * when given no model.
 */
package com.jallenex.mobile.router.impl

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.boardingpass.FlightModel2
import app.booking3.AppUtils
import app.bookingui.FlightSummaryModel
import com.jallenex.mobile.activities.BoardingPassPassengerSelectionActivity
import com.jallenex.mobile.activities.MobileBoardingPassesActivity
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.handlers.DateFormatHandler
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.home.viewModel.MainTab
import com.jallenex.mobile.module.home.viewModel.TabBarEvent
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentInfant
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprPassenger
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprPassengerSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError
import com.jallenex.mobile.olss.mmb.flightRearrangement.activity.FlightRearrangeActivity
import com.jallenex.mobile.olss.olci.mbp.BoardingPassesDetailsActivity
import com.jallenex.mobile.olss.utils.SingleTokenData
import com.jallenex.mobile.olss.utils.SingleTokenHelper
import com.jallenex.mobile.utils.TransportUtils
import com.jallenex.mobile.viewModel.BoardingPassPassenger
import com.jallenex.mobile.viewModel.FlightInfoItemViewModel
import com.google.gson.Gson
import app.flighttime.FlightTimeData
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Optional
import navigation.BoardingPassNavigator
import navigation.MainTabNavigator
import org.greenrobot.eventbus.EventBus
import app.session.PassengerBookingManager

class BoardingPassRouterImpl : BoardingPassNavigator {
    /**
     * Joins two strings with nothing between them; for example "10:30" and "+1" give "10:30+1".
     */
    private val FORMAT_TWO_STRINGS: String = "%s%s"
    override fun openBoardingPassPassengerSelection(
        context: Context,
        bookingDetailResponse: String,
        journeyId: String
    ) {
        // Parsing also replaces the shared display booking model; when Gson yields null, the
        // previously stored display model is used instead.
        val mmbBookingModel: MmbBookingModel = parseBookingModel(bookingDetailResponse)
        // Flight rows and passengers collected below are handed to the selection activity as
        // extras.
        val flightSegments: ArrayList<FlightInfoItemViewModel> = ArrayList()
        // Keyed by CPR unique customer id in first-seen order; every passenger whose id is null
        // shares the single null key.
        val passengerList: MutableMap<String?, BoardingPassPassenger> = LinkedHashMap()
        var carrierConnectEligible = false
        // Segments outside the requested journey, or whose isAllPaxNotCheckedIn is true, are
        // skipped entirely, including the carrier connect check.
        mmbBookingModel.segments.forEach { segment ->
            val flightSummaryModel = FlightSummaryModel(segment)
            //get correspondent flight in this group
            if (!segment.isAllPaxNotCheckedIn && TextUtils.equals(
                    segment.journeyId,
                    journeyId
                )
            ) {
                val departureCode = flightSummaryModel.origin.get()
                val boardingPassesDate = DateFormatHandler.localizeDatePattern(
                    DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.format,
                    segment.transportInfo.flightDate,
                    MessageHandler.getMessage("olci.frmOlciSelectPassengers.dateFormat"),
                    null
                )
                // The !! requires a non-null localized date, otherwise NullPointerException; the
                // upper-casing uses the device's default locale.
                val upperCaseBoardingPassesDate = boardingPassesDate!!.uppercase(Locale.getDefault())
                val flightTimeData: FlightTimeData = TransportUtils.buildSegmentTimes(segment)
                val departureTime =
                    String.format(
                        FORMAT_TWO_STRINGS,
                        flightTimeData.displayDepartureTime,
                        flightTimeData.displayDepartureTimeDiff
                    )
                val arrivalCertCode = flightSummaryModel.destination.get()
                val arrivalTime =
                    String.format(
                        FORMAT_TWO_STRINGS,
                        flightTimeData.displayArrivalTime,
                        flightTimeData.displayArrivalTimeDiff
                    )
                //Check if there is at least one mbp passenger in checkedIn status
                if (segment.segmentPassengers != null && segment.segmentPassengers.any { passengerSegment -> passengerSegment.isCheckedIn }) {
                    // Each segment gets at most one row, and only when a segment passenger reports
                    // isCheckedIn; passengers are still collected below even when no row is added.
                    flightSegments.add(
                        FlightInfoItemViewModel(
                            flightSummaryModel.flightNumber.get(),
                            upperCaseBoardingPassesDate,
                            departureCode,
                            departureTime,
                            arrivalCertCode,
                            arrivalTime
                        )
                    )
                }
                //Collect passenger from each group
                segment.segmentPassengers?.forEach { bookingSegmentPassenger ->
                    val bookingSegmentPassengerList: PassengerBookingManager =
                        PassengerBookingManager.getInstance()
                    // Whether a passenger is included depends on the CPR segment's checkedIn flag,
                    // not on the isCheckedIn flag used for the flight row, so the two checks can
                    // disagree.
                    val correspondingCprPassengerSegment: CprPassengerSegment =
                        bookingSegmentPassengerList.findCprPassengerSegment(
                            journeyId,
                            segment.segmentId,
                            bookingSegmentPassenger.passengerId
                        )
                    if (correspondingCprPassengerSegment.checkedIn) {
                        val cprPassenger: CprPassenger =
                            bookingSegmentPassengerList.findCprPassenger(
                                journeyId,
                                bookingSegmentPassenger.passengerId
                            )
                        // The label is "P" plus the passenger's one-based position in this
                        // segment's list, so the third passenger gets "P3".
                        val correspondingBoardingPassPassenger: BoardingPassPassenger =
                            if (bookingSegmentPassenger.infants == null || bookingSegmentPassenger.infants.isEmpty()) {
                                BoardingPassPassenger(
                                    "P" + (segment.segmentPassengers.indexOf(
                                        bookingSegmentPassenger
                                    ) + 1),
                                    AppUtils.formatName(
                                        bookingSegmentPassenger.title,
                                        bookingSegmentPassenger.givenName,
                                        bookingSegmentPassenger.familyName
                                    ),
                                    cprPassenger.allowMBP,
                                    cprPassenger.inhibitBP
                                ).apply {
                                    setBoardingPassCodes(
                                        ArrayList(
                                            listOf(
                                                correspondingCprPassengerSegment.cprBoardingPassCode
                                            )
                                        )
                                    )
                                    setUniqueCustomerId(cprPassenger.cprUniqueCustomerId)
                                }
                            } else {
                                // For a passenger with infants, only the first infant is used: its
                                // display name is shown, allowMBP is passed as false, and
                                // inhibitBP comes from the infant's CPR record; no unique customer
                                // id is set in this branch.
                                val bookingSegmentInfant: BookingSegmentInfant =
                                    bookingSegmentPassenger.infants.getOrNull(0)
                                        ?: BookingSegmentInfant()
                                val cprInfantPassenger: CprPassenger =
                                    bookingSegmentPassengerList.findCprPassenger(
                                        journeyId,
                                        bookingSegmentInfant?.passengerId
                                    )
                                BoardingPassPassenger(
                                    "P" + (segment.segmentPassengers.indexOf(
                                        bookingSegmentPassenger
                                    ) + 1),
                                    AppUtils.formatName(
                                        bookingSegmentPassenger.title,
                                        bookingSegmentPassenger.givenName,
                                        bookingSegmentPassenger.familyName
                                    ),
                                    bookingSegmentInfant?.displayName,
                                    false,
                                    cprInfantPassenger.inhibitBP
                                ).apply {
                                    setBoardingPassCodes(
                                        ArrayList(
                                            listOf(
                                                correspondingCprPassengerSegment.cprBoardingPassCode
                                            )
                                        )
                                    )
                                }
                            }
                        // The product identifier is set in both branches, taken from the adult's
                        // CPR segment.
                        correspondingBoardingPassPassenger.setProductIdentifierDID(
                            correspondingCprPassengerSegment.cprProductIdentifierDID
                        )
                        // Only the first CPR error supplies the not-allowed reason, and a null
                        // message becomes an empty string.
                        if (cprPassenger.errors != null && !cprPassenger.errors.isEmpty()) {
                            correspondingBoardingPassPassenger.hasErrors.set(true)
                            val cprError: OlssError? = cprPassenger.errors.getOrNull(0)
                            correspondingBoardingPassPassenger.mNotAllowMBPReason.set(
                                cprError?.message
                                    ?: ""
                            )
                        }
                        // This runs after the error check and keeps its flag, also setting it
                        // when allowMBP is false or inhibitBP is true.
                        correspondingBoardingPassPassenger.hasErrors
                            .set(correspondingBoardingPassPassenger.hasErrors.get() == true || !cprPassenger.allowMBP || cprPassenger.inhibitBP)
                        // Only the first entry for a customer id is kept; a later segment appends
                        // its boarding pass code to it, so the name, flags and errors all come
                        // from the first segment. A passenger checked in on two segments ends up
                        // as one entry with two codes.
                        if (passengerList.get(cprPassenger.cprUniqueCustomerId) == null) {
                            passengerList[cprPassenger.cprUniqueCustomerId] =
                                correspondingBoardingPassPassenger
                        } else {
                            passengerList[cprPassenger.cprUniqueCustomerId]?.boardingPassCodes?.add(
                                correspondingCprPassengerSegment.cprBoardingPassCode
                            )
                        }
                    }
                }
                // A single processed segment with carrier connect info is enough to set the flag
                // for the whole journey.
                if (segment.carrierConnectInfo != null) {
                    carrierConnectEligible = true
                }
            }
        }
        // The values are copied in insertion order into an ArrayList so they can be passed as a
        // Serializable extra.
        val passengers: ArrayList<BoardingPassPassenger?> = ArrayList<BoardingPassPassenger?>()
        for ((_, value) in passengerList) {
            passengers.add(value)
        }
        val intent = Intent(context, BoardingPassPassengerSelectionActivity::class.java)
        intent.putExtra("getMbpJourneyId", journeyId)
        intent.putExtra("getMbpFlightSegments", flightSegments)
        intent.putExtra("getMbpPassengerList", passengers)
        intent.putExtra("carrierConnectEligible", carrierConnectEligible)
        // NEW_TASK lets a non-Activity context start the screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun openFlightRearrangement(
        context: Context,
        bookingCompoundKey: String,
        entryPoint: Int,
        bookingReference: String
    ) {
        FlightRearrangeActivity.start(context, bookingCompoundKey, entryPoint, bookingReference)
    }

    override fun openProfileTab(context: Context) {
        val profileTab = MainTab.PROFILE
        val profileTabEvent = TabBarEvent(profileTab, null)
        // The event is posted first, then the tab switches, following the same pattern as the
        // other tab routes.
        EventBus.getDefault().post(profileTabEvent)
        MainTabNavigator.navigateToTab(context, profileTab.value)
    }

    override fun openMobileBoardingPasses(context: Context) {
        val i = Intent(context, MobileBoardingPassesActivity::class.java)
        context.startActivity(i)
    }

    override fun openBoardingPassesDetails(
        context: Context,
        mbpFlightItemModel: FlightModel2
    ) {
        BoardingPassesDetailsActivity.start(context, mbpFlightItemModel)
    }


    /**
     * Gson returns null for empty input and throws JsonSyntaxException on malformed JSON; only the
     * null case falls back to the stored model.
     */
    fun parseBookingModel(bookingDetailResponse: String): MmbBookingModel {
        val mmbBookingModel = PassengerBookingManager.getInstance().displayBookingModel
        val latestMmbBookingModel: MmbBookingModel? =
            Gson().fromJson(bookingDetailResponse, MmbBookingModel::class.java)
        if (latestMmbBookingModel != null) {
            PassengerBookingManager.getInstance().displayBookingModel = latestMmbBookingModel
            return latestMmbBookingModel
        } else {
            return mmbBookingModel
        }
    }

    // Stores the single token data of the booking's first segment, or clears it when there is no booking
    fun selectFirstSegment(
        context: Context,
        bookingModel: Any?
    ) {
        // A null model clears the stored token data and leaves the display booking model
        // unchanged.
        if (bookingModel == null) {
            SingleTokenHelper.storedData = null
            return
        }

        // The cast requires an MmbBookingModel, otherwise ClassCastException.
        bookingModel as MmbBookingModel

        PassengerBookingManager.getInstance().displayBookingModel = bookingModel
        // An out-of-range index stores nothing and leaves earlier token data in place; with 2
        // segments, index 2 fails the filter while index 1 selects the second segment.
        Optional.ofNullable(bookingModel)
            .map { mmbBookingModel -> mmbBookingModel.segments }
            .filter { segments ->
                segments.isNotEmpty()
                        && bookingModel.firstSegmentIndex >= 0
                        && bookingModel.firstSegmentIndex < segments.size
            }
            .map { segments -> segments.getOrNull(bookingModel.firstSegmentIndex) }
            .ifPresent { segment -> emitSegmentSelected(bookingModel, segment) }

    }

    private fun emitSegmentSelected(bookingModel: MmbBookingModel, segment: BookingSegment?) {
        // Both segment ids must be non-null for the !! to pass.
        if (segment != null) {
            SingleTokenHelper.storedData =
                SingleTokenData(bookingModel, segment.journeyId!!, segment.segmentId!!)
        }
    }
}
