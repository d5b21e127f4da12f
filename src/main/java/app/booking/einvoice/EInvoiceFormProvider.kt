/*
 * Builds the buyer e-invoice form as a list of FormField entries, each with localized text and
 * ordered regex rules, and turns the user's answers back into an EInvoiceBuyer. createElements
 * builds the list once and caches it in elementList. buildResult reads a map of FieldValue keyed
 * by the same BuyerField tags. It also looks the document type index up in that cached list, so it
 * needs createElements to have run first. Both methods index the same countryList, so a dropdown
 * position chosen in the form maps back to the same country entry.
 */
package app.booking.einvoice

import android.content.Context
import app.einvoice.EInvoiceDropDownInputModel
import app.einvoice.EInvoiceRegexModel
import app.einvoice.FieldValue
import app.einvoice.FormField
import app.travel.model.SelectorModel
import com.jallenex.mobile.core.utils.AppLocaleUtils
import localization.LocalizedStrings

class EInvoiceFormProvider {

  /**
   * Cache of the built form. An empty list means createElements has not run yet. buildResult reads
   * it to resolve the document type dropdown.
   */
  private var elementList = listOf<FormField>()

  /**
   * Loaded lazily on first read. If the loaded entries come back empty, the getter tries to load
   * them again on every read. Only this getter writes the field.
   */
  var countryList = listOf<SelectorModel>()
    get() {
      if (field.isEmpty()) {
        field = LocalizedStrings.getEntries("ibe.frmIbePassengerDetails.countryCode")
      }
      return field
    }
    private set

