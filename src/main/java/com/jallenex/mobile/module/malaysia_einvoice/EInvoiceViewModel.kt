/*
 * Runs the Malaysian e-invoice buyer details screen. Typed values go into an EInvoiceDataModel,
 * and each field's status and error text live in EInvoiceState flows keyed by ValidationRule tag,
 * along with the chosen document type and phone country. Text and dropdown listeners copy input
 * into the model, validate a field when it loses focus and clear its error when it gains focus.
 * Dropdown picks change the document type or the country text. On submit, validateAll checks each
 * rule that applies to the chosen document type. The model's text is then normalised and either
 * posted to the server or handed back to the calling activity, as an intent extra decides.
 */
package com.jallenex.mobile.module.malaysia_einvoice

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.ancillary.api.AncillaryRequests
import cn.ixtafen.cxmobile.R
import app.api3.NetworkCallback
import app.travel.model.Country
import com.jallenex.cxmobile.cxServiceMeta.dataManager.CountryCodeDataManager
import com.jallenex.mobile.core.CoreMultiDexApplication
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.handlers.LocalizationHandler.getString
import com.jallenex.mobile.handlers.LocalizationHandler.getStringWithArgs
import com.jallenex.mobile.handlers.OlssErrorHandler
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.MysEleInvoiceRequestModel
import com.jallenex.mobile.olss.mmbAncillaryService.dataModel.MysEleInvoiceResponseModel
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import com.jallenex.mobile.uicomponent.utility.CXLoadingDialogHelper
import com.jallenex.mobile.utils.AppUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * The intent is the one that opened the screen; its shouldSubmitEInvoiceInfo extra decides whether
 * submitInvoice posts to the server or only returns the model to the caller.
 */
class EInvoiceViewModel(application: Application, private val intent: Intent) : AndroidViewModel(application) {
    
    /**
     * Assigned from outside; while it is null, submitModel shows and hides no loading dialog.
     */
    var loadingDialogHelper: CXLoadingDialogHelper? = null
    /**
     * Read once from the intent during construction; false when the extra is absent.
     */
    private var shouldSubmitEInvoiceInfo = false
    /**
     * Only this class can replace the reference; the listeners write its fields as the user types,
     * and submitInvoice normalises them before they leave the screen.
     */
    var model = EInvoiceDataModel()
        private set
    /**
     * Holds the chosen phone country as "Name (code)" text, or an empty string; submitInvoice
     * parses the digits out of the brackets.
     */
    val countryCode = MutableStateFlow("")
    val state = EInvoiceState()

    /**
     * Per-field UI state keyed by ValidationRule tag: an Int status, where validateInput writes 0
     * for valid and 2 for invalid, and an error text, plus flags for the document section and
     * tooltips.
     */
    inner class EInvoiceState {
        private val fields: MutableMap<String,MutableStateFlow<Int>>
        private val errorMessages: MutableMap<String,MutableStateFlow<String>>
        val shouldShowIDItem: MutableStateFlow<Boolean> = MutableStateFlow(false)
        // Stays NONE until the user picks from the document dropdown; validateInput and
        // validateAll treat NONE as no selection.
        val docType: MutableStateFlow<DocumentDropdown> = MutableStateFlow(DocumentDropdown("", DocumentType.NONE))
        val shouldShowPassPortToolTips: MutableStateFlow<VisibilityState> = MutableStateFlow(VisibilityState.HIDDEN)
        val shouldShowBuyerToolTips: MutableStateFlow<VisibilityState> = MutableStateFlow(VisibilityState.HIDDEN)
        // Signals that the document input should be cleared after a type change; this class only
        // ever sets it to true.
        val shouldResetDocInputField: MutableStateFlow<Boolean> = MutableStateFlow(false)
        init {
            fields = mutableMapOf()
            errorMessages = mutableMapOf()
            // Every rule tag gets an entry here, so getField and getErrorMessage return null only
            // for tags that belong to no ValidationRule.
            ValidationRule.values().forEach {
                fields[it.tag]=MutableStateFlow(0)
                errorMessages[it.tag]= MutableStateFlow("")
            }
        }

        fun getErrorMessage(tag: String): MutableStateFlow<String>?{
            return errorMessages[tag]
        }

        fun getField(tag: String): MutableStateFlow<Int>? {
            return fields[tag]
        }
    }

