/*
 * Shows a confirmation screen whose behaviour depends on an entry-point string carried in the
 * launch intent. The companion's start packs the entry point, the passenger's names and a baggage
 * flag into the intent, and onCreate reads them back to set view-model flags and show a snackbar.
 * When SingleTokenHelper reports unregistered passengers, a picker writes the chosen passenger
 * into the helper's shared state and opens the entry page. Closing the screen routes by entry
 * point to the MMB hub, a session-expired sign-out or the confirmation page, and then finishes.
 */
package com.jallenex.mobile.olss.olci.exbd

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import ui.bottomsheet.BottomSheetItem
import ui.bottomsheet.CommonBottomSheetListItem
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.databinding.BoardingGateTipsBinding
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.olss.olci.exbd.viewModel.CreateSuccessViewModel
import com.jallenex.mobile.olss.utils.SingleTokenHelper
import com.jallenex.mobile.olss.utils.StatusBarUtils2
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import localization.LocalizedStrings
import app.session.PassengerBookingManager

class FlightTokenCreateSuccessActivity : BaseActivity() {


    companion object {

        /**
         * These three keys are private, so outside code can set them only through start; onCreate
         * and showSuccessSnackbar read them back.
         */
        private const val SCAN_TRAVEL_DOC_GIVEN_NAME = "given_name"
        private const val SCAN_TRAVEL_DOC_SUR_NAME = "surname"
        private const val SCAN_TRAVEL_DOC_CARRY_BAGGAGE = "carry_baggage"
        /**
         * The value under this key should be one of the four constants below. getEntryType passes
         * any other value on to SingleTokenHelper.flightTokenEntryPoint.
         */
        const val ENTRY_POINT = "entry_point"
        const val ENTRY_FROM_CREATE_TOKEN = "singleToken"
        const val ENTRY_FROM_HOME_SCREEN = "homeScreen"
        const val ENTRY_FROM_STAFF_CONFIRMATION_PAGE = "staffConfirmationPage"
        const val ENTRY_FROM_MMB_HUB = "mmb"


        /**
         * Each argument goes into an extra, and the screen's behaviour is chosen from those extras
         * when the activity is created.
         */
        fun start(
            context: Context,
            entryPoint: String,
            surname: String,
            givenName: String,
            carryBaggage: Boolean
        ) {
            val intent = Intent(context, FlightTokenCreateSuccessActivity::class.java)
            intent.putExtra(ENTRY_POINT, entryPoint)
            intent.putExtra(SCAN_TRAVEL_DOC_SUR_NAME, surname)
            intent.putExtra(SCAN_TRAVEL_DOC_GIVEN_NAME, givenName)
            intent.putExtra(SCAN_TRAVEL_DOC_CARRY_BAGGAGE, carryBaggage)
            context.startActivity(intent)
        }

        /**
         * The names are left empty because they are read only for the create-token entry. The
         * baggage flag is true, which matches the default used when the extra is missing.
         */
        fun startFromHome(context: Context) = start(
            context,
            ENTRY_FROM_HOME_SCREEN,
            "",
            "",
            true
        )


        /**
         * Clicks on items that are not CommonBottomSheetListItem are ignored. The handler also
         * returns without doing anything if there is no stored data, no non-empty journey id, or
         * no non-empty cprJourneys, and in that case the activity stays open.
         */
        private fun showPassengerPicker(
            activity: FlightTokenCreateSuccessActivity,
            unregisteredPassengers: List<CommonBottomSheetListItem>,
            view: View
        ) {
            val bottomSheet: CXBottomSheetFragment = CommonListBottomSheetFragment.showListBottomSheet(
                activity,
                LocalizedStrings.getLocalizedString("singleToken.select.passenger.bottomSheet.title"),
                unregisteredPassengers,
                null,
                object : ItemClickListener {
                    override fun onItemClick(item: BottomSheetItem) {

                        if (item is CommonBottomSheetListItem) {
                            val passengerId = item.id
                            val singleTokenHelper = SingleTokenHelper
                            val singleTokenData = singleTokenHelper.storedData ?: return

                            val journeyID = singleTokenData.journeyId?.takeIf { it.isNotEmpty() } ?: return

                            val cprJourneys = singleTokenData.currentBookingModel?.cprJourneys
                                ?.takeIf { it.isNotEmpty() }
                                ?: return

                            // 设置选中乘客
                            singleTokenHelper.baggageAllowance =
                                singleTokenHelper.getPassengerBaggageAllowance(passengerId)
                            singleTokenHelper.selectPassenger(passengerId)

                            // 启动 EntryPage
                            FlightTokenEntryPageActivity.start(
                                activity,
                                getEntryType(activity),
                                false,
                                journeyId = journeyID,
                                productIdentifierDID = singleTokenHelper.getPassengerDid(cprJourneys, passengerId),
                                uniqueCustomerId = singleTokenHelper.getPassengerUci(cprJourneys, passengerId),
                                paxId = passengerId
                            )

                            // Finishing removes this screen from the back stack, so Back from the
                            // entry page does not return here.
                            activity.finish()
                        }

                    }
                })

            bottomSheet.show(activity.supportFragmentManager, "javaClass")
        }

        /**
         * Lets the companion's static-style helpers reach the instance mapping.
         */
        private fun getEntryType(activity: FlightTokenCreateSuccessActivity): EntryIntent =
            activity.getEntryType()


        /**
         * No branch matches ENTRY_FROM_MMB_HUB, the default, or an unknown value. For those,
         * closing only finishes the activity.
         */
        private fun onCloseClicked(activity: FlightTokenCreateSuccessActivity, view: View) {
            val entryPoint = activity.mEntryPoint
            when (entryPoint) {

                ENTRY_FROM_CREATE_TOKEN -> {
                    // 1. 获取 tokenData 的 bookingRef
                    val singleTokenHelper = SingleTokenHelper
                    val tokenData = singleTokenHelper.storedData

                    // Falls back to the manager's display booking when there is no stored data or
                    // its booking model is null.
                    val bookingRef = tokenData?.currentBookingModel
                        ?: PassengerBookingManager.getInstance().displayBookingModel

                    // The booking reference, or "" if both sources are null, becomes the first
                    // part of the compound key, and the second part is empty.
                    val lastName = bookingRef?.bookingReference ?: ""

                    // 使用 MmbHubHelper 生成 key
                    val mmbHelper = MmbHubHelper(activity)
                    val compoundKey = mmbHelper.buildCompoundKey(lastName, "")
                    singleTokenHelper.openMmbHub(
                        activity,
                        openBY = "MMB_HUB_OPEN_BACK_FROM_SINGLE_TOKEN_SUCCESS_PAGE",
                        compoundKey = compoundKey
                    )
                }

                ENTRY_FROM_HOME_SCREEN -> {
                    // Leaving from the home entry goes through the sign-out callback's
                    // session-expired path instead of opening another page.
                    Router.get(SignOutCallback::class.java).onSessionExpired(activity)

                }

                ENTRY_FROM_STAFF_CONFIRMATION_PAGE -> {
                    SingleTokenHelper.openOlciConfirmation(activity)
                }
            }
            // Runs after every branch, whichever entry point is set.
            activity.finish()
        }

    }

