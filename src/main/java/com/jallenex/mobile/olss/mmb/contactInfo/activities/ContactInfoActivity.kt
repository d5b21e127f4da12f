/*
 * Shows the screen where a passenger's contact phone and email on a booking are edited, then sends
 * them to the booking service. The intent's booking key and passenger id go into the view model.
 * The view model's LiveData drive the data-bound layout, and view callbacks write user choices
 * back into it. On save, the values are built into one update request and sent through a member or
 * non-member API. A successful response is copied into the locally stored booking before the view
 * model is told the submit finished; its success message then opens the hub screen.
 */
package com.jallenex.mobile.olss.mmb.contactInfo.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.cxmobile.lrp.activity.LRPBaseActivity
import com.jallenex.cxmobile.lrp.utils.ScreenUtils
import com.jallenex.cxmobile.lrp.utils.extension.makeEdgeToEdge
import com.jallenex.cxmobile.lrp.view.CollapsingToolbarStateListener
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.activities.OLSSWebViewActivity
import com.jallenex.mobile.olss.bookingService.dataModel.MmbPaxInfoRequestModel
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingPassengerContactInfo
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MandatoryContactEmail
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MandatoryContactPhone
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.databinding.ContactInfoBinding4 as ActivityContactInfoBinding
import com.jallenex.mobile.olss.interfaces.ApiCallback
import com.jallenex.mobile.olss.interfaces.CxLrpDropDownCallback
import com.jallenex.mobile.olss.mmb.contactInfo.viewModels.ContactInfoViewModel
import com.jallenex.mobile.olss.mmb.contactInfo.viewModels.ContactTypeViewModel
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity
import com.jallenex.mobile.olss.utils.OlssHelper
import com.jallenex.mobile.uicomponent.CXRadioGroup
import com.jallenex.mobile.uicomponent.CxBlurDialog
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.cxListBottomSheet.ListItemCallBack
import com.jallenex.mobile.uicomponent.cxListBottomSheet.SelectListBottomSheetFragment
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.ItemData
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListItemViewModel
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import api.BookingDetailsApi
import api.MmbApi
import app.booking2.BookingStorage
import app.error2.AuthHelper
import app.login.SessionStore
import analytics.EventTracker
import app.session.PassengerBookingManager
import app.ui.insets.applyBottomPaddingToExisting
import localization.LocalizedStrings
import retrofit2.Response

/**
 * Also serves as the country-code dropdown callback, so the view model can hand this activity to
 * its dropdown and get the picker sheet opened here.
 */
class ContactInfoActivity : LRPBaseActivity(), CxLrpDropDownCallback {
    private lateinit var mBinding: ActivityContactInfoBinding
    private val mViewModel: ContactInfoViewModel by viewModels()
    /**
     * Read from the launching intent; stays null if the intent has no extras, and the null is
     * passed on to the view model and the hub intent.
     */
    private var mBookingCompoundKey: String? = null
    private var mCurrentPaxId: String? = null
    /**
     * Both API fields are rebuilt on every submit so each request carries the auth headers current
     * at that moment.
     */
    private var mmbApi: MmbApi? = null
    private var mmbMemberApi: BookingDetailsApi? = null

    companion object {
        private val TAG: String = ContactInfoActivity::class.java.simpleName
        private const val INTENT_TAG_COMPOUND_KEY = "bookingCompoundKey"
        private const val INTENT_TAG_CURRENT_PAX_ID = "currentPassengerId"

        /**
         * Puts the booking key and passenger id into the extras under the keys that initData reads
         * back, then launches the screen.
         */
        fun start(context: Context, bookingCompoundKey: String, currentPaxId: String) {
            val contactInfoIntent = Intent(context, ContactInfoActivity::class.java)
            val bundle = Bundle()
            bundle.putString(INTENT_TAG_COMPOUND_KEY, bookingCompoundKey)
            bundle.putString(INTENT_TAG_CURRENT_PAX_ID, currentPaxId)
            contactInfoIntent.putExtras(bundle)
            context.startActivity(contactInfoIntent)
        }
    }