    /**
     * Declared above the init block on purpose: Kotlin runs property initialisers and init blocks
     * in source order, so moving these below it would leave them null while loading runs.
     */
    private val countryList: MutableList<Country> = mutableListOf()
    private val passportDropdownList = arrayListOf<DocumentDropdown>()

    /**
     * loadCountries must run before loadCountryCode, which searches countryList.
     */
    init {
        loadCountries()
        loadCountryCode()
        loadPassportDropdown()
        loadShouldSubmitFlag()
    }

    fun loadCountries() {
        // If the data manager returns null, countryList stays empty and loadCountryCode finds no
        // default country.
        CountryCodeDataManager.getInstance(CoreMultiDexApplication.applicationContext).getOrLoad(
            (AppLocaleUtils.getLocale(CoreMultiDexApplication.applicationContext))
        )?.let {
            // Frequently used countries are added first, so they head the country picker list.
            countryList.addAll(it.frequentlyUsedCountries)
            countryList.addAll(it.countries)
        }
    }
    fun loadShouldSubmitFlag() {
        shouldSubmitEInvoiceInfo = intent.getBooleanExtra("shouldSubmitEInvoiceInfo", false)
    }

    /**
     * showPassportDropdown maps a picked label back to its entry with firstOrNull, so if two
     * localised labels were equal the first entry would always be chosen.
     */
    fun loadPassportDropdown() {
        passportDropdownList.add(DocumentDropdown(getString("bookingflow.malaysiaeinvoice.documenttype.TIN"),DocumentType.TIN))
        passportDropdownList.add(DocumentDropdown(getString("bookingflow.malaysiaeinvoice.documenttype.identificationnumber"),DocumentType.ID))
        passportDropdownList.add(DocumentDropdown(getString("bookingflow.malaysiaeinvoice.documenttype.passportnumber"),DocumentType.PASSPORT))
    }

    /**
     * Returns a field to valid status with no message; tags without an entry are ignored through
     * the null-safe calls.
     */
    fun resetFieldState(tag: String) {
        state.getField(tag)?.value = 0
        state.getErrorMessage(tag)?.value = ""
    }

    /**
     * Looks up the device country's dialling code through a localisation key and preselects the
     * first country whose IDD code equals it, e.g. an IDD code of +60 gives "Name (+60)"; with no
     * match the text is empty.
     */
    fun loadCountryCode() {
        val countryCodeString = getStringWithArgs("ibe.frmIbePassengerDetails.countryCodeLetterToNumeric", AppUtils.getCountry())

        val countryFiltered =
            countryList.firstOrNull { it.countryDetails.countryIDDCode == countryCodeString }
        countryCode.value = if (countryFiltered != null) {
            "${countryFiltered.countryDetails.countryName} (${countryFiltered.countryDetails.countryIDDCode})"
        } else ""
    }
    /**
     * Routes each text field by its tag, which has to equal a ValidationRule tag for the input to
     * reach the model.
     */
    val textFieldListener: TextFieldListener<CXLrpTextField> = object : TextFieldListener<CXLrpTextField> {

        override fun afterTextChanged(textField: CXLrpTextField, editable: Editable?) {
            if (textField != null) {
                val input = textField.textFieldInputText
                val field = textField.tag
                when (field) {
                    ValidationRule.RULE_BUYER_NAME.tag -> model.buyerName = input
                    // All three document rules write the same model field, since only one document
                    // number is kept at a time.
                    ValidationRule.RULE_PASSPORT.tag, ValidationRule.RULE_TIN.tag, ValidationRule.RULE_ID.tag -> model.buyerDocNum = input
                    ValidationRule.RULE_ADDRESS_LINE1.tag -> model.buyerAddressLine1 = input
                    ValidationRule.RULE_ADDRESS_LINE2.tag -> model.buyerAddressLine2 = input
                    ValidationRule.RULE_ADDRESS_LINE3.tag -> model.buyerAddressLine3 = input
                    ValidationRule.RULE_PHONE_NUMBER.tag -> model.buyerPhoneNumber = input
                    else -> {}
                }
            }
        }

        override fun onFocusChange(textField: CXLrpTextField?, hasFocus: Boolean) {
            super.onFocusChange(textField, hasFocus)
            // Leaving a field validates it and shows any error; entering it clears the status and
            // message so no stale error shows while editing.
            if (!hasFocus) {
                validateField(textField)
            }
            if (hasFocus) {
                resetFieldState(textField?.tag?.toString() ?: "")
            }

        }

        override fun onEndIconClick(textField: CXLrpTextField?, view: View?) {
            toggleTooltip(textField)
        }
    }