    /**
     * Stays at the MMB hub value when the intent carries no entry-point extra.
     */
    private var mEntryPoint: String = ENTRY_FROM_MMB_HUB
    private val mViewModel: CreateSuccessViewModel by viewModels()
    private lateinit var mBinding: BoardingGateTipsBinding

    /**
     * Maps three entry strings to fixed EntryIntent values. The create-token entry and any unknown
     * string use the entry point stored on SingleTokenHelper.
     */
    fun getEntryType(): EntryIntent {
        //首页和HUB
        mEntryPoint.let { entryPoint ->
            when (entryPoint) {
                ENTRY_FROM_MMB_HUB -> {
                    return EntryIntent.MMB
                }

                ENTRY_FROM_HOME_SCREEN -> {
                    return EntryIntent.HOME

                }

                ENTRY_FROM_STAFF_CONFIRMATION_PAGE -> {
                    return EntryIntent.STAFF_CONFIRMATION
                }

                else -> return SingleTokenHelper.flightTokenEntryPoint
            }

        }
    }


    fun getViewModel(): CreateSuccessViewModel = mViewModel

    fun bindCloseButton() {
        mBinding.ctaClose.setOnClickListener {
            onCloseClicked(this, it)
        }
    }

    /**
     * Runs only for the create-token entry. Every "{}" in the localized title is replaced with
     * "surname givenName". For example, CHAN and TAI MAN give "CHAN TAI MAN". A missing extra
     * shows up as the text "null".
     */
    fun showSuccessSnackbar() {
        if (ENTRY_FROM_CREATE_TOKEN == mEntryPoint) {
            val surName = intent.getStringExtra(SCAN_TRAVEL_DOC_SUR_NAME)
            val givenName = intent.getStringExtra(SCAN_TRAVEL_DOC_GIVEN_NAME)

            val title = LocalizedStrings.getLocalizedString("singleToken.nextStepPage.successfulmessage")
            val passengerName = "$surName $givenName"
            val message = title.replace("{}", passengerName)
            val snackbar = CxLrpSnackbar.make(rootView, message, CxLrpSnackbar.LENGTH_LONG)
            snackbar.setPromptThemBackground(StatusMessageType.SUCCESS)
            snackbar.show()
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils2.applyStatusBarStyle(this)

        // The binding must exist before the view model, flags and listeners below are attached to
        // it.
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_single_token_create_success
        )
        mBinding.lifecycleOwner = this
        mBinding.viewModel = getViewModel()
        // mEntryPoint must be set before showSuccessSnackbar runs, because that method checks it.
        // onCloseClicked and trackPage read the value later.
        intent?.let { intent ->

            intent.getStringExtra(ENTRY_POINT)?.let {
                mEntryPoint = it

            }

        }


        // The register-next button is only turned on here, when stored data exists and the
        // unregistered list is non-empty. Otherwise the flag keeps the view model's value. The
        // list is captured once, at creation.
        if (SingleTokenHelper.storedData != null) {
            val singleTokenHelper = SingleTokenHelper

            val unregisteredPassengers = singleTokenHelper.getUnregisteredPassengers()

            if (!unregisteredPassengers.isNullOrEmpty()) {
                getViewModel().showRegisterNextCTA.value = true

                mBinding.ctaRegisterNextPax.setOnclickListener {
                    showPassengerPicker(
                        this,
                        unregisteredPassengers,
                        it
                    )
                }
            }
        }

        // Defaults to true when the extra is missing.
        getViewModel().showBaggageTap.value =
            intent.getBooleanExtra(
                SCAN_TRAVEL_DOC_CARRY_BAGGAGE,
                true
            )

        showSuccessSnackbar()

        bindCloseButton()
    }

    /**
     * Tracking runs only for the create-token entry, with one page-view event and two
     * registration-page calls.
     */
    override fun trackPage() {
        if (ENTRY_FROM_CREATE_TOKEN != mEntryPoint) return
        val singleTokenHelper = SingleTokenHelper

        singleTokenHelper.trackFlightPageView(
            this,
            "HKIA_REGISTERED"
        )
        singleTokenHelper.trackRegisteredPage(this)
        singleTokenHelper.trackRegisterPage(this)
    }

}
