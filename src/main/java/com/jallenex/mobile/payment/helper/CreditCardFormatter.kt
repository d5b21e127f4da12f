/*
 * Formats card numbers as the user types, works out the card scheme from the leading digits, and
 * checks Luhn digits, BIN promotion ranges and expiry fields. A text field's watcher calls
 * rememberSpaceDeletion before a change and onTextChanged after it. onTextChanged reformats
 * through formatCardNumber, which picks a grouping from the scheme detectCardType finds, then
 * writes the text back and places the cursor with adjustCursorPosition. The deleteSpace flag and
 * tempInputBuffer carry state between those calls and are shared by every field using this
 * singleton, so the calls for one edit must run in that order.
 */
package com.jallenex.mobile.payment.helper

import android.text.Editable
import android.text.TextUtils
import com.jallenex.mobile.payment.service.PaymentManager
import com.jallenex.mobile.payment.service.dataModel.PaymentCreditCardFormat
import com.jallenex.mobile.payment.service.dataModel.PromotionPaymentRulesMethod
import com.jallenex.mobile.uicomponent.CXTextField
import java.time.Month
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.HashMap
import java.util.Locale

@Suppress("TooManyFunctions")
object CreditCardFormatter {

    /**
     * Largest number of years past the current two-digit year that isYearValid accepts.
     */
    const val MAX_CREDIT_CARD_EXPIRY_YEAR: Int = 20
    /**
     * Set by rememberSpaceDeletion when a deletion starts on a space; onTextChanged then also
     * drops the character before it, and adjustCursorPosition clears the flag once it moves the
     * cursor back.
     */
    private var deleteSpace = false
    /**
     * Scratch buffer reused by onTextChanged; it is emptied at each call, so nothing carries over
     * from one edit to the next.
     */
    private val tempInputBuffer = StringBuffer()
    /**
     * MM/YY: month 01 to 12, a slash, then exactly two digits.
     */
    const val EXPIRY_DATE_FORMAT: String = "(?:0[1-9]|1[0-2])\\/[0-9]{2}"
    /**
     * 1 to 40 characters, each an ASCII letter, space, apostrophe or hyphen.
     */
    const val CARD_HOLDER_NAME_FORMAT: String = "^[a-zA-Z '-]{1,40}\$"

    /**
     * i.e. VSA:3:^4\d*
     */
    private val cardPrefixRegex: HashMap<String, PaymentCreditCardFormat> = HashMap()

    /**
     * Every pattern ends in \d*, so Regex.matches on a whitespace-free string succeeds when it
     * starts with the scheme's prefix and has only digits after it; only cardType and
     * prefixPattern are read in this object.
     */
    init {
        cardPrefixRegex["VSA"] = PaymentCreditCardFormat("VSA", 3, true, "^4\\d*")
        cardPrefixRegex["MSC"] = PaymentCreditCardFormat(
            "MSC",
            3,
            true,
            "^(5[1-5]|222[1-9]|22[3-9]\\d|2[3-6]\\d{2}|27[0-1]\\d|2720)\\d*"
        )
        cardPrefixRegex["AMX"] = PaymentCreditCardFormat("AMX", 4, true, "^(34|37)\\d*")
        cardPrefixRegex["DCV"] = PaymentCreditCardFormat(
            "DCV",
            3,
            true,
            "^(6011|64[4-9][0-9]|65[0-5][0-9])\\d*"
        )
        cardPrefixRegex["DNC"] = PaymentCreditCardFormat(
            "DNC",
            3,
            true,
            "^(30[0-5]|309|3[8-9]|36)\\d*"
        )
        cardPrefixRegex["JCB"] = PaymentCreditCardFormat(
            "JCB",
            3,
            true,
            "^(3528|3529|35[3-8][0-9])\\d*"
        )
        cardPrefixRegex["UTP"] = PaymentCreditCardFormat("UTP", -1, false, "^1\\d*")
        cardPrefixRegex["CUS"] = PaymentCreditCardFormat(
            "CUS",
            3,
            true,
            "^(62|81[0-6][0-9]|8170|8171)\\d*"
        )
        cardPrefixRegex["RUP"] = PaymentCreditCardFormat(
            "RUP",
            3,
            true,
            "^(508|60[6-8]|652)\\d*"
        )
    }

    /**
     * Strips whitespace, puts a space after each full run of spaceInEveryDigit digits and trims
     * the trailing one; with 4, "4111111111111111" gives "4111 1111 1111 1111" and "41111" gives
     * "4111 1".
     */
    fun formatWithSpaces(input: String, spaceInEveryDigit: Int): String {
        return input.replace("\\s".toRegex(), "")
            .replace(
                String.format(
                    Locale.US,
                    "(\\d{" + spaceInEveryDigit + "})"
                ).toRegex(),
                "$1 "
            )
            .replace("\\s*$".toRegex(), "")
    }