    /**
     * Returns early when the field has no tag or the tag matches no rule. Picks the format message
     * for the field's group and lets validateInput decide whether that message, a blank-field
     * message, a length message or none is shown.
     */
    fun validateField(textField: CXLrpTextField?) {
        if (textField != null) {
            val field = textField.tag ?: return
            val input = textField.textFieldInputText
            val validationRule = ValidationRule.values().find { it.tag == field } ?: return
            var formatErrorMsg = ""
            formatErrorMsg = when (field) {
                ValidationRule.RULE_BUYER_NAME.tag ->
                    getString("bookingflow.malaysiaeinvoice.buyername.format.error")

                ValidationRule.RULE_PASSPORT.tag, ValidationRule.RULE_ID.tag, ValidationRule.RULE_TIN.tag ->
                    getString("bookingflow.malaysiaeinvoice.documenttype.format.error")

                ValidationRule.RULE_ADDRESS_LINE1.tag, ValidationRule.RULE_ADDRESS_LINE2.tag, ValidationRule.RULE_ADDRESS_LINE3.tag ->
                    getString("bookingflow.malaysiaeinvoice.address.format.error")

                ValidationRule.RULE_PHONE_NUMBER.tag ->
                    getString("bookingflow.malaysiaeinvoice.mobilephonenumber.format.error")

                else -> ""
            }
            validateInput(field.toString(),input, validationRule.regex, formatErrorMsg)
        }
    }

    /**
     * Buyer name has its own tooltip flag and the three document fields share one; each click
     * flips HIDDEN to VISIBLE and back, and other fields are ignored.
     */
    fun toggleTooltip(viewField: CXLrpTextField?) {
        var shouldShowToolTip: MutableStateFlow<VisibilityState>? = null
        shouldShowToolTip = when (viewField?.tag) {
            ValidationRule.RULE_BUYER_NAME.tag -> state.shouldShowBuyerToolTips
            ValidationRule.RULE_TIN.tag, ValidationRule.RULE_PASSPORT.tag, ValidationRule.RULE_ID.tag -> state.shouldShowPassPortToolTips
            else -> null
        }
        shouldShowToolTip?.let {
            it.value = if (it.value == VisibilityState.HIDDEN) VisibilityState.VISIBLE else VisibilityState.HIDDEN
        }
    }

    /**
     * The document dropdown tag opens the document type picker; the phone number tag opens the
     * country picker, so the phone's country code comes from countryList.
     */
    val dropdownListener: DropdownListener<CxLrpDropDown> = object : DropdownListener<CxLrpDropDown> {
        override fun onDropdownClick(dropdownView: CxLrpDropDown?) {
            if (dropdownView != null) {
                when (dropdownView.tag) {
                    ValidationRule.RULE_DOC_DROPDOWN.tag -> showPassportDropdown(dropdownView)
                    ValidationRule.RULE_PHONE_NUMBER.tag -> showCountryDropdown(dropdownView)
                }
            }
        }

        override fun afterTextChanged(field: CxLrpDropDown?, s: Editable?) {
            super.afterTextChanged(field, s)
        }

        override fun onFocusChange(field: CxLrpDropDown?, hasFocus: Boolean) {
            super.onFocusChange(field, hasFocus)
        }

        override fun onEndIconClick(field: CxLrpDropDown?, view: View?) {
            super.onEndIconClick(field, view)
        }
    }

