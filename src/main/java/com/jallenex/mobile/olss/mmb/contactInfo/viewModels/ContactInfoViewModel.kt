package com.jallenex.mobile.olss.mmb.contactInfo.viewModels

import android.app.Application
import android.text.Editable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.booking3.ContactValidator
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.TravelProfileDataProvider
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.olss.interfaces.CxLrpDropDownCallback
import com.jallenex.mobile.olss.utils.OlssHelper
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.ItemData
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListItemViewModel
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import localization.LocalizedStrings

/**
 * State of the contact-info screen (ContactInfoActivity, layout activity_contact_info) for one
 * passenger of a booking: either the member profile's contact details or newly entered ones.
 */
class ContactInfoViewModel(application: Application) : AndroidViewModel(application) {

    private var bookingModel: MmbBookingModel? = null
    private var passenger: BookingSegmentPassenger? = null
    private var dropDownCallback: CxLrpDropDownCallback? = null

    /** Set by the screen once the user touches any input; Save then submits even an invalid form. */
    var isChanged: Boolean = false

    val isLoading = MutableLiveData(false)
    val toolbarCollapsed = MutableLiveData(false)
    val successMessage = MutableLiveData<Map<String, String>>()

    val contactType = MutableLiveData(ContactTypeViewModel.ContactType.CONTACT_TYPE_NEW.getType())
    val profileLinked = MutableLiveData(false)

    val paxName = MutableLiveData("")
    val profileName = MutableLiveData("")
    val profileEmail = MutableLiveData("")
    val profilePhone = MutableLiveData("")
    /** The profile phone as "<+code> <number>"; the request splits it on the space. */
    val fullPhone = MutableLiveData("")
    /** The profile's (mandatory) email, sent when the profile contact type is chosen. */
    val mandatoryEmail = MutableLiveData("")

    val countryCode = MutableLiveData("")
    val phoneCountryCode = MutableLiveData("")
    val phoneNumber = MutableLiveData("")
    val newEmail = MutableLiveData("")

    /** The two-way bound inputs are the same holders the request reads. */
    val phoneInputText: MutableLiveData<String> get() = phoneNumber
    val emailInput: MutableLiveData<String> get() = newEmail

    val radioVisibility = MutableLiveData(false)
    val backIcon = MutableLiveData(true)
    val newSignUpText = MutableLiveData(
        LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.contactInfoNewContact")
    )

