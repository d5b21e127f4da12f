/*
 * Serializable model of one passenger on one booking segment, holding identity, contact, emergency
 * contact, seat, flight and SolleBex data. Most read accessors are computed properties that walk
 * nested nullable objects and return "" or null at the first missing link, so callers never handle
 * nulls inside the chain. The write functions create any missing ContactInfo, PhoneInfo, EmailInfo
 * or EmrContactInfo before writing, so fields written in sequence share one container.
 * companionPassengers reads from the shared PassengerBookingManager singleton, keyed by this
 * passenger's passengerId.
 */
package app.mmb.passenger

import app.booking3.AppUtils
import app.session.PassengerBookingManager
import com.jallenex.mobile.olss.bookingService.dataModel.CabinPreferenceDataModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.AdcMessage
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentSeat
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.ContactInfo
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.DestinationAddress
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.DobInfo
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.EmailInfo
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.EmrContactInfo
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MainSolleBex
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.PhoneInfo
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.SpecialRequestDocGroup
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.SolleBex
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.SolleBexGroup
import localization.LocalizedStrings
import java.io.Serializable

class BookingPassenger : Serializable {

    var segmentId: String? = null
        private set
    private var checkedIn = false
    private var checkInStandBy = false
    private var canCheckIn = false
    var passengerId: String? = null
        private set

    var dob: DobInfo? = null
    var destinationAddress: DestinationAddress? = null
    var contactInfo: ContactInfo? = null
    var emrContactInfo: EmrContactInfo? = null
    /**
     * Every new instance starts with cabin code "Y" paired with the label
     * LocalizedStrings.findValueMatching returns for the selector key and "Y".
     */
    var cabinPreference: CabinPreferenceDataModel? = CabinPreferenceDataModel(LocalizedStrings.findValueMatching("olci.cabinPreference.selector", "Y"), "Y")
    var solleBexGroupList: ArrayList<SolleBexGroup>? = null
    var cprUniqueCustomerId: String? = null
        private set
    var cprProductIdentifierDID: String? = null
        private set
    var flightInfo: BookingSegment? = null
    var seat: BookingSegmentSeat? = null
    var displayName: String? = null
    var title: String? = null
        private set
    var familyName: String? = null
        private set
    var givenName: String? = null
        private set
    var gender: String? = null
    var operateCompany: String? = null
    var passengerType: String? = null
        private set
    var infantName: String? = null
    /**
     * paxPosition starts at 0 until assigned.
     */
    var paxPosition = 0
    var parentId: String? = null
        private set
    var errors: ArrayList<OlssError>? = null
    var isAdult = false
    var hasInfant = false
    var spcialRequestDocGroup: SpecialRequestDocGroup? = null
    var solleBex: SolleBex? = null
    var isTransit = false
    var usablePurposeOfVisit: ArrayList<String>? = null
    var residentCountry: String? = null
    var ticketDeclarationRequired = false
    var ticketDeclared = false
    var adcMessages: List<AdcMessage>? = null
    var overlayMessage: String? = null
        private set
    var interActiveError = false
    var canApplySolleBexToAllSegments = false
    var infantId: String? = null
    /**
     * operateFlightNumber and tierCode default to "" rather than null, unlike most fields here.
     */
    var operateFlightNumber: String = ""
    var pov: String? = null
    var tierCode: String = ""
    var subClass: String? = null
        private set
    /**
     * Returns "" when either the emergency contact or its country number is missing.
     */
    fun getEmrPhoneCountryNumber(): String {
        return if (emrContactInfo != null) (
            emrContactInfo!!.phoneCountryNumber ?: ""
            ) else ""
    }

    /**
     * Creates the EmrContactInfo on first write, so setEmrName and setEmrPhoneNumber fill the same
     * object afterwards.
     */
    fun setEmrPhoneCountryNumber(countryNumber: String) {
        if (emrContactInfo == null) emrContactInfo = EmrContactInfo()
        emrContactInfo!!.phoneCountryNumber = countryNumber
    }

