/*
 * Holds the observable form state for one travel document: its type, number, nationality, country
 * of issue and expiry date, along with error and completion flags. setTravelInfo fills these
 * fields from a TravelDocument. It looks up the display text through MessageHandler, splits the
 * expiry date into day, month and year, and then recomputes completion. setExpiryDate builds the
 * date in the other direction, from its parts. getTransformExpiryDate turns the stored date into
 * display form through ExpiryDateHelper. mIsCompleted changes only inside checkIsCompleted, so
 * that method must be called again after any field is edited.
 */
package com.jallenex.mobile.dataModel.travelDocument

import androidx.databinding.ObservableField
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelProfile.TravelDocument
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.olss.bookingService.dataModel.olci.ExpiryDate
import com.jallenex.mobile.utils.ExpiryDateHelper
import java.io.Serializable

class SolleBex4CAACInfoModel : Serializable {

    /**
     * This is the type used before setTravelInfo replaces it.
     */
    private val defaultType = "P"

    /**
     * Starts as true and is set to false once a non-empty type arrives; nothing here sets it back
     * to true.
     */
    var mIsTypeShow: ObservableField<Boolean> = ObservableField(true)

    var mType: ObservableField<String> = ObservableField(defaultType)
    var mTypeMessage: ObservableField<String> = ObservableField("")
    var mNumber: ObservableField<String> = ObservableField("")

    var mNationalityCode: ObservableField<String> = ObservableField("")
    var mNationality: ObservableField<String> = ObservableField("")

    var mCountry: ObservableField<String> = ObservableField("")
    var mCountryCode: ObservableField<String> = ObservableField("")

    var mExpiryDate: ObservableField<String> = ObservableField("")
    var mIsCompleted: ObservableField<Boolean> = ObservableField(false)
    var mSolleBexErrorMessage: ObservableField<String> = ObservableField("")

    var mDayOfExpiryDate: ObservableField<String> = ObservableField("")
    var mMonthOfExpiryDate: ObservableField<String> = ObservableField("")
    var mYearOfExpiryDate: ObservableField<String> = ObservableField("")

    var mShowTypeMessageError: ObservableField<Boolean> = ObservableField(false)
    var mShowNumberError: ObservableField<Boolean> = ObservableField(false)
    var mShowNationalityError: ObservableField<Boolean> = ObservableField(false)
    var mShowCountryError: ObservableField<Boolean> = ObservableField(false)
    var mShowExpiryDateError: ObservableField<Boolean> = ObservableField(false)

    /**
     * The order of steps matters: mType is set before getTypeMessage reads it, mCountryCode before
     * the country lookup, and checkIsCompleted runs last so it sees every value.
     */
    fun setTravelInfo(travelDocument: TravelDocument) {
        mType.set(travelDocument.travelDocumentType)

        if (!mType.get().isNullOrEmpty()) {
            mIsTypeShow.set(false)
        }

        getTypeMessage()

        mNumber.set(travelDocument.travelDocumentNumber)

        mNationalityCode.set(travelDocument.nationality)
        mNationality.set(MessageHandler.getMessage("olci.frmOlciSolleBex.nationality", travelDocument.nationality))

        // Prefers the country code and falls back to countryOfIssuance when the code is null or
        // empty.
        if (!travelDocument.countryOfIssuanceCode.isNullOrEmpty()) {
            mCountryCode.set(travelDocument.countryOfIssuanceCode)
        } else {
            mCountryCode.set(travelDocument.countryOfIssuance)
        }
        mCountry.set(MessageHandler.getMessage("olci.frmOlciSolleBex.country", mCountryCode.get()))
        mExpiryDate.set(travelDocument.expiryDate)
        // Called only to fill the day, month and year fields, and its return value is ignored; a
        // null expiry date leaves those fields unchanged.
        travelDocument.expiryDate?.let { transformExpiryDate(it) }
        checkIsCompleted()
    }

    /**
     * The !! throws if mExpiryDate holds null, which it does after setTravelInfo received a null
     * expiryDate; the call also overwrites the day, month and year fields.
     */
    fun getTransformExpiryDate(): String {
        return transformExpiryDate(mExpiryDate.get()!!)
    }

    fun setExpiryDate(day: String, month: String, year: String) {
        mYearOfExpiryDate.set(year)
        mMonthOfExpiryDate.set(month)
        mDayOfExpiryDate.set(day)

        // Nothing is padded or validated: ("5", "3", "2030") gives "2030-3-5".
        mExpiryDate.set(year + "-" + month + "-" + day)
    }

    // Splits a "year-month-day" date into its parts and returns it formatted by ExpiryDateHelper.
    private fun transformExpiryDate(expiryDate: String): String {
        val list = expiryDate.split("-")
        // Any other number of parts, such as "2030-03", returns "" and leaves the part fields as
        // they were.
        if (3 == list.size) {
            mYearOfExpiryDate.set(list.getOrNull(0))
            mMonthOfExpiryDate.set(list.getOrNull(1))
            mDayOfExpiryDate.set(list.getOrNull(2))
            val monthValue = mMonthOfExpiryDate.get()!!
            // Pads a single-digit month only for the ExpiryDate model, so "3" becomes "03";
            // mMonthOfExpiryDate keeps "3", and the year is never padded.
            val month = if (monthValue.length == 1) {
                "0" + monthValue
            } else {
                monthValue
            }
            val dayValue = mDayOfExpiryDate.get()!!
            val day = if (dayValue.length == 1) {
                "0" + dayValue
            } else {
                dayValue
            }
            val pbExpiryDateModel = ExpiryDate().apply {
                setYear(mYearOfExpiryDate.get())
                setMonth(month)
                setDay(day)
                // The date string is passed on unpadded, exactly as it was given.
                setDate(expiryDate)
            }
            return ExpiryDateHelper.formatExpiryDate(pbExpiryDateModel)
        }
        return ""
    }

    /**
     * The form counts as complete only when the type and number are non-empty, mShowNumberError is
     * not true, and the nationality text, country text and expiry date are all non-empty. The
     * result is stored in mIsCompleted and also returned.
     */
    fun checkIsCompleted(): Boolean {
        if (!mType.get().isNullOrEmpty()) {
            if (!mNumber.get().isNullOrEmpty()) {
                if (mShowNumberError.get() == true
                    || mNationality.get().isNullOrEmpty() || mCountry.get()
                        .isNullOrEmpty() || mExpiryDate.get().isNullOrEmpty()
                ) {
                    mIsCompleted.set(false)
                } else {
                    mIsCompleted.set(true)
                }
            } else {
                mIsCompleted.set(false)
            }
        } else {
            mIsCompleted.set(false)
        }
        return mIsCompleted.get() == true
    }

    /**
     * When the type is empty this returns "" and leaves any earlier mTypeMessage unchanged.
     */
    fun getTypeMessage() : String {
        if (!mType.get().isNullOrEmpty()) {
            val message = MessageHandler.getMessage("olci.common.travelDocumentType", mType.get())
            mTypeMessage.set(message)
            return message
        }
        return ""
    }
}
