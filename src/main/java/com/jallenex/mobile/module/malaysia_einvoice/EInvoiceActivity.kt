/*
 * Builds the Malaysia e-invoice form screen from Compose layout that wraps classic Android views
 * (text fields, dropdowns, tooltips, an HTML text view and a CTA button) in AndroidView. onCreate
 * creates the EInvoiceViewModel before setContent, because every composable here reads that view
 * model. Field values flow one way: each view's update block pulls validation states, messages,
 * the selected document type and the country code from the view model's flows. User input flows
 * back through the shared textFieldListener and dropdownListener, and views are told apart by
 * their tag. A single LazyColumn item holds the header, form and bottom CTA, and its scroll offset
 * decides whether the top bar shows a divider.
 */
package com.jallenex.mobile.module.malaysia_einvoice

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.module.home.viewModel.HomeNavigationHelper
import com.jallenex.mobile.uicomponent.BaseInputField
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.binder.setHtmlLinkText
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CXLrpTooltip
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import com.jallenex.mobile.uicomponent.utility.CXLoadingDialogHelper
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.olss.activities.OLSSWebViewActivity
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.cxmobile.lrp_profile_aos.extension.keyboardVisibility
import cn.ixtafen.cxmobile.R
import app.ui.theme.AppConstants
import localization.localizedString

/**
 * Activity for the Malaysia E-Invoice form using Jetpack Compose.
 *
 * This activity is responsible for:
 * - Initialising the [EInvoiceViewModel] and loading dialog
 * - Providing the Compose content tree (top bar, content page, bottom CTA)
 */
@Suppress("TooManyFunctions")
class EInvoiceActivity : BaseActivity() {
    /**
     * Assigned in onCreate before setContent, so composables that read it only run once it is set;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: EInvoiceViewModel

    // ========================================
    // Activity Lifecycle
    // ========================================
    override fun trackPage() {
        // do nothing
    }

    /**
     * Initializes the ViewModel and its loading dialog helper, then sets the Compose content.
     *
     * @param savedInstanceState Bundle containing activity's previously saved state, if any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built directly from the application and the launching intent, so each call to onCreate
        // produces a fresh instance with its own state.
        viewModel = EInvoiceViewModel(this.application, intent)
        // Attached before any UI exists, so the helper is ready by the time the Submit button can
        // call submitInvoice.
        viewModel.loadingDialogHelper = CXLoadingDialogHelper(this).initLoadingDialog(null, false)

        setContent {
            EInvoiceContentPage()
        }
    }

    // ========================================
    // Compose UI Functions
    // ========================================
    /**
     * Main content page composable with Scaffold structure.
     * Manages scroll state, keyboard visibility, focus management, and status bar color.
     *
     */
    @SuppressLint("ContextCastToActivity")
    @Composable
    fun EInvoiceContentPage() {
        // Shared by the LazyColumn and the showTopBar derivation, so the top bar reacts to the
        // same scroll position the list reports.
        val listState = rememberLazyListState()
        val isKeyboardVisible by keyboardVisibility()
        val focusManager = LocalFocusManager.current
        val context = LocalContext.current
        // Casts the hosting view's context to Activity to reach its window; this throws if the
        // view's context is ever not an Activity.
        val window = (LocalView.current.context as Activity).window
        // SideEffect runs after every successful composition, so the white status bar colour is
        // reapplied on each recomposition.
        SideEffect {
            @Suppress("DEPRECATION")
            window.statusBarColor = context.getColor(R.color.white)
        }
        // derivedStateOf makes readers recompose only when the boolean flips, not on every pixel
        // of scroll.
        val showTopBar by remember {
            derivedStateOf {
                // The offset is in pixels within the first visible item. All content sits in one
                // item, so this equals the page scroll: at 56 px it is false, and at 57 px the
                // divider appears.
                listState.firstVisibleItemScrollOffset > 56
            }
        }
        // Drop focus from the input fields once the keyboard is hidden
        LaunchedEffect(isKeyboardVisible) {
            // The effect restarts on each keyboard change but acts only on hiding, so opening the
            // keyboard never removes focus.
            if (!isKeyboardVisible) {
                focusManager.clearFocus()
            }
        }
        // The Scaffold's inner padding is applied to the list, so the first row starts below the
        // top bar instead of under it.
        Scaffold(
            topBar = {
                EInvoiceTopBar(showTopBar)
            },
        ) { innerPadding ->
            LazyColumn(
                modifier = Modifier
                    .background(Color.White)
                    .padding(innerPadding),
                state = listState,
            ) {
                // Putting all three sections in one item means firstVisibleItemIndex stays 0,
                // which keeps the scroll-offset check above meaningful for the whole page.
                item {
                    EInvoiceHeaderSection()
                    EInvoiceContentSection()
                    EInvoiceBottomSection()
                }
            }
        }
    }