    /**
     * Shows the strings in an AlertDialog built from the dropdown's context and reports the tapped
     * one; getOrNull ignores an index outside the list, and a null view shows nothing.
     */
    fun showDropdown(dropdownView: CxLrpDropDown?,list: List<String>, onSelected: (String) ->  Unit){
        if(dropdownView==null) return
        val adapter = ArrayAdapter(
            dropdownView.context,
            R.layout.item_title_spinner_dropdown, list
        )

        val builder = AlertDialog.Builder(dropdownView.context)
        builder.setAdapter(adapter) { _, which ->
            list.getOrNull(which)?.let(onSelected)
        }
        builder.create()
        builder.show()
    }

    /**
     * Uses the same "Name (code)" format as loadCountryCode, so submitInvoice can parse a value
     * from either source.
     */
    fun showCountryDropdown(dropdownView: CxLrpDropDown?) {
        val countryNames = countryList.map {
            "${it.countryDetails.countryName} (${it.countryDetails.countryIDDCode})"
        }
        showDropdown(dropdownView,countryNames){
            countryCode.value = it
        }
    }

    fun showPassportDropdown(dropdownView: CxLrpDropDown?) {
        val passportList= passportDropdownList.map {
            it.label
        }
        // A label that matches no entry leaves the model and state unchanged.
        showDropdown(dropdownView,passportList) { input ->
            val selectedDocType = passportDropdownList.firstOrNull { it.label == input }
                ?: return@showDropdown
            // A number typed for the previous document type is dropped, since validateAll checks
            // buyerDocNum against the new type's rule.
            model.buyerDocNum = ""

            state.docType.value = selectedDocType
            state.shouldShowIDItem.value = true
            state.shouldShowPassPortToolTips.value = VisibilityState.HIDDEN
            state.shouldResetDocInputField.value = true
            // Clears the dropdown's blank-field error, then the input state of the newly chosen
            // type; the else branch would only run for NONE, which the list never offers.
            resetFieldState(ValidationRule.RULE_DOC_DROPDOWN.tag)

            when (state.docType.value.documentType) {
                DocumentType.PASSPORT -> resetFieldState(ValidationRule.RULE_PASSPORT.tag)
                DocumentType.ID -> resetFieldState(ValidationRule.RULE_ID.tag)
                DocumentType.TIN -> resetFieldState(ValidationRule.RULE_TIN.tag)
                else -> resetFieldState("")
            }
        }
    }

    /**
     * Gives an empty string for NONE.
     */
    fun getTooltipMessage(docType: DocumentType): String{
        return when(docType){
            DocumentType.PASSPORT -> getString("bookingflow.malaysiaeinvoice.documenttype.passportnumber.tooltipmessage")
            DocumentType.ID -> getString("bookingflow.malaysiaeinvoice.documenttype.identificationnumber.tooltipmessage")
            DocumentType.TIN -> getString("bookingflow.malaysiaeinvoice.documenttype.TIN.tooltipmessage")
            else -> ""
        }
    }

    /**
     * Runs in viewModelScope so it is cancelled with the ViewModel; when any applicable rule fails
     * nothing is sent, and the errors shown by validateAll stay on screen.
     */
    fun submitInvoice(activity: EInvoiceActivity){
        viewModelScope.launch {
            if(validateAll()){
                // Takes the digits after "(+" in the chosen country, e.g. "Name (+60)" gives "60";
                // an empty or unmatched text gives an empty code.
                val countryCodeRegex = "\\(\\+(\\d+)\\)".toRegex()
                val match = countryCodeRegex.find(countryCode.value)
                model.buyerCountryCode = match?.groupValues?.getOrNull(1) ?: ""

                // Collapses each run of whitespace, tabs and newlines included, into one space,
                // e.g. "A  1\tB" becomes "A 1 B"; leading or trailing runs remain as a single
                // space.
                model.buyerAddressLine1 = "\\s+".toRegex().replace(model.buyerAddressLine1, " ")
                model.buyerAddressLine2 = "\\s+".toRegex().replace(model.buyerAddressLine2, " ")
                model.buyerAddressLine3 = "\\s+".toRegex().replace(model.buyerAddressLine3, " ")
                model.buyerName = "\\s+".toRegex().replace(model.buyerName, " ")

                // Normalisation happens after validation, so the rules were checked against the
                // raw text.
                if (shouldSubmitEInvoiceInfo) submitModel(model,activity)
                else setResultAndFinish(model,activity)
            }
        }
    }