    fun getEmrName(): String {
        return if (emrContactInfo != null) (emrContactInfo!!.name ?: "") else ""
    }

    fun setEmrName(name: String) {
        if (emrContactInfo == null) emrContactInfo = EmrContactInfo()
        emrContactInfo!!.name = name
    }

    fun getEmrPhoneNumber(): String {
        return if (emrContactInfo != null) (emrContactInfo!!.phoneNumber ?: "") else ""
    }

    fun setEmrPhoneNumber(phoneNumber: String) {
        if (emrContactInfo == null) emrContactInfo = EmrContactInfo()
        emrContactInfo!!.phoneNumber = phoneNumber
    }

    /**
     * Null when solleBex is null. priSolleBex and secSolleBex below follow the same rule.
     */
    val hkidSolleBex: MainSolleBex?
        get() = if (solleBex != null) solleBex!!.hkidSolleBex else null
    val marketSegmentNo: String
        get() = if (flightInfo != null) (flightInfo!!.marketSegmentNo ?: "") else ""
    val marketCompany: String
        get() = if (flightInfo != null) (flightInfo!!.marketCompany ?: "") else ""
    /**
     * Walks flightInfo, then odPair, then origin, then code, and returns "" as soon as any link is
     * null. destinationCode mirrors this with destination.
     */
    val originCode: String
        get() {
            if (flightInfo != null) {
                val odPair = flightInfo!!.odPair
                if (odPair != null) {
                    if (odPair.origin != null) {
                        return (odPair.origin!!.code ?: "")
                    }
                }
            }
            return ""
        }
    val destinationCode: String
        get() {
            if (flightInfo != null) {
                val odPair = flightInfo!!.odPair
                if (odPair != null) {
                    if (odPair.destination != null) {
                        return (odPair.destination!!.code ?: "")
                    }
                }
            }
            return ""
        }
    val priSolleBex: MainSolleBex?
        get() = if (solleBex != null) solleBex!!.priSolleBex else null
    val secSolleBex: MainSolleBex?
        get() = if (solleBex != null) solleBex!!.secSolleBex else null
    /**
     * Takes the first entry of the selected-seat list and returns "" when that entry equals
     * seatPref ignoring case. For example, a selection of ["W"] with preference "w" gives "",
     * while ["32A"] with preference "W" gives "32A".
     */
    val firstSelectedSeat: String
        get() {
            if (seat != null) {
                val seatNo = seat!!.getSelectedSeat()?.getOrNull(0)
                if (seatNo != null && !seatNo.equals(seatPref, ignoreCase = true)) {
                    return seatNo
                }
            }
            return ""
        }
    val seatPref: String
        get() = if (seat != null) (seat!!.getSeatPref() ?: "") else ""
    /**
     * False whenever there is no seat object.
     */
    val hasPaidSeat: Boolean
        get() = seat != null && seat!!.isHasPaid

    /**
     * Uses the nullable equals overload, which returns false for a null subClass, so a null
     * subClass counts as true. "b" gives false and "J" gives true.
     */
    val isSubClassOtherThanYB: Boolean
         get() = !subClass.equals("Y", ignoreCase = true) && !subClass.equals(
                "B", ignoreCase = true
            )

    val phoneCountryNumber: String
        get() {
            if (contactInfo != null) {
                val phone = contactInfo!!.phone
                if (phone != null) {
                    return phone.countryNumber ?: ""
                }
            }
            return ""
        }

    /**
     * Creates ContactInfo and PhoneInfo as needed. setPhoneNumberSetter writes into the same
     * PhoneInfo, so the two values end up together whichever is set first.
     */
    fun setPhoneCountryNumberSetter(countryNumber: String) {
        if (contactInfo == null) contactInfo = ContactInfo()
        var phoneInfo = contactInfo!!.phone
        if (phoneInfo == null) {
            phoneInfo = PhoneInfo()
            contactInfo!!.phone = phoneInfo
        }
        phoneInfo.countryNumber = countryNumber
    }