  /**
   * This function is used to create a list of form fields. The list is built once and reused afterwards.
   *
   * Blank fields are checked by a separate rule, so the length rules also accept blank input.
   *
   * @return list of element to generate view
   */
  fun createElements(context: Context): List<FormField> {

    // Returns the cached list. On later calls the context is ignored, so the preselected country
    // comes from the locale seen on the first call.
    if (elementList.isNotEmpty()) return elementList

    // The dropdown labels and the preselected index are both taken from this one list. buildResult
    // maps the chosen index back through countryList in the same order.
    val countryArray = countryList

    // Looks up the value matching the device locale's country, takes the digits after '+', and
    // finds the first entry whose selectedValue equals them. For example, a matched value
    // containing "+12" gives "12" and the index of that entry. If no '+' digits are found or no
    // entry matches, this is -1.
    val countryCode = countryArray.map { it.selectedValue }.indexOf(
      Regex("\\+(\\d+)").find(
        LocalizedStrings.findValueMatching(
          "ibe.frmIbePassengerDetails.countryCodeLetterToNumeric",
          AppLocaleUtils.getCountry(context)
        )
      )?.groupValues?.getOrNull(1).orEmpty()
    )

    // Each field gets an ordered list of message and regex pairs. Here the second rule accepts
    // either text with no non-whitespace character at any length, or up to 65 characters. The
    // third needs a non-space character and only letters or whitespace. So "   " passes the length
    // rule but fails the other two, and a 70-letter name fails the length and format rules.
    val nameValidation = listOf(
      EInvoiceRegexModel(
        LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.blankfield.error"),
        Regex(REGEX_NON_BLANK)
      ),
      EInvoiceRegexModel(
        LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.buyername.lengthLimit.error"),
        Regex("^(?:(?!.*\\S).{0,}|.{0,65})$"), // Allow only 65 characters or blank
      ),
      EInvoiceRegexModel(
        LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.buyername.format.error"),
        Regex("(?=.*\\S)^([a-zA-Z\\s]{1,65})$")
      )
    )

    val buyerNameField = FormField.InputField(
      tag = BuyerField.buyerName.value,
      title = LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.buyername"),
      toolTips = LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.buyername.tooltipmessage"),
      regexes = nameValidation
    )

    // The length rule uses a digits-only class, so input like "12a" fails it as well as the format
    // rule, even though it is short.
    val tinNumberValidation = listOf(
      EInvoiceRegexModel(
        LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.blankfield.error"),
        Regex(REGEX_NON_BLANK)
      ),
      EInvoiceRegexModel(
        LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.documenttype.TIN.lengthLimit.error"),
        Regex("^([0-9]{0,14})$"), // Allow only 14 numerical characters or blank
      ),
      EInvoiceRegexModel(
        LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.documenttype.format.error"),
        Regex("^([0-9]{1,14})$")
      )
    )

    // The length rule takes any characters up to 20. The format rule allows only digits and the
    // listed symbols, so letters fail it.
    val idNumberValidation = listOf(
      EInvoiceRegexModel(
        LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.blankfield.error"),
        Regex(REGEX_NON_BLANK)
      ),
      EInvoiceRegexModel(
        LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.documenttype.identificationnumber.lengthLimit.error"),
        Regex("^.{0,20}$"), // Allow only 20 characters or blank
      ),
      EInvoiceRegexModel(
        LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.documenttype.format.error"),
        Regex("^([0-9<*()\\/\\-]{1,20})$")
      )
    )

    // Same shape as the ID rules, but the format rule also allows letters.
    val passportNumberValidation = listOf(
      EInvoiceRegexModel(
        LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.blankfield.error"),
        Regex(REGEX_NON_BLANK)
      ),
      EInvoiceRegexModel(
        LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.passportnumber.lengthLimit.error"),
        Regex("^.{0,20}$"), // Allow only 20 characters or blank
      ),
      EInvoiceRegexModel(
        LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.documenttype.format.error"),
        Regex("^([A-Za-z0-9<*()\\/\\-]{1,20})$")
      )
    )

    val addressValidation = listOf(
      EInvoiceRegexModel(
        LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.address.lengthLimit.error"),
        Regex("^.{0,53}$"), // Allow only 53 characters or blank
      ), EInvoiceRegexModel(
        LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.address.format.error"),
        Regex("^([A-Za-z0-9\\-\\s#/,.'&]{1,53})$") //Allowed accepted characters : A-Z, a-z, 0-9, -, #, /, ,, ., ', &
      )
    )

    // Same structure as the name rules, with a 53-character limit and the address character set. "
    // " passes the length rule but fails the non-blank and format rules.
    val address1Validation = listOf(
      EInvoiceRegexModel(
        LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.blankfield.error"),
        Regex(REGEX_NON_BLANK)
      ),
      EInvoiceRegexModel(
        LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.address.lengthLimit.error"),
        Regex("^(?:(?!.*\\S).{0,}|.{0,53})$"), // Allow only 53 characters or blank
      ),
      EInvoiceRegexModel(
        LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.address.format.error"),
        Regex("((?=.*\\S)^[A-Za-z0-9\\-#/,.'&\\s]{1,53})$") //Allowed accepted characters : A-Z, a-z, 0-9, -, #, /, ,, ., ', &
      )
    )

    // Both format rules share one message. The first accepts 1 to 13 digits with no leading zero.
    // The second also needs at least 4 digits. So "123" fails only the third rule, and "0123"
    // fails the second and third.
    val mobilePhoneNumberValidation = listOf(
      EInvoiceRegexModel(
        LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.blankfield.error"),
        Regex(REGEX_NON_BLANK)
      ),
      EInvoiceRegexModel(
        LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.mobilephonenumber.format.error"),
        Regex("^([1-9][0-9]{0,12})$") //Allowed accepted characters : 0-9, Cannot start with 0
      ),
      EInvoiceRegexModel(
        LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.mobilephonenumber.format.error"),
        Regex("^([1-9][0-9]{3,12})$") //Allowed accepted characters : 0-9, Cannot start with 0, 4-13 digits inclusive
      )
    )

    // The order here is the order of the built form. Each document category nests its own number
    // field with its own tag, and buildResult reads those tags from the same flat data map. The
    // country dropdown uses countryList labels in list order, and its selectedIndex may be -1.
    elementList = listOf<FormField>(
      buyerNameField,
      FormField.InputsDropDownField(
        tag = BuyerField.documentType.value,
        title = LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.documenttype.dropdown.field"),
        errorMessage = LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.blankfield.error"),
        dropDownList = listOf<EInvoiceDropDownInputModel>(
          EInvoiceDropDownInputModel(
            BuyerIdType.tin.value,
            LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.documenttype.TIN"),
            listOf(
              FormField.InputField(
                tag = BuyerField.tinNumber.value,
                title = LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.documenttype.TIN"),
                inputType = 2,
                toolTips = LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.documenttype.TIN.tooltipmessage"),
                regexes = tinNumberValidation
              )
            )
          ),
          EInvoiceDropDownInputModel(
            BuyerIdType.id.value,
            LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.documenttype.identificationnumber"),
            listOf(
              FormField.InputField(
                tag = BuyerField.id.value,
                title = LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.documenttype.identificationnumber"),
                toolTips = LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.documenttype.identificationnumber.tooltipmessage"),
                regexes = idNumberValidation
              )
            )
          ),
          EInvoiceDropDownInputModel(
            BuyerIdType.passport.value,
            LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.documenttype.passportnumber"),
            listOf(
              FormField.InputField(
                tag = BuyerField.passportNumber.value,
                title = LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.documenttype.passportnumber"),
                toolTips = LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.documenttype.passportnumber.tooltipmessage"),
                regexes = passportNumberValidation
              )
            )
          )
        ),
      ),
      FormField.InputField(
        tag = BuyerField.addressLine1.value,
        title = LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.address1"),
        regexes = address1Validation
      ),
      FormField.InputField(
        tag = BuyerField.addressLine2.value,
        title = LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.address2"),
        isOption = true,
        regexes = addressValidation
      ),
      FormField.InputField(
        tag = BuyerField.addressLine3.value,
        title = LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.address3"),
        isOption = true,
        regexes = addressValidation
      ),
      FormField.StringDropDownField(
        tag = BuyerField.countryCode.value,
        title = LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.countryregioncode"),
        errorMessage = LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.blankfield.error"),
        dropDownList = countryArray.map { it.displayLabel },
        selectedIndex = countryCode
      ),
      FormField.InputField(
        tag = BuyerField.phoneNumber.value,
        title = LocalizedStrings.getLocalizedString("bookingflow.malaysiaeinvoice.mobilephonenumber"),
        inputType = 2,
        regexes = mobilePhoneNumberValidation
      )

    )

    return elementList
  }