    fun formatCardNumber(input: String): String {
        // Detection needs at most four digits, the longest registered prefix; input of four
        // characters or fewer is passed as is.
        val firstFourDigits =
            if (input.length <= 4) input else input.replace("\\s".toRegex(), "")
                .substring(0, 4)
        // The truncateDigits limit counts characters, spaces included: 19 keeps 16 digits in four
        // groups, 23 keeps 19 digits in five. An unknown or empty type returns the input
        // unchanged.
        return when (val cardType = findFormatByNumber(firstFourDigits)?.cardType ?: "") {
            "VSA", "MSC", "DCV", "JCB", "RUP" -> truncateDigits(
                formatWithSpaces(input, 4),
                if ("DCV" == cardType) {
                    23
                } else if ("MSC" == cardType) {
                    19
                } else if ("VSA" == cardType) {
                    23
                } else {
                    19
                }
            )

            "DNC" -> {
                // Short input stays unformatted; longer input starting "36" gets 4-6-4, other
                // Diners prefixes groups of four.
                if (input.length <= 4) {
                    return input
                }
                return if (input.replace("\\s".toRegex(), "").substring(0, 2) == "36") {
                    formatDinersNumber(input)
                } else {
                    truncateDigits(formatWithSpaces(input, 4), 23)
                }
            }

            "AMX" ->                 // Mask of 4-6-5
                formatAmexNumber(input)

            "CUS", "CUU" -> {
                // More than 16 digits come back as 6 digits, a space and the rest, so 20
                // characters keep 19 digits.
                truncateDigits(formatDefaultNumber(input), 20)
            }

            "UTP" -> formatUtpNumber(input)
            else -> input
        }
    }

    // Formatted as 4-6-5
    fun formatAmexNumber(input: String): String {
        // Edits the four-digit grouping by position: "3782 8224 6310 005" loses the space at 9,
        // gains one at 11, loses the one at 14, giving "3782 822463 10005". Each step waits until
        // the text is long enough, so partial input regroups as it grows.
        val amexOnly = formatWithSpaces(input, 4)
        val sb = StringBuffer(amexOnly)
        if (10 < sb.length) {
            sb.deleteCharAt(9)
        }
        if (12 <= sb.length) {
            sb.insert(11, " ")
        }
        if (15 <= sb.length) {
            sb.deleteCharAt(14)
        }
        return if (17 < sb.length) {
            sb.substring(0, 17)
        } else sb.toString()
    }

    /**
     * Same position edits as formatAmexNumber: "3600 0000 0000 00" becomes "3600 000000 0000",
     * capped at 16 characters.
     */
    fun formatDinersNumber(input: String): String {
        val dinersOnly = formatWithSpaces(input, 4)
        val sb = StringBuffer(dinersOnly)
        if (10 < sb.length) {
            sb.deleteCharAt(9)
        }
        if (12 <= sb.length) {
            sb.insert(11, " ")
        }
        if (16 <= sb.length) {
            sb.deleteCharAt(14)
        }
        return if (16 < sb.length) {
            sb.substring(0, 16)
        } else sb.toString()
    }

    /**
     * Moves the second space one place left: "1000 0000 0000 000" becomes "1000 00000 000000",
     * capped at 17 characters.
     */
    fun formatUtpNumber(input: String): String {
        val utpOnly = formatWithSpaces(input, 4)
        val sb = StringBuffer(utpOnly)
        if (10 < sb.length) {
            sb.deleteCharAt(9)
        }
        if (11 <= sb.length) {
            sb.insert(10, " ")
        }
        if (16 <= sb.length) {
            sb.deleteCharAt(14)
        }
        if (17 < sb.length) {
            return sb.substring(0, 17)
        }
        return sb.toString()
    }

    /**
     * Above 16 digits only one space is inserted, after the sixth, e.g. 19 digits give "621234
     * 5678901234567".
     */
    fun formatDefaultNumber(input: String): String {
        val defaultNum: String =
            input.replace("\\s".toRegex(), "").replace(" ", "")
        val sb = StringBuffer(defaultNum)
        return if (16 < sb.length) {
            sb.insert(6, " ")
            if (19 < sb.length) {
                sb.substring(0, 19)
            }
            sb.toString()
        } else {
            formatWithSpaces(input, 4)
        }
    }

