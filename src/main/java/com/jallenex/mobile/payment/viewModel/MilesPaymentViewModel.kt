/*
 * Holds the state for choosing how many miles to spend on a payment and how much cash is left,
 * with a slider and a text field as inputs. The member and miles response is read once from
 * PaymentManager at construction, and updateMemberInfo copies the balance and member details out
 * of it. Every bounds check uses the smaller of that balance and the response's maxSpendingMiles.
 * Slider and text changes go through setMilesAmount into _milesAmount, which drives both
 * finalCashAmount and the text shown in the field. The focus flag, pending typed text and slider
 * flag together decide whether the field shows raw digits, the user's own text or a grouped
 * number.
 */
package com.jallenex.mobile.payment.viewModel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.jallenex.mobile.payment.R
import com.jallenex.mobile.payment.service.PaymentManager
import com.jallenex.mobile.payment.service.dataModel.MemberAndMilesInfoResponseDataModel
import com.jallenex.mobile.payment.service.dataModel.ResponseMilesBand
import com.jallenex.mobile.payment.service.helper.FeeCalculator
import localization.LocalizedStrings
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.min

class MilesPaymentViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * Used as the starting _milesAmount and as the fallback in getCurrentRate; the bounds
         * checks use minMiles instead.
         */
        const val MINIMUM_MILES_AMOUNT = 5000
    }

    private val app = application

    /**
     * Lower bound for any nonzero amount in setMilesAmount, parseMiles and the validators. Zero is
     * always accepted separately and means no miles are spent.
     */
    var minMiles: Int = 0
    /**
     * The US locale groups with commas, so 12500 is shown as "12,500", which matches the comma
     * stripping done before parsing.
     */
    private val numberFormat = NumberFormat.getNumberInstance(Locale.US)

    /**
     * Set only by updateMemberInfo. Until that runs it is 0, so the available maximum is 0, and
     * any nonzero setMilesAmount is ignored whenever minMiles is above 0.
     */
    var milesBalance: Int = 0
        private set
    var passengerName: String = ""
        private set
    var membershipNumber: String = ""
        private set
    var membershipTier: String = ""
        private set

    /**
     * Filled once at construction; nothing in this class writes it again.
     */
    private val _cppMemberAndMilesInfoResponse = MutableLiveData<MemberAndMilesInfoResponseDataModel?>(
        PaymentManager.getMemberAndMilesInfo()
    )
    val apiResponse: LiveData<MemberAndMilesInfoResponseDataModel?> = _cppMemberAndMilesInfoResponse

    /**
     * Starts at MINIMUM_MILES_AMOUNT before minMiles or the balance are known, so this first value
     * is not clamped.
     */
    private val _milesAmount = MutableLiveData<Int>(MINIMUM_MILES_AMOUNT)
    val milesAmount: LiveData<Int> = _milesAmount.distinctUntilChanged()

    /**
     * The initial value is computed right away; the sources only push updates while this LiveData
     * has an active observer.
     */
    val finalCashAmount: LiveData<Double> = MediatorLiveData<Double>().apply {
        value = calculateCashAmount()

        addSource(_milesAmount) {
            value = calculateCashAmount()
        }

        addSource(apiResponse) {
            value = calculateCashAmount()
        }
    }

    private val _isTextFieldFocused = MutableLiveData(false)
    val isTextFieldFocused: LiveData<Boolean> = _isTextFieldFocused.distinctUntilChanged()

    private val _validationState = MutableLiveData<ValidationState?>(null)
    val validationState: LiveData<ValidationState?> = _validationState.distinctUntilChanged()

    /**
     * A counter, so each triggerClearFocus call is a new value for observers; resetInputState sets
     * it back to 0.
     */
    private val _clearFocusTrigger = MutableLiveData(0)
    val clearFocusTrigger: LiveData<Int> = _clearFocusTrigger

    /**
     * Raw text typed while the field is focused. Null means there is no pending typed text, so the
     * field follows _milesAmount.
     */
    private val _currentTextInput = MutableLiveData<String?>(null)
    /**
     * Set after a slider move so the text sources show the formatted amount instead of typed text.
     * It is cleared by typing, by a focus change while it is set, or by resetInputState.
     */
    private val _lastUpdateFromSlider = MutableLiveData(false)

    val milesTextFieldValue: LiveData<String?> = MediatorLiveData<String?>().apply {
        addSource(_milesAmount) { amount ->
            if (shouldUpdateText(_isTextFieldFocused.value == true, _currentTextInput.value, _lastUpdateFromSlider.value == true)) {
                val isSliderChange = _lastUpdateFromSlider.value == true
                val hasFocus = _isTextFieldFocused.value == true
                // While the user is typing with focus, plain digits such as "12500" are shown;
                // otherwise the grouped form "12,500".
                value = if (hasFocus && !isSliderChange) amount.toString() else formatMiles(amount)
            }
        }

        addSource(_isTextFieldFocused) { hasFocus ->
            val currentAmount = _milesAmount.value ?: minMiles
            val currentInput = _currentTextInput.value
            val isFromSlider = _lastUpdateFromSlider.value == true

            if (shouldUpdateText(hasFocus, currentInput, isFromSlider)) {
                value = if (hasFocus && !isFromSlider) currentAmount.toString() else formatMiles(currentAmount)
                // When focus is lost, or the slider moved last, the pending typed text is dropped
                // so later amount changes update the field again.
                if (shouldApplyTextUpdate(hasFocus, isFromSlider)) {
                    _currentTextInput.value = null
                    if (isFromSlider) _lastUpdateFromSlider.value = false
                }
            }
        }

        addSource(_currentTextInput) { input ->
            val hasFocus = _isTextFieldFocused.value == true
            val isSliderUpdate = _lastUpdateFromSlider.value == true

            // After a slider move the field follows the formatted amount, so typed text is not
            // echoed.
            if (isSliderUpdate) return@addSource
            // Echoes the user's exact text while focused, even if parseMiles clamped the amount,
            // so the text is not rewritten mid-typing.
            if (hasFocus && input != null) value = input
        }
    }

    /**
     * When unfocused this always returns true; when focused it returns true only if the slider
     * made the last change.
     */
    fun shouldApplyTextUpdate(isFocused: Boolean, lastUpdateFromSlider: Boolean): Boolean {
        return if (isFocused) lastUpdateFromSlider else true
    }

    /**
     * Returns false only when the field is focused, holds typed text and the slider did not make
     * the last change; this keeps the user's text in place.
     */
    fun shouldUpdateText(isFocused: Boolean, currentInput: String?, lastUpdateFromSlider: Boolean): Boolean {
        if (!isFocused) return true
        if (currentInput == null) return true
        if (lastUpdateFromSlider) return true
        return false
    }

    fun triggerClearFocus() {
        _clearFocusTrigger.value = (_clearFocusTrigger.value ?: 0) + 1
    }

    /**
     * Zero passes through unchanged; any other value is clamped. Example: with minMiles 5000,
     * balance 20000 and maxSpendingMiles 15000, the maximum is 15000, so 30000 becomes 15000 and
     * 3000 becomes 5000.
     */
    fun setMilesAmount(miles: Int, fromSlider: Boolean) {
        val maxSpendingMiles = apiResponse.value?.milesInfo?.maxSpendingMiles ?: milesBalance
        val maxAvailableMiles = min(milesBalance, maxSpendingMiles)
        // If even the minimum cannot be afforded, any nonzero request is ignored and the amount
        // stays as it was.
        if (miles != 0 && maxAvailableMiles < minMiles) return

        val validatedMiles = if (miles == 0) 0 else miles.coerceIn(minMiles, maxAvailableMiles)
        // The text and cash mediators listen to _milesAmount itself rather than the distinct copy,
        // so this guard avoids recomputing them for an equal value.
        if (_milesAmount.value != validatedMiles) _milesAmount.value = validatedMiles
        // A non-slider call never clears this flag; only typing, the focus handler and
        // resetInputState clear it.
        if (fromSlider && _lastUpdateFromSlider.value != true) _lastUpdateFromSlider.value = true
    }

    /**
     * With no typed text, checks the current amount; with typed text, checks the literal typed
     * value before any clamping. Zero is valid. Failures post an error but leave the amount
     * unchanged.
     */
    fun validateMilesInput(): Boolean {
        val input = _currentTextInput.value
        if (input.isNullOrEmpty()) {
            val miles = _milesAmount.value ?: return true
            if (miles == 0) return true

            val maxSpendingMiles = apiResponse.value?.milesInfo?.maxSpendingMiles ?: milesBalance
            val maxAvailableMiles = min(milesBalance, maxSpendingMiles)

            if (miles < minMiles) {
                val baseError = LocalizedStrings.getLocalizedString("paymentpage.MPCbottomSheetMemberSection.toastMessageMinMiles")
                val message = baseError.replace("{{minmiles}}", minMiles.toString())
                showValidationError(message)
                return false
            }

            if (miles > maxAvailableMiles) {
                val message = LocalizedStrings.getLocalizedString("paymentpage.MPCbottomSheetMemberSection.toastMessageMaxMiles")
                showValidationError(message)
                return false
            }
            return true
        }

        return try {
            // The placeholder and commas are removed, so "12,500" becomes 12500. Parsing as Long
            // lets long digit strings be compared instead of failing, while text such as "12.5"
            // throws.
            val cleanInput = input.replace("{{amicon}}", "").replace(",", "").trim()
            val miles = cleanInput.toLong()
            val maxSpendingMiles = apiResponse.value?.milesInfo?.maxSpendingMiles ?: milesBalance
            val maxAvailableMiles = min(milesBalance, maxSpendingMiles)

            when {
                miles == 0L -> true
                miles < minMiles -> {
                    val baseError = LocalizedStrings.getLocalizedString("paymentpage.MPCbottomSheetMemberSection.toastMessageMinMiles")
                    val message = baseError.replace("{{minmiles}}", minMiles.toString())
                    showValidationError(message)
                    false
                }
                miles > maxAvailableMiles -> {
                    val message = LocalizedStrings.getLocalizedString("paymentpage.MPCbottomSheetMemberSection.toastMessageMaxMiles")
                    showValidationError(message)
                    false
                }
                else -> true
            }
        } catch (e: NumberFormatException) {
            val message = app.getString(R.string.payment_miles_validation_invalid_number)
            showValidationError(message)
            false
        }
    }

    fun clearValidationError() {
        _validationState.value = null
    }

    /**
     * Consumes the typed text by setting it to null, commits it as the amount through
     * resolveMilesInput (which may post an error), then reports whether the raw value was 0 or
     * within the bounds. Returns true when nothing was typed.
     */
    fun isTextInputValid(): Boolean {
        val currentInput = _currentTextInput.value ?: return true
        _currentTextInput.value = null

        if (currentInput.isEmpty()) {
            setMilesAmount(0, false)
            return true
        }

        val parsedMiles = resolveMilesInput(currentInput)
        // If parsing gives null, the minimum is committed instead.
        setMilesAmount(parsedMiles ?: minMiles, false)

        return try {
            val cleanInput = currentInput.replace("{{amicon}}", "").replace(",", "").trim()
            val miles = cleanInput.toLong()
            val maxSpendingMiles = apiResponse.value?.milesInfo?.maxSpendingMiles ?: milesBalance
            val maxAvailableMiles = min(milesBalance, maxSpendingMiles)

            miles == 0L || (minMiles <= miles && miles <= maxAvailableMiles)
        } catch (e: NumberFormatException) {
            false
        }
    }

    /**
     * Example: a full amount of 100.0 and 10000 miles at rate 0.005 give 50.0, which leaves 50.0.
     * If the miles value is larger than the full amount, the result is 0.0.
     */
    private fun calculateCashAmount(): Double {
        val currentMiles = _milesAmount.value ?: 0
        if (currentMiles <= 0) return getFullCashAmount()

        val redeemedMilesCashEquivalent = calculateCashValue(currentMiles)
        val remainingCash = getFullCashAmount() - redeemedMilesCashEquivalent
        return remainingCash.coerceAtLeast(0.0)
    }

    /**
     * Returns 0.0 when the bands or rounding logic are missing or no band covers the miles.
     * Otherwise miles times the rate is rounded by FeeCalculator.roundAmount.
     */
    fun calculateCashValue(miles: Int): Double {
        val milesBands = apiResponse.value?.milesInfo?.milesBands
        val roundingLogic = apiResponse.value?.milesInfo?.roundingLogic
        if (milesBands == null || roundingLogic == null) return 0.0
        val rate = findRateForMiles(miles, milesBands) ?: return 0.0
        return FeeCalculator.roundAmount(miles * rate, roundingLogic)
    }

    /**
     * The first matching band wins. A missing from counts as 0 and a missing to as unbounded, and
     * both ends are inclusive, so with bands 0..10000 and 10000..20000, 10000 takes the first
     * band's rate.
     */
    fun findRateForMiles(miles: Int, bands: List<ResponseMilesBand>): Double? {
        return bands.firstOrNull { band ->
            val bandFrom = band.from?.toLong() ?: 0L
            val bandTo = band.to?.toLong() ?: Long.MAX_VALUE
            miles in bandFrom..bandTo
        }?.rate
    }

    fun getFullCashAmount(): Double {
        return PaymentManager.getConvertibleMilesAmount()
    }

    /**
     * Uses MINIMUM_MILES_AMOUNT when no amount is set, and returns 0.0 when no band matches.
     */
    fun getCurrentRate(): Double {
        val currentMiles = _milesAmount.value ?: MINIMUM_MILES_AMOUNT
        val bands = _cppMemberAndMilesInfoResponse.value?.milesInfo?.milesBands ?: emptyList()
        return findRateForMiles(currentMiles, bands) ?: 0.0
    }

    fun formatMiles(miles: Int): String = numberFormat.format(miles)

    /**
     * Returns a new LiveData holding a fixed snapshot that does not follow later changes. Here a
     * missing maxSpendingMiles counts as 0 rather than the balance.
     */
    fun createMaxMilesLiveData(): LiveData<Int> {
        val maxSpendingMiles = apiResponse.value?.milesInfo?.maxSpendingMiles ?: 0
        val maxAvailableMiles = min(milesBalance, maxSpendingMiles)
        return MutableLiveData(maxAvailableMiles)
    }

    /**
     * Returns miles, remaining cash and rate, using 0 miles and the full cash amount when those
     * values are null.
     */
    fun getPaymentSummary(): Triple<Int, Double, Double> {
        val miles = milesAmount.value ?: 0
        val cash = finalCashAmount.value ?: getFullCashAmount()
        val rate = getCurrentRate()
        return Triple(miles, cash, rate)
    }

    /**
     * With naming convention "FG", the given and family names swap places: title T, given G and
     * family F give "T G F" normally and "T F G" with FG. A missing title is removed by trim. A
     * balance that is not numeric becomes 0.
     */
    fun updateMemberInfo() {
        val memberInfo = apiResponse.value?.memberInfo
        passengerName = memberInfo?.memberName?.let { member ->
            val title = member.title ?: ""
            val givenName = if (member.namingConvention == "FG") member.familyName else member.givenName
            val familyName = if (member.namingConvention == "FG") member.givenName else member.familyName
            "$title $givenName $familyName".trim()
        } ?: ""

        membershipTier = memberInfo?.tierCode ?: ""
        membershipNumber = memberInfo?.memberNumber ?: ""
        milesBalance = memberInfo?.totalMilesAvailable?.toIntOrNull() ?: 0
    }

    /**
     * Ignored unless the field is focused. parseMiles clamps, so typing "3" with minMiles 5000
     * sets the amount to 5000 while the field still shows "3".
     */
    fun onUserTextInput(newValue: String) {
        if (_isTextFieldFocused.value != true) return
        _currentTextInput.value = newValue
        _lastUpdateFromSlider.value = false
        parseMiles(newValue)?.let { setMilesAmount(it, false) }
    }

    /**
     * Pending typed text takes priority over userInput. Empty pending text means zero miles. Empty
     * userInput with no pending text does nothing. The pending text is not cleared here.
     */
    fun onUserInputSubmitted(userInput: String) {
        val currentMilesInput = _currentTextInput.value
        when {
            currentMilesInput != null -> {
                if (currentMilesInput.isEmpty()) {
                    setMilesAmount(0, false)
                    return
                }
                val parsedMiles = resolveMilesInput(currentMilesInput)
                setMilesAmount(parsedMiles ?: minMiles, false)
            }
            userInput.isEmpty() -> return
            else -> {
                val parsedMiles = resolveMilesInput(userInput)
                setMilesAmount(parsedMiles ?: minMiles, false)
            }
        }
    }

    /**
     * Focusing the field clears any error shown.
     */
    fun setTextFieldFocused(hasFocus: Boolean) {
        _isTextFieldFocused.value = hasFocus
        if (hasFocus) _validationState.value = null
    }

    /**
     * Empty input means 0. Input that is not a number, or bounds where the maximum is below
     * minMiles, keep the current amount. Any other nonzero value is clamped into range.
     */
    fun parseMiles(input: String): Int? {
        if (input.isEmpty()) return 0

        return try {
            val cleanInput = input.replace("{{amicon}}", "")
                                  .replace(",", "")
                                  .trim()
            val miles = cleanInput.toLong()

            val maxSpendingMiles = apiResponse.value?.milesInfo?.maxSpendingMiles ?: milesBalance
            val maxAvailableMiles = min(milesBalance, maxSpendingMiles)

            if (miles == 0L) {
                return 0
            }

            if (maxAvailableMiles < minMiles) {
                return _milesAmount.value ?: minMiles
            }

            miles.coerceIn(minMiles.toLong(), maxAvailableMiles.toLong()).toInt()
        } catch (e: NumberFormatException) {
            _milesAmount.value ?: minMiles
        }
    }

    /**
     * Runs parseMiles, then posts an error if the raw value was out of range or not a number, and
     * still returns the clamped value. Example: "3,000" with minMiles 5000 posts the minimum-miles
     * message and returns 5000.
     */
    @SuppressLint("StringFormatInvalid")
    fun resolveMilesInput(input: String): Int? {
        val parsedMiles = parseMiles(input)

        if (parsedMiles != null && input.isNotEmpty()) {
            try {
                val cleanInput = input.replace("{{amicon}}", "").replace(",", "").trim()
                val miles = cleanInput.toLong()

                val maxSpendingMiles = apiResponse.value?.milesInfo?.maxSpendingMiles ?: milesBalance
                val maxAvailableMiles = min(milesBalance, maxSpendingMiles)

                if (miles != 0L) {
                    if (miles < minMiles) {
                        val baseError = LocalizedStrings.getLocalizedString("paymentpage.MPCbottomSheetMemberSection.toastMessageMinMiles")
                        val message = baseError.replace("{{minmiles}}", minMiles.toString())
                        showValidationError(message)
                    } else if (miles > maxAvailableMiles) {
                        val message = LocalizedStrings.getLocalizedString("paymentpage.MPCbottomSheetMemberSection.toastMessageMaxMiles")
                        showValidationError(message)
                    }
                }
            } catch (e: NumberFormatException) {
                val message = app.getString(R.string.payment_miles_validation_invalid_number)
                showValidationError(message)
            }
        }

        return parsedMiles ?: _milesAmount.value
    }

    /**
     * Sets the focus, error, typed-text and slider state back to their starting values and resets
     * the clear-focus counter to 0.
     */
    fun resetInputState() {
        _isTextFieldFocused.value = false
        _validationState.value = null
        _currentTextInput.value = null
        _lastUpdateFromSlider.value = false
        _clearFocusTrigger.value = 0
    }

    /**
     * Pushes the recomputed cash straight into the mediator, so finalCashAmount changes even when
     * it has no active observer. The cast works because finalCashAmount is built as a
     * MediatorLiveData.
     */
    fun updateMiles(miles: Int) {
        setMilesAmount(miles, false)
        val mediator = finalCashAmount as? MediatorLiveData<Double>
        mediator?.value = calculateCashAmount()
    }

    fun showValidationError(message: String) {
        // Clear first so the new error is always emitted as a change
        _validationState.value = null
        _validationState.value = ValidationState.ErrorState(message)
    }
}