  /**
   * Every read uses a safe cast, so a missing value or one of the wrong FieldValue subtype falls
   * back to empty text or index -1.
   */
  fun buildResult(data: Map<String, FieldValue>): EInvoiceBuyer {
    /**
     * Possible edge case:
     * In case of empty/invalid data, it will return the associated default value of each type of data
     * in EInvoiceBuyer model
     *
     * eg: buyer name empty -> EInvoiceBuyer.buyerName = ""
     *     select index that out of range -> EInvoiceBuyer.documentCategory = BuyerIdType.none.value
     **/

    //Remove excessive white space between words
    val buyerName = (data[BuyerField.buyerName.value] as? FieldValue.TextSnapshot)?.text.orEmpty()
      .replace(Regex("\\s+"), " ")

    // Handle document category
    val documentTypeIndex =
      (data[BuyerField.documentType.value] as? FieldValue.IndexValue)?.index ?: -1

    // The category comes from the cached form's document type dropdown. For example, index 1 picks
    // the second model, whose category is BuyerIdType.id.value. If createElements has not run,
    // elementList is empty and this is always BuyerIdType.none.value.
    val documentCategory =
      elementList.filterIsInstance<FormField.InputsDropDownField>()
        .find { it.tag == BuyerField.documentType.value }?.dropDownList?.let {
          // getOrNull turns -1 or an index past the end into null, which falls through to none.
          it.getOrNull(documentTypeIndex)?.category
        } ?: BuyerIdType.none.value

    // Handle document number
    val documentNumberField = when (documentCategory) {
      // Only the number field of the chosen category is read. Text typed into the other
      // categories' fields is ignored.
      BuyerIdType.tin.value -> BuyerField.tinNumber.value
      BuyerIdType.id.value -> BuyerField.id.value
      BuyerIdType.passport.value -> BuyerField.passportNumber.value
      else -> ""
    }

    val documentNumber =
      (data[documentNumberField] as? FieldValue.TextSnapshot)?.text.orEmpty()

    // Any run of whitespace, including tabs or newlines, becomes one space. The ends are not
    // trimmed, so "  12  Main St" becomes " 12 Main St". The document number and phone number are
    // not collapsed.
    val addressLine1 = (data[BuyerField.addressLine1.value] as? FieldValue.TextSnapshot)?.text.orEmpty()
      .replace(Regex("\\s+"), " ")
    val addressLine2 = (data[BuyerField.addressLine2.value] as? FieldValue.TextSnapshot)?.text.orEmpty()
      .replace(Regex("\\s+"), " ")
    val addressLine3 = (data[BuyerField.addressLine3.value] as? FieldValue.TextSnapshot)?.text.orEmpty()
      .replace(Regex("\\s+"), " ")

    val countryCodeIndex = (data[BuyerField.countryCode.value] as? FieldValue.IndexValue)?.index ?: -1
    // Maps the chosen dropdown position back to the stored code, relying on the labels having been
    // built from countryList in the same order.
    val countryCode = countryList.getOrNull(countryCodeIndex)?.selectedValue.orEmpty()

    val phoneNumber = (data[BuyerField.phoneNumber.value] as? FieldValue.TextSnapshot)?.text.orEmpty()

    return EInvoiceBuyer(
      buyerName = buyerName,
      buyerDocType = documentCategory,
      buyerDocNum = documentNumber,
      buyerAddressLine1 = addressLine1,
      buyerAddressLine2 = addressLine2,
      buyerAddressLine3 = addressLine3,
      buyerCountryCode = countryCode,
      buyerPhoneNumber = phoneNumber
    )
  }

  companion object {
    /**
     * With .* on both sides, this matches any text holding at least one non-whitespace character.
     * For example, " a " matches, while "   " and "" do not.
     */
    private const val REGEX_NON_BLANK = ".*\\S.*"
  }
}
