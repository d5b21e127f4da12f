/*
 * Holds the validation rules and supporting state for a mailing-address profile form. Each field
 * has a list of regex rules, and `checkRules` passes it to `validateByRules`. Only when the first
 * result entry passes does it run a field-specific check against either the home or the business
 * address data. CN and KR selections drive a shared consent checklist, and the matching flags are
 * set on the `MailingAddressIndicator`. Errors build up in `errorMessageList` under a header
 * entry, and `loadCountryList` fills the country picker and sets the invalid-address flag.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.Activity
import android.app.Application
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import app.lrp.profile.AddressType
import app.travel.model.Country
import com.jallenex.cxmobile.lrp.utils.extension.hideKeyboard
import com.jallenex.cxmobile.lrp_profile_aos.model.BizMailingAddressData
import com.jallenex.cxmobile.lrp_profile_aos.model.HomeMailingAddressData
import com.jallenex.cxmobile.lrp_profile_aos.model.MailingAddressIndicator
import com.jallenex.cxmobile.lrp_profile_aos.model.ProfileFlowData
import com.jallenex.cxmobile.lrp_profile_aos.utils.AccountDetailsService
import com.jallenex.mobile.uicomponent.cxConsent.ConsentCheckItem
import localization.LocalizedStrings
import java.util.logging.Logger

open class MailingAddressViewModel2(application: Application) :
    BaseProfileViewModel(application) {

    /**
     * The logger name comes from the runtime class, so a subclass logs under its own name.
     */
    val logger: Logger = Logger.getLogger(this::class.java.name)

    /**
     * Read once at construction; `getPostalCodeHint` checks country codes against it.
     */
    val specialPostalCodeList: List<String> = AccountDetailsService.getRequiredPostalCodeFields()
    /**
     * Read once at construction and scanned by `isSpecialLocalLang`.
     */
    val specialLocalLangList: List<String> = AccountDetailsService.getRequiredLocalLangFields()

    /**
     * Only `loadCountryList` replaces this list; outside code can read it but not assign it.
     */
    var countryList: List<Country> = emptyList()
        private set

    val isShowConsent = MutableLiveData<Boolean>(false)
    /**
     * `buildConsentList` clears, refills and returns this same instance, so a caller holding the
     * returned list sees later rebuilds and resets.
     */
    val consentList: MutableList<ConsentCheckItem> = arrayListOf()
    val invalidMailingAddress = MutableLiveData<Boolean>(false)
    /**
     * Each pair is display text plus a section number; `resetErrorMessages` puts the header at
     * section 0.
     */
    val errorMessageList = mutableListOf<Pair<String, Int>>()

    /**
     * `loadCountryList` compares this marker with the home address's invalid indicator.
     */
    val addressInvalid = "I"
    private val kr = "KR"
    private val cn = "CN"

    /**
     * Each list below holds a group-1 length limit followed by a group-2 character-set rule, in
     * that order.
     */
    val addressRules = ArrayList<MailingRule>()
    val cityRules = ArrayList<MailingRule>()
    val stateProvinceRules = ArrayList<MailingRule>()
    val bizTitleRules = ArrayList<MailingRule>()
    val homePostalCodeRules = ArrayList<MailingRule>()
    val bizPostalCodeRules = ArrayList<MailingRule>()

    init {
        addressRules.add(MailingRule.FORTY_CHARACTER_LIMIT)
        addressRules.add(MailingRule.VALID_MAILING_ADDRESS_RULE)

        cityRules.add(MailingRule.THIRTY_TWO_CHARACTER_LIMIT)
        cityRules.add(MailingRule.VALID_MAILING_ADDRESS_RULE)

        stateProvinceRules.add(MailingRule.THIRTY_CHARACTER_LIMIT)
        stateProvinceRules.add(MailingRule.VALID_STATE_PROVINCE_RULE)

        bizTitleRules.add(MailingRule.THIRTY_CHARACTER_LIMIT)
        bizTitleRules.add(MailingRule.VALID_MAILING_ADDRESS_RULE)

        homePostalCodeRules.add(MailingRule.TEN_CHARACTER_LIMIT)
        homePostalCodeRules.add(MailingRule.VALID_POSTAL_CODE_RULE)

        bizPostalCodeRules.add(MailingRule.TEN_CHARACTER_LIMIT)
        bizPostalCodeRules.add(MailingRule.VALID_POSTAL_CODE_RULE)
    }

    /**
     * Each rule is a group id, a regex and an error message. The length rules replace
     * {{inputLength}} in both the pattern and the message, so TEN_CHARACTER_LIMIT becomes
     * "^.{1,10}$" and accepts 1 to 10 characters but not an empty value. Messages are looked up
     * once, when the enum class initializes, and kept from then on.
     */
    enum class MailingRule(val groupId: Int, val rule: String, val errorMessage: String) {
        /**
         * A first digit of 1-9 followed by 3 to 12 digits allows 4 to 13 digits in total; "0123"
         * fails on the leading zero.
         */
        PHONE_CUSTOM_RULE(
            1, "^[1-9][0-9]{3,12}$",
            LocalizedStrings.getLocalizedString("profile.common.form.mobileNumber.inputFieldMobileMaxlengthValidation")
        ),
        THREE_CHARACTER_LIMIT(
            1, "^.{1,{{inputLength}}}$".replace("{{inputLength}}", "3"),
            LocalizedStrings.getLocalizedString("profile.common.form.inputField.lengthLimit")
                .replace(
                    "{{inputLength}}",
                    "3"
                )
        ),
        TEN_CHARACTER_LIMIT(
            1, "^.{1,{{inputLength}}}$".replace("{{inputLength}}", "10"),
            LocalizedStrings.getLocalizedString("profile.common.form.inputField.lengthLimit")
                .replace(
                    "{{inputLength}}",
                    "10"
                )
        ),
        THIRTY_TWO_CHARACTER_LIMIT(
            1,
            "^.{1,{{inputLength}}}$".replace("{{inputLength}}", "32"),
            LocalizedStrings.getLocalizedString("profile.common.form.inputField.lengthLimit")
                .replace(
                    "{{inputLength}}",
                    "32"
                )
        ),
        THIRTY_CHARACTER_LIMIT(
            1,
            "^.{1,{{inputLength}}}$".replace("{{inputLength}}", "30"),
            LocalizedStrings.getLocalizedString("profile.common.form.inputField.lengthLimit")
                .replace(
                    "{{inputLength}}",
                    "30"
                )
        ),
        FORTY_CHARACTER_LIMIT(
            1,
            "^.{1,{{inputLength}}}$".replace("{{inputLength}}", "40"),
            LocalizedStrings.getLocalizedString("profile.common.form.inputField.lengthLimit")
                .replace(
                    "{{inputLength}}",
                    "40"
                )
        ),
        /**
         * Allows letters, digits, hyphen, space, #, /, comma, period, apostrophe and ampersand;
         * with `*` an empty string also matches.
         */
        VALID_MAILING_ADDRESS_RULE(
            2, "^[A-Za-z0-9\\- #/,.'&]*$",
            LocalizedStrings.getLocalizedString("profile.common.form.mailingAddress.inputError")
        ),
        /**
         * Allows letters, digits, hyphen, space and #.
         */
        VALID_POSTAL_CODE_RULE(
            2, "^[A-Za-z0-9\\- #]*",
            LocalizedStrings.getLocalizedString("profile.common.form.postalCode.inputError")
        ),
        /**
         * Allows letters, hyphen, space, period and comma, but no digits.
         */
        VALID_STATE_PROVINCE_RULE(
            2, "^[A-Za-z\\- .,]*",
            LocalizedStrings.getLocalizedString("profile.common.form.stateProvince.inputError")
        );
    }

    /**
     * The key is localized first and then prefixed with a bullet; `section` tags which form
     * section the message belongs to.
     */
    fun addErrorMessage(errorMessage: String, section: Int) {
        errorMessageList.add(Pair("• " + LocalizedStrings.getLocalizedString(errorMessage), section))
    }

    /**
     * Returns the list that `validateByRules` filled for this field. Only if its first entry's
     * Boolean is true is a second check run, keyed by `fieldId`. Home data takes precedence when
     * both are given. Field ids not matched below get the rule checks only.
     */
    fun checkRules(
        fieldId: String,
        value: String?,
        isMandatory: Boolean,
        rules: ArrayList<MailingRule>,
        homeMailingData: HomeMailingAddressData? = null,
        bizMailingData: BizMailingAddressData? = null
    ): MutableList<Triple<Boolean, String, String>> {

        val result = mutableListOf<Triple<Boolean, String, String>>()
        validateByRules(
            value = value,
            isMandatory = isMandatory,
            rules = rules,
            tag = fieldId,
            result = result
        )
        // An empty result gives null here, so the extra checks are skipped.
        if (result.getOrNull(0)?.first == true) {
            if (homeMailingData != null) {
                when (fieldId) {
                    "localLanguagePostalCode",
                    "localLanguageAddressLine2", "localLanguageAddressLine3" -> {
                        validateHomeLocalLanguageAddress(homeMailingData,
                            result
                        )
                    }
                    "contactFax" -> {
                        validateHomeFaxOnly(homeMailingData, result)
                    }
                    "contactFaxAreaCode" -> {
                        validateHomeContactFax(homeMailingData, result)
                    }
                    "contactPhoneNumber" -> {
                        validateHomePhoneOnly(homeMailingData, result)
                    }
                    "contactAreaCode" -> {
                        validateHomeContactPhone(homeMailingData,
                            result
                        )
                    }
                }
            } else if (bizMailingData != null) {
                when (fieldId) {
                    "localLanguagePostalCode",
                    "localLanguageAddressLine2", "localLanguageAddressLine3" -> {
                        validateBizLocalLanguageAddress(bizMailingData,
                            result
                        )
                    }
                    "contactFax" -> {
                        validateBizFaxOnly(bizMailingData, result)
                    }
                    "contactFaxAreaCode" -> {
                        validateBizContactFax(bizMailingData, result)
                    }
                    "contactPhoneNumber" -> {
                        validateBizPhoneOnly(bizMailingData, result)
                    }
                    "contactAreaCode" -> {
                        validateBizContactPhone(bizMailingData, result)
                    }
                }
            }
        }

        return result
    }

    /**
     * Only CN and KR have a consent error; any other code gives an empty string.
     */
    fun getConsentError(value: String): String {
        val result = when (value) {
            cn -> {
                LocalizedStrings.getLocalizedString("newSignUp.password.CNConsentError")
            }
            kr -> {
                LocalizedStrings.getLocalizedString("newSignUp.password.KRConsentOne.error")
            }
            else -> {
                ""
            }
        }

        return result
    }

    /**
     * CN yields four items and KR three; any other value leaves the list empty. Every item is
     * newly created, so no acceptance state carries over from an earlier build.
     */
    fun buildConsentList(value: String): List<ConsentCheckItem> {
        consentList.clear()
        if (value == cn) {
            //build list for China
            val contentList = mutableListOf<String>()
            contentList.add(LocalizedStrings.getLocalizedString("newSignUp.password.CNConsentOne"))
            contentList.add(LocalizedStrings.getLocalizedString("newSignUp.password.CNConsentTwo"))
            contentList.add(LocalizedStrings.getLocalizedString("newSignUp.password.CNConsentThree"))
            contentList.add(LocalizedStrings.getLocalizedString("newSignUp.password.CNConsentFour"))

            for (content in contentList) {
                consentList.add(
                    ConsentCheckItem(
                        consentDescription = content
                    )
                )
            }
        } else if (value == kr) {
            //build list for Korea
            val contentList = mutableListOf<String>()
            contentList.add(LocalizedStrings.getLocalizedString("newSignUp.password.KRConsentOne"))
            contentList.add(LocalizedStrings.getLocalizedString("newSignUp.password.KRConsentThree"))
            contentList.add(LocalizedStrings.getLocalizedString("newSignUp.password.KRConsentFour"))

            for (content in contentList) {
                consentList.add(
                    ConsentCheckItem(
                        consentDescription = content
                    )
                )
            }
        }
        return consentList
    }

    /**
     * After a reset the list holds only the header at section 0, and later `addErrorMessage`
     * entries follow it.
     */
    fun resetErrorMessages() {
        errorMessageList.clear()
        errorMessageList.add(
            Pair(
                LocalizedStrings.getLocalizedString("profile.common.form.inputErrorList"),
                0
            )
        )
    }

    /**
     * True only for CN or KR when that country's consent flag is false; other countries never need
     * consent.
     */
    fun isConsentMissing(value: String?, model: MailingAddressIndicator): Boolean {
        return((value == cn && model.cnCountryConsent == false)
                || (value == kr && model.krCountryConsent == false))
    }

    /**
     * A linear scan; a null value returns false because the list holds only non-null strings.
     */
    fun isSpecialLocalLang(value: String?): Boolean {
        for (country in specialLocalLangList) {
            if (country == value) {
                return true
            }
        }

        return false
    }

    /**
     * Keeps the current items but clears each one's acceptance and hides its error, along with
     * hiding the consent section.
     */
    fun resetConsent() {
        isShowConsent.value = false
        for (item in consentList) {
            item.isConsentAccepted = false
            item.showError.value = false
        }
    }

    /**
     * Sets only the flag for the given country and never clears it; other codes leave the model
     * unchanged.
     */
    fun acceptConsent(value: String, model: MailingAddressIndicator) {
        if (value == cn) {
            model.cnCountryConsent = true

        } else if (value == kr) {
            model.krCountryConsent = true

        }
    }

    /**
     * Only countries in `specialPostalCodeList` get the plain postal-code label; null, empty or
     * other codes get the optional one. The second element is always 0.
     */
    fun getPostalCodeHint(country: String?): Pair<String, Int> {

        return if (country.isNullOrEmpty()) {
            Pair(LocalizedStrings.getLocalizedString("profile.common.form.postalCode.optional"), 0)
        } else {
            if (specialPostalCodeList.contains(country)) {
                Pair(LocalizedStrings.getLocalizedString("profile.common.form.postalCode"), 0)
            } else {
                Pair(LocalizedStrings.getLocalizedString("profile.common.form.postalCode.optional"), 0)
            }
        }
    }

    /**
     * Sets the window to keep the soft keyboard hidden, then hides any keyboard already shown; a
     * null activity does nothing.
     */
    fun configureSoftInput(activity: Activity?) {
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )

        activity?.let {
            it.hideKeyboard()
        }
    }

    /**
     * Frequently used countries go first and the full list follows, so a country in both appears
     * twice. A missing metadata model leaves the list empty. The flag becomes true only when the
     * default address is HOME and the home invalid indicator equals `addressInvalid`. Setting a
     * LiveData value directly must happen on the main thread.
     */
    open fun loadCountryList(profileFlowData: ProfileFlowData) {
        val result: MutableList<Country> = mutableListOf()
        profileFlowData.metaDataCountryCodeModel?.frequentlyUsedCountries?.let {
            result.addAll(it)
        }
        profileFlowData.metaDataCountryCodeModel?.countries?.let {
            result.addAll(it)
        }
        countryList = result
        invalidMailingAddress.value =
            ((profileFlowData.mailingAddressIndicator.defaultMailingAddressInd == AddressType.HOME.value) &&
                    (profileFlowData.homeMailingData.homeAddressInvalidInd == addressInvalid))
    }
}