    /**
     * initData runs before initView, so the view model is initialized with the booking key and
     * passenger id before the layout binds to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.makeEdgeToEdge()
        initData()
        initView()
    }

    private fun initData() {
        mBookingCompoundKey = intent.extras?.getString(INTENT_TAG_COMPOUND_KEY)
        mCurrentPaxId = intent.extras?.getString(INTENT_TAG_CURRENT_PAX_ID)
        mViewModel.initialize(
            application = application,
            bookingCompoundKey = mBookingCompoundKey,
            currentPassengerId = mCurrentPaxId,
            dropDownCallback = this
        )
    }

    /**
     * Opens a searchable bottom sheet of country codes, with a frequent list and a full list taken
     * from the view model.
     */
    override fun onDropDownSelected(dropdownView: CxLrpDropDown) {

        // Ignores a rapid second tap so two sheets are not stacked.
        if (ScreenUtils.isFastDoubleClick())
            return

        val listFragmentBuilder = SelectListBottomSheetFragment.Builder()
        val fragment = listFragmentBuilder.showSearchView(true)
            .setBottomSheetTitle(LocalizedStrings.getLocalizedString("ibe.frmIbePassengerDetails.countryCodeDefault"))
            .setSearchTextViewHint(LocalizedStrings.getLocalizedString("ibe.frmIbePassengerDetails.searchCountryCode"))
            .setSearchTextFieldTitle(LocalizedStrings.getLocalizedString("ibe.frmIbePassengerDetails.searchCountryCode"))
            .setTopFrequentlyListTitle(LocalizedStrings.getLocalizedString("olci.frmOlciSolleBex.frequentlyCountry"))
            .setMainListTitle(LocalizedStrings.getLocalizedString("olci.frmOlciSolleBex.fullCountry"))
            .setFrequentlyList(mViewModel.getFrequentlyList())
            .setDataList(mViewModel.getDataList())
            .setItemClickedCallBack(object : ListItemCallBack {
                override fun onItemClick(selectItemViewModel: SelectListItemViewModel, item: ItemData) {
                    // Marking the form changed lets the save button submit even when other checks
                    // would block it.
                    mViewModel.isChanged = true
                    // The chosen label is turned into a code held in two forms: bare in
                    // countryCode and with a leading plus in phoneCountryCode. For example, a
                    // lookup result of 852 gives "852" and "+852".
                    val formattedCode = LocalizedStrings.findLabelByValue("olci.frmOlciSendMBPviaSMS.countryCode", item.label)
                    mViewModel.countryCode.value =  formattedCode
                    mViewModel.phoneCountryCode.value = "+$formattedCode"

                    // Analytics.
                    EventTracker.getInstance().trackEvent(
                        "CHANGE_COUNTRY_CODE",
                        formattedCode
                    )
                }
            })
            .build(this)
        // Shows the sheet using this class's simple name as its fragment tag.
        fragment.show(supportFragmentManager, ContactInfoActivity::class.java.simpleName)
    }

