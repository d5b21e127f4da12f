package com.jallenex.mobile.olss.mmb.contactInfo.viewModels

import android.app.Application
import android.content.Context
import android.text.Editable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.booking3.ContactValidator
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.TravelProfileDataProvider
import com.jallenex.mobile.olss.R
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
 * State of the mandatory contact-info screen (MmbMandatoryCIActivity, layout
 * activity_mmb_mandatory_ci): the booking's primary passenger gives a phone and an email, either
 * from the member's travel profile or typed in.
 */
class ContactInfoViewModel2(application: Application) : AndroidViewModel(application) {

    enum class ContactType(val type: String) {
        CONTACT_TYPE_PROFILE("profile"),
        CONTACT_TYPE_NEW("new")
    }

    var bookingModel: MmbBookingModel? = null
        private set
    private var passenger: BookingSegmentPassenger? = null
    private var dropDownCallback: CxLrpDropDownCallback? = null
    private var countrySelected = false

    /** Never null: with no primary passenger an empty one is returned. */
    val selectedPassenger: BookingSegmentPassenger
        get() = passenger ?: BookingSegmentPassenger()

    val mLoading = MutableLiveData(false)
    val collapsed = MutableLiveData(false)
    /** Keys "isCompanionBooking" and "isMultiplePax" (Boolean). */
    val contactVisibility = MutableLiveData<HashMap<String, Any?>>()
    val isMemberPassenger = MutableLiveData(false)
    val contactType = MutableLiveData(ContactType.CONTACT_TYPE_NEW.type)

    val phoneCountryCode = MutableLiveData("")
    val phoneNumber = MutableLiveData("")
    val emailAddress = MutableLiveData("")

    /** Bound names of the typed values: the same holders the request reads. */
    val countryCode: LiveData<String> get() = phoneCountryCode
    val mobileNumber: MutableLiveData<String> get() = phoneNumber
    val email: MutableLiveData<String> get() = emailAddress

