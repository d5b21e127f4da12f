/*
 * Loads a member's account details and profile from two service calls, copies them into a
 * caller-owned ProfileFlowData, and publishes what the profile screen shows as StateFlows.
 * loadAccountData starts both fetches. On success, updateFromResponse or updateFromProfile fills
 * ProfileFlowData and then calls updateDisplayState. updateDisplayState reads the login session
 * type, masks or formats the birthday, phone, email and address lines, and rebuilds both address
 * strings. maskAddress depends on the is1FASignIn flag that updateDisplayState sets first, so the
 * address builders mask correctly only after that step. Failed fetches post an error status event
 * through the LiveData the caller passes in.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.auth.flow.LoginSessionType
import app.event.ConsumableEvent
import app.form.StatusMessage2
import app.lrp.profile.AddressType
import app.travel.model.Country
import com.jallenex.centricloginauth.util.LoginSessionPrefs
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.Profile
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.response.GetAccountDetailsResponse
import com.jallenex.cxmobile.lrp.utils.PersonalDataFormatter
import com.jallenex.cxmobile.lrp_profile_aos.model.BizMailingAddressData
import com.jallenex.cxmobile.lrp_profile_aos.model.ProfileFlowData
import com.jallenex.cxmobile.lrp_profile_aos.model.ProfileMobileEmailState
import com.jallenex.cxmobile.lrp_profile_aos.utils.AccountDetailsService
import com.jallenex.cxmobile.lrp_profile_aos.utils.ErrorMessageHelper
import com.jallenex.mobile.core.CoreMultiDexApplication
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.DateFormatUtils
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties
import kotlinx.coroutines.flow.MutableStateFlow
import localization.LocalizedStrings

class ProfileViewModel(application: Application) : BaseProfileViewModel(application) {

    /**
     * Holds the last account-details response given to updateFromResponse. It stays null until the
     * account fetch succeeds with a body.
     */
    var response: GetAccountDetailsResponse? = null
        private set
    /**
     * Starts true so a placeholder shows before any data arrives. loadAccountData sets it back to
     * false once both fetches have returned.
     */
    val isShowSkeleton : MutableStateFlow<Boolean> = MutableStateFlow(true)
    val hasLocalName: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val dob: MutableStateFlow<String> = MutableStateFlow("")
    val fullName: MutableStateFlow<String> = MutableStateFlow("")
    val hasPhoneNum: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val maskedPhoneNum: MutableStateFlow<String> = MutableStateFlow("")
    val hasEmailAddr: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val maskedEmailAddress: MutableStateFlow<String> = MutableStateFlow("")
    val hasHomeMailing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val defaultHomeMailing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val hasBusinessMailing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val defaultBusinessMailing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val profileEmailMobileState: MutableStateFlow<ProfileMobileEmailState> = MutableStateFlow(
        ProfileMobileEmailState()
    )
    /**
     * String.toBoolean is true only for "true", ignoring case, so a missing or different localized
     * value turns the toggle off.
     */
    val guardianContactToggle =
        LocalizedStrings.getLocalizedString("profile.accountOverview.guardianContact.toggleLS").toBoolean()
    /**
     * Defaults to true, so address lines are masked if maskAddress runs before updateDisplayState
     * has read the session type.
     */
    private var is1FASignIn = true
    val rightArrowDescrition = "right arrow"

    /**
     * Builds the business block as company, masked lines, city, country, optional postcode and
     * title, one per line. Example under OneFA: companyName "Acme", addressLine1 "1 Road",
     * addressLine2 null, cityTown "Town", a country code that resolves to "Land" and is not in the
     * postal-code list, and title null give "Acme\n***\nTown\nLand".
     */
    fun buildBizAddress(profileData: ProfileFlowData): String {
        // Add all parts of business address to the list
        val addressParts = with(profileData.bizMailingData) {
            listOf(
                companyName,
                maskAddress(addressLine1),
                maskAddress(addressLine2),
                maskAddress(addressLine3),
                cityTown,
                findCountryName(profileData, addressCountryCode)
            )
        }.toMutableList()
        // The postcode is added only for country codes listed by AccountDetailsService. For other
        // countries it is left out even when it has a value.
        if (AccountDetailsService.getRequiredPostalCodeFields().contains(profileData.bizMailingData.addressCountryCode)) {
            addressParts.add(profileData.bizMailingData.postalCode)
        }
        // The title is preceded by a blank line so it shows as its own block. A null title adds
        // nothing.
        addressParts.add(profileData.bizMailingData.title?.let { "\n" + it })
        // Null, empty and whitespace-only parts are dropped before joining, so an address with
        // nothing filled in yields "". updateDisplayState relies on that to set hasBusinessMailing
        // false.
        return addressParts.filterNot { it.isNullOrBlank() }.joinToString("\n")
    }

    /**
     * Same build as buildBizAddress without company name and title. An empty result makes
     * hasHomeMailing false.
     */
    fun buildHomeAddress(profileData: ProfileFlowData) : String {
        // Add all parts of home address to the list
        val addressParts = with(profileData.homeMailingData) {
            listOf(
                maskAddress(addressLine1),
                maskAddress(addressLine2),
                maskAddress(addressLine3),
                cityTown,
                findCountryName(profileData, addressCountryCode)
            )
        }.toMutableList()
        if (AccountDetailsService.getRequiredPostalCodeFields().contains(profileData.homeMailingData.addressCountryCode)) {
            addressParts.add(profileData.homeMailingData.postalCode)
        }
        return addressParts.filterNot { it.isNullOrBlank() }.joinToString("\n")
    }

    /**
     * Recomputes every display flow from profileData. Both update methods call it at their end, so
     * calling it again with the same data gives the same result.
     */
    fun updateDisplayState(profileData: ProfileFlowData) {

        // Display state check (1FA/2FA login)
        val context = CoreMultiDexApplication.getInstance()
        // A missing session type counts as OneFA, so the masked form is the default.
        val sessionType = LoginSessionPrefs.getInstance().getLoginSessionType(context)
            ?: LoginSessionType.OneFA
        // This must be set before the address builders run below, because maskAddress reads it.
        is1FASignIn = sessionType == LoginSessionType.OneFA

        // An empty custUsername means no local-language name was built in updateFromResponse.
        hasLocalName.value = (profileData.custUsername != "")
        dob.value =
            if (is1FASignIn) PersonalDataFormatter.maskBirthday(profileData.dob) else PersonalDataFormatter.formatBirthday(
                profileData.dob
            )
        // The formatter's null result becomes "", so fullName is never null.
        fullName.value = PersonalDataFormatter.formatName(
            null, profileData.givenName, profileData.familyName
        ) ?: ""

        // Phone number
        hasPhoneNum.value = profileData.phoneNum != ""
        // OneFA sessions show the pre-masked phone number. Other sessions show the full number
        // stored by updateFromProfile.
        maskedPhoneNum.value = if (is1FASignIn) profileData.maskedPhoneNum else profileData.phoneNum
        // Email address
        hasEmailAddr.value = profileData.emailAddress != ""
        maskedEmailAddress.value =
            if (is1FASignIn) profileData.maskedEmailAddress else profileData.emailAddress.lowercase()
        // The rebuilt strings are written back into profileData, so other readers of
        // ProfileFlowData see the masking that matches the current session.
        profileData.homeMailingData.homeAddress = buildHomeAddress(profileData)
        profileData.bizMailingData.bizAddress = buildBizAddress(profileData)
        // Home mailing address
        // Check the address is not flagged invalid and has been entered
        hasHomeMailing.value = (
                profileData.homeMailingData.homeAddressInvalidInd.isNullOrEmpty() &&
                        profileData.homeMailingData.homeAddress.isNotEmpty())
        // Business mailing address
        // Check company name and address entered
        hasBusinessMailing.value = profileData.bizMailingData.bizAddress.isNotEmpty()
        // Check which is default mailing address
        val addressType = profileData.mailingAddressIndicator.defaultMailingAddressInd
        // If the indicator matches neither HOME nor BUSINESS, both default flags keep their
        // earlier values.
        if (addressType == AddressType.HOME.value) {
            defaultHomeMailing.value = true
            defaultBusinessMailing.value = false
        } else if (addressType == AddressType.BUSINESS.value) {
            defaultHomeMailing.value = false
            defaultBusinessMailing.value = true
        }
    }

    /**
     * Frequently used countries are added before the full list, so a code present in both resolves
     * to the frequently used entry. A null or blank code, or a code with no match, gives "".
     */
    fun findCountryName(profileData: ProfileFlowData, countryCode: String?) : String {
        val countries = ArrayList<Country>()
        profileData.metaDataCountryCodeModel?.frequentlyUsedCountries?.let { countries.addAll(it) }
        profileData.metaDataCountryCodeModel?.countries?.let { countries.addAll(it) }
        return if (countryCode?.isNotBlank() == true)
            countries.firstOrNull { it.countryCode == countryCode }?.countryDetails?.countryName ?: ""
        else
            ""
    }
    /**
     * Returns the display label of the first localized entry whose selected value equals
     * regionOfResidence, or null when none matches.
     */
    fun findRegionName(profileData: ProfileFlowData) : String? {
        return LocalizedStrings.getEntries("profile.regionResidence.countryOfRez")
            .firstOrNull { entry -> entry.selectedValue == profileData.regionOfResidence }?.displayLabel
    }
    /**
     * Under 1FA every non-blank address line becomes "***". Null or blank lines are returned as
     * they are, so the address builders drop them.
     */
    fun maskAddress(address: String?): String? {
        return if (is1FASignIn && !address.isNullOrBlank()) "***" else address
    }

    /**
     * Copies the account-details response into profileData and then refreshes the display flows.
     * Fields the response does not cover keep their previous values.
     */
    fun updateFromResponse(response: GetAccountDetailsResponse, profileData: ProfileFlowData) {
        this.response = response

        // update personal info
        with(response.localLanguageCustomerInfo) {
            // Only the two conventions shown set custUsername. "FG" puts surname before given name
            // and "GF" the reverse, with no space between them, and the title comes after a space.
            // Any other value leaves custUsername unchanged.
            when (localLanguageNamingConvension) {
                "FG" -> {
                    profileData.custUsername =
                        localLanguageSurname + localLanguageGivenName + " " + localLanguageTitle
                }
                "GF" -> {
                    profileData.custUsername =
                        localLanguageGivenName + localLanguageSurname + " " + localLanguageTitle
                }
            }
        }

        // Address country of residence
        profileData.regionOfResidence = response.countryOfResidence
        profileData.mailingAddressIndicator.cnCountryConsent = response.cnCountryConsent
        profileData.mailingAddressIndicator.krCountryConsent = response.krCountryConsent

        // Identify the default mailing address and preferred language
        with(profileData.mailingAddressIndicator) {
            defaultMailingAddressInd = response.addressDetails.mailingAddressIndicator
            preferredLanguageMailingInd =
                response.addressDetails.preferredLanguageMailingInd
        }

        // Address info
        // Home mailing address
        with(profileData.homeMailingData) {
            with(response.addressDetails.homeContactDetails) {
                profileData.homeMailingData.homeAddressInvalidInd = this.homeAddressInvalidInd
                addressCountryCode = this.homeAddressCountryCode
                addressLine1 = this.homeAddressLine1
                addressLine2 = this.homeAddressLine2
                addressLine3 = this.homeAddressLine3
                cityTown = this.homeAddressCity
                stateProvince = this.homeAddressState
                postalCode = this.homeAddressPostcode
                // The phone is split on "-" into country, area and number. For example,
                // "852-1234-5678" gives "852", "1234" and "5678". Missing parts become null
                // through getOrNull, and a null phone leaves all three null.
                contactCountryCode = this.homePhone?.split("-")?.getOrNull(0)
                contactAreaCode = this.homePhone?.split("-")?.getOrNull(1)
                contactPhoneNumber = this.homePhone?.split("-")?.getOrNull(2)
            }
            // Home fax number
            with(response.customerFaxInfo.customerFaxRecord.firstOrNull { it.faxType == "HF" }) {
                this?.let {
                    contactFaxCountryCode = it.faxNumber.split("-").getOrNull(0)
                    contactFaxAreaCode = it.faxNumber.split("-").getOrNull(1)
                    contactFax = it.faxNumber.split("-").getOrNull(2)
                }
            }
            // Local language address
            with(response.localLanguageCustomerInfo) {
                localLanguageAddressLine1 = localLanguageHAddrLine1
                localLanguageAddressLine2 = localLanguageHAddrLine2
                localLanguageAddressLine3 = localLanguageHAddrLine3
                localLanguagePostalCode = localLanguageHPostalCode
            }
        }
        // Business mailing address
        with(profileData.bizMailingData) {
            // Title and other details
            with(response.addressDetails.businessContactDetails) {
                addressCountryCode = this.businessAddressCountryCode
                profileData.bizMailingData.companyName = this.companyName
                title = this.businessTitle
                addressLine1 = this.businessAddressLine1
                addressLine2 = this.businessAddressLine2
                addressLine3 = this.businessAddressLine3
                cityTown = this.businessAddressCity
                stateProvince = this.businessAddressState
                postalCode = this.businessAddressPostcode
                contactCountryCode = this.businessPhone?.split("-")?.getOrNull(0)
                contactAreaCode = this.businessPhone?.split("-")?.getOrNull(1)
                contactPhoneNumber = this.businessPhone?.split("-")?.getOrNull(2)
            }
            // Business fax number
            with(response.customerFaxInfo.customerFaxRecord.firstOrNull { it.faxType == "BF" }) {
                this?.let {
                    contactFaxCountryCode = it.faxNumber.split("-").getOrNull(0)
                    contactFaxAreaCode = it.faxNumber.split("-").getOrNull(1)
                    contactFax = it.faxNumber.split("-").getOrNull(2)
                }
            }
            // Local language company name, title and address
            with(response.localLanguageCustomerInfo) {
                profileData.bizMailingData.localLanguageCompanyName = localLanguageCompanyName
                profileData.bizMailingData.localLanguageTitle = localLanguageBusinessTitle
                localLanguageAddressLine1 = localLanguageBAddrLine1
                localLanguageAddressLine2 = localLanguageBAddrLine2
                localLanguageAddressLine3 = localLanguageBAddrLine3
                localLanguagePostalCode = localLanguageBPostalCode
            }
            // Lifestyle records set the property whose name matches the category code
            for (record in response.memberLifestyleInfo.memberLifestyleRecord) {
                val property = BizMailingAddressData::class
                    .memberProperties
                    .firstOrNull {
                        it.name.uppercase() == record.lifestyleCategoryCode.replace(
                            " ", ""
                        )
                    }
                if (property is KMutableProperty<*>) {
                    // The setter is called reflectively with lifestyleCode as it is, on this
                    // BizMailingAddressData instance.
                    property.setter.call(this, record.lifestyleCode)
                }
            }
        }
        // Runs last so the display flows reflect everything copied above.
        updateDisplayState(profileData)
    }

    /**
     * Copies identity, mobile and email fields from the profile. Missing records leave those
     * fields empty or unchanged, and the display is refreshed at the end.
     */
    fun updateFromProfile(profile: Profile, profileData: ProfileFlowData) {
        val customerRecord = profile.customerRecord
        profileData.memberIdOrUsername = customerRecord?.memberNumber ?: ""
        // Reformats the birth date from yyyy-MM-dd to ddMMyyyy. For example, "1990-03-25" becomes
        // "25031990".
        profileData.dob = DateFormatUtils.convertDateFormat(
            customerRecord?.birthDate ?: "", "yyyy-MM-dd", "ddMMyyyy"
        )
        profileData.title = customerRecord?.memberName?.title ?: ""
        profileData.familyName = customerRecord?.memberName?.familyName ?: ""
        profileData.givenName = customerRecord?.memberName?.givenName ?: ""

        val customerMobilePhoneRecord = profile.customerMobilePhoneInfo
            ?.customerMobilePhoneRecord?.firstOrNull()
        // The check uses mobilePhoneNumber, but the stored values come from pureCountryCode and
        // purePhoneNumber. When the record is missing or has an empty number, phoneNum and
        // maskedPhoneNum keep their earlier values.
        if (!customerMobilePhoneRecord?.mobilePhoneNumber.isNullOrEmpty()) {
            val countryCode = customerMobilePhoneRecord?.pureCountryCode ?: ""
            val phoneNumber = customerMobilePhoneRecord?.purePhoneNumber ?: ""
            val maskedNumber = PersonalDataFormatter.maskPhone(phoneNumber)

            profileData.phoneNum = PersonalDataFormatter.formatMobileNumber(countryCode, phoneNumber)
            // Only the local number is masked, so the country code stays readable in the masked
            // form.
            profileData.maskedPhoneNum = PersonalDataFormatter.formatMobileNumber(countryCode, maskedNumber)
        }

        val customerEmailAddressRecord = profile.customerEmailAddressInfo
            ?.customerEmailAddressRecord?.firstOrNull()
        // An absent or empty email leaves emailAddress and maskedEmailAddress unchanged, so
        // hasEmailAddr depends on earlier values.
        if (!customerEmailAddressRecord?.emailAddress.isNullOrEmpty()) {
            val maskedEmail = PersonalDataFormatter.maskEmail(customerEmailAddressRecord?.emailAddress)
            profileData.emailAddress = customerEmailAddressRecord?.emailAddress ?: ""
            profileData.maskedEmailAddress = maskedEmail
        }

        updateDisplayState(profileData)
    }

    /**
     * Starts both fetches, then fills profileEmailMobileState from cached account details. The
     * cached values are read right away when the method is called, not after the fetches complete.
     */
    fun loadAccountData(
        profileData: ProfileFlowData,
        showStatusEvent: MutableLiveData<ConsumableEvent<StatusMessage2>>
    ) {
        // Resetting to true lets a reload show the placeholder again even after an earlier load
        // cleared it.
        isShowSkeleton.value = true
        // The skeleton is hidden once both requests have returned
        var isProfileLoaded = false
        var isAccountLoaded = false
        // The two fetches are independent, and either may return first. Each success marks its own
        // flag and clears the skeleton only if the other flag is already set. A failure marks its
        // flag in the same way, so the skeleton clears once both requests have returned.
        AccountDetailsService.fetchProfile(
            onServiceCallSuccess = { profile ->
                isProfileLoaded = true
                if (isAccountLoaded) isShowSkeleton.value = false
                profile?.profile?.let { updateFromProfile(it, profileData) }
            },
            onServiceCallFail = { error ->
                isProfileLoaded = true
                if (isAccountLoaded) isShowSkeleton.value = false
                handleProfileError(showStatusEvent, error)
            }
        )

        // The empty onBeforeServiceCall takes no action before the request.
        AccountDetailsService.fetchAccountDetails(
            onBeforeServiceCall = { },
            onServiceCallSuccess = { response ->
                isAccountLoaded = true
                if (isProfileLoaded) isShowSkeleton.value = false
                response?.body()?.let { updateFromResponse(it, profileData) }
            },
            onServiceCallFail = { error ->
                isAccountLoaded = true
                if (isProfileLoaded) isShowSkeleton.value = false
                handleFetchError(showStatusEvent, error)
            }
        )

        // These flags come from LrpMemberAccountDetailProvider's cache at call time, not from the
        // fetches started above.
        val accountDetail = LrpMemberAccountDetailProvider.getCachedAccountDetails(CoreMultiDexApplication.getInstance())
        // Reads the first email record's invalid flag. Any missing link in the chain gives false.
        val isInvalidEmail = accountDetail
                  ?.profile
                  ?.customerEmailAddressInfo
                  ?.customerEmailAddressRecord
                  ?.firstOrNull()
                  ?.invalidIndicator
            ?: false
        // The two mobile flags come from the first mobile record. A missing record or null flag
        // gives false.
        val isVerifiedMobile = accountDetail
            ?.profile
            ?.customerMobilePhoneInfo
            ?.customerMobilePhoneRecord
            ?.firstOrNull()
            ?.verifiedIndicator
            ?: false
        val isInvalidMobile =     accountDetail
            ?.profile
            ?.customerMobilePhoneInfo
            ?.customerMobilePhoneRecord
            ?.firstOrNull()
            ?.invalidIndicator
            ?: false

        // Arguments are positional, in the order invalid email, verified mobile, invalid mobile.
        profileEmailMobileState.value = ProfileMobileEmailState(
            isInvalidEmail,
            isVerifiedMobile,
            isInvalidMobile
        )
    }

    /**
     * Shows the message of the first error in the failure, passed through
     * ErrorMessageHelper.withDefaultMessage even when it is null. postValue lets the callback run
     * on any thread.
     */
    private fun handleFetchError(
        showStatusEvent: MutableLiveData<ConsumableEvent<StatusMessage2>>,
        error: ApiServiceFailure
    ) {
        val error = error.coreRetrofitErrorModel?.errors?.getOrNull(0)
        showStatusEvent.postValue(ConsumableEvent(
            StatusMessage2(
                message = ErrorMessageHelper.withDefaultMessage(
                    error?.message
                ),
                toastType = StatusMessageType.ERROR
            )
        ))
    }

    /**
     * Same handling as handleFetchError, used for profile fetch failures.
     */
    private fun handleProfileError(
        showStatusEvent: MutableLiveData<ConsumableEvent<StatusMessage2>>,
        error: ApiServiceFailure
    ) {
        val error = error.coreRetrofitErrorModel?.errors?.getOrNull(0)
        showStatusEvent.postValue(ConsumableEvent(
            StatusMessage2(
                message = ErrorMessageHelper.withDefaultMessage(
                    error?.message
                ),
                toastType = StatusMessageType.ERROR
            )
        ))
    }
}