    /**
     * Returns the model under the eInvoice_buyer_info_model extra, which needs the model to be
     * Parcelable or Serializable for putExtra; the local intent shadows the constructor's intent.
     */
    fun setResultAndFinish(model: EInvoiceDataModel, activity: EInvoiceActivity) {
        val intent = Intent()
        intent.putExtra("eInvoice_buyer_info_model", model)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    /**
     * Used by validateInput when group 1 of a rule's pattern captured but group 2 did not; tags
     * outside the list give an empty string.
     */
    fun getLengthLimitError(tag: String): String {
        return when(tag) {
            ValidationRule.RULE_BUYER_NAME.tag ->
                getString("bookingflow.malaysiaeinvoice.buyername.lengthLimit.error")

            ValidationRule.RULE_TIN.tag ->
                getString("bookingflow.malaysiaeinvoice.documenttype.TIN.lengthLimit.error")

            ValidationRule.RULE_PASSPORT.tag ->
                getString("bookingflow.malaysiaeinvoice.passportnumber.lengthLimit.error")

            ValidationRule.RULE_ID.tag ->
                getString("bookingflow.malaysiaeinvoice.documenttype.identificationnumber.lengthLimit.error")

            ValidationRule.RULE_ADDRESS_LINE1.tag, ValidationRule.RULE_ADDRESS_LINE2.tag, ValidationRule.RULE_ADDRESS_LINE3.tag  ->
                getString("bookingflow.malaysiaeinvoice.address.lengthLimit.error")

            ValidationRule.RULE_PHONE_NUMBER.tag ->
                getString("bookingflow.malaysiaeinvoice.mobilephonenumber.format.error")

            else -> ""
        }
    }

    /**
     * Tag of the document input that matches the chosen type, or empty while no type is chosen.
     */
    val docInputField: String
        get() = when(state.docType.value.documentType){
            DocumentType.PASSPORT -> ValidationRule.RULE_PASSPORT.tag
            DocumentType.ID -> ValidationRule.RULE_ID.tag
            DocumentType.TIN -> ValidationRule.RULE_TIN.tag
            else -> ""
        }

    /**
     * hideLoading is left empty, so onSuccess and onError each hide the dialog themselves.
     */
    fun submitModel(model: EInvoiceDataModel, activity: EInvoiceActivity) {
        loadingDialogHelper?.showLoadingDialog(getString("common.loading"), "")
        AncillaryRequests.submitEInvoice(
            context = activity,
            bookingToken = AncillaryDataManager.getBookingToken(),
            requestModel = buildRequestModel(model),
            listener = object : NetworkCallback.ResultListener<MysEleInvoiceResponseModel> {
                override fun hideLoading() {}
                override fun onSuccess(response: Response<MysEleInvoiceResponseModel>) {
                    loadingDialogHelper?.hideLoadingDialog()

                    val body = response.body()
                    val success = body?.success

                    // A null body, or a success flag that is not true, counts as failure and shows
                    // the first server error or the generic message.
                    if (success == true) {
                        // finish only schedules the activity's end, so the token update below
                        // still runs after the result is set.
                        setResultAndFinish(model, activity)

                        // A returned token replaces the stored one and is saved with
                        // getCurrentBookingRloc(); an empty or missing token keeps the old one.
                        val token = body?.bookingToken ?: ""
                        if (!TextUtils.isEmpty(token)) {
                            AncillaryDataManager.setBookingToken(token)
                            MmbHubHelper(activity).saveBookingIdentifiers(
                                AncillaryDataManager.getCurrentBookingRloc(), token
                            )
                        }
                    } else {
                        // Handle error
                        val errorHandler = OlssErrorHandler.instance
                        val errorMessage = body?.errors?.firstOrNull()?.message ?: getString("common.serverSideErrors.genericErrorMessage")
                        errorHandler.showErrorSnackbar(activity, errorMessage)
                    }
                }
                // Failures reported here show the first message from the retrofit error model, or
                // the generic message when there is none.
                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    loadingDialogHelper?.hideLoadingDialog()
                    val errorHandler = OlssErrorHandler.instance
                    val errorModel = serviceFailedModel.coreRetrofitErrorModel
                    var errorMsg = errorModel?.errors?.firstOrNull()?.message ?: getString("common.serverSideErrors.genericErrorMessage")
                    errorHandler.showErrorSnackbar(activity, errorMsg)
                }
            }
        )
    }