    val profileChecked: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(contactType) {
            value = it == ContactTypeViewModel.ContactType.CONTACT_TYPE_PROFILE.getType()
        }
    }
    val newSignUpChecked: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(contactType) {
            value = it == ContactTypeViewModel.ContactType.CONTACT_TYPE_NEW.getType()
        }
    }
    val ctaAnimation: LiveData<Boolean> get() = isLoading

    val phoneNotifyMessage = MutableLiveData("")
    val emailNotifyMessage = MutableLiveData("")
    /** True when the phone field shows an error. */
    val phoneFieldState = MutableLiveData(false)
    /** True when the email field shows an error. */
    val emailState = MutableLiveData(false)
    /** The country-code field state: 0 normal, 2 error. */
    val countryFieldState = MutableLiveData(0)
    val phoneReminderVisible = MutableLiveData(false)
    val emailReminder = MutableLiveData(false)

    val phoneInputListener = object : TextFieldListener<CXLrpTextField> {
        override fun afterTextChanged(textField: CXLrpTextField, editable: Editable?) {
            isChanged = true
            validatePhone()
        }
    }
    val emailInputListener = object : TextFieldListener<CXLrpTextField> {
        override fun afterTextChanged(textField: CXLrpTextField, editable: Editable?) {
            isChanged = true
            validateEmail()
        }
    }
    val countryCodeListener = object : DropdownListener<CxLrpDropDown> {
        override fun onDropdownClick(dropdownView: CxLrpDropDown?) {
            dropDownCallback?.onDropDownSelected(dropdownView ?: return)
        }
    }

    fun initialize(
        application: Application,
        bookingCompoundKey: String?,
        currentPassengerId: String?,
        dropDownCallback: CxLrpDropDownCallback?
    ) {
        this.dropDownCallback = dropDownCallback
        bookingModel = MmbHubHelper(application).getBookingByCompoundKey(bookingCompoundKey)
        passenger = bookingModel?.getSegments()
            ?.flatMap { it.getSegmentPassengers() }
            ?.firstOrNull { it.getPassengerId() == currentPassengerId }
        val pax = getPassenger()
        paxName.value = pax.getDisplayName().orEmpty()

        // The profile option exists only for the signed-in member's own passenger, with the
        // contact details of the member's travel profile.
        val member = TravelProfileDataProvider.getProfile(application)?.memberDetails
        val linked = pax.getIsLoginMember() && member != null
        profileLinked.value = linked
        radioVisibility.value = linked
        if (linked) {
            profileName.value = pax.getDisplayName().orEmpty()
            profileEmail.value = member?.email.orEmpty()
            mandatoryEmail.value = member?.email.orEmpty()
            val mobile = member?.mobilePhone
            fullPhone.value = if (mobile?.number.isNullOrEmpty()) "" else
                "+${mobile?.countryCode.orEmpty()} ${mobile?.number.orEmpty()}"
            profilePhone.value = fullPhone.value
        }

        // The entry fields start from the passenger's stored contact details.
        val phone = pax.getContactInfo()?.getPhone()
        val storedCode = phone?.getCountryNumber().orEmpty()
        val code = storedCode.ifEmpty {
            LocalizedStrings.findValueMatching(
                "olci.frmOlciSendMBPviaSMS.countryCodeLetterToNumeric",
                OlssHelper.getLocaleVariant()
            )
        }
        countryCode.value = code
        phoneCountryCode.value = if (code.isEmpty()) "" else "+$code"
        phoneNumber.value = phone?.getPhoneNumber().orEmpty()
        newEmail.value = pax.getContactInfo()?.getEmail()?.getAddress().orEmpty()
        if (linked) {
            contactType.value = ContactTypeViewModel.ContactType.CONTACT_TYPE_PROFILE.getType()
        }
        isChanged = false
    }

    fun getBookingModel(): MmbBookingModel? = bookingModel

    /** Never null: with no matching passenger an empty one is returned. */
    fun getPassenger(): BookingSegmentPassenger = passenger ?: BookingSegmentPassenger()

    /** Editing means something was changed and not yet submitted; back then asks to leave. */
    fun isEditing(): Boolean = isChanged && isLoading.value != true

    fun isValid(): Boolean {
        if (profileLinked.value == true &&
            contactType.value == ContactTypeViewModel.ContactType.CONTACT_TYPE_PROFILE.getType()
        ) {
            return true
        }
        return validatePhone() && validateEmail()
    }

    private fun validatePhone(): Boolean {
        val number = phoneNumber.value.orEmpty()
        var valid = number.isNotEmpty() && ContactValidator.isPhoneNumber(number) && number.length >= 5
        if (valid && phoneCountryCode.value == "+852") {
            valid = ContactValidator.isHkPhoneNumber(number)
        }
        phoneFieldState.value = number.isNotEmpty() && !valid
        phoneNotifyMessage.value = if (phoneFieldState.value == true)
            LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.mandatoryContactPhoneError") else ""
        countryFieldState.value = if (countryCode.value.isNullOrEmpty()) 2 else 0
        return valid && !countryCode.value.isNullOrEmpty()
    }

    private fun validateEmail(): Boolean {
        val email = newEmail.value.orEmpty()
        val valid = email.isNotEmpty() && ContactValidator.isEmail(email)
        emailState.value = email.isNotEmpty() && !valid
        emailNotifyMessage.value = if (emailState.value == true)
            LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.mandatoryContactEmailError") else ""
        return valid
    }

    /** Ends loading and posts the success text that sends the screen back to the hub. */
    fun onSubmitFinished() {
        isLoading.value = false
        isChanged = false
        successMessage.value = mapOf(
            "SUCCESS" to LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.contactInfoSuccessBanner")
        )
    }

    /** The locale's own country code, offered first in the country-code sheet. */
    fun getFrequentlyList(): ArrayList<SelectListItemViewModel> {
        val list = ArrayList<SelectListItemViewModel>()
        val labels = LocalizedStrings.getEntryLabels("olci.frmOlciSendMBPviaSMS.countryCode")
        val localCode = LocalizedStrings.findValueMatching(
            "olci.frmOlciSendMBPviaSMS.countryCodeLetterToNumeric",
            OlssHelper.getLocaleVariant()
        )
        labels.firstOrNull {
            localCode.isNotEmpty() &&
                LocalizedStrings.findLabelByValue("olci.frmOlciSendMBPviaSMS.countryCode", it) == localCode
        }?.let { list.add(SelectListItemViewModel(getApplication(), ItemData(it))) }
        return list
    }

    fun getDataList(): ArrayList<SelectListItemViewModel> {
        val list = ArrayList<SelectListItemViewModel>()
        LocalizedStrings.getEntryLabels("olci.frmOlciSendMBPviaSMS.countryCode").forEach {
            list.add(SelectListItemViewModel(getApplication(), ItemData(it)))
        }
        return list
    }
}
