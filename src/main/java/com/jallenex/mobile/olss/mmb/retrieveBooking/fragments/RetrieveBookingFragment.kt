/*
 * Drives a form where a traveller enters family and given names plus either a six-character
 * booking reference or a ticket number, checks each field as it is typed, and submits the lookup.
 * Each field's TextWatcher sets a validation flag in onTextChanged and stores the text in
 * afterTextChanged, which then calls updateCtaState to enable or disable the submit button from
 * those flags and the checked radio button. On open, the fields may be filled from deep-link
 * arguments, a serialized prefill or decrypted cached values, and the deep-link path submits at
 * once. Submission writes a LoginDataModel to the profile cache and asks the view model to
 * retrieve the booking. EventBus events, registered between onCreateView and onDestroyView, drive
 * the loading dialog and hand results back to the view model.
 */
package com.jallenex.mobile.olss.mmb.retrieveBooking.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import com.jallenex.cxmobile.lrp_profile_aos.utils.ProfileCacheHelper
import com.jallenex.cxmobile.lrp_profile_aos.utils.findActivity
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OCCIDeepLinkInfo
import com.jallenex.mobile.olss.databinding.RetrieveBookingFragmentBinding
import com.jallenex.mobile.olss.mmb.retrieveBooking.activities.RetrievePageActivity
import com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels.RetrieveBookingViewModel
import com.jallenex.mobile.olss.utils.DialogVisibility
import com.jallenex.mobile.olss.utils.OlssHelper
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.StatusBar
import com.jallenex.mobile.uicomponent.binder.ViewBinder
import com.jallenex.mobile.uicomponent.utility.CXLoadingDialogHelper
import app.booking3.AppUtils
import app.booking3.PageViewTrackingModel
import app.login.LoginDataModel
import app.registry.AppRegistry
import localization.LocalizedStrings
import analytics.AnalyticsTracker
import booking.action.RetrieveBookingAction
import responsemodel.ErrorResponse
import responsemodel.ExtraResponse
import responsemodel.ResultResponse
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable
import java.util.Locale
import java.util.regex.Pattern

/**
 * Acts as the OnClickListener for the six views wired in setupClickListeners, and onClick
 * dispatches on the view id.
 */
class RetrieveBookingFragment : TLBaseFragment(), View.OnClickListener {

    /**
     * Created in onCreate and lateinit, so nothing here may touch it before onCreate has run.
     */
    private lateinit var mViewmodel: RetrieveBookingViewModel
    /**
     * Set by validateName for the field cetFamilyName, which holds the given name when
     * AppUtils.isReorderLocale is true. updateCtaState needs this flag and isGivenNameValidated
     * both true.
     */
    private var isFamilyNameValidated: Boolean = false
    /**
     * Holds the logical family name. onNameChanged routes text from either field here depending on
     * locale order, and submitRetrieveBooking copies it into LoginDataModel.
     */
    private var mFamilyName: String? = null
    private var mGivenName: String? = null
    /**
     * Raw text of cetBooking, already uppercased and capped at six characters by the input filters
     * installed in setupStatusBar.
     */
    private var mBookingNo: String? = null
    /**
     * Ticket text including the separator space, for example "160 1234567890".
     * submitRetrieveBooking strips the spaces before sending it.
     */
    private var mEticketNo: String? = null
    private var isGivenNameValidated = false
    private var isBookingNoValidated = false
    private var isETicketNoValidated = false
    /**
     * Null outside the span between onCreateView and onDestroyView, which is why every use goes
     * through safe calls.
     */
    private var mBinding: RetrieveBookingFragmentBinding? = null
    /**
     * Letters and whitespace only, matched against the whole name. "Ann Lee" passes, while
     * "O'Neil" and "Anne-Marie" fail.
     */
    private val regExp = "[a-zA-Z\\s]*"
    /**
     * Whole-string alphanumeric match for the booking reference. Length is checked separately in
     * validateBookingNo.
     */
    private val regExpReference = "[a-zA-Z0-9]*"
    /**
     * Digits only, applied after spaces are removed from the ticket field.
     */
    private val regExpETicket = "[0-9]*"
    private val trimmedEticketPrefix = "160"
    /**
     * Prefix with its separator space. It is placed in an empty ticket field on focus, and
     * onETicketChanged treats it like an empty field.
     */
    private val defaultEticketPrefix = "160 "
    private val scrollDuration = 1000
    private var statusBar: StatusBar? = null
    private lateinit var mLoadingDialogHelper: CXLoadingDialogHelper