    val title = MutableLiveData(LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.mandatoryContactInfoTitle"))
    val toolbarTitle = MutableLiveData(LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.mandatoryContactInfoTitle"))
    val toolbarTitleVisible: LiveData<Boolean> get() = collapsed
    val content = MutableLiveData(LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.mandatoryContactInfoDescription"))
    val confirmButtonText = MutableLiveData(LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.mandatoryContactInfoCTA"))
    val confirmAnimation: LiveData<Boolean> get() = mLoading
    val headerImage = MutableLiveData(R.drawable.img_mmb_contact_info_header)

    val companionPaxName = MutableLiveData("")
    val companionPaxVisible = MutableLiveData(false)
    val onePaxOptionsVisible = MutableLiveData(false)

    val profileOptionText = MutableLiveData("")
    val profileEmail = MutableLiveData("")
    val profileMobileNumber = MutableLiveData("")
    val newOptionText = MutableLiveData(LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.mandatoryContactNewInfo"))
    val profileOptionChecked: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(contactType) { value = it == ContactType.CONTACT_TYPE_PROFILE.type }
    }
    val newOptionChecked: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(contactType) { value = it == ContactType.CONTACT_TYPE_NEW.type }
    }

    /** Field states as the LRP fields take them: 0 normal, 2 error. */
    val countryCodeState = MutableLiveData(0)
    val countryCodeMessage = MutableLiveData("")
    val mobileNumberState = MutableLiveData(0)
    val mobileNumberMessage = MutableLiveData("")
    val emailError = MutableLiveData(false)
    val emailMessage = MutableLiveData("")
    val phoneReminderVisible = MutableLiveData(false)
    val emailReminderVisible = MutableLiveData(false)

    val mobileNumberListener = object : TextFieldListener<CXLrpTextField> {
        override fun afterTextChanged(textField: CXLrpTextField, editable: Editable?) {
            // The field is bound one way only: the typed number reaches the request here.
            phoneNumber.value = editable?.toString().orEmpty()
            validatePhone()
        }
    }
    val emailListener = object : TextFieldListener<CXLrpTextField> {
        override fun afterTextChanged(textField: CXLrpTextField, editable: Editable?) {
            validateEmail()
        }
    }
    val countryCodeListener = object : DropdownListener<CxLrpDropDown> {
        override fun onDropdownClick(dropdownView: CxLrpDropDown?) {
            dropDownCallback?.onDropDownSelected(dropdownView ?: return)
        }
    }
    /** The companion passenger field only shows the passenger; it opens no list. */
    val companionPaxListener = object : DropdownListener<CxLrpDropDown> {}

    val frequentlyCountries: ArrayList<SelectListItemViewModel>
        get() {
            val list = ArrayList<SelectListItemViewModel>()
            val localCode = localeCountryCode()
            LocalizedStrings.getEntryLabels(COUNTRY_CODE_TAG).firstOrNull {
                localCode.isNotEmpty() && LocalizedStrings.findLabelByValue(COUNTRY_CODE_TAG, it) == localCode
            }?.let { list.add(SelectListItemViewModel(getApplication(), ItemData(it))) }
            return list
        }

    val countryList: ArrayList<SelectListItemViewModel>
        get() {
            val list = ArrayList<SelectListItemViewModel>()
            LocalizedStrings.getEntryLabels(COUNTRY_CODE_TAG).forEach {
                list.add(SelectListItemViewModel(getApplication(), ItemData(it)))
            }
            return list
        }

    fun loadBooking(context: Context, bookingCompoundKey: String?, dropDownCallback: CxLrpDropDownCallback?) {
        this.dropDownCallback = dropDownCallback
        val booking = MmbHubHelper(context.applicationContext as Application).getBookingByCompoundKey(bookingCompoundKey)
        bookingModel = booking
        val passengers = booking?.getSegments()?.firstOrNull()?.getSegmentPassengers().orEmpty()
        // The primary passenger, else the first one travelling with an infant, else the first.
        passenger = passengers.firstOrNull { it.getIsPrimaryPassenger() }
            ?: passengers.firstOrNull { !it.getInfants().isNullOrEmpty() }
            ?: passengers.firstOrNull()
        val pax = selectedPassenger
        companionPaxName.value = pax.getDisplayName().orEmpty()

        val isCompanionBooking = booking?.getIsCompanionBooking() == true
        val isMultiplePax = passengers.size > 1
        companionPaxVisible.value = isCompanionBooking
        contactVisibility.value = hashMapOf(
            "isCompanionBooking" to isCompanionBooking,
            "isMultiplePax" to isMultiplePax
        )

        val member = TravelProfileDataProvider.getProfile(context)?.memberDetails
        val isMember = pax.getIsLoginMember() && member != null
        isMemberPassenger.value = isMember
        onePaxOptionsVisible.value = isMember && !isCompanionBooking
        if (isMember) {
            profileOptionText.value = pax.getDisplayName().orEmpty()
            profileEmail.value = member?.email.orEmpty()
            val mobile = member?.mobilePhone
            profileMobileNumber.value = if (mobile?.number.isNullOrEmpty()) "" else
                "+${mobile?.countryCode.orEmpty()} ${mobile?.number.orEmpty()}"
            contactType.value = ContactType.CONTACT_TYPE_PROFILE.type
        }

        val code = localeCountryCode()
        phoneCountryCode.value = if (code.isEmpty()) "" else "+$code"
    }

    fun setCountrySelected(selected: Boolean) {
        countrySelected = selected
    }

    /** Validates the typed phone and email, marking the fields in error; true when both pass. */
    fun validateContactInput(): Boolean {
        val phoneValid = validatePhone()
        val emailValid = validateEmail()
        return phoneValid && emailValid
    }

    /** The profile choice of a member needs no input; otherwise the typed contact must be valid. */
    fun isReadyToSubmit(): Boolean {
        if (isMemberPassenger.value == true && contactType.value == ContactType.CONTACT_TYPE_PROFILE.type) {
            return true
        }
        return validateContactInput()
    }

    private fun validatePhone(): Boolean {
        val number = phoneNumber.value.orEmpty()
        var valid = number.isNotEmpty() && ContactValidator.isPhoneNumber(number) && number.length >= 5
        if (valid && phoneCountryCode.value == "+852") {
            valid = ContactValidator.isHkPhoneNumber(number)
        }
        mobileNumberState.value = if (valid) 0 else 2
        mobileNumberMessage.value = if (valid) "" else
            LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.mandatoryContactPhoneError")
        val codeValid = !phoneCountryCode.value.isNullOrEmpty()
        countryCodeState.value = if (codeValid) 0 else 2
        return valid && codeValid
    }

    private fun validateEmail(): Boolean {
        val address = emailAddress.value.orEmpty()
        val valid = address.isNotEmpty() && ContactValidator.isEmail(address)
        emailError.value = !valid
        emailMessage.value = if (valid) "" else
            LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.mandatoryContactEmailError")
        return valid
    }

    private fun localeCountryCode(): String =
        LocalizedStrings.findValueMatching(
            "olci.frmOlciSendMBPviaSMS.countryCodeLetterToNumeric",
            OlssHelper.getLocaleVariant()
        )

    companion object {
        private const val COUNTRY_CODE_TAG = "olci.frmOlciSendMBPviaSMS.countryCode"
    }
}