    /**
     * Arguments are positional, so their order must match the request model's constructor: Rloc,
     * document type, number, name, three address lines, phone number, country code.
     */
    fun buildRequestModel(model: EInvoiceDataModel): MysEleInvoiceRequestModel {
        return MysEleInvoiceRequestModel(
            AncillaryDataManager.getCurrentBookingRloc(),
            model.buyerDocType,
            model.buyerDocNum,
            model.buyerName,
            model.buyerAddressLine1,
            model.buyerAddressLine2,
            model.buyerAddressLine3,
            model.buyerPhoneNumber,
            model.buyerCountryCode
        )
    }

    fun validateInput(tag: String,input: String, pattern: String, formatErrorMsg: String) {
        var errorMsgId: String
        val isADDRESSLINE2or3 = ((tag == ValidationRule.RULE_ADDRESS_LINE2.tag) || (tag == ValidationRule.RULE_ADDRESS_LINE3.tag))
        val noneDocType = (state.docType.value.documentType == DocumentType.NONE)
        val regex = Regex(pattern)
        val match = regex.find(input)
        val isDOCDROPDOWN = (tag == ValidationRule.RULE_DOC_DROPDOWN.tag)
        val innerBracket = if (!isDOCDROPDOWN) match?.groups?.get(1) else null
        val outerBracket = if (!isDOCDROPDOWN) match?.groups?.get(2) else null
        val unMatched = if (!isDOCDROPDOWN) match == null else null

        // For example, a non-blank buyer name whose first match does not capture group 2 gets
        // status 2.
        state.getField(tag)?.value = when {
            (noneDocType && isDOCDROPDOWN) -> 2
            (!noneDocType && isDOCDROPDOWN) -> 0
            !(isADDRESSLINE2or3 && input.isBlank()) -> {
                if (outerBracket == null) {
                    2 // Invalid
                } else 0 // Valid
            }
            else -> 0
        }

        // The first true branch wins, so a group 2 capture clears the message before any blank or
        // length check. A buyer name of only spaces with no group 2 capture skips the unmatched
        // branch, which needs non-blank input, and gets the blank-field message.
        errorMsgId = when {
            state.getErrorMessage(tag) == null -> formatErrorMsg
            outerBracket != null -> {
                ""
            }
            // Non-blank input with no match at all gets the format message here only once a
            // document type is chosen; before that it falls through to the later branches.
            unMatched == true && input.isNotBlank() && !isDOCDROPDOWN && !noneDocType -> {
                formatErrorMsg
            }
            (noneDocType && isDOCDROPDOWN) -> getString("bookingflow.malaysiaeinvoice.blankfield.error")
            (input.isBlank() && (!isADDRESSLINE2or3)) -> getString("bookingflow.malaysiaeinvoice.blankfield.error")
            innerBracket != null -> {
                getLengthLimitError(tag)
            }
            else -> {
                formatErrorMsg
            }
        }
        state.getErrorMessage(tag)?.value = errorMsgId
    }