    private lateinit var mContext: Context

    /**
     * Enables the button only when both name flags are true and the flag for the checked option is
     * true. Example: both names valid, rbEticket checked, isBookingNoValidated true but
     * isETicketNoValidated false gives disabled, because only the checked option's flag counts.
     * With neither radio checked the button stays disabled.
     */
    private fun updateCtaState() {
        if (isFamilyNameValidated && isGivenNameValidated) {
            if (mBinding?.rbBookingReference?.isChecked == true && isBookingNoValidated) {
                mBinding?.ctaButton?.let { CXCtaButton.setDisable(it, false) }
            } else if (mBinding?.rbEticket?.isChecked == true && isETicketNoValidated) {
                mBinding?.ctaButton?.let { CXCtaButton.setDisable(it, false) }
            } else {
                mBinding?.ctaButton?.let { CXCtaButton.setDisable(it, true) }
            }
        } else {
            mBinding?.ctaButton?.let { CXCtaButton.setDisable(it, true) }
        }
    }

    companion object {
        private val TAG = RetrievePageActivity::class.java.simpleName
    }

    /**
     * Serializable carrier read from the arguments key "retrieveBookingPrefill" in onCreateView;
     * its three public values fill the name and booking fields.
     */
    class RetrieveBookingPrefill: Serializable {
        companion object {
            /**
             * A fixed serialVersionUID stops Java serialization from rejecting stored instances if
             * the class's computed id changes.
             */
            private const val serialVersionUID = 6065586874352290840L
        }

        val familyName: String = ""
        val givenName: String = ""

        val rloc: String = ""

        private val eTicket: String = ""
    }