    /**
     * Bottom section composable containing disclaimer guidance and submit button.
     *
     * Uses [CustomTextView] in an [AndroidView] to render the HTML disclaimer with clickable links.
     *
     * The Submit button clears focus and submits the form through the view model.
     */
    @Composable
    fun EInvoiceBottomSection() {
        val focusManager = LocalFocusManager.current
        // A safe cast; if the host is not an EInvoiceActivity this is null and Submit only clears
        // focus.
        val activity = LocalActivity.current as? EInvoiceActivity
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 24.dp, top = 16.dp, end = 24.dp),
        ) {
            Column(
                modifier = Modifier
                    .wrapContentSize(),
            ) {
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.general_divider_grey),
                    thickness = 1.dp,
                )
                // The factory creates the CustomTextView once, while the update block configures
                // it after creation and on later update passes.
                AndroidView(
                    update = {
                        it.apply {
                            setTypeface(it.context.getString(R.string.font_regular))
                            // Inside apply, context is the view's own context; 22 dp is converted
                            // to pixels because setLineHeight takes a pixel value.
                            setLineHeight(CommonUtils.dp2px(context, 22.0F))
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F)
                            setTextColor(it.context.getColor(R.color.text_field_text_color))
                            setLinkTextColor(it.context.getColor(R.color.cx_action_sheet_text_green))
                            // The localized disclaimer is parsed as HTML; link taps are routed to
                            // the callback below instead of a default handler.
                            setHtmlLinkText(
                                localizedString(
                                    "bookingflow.malaysiaeinvoice.disclaimer.message"
                                ),
                                true,
                                false,
                                callback = object : BasicHyperlinkCallback {
                                    override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
                                        // Only URLs accepted by HomeNavigationHelper.isValidUrl
                                        // are opened; any other link tap does nothing.
                                        if (HomeNavigationHelper.isValidUrl(url)) {
                                            // The link opens in OLSSWebViewActivity, built through
                                            // CxWebViewActivity.newIntent with
                                            // CredentialManagerImpl supplied as the credential
                                            // handler class.
                                            val intent = CxWebViewActivity.newIntent(
                                                this@EInvoiceActivity,
                                                "",
                                                url = url,
                                                activityClass = OLSSWebViewActivity::class.java,
                                                credentialManagerHandlerClass = CredentialManagerImpl::class.java,
                                            )
                                            startActivity(intent)
                                        }
                                    }
                                }
                            )
                        }
                    },
                    factory = ::CustomTextView,
                    modifier = Modifier.padding(top = 16.dp),
                )
            }
            // Fixed at 52 dp tall and full width; the 44 dp bottom padding is the last space in
            // the scrolling column.
            AndroidView(
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 44.dp)
                    .fillMaxWidth()
                    .height(52.dp),
                update = {
                    it.apply {
                        // Text and theme go through CXCtaButton's static setters, which take the
                        // button instance as their first argument.
                        CXCtaButton.setText(
                            it,
                            localizedString("bookingflow.malaysiaeinvoice.CTA")
                        )
                        CXCtaButton.setTheme(it, "SunPrimary")
                        // The listener is set in update, so it is replaced on each update pass and
                        // always captures the current focusManager and activity.
                        setOnclickListener {
                            // Focus is dropped from whichever field is being edited before the
                            // form is handed to the view model.
                            focusManager.clearFocus()
                            if (activity != null) {
                                viewModel.submitInvoice(activity)
                            }
                        }
                    }
                },
                factory = ::CXCtaButton,
            )
        }
    }

    /**
     * Content section composable for the E-Invoice form.
     * Displays the buyer name field, the document type dropdown with its detail field and tooltip,
     * the address lines and the phone number input.
     *
     * Field states and messages are read from the view model's state flows.
     */
    @Suppress("LongMethod")
    @Composable
    fun EInvoiceContentSection() {

        // ================================
        // States
        // ================================
        val validationStates: Map<ValidationRule, Int?> = ValidationRule.values().associateWith {
            // For each ValidationRule this collects the flow from getField, and rules without a
            // flow map to null. collectAsState is a composable call, so the set of tags that
            // return a flow must stay the same between compositions to keep the call order stable.
            viewModel.state.getField(it.tag)?.collectAsState()?.value
        }

        // Built the same way as validationStates, but for error messages. A null entry later
        // becomes an empty message.
        val validationMessages: Map<ValidationRule, String?> = ValidationRule.values().associateWith {
            viewModel.state.getErrorMessage(it.tag)?.collectAsState()?.value
        }

        // Each collected flow below recomposes this section when it emits, which reruns the
        // AndroidView update blocks that read it.
        val detailsVisible by viewModel.state.shouldShowIDItem.collectAsState()
        val selectedDocType by viewModel.state.docType.collectAsState()
        val formVisibility by viewModel.state.shouldShowBuyerToolTips.collectAsState()
        val countryCode by viewModel.countryCode.collectAsState()
        val tooltipVisibility by viewModel.state.shouldShowPassPortToolTips.collectAsState()
        val formDirty by viewModel.state.shouldResetDocInputField.collectAsState()
        // Mirrors formDirty as derived state; it is read only by the document-detail field to
        // choose between showing validation and clearing the field.
        val showCleared by remember { derivedStateOf { formDirty } }
        Column {
            // The buyer name field reads the flows' current values directly instead of the
            // collected maps, defaulting to state 0 and an empty message.
            AndroidView(
                update = {
                    it.apply {
                        setTextFieldTitle(localizedString("bookingflow.malaysiaeinvoice.buyername"))
                        setTextFieldState(
                            viewModel.state.getField(ValidationRule.RULE_BUYER_NAME.tag)?.value ?: 0
                        )
                        setTextFieldEndIconDrawable(R.drawable.icon_tooltip)
                        setTextFieldNotifyMessage(
                            viewModel.state.getErrorMessage(ValidationRule.RULE_BUYER_NAME.tag)?.value ?: ""
                        )
                    }
                },
                factory = {
                    CXLrpTextField(it, null).apply {
                        // Every text field shares viewModel.textFieldListener, so the tag set next
                        // is what distinguishes this field from the others.
                        setTextFieldListener(viewModel.textFieldListener)
                        this.tag = ValidationRule.RULE_BUYER_NAME.tag
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppConstants.horizontalPadding),
            )
            // Shows the buyer tooltip only when the view model reports VISIBLE. It fades in over
            // 500 ms and out over 300 ms.
            AnimatedVisibility(
                visible = formVisibility == VisibilityState.VISIBLE,
                modifier = Modifier.wrapContentSize(),
                enter = fadeIn(tween(500)),
                exit = fadeOut(tween(300)),
            ) {
                // Has no update block, so the tooltip keeps whatever content CXLrpTooltip sets up
                // itself.
                AndroidView(
                    factory = ::CXLrpTooltip,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 18.dp),
                )
            }
            // The document-type dropdown shows the selected type's label as its text, along with
            // the state and message stored under RULE_DOC_DROPDOWN.
            AndroidView(
                update = {
                    it.apply {
                        setTextFieldNotifyMessage(validationMessages[ValidationRule.RULE_DOC_DROPDOWN] ?: "")
                        setTextFieldState(validationStates[ValidationRule.RULE_DOC_DROPDOWN] ?: 0)
                        setTextFieldTitle(
                            localizedString(
                                "bookingflow.malaysiaeinvoice.documenttype.dropdown.field"
                            )
                        )
                        setTextFieldInputText(selectedDocType.label)
                    }
                },
                factory = {
                    CxLrpDropDown(it, null).apply {
                        // Shares dropdownListener with the phone country-code dropdown, and the
                        // two are told apart by tag.
                        setTextFieldListener(viewModel.dropdownListener)
                        this.tag = ValidationRule.RULE_DOC_DROPDOWN.tag
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = AppConstants.horizontalPadding),
            )
            // The detail field exists only while detailsVisible is true, so its view is created
            // again each time it reappears.
            AnimatedVisibility(
                visible = detailsVisible,
                modifier = Modifier.wrapContentSize(),
                enter = fadeIn(tween(500)),
                exit = fadeOut(tween(300)),
            ) {
                // The factory sets no tag, because the update block assigns it from
                // viewModel.docInputField on each pass; one view therefore serves whichever rule
                // the current document type needs.
                AndroidView(
                    factory = {
                        val field = CXLrpTextField(it, null).apply {
                            setTextFieldListener(viewModel.textFieldListener)
                        }
                        field
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppConstants.fieldSpacing)
                        .padding(horizontal = AppConstants.horizontalPadding),
                    update = {
                        it.apply {
                            this.tag = viewModel.docInputField
                            if (showCleared.not()) {
                                // Looks up the rule whose tag equals the current one. If none
                                // matches, fieldTag is null, both map lookups return null, and the
                                // field falls back to state 0 and an empty message.
                                val fieldTag = ValidationRule.values().firstOrNull { rule -> rule.tag == this.tag }
                                setTextFieldState(validationStates[fieldTag] ?: 0)
                                setTextFieldNotifyMessage(validationMessages[fieldTag] ?: "")
                            } else {
                                // The reset branch wipes text, state and message. It then sets the
                                // flag back to false, which recomposes with showCleared false so
                                // the next pass shows validation again.
                                setTextFieldInputText("")
                                setTextFieldState(0)
                                setTextFieldNotifyMessage("")
                                viewModel.state.shouldResetDocInputField.value = false
                            }
                            // The field's title is the selected document type's label, so changing
                            // the type renames the field.
                            setTextFieldTitle(selectedDocType.label)
                            setTextFieldEndIconDrawable(R.drawable.icon_tooltip)
                            // Only the TIN rule gets a numeric keyboard; every other detail tag
                            // uses the normal keyboard.
                            if (this.tag == ValidationRule.RULE_TIN.tag) {
                                setTextFieldInputType(BaseInputField.KeyboardType.NUMERIC)
                            } else {
                                setTextFieldInputType(BaseInputField.KeyboardType.NORMAL)
                            }
                        }
                    },
                )
            }
            // A second tooltip, visible only when the passport tooltip flag is VISIBLE; it fades
            // like the buyer tooltip.
            AnimatedVisibility(
                visible = tooltipVisibility == VisibilityState.VISIBLE,
                modifier = Modifier.wrapContentSize(),
                enter = fadeIn(tween(500)),
                exit = fadeOut(tween(300)),
            ) {
                AndroidView(
                    update = {
                        it.apply {
                            // The text comes from the view model for the selected document type
                            // and is refreshed on each update pass.
                            setTooltipText(viewModel.getTooltipMessage(selectedDocType.documentType))
                        }
                    },
                    factory = ::CXLrpTooltip,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 18.dp),
                )
            }
            // Destructures each Triple into rule, localization key and horizontal padding. All
            // three address lines currently use the same padding.
            for ((field, title, padding) in listOf(
                Triple(
                    ValidationRule.RULE_ADDRESS_LINE1,
                    "bookingflow.malaysiaeinvoice.address1",
                    AppConstants.horizontalPadding
                ),
                Triple(
                    ValidationRule.RULE_ADDRESS_LINE2,
                    "bookingflow.malaysiaeinvoice.address2",
                    AppConstants.horizontalPadding
                ),
                Triple(
                    ValidationRule.RULE_ADDRESS_LINE3,
                    "bookingflow.malaysiaeinvoice.address3",
                    AppConstants.horizontalPadding
                )
            )) {
                // Each address field is tagged with its rule in the factory and reads its state
                // and message from the maps for that rule.
                AndroidView(
                    update = {
                        it.apply {
                            setTextFieldTitle(localizedString(title))
                            setTextFieldState(validationStates[field] ?: 0)
                            setTextFieldNotifyMessage(validationMessages[field] ?: "")
                        }
                    },
                    factory = {
                        CXLrpTextField(it, null).apply {
                            setTextFieldListener(viewModel.textFieldListener)
                            this.tag = field.tag
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppConstants.fieldSpacing)
                        .padding(horizontal = padding),
                )
            }
            // The country-code dropdown only displays countryCode and sets no validation state. It
            // carries the same RULE_PHONE_NUMBER tag as the phone field below, so the listeners
            // see both views under one tag.
            AndroidView(
                factory = {
                    CxLrpDropDown(it, null).apply {
                        setTextFieldListener(viewModel.dropdownListener)
                        this.tag = ValidationRule.RULE_PHONE_NUMBER.tag
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = AppConstants.horizontalPadding),
                update = {
                    it.setTextFieldInputText(countryCode)
                },
            )
            // The phone number field uses a numeric keyboard and takes its state and message from
            // RULE_PHONE_NUMBER.
            AndroidView(
                factory = { context ->
                    CXLrpTextField(context, null).apply {
                        setTextFieldListener(viewModel.textFieldListener)
                        this.tag = ValidationRule.RULE_PHONE_NUMBER.tag
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppConstants.fieldSpacing)
                    .padding(horizontal = AppConstants.horizontalPadding),
                update = {
                    it.apply {
                        setTextFieldState(validationStates[ValidationRule.RULE_PHONE_NUMBER] ?: 0)
                        setTextFieldTitle(localizedString("bookingflow.malaysiaeinvoice.mobilephonenumber"))
                        setTextFieldNotifyMessage(validationMessages[ValidationRule.RULE_PHONE_NUMBER] ?: "")
                        setTextFieldInputType(BaseInputField.KeyboardType.NUMERIC)
                    }
                },
            )
        }
    }

    /**
     * Header section composable for the E-Invoice screen.
     * Uses [CustomTextView] in an [AndroidView] to display the page title and description.
     */
    @Composable
    fun EInvoiceHeaderSection() {
        // The page title uses a 24 sp text size; it wraps its content, with 16 dp above and below.
        AndroidView(
            update = {
                it.apply {
                    setTypeface(it.context.getString(R.string.font_gt_walsheim_regular))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0F)
                    setTextColor(it.context.getColor(R.color.lrp_text))
                    text = localizedString("bookingflow.malaysiaeinvoice.title")
                }
            },
            factory = ::CustomTextView,
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth()
                .padding(horizontal = AppConstants.horizontalPadding)
                .padding(
                    top = 16.dp,
                    bottom = 16.dp
                ),
        )
        // The description uses a 14 sp regular font and has only bottom padding, so it sits
        // directly under the title.
        AndroidView(
            update = {
                it.apply {
                    setTypeface(it.context.getString(R.string.font_regular))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F)
                    text = localizedString("bookingflow.malaysiaeinvoice.description")
                    setTextColor(it.context.getColor(R.color.lrp_text))
                }
            },
            factory = ::CustomTextView,
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth()
                .padding(horizontal = AppConstants.horizontalPadding)
                .padding(bottom = 16.dp),
        )
    }

    /**
     * Top bar composable containing the back button and divider.
     *
     * Uses a [Column] with an [Image] for back navigation.
     * Finishes the activity when the back icon is clicked.
     *
     * @param showDivider If true, shows a divider below the back button.
     */
    @Composable
    fun EInvoiceTopBar(
        showDivider: Boolean,
    ) {
        // statusBarsPadding keeps the back icon below the status bar before the extra 16 dp top
        // padding is applied.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(top = 16.dp),
        ) {
            // indication = null removes the click ripple; tapping closes the screen with finish().
            // The empty contentDescription gives the icon no spoken label.
            Image(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = "",
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            finish()
                        },
                    ),
            )
            // The divider appears only after the page is scrolled past the threshold in
            // EInvoiceContentPage, separating the bar from the content.
            if (showDivider) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    color = colorResource(R.color.general_divider_grey),
                    thickness = 1.dp,
                )
            }
        }
    }
}