    /**
     * Checks only the rules that apply to the chosen document type and returns false if any fails;
     * it updates status and message only for failing fields, so passing fields keep whatever they
     * showed before.
     */
    fun validateAll(): Boolean{
        var success = true
        var formatErrorMsgId = ""
        var input=""
        val selectedDocType = state.docType.value.documentType
        // Relies on each DocumentType value equalling its rule's tag: with PASSPORT chosen the TIN
        // and ID values are listed here, so only the passport rule among the document rules runs;
        // with NONE chosen all three document rules are skipped.
        val nonDocList = passportDropdownList.filter { it.documentType != selectedDocType }.map { it.documentType.value }
        val rule = ValidationRule.values().filter { it.tag !in nonDocList}

        rule.forEach {
            input= when(it.tag){
                ValidationRule.RULE_BUYER_NAME.tag -> model.buyerName
                ValidationRule.RULE_PASSPORT.tag,
                ValidationRule.RULE_ID.tag,
                ValidationRule.RULE_TIN.tag -> model.buyerDocNum
                ValidationRule.RULE_ADDRESS_LINE1.tag -> model.buyerAddressLine1
                ValidationRule.RULE_ADDRESS_LINE2.tag -> model.buyerAddressLine2
                ValidationRule.RULE_ADDRESS_LINE3.tag -> model.buyerAddressLine3
                ValidationRule.RULE_PHONE_NUMBER.tag -> model.buyerPhoneNumber
                // The dropdown rule is checked against the chosen type's value string.
                ValidationRule.RULE_DOC_DROPDOWN.tag -> state.docType.value.documentType.value
                else -> ""
            }
            formatErrorMsgId=when(it.tag){
                ValidationRule.RULE_BUYER_NAME.tag -> "bookingflow.malaysiaeinvoice.buyername.format.error"
                ValidationRule.RULE_PASSPORT.tag,
                ValidationRule.RULE_ID.tag,
                ValidationRule.RULE_TIN.tag -> "bookingflow.malaysiaeinvoice.documenttype.format.error"
                ValidationRule.RULE_ADDRESS_LINE1.tag,
                ValidationRule.RULE_ADDRESS_LINE2.tag,
                ValidationRule.RULE_ADDRESS_LINE3.tag -> "bookingflow.malaysiaeinvoice.address.format.error"
                ValidationRule.RULE_PHONE_NUMBER.tag -> "bookingflow.malaysiaeinvoice.mobilephonenumber.format.error"
                else -> ""
            }
            // A chosen type never fails; its first character becomes buyerDocType, which
            // buildRequestModel sends.
            if(it.tag == ValidationRule.RULE_DOC_DROPDOWN.tag && state.docType.value.documentType!=DocumentType.NONE){
                model.buyerDocType = state.docType.value.documentType.value[0].toString()
            }
            else if(!finalCondition(it.tag,input,it.regex)){
                success = false
                formatErrorMsgId = if(!isRuleAddressLine(it.tag) || !input.isNullOrBlank() && !it.regex.toRegex().matches(input)){
                    getString(formatErrorMsgId)
                } else{
                    getString("bookingflow.malaysiaeinvoice.address.format.error")
                }
                validateInput(it.tag, input, it.regex, formatErrorMsgId)
            }
        }
        return success
    }

    // Optional address lines 2 and 3 pass when blank; every other input must match its rule
    private fun finalCondition(tag: String, input: String?, regex: String): Boolean {
        return when {
            !(isRuleAddressLine(tag) && input.isNullOrBlank()) -> {
                // A null input fails, and matches requires the whole input to fit the pattern, not
                // just a part of it.
                input?.matches(regex.toRegex()) ?: false
            }
            else -> true
        }
    }

    private fun isRuleAddressLine(field: String): Boolean {
        return field == ValidationRule.RULE_ADDRESS_LINE2.tag ||
                field == ValidationRule.RULE_ADDRESS_LINE3.tag
    }
}