    val emailAddress: String
        get() {
            if (contactInfo != null) {
                val email = contactInfo!!.email
                if (email != null) {
                    return email.address ?: ""
                }
            }
            return ""
        }

    /**
     * Same lazy creation as the phone setters, but for EmailInfo under the shared ContactInfo.
     */
    fun setEmailAddressSetter(email: String) {
        if (contactInfo == null) contactInfo = ContactInfo()
        var emailAddr = contactInfo!!.email
        if (emailAddr == null) {
            emailAddr = EmailInfo()
            contactInfo!!.email = emailAddr
        }
        emailAddr.address = email
    }

    val phoneNumber: String
        get() {
            if (contactInfo != null) {
                val phone = contactInfo!!.phone
                if (phone != null) {
                    return phone.phoneNumber ?: ""
                }
            }
            return ""
        }

    fun setPhoneNumberSetter(phoneNumber: String) {
        if (contactInfo == null) contactInfo = ContactInfo()
        var phoneInfo = contactInfo!!.phone
        if (phoneInfo == null) {
            phoneInfo = PhoneInfo()
            contactInfo!!.phone = phoneInfo
        }
        phoneInfo.phoneNumber = phoneNumber
    }

    /**
     * Joins the flight date and the display departure time with a single space, so date "D" and
     * time "T" give "D T". It returns "" only when flightInfo or transportInfo is missing.
     */
    val flightDateTime: String
        get() {
            if (flightInfo != null) {
                val transportationInfo = flightInfo!!.transportInfo
                if (transportationInfo != null) {
                    return transportationInfo.flightDate + " " + transportationInfo.displayDepartureTime
                }
            }
            return ""
        }

    /**
     * Reads the seat's isSeatPref flag and is false when there is no seat.
     */
    val hasMibeNia: Boolean
        get() = if (seat != null) seat!!.isSeatPref else false
    /** The seat preference code of the passenger's seat (null without a seat). */
    val mibeNia: String?
        get() = seat?.seatPref
    /**
     * Concatenates the operating company and segment number with no separator, so "XX" and "123"
     * give "XX123".
     */
    val operateFlightId: String
        get() {
            return if (flightInfo != null)
                flightInfo!!.operateCompany + flightInfo!!.operateSegmentNo
            else
                ""
        }
    /**
     * True for passenger type INF or INS in any letter case, and false when passengerType is null.
     */
    val isInfantOrInsPassenger: Boolean
        get() = passengerType != null && passengerType!!.equals(
                "INF", ignoreCase = true
            ) || passengerType != null && passengerType!!.equals(
                "INS", ignoreCase =
                true
            )

    /**
     * A null operateCompany is passed to AppUtils.isCxOrKa as "". isOperateCompanyEmpty does the
     * same with AppUtils.isUoCode.
     */
    val hasOperateCompany: Boolean
        get() = AppUtils.isCxOrKa(operateCompany ?: "")

    val isInfantPassenger: Boolean
        get() = passengerType != null && passengerType!!.equals("INF", ignoreCase = true)

    /**
     * Looks up this passenger's entry in the singleton's pickPassengers map and falls back to an
     * empty list when there is no entry.
     */
    val companionPassengers: List<BookingPassenger>
        get() = PassengerBookingManager.getInstance()
            .pickPassengers[passengerId] ?: emptyList()

    val isOperateCompanyEmpty: Boolean
        get() = AppUtils.isUoCode(operateCompany ?: "")

    /**
     * Matches group names ignoring case and returns the first hit. The result is null when the
     * list is null or nothing matches.
     */
    fun findSolleBexGroupByName(name: String): SolleBexGroup? {
        return solleBexGroupList?.firstOrNull { it.name.equals(name, ignoreCase = true) }
    }

    companion object {
        /**
         * A fixed serialVersionUID keeps serialized instances readable across builds as long as
         * this value stays the same. Changing it makes existing serialized data fail to
         * deserialize.
         */
        private const val serialVersionUID = -6962216629468095194L
    }
}