    /**
     * For keys: DELETE
     */
    fun rememberSpaceDeletion(
        textField: CXTextField?,
        str: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
        // after == 0 means characters are only being removed, and start is the first removed; if
        // that is a space, reformatting would just put it back.
        if (start < str.length && 0 == after) {
            if (" " == str[start].toString()) {
                deleteSpace = true
            }
        }
    }

    fun findFormatByCode(cardTypeCode: String): PaymentCreditCardFormat? {
        // Empty code gives null; otherwise the entry for that exact code, or null when none is
        // registered.
        if (cardTypeCode.isEmpty()) return null
        val iter = cardPrefixRegex.entries.iterator()
        while (iter.hasNext()) {
            if (iter.next().key == cardTypeCode) {
                return cardPrefixRegex[cardTypeCode]
            }
        }
        return null
    }

    fun findFormatByNumber(input: String): PaymentCreditCardFormat? {
        val cardType = detectCardType(input)
        return findFormatByCode(cardType)
    }

    fun detectCardType(input: String): String {
        if (input.isEmpty()) return ""
        // Use passed input value for non-spaced card detection:
        val inputRegexStr = input.replace("\\s".toRegex(), "")
        val supportedCodes = ArrayList<String>()

        // Codes of the current card payment options, or an empty set when payment info is absent.
        val ccOptions = PaymentManager.getPaymentInfo()?.crdPaymentOptions
            ?.map { it.paymentOptionCode }
            ?.toSet() ?: setOf()

        for ((key, value) in cardPrefixRegex) {
            if (Regex(value.prefixPattern)
                    .matches(inputRegexStr)
            ) {
                supportedCodes.add(key)
            }
        }
        // Payment options take precedence, in their own order
        val firstContainedCode = ccOptions.firstOrNull { code -> code in supportedCodes }
        // Without a matching option code, the first match in HashMap iteration order wins;
        // prefixes overlap, e.g. "6521" matches DCV and RUP. No match gives "".
        return firstContainedCode ?: supportedCodes.firstOrNull() ?: ""
    }

    /**
     * fixedDigit counts characters, so spaces use up the limit.
     */
    fun truncateDigits(input: String, fixedDigit: Int): String {
        var truncatedPAN = input
        if (input.length > fixedDigit) {
            truncatedPAN = input.substring(0, fixedDigit)
        }
        return truncatedPAN
    }

    fun getMatchingBinPrefix(
        cardNo: String,
        methodList: List<PromotionPaymentRulesMethod>,
    ): String {
        // First method in list order whose range holds the card's leading digits, compared as Ints
        // over cardBinStart's length; start "400000", end "499999" and card "4111111111111111"
        // compare 411111 and match. A missing bound or unparsable text rules a method out.
        val promoMethod = methodList.firstOrNull { candidate ->
            val candidateBinStart = candidate.cardBinStart ?: return@firstOrNull false
            // cardNo must be at least as long as each cardBinStart examined.
            val enteredByN = cardNo.substring(0, candidateBinStart.length).toIntOrNull()
            val startByN = candidateBinStart.toIntOrNull()
            val endByN = candidate.cardBinEnd?.toIntOrNull()
            startByN != null && endByN != null && enteredByN != null && enteredByN in startByN..endByN
        }
        // Matching prefix of cardNo, or "" when no method matches.
        return cardNo.substring(0, promoMethod?.cardBinStart?.length ?: 0)
    }

    /**
     * Expects digits only: from the right, odd positions are added as they are, the others doubled
     * with 9 taken off results above 9. "79927398713" sums to 70 and passes; an empty string sums
     * to 0 and passes.
     */
    fun isValidLuhn(cardNo: String): Boolean {
        var sum = 0
        for (i in cardNo.length - 1 downTo 0 step 2) {
            sum += cardNo[i] - '0'
        }
        for (i in cardNo.length - 2 downTo 0 step 2) {
            var number = (cardNo[i] - '0')
            number *= 2;
            if (number > 9) {
                number -= 9;
            }
            sum += number
        }
        return sum % 10 == 0
    }