    private fun initView() {
        // The layout reads its state from the view model, and the lifecycle owner lets its
        // LiveData bindings refresh while the screen is active.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_contact_info)
        mBinding.lifecycleOwner = this
        mBinding.viewModel = mViewModel

        mBinding.nsvContent.applyBottomPaddingToExisting()

        // Collapsing state for toolbar.
        mBinding.appBar.addOnOffsetChangedListener(object : CollapsingToolbarStateListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout?,
                state: State?
            ) {
                // True only in the fully collapsed state; expanded and in-between states both give
                // false.
                mViewModel.toolbarCollapsed.value = (state == State.COLLAPSED)
            }
        })

        // Match the app bar height to the background image once it is laid out.
        mBinding.ivBackground.post {
            // Runs after the image has been laid out, so its height is real rather than zero;
            // requestLayout makes the new app bar height take effect.
            mBinding.appBar.layoutParams.height = mBinding.ivBackground.height
            findViewById<View>(R.id.appBar).requestLayout()
        }

        // System back follows the same rule as the back icon: ask before leaving while editing,
        // otherwise close.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (mViewModel.isEditing())
                    showLeaveDialog()
                else
                    finish()
            }
        })

        bindListeners()
        // Reacts only to a map holding a "SUCCESS" key. It opens the hub with that message, a
        // success banner type and the booking key, then finishes so this screen leaves the back
        // stack.
        mViewModel.successMessage.observe(this) { successMessage ->
            if (successMessage.containsKey("SUCCESS")) {
                val hubIntent = Intent(this, MmbHubActivity::class.java)
                hubIntent.putExtra("KEY_BANNER_MESSAGE", successMessage["SUCCESS"])
                hubIntent.putExtra(
                    "KEY_BANNER_MESSAGE_TYPE",
                    "SUCCESS"
                )
                hubIntent.putExtra(
                    "MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY",
                    mBookingCompoundKey
                )
                startActivity(hubIntent)
                finish()
            }
        }
    }

    /**
     * Shared by the phone and email reminder texts; any tapped link opens its url in the web view
     * activity, and the other two arguments go unused.
     */
    private val hyperLinkListener = object : BasicHyperlinkCallback {

        override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
            startActivity(
                CxWebViewActivity.newIntent(
                    this@ContactInfoActivity, "", false, false, false, url, "",
                    false, OLSSWebViewActivity::class.java, null, null, null,
                    null, CredentialManagerImpl::class.java
                )
            )
        }
    }


    /**
     * Builds the update request from the view model's current values. The form's contact-type
     * choice decides which sources are used, and comparing the new values with the passenger's
     * stored ones sets the conversion flags.
     */
    fun buildPaxInfoRequest(): MmbPaxInfoRequestModel {
        val passenger = mViewModel.getPassenger()
        val requestModel = MmbPaxInfoRequestModel()

        val bookingReference = mViewModel.getBookingModel()?.getBookingReference()
        requestModel.rloc = bookingReference

        val passengerId = passenger.getPassengerId()
        requestModel.passengerId = passengerId
        // The profile branch is taken only when a profile is linked and the profile option is
        // selected; a null profileLinked counts as not linked.
        val isProfile = mViewModel.profileLinked.value == true &&
                mViewModel.contactType.value == ContactTypeViewModel.ContactType.CONTACT_TYPE_PROFILE.getType()

        // Pull old contact info for diff check
        val oldContactInfo = passenger.getContactInfo()
        // The stored phone and email are read only so the new values can be compared with them.
        val oldPhone = oldContactInfo?.getPhone()
        val oldEmail = passenger.getContactInfo()?.getEmail()?.getAddress()


        /**
         * Set constant update type
         */
        requestModel.updateType = "contactInfo"

        /**
         * Build contactInfo object
         */
        val contactInfo = BookingPassengerContactInfo()
        val phone = MandatoryContactPhone()

        if (isProfile) {
            val fullPhone = mViewModel.fullPhone.value
            fullPhone?.let {
                // The profile phone is split at a space. For example, "+852 91234567" gives
                // country number "852" and phone number "91234567". With no space the phone number
                // is empty, and text after a second space is dropped. A null fullPhone leaves both
                // fields unset.
                val split = it.split(" ")
                val countryNumber = split.getOrNull(0)?.replace("+", "").orEmpty()
                phone.setCountryNumber(countryNumber)
                val phoneNumber = split.getOrNull(1).orEmpty()
                phone.setPhoneNumber(phoneNumber)
            }

            // In the profile branch the comparison uses the already parsed values, with the plus
            // removed.
            val isSamePhone = PassengerBookingManager.getInstance().isSamePhone(
                oldPhone,
                phone.getCountryNumber(),
                phone.getPhoneNumber()
            )
            phone.setConvertToOlssContactPhone(isSamePhone)
        } else {
            // In the new-contact branch the comparison gets the raw view-model values, before the
            // plus is stripped below.
            val isSamePhone =
                PassengerBookingManager.getInstance().isSamePhone(
                    oldPhone,
                    mViewModel.phoneCountryCode.value,
                    mViewModel.phoneNumber.value
                )
            phone.setConvertToOlssContactPhone(isSamePhone)

            // Turns "+852" into "852"; a null code becomes an empty string.
            val phoneCountry = mViewModel.phoneCountryCode.value?.replace("+", "").orEmpty()
            phone.setCountryNumber(phoneCountry)

            phone.setPhoneNumber(mViewModel.phoneNumber.value.orEmpty())
        }

        contactInfo.setPhone(phone)

        val email = MandatoryContactEmail()
        // Same split as the phone: the profile email comes from mandatoryEmail and a new one from
        // newEmail, with null sent as an empty address.
        if (isProfile) {

            val isSameEmail =
                PassengerBookingManager.getInstance()
                    .isSameEmail(oldEmail, mViewModel.mandatoryEmail.value)
            email.setConvertToOlssContactEmail(isSameEmail)
            val address = mViewModel.mandatoryEmail.value.orEmpty()
            email.setAddress(address)


        } else {
            val isSameEmail =
                PassengerBookingManager.getInstance()
                    .isSameEmail(oldEmail, mViewModel.newEmail.value)
            email.setConvertToOlssContactEmail(isSameEmail)
            val address = mViewModel.newEmail.value.orEmpty()
            email.setAddress(address)
        }
        contactInfo.setEmail(email)

        requestModel.contactInfo = contactInfo

        return requestModel
    }


    /**
     * Wires the back icon, the contact-type radio group, the save button and the reminder links;
     * initView calls it once after binding.
     */
    fun bindListeners() {
        mBinding.ivIconBack.setOnClickListener {
            // A fast double tap is ignored so the second tap cannot skip the leave dialog.
            if (ScreenUtils.isFastDoubleClick())
                return@setOnClickListener
            if (mViewModel.isEditing())
                showLeaveDialog()
            else
                finish()
        }

        mBinding.optOptionGroup.setOnCheckChangedListener(object : CXRadioGroup.OnCheckChangedListener {
            override fun onCheckChanged(cxRadioGroup: CXRadioGroup, checkedId: Int) {
                mViewModel.isChanged = true
                // An unknown radio id clears the contact type to an empty string, which matches
                // neither branch in buildPaxInfoRequest.
                mViewModel.contactType.value = when (checkedId) {
                    R.id.rbProfile -> ContactTypeViewModel.ContactType.CONTACT_TYPE_PROFILE.getType()
                    R.id.rbNew -> ContactTypeViewModel.ContactType.CONTACT_TYPE_NEW.getType()
                    else -> ""
                }
            }
        })

        mBinding.ctaSave.setOnClickListener {
            if (ScreenUtils.isFastDoubleClick())
                return@setOnClickListener

            // Save is skipped only when nothing has changed and the form is either on the
            // new-contact option or invalid. For example, an unchanged but valid profile choice
            // still submits, while an unchanged new-contact choice does nothing.
            if ((mViewModel.contactType.value == ContactTypeViewModel.ContactType.CONTACT_TYPE_NEW.getType() || !mViewModel.isValid()) && !mViewModel.isChanged)
                return@setOnClickListener

            // Runs submitContactInfo only after the network check passes.
            LrpNetworkUtils.callServiceWithNetworkChecking(
                this,
                true,
                false,
                null,
                null,
                null
            ) { submitContactInfo() }
        }

        // Binding phone and email hyper link/
        mBinding.phoneNumberReminder.setOnLinkClicked(hyperLinkListener)
        mBinding.emailAddressReminder.setOnLinkClicked(hyperLinkListener)
    }

    /**
     * With no argument, the generic localized contact-info failure text is shown.
     */
    fun showErrorSnackbar(errorMessage: String = LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.contactInfoFailedBanner")) {
        CxLrpSnackbar
            .make(window.decorView.rootView, errorMessage, Snackbar.LENGTH_LONG)
            .apply {
                setPromptThemBackground(StatusMessageType.ERROR)
            }.show()
    }

    /**
     * The dialog can't be dismissed by tapping outside it; the primary button leaves the screen
     * and the secondary button only closes the dialog.
     */
    fun showLeaveDialog() {
        CxBlurDialog(this)
            .setBlurColor(Color.BLACK)
            .setBlurOpacity(40)
            .setTitle(LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.mandatoryContactInfoLeaveTitle"))
            .setContent(LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.mandatoryContactInfoLeaveDescription"))
            .setPrimaryBtnStr(LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.mandatoryContactInfoLeaveCTA2"))
            .setSecondaryBtnStr(LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.mandatoryContactInfoLeaveCTA1"))
            .setCanCancelOutside(false)
            .setDialogListener(object : CxBlurDialog.CxBlurDialogListener {
                override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
                    // The activity is finished first and the dialog dismissed after.
                    finish()
                    cxBlurDialog.dismiss()
                }

                override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
                    cxBlurDialog.dismiss()
                }
            })
            .show()
    }

    /**
     * Shows loading and picks an endpoint: the member API when the session is a member's and the
     * stored tokens are complete, otherwise the non-member API. Both calls get the same version,
     * locale, tokens, booking token and freshly built request.
     */
    fun submitContactInfo() {

        mViewModel.isLoading.value = true

        val authTokens = AuthHelper.getInstance().tokens
        mmbApi = OlssHelper.addHeadersToRetrofit(
            OlssHelper.getOlssRetrofit(),
            AuthHelper.getAuthHeaders()
        ).create(MmbApi::class.java)
        mmbMemberApi = OlssHelper.addHeadersToRetrofit(
            OlssHelper.getOlssRetrofit(),
            AuthHelper.getAuthHeaders()
        ).create(BookingDetailsApi::class.java)
        // Membership comes from the session store, while token completeness comes from the auth
        // helper; both must hold for the member path.
        val isMember = SessionStore.isMember(this)

        val apiCall =
            if (isMember && !authTokens.isIncomplete) {
                // Member
                val locale = OlssHelper.getLocaleString()
                val accessToken = authTokens.accessToken
                val idToken = authTokens.idToken
                val bookingToken = mViewModel.getBookingModel()?.getBookingToken()

                mmbMemberApi?.updateMmbPassengerDetails(
                    "v1",
                    locale,
                    "",
                    accessToken,
                    idToken,
                    bookingToken,
                    buildPaxInfoRequest()
                )
            } else {
                // Non-member
                val locale = OlssHelper.getLocaleString()
                val accessToken = authTokens.accessToken
                val idToken = authTokens.idToken
                val bookingToken = mViewModel.getBookingModel()?.getBookingToken()

                mmbApi?.updateMmbPassengerDetails(
                    "v1",
                    locale,
                    "",
                    accessToken,
                    idToken,
                    bookingToken,
                    buildPaxInfoRequest()
                )
            }

        // Every callback except onStart clears the loading flag before doing anything else.
        apiCall?.enqueue(ApiCallback(object : ApiCallback.Listener<MmbBookingModel> {
            override fun onSuccess(response: Response<MmbBookingModel>?) {
                mViewModel.isLoading.value = false
                // The response's booking token is stored globally first. Its contact info is then
                // mapped by passenger id across all segments; if an id repeats, the last passenger
                // wins.
                val bookingModel = response?.body()?.let {
                    PassengerBookingManager.getInstance().setBookingToken(it.getBookingToken())

                    val passengerToContactInfoMap =
                        it.getSegments()
                            .flatMap { segment -> segment.getSegmentPassengers() }
                            .map { passenger ->
                                passenger.getPassengerId() to passenger.getContactInfo()
                            }
                            .toMap()

                    // Only local passengers whose id appears in the response get new contact info;
                    // the rest keep theirs. The mandatory-contact flag is copied from the response
                    // as well.
                    mViewModel.getBookingModel()?.apply {
                        // Update the local booking storage from the response.
                        this.getSegments().forEach { segment ->
                            segment.getSegmentPassengers().forEach { passenger ->
                                passengerToContactInfoMap[passenger.getPassengerId()]?.let { contactInfo ->
                                    passenger.setContactInfo(contactInfo)
                                }
                            }
                        }
                        this.setHasMandatoryContactInfo(it.isHasMandatoryContactInfo())
                    }
                }

                // bookingModel is the local model returned by apply, not the response body, so the
                // saved object is the updated local booking. It is null if the body or the local
                // model is missing.
                BookingStorage.getInstance(this@ContactInfoActivity).saveBooking(bookingModel)
                // Runs even when the response had no body.
                mViewModel.onSubmitFinished()
            }

            override fun onUnsuccessfulResponse(response: Response<MmbBookingModel>?) {
                mViewModel.isLoading.value = false
                showErrorSnackbar()
            }

            override fun onFailure(t: Throwable) {
                mViewModel.isLoading.value = false
                showErrorSnackbar()
            }

            // A structured API error shows the server's first error message instead of the default
            // text.
            override fun onApiError(errors: RetrofitErrorModel) {
                mViewModel.isLoading.value = false
                showErrorSnackbar(
                    errors.getFirstErrorMessage()
                )
            }

            // Nothing is done when the call starts, because loading was already set before the
            // call was built.
            override fun onStart() {
            }
        }))
    }

}