    /**
     * Fixed page identifiers that no instance state affects.
     */
    override fun getTrackingModel(): PageViewTrackingModel {
        return PageViewTrackingModel("MMB", "frmMmbRetrieveBooking", "Retrieve Booking")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleLoadingDialog(event: DialogVisibility?) {
        when (event) {
            DialogVisibility.SHOW -> mLoadingDialogHelper.showLoadingDialog()
            DialogVisibility.DISMISS -> {
                if (mLoadingDialogHelper.isLoadingDialogShowing()) {
                    mLoadingDialogHelper.hideLoadingDialog()
                }
            }
            else -> {}
        }
    }

    /**
     * Sets up the context, view model and loading dialog helper that every later callback uses.
     * All three are lateinit, so onCreateView and the event handlers must not run before this.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        mContext = this.requireContext()
        mViewmodel = RetrieveBookingViewModel(mContext.findActivity())
        mLoadingDialogHelper = CXLoadingDialogHelper(mContext).initLoadingDialog(null, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflated with attachToRoot false, as onCreateView requires, because the fragment returns
        // the root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_retrieve_page, container, false)
        mBinding?.setRetrieveBookingModel(mViewmodel)
        // Runs before setupViews, so the booking field's AllCaps and six-character filters and the
        // disabled button are in place before any text is set below.
        setupStatusBar(mBinding, mViewmodel)
        // Watchers are attached here, before the prefill below, so each setText runs the same
        // validation and stores values into the m* fields that submitRetrieveBooking reads.
        setupViews(mBinding, mViewmodel)
        trackPageView()
        // This registers in onCreateView, which can run again for the same fragment instance when
        // its view is recreated; onDestroyView unregisters it.
        EventBus.getDefault().register(this)


        val bundle = arguments
        // The deep-link flow takes priority over the prefill and cache branches. In a reordered
        // locale the family-name field receives the given name and vice versa, and onNameChanged
        // swaps them back, so mGivenName still ends up holding deepLinkInfo.givenName.
        if (bundle != null && bundle.getBoolean("isOcciFlow", false)) {
            mViewmodel.setOcciFlow(true)
            (bundle.getSerializable("occiDeeplinkInfo") as OCCIDeepLinkInfo?)?.let { deepLinkInfo ->
                mBinding?.cetFamilyName?.setText(if (AppUtils.isReorderLocale) deepLinkInfo.givenName else deepLinkInfo.familyName)
                mBinding?.cetGivenName?.setText(if (AppUtils.isReorderLocale) deepLinkInfo.familyName else deepLinkInfo.givenName)
                mBinding?.cetBooking?.setText(deepLinkInfo.rloc)
                // Submits straight away with the values the watchers just stored. No button tap or
                // validation flag is involved.
                submitRetrieveBooking()
            }
        }
        else if (bundle?.getSerializable("retrieveBookingPrefill") != null) {
            // Only reached when the OCCI flag is absent or false. The rloc passes through the
            // field's filters, so it is uppercased and cut to six characters.
            val prefill = bundle?.getSerializable("retrieveBookingPrefill") as RetrieveBookingPrefill?

            mBinding?.cetFamilyName?.setText(if (AppUtils.isReorderLocale) prefill?.givenName else prefill?.familyName)
            mBinding?.cetGivenName?.setText(if (AppUtils.isReorderLocale) prefill?.familyName else prefill?.givenName)
            mBinding?.cetBooking?.setText(prefill?.rloc)

        } else {
            // Neither argument source is present, so the code falls back to cached values. A
            // booking reference wins when both are cached.
            val bookingRef = OlssHelper.getDecryptedString(mContext, "CACHE_PNR")
            val eTicketNo = OlssHelper.getDecryptedString(mContext, "CACHE_ETICKET_NO")
            if (!TextUtils.isEmpty(bookingRef)) {
                mBinding?.cetBooking?.setText(bookingRef?.uppercase(Locale.getDefault()))
            } else if (!TextUtils.isEmpty(eTicketNo)) {
                // Inserts a space after the first match of the prefix: "1601234567890" becomes
                // "160 1234567890", the fourteen-character form that updateETicketError accepts.
                val paddedText = eTicketNo?.replaceFirst(trimmedEticketPrefix.toRegex(), defaultEticketPrefix)
                mBinding?.cetETicket?.setText(paddedText)
                // Reuses the click handler to check the ticket radio button and recompute the
                // button state.
                mBinding?.rlEticket?.let { onClick(it) }
            }
        }

        return mBinding?.root
    }


    /**
     * Validation runs in onTextChanged and storage in afterTextChanged. Android calls them in that
     * order, so isBookingNoValidated is current when onBookingNoChanged calls updateCtaState.
     */
    private fun setupBookingNoWatcher(mBinding: RetrieveBookingFragmentBinding?, viewmodel: RetrieveBookingViewModel) {
        mBinding?.cetBooking?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                onBookingNoChanged(mBinding, viewmodel, s)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(content: CharSequence, start: Int, before: Int, count: Int) {
                validateBookingNo(mBinding, viewmodel, content)
            }
        })
    }

    /**
     * Uses the same onTextChanged-then-afterTextChanged order as the booking watcher.
     * validateETicketText may call setText, which re-enters this watcher before the outer call
     * returns.
     */
    private fun setupETicketWatcher(mBinding: RetrieveBookingFragmentBinding?, viewmodel: RetrieveBookingViewModel) {
        mBinding?.cetETicket?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                onETicketChanged(mBinding, viewmodel, s)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(content: CharSequence, start: Int, before: Int, count: Int) {
                validateETicketText(mBinding, viewmodel, content, before, start)
            }
        })
    }

    /**
     * The listener is bound to cetFamilyName, but when isReverseFamilyNameAndGivenName is true
     * that field holds the given name, and onNameChanged uses the flag to store it in mGivenName.
     */
    private fun setupFamilyNameWatcher(
        mBinding: RetrieveBookingFragmentBinding?,
        viewmodel: RetrieveBookingViewModel,
        isReverseFamilyNameAndGivenName: Boolean
    ) {
        mBinding?.cetFamilyName?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                onNameChanged(s, isReverseFamilyNameAndGivenName, true)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(content: CharSequence, start: Int, before: Int, count: Int) {
                validateName(content, viewmodel, true)
            }
        })
    }

    /**
     * Mirrors setupFamilyNameWatcher for cetGivenName, passing false so onNameChanged and
     * validateName treat it as the second field.
     */
    private fun setupGivenNameWatcher(
        mBinding: RetrieveBookingFragmentBinding?,
        viewmodel: RetrieveBookingViewModel,
        isReverseFamilyNameAndGivenName: Boolean
    ) {
        mBinding?.cetGivenName?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                onNameChanged(s, isReverseFamilyNameAndGivenName, false)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(content: CharSequence, start: Int, before: Int, count: Int) {
                validateName(content, viewmodel, false)
            }
        })
    }

    /**
     * Labels and hints follow field order, so in a reordered locale the first field shows the
     * given-name label and hint.
     */
    private fun setNameLabels(isReverseFamilyNameAndGivenName: Boolean) {
        if (isReverseFamilyNameAndGivenName) {
            setSwappedNameLabels(mViewmodel)
        } else {
            setFamilyNameLabels(mViewmodel)
        }
    }

    /**
     * Sets isETicketNoValidated and chooses which error text is shown; whether the message is
     * visible depends on the setErrorETicket calls. The length test uses the passed string, but
     * the digit test reads the field itself with spaces removed. Example: "160 1234567890" has
     * length 14 and strips to thirteen digits, so it passes.
     */
    private fun updateETicketError(mBinding: RetrieveBookingFragmentBinding?, viewmodel: RetrieveBookingViewModel, cetETicket: String?) {
        val eTicketNo: String = cetETicket ?: ""

        // Fourteen counts the separator space, so it means three prefix digits, one space and ten
        // more digits. Any other length shows only the length error text.
        if (eTicketNo.length != 14) {
            isETicketNoValidated = false
            mBinding?.ctvETicketErrorMessage?.text = viewmodel.mErrorETicketLength
        } else {
            isETicketNoValidated = Pattern.matches(regExpETicket, mBinding?.cetETicket?.text.toString().replace(" ", ""))
            mBinding?.ctvETicketErrorMessage?.text = viewmodel.mErrorETicket
        }

    }

    /**
     * This assumes chars holds at least two characters. The only caller passes it when the text
     * length is exactly three.
     */
    private fun keepFirstTwoChars(mBinding: RetrieveBookingFragmentBinding?, chars: CharArray) {
        val buffer = StringBuffer()
        for (i in 0..1) {
            buffer.append(chars[i])
        }
        // This setText re-enters the ticket watcher with before equal to three, so neither
        // formatting branch fires and the two-character text just gets the length error.
        mBinding?.cetETicket?.setText(buffer.toString())
        mBinding?.cetETicket?.setSelection(buffer.length)
    }

    // Strips spaces and puts a single space after the 3-digit prefix
    private fun formatETicketWithSpaces(mBinding: RetrieveBookingFragmentBinding?, chars: CharArray) {
        val buffer = StringBuffer()
        for (a in chars) {
            if (a != ' ')
                buffer.append(a)
        }
        // insert(3) requires the stripped text to hold at least three characters. Example: "1601"
        // becomes "160 1".
        val newString = buffer.insert(3, " ")
        // This setText re-enters validateETicketText with start 0 and before equal to the old
        // length, so the formatted text is validated again inside this call.
        mBinding?.cetETicket?.setText(newString.toString())
        mBinding?.cetETicket?.setSelection(newString.length)
    }

    /**
     * Runs after validateBookingNo for the same edit, so the flag it reads is fresh. For empty
     * text it passes true to setErrorBookingReference, the same value the empty branch of
     * validateBookingNo passes.
     */
    private fun onBookingNoChanged(mBinding: RetrieveBookingFragmentBinding?, viewmodel: RetrieveBookingViewModel, s: Editable) {
        mBookingNo = s.toString()
        viewmodel.setErrorBookingReference(s.isEmpty() || isBookingNoValidated)
        updateCtaState()
    }

    /**
     * Sets isBookingNoValidated and the error text. Combined with the six-character LengthFilter,
     * only exactly six alphanumerics pass: "AB12C" gets the length message, and "AB12CD" matches.
     */
    private fun validateBookingNo(mBinding: RetrieveBookingFragmentBinding?, viewmodel: RetrieveBookingViewModel, content: CharSequence) {
        if (content.isNotEmpty()) {
            viewmodel.setFocusOnBooking(true)
            if (content.length < 6) {
                isBookingNoValidated = false
                mBinding?.ctvBookingErrorMessage?.text = viewmodel.mErrorBookingReferenceTextLength
            } else {
                isBookingNoValidated = Pattern.matches(regExpReference, content)
                mBinding?.ctvBookingErrorMessage?.text = viewmodel.mErrorBookingReferenceText
            }
        } else {
            // An empty field clears the flag, so updateCtaState disables the button.
            isBookingNoValidated = false

            viewmodel.setFocusOnBooking(false)
            viewmodel.setErrorBookingReference(true)
        }
    }

    /**
     * For the bare prefix "160 ", the preceding validateETicketText call has already set
     * isETicketNoValidated false through the length check, so the button stays disabled.
     */
    private fun onETicketChanged(mBinding: RetrieveBookingFragmentBinding?, viewmodel: RetrieveBookingViewModel, s: Editable) {
        mEticketNo = s.toString()
        if (defaultEticketPrefix == mEticketNo) {
            viewmodel.setErrorETicket(true)
        }
        updateCtaState()
    }

    /**
     * Formats and validates one ticket edit using start and before from onTextChanged. before 0
     * means an insertion, and before 1 means a one-character deletion.
     */
    private fun validateETicketText(
        mBinding: RetrieveBookingFragmentBinding?,
        viewmodel: RetrieveBookingViewModel,
        content: CharSequence,
        before: Int,
        start: Int
    ) {
        val contentLength = content.toString().length
        if (content.isNotEmpty()) {
            val chars = content.toString().toCharArray()

            // Inserting at index 3 puts a space before the new digit, so "160" plus "1" gives "160
            // 1". A one-character deletion that leaves more than four characters re-normalises the
            // spacing: deleting the space from "160 12" gives "16012", which is reformatted back
            // to "160 12".
            if (before == 0 && start == 3 || before == 1 && contentLength > 4) {
                this.formatETicketWithSpaces(mBinding, chars)
                // A deletion keeps the cursor where the character was removed
                if (before == 1) {
                    // minOf keeps the cursor inside the text when reformatting made it shorter
                    // than start.
                    mBinding?.cetETicket?.let { it.setSelection(minOf(start, it.length())) }
                }
            }

            // Deleting the separator space also drops the digit before it
            if (before == 1 && contentLength == 3) {
                this.keepFirstTwoChars(mBinding, chars)
            }

            viewmodel.setFocusOnETicket(true)
            // Read back from the field rather than from content, so it reflects any reformatting
            // done above.
            var eTicketNo: String = mBinding?.cetETicket?.text.toString()

            // A full 13-digit number pasted at once gets its separator space
            if (before == 0 && start == 0 && contentLength == 13) {
                // start 0 and before 0 with thirteen characters is a paste into an empty field.
                // The inner setText revalidates, and the outer call then validates the same spaced
                // text again.
                val ticket = StringBuilder(eTicketNo)
                ticket.insert(3, " ")
                mBinding?.cetETicket?.setText(ticket.toString())
                eTicketNo = ticket.toString()
            }

            updateETicketError(mBinding, viewmodel, eTicketNo)

        } else {
            // An empty field clears the flag, so the button disables.
            isETicketNoValidated = false
            viewmodel.setFocusOnETicket(false)
            viewmodel.setErrorETicket(true)
        }
    }

    /**
     * isFamilyName names the field, not the name part. With reordering, text from cetFamilyName
     * goes to mGivenName and text from cetGivenName goes to mFamilyName.
     */
    private fun onNameChanged(s: Editable, isReverseFamilyNameAndGivenName: Boolean, isFamilyName: Boolean) {
        if (isFamilyName) {
            if (isReverseFamilyNameAndGivenName) mGivenName = s.toString() else mFamilyName = s.toString()
        } else {
            if (isReverseFamilyNameAndGivenName) mFamilyName = s.toString() else mGivenName = s.toString()
        }
        updateCtaState()
    }

    /**
     * Here isFamilyName picks the flag for the field, so in a reordered locale
     * isFamilyNameValidated tracks the given name. updateCtaState needs both flags, so the mapping
     * does not change the outcome.
     */
    private fun validateName(content: CharSequence, viewmodel: RetrieveBookingViewModel, isFamilyName: Boolean) {
        if (content.isNotEmpty()) {
            val nameRegExp = regExp
            if (isFamilyName) {
                isFamilyNameValidated = Pattern.matches(nameRegExp, content)
                viewmodel.setFocusOnFamilyName(true)
            } else {
                isGivenNameValidated = Pattern.matches(nameRegExp, content)
                viewmodel.setFocusOnGivenName(true)
            }
        } else {
            if (isFamilyName) {
                isFamilyNameValidated = false
                viewmodel.setFocusOnFamilyName(false)
                viewmodel.setErrorFamilyName(true)
            } else {
                isGivenNameValidated = false
                viewmodel.setFocusOnGivenName(false)
                viewmodel.setErrorGivenName(true)
            }
        }
    }

    private fun setupClickListeners(mBinding: RetrieveBookingFragmentBinding?) {
        mBinding?.rlBookingReference?.setOnClickListener(this)
        mBinding?.rlEticket?.setOnClickListener(this)
        mBinding?.ctaButton?.setOnClickListener(this)
        mBinding?.tvSignIn?.setOnClickListener(this)
        mBinding?.ivBookingReference?.setOnClickListener(this)
        mBinding?.ivEticket?.setOnClickListener(this)
    }

    /**
     * Reads the locale order once and hands the same flag to label setup and to both name
     * watchers, so labels and stored values stay consistent.
     */
    private fun setupViews(mBinding: RetrieveBookingFragmentBinding?, viewmodel: RetrieveBookingViewModel) {
        val isReverseFamilyNameAndGivenName = AppUtils.isReorderLocale

        setNameLabels(isReverseFamilyNameAndGivenName)
        setupListeners(mBinding, viewmodel)
        setupFamilyNameWatcher(mBinding, viewmodel, isReverseFamilyNameAndGivenName)
        setupGivenNameWatcher(mBinding, viewmodel, isReverseFamilyNameAndGivenName)
        setupBookingNoWatcher(mBinding, viewmodel)
        setupETicketWatcher(mBinding, viewmodel)
        setupClickListeners(mBinding)
        setupSignInAccessibility(mBinding)
    }

    private fun setupListeners(mBinding: RetrieveBookingFragmentBinding?, viewmodel: RetrieveBookingViewModel) {
        setupNameFocusListeners(mBinding, viewmodel)
        setupBookingFocus(mBinding, viewmodel)
        setupETicketFocus(mBinding, viewmodel)
    }

    private fun setupETicketFocus(
        mBinding: RetrieveBookingFragmentBinding?,
        viewmodel: RetrieveBookingViewModel) {
        // Focusing an empty ticket field seeds it with the prefix and puts the cursor after it;
        // that setText runs the watcher, so the field at once gets the length error text. Losing
        // focus with any text passes the current flag to setErrorETicket, and an empty field is
        // left as the watcher set it.
        mBinding?.cetETicket?.setOnFocusChangeListener { _, b ->
            if (b) {
                val eTickeText = mBinding.cetETicket.text.toString()
                if (TextUtils.isEmpty(eTickeText)) {
                    mBinding.cetETicket.setText(defaultEticketPrefix)
                    mBinding.cetETicket.setSelection(defaultEticketPrefix.length)
                }
            } else {
                val length = mBinding.cetETicket.text.toString().length
                if (length > 0) {
                    viewmodel.setErrorETicket(isETicketNoValidated)
                }
            }
        }
    }

    private fun setFamilyNameLabels(viewmodel: RetrieveBookingViewModel?) {
        mBinding?.ctvFamilyNameLabel?.text = viewmodel?.mInfoFamilyName
        mBinding?.cetFamilyName?.hint = viewmodel?.mInfoFamilyNameHint
        mBinding?.ctvGivenNameLabel?.text = viewmodel?.mInfoGivenName
        mBinding?.cetGivenName?.hint = viewmodel?.mInfoGivenNameHint
    }

    private fun setSwappedNameLabels(viewmodel: RetrieveBookingViewModel?) {
        mBinding?.ctvFamilyNameLabel?.text = viewmodel?.mInfoGivenName
        mBinding?.cetFamilyName?.hint = viewmodel?.mInfoGivenNameHint
        mBinding?.ctvGivenNameLabel?.text = viewmodel?.mInfoFamilyName
        mBinding?.cetGivenName?.hint = viewmodel?.mInfoFamilyNameHint
    }

    private fun setupNameFocusListeners(mBinding: RetrieveBookingFragmentBinding?, viewmodel: RetrieveBookingViewModel) {
        // Error state goes to the view model only on focus loss with non-empty text, so nothing is
        // flagged while the user is still typing.
        mBinding?.cetFamilyName?.setOnFocusChangeListener { _, b ->
            if (!b) {
                val length = mBinding.cetFamilyName.text.toString().length
                if (length > 0) {
                    viewmodel.setErrorFamilyName(isFamilyNameValidated)
                }
            }
        }

        mBinding?.cetGivenName?.setOnFocusChangeListener { _, b ->
            if (!b) {
                val length = mBinding.cetGivenName.text.toString().length
                if (length > 0) { viewmodel.setErrorGivenName(isGivenNameValidated)
                }
            }
        }
    }

    private fun setupBookingFocus(mBinding: RetrieveBookingFragmentBinding?, viewmodel: RetrieveBookingViewModel) {
        // Same focus-loss rule as the name fields, passing isBookingNoValidated.
        mBinding?.cetBooking?.setOnFocusChangeListener { _, b ->
            if (!b) {
                val length = mBinding.cetBooking.text.toString().length
                if (length > 0) {
                    viewmodel.setErrorBookingReference(isBookingNoValidated)
                }
            }
        }
    }

    private fun setupSignInAccessibility(mBinding: RetrieveBookingFragmentBinding?) {
        ViewBinder.setupAccessibility(mBinding?.tvSignIn, Button::class.java.name, null, null)
    }

    /**
     * Looks up both keys in LocalizedStrings at call time. The two info icons in onClick use it.
     */
    fun showInfoDialog(titleKey: String, contentKey: String) {
        CustomErrorDialog(mContext)
                .createBuilder()
                .setTitle(LocalizedStrings.getLocalizedString(titleKey))
                .setContent(LocalizedStrings.getLocalizedString(contentKey), mContext)
                .setPositiveText(LocalizedStrings.getLocalizedString("common.ok"))
                .show()
    }

    /**
     * The login model is built inside onServiceFinished, so it reads the m* fields as they are at
     * callback time. Only the checked option's identifier is set and the other is cleared. An
     * empty identifier returns before caching and retrieval. Validation flags are not consulted
     * here.
     */
    fun submitRetrieveBooking() {
        ServiceCallHelper.callService(
                mContext,
                object : ServiceCallHelper.ServiceCallbacks {
                    override fun onServiceFinished() {
                        val loginDataModel = LoginDataModel()
                        loginDataModel.familyName = mFamilyName
                        loginDataModel.givenName = mGivenName

                        if (mBinding?.rbBookingReference?.isChecked == true) {
                            if (TextUtils.isEmpty(mBookingNo)) {
                                return
                            }
                            loginDataModel.loginType = "rloc"
                            loginDataModel.rloc = mBookingNo?.uppercase(Locale.getDefault())
                            loginDataModel.eticketNumber = ""
                        } else if (mBinding?.rbEticket?.isChecked == true) {
                            if (TextUtils.isEmpty(mEticketNo)) {
                                return
                            }
                            loginDataModel.loginType = "eticket"
                            // Spaces are stripped, so "160 1234567890" is sent as "1601234567890".
                            loginDataModel.eticketNumber = mEticketNo?.replace(" ", "")
                            loginDataModel.rloc = ""
                        }
                        // The cache is saved before retrieveBookingDetail is called.
                        ProfileCacheHelper.saveCache(mContext, loginDataModel)
                        mViewmodel.retrieveBookingDetail()
                    }
                })

    }

    override fun onClick(v: View) {
        when (v.id) {
            // The two rows act as a radio group. Each checks its own button, clears the other,
            // tells the view model and recomputes the button state.
            R.id.rlBookingReference -> {
                mBinding?.rbBookingReference?.isChecked = true
                mBinding?.rbEticket?.isChecked = false
                mViewmodel.setSelectedBookingReference(true)
                this.updateCtaState()
            }

            R.id.rlEticket -> {
                mBinding?.rbBookingReference?.isChecked = false
                mBinding?.rbEticket?.isChecked = true
                mViewmodel.setSelectedBookingReference(false)
                this.updateCtaState()
            }
            R.id.tvSignIn -> {
                AppRegistry.getSignInNavigator()?.launchRegister(mContext)
                AnalyticsTracker.getInstance().trackEvent("retrieve_booking_sign_in_click")
            }

            R.id.ctaButton -> {
                // Only the name strings are checked here; the identifier check happens in
                // submitRetrieveBooking.
                if ( !TextUtils.isEmpty(mFamilyName) && !TextUtils.isEmpty(mGivenName) ) {
                    submitRetrieveBooking()
                }
            }

            R.id.ivBookingReference -> {
                showInfoDialog("mmb.frmMmbBookingLogin.rlocInfoTitle", "mmb.frmMmbBookingLogin.rlocInfoDetails")
            }

            R.id.ivEticket -> {
                showInfoDialog("mmb.frmMmbBookingLogin.eTicketInfoTitle", "mmb.frmMmbBookingLogin.eTicketInfoDetails")
            }

            else -> {}
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataFail(event: ErrorResponse?) {
        // Hides the dialog without the isLoadingDialogShowing check that handleLoadingDialog uses,
        // then passes the error to the view model.
        mLoadingDialogHelper.hideLoadingDialog()
        mViewmodel.onDataFail(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataLoading(event: ResultResponse?) {
        // Any ResultResponse, including null, shows the dialog.
        mLoadingDialogHelper.showLoadingDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataSuccess(event: ExtraResponse) {

        // Delete-all events are ignored. Only a RetrieveBookingAction with actionType
        // ACTION_MANUAL_RETRIEVE_DETAIL hides the dialog and forwards the result, and any other
        // success leaves the dialog as it is.
        if (OlssHelper.isDeleteAllDataEvent(event)) {
            return
        }

        val data = event.requestDataModel
        if (data is RetrieveBookingAction) {
            if (data.actionType == "ACTION_MANUAL_RETRIEVE_DETAIL") {
                mLoadingDialogHelper.hideLoadingDialog()
                mViewmodel.onBookingRetrieved(event)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The loading dialog is closed on destroy so it does not outlive the fragment. EventBus is
        // unregistered in onDestroyView.
        handleLoadingDialog(DialogVisibility.DISMISS)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onCreateView. Clearing mBinding afterwards turns later
        // safe calls on the binding into no-ops.
        EventBus.getDefault().unregister(this)
        mBinding = null
    }

    /**
     * Besides setting the header title, this uppercases both option labels, installs AllCaps plus
     * a six-character limit on cetBooking, and starts the button disabled until updateCtaState
     * enables it.
     */
    fun setupStatusBar(mBinding: RetrieveBookingFragmentBinding?, viewmodel: RetrieveBookingViewModel) {
        val view: View? = mBinding?.root?.findViewById(R.id.header)
        statusBar = StatusBar(view)
        statusBar?.setTitle(viewmodel.mPageTitle)

        var bookingViewText = mBinding?.ctvBookingLabel?.text.toString()
        mBinding?.ctvBookingLabel?.text = bookingViewText.uppercase(Locale.getDefault())

        val eTicketText = mBinding?.ctvETicketLabel?.text.toString()
        mBinding?.ctvETicketLabel?.text = eTicketText.uppercase(Locale.getDefault())

        mBinding?.cetBooking?.filters = arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(6))
        mBinding?.ctaButton?.let { CXCtaButton.setDisable(it, true) }
    }

}