    fun hasPromotion(
        cardNo: String,
        methodList: List<PromotionPaymentRulesMethod>,
    ): Boolean {
        // True exactly when getMatchingBinPrefix finds a method, so the same length requirement on
        // cardNo applies.
        return getMatchingBinPrefix(cardNo, methodList).isNotEmpty()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onTextFieldAfterChanged(textField: CXTextField?, editable: Editable?) {
    }

    @Suppress("LongParameterList")
    fun onTextChanged(
        textField: CXTextField?,
        str: CharSequence,
        start: Int,
        before: Int,
        count: Int,
        eventListener: CXTextField.TextWatchBeforeAndOnTextChanged,
    ) {
        if (android.text.TextUtils.isEmpty(str)) {
            return
        }
        tempInputBuffer.setLength(0)
        tempInputBuffer.append(str)

        // In the changed text the space is already gone, so start - 1 is the character before it;
        // removing that makes the backspace erase a digit rather than a separator.
        if (deleteSpace && 0 != start) {
            // Discard previous space character:
            tempInputBuffer.deleteCharAt(start - 1)
        }

        val newStr = tempInputBuffer.toString()

        val finalDisplayStr = formatCardNumber(newStr)

        // eventListener is detached while the text is replaced, so the write does not notify it,
        // and reattached only after the cursor is placed.
        textField?.setTextWatcherBeforeAndOnTextChangedListener(null)
        textField?.setTextFieldInputText(finalDisplayStr)
        adjustCursorPosition(count, finalDisplayStr, start, textField)
        textField?.setTextWatcherBeforeAndOnTextChangedListener(eventListener)
    }

    fun adjustCursorPosition(
        count: Int,
        finalDisplayStr: String,
        start: Int,
        textField: CXTextField?,
    ) {
        val newCursorPos: Int
        val et = textField?.getEditTextOfInputField()
        val newLen = finalDisplayStr.length

        // count is the number of inserted characters, so 0 means a deletion; start is where the
        // change began before formatting.
        if (count != 0 && newLen < start) {
            // Formatted text is shorter than the edit position
            newCursorPos = newLen
            et?.setSelection(newCursorPos)
        } else if (count == 0 && deleteSpace && 0 != start) {
            // Delete key
            newCursorPos = start - 1
            et?.setSelection(newCursorPos)
            deleteSpace = false
        } else if (count != 0) {
            // Typing key:
            if (start != newLen) {
                // Typing before card ends; skip over a space
                if (finalDisplayStr[start] == ' ') {
                    // E.g. "4111" with "1" typed at 4 becomes "4111 1"; index 4 holds the new
                    // space, so the cursor goes to 6.
                    newCursorPos = start + 2
                    et?.setSelection(newCursorPos)
                } else {
                    newCursorPos = start + 1
                    et?.setSelection(newCursorPos)
                }
            } else {
                // Typing at card end:
                newCursorPos = newLen
                et?.setSelection(newCursorPos)
            }
        } else {
            // A deletion not on a space: with at least two characters at or after start the cursor
            // jumps to the end, else it stays at start.
            if (count + start < newLen) {
                if (newLen - start > 1) {
                    // Move cursor to end
                    newCursorPos = newLen
                    et?.setSelection(newCursorPos)
                } else {
                    // Follow default action
                    et?.setSelection(start + count)
                }
            } else {
                // Otherwise, move cursor to end
                newCursorPos = newLen
                et?.setSelection(newCursorPos)
            }
        }
    }

    /**
     * Removes every whitespace character; an empty string is returned as is.
     */
    fun stripWhitespace(rawStr: String): String {
        var str = rawStr
        if (str.isNotEmpty()) {
            val strippedTokenBuffer = StringBuffer()
            strippedTokenBuffer.append(rawStr)
            str = strippedTokenBuffer.toString().replace("\\s".toRegex(), "")
        }
        return str
    }

    fun isExpiryValid(
        inputMonth: String,
        inputYear: String,
        currentMonth: Int,
        currentYear: Int
    ): Boolean {
        // Either field empty counts as valid.
        if (TextUtils.isEmpty(inputMonth) || TextUtils.isEmpty(inputYear)) {
            return true
        }
        if (!isMonthValid(inputMonth) && !isYearValid(inputYear)) {
            return false
        }
        val expMonth = inputMonth.toInt()
        val expYear = inputYear.toInt()
        // currentYear is compared directly with the parsed year, so both need the same form, such
        // as two digits; month 3 against current month 5 in the same year returns false.
        return !(expYear == currentYear && expMonth < currentMonth)
    }

    fun isMonthValid(inputMonth: String): Boolean {
        // Empty counts as valid; otherwise 1 to 12.
        return TextUtils.isEmpty(inputMonth) || inputMonth.toInt() in Month.JANUARY.value..Month.DECEMBER.value
    }

    fun isYearValid(inputYear: String): Boolean {
        // Follows UTC, which can differ from the local year around New Year.
        val currentTwoDigitYear =
            ZonedDateTime.now().withZoneSameInstant(ZoneId.of("UTC")).year % 100

        // If the current two-digit year is N, N through N + 20 pass.
        if (!TextUtils.isEmpty(inputYear)
            && (inputYear.toInt() < currentTwoDigitYear || inputYear.toInt()
                    > currentTwoDigitYear + MAX_CREDIT_CARD_EXPIRY_YEAR)
        ) {
            return false
        }
        return true
    }
}
