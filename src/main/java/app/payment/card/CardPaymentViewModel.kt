/*
 * Validates card expiry dates and security codes entered on a payment form and publishes each
 * field's outcome through LiveData. Each validate method returns a Boolean and also sets a layout
 * status the UI can observe: 2 with a localized error message on failure, 0 on success. A valid
 * expiry date is additionally copied into inputCard.
 */
package app.payment.card

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.ui.events.ExpiryDateEventListener
import app.ui.events.SecurityCodeEventListener
import com.jallenex.mobile.payment.helper.CreditCardFormatter
import com.jallenex.mobile.payment.service.dataModel.AdyenInputDetails
import java.time.ZoneId
import java.time.ZonedDateTime
import localization.LocalizedStrings

open class CardPaymentViewModel(application: Application) : AndroidViewModel(application) {

    val isDisplaySecurityCodeField = MutableLiveData(true)

    /**
     * Set to 2 when the security code fails validation and 0 when it passes or the field is
     * hidden.
     */
    val securityCodeLayoutStatus = MutableLiveData(0)
    val securityCodeNotifyMessage = MutableLiveData("")
    var securityCodeEventListener = SecurityCodeEventListener()
    val securityCodeFixedDigit = MutableLiveData(4)

    val expiryDateLayoutStatus = MutableLiveData(0)
    val expiryDateNotifyMessage = MutableLiveData("")
    var expiryDateEventListener = ExpiryDateEventListener()

    /**
     * Receives the expiry date only after validateExpiryDate passes every check.
     */
    val inputCard: AdyenInputDetails = AdyenInputDetails()



    fun validateExpiryDate(expiryDate: String?): Boolean {
        // Requires exactly MM/YY with month 01 to 12; null, "7/29" or "07/2029" fail here with the
        // generic invalid-date message.
        if (expiryDate == null || !expiryDate.matches(Regex("""(?:0[1-9]|1[0-2])\/[0-9]{2}"""))) {
            expiryDateLayoutStatus.setValue(2)
            expiryDateNotifyMessage.setValue(LocalizedStrings.getLocalizedString("payment.frmPaymentOption.clientSideErrors.expiryDateInvalid"))
            return false
        }

        val monthString: String = expiryDate.substring(0,2)
        // The regex guarantees five characters, so "07/29" yields month "07" and year "29".
        val yearString: String = expiryDate.substring(3,expiryDate.length)
        val currentTime = ZonedDateTime.now().withZoneSameInstant(ZoneId.of("UTC"))
        val currentMonthValue: Int = currentTime.monthValue
        // year % 100 keeps the last two digits so the current year compares with the two-digit
        // card year, computed in UTC.
        val currentYearValue: Int = currentTime.year % 100
        // Checks run in order expiry, month, year, and the first failure sets its own message and
        // stops.
        if(!CreditCardFormatter.isExpiryValid(monthString, yearString, currentMonthValue, currentYearValue)){
            expiryDateLayoutStatus.setValue(2)
            expiryDateNotifyMessage.setValue(LocalizedStrings.getLocalizedString("payment.frmPaymentOption.clientSideErrors.expiryDateInvalid"))
            return false
        }
        if(!CreditCardFormatter.isMonthValid(monthString)){
            expiryDateLayoutStatus.setValue(2)
            expiryDateNotifyMessage.setValue(LocalizedStrings.getLocalizedString("payment.frmPaymentOption.clientSideErrors.expiryMonthInvalid"))
            return false
        }
        if(!CreditCardFormatter.isYearValid(yearString)){
            expiryDateLayoutStatus.setValue(2)
            expiryDateNotifyMessage.setValue(LocalizedStrings.getLocalizedString("payment.frmPaymentOption.clientSideErrors.expiryYearInvalid"))
            return false
        }

        inputCard.expiryDate = monthString + "/" + yearString
        // Clears any earlier error state once all checks pass.
        expiryDateLayoutStatus.setValue(0)
        expiryDateNotifyMessage.setValue("")

        return true
    }

    fun validateSecurityCode(securityCode: String?, isAMEXCard: Boolean) : Boolean{
        // A hidden field, including a null value, passes without looking at the code.
        if (isDisplaySecurityCodeField.value != true) {
            securityCodeLayoutStatus.setValue(0)
            return true
        }
        if (securityCode == null || securityCode.isEmpty()) {
            securityCodeLayoutStatus.setValue(2)
            securityCodeNotifyMessage.setValue(LocalizedStrings.getLocalizedString("payment.frmPaymentOption.clientSideErrors.securityCodeInvaild"))
            return false
        } else if (isAMEXCard) {//amex
            // Only the length is checked, not whether the characters are digits: AMEX needs 4,
            // other cards 3.
            if (securityCode.length != 4) {
                securityCodeLayoutStatus.setValue(2)
                securityCodeNotifyMessage.setValue(LocalizedStrings.getLocalizedString("payment.frmPaymentOption.clientSideErrors.amexCvvInvalidLength"))
                return false
            }
        } else if (!isAMEXCard) {
            if (securityCode.length != 3) {
                securityCodeLayoutStatus.setValue(2)
                securityCodeNotifyMessage.setValue(LocalizedStrings.getLocalizedString("payment.frmPaymentOption.clientSideErrors.nonAmexSecurityCodeInvalidLength"))
                return false
            }
        }

        securityCodeLayoutStatus.setValue(0)
        return true
    }



}
