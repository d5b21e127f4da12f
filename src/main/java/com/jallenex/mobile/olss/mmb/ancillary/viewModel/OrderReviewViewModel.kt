/*
 * Backs one row of an ancillary order review list. The layout type fixed at construction decides
 * which row layout getLayoutID returns and which checks isCurrentSectionValid runs. Rows expose
 * LiveData for a section header label, flight info, a contact email field and a terms checkbox. On
 * creation, a logged-in user's stored profile email prefills the email field, and the text
 * listener revalidates it on each edit. Failed checks push error states (email field state 2,
 * terms error flag) for bound views to show, and toggling the terms box clears the terms error.
 */
package com.jallenex.mobile.olss.mmb.ancillary.viewModel

import android.app.Application
import android.graphics.drawable.Drawable
import android.text.Editable
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData as h0_2
import androidx.lifecycle.MutableLiveData as j0_2
import androidx.lifecycle.LifecycleObserver as y_2
import app.context.AppContextHolder
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.TravelProfileDataProvider
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.uicomponent.CXRemarkPanel
import com.jallenex.mobile.uicomponent.CXTextField
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel
import res.ResourceDrawables
import localization.LocalizedStrings
import app.login.SessionStore
import app.booking3.ContactValidator

class OrderReviewViewModel(application: Application) :
    BasePageItemViewModel(application),
    y_2 {

    /**
     * layoutType has a private setter, so only these constructors can set it. The primary
     * constructor alone leaves it NONE, for which getLayoutID returns -1.
     */
    constructor(application: Application, type: LayoutType) : this(application) {
        layoutType = type
    }


    constructor(
        application: Application,
        type: LayoutType,
        ancillaryType: AncillaryType,
        headerIconResId: Int
    ) : this(application) {
        layoutType = type
        // Property initializers run before secondary constructor bodies, so iconResForHeader,
        // declared further down, already exists here.
        iconResForHeader.setValue(headerIconResId)
        this.ancillaryType = ancillaryType
    }

    //headerSectionOne
    val labelSectionHeader = j0_2(LocalizedStrings.getLocalizedString("mmb.ancillary.common.categoryExtraBaggage"))

    //flightInfoSection
    val labelFlightNumber = j0_2<String>("")
    val labelFlightRoute = j0_2<String>("")
    val flightDate = j0_2("")
    val flightTime = j0_2("")
    private val transportIcon = h0_2<Drawable>()
    val isShowLongFlightNumberList = j0_2(false)
    val iconResForHeader = j0_2<Int>()
    val isOpenToCheckInAndProductUnavailable = j0_2(false)
    val issueMsg = j0_2<String>("")

    //TC section
    val isTermsChecked = j0_2<Boolean>(false)
    val isTermsShowErrorState = h0_2<Boolean>()

    //ContactInfo section


    val mContactInfoEmailTitle = j0_2(LocalizedStrings.getLocalizedString("ibe.frmIbePassengerDetails.emailAddressFilled"))
    val mContactInfoEmailHint = j0_2(LocalizedStrings.getLocalizedString("ibe.frmIbePassengerDetails.emailAddressDefault"))
    val mContactInfoEmailErrMsg =
        j0_2(
            LocalizedStrings.getLocalizedString("ibe.frmIbePassengerDetails.clientSideErrors.emailAddressNotValid")
        )

    /**
     * A valid email sets 7 and an empty or invalid one sets 2. The starting value 7 means no error
     * shows before the user types or the section is validated.
     */
    val mContactInfoEmailFieldState = j0_2(7)
    val mContactInfoEmail = j0_2<String>("")

    val mContactInfoInputAreaBg = j0_2(com.jallenex.mobile.uicomponent.R.color.cx_white)

    val mTCMsg = j0_2(LocalizedStrings.getLocalizedString("mmb.frmShopCart.termsAndConditionsCheckbox"))
    val mTCErrorMsg = j0_2(LocalizedStrings.getLocalizedString("payment.frmPaymentTermsOfUse.formDescription"))
    var matchJourneyIndex: Int = -1
    var layoutType: LayoutType = LayoutType.NONE
        private set
    var ancillaryType = AncillaryType.NONE

    enum class AncillaryType {
        NONE,
        SEAT,
        BAGGAGE
    }

    enum class LayoutType {
        NONE,
        SECTION_HEADER_BAGGAGE,
        SECTION_HEADER_SEAT,
        FLIGHT_INFO,
        CONTACT_INFO,
        TERMS_AND_CONDITION
    }

    override fun bindLifeCycleOwner(owner: LifecycleOwner) {
        super.bindLifeCycleOwner(owner)

        // Any change to isTermsChecked resets the error flag, so an error raised by
        // isCurrentSectionValid disappears as soon as the box is toggled.
        isTermsChecked.observe(owner) { isTermsShowErrorState.setValue(false) }
    }

    /**
     * The header cases also rewrite labelSectionHeader each time the layout is requested. For
     * example, SECTION_HEADER_SEAT replaces the baggage default with the paid seat category text.
     */
    override fun getLayoutID(): Int {
        return when (layoutType) {
            LayoutType.SECTION_HEADER_BAGGAGE -> {
                labelSectionHeader.setValue(LocalizedStrings.getLocalizedString("mmb.ancillary.common.categoryExtraBaggage"))
                R.layout.layout_mmb_ancillary_order_review_section_header
            }
            LayoutType.SECTION_HEADER_SEAT -> {
                labelSectionHeader.setValue(LocalizedStrings.getLocalizedString("mmb.ancillary.common.categoryPaidSeat"))
                R.layout.layout_mmb_ancillary_order_review_section_header
            }
            LayoutType.FLIGHT_INFO -> {
                R.layout.layout_mmb_ancillary_order_review_flight_info
            }
            LayoutType.CONTACT_INFO -> {
                R.layout.layout_mmb_ancillary_order_review_contact_info
            }
            LayoutType.TERMS_AND_CONDITION -> {
                R.layout.layout_mmb_ancillary_order_review_terms
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Only CONTACT_INFO and TERMS_AND_CONDITION rows can fail, and every other type returns true.
     * A failing call does not throw: it sets an error state that the view observes.
     */
    fun isCurrentSectionValid(): Boolean {
        when (layoutType) {
            LayoutType.CONTACT_INFO -> {
                val email = mContactInfoEmail.value
                // The email starts as "", so an untouched field fails here with state 2 before the
                // format check runs.
                if (email!!.isEmpty()) {
                    mContactInfoEmailFieldState.setValue(2)
                    return false
                }
                if (ContactValidator.isValidEmail(mContactInfoEmail.value!!) == false) {
                    mContactInfoEmailFieldState.setValue(2)
                    return false
                }
                return true
            }
            LayoutType.TERMS_AND_CONDITION -> {
                // isTermsChecked starts false, so an untouched box fails. A checked box falls
                // through to the final return true.
                if (!isTermsChecked.value!!) {
                    isTermsShowErrorState.setValue(true)
                    return false
                }
            }
            else -> {}
        }
        return true
    }

    /**
     * Hyperlink taps in the issue remark panel are received here and ignored.
     */
    class IssueMsgEventListener : CXRemarkPanel.RemarkPanelEventListener {
        override fun onHyperLinkClick(
            panel: CXRemarkPanel,
            url: String,
            dataMobileUse: String,
            highlightText: String
        ) {
            // do nothing
        }
    }

    init {
        transportIcon.setValue(ResourceDrawables.getDrawable(application, R.drawable.icon_ndc_green_flight_medium_jade))
        // The email is prefilled only for a logged-in session and only with a non-blank stored
        // email. Otherwise it stays "". Both getContext calls throw if the holder returns null.
        if (SessionStore.isLoggedIn(AppContextHolder.getContext()!!)) {
            TravelProfileDataProvider(AppContextHolder.getContext()!!).getStorage()?.data?.memberDetails?.email?.let {
                if (!it.isBlank()) mContactInfoEmail.setValue(it)
            }
        }
    }


    /**
     * Validates on every edit, not only in isCurrentSectionValid, so the error state follows the
     * text while the user types.
     */
    val mContactInfoEmailListener: CXTextField.TextFieldEventListener =
        object : CXTextField.TextFieldEventListener {
            override fun onFocusChange(textField: CXTextField?, hasFocus: Boolean) {
                // do nothing
            }

            override fun onInfoIconClick(textField: CXTextField?, view: View?) {
                // do nothing
            }

            override fun afterTextChanged(textField: CXTextField?, editable: Editable?) {
                // The listener is detached while the field state changes and reattached
                // afterwards. Any text callback the field fires during that update therefore does
                // not re-enter this method.
                textField?.setTextFieldEventListener(null)
                if (ContactValidator.isValidEmail(editable.toString())) {
                    mContactInfoEmailFieldState.setValue(7)
                } else {
                    mContactInfoEmailFieldState.setValue(2)
                }
                textField?.setTextFieldEventListener(this)
            }
        }

    val issueMsgEventListener: CXRemarkPanel.RemarkPanelEventListener =
        OrderReviewViewModel.IssueMsgEventListener()

    /**
     * Flips the current value, relying on isTermsChecked never being null. The error is cleared
     * directly as well, so this also works before bindLifeCycleOwner has registered its observer.
     */
    fun onTermsCheckboxClick(view: View) {
        val checkState = isTermsChecked.value
        isTermsChecked.setValue(!checkState!!)
        isTermsShowErrorState.setValue(false)
    }
}
