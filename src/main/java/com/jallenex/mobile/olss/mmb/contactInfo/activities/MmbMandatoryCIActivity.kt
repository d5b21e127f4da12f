/*
 * Collects a passenger's mandatory contact phone and email for a booking, sends them to the
 * server, and writes the returned contact details back into the stored booking. The compound key
 * arrives in the intent, and the activity hands it to ContactInfoViewModel2, which holds the
 * booking, the selected passenger, the form values and the loading, visibility and collapse flags
 * that the layout binds to. Pressing confirm runs a validation check, then a network check, then
 * submitContactInfo. That method builds the request from view model state through
 * buildPaxInfoRequest and, on a good response, saves the booking, posts an EventBus result and
 * closes the screen. Failures open a blur dialog whose skip button also posts a result and closes
 * the screen.
 */
package com.jallenex.mobile.olss.mmb.contactInfo.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.booking2.BookingStorage
import app.compose.EventPayload
import app.error2.AuthHelper
import app.login.SessionStore
import app.session.PassengerBookingManager
import api.BookingDetailsApi
import api.MmbApi
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.TravelProfileDataProvider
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
import com.jallenex.mobile.olss.databinding.ContactInfoFragmentBinding
import com.jallenex.mobile.olss.interfaces.ApiCallback
import com.jallenex.mobile.olss.interfaces.CxLrpDropDownCallback
import com.jallenex.mobile.olss.mmb.contactInfo.viewModels.ContactInfoViewModel2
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
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.google.android.material.appbar.AppBarLayout
import localization.LocalizedStrings
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

/**
 * Implements CxLrpDropDownCallback so that onDropDownSelected can open the country code picker.
 */
class MmbMandatoryCIActivity : LRPBaseActivity(), CxLrpDropDownCallback {

    private lateinit var mBinding: ContactInfoFragmentBinding
    private val viewModel: ContactInfoViewModel2 by viewModels()
    /**
     * Stays null until the first submit; submitContactInfo rebuilds both API clients on every call
     * so they pick up the current auth headers.
     */
    private var mmbApi: MmbApi? = null
    private var mmbMemberApi: BookingDetailsApi? = null

    /**
     * Read from the intent extras in onCreate and may be null when the extra is absent; it is only
     * passed on to the view model.
     */
    private var mBookingCompoundKey: String? = null

    companion object {
        private val TAG = MmbMandatoryCIActivity::class.java.simpleName
        private const val INTENT_TAG_COMPOUND_KEY = "bookingCompoundKey"

        /**
         * Puts the key in a Bundle under INTENT_TAG_COMPOUND_KEY, which onCreate reads back under
         * the same name.
         */
        fun start(context: Context, bookingCompoundKey: String) {
            val intent = Intent(context, MmbMandatoryCIActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putString(INTENT_TAG_COMPOUND_KEY, bookingCompoundKey)
                putExtras(bundle)
            }
            context.startActivity(intent)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posting defers the resize until after the current pass, so adjustAppBarHeight reads the
        // header image's height once the view is attached rather than at this moment.
        mBinding.ivHeaderImage.post { adjustAppBarHeight() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.makeEdgeToEdge()

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mmb_mandatory_ci)
        // A lifecycle owner is required for LiveData expressions in the layout to update the
        // views.
        mBinding.lifecycleOwner = this
        mBinding.viewModel = viewModel

        mBookingCompoundKey = intent.extras?.getString(INTENT_TAG_COMPOUND_KEY)

        // Loading starts before the observers in setupContactTypeListeners are attached; LiveData
        // still hands the latest contactVisibility value to an observer that registers later.
        viewModel.loadBooking(application, mBookingCompoundKey, this)

        setupContactTypeListeners()
        setupHyperlinkListeners()
    }

    private fun setupHyperlinkListeners() {
        mBinding.phoneNumberReminder.setOnLinkClicked(hyperLinkListener)
        mBinding.emailAddressReminder.setOnLinkClicked(hyperLinkListener)
    }

    /**
     * Built during construction, so it already exists when onCreate calls setupHyperlinkListeners;
     * every link tapped in either reminder opens in CxWebViewActivity with an empty title and no
     * share icon.
     */
    private val hyperLinkListener = object : BasicHyperlinkCallback {

        override fun handleHtmlMsg(url: String,
                                   dataMobileUse: String?,
                                   highlightText: String) {
            startActivity(CxWebViewActivity.newIntent(this@MmbMandatoryCIActivity,
                    title = "",
                    url = url,
                    showShareIcon = false,
                    classToBeRedirected = OLSSWebViewActivity::class.java,
                    authActivityToBeRedirected = CredentialManagerImpl::class.java ))
        }

    }

    private fun setupContactTypeListeners() {
        // Any other checked id maps to an empty string, which matches neither contact type.
        mBinding.optOptionGroup.setOnCheckChangedListener { cxRadioGroup, i ->
            val value = when {
                i == R.id.rbProfile -> ContactInfoViewModel2.ContactType.CONTACT_TYPE_PROFILE.type
                i == R.id.rbNew -> ContactInfoViewModel2.ContactType.CONTACT_TYPE_NEW.type
                else -> ""
            }
            viewModel.contactType.value = value
        }

        mBinding.ctaConfirmDetails.setOnClickListener {
            // Ignores rapid repeat taps so a request is not submitted twice.
            if (ScreenUtils.isFastDoubleClick()) return@setOnClickListener

            // Submission goes ahead when the type is not NEW (profile or empty) and
            // validateContactInput passes, or when isReadyToSubmit returns true whatever the type;
            // with NEW selected, only isReadyToSubmit decides.
            if ((viewModel.contactType.value != ContactInfoViewModel2.ContactType.CONTACT_TYPE_NEW.type &&
                    viewModel.validateContactInput()) ||
                    viewModel.isReadyToSubmit()) {
                // No network error handler is passed; submitContactInfo runs only inside this
                // check.
                LrpNetworkUtils.callServiceWithNetworkChecking(
                        this,
                        onNetworkError = null,
                ) {
                    submitContactInfo()
                }
            }
        }

        mBinding.appBar.addOnOffsetChangedListener(object : CollapsingToolbarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                // Only the fully collapsed state sets the flag; expanded and in-between states
                // both clear it.
                viewModel.collapsed.value = state == State.COLLAPSED
            }
        })

