/*
 * Checks whether one booking passenger's data satisfies each named info group, from personal and
 * contact details to travel documents and destination address. validateGroup maps an upper-cased
 * group name to one check and, for mandatory groups, reports the result to an optional
 * ValidationListener. areAllGroupsValid runs validateGroup without a listener over the passenger's
 * pax and travel-document groups. The travel-document checks walk companionPassengers rather than
 * the passenger alone.
 */
package com.jallenex.mobile.olss.utils

import app.mmb.passenger.BookingPassenger
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MainSolleBex
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.SolleBexGroup
import java.util.Locale

class PassengerInfoValidator(private var passenger: BookingPassenger) {

    fun areAllGroupsValid(): Boolean {
        // A null group list fails, and groups with other names are dropped. An empty filtered list
        // passes, because all on an empty list is true. Names are compared here as stored but
        // upper-cased in validateGroup, so a group named "pi" is dropped here.
        val groupList = passenger.solleBexGroupList ?: return false

        return groupList
            .filter { it.name in PAX_GROUP_LIST || it.name in TRAVEL_DOC_GROUP_LIST }
            .all { validateGroup(it) }
    }


    fun isContactInfoValid(): Boolean {
        // Infants pass without contact details. For anyone else, a null contactInfo fails, and the
        // email, phone country number and phone number must all be non-empty.
        if (passenger.isInfantPassenger) return true
        val contactInfo = passenger.contactInfo ?: return false
        return passenger.emailAddress.isNotEmpty()
                && passenger.phoneCountryNumber.isNotEmpty()
                && passenger.phoneNumber.isNotEmpty()
    }


    /**
     * A blank value such as "  " fails, as well as null or empty.
     */
    fun isResidenceValid(): Boolean =
        !passenger.residentCountry.isNullOrBlank()


    fun isEmergencyContactValid(): Boolean {
        val emrContactInfo = passenger.emrContactInfo ?: return false
        return passenger.getEmrName().isNotEmpty()
                && passenger.getEmrPhoneCountryNumber().isNotEmpty()
                && passenger.getEmrPhoneNumber().isNotEmpty()
    }

    fun isPersonalInfoValid(): Boolean {
        val dobDate = passenger.dob?.date
        if (dobDate.isNullOrEmpty()) return false

        val gender = passenger.gender
        if (gender.isNullOrEmpty()) return false

        return true
    }

    fun isPrimarySolleBexValid(): Boolean = checkTravelDocs(primaryDoc = true)

    fun isSecondarySolleBexValid(): Boolean = checkTravelDocs(primaryDoc = false)

    fun isSolleBexComplete(doc: MainSolleBex): Boolean {
        return !doc.travelDocumentType.isNullOrEmpty()
                && !doc.givenName.isNullOrEmpty()
                && !doc.familyName.isNullOrEmpty()
                && !doc.travelDocumentNumber.isNullOrEmpty()
                && !doc.nationality.isNullOrEmpty()
                && !doc.expiryDateDay.isNullOrEmpty()
                && !doc.expiryDateMonth.isNullOrEmpty()
                && !doc.expiryDateYear.isNullOrEmpty()
                && !doc.countryOfIssuance.isNullOrEmpty()
    }

    fun checkTravelDocs(primaryDoc: Boolean): Boolean {
        var hasValidPax = false
        // Companions with canCheckIn false are skipped, but a null flightInfo is still checked. A
        // missing or incomplete document fails the whole check at once. The result is true only if
        // at least one companion was checked, so an empty or fully skipped list gives false.
        for (pax in passenger.companionPassengers) {
            if (pax.flightInfo?.canCheckIn == false) continue
            val doc = if (primaryDoc) {
                pax.priSolleBex
            } else {
                pax.secSolleBex
            }
            when {
                doc == null -> return false
                !isSolleBexComplete(doc) -> return false
                else -> hasValidPax = true
            }
        }
        return hasValidPax
    }

    fun isDestinationAddressValid(): Boolean {
        // Transit passengers pass without an address. Otherwise all four fields are required, so
        // an empty stateCode alone fails.
        if (passenger.isTransit) return true
        val destinationAddress = passenger.destinationAddress ?: return false
        return !destinationAddress.street.isNullOrEmpty()
                && !destinationAddress.city.isNullOrEmpty()
                && !destinationAddress.stateCode.isNullOrEmpty()
                && !destinationAddress.zipCode.isNullOrEmpty()
    }

    /**
     * PI and ST report to onPrimaryValidated, PT reports to onPassportValidated, and CI, CR, DA
     * and EC report to onSecondaryValidated. Non-mandatory groups still return their result but
     * notify nothing, and any other name returns true.
     */
    fun validateGroup(
        solleBexGroupList: SolleBexGroup,
        validateInfoListener: ValidationListener? = null
    ): Boolean = when (solleBexGroupList.name.uppercase(Locale.getDefault())) {
        GROUP_NAME_PI -> {
            val isValid = isPersonalInfoValid()
            if (solleBexGroupList.isMandatory) validateInfoListener?.onPrimaryValidated(isValid)
            isValid
        }

        GROUP_NAME_CI -> {
            val isValid = isContactInfoValid()
            if (solleBexGroupList.isMandatory) validateInfoListener?.onSecondaryValidated(isValid)
            isValid
        }

        GROUP_NAME_PT -> {
            val isValid = isPrimarySolleBexValid()
            if (solleBexGroupList.isMandatory) validateInfoListener?.onPassportValidated(isValid)
            isValid
        }

        GROUP_NAME_ST -> {
            val isValid = isSecondarySolleBexValid()
            if (solleBexGroupList.isMandatory) validateInfoListener?.onPrimaryValidated(isValid)
            isValid
        }

        GROUP_NAME_CR -> {
            val isValid = isResidenceValid()
            if (solleBexGroupList.isMandatory) validateInfoListener?.onSecondaryValidated(isValid)
            isValid
        }

        GROUP_NAME_DA -> {
            val isValid = isDestinationAddressValid()
            if (solleBexGroupList.isMandatory) validateInfoListener?.onSecondaryValidated(isValid)
            isValid
        }
        GROUP_NAME_EC -> {
            val isValid = isEmergencyContactValid()
            if (solleBexGroupList.isMandatory) validateInfoListener?.onSecondaryValidated(isValid)
            isValid
        }

        else -> true
    }

    /**
     * Gets one call per mandatory group that validateGroup checks, on the method mapped to that
     * group.
     */
    interface ValidationListener {
        fun onSecondaryValidated(isValid: Boolean)
        fun onPrimaryValidated(isValid: Boolean)
        fun onPassportValidated(isValid: Boolean)
    }

    companion object {
        const val GROUP_NAME_PI = "PI"
        const val GROUP_NAME_PT = "PT"
        const val GROUP_NAME_CI = "CI"
        const val GROUP_NAME_EC = "EC"
        const val GROUP_NAME_DA = "DA"
        const val GROUP_NAME_CR = "CR"
        const val GROUP_NAME_ST = "ST"

        /**
         * areAllGroupsValid checks only these seven names, split into passenger-info and
         * travel-document groups.
         */
        private val PAX_GROUP_LIST = listOf<String>(GROUP_NAME_PI, GROUP_NAME_CI, GROUP_NAME_EC, GROUP_NAME_DA, GROUP_NAME_CR)
        private val TRAVEL_DOC_GROUP_LIST = listOf<String>(GROUP_NAME_PT, GROUP_NAME_ST)

    }
}
