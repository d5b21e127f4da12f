package com.jallenex.mobile.payment.viewModel

import android.app.Application
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.payment.card.CardPaymentViewModel
import app.payment.card.TellaTroItem
import app.payment.ui.PaymentViewUtils
import app.booking3.ContactValidator
import listener.CreditCardItemClickListener
import app.ui.events.ExpiryDateEventListener
import app.ui.events.SecurityCodeEventListener
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.payment.R
import com.jallenex.mobile.payment.activity.PaymentFullScreenPopUpActivity
import com.jallenex.mobile.payment.helper.CreditCardFormatter
import com.jallenex.mobile.payment.service.PaymentManager
import com.jallenex.mobile.payment.service.dataModel.AdyenInputDetails
import com.jallenex.mobile.payment.service.dataModel.PaymentCreditCardFormat
import com.jallenex.mobile.payment.service.dataModel.PaymentOptionDetails
import com.jallenex.mobile.payment.service.dataModel.PromotionPaymentRules
import com.jallenex.mobile.uicomponent.CXTextField
import com.samskivert.mustache.Mustache
import localization.LocalizedStrings
import java.util.Locale

class NewCardViewModel(
    application: Application,
    owner: LifecycleOwner,
    listener: CreditCardItemClickListener,
    eventListener: NewCardEventListener
) : CardPaymentViewModel(application),
    TellaTroItem,
    View.OnClickListener {
    override val isItemVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    override val isItemSelected: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun getLayoutID(): Int = layoutID

    /**
     * Stays -1 until setItemPosition is called, so a click before that reports -1.
     */
    private var itemPosition = -1

    fun getItemPosition(): Int = itemPosition

    override fun setItemPosition(itemPosition: Int) {
        this.itemPosition = itemPosition
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId == R.id.llNewCardTitle) {
            onCreditCardItemClickListener?.onCardSelected(getItemPosition())
        } else if (v != null && viewId == R.id.ivStoreCardInfo) {
            // Stored-card information is shown in a full-screen pop-up
            val intent = Intent(v.context, PaymentFullScreenPopUpActivity::class.java)
            // A new-task flag is needed because the view's context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("POP_UP_PAGE_TYPE", 2)
            v.context.startActivity(intent)
        }
    }

    val lifecycleOwner: LifecycleOwner = owner

    val supportedCreditCardCodeList = mutableListOf<PaymentOptionDetails>()
    val isMemberLoggedIn = MutableLiveData(false)
    val isDisplaySaveCardCheckBox = MutableLiveData(false)
    val isSupportSaveCardAction = MutableLiveData(false)
    val isDisplaySaveCardLimitMsg = MutableLiveData(false)
    val hasStoredCard = MutableLiveData(false)
    val isCheckedSaveNewCard = MutableLiveData(false)
    val isDisplayPhoneNumberField = MutableLiveData(false)
    val phoneNumberErrorMessage = MutableLiveData("")
    val phoneNumberStatus = MutableLiveData(0)
    val phoneNumberValue = MutableLiveData("")
    val phoneNumberTextFieldListener = MutableLiveData<CXTextField.TextFieldEventListener>()
    val phoneNumberTextTextWatch =
        MutableLiveData<CXTextField.TextWatchBeforeAndOnTextChanged>()
    val phoneCountryCode = MutableLiveData("")
    val displaySecurityCode = MutableLiveData("")
    val displayExpiryDate = MutableLiveData("")
    val listenerForCardNumber = MutableLiveData<CXTextField.TextFieldEventListener>()
    val textWatcherForCardNumber = MutableLiveData<CXTextField.TextWatchBeforeAndOnTextChanged>()
    val inputFieldCardTypeIconUrl = MutableLiveData("")
    val isFieldCardTypeIconDisplay = MutableLiveData<Boolean>()

    val cardNumberLayoutStatus = MutableLiveData(0)
    val cardNumberNotifyMessage = MutableLiveData("")

    val isProviderIconDisplay = MutableLiveData<Boolean>()
    val securityProviderIconUrl = MutableLiveData("")

    val textWatcherForSecurityCode = MutableLiveData<CXTextField.TextWatchBeforeAndOnTextChanged>()

    val cardHolderNameLayoutStatus = MutableLiveData(0)
    val cardHolderNameNotifyMessage = MutableLiveData("")

    val listenerForCardHolderName = MutableLiveData<CXTextField.TextFieldEventListener>()
    private val clickable = MutableLiveData(false)
    val cardTitle = MutableLiveData(LocalizedStrings.getLocalizedString("payment.frmPaymentOption.paymentCardTypeHeader"))

    /** Payment option matching the detected card type. */
    val currentPaymentOptionDetails = MutableLiveData<PaymentOptionDetails?>(null)

    private val onCreditCardItemClickListener: CreditCardItemClickListener? = listener

    private val newCardEventListener: NewCardEventListener? = eventListener

    var isProgrammaticFieldClear = false

    var isProgrammaticPhoneNumberClear = false

    var inputtingCardTypeDetails: PaymentCreditCardFormat? = null

    val promotionPaymentRules = MutableLiveData<PromotionPaymentRules?>(null)

    init {
        initListeners()
        // Both observers are bound to the owner's lifecycle. LiveData delivers the current value
        // once the owner is active, so the listener also receives the initial false and null.
        isCheckedSaveNewCard.observe(owner) {
            newCardEventListener?.onSaveNewCardChanged(it)
        }
        currentPaymentOptionDetails.observe(lifecycleOwner) {
            newCardEventListener?.onPaymentOptionSelected(it)
        }
    }

    fun initListeners(){
        // The default dialling code comes from the app locale's country, mapped through a
        // localized table.
        phoneCountryCode.value = LocalizedStrings.findValueMatching("ibe.frmIbePassengerDetails.countryCodeLetterToNumeric", AppLocaleUtils.getCountry(getApplication<Application>()))
        phoneNumberTextFieldListener.value = createPhoneNumberListener()
        phoneNumberTextTextWatch.value = createPhoneNumberTextWatcher()
        listenerForCardNumber.value = createCardNumberListener()
        textWatcherForCardNumber.value = createCardNumberTextWatcher()
        securityCodeEventListener = createSecurityCodeListener()
        textWatcherForSecurityCode.value = createSecurityCodeTextWatcher()
        expiryDateEventListener = createExpiryDateListener()
        listenerForCardHolderName.value = createHolderNameListener()
    }


    fun createPhoneNumberListener(): CXTextField.TextFieldEventListener = object :
        CXTextField.TextFieldEventListener {
        override fun afterTextChanged(textField: CXTextField?, editable: Editable?) {
            if (!isProgrammaticPhoneNumberClear) {
                phoneNumberValue.value = editable.toString()
            }
        }

        override fun onInfoIconClick(editText: CXTextField?, v: View?) {
        }

        override fun onFocusChange(textField: CXTextField?, hasFocus: Boolean) {
            // Validate when focus leaves the field AND the field is not in a programmatic clear state
            if (!hasFocus && !isProgrammaticPhoneNumberClear && textField != null) {
                validatePhoneNumber(phoneCountryCode.value ?: "", textField.getTextFieldInputText())
            }
            // Reset the flag after the focus listener processes the clear
            if (isProgrammaticPhoneNumberClear) {
                isProgrammaticPhoneNumberClear = false
            }
        }
    }

    fun createPhoneNumberTextWatcher(): CXTextField.TextWatchBeforeAndOnTextChanged {
        return object : CXTextField.TextWatchBeforeAndOnTextChanged {
            override fun beforeTextChanged(
                textField: CXTextField,
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                textField: CXTextField,
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                if(textField!=null){
                    // Typing clears an error state (2) back to 0. postValue is used here, so the
                    // reset lands asynchronously, unlike the card-number watcher.
                    if( phoneNumberStatus.value!=null &&  phoneNumberStatus.value== 2) {
                        phoneNumberStatus.postValue(0)
                    }
                }
            }
        }
    }

    fun createSecurityCodeListener(): SecurityCodeEventListener {
        return object : SecurityCodeEventListener() {
            override fun afterTextChanged(textField: CXTextField?, editable: Editable?) {
                super.afterTextChanged(textField, editable)
                if (!isProgrammaticFieldClear) {
                    // The input card keeps the security code only when it validates; otherwise it
                    // is stored as empty, so the card never carries an invalid code.
                    val isSavedCode = validateSecurityCode(editable.toString(), isAmexCard())
                    if (isSavedCode) {
                        inputCard.securityCode = editable.toString()
                    } else {
                        inputCard.securityCode = ""
                    }
                }
            }

            override fun onFocusChange(textField: CXTextField?, hasFocus: Boolean) {
                super.onFocusChange(textField, hasFocus)
                // Skip validation until a card type has been detected
                if (inputtingCardTypeDetails != null && !hasFocus && !isProgrammaticFieldClear) {
                    validateSecurityCode(textField?.getTextFieldInputText().toString(), isAmexCard())
                }
                if (isProgrammaticFieldClear) {
                    isProgrammaticFieldClear = false
                }
            }
        }
    }

    fun createExpiryDateListener(): ExpiryDateEventListener {
        return object : ExpiryDateEventListener() {
            override fun afterTextChanged(textField: CXTextField?, editable: Editable?) {
                super.afterTextChanged(textField, editable)
                val inputText = editable.toString()
                val formattedText = PaymentViewUtils.formatExpiryDate(inputText)

                // The listener is detached while the text is rewritten, so replacing the Editable
                // does not re-enter afterTextChanged. It is reattached afterwards.
                textField?.setTextFieldEventListener(null)
                editable?.replace(0, editable.length, formattedText)
                inputCard.expiryDate = formattedText
                textField?.setTextFieldEventListener(this)
            }

            override fun onFocusChange(textField: CXTextField?, hasFocus: Boolean) {
                super.onFocusChange(textField, hasFocus)
                if (!hasFocus) {
                    validateExpiryDate( textField?.getTextFieldInputText())
                }
            }
        }
    }

    fun createCardNumberListener(): CXTextField.TextFieldEventListener {
        return object : CXTextField.TextFieldEventListener {
            override fun afterTextChanged(textField: CXTextField?, editable: Editable?) {
                CreditCardFormatter.onTextFieldAfterChanged(textField, editable)
                // The card number is stored with whitespace removed, e.g. "4111 1111" is stored as
                // "41111111".
                inputCard.cardNumber = CreditCardFormatter.stripWhitespace(textField?.getTextFieldInputText().toString())
            }

            override fun onInfoIconClick(textField: CXTextField?, v: View?) {
            }

            override fun onFocusChange(textField: CXTextField?, hasFocus: Boolean) {
                onCardNumberFocusChangeHandler(hasFocus, textField)
            }
        }
    }

    fun createHolderNameListener(): CXTextField.TextFieldEventListener {
        return object : CXTextField.TextFieldEventListener {
            override fun afterTextChanged(textField: CXTextField?, editable: Editable?) {
                if (textField != null) {
                    // Same detach and reattach pattern: the upper-cased text is written back
                    // without re-triggering this listener. The cursor is then moved to the end,
                    // because replacing the text would otherwise reposition it.
                    textField.setTextFieldEventListener(null)
                    textField.setTextFieldInputText(editable?.toString()?.uppercase(Locale.ROOT))
                    textField.getEditTextOfInputField()?.setSelection(textField.getTextFieldInputText().length)
                    textField.setTextFieldEventListener(this)

                    validateHolderName(textField.getTextFieldInputText().trim())
                }
            }

            override fun onInfoIconClick(editText: CXTextField?, v: View?) {
            }

            override fun onFocusChange(textField: CXTextField?, hasFocus: Boolean) {
                if(!hasFocus){
                    validateHolderName(textField?.getTextFieldInputText()?.trim() ?: "")
                }
            }
        }
    }

    fun createCardNumberTextWatcher(): CXTextField.TextWatchBeforeAndOnTextChanged {
        return object : CXTextField.TextWatchBeforeAndOnTextChanged {
            override fun beforeTextChanged(
                textField: CXTextField,
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                CreditCardFormatter.rememberSpaceDeletion(
                    textField, s, start, count, after
                )
            }

            override fun onTextChanged(
                textField: CXTextField,
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                if(textField!=null){
                    // Any edit clears a shown card-number error. The next validation happens on
                    // focus loss.
                    if( cardNumberLayoutStatus.value!=null &&  cardNumberLayoutStatus.value== 2) {
                        cardNumberLayoutStatus.value = 0
                    }
                    // An empty field resets all type-dependent state, and the security code field
                    // is shown again by default.
                    if(s.isEmpty()){
                        clearSecurityProviderIcons()
                        clearSecurityCode()
                        clearExpiryDate()
                        isDisplaySaveCardCheckBox.value = false
                        isDisplaySecurityCodeField.value = true
                        isDisplayPhoneNumberField.value = false
                        inputtingCardTypeDetails = null
                    }else if( s.toString().replace(Regex("\\s"), "").length < 4){
                        isDisplaySaveCardCheckBox.value = false
                        isDisplayPhoneNumberField.value = false
                        inputtingCardTypeDetails = null
                        clearSecurityProviderIcons()
                    }else if( s.toString().replace(Regex("\\s"), "").length >=4){
                        formatCardNumber(s)
                    }

                    CreditCardFormatter.onTextChanged(textField, s, start, before, count,this)
                }
            }

        }
    }

    fun formatCardNumber(cardNumber: CharSequence){
        val strippedCardNumber = cardNumber.toString().replace(Regex("\\s"), "")
        // Pass first 4 digits for bin
        val inputCardTypeDetail = CreditCardFormatter.findFormatByNumber(strippedCardNumber.substring(0, 4))

        // A change of detected card type, including to or from no match, wipes the security code,
        // expiry date and phone number, because their rules depend on the type. Typing more digits
        // of the same type keeps them.
        if(inputCardTypeDetail?.cardType != this.inputtingCardTypeDetails?.cardType) {
            this.clearSecurityCode()
            this.clearExpiryDate()
            this.clearPhoneNumber()
            this.inputtingCardTypeDetails = inputCardTypeDetail
        }

        inputtingCardTypeDetails?.let {
            if(it.cardType.isNotEmpty()) {
                val (isPassValidation, cardOption) = resolveCardOption(it.cardType)
                cardOption?.let { _ ->
                    isDisplaySaveCardCheckBox.value = cardOption.isStoreCardEnabled && isSupportSaveCardAction.value == true
                    if (isPassValidation) {
                        showCardTypeIcons(cardOption.securityIconUrl, cardOption.optionIconUrl)

                        // Only a "CUS" option shows the phone field, and only after the type
                        // passed resolveCardOption.
                        if (cardOption.paymentOptionCode == "CUS") {
                            isDisplayPhoneNumberField.value = true
                        }else{
                            isDisplayPhoneNumberField.value = false
                        }
                    }
                }
            }
            // Values are compared before assignment so observers are not notified when nothing
            // changed.
            if(isDisplaySecurityCodeField.value != it.isSecurityCodeRequired) {
                isDisplaySecurityCodeField.value = it.isSecurityCodeRequired
            }

            if(securityCodeFixedDigit.value!=it.securityCodeFixedDigit) {
                securityCodeFixedDigit.value = it.securityCodeFixedDigit
            }

        } ?:run {
            // With no recognised type, the security code field stays visible.
            isDisplaySecurityCodeField.value = true
        }
    }

    fun createSecurityCodeTextWatcher():CXTextField.TextWatchBeforeAndOnTextChanged{
        return object : CXTextField.TextWatchBeforeAndOnTextChanged {
            override fun beforeTextChanged(
                textField: CXTextField,
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                textField: CXTextField,
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                if( s.isEmpty()){
                    // An emptied security code sets the phone field's message text to the UnionPay
                    // reminder.
                    phoneNumberErrorMessage.value = LocalizedStrings.getLocalizedString("payment.frmPaymentOption.unionpayPhoneNumberReminder")
                }else if( s.isNotEmpty() && s.length <=4){
                    // Editing a code of up to 4 characters clears a shown security code error.
                    if(securityCodeLayoutStatus.value!=null &&
                        securityCodeLayoutStatus.value== 2) {
                        securityCodeLayoutStatus.value = 0
                    }
                }else if( s.length >4){
                    // Longer input needs no change
                }

            }
        }
    }

    fun clearSecurityProviderIcons(){
        securityProviderIconUrl.value = ""
        inputFieldCardTypeIconUrl.value = ""

        isFieldCardTypeIconDisplay.value = false
        isProviderIconDisplay.value = false
    }

    fun clearSecurityCode(){
        // Set before clearing so the security-code listeners skip storing and validating the
        // emptied text. The security-code focus handler resets it to false.
        isProgrammaticFieldClear = true
        displaySecurityCode.value = ""
        inputCard.securityCode = ""
    }

    fun clearPhoneNumber(){
        // Set before clearing so the phone listeners neither copy the empty text back nor raise an
        // empty-number error. The phone focus handler resets it to false.
        isProgrammaticPhoneNumberClear = true
        phoneNumberValue.value = ""
        inputCard.phoneNumber = ""
    }

    fun clearExpiryDate(){
        displayExpiryDate.value = ""
        inputCard.expiryDate = ""
    }

    fun onCardNumberFocusChangeHandler(hasFocus: Boolean, textField: CXTextField?) {
        if(!hasFocus && textField != null) {
            // 1. Read the current card number text
            val rawNumber = textField.getTextFieldInputText()
            // 2. Update the payment option for the detected card type
            currentPaymentOptionDetails.value = findOptionByCode(inputtingCardTypeDetails?.cardType ?: "")
            // 3. Empty field: reset the detected card type and flag the number as invalid
            if (rawNumber.isEmpty()) {
                inputtingCardTypeDetails = null
                // An empty field is reported as an invalid card through the empty-type path.
                validateCardNumberForType("", "")
                return
            }
            inputtingCardTypeDetails?.let {
                if (it.cardType.isNotEmpty()) {
                    // For a non-empty type, this call sets the unsupported-type error if needed.
                    // validateCardNumberForType resolves the option again below.
                    resolveCardOption(it.cardType)
                }
                // 4. Validate the number against the detected card type
                validateCardNumberForType(it.cardType, rawNumber)
            } ?: run {
                // Unrecognized BIN / character format
                validateCardNumberForType("", "")
            }
        }
    }

    /**
     * Look up a [PaymentOptionDetails] entry by code (e.g. VSA, MSC) in the supported list.
     * Returns null when the option isn't in the list.
     */
    private fun findOptionByCode(optionCode: String): PaymentOptionDetails? {
        return supportedCreditCardCodeList.firstOrNull { it.paymentOptionCode == optionCode }
    }

    /**
     * Verify a CPP card-type code is a supported option and, if not, surface localized error text
     * on the card-number field.
     *
     * @return a pair where `first` is true when the option is supported, false otherwise; `second`
     *         carries the resolved [PaymentOptionDetails] (null when not supported).
     */
    fun resolveCardOption(cardType: String): Pair<Boolean, PaymentOptionDetails?> {
        val details = findOptionByCode(cardType)
        if (details != null) {
            return Pair(true, details)
        }
        // Status 2 is the error state used across these fields. It is set together with the
        // message.
        cardNumberLayoutStatus.value = 2
        val template = LocalizedStrings.getLocalizedString("payment.frmPaymentOption.clientSideErrors.cardTypeInapplicable")
        // defaultValue("") makes a missing template variable render as empty text instead of
        // failing. The raw code is replaced by a display name, so "VSA" shows as "Visa".
        cardNumberNotifyMessage.value = Mustache.compiler()
            .defaultValue("")
            .compile(template)
            .execute(hashMapOf("cardType" to getCardTypeDisplayName(cardType)))
        return Pair(false, null)
    }

    fun getCardTypeDisplayName(cardType: String): String {
        return when (cardType) {
            "AMX" -> "American Express"
            "CUS" -> "China UnionPay"
            "DCV" -> "Discover"
            "DNC" -> "Diners"
            "JCB" -> "JCB"
            "MSC" -> "Mastercard"
            "RUP" -> "RuPay"
            "UTP" -> "UATP"
            "VSA" -> "Visa"
            else -> cardType
        }
    }

    fun validateCardNumberForType(cardType: String, cardNumber: String): Boolean {
        val cleanNumber = CreditCardFormatter.stripWhitespace(cardNumber)
        // No detected type gets the generic invalid-card message, not a length message.
        if (cardType.isEmpty()) {
            showCardNumberError("payment.frmPaymentOption.clientSideErrors.paymentCardInvalid")
            return false
        }
        val (isPassValidation, _) = resolveCardOption(cardType)
        if (!isPassValidation) return false

        when (cardType) {
            "VSA" -> return check16BigIINPlusPromotionReleationRuleCheck(cleanNumber,"payment.frmPaymentOption.clientSideErrors.newVisaInvalidLength")
            "DCV" -> return check16BigIINPlusPromotionReleationRuleCheck(cleanNumber,"payment.frmPaymentOption.clientSideErrors.discoverInvalidLength")
            "MSC" -> return checkPLusPromotionReleationRuleCheck(cleanNumber,"payment.frmPaymentOption.clientSideErrors.masterCardInvalidLength")
            "DNC" -> return check14BigIINhPLusPromotionReleationRuleCheck(cleanNumber)
            "AMX" -> return check15BigIINPlusPromotionReleationRuleCheck(cleanNumber,"payment.frmPaymentOption.clientSideErrors.amexCardInvalidLength")
            "JCB" -> {
                    return checkPLusPromotionReleationRuleCheck(cleanNumber,"payment.frmPaymentOption.clientSideErrors.jcbInvalidLength")
            }
            "RUP" -> return checkPLusPromotionReleationRuleCheck(cleanNumber,"payment.frmPaymentOption.clientSideErrors.ruPayInvalidLength")
            "CUS" -> return check16BigPLusPromotionReleationRuleCheckCUP(cleanNumber,"payment.frmPaymentOption.clientSideErrors.unionPayInvalidLength")
            "UTP" -> return check15BigIINPlusPromotionReleationRuleCheck(cleanNumber,"payment.frmPaymentOption.clientSideErrors.uatpInvalidLength")
            else -> return true
        }
    }

    fun validateCardNumber(cardNumber: String): Boolean {
        if (!CreditCardFormatter.isValidLuhn(cardNumber)) {
            showCardNumberError("payment.frmPaymentOption.clientSideErrors.paymentCardInvalid")
            return false
        }

        return validatePromotionBin(cardNumber)
    }

    fun validatePromotionBin(cardNumber: String): Boolean {
        promotionPaymentRules.value?.paymentMethods?.let { rules ->
            if (rules.isNotEmpty() && !CreditCardFormatter.hasPromotion(cardNumber, rules)) {
                showCardNumberError("payment.summaryandpaymentpage.promotionflow.BINnotEligibleInlineError")
                return false
            }
        }
        return true
    }

    /**
     * China UnionPay: at least 16 digits and a valid checksum.
     */
    fun check16BigPLusPromotionReleationRuleCheckCUP(cardNumber: String, errorMsg: String): Boolean {
        // Both a short number and a failed checksum show the same length error message. Only a
        // number that passes both reaches the promotion-BIN check.
        if (cardNumber.length >= 16) {
            if (CreditCardFormatter.isValidLuhn(cardNumber)) {
                return validatePromotionBin(cardNumber)
            }
        }
        showCardNumberError(errorMsg)
        return false
    }

    fun check15BigIINPlusPromotionReleationRuleCheck(cardNumber: String, errorMsg: String): Boolean {
        if (cardNumber.length >= 15) {
            return validateCardNumber(cardNumber)
        }
        showCardNumberError(errorMsg)
        return false
    }
    
    fun checkPLusPromotionReleationRuleCheck(cardNumber: String, errorMsg: String): Boolean {
        if (cardNumber.length >= 16) {
            return validateCardNumber(cardNumber)
        }
        showCardNumberError(errorMsg)
        return false
    }


    // Accepts 14, 16 or at least 19 digits
    fun check14BigIINhPLusPromotionReleationRuleCheck(cardNumber: String): Boolean {
        // Length rule examples: 14 passes, 15 fails, 16 passes, 17 and 18 fail, 19 or more passes.
        // Lengths that pass go on to the Luhn and promotion-BIN checks.
        if (cardNumber.length >= 14 &&
            (cardNumber.length != 15) &&
            (cardNumber.length !in 17..18)) {
            return validateCardNumber(cardNumber)
        }
        showCardNumberError("payment.frmPaymentOption.clientSideErrors.dinersClubInvalidLength")
        return false
    }

    // Accepts 16 or at least 19 digits
    fun check16BigIINPlusPromotionReleationRuleCheck(cardNumber: String, errorMsg: String): Boolean {
        // Length rule examples: 15 fails, 16 passes, 17 and 18 fail, 19 or more passes.
        if (cardNumber.length >= 16 && cardNumber.length !in 17..18) {
            return validateCardNumber(cardNumber)
        }
        showCardNumberError(errorMsg)
        return false
    }

    fun showCardNumberError(errorMsgKey: String) {
        cardNumberLayoutStatus.value = 2
        cardNumberNotifyMessage.value = LocalizedStrings.getLocalizedString(errorMsgKey)
    }


    fun showCardTypeIcons(securityIconUrl: String, optionIconUrl: String){
        isFieldCardTypeIconDisplay.value = true
        isProviderIconDisplay.value = true
        this.securityProviderIconUrl.value = securityIconUrl
        this.inputFieldCardTypeIconUrl.value = optionIconUrl
    }

    fun isFormValid(): Boolean{
        val cardType = inputtingCardTypeDetails?.cardType ?: ""
        // The input card holds the stripped number written by the card-number listener.
        var valid = validateCardNumberForType(cardType, super.inputCard.cardNumber)
        valid = valid and validateHolderName(super.inputCard.cardHolderName.trim())
        valid = valid and validateExpiryDate(super.inputCard.expiryDate)
        valid = valid and validateSecurityCode(super.inputCard.securityCode, isAmexCard())
        // The infix `and` does not short-circuit, so every validator runs and every field shows
        // its own error even after an earlier one fails. Phone validation is placed first only as
        // a matter of order; it runs either way.
        valid = validatePhoneNumber(phoneCountryCode.value?:"", phoneNumberValue.value?:"") and valid

        return valid
    }

    fun validateHolderName(holderNameStr: String): Boolean{
        if (TextUtils.isEmpty(holderNameStr)) {
            cardHolderNameLayoutStatus.value = 2
            cardHolderNameNotifyMessage.value = LocalizedStrings.getLocalizedString("payment.frmPaymentOption.clientSideErrors.holderNameInvaild")
            return false
        }else{
            // For holder Name - accept English letters, spaces, apostrophes and hyphens (1 to 40 characters)
            val pattern = "^[a-zA-Z '-]{1,40}$".toRegex()
            val validFormat = pattern.matches(holderNameStr)
            if (validFormat) {
                cardHolderNameLayoutStatus.value = 0
                cardHolderNameNotifyMessage.value = ""
            } else {
                cardHolderNameLayoutStatus.value = 2
                cardHolderNameNotifyMessage.value = LocalizedStrings.getLocalizedString("payment.frmPaymentOption.clientSideErrors.cardholderNameInvalidChar")
                return false
            }
        }
        return true
    }

    /**
     * AMX is the only type treated as Amex for the security code rule.
     */
    fun isAmexCard(): Boolean{
        return inputtingCardTypeDetails?.cardType == "AMX"
    }

    private fun validatePhoneNumber(countryCode: String, phoneNumber: String): Boolean{
        // Non-UnionPay cards always pass, and their phone number is not written to the input card.
        if(inputtingCardTypeDetails?.cardType != "CUS"){
            return true
        }

        // It's a CUP card - validate the phone number
        if (!ContactValidator.isPhoneNumber(phoneNumber) || phoneNumber.length < 5) {
            // postValue defers the update to the main thread, so callers reading phoneNumberStatus
            // immediately after may still see the old value.
            phoneNumberStatus.postValue(2)
            phoneNumberErrorMessage.postValue(
                if (phoneNumber.isEmpty())
                    LocalizedStrings.getLocalizedString("payment.frmPaymentOption.unionpayPhoneNumberReminder")
                else
                    LocalizedStrings.getLocalizedString("payment.frmPaymentOption.unionpayPhoneNumberError")
            )
            return false
        }
        // Stricter HK mobile format check (+852 only)
        if (countryCode == "+852" && !ContactValidator.isHkPhoneNumber(phoneNumber)) {
            phoneNumberStatus.postValue(2)
            phoneNumberErrorMessage.postValue(
                LocalizedStrings.getLocalizedString("payment.frmPaymentOption.unionpayPhoneNumberError")
            )
            return false
        }
        // Assign the phone number to the InputCard
        inputCard.phoneNumber = countryCode + phoneNumber

        return true
    }

    fun buildAdyenInputDetails(promotionPaymentRules: PromotionPaymentRules?): AdyenInputDetails{
        // Fields are set directly on the object getInputCard returns, which is the same object the
        // field listeners write into.
        val adyenInputDetails = inputCard

        adyenInputDetails.selectedPaymentOptionCppCode = inputtingCardTypeDetails?.cardType ?: ""
        // "AYN" is used when no payment option is selected or it has no PSP type.
        adyenInputDetails.pspType = PaymentManager.getSelectedPaymentOptionDetail()?.pspType ?: "AYN"
        adyenInputDetails.storeCard = isCheckedSaveNewCard.value == true

        promotionPaymentRules?.paymentMethods?.let {
            // cardBin is set only when promotion rules carry payment methods; otherwise it is left
            // unchanged.
            adyenInputDetails.cardBin = CreditCardFormatter.getMatchingBinPrefix(inputCard.cardNumber, it)
        }
        return adyenInputDetails
    }

    interface NewCardEventListener {
        fun onPaymentOptionSelected(optionDetails: PaymentOptionDetails?)
        fun onSaveNewCardChanged(isSavedNewCard: Boolean)
    }


    companion object{
        /**
         * Shared by all instances so the adapter can read the layout without an instance.
         */
        private val layoutID = R.layout.payment_layout_new_card_item

        val layoutId: Int
            get() =layoutID
    }

}