        viewModel.contactVisibility.observe(this) {
            applyContactTypeVisibility(it)
        }
    }

    /**
     * A missing or null key counts as false; this method only hides views and never makes them
     * visible again.
     */
    private fun applyContactTypeVisibility(map: HashMap<String, Any?>) {
        val isCompanionBooking = map["isCompanionBooking"] as Boolean?
                ?: false
        val isMultiplePax = map["isMultiplePax"] as Boolean? ?: false

        if (isCompanionBooking) {
            mBinding.viewOnePaxDivider.visibility = View.GONE
            mBinding.rbProfile.visibility = View.GONE
            mBinding.rbNew.visibility = View.GONE

            // The one-passenger container is hidden only when the booking is both a companion
            // booking and has more than one passenger.
            if (isMultiplePax) {
                mBinding.clOnePaxContainer.visibility = View.GONE
            }
        }
    }

    private fun submitContactInfo() {
        // Every response path except onStart clears this flag again.
        viewModel.mLoading.value = true

        // The same tokens decide which endpoint to use and are sent as the access and id token
        // arguments.
        val tokens = AuthHelper.getInstance().tokens

        mmbApi = OlssHelper.addHeadersToRetrofit(
                OlssHelper.getOlssRetrofit(),
                AuthHelper.getAuthHeaders()
        ).create(MmbApi::class.java)
        mmbMemberApi = OlssHelper.addHeadersToRetrofit(
                OlssHelper.getOlssRetrofit(),
                AuthHelper.getAuthHeaders()
        ).create(BookingDetailsApi::class.java)

        // A member with complete tokens goes through BookingDetailsApi, and everyone else goes
        // through MmbApi; both calls take identical arguments, including the literal "v1" and an
        // empty string.
        val apiService = if (SessionStore.isMember(this) && !tokens.isIncomplete) {
            mmbMemberApi?.updateMmbPassengerDetails(
                    "v1",
                    OlssHelper.getLocaleString(),
                    "",
                    tokens.accessToken,
                    tokens.idToken,
                    viewModel.bookingModel?.bookingToken,
                    buildPaxInfoRequest())
        } else {
            mmbApi?.updateMmbPassengerDetails(
                    "v1",
                    OlssHelper.getLocaleString(),
                    "",
                    tokens.accessToken,
                    tokens.idToken,
                    viewModel.bookingModel?.bookingToken,
                    buildPaxInfoRequest())
        }

        apiService?.enqueue(ApiCallback(object : ApiCallback.Listener<MmbBookingModel> {
            override fun onStart() {
            }

            // Server-reported errors show the first server message; onFailure falls back to the
            // default localized message; onUnsuccessfulResponse only stops the loading state and
            // shows no dialog.
            override fun onError(errors: RetrofitErrorModel) {
                viewModel.mLoading.value = false
                showErrorMessage(errors.firstErrorMessage)
            }

            override fun onFailure(throwable: Throwable) {
                viewModel.mLoading.value = false
                showErrorDialog()
            }

            override fun onUnsuccessfulResponse(response: Response<MmbBookingModel>?) {
                viewModel.mLoading.value = false
            }

            override fun onSuccess(response: Response<MmbBookingModel>?) {
                viewModel.mLoading.value = false
                // A null body skips this block and falls through to the failure event below.
                response?.body()
                        ?.let { bookingModel ->

                            val newPnrs = bookingModel
                                    .segments
                                    .flatMap {
                                        // Flattens all segments into a passengerId to contactInfo
                                        // map; when a passenger appears in several segments, toMap
                                        // keeps the entry from the last segment, so with P1 in S1
                                        // and S2 the S2 contact info wins.
                                        it.segmentPassengers.map {
                                            it.passengerId to it.contactInfo
                                        }
                                    }
                                    .toMap()

                            viewModel
                                    .bookingModel
                                    ?.let {
                                        // Passengers missing from the response keep their old
                                        // contact info, and a null contactInfo in the response
                                        // does not overwrite an existing one because the let is
                                        // skipped.
                                        for (segment in it.segments) {
                                            for (segmentPassenger in segment.segmentPassengers) {
                                                newPnrs[segmentPassenger.passengerId]?.let { newContactInfo ->
                                                    segmentPassenger.contactInfo = newContactInfo
                                                }
                                            }
                                        }
                                        it.isHasMandatoryContactInfo = bookingModel.isHasMandatoryContactInfo
                                        // The booking is saved only when the view model still
                                        // holds a booking model.
                                        BookingStorage.getInstance(this@MmbMandatoryCIActivity).saveBooking(it)
                                    }

                            // The returned booking token is stored even when there was no local
                            // booking to update.
                            PassengerBookingManager.getInstance().bookingToken = bookingModel.bookingToken

                            // Posts a success event with the localized banner text and a SUCCESS
                            // marker, then returns so that the failure event below is not posted
                            // as well.
                            EventBus.getDefault().post(EventPayload(true,
                                    Pair(LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.contactInfoSuccessfulBanner"),
                                            "SUCCESS")))
                            finish()
                            return

                        }
                // Booking update failure or unexpected state
                EventBus.getDefault().post(EventPayload(false))
                finish()
            }
        }))
    }

    /**
     * Builds the update request for the view model's selected passenger, with the booking
     * reference as rloc and updateType set to contactInfo.
     */
    private fun buildPaxInfoRequest(): MmbPaxInfoRequestModel {
        val paxInfo = MmbPaxInfoRequestModel().apply {
            val pax = viewModel.selectedPassenger
            val bookingModel = viewModel.bookingModel

            rloc = bookingModel?.bookingReference
            passengerId = pax.passengerId

            // Profile details are used only for a member passenger with the profile option chosen;
            // in every other case, including an empty type, the values typed into the form are
            // used.
            val isProfileDetail = viewModel.isMemberPassenger.value == true &&
                    viewModel.contactType.value == ContactInfoViewModel2.ContactType.CONTACT_TYPE_PROFILE.type

            // The passenger's current contact info is the baseline for the isSamePhone and
            // isSameEmail comparisons below.
            val contactPhoneFromTravelProfileInfo = pax.contactInfo?.phone
            val contactEmailFromTravelProfileInfo = pax.contactInfo?.email

            val bookingPassengerContactInfo = BookingPassengerContactInfo().apply {

                phone = MandatoryContactPhone().apply {
                    // If the travel profile or its mobile phone is missing, countryNumber and
                    // phoneNumber keep whatever values MandatoryContactPhone starts with, and
                    // those values are still compared.
                    if (isProfileDetail) {
                        // Use the mobile phone from the member's travel profile
                        TravelProfileDataProvider
                                .getProfile(this@MmbMandatoryCIActivity)
                                ?.memberDetails?.mobilePhone?.let { profilePhone ->
                                    countryNumber = profilePhone.countryCode.orEmpty()
                                    phoneNumber = profilePhone.number.orEmpty()
                                }
                        isConvertToOlssContactPhone = PassengerBookingManager.getInstance().isSamePhone(
                                contactPhoneFromTravelProfileInfo,
                                countryNumber,
                                phoneNumber
                        )
                    } else {
                        // Get the contact phone entered by user
                        countryNumber = viewModel.phoneCountryCode.value?.replace("+", "").orEmpty()
                        phoneNumber = viewModel.phoneNumber.value.orEmpty()

                        isConvertToOlssContactPhone = PassengerBookingManager.getInstance().isSamePhone(
                                contactPhoneFromTravelProfileInfo,
                                countryNumber,
                                phoneNumber

                        )
                    }
                }
                email = MandatoryContactEmail().apply {
                    if (isProfileDetail) {
                        // Use the email from the member's travel profile
                        val profileEmail = TravelProfileDataProvider
                                .getProfile(this@MmbMandatoryCIActivity)
                                ?.memberDetails?.email

                        // Compares the passenger's current email address with the profile email;
                        // if the profile has no email, the address is sent as an empty string.
                        isConvertToOlssContactEmail = PassengerBookingManager.getInstance().isSameEmail(
                                contactEmailFromTravelProfileInfo?.address,
                                profileEmail
                        )

                        address = profileEmail.orEmpty()
                    } else {
                        // The comparison uses the raw typed value, which may be null, while the
                        // address sent uses an empty string in its place.
                        isConvertToOlssContactEmail = PassengerBookingManager.getInstance().isSameEmail(
                                contactEmailFromTravelProfileInfo?.address,
                                viewModel.emailAddress.value
                        )

                        // Set the contact email entered by user
                        address = viewModel.emailAddress.value.orEmpty()
                    }
                }
            }

            contactInfo = bookingPassengerContactInfo
            updateType = "contactInfo"
        }

        return paxInfo
    }

    override fun onDropDownSelected(dropdownView: CxLrpDropDown) {
        // Ignores rapid repeat taps so the bottom sheet is not opened twice.
        if (ScreenUtils.isFastDoubleClick()) return

        // The picker is fed the frequently used countries and the full country list from the view
        // model.
        SelectListBottomSheetFragment.Builder()
                .showSearchView(true)
                .setBottomSheetTitle(
                        LocalizedStrings.getLocalizedString("ibe.frmIbePassengerDetails.countryCodeDefault")
                )
                .setSearchTextViewHint(
                        LocalizedStrings.getLocalizedString("ibe.frmIbePassengerDetails.searchCountryCode")
                )
                .setSearchTextFieldTitle(
                        LocalizedStrings.getLocalizedString("ibe.frmIbePassengerDetails.searchCountryCode")
                )
                .setTopFrequentlyListTitle(
                        LocalizedStrings.getLocalizedString("olci.frmOlciSolleBex.frequentlyCountry")
                )
                .setMainListTitle(
                        LocalizedStrings.getLocalizedString("olci.frmOlciSolleBex.fullCountry")
                )
                .setFrequentlyList(viewModel.frequentlyCountries)
                .setDataList(viewModel.countryList)
                .showDivider(false)
                .setItemClickedCallBack(object :
                        ListItemCallBack {
                    // Marks a country as chosen, looks up the code label for the tapped item's
                    // label, and stores it with a leading plus that buildPaxInfoRequest later
                    // removes.
                    override fun onItemClick(item: SelectListItemViewModel, data: ItemData) {
                        viewModel.setCountrySelected(true)
                        val countryCode = LocalizedStrings.findLabelByValue(
                                "olci.frmOlciSendMBPviaSMS.countryCode",
                                data.label)
                        viewModel.phoneCountryCode.value = "+${countryCode}"
                        dropdownView?.clearFocus()
                    }
                })
                .build(this)
                .show(supportFragmentManager, TAG)
    }

    /**
     * Makes the app bar exactly as tall as the header image, then requests a layout so the new
     * height takes effect.
     */
    private fun adjustAppBarHeight() {
        mBinding.appBar.layoutParams.height = mBinding.ivHeaderImage.height
        findViewById<View>(R.id.appBar).requestLayout()
    }

    /**
     * Shows the server message in the same dialog used for failures.
     */
    private fun showErrorMessage(message: String) {
        showErrorDialog(message)
    }

    /**
     * When called without an argument, the dialog shows the localized default failure message;
     * tapping outside the dialog does not close it.
     */
    fun showErrorDialog(message: String? = LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.mandatoryContactInfo.FailedMessage")) {
        val cxBlurDialog = CxBlurDialog(this)

        cxBlurDialog.setBlurColor(Color.BLACK)
                .setBlurOpacity(40)
                .setTitle(LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.mandatoryContactInfo.FailedTitle"))
                .setContent(message)
                .setPrimaryBtnStr(LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.mandatoryContactInfo.FailedRetry"))
                .setSecondaryBtnStr(LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.mandatoryContactInfo.FailedSkip"))
                .setCanCancelOutside(false)
                .setDialogListener(object : CxBlurDialog.CxBlurDialogListener {
                    // Retry only dismisses the dialog, leaving the form as it was so the user can
                    // press confirm again.
                    override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
                        cxBlurDialog.dismiss()
                    }

                    // Skip posts a successful result with no banner text and closes the screen
                    // without saving anything.
                    override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
                        EventBus.getDefault().post(EventPayload(true))
                        cxBlurDialog.dismiss()
                        finish()
                    }

                    override fun onStandaloneLinkClick(dialog: CxBlurDialog) {
                        super.onStandaloneLinkClick(dialog)
                    }
                })
                .show()
    }
}
