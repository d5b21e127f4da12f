/*
 * Edits a travel document through a Compose screen that hosts classic Android input views from the
 * UI component library inside AndroidView blocks. The screen takes the document from the
 * activity-scoped ProfileFlowViewModel's flowData and loads it into SolleBexViewModel2. Each field
 * is built once by a create function, which sets a tag and attaches one of the view model's shared
 * listeners. A matching bind function then reapplies the title, the text from editedSolleBexData,
 * the observed error message and the observed state on every update. Save and remove both pass
 * flowData, showStatusEvent and nextDestination to the view model, and back clears solleBexData
 * before asking the flow to return.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import android.app.Activity
import android.content.Context
import android.text.InputType
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jallenex.cxmobile.lrp_profile_aos.R
import modifiers.customClickable
import com.jallenex.cxmobile.lrp_profile_aos.extension.keyboardVisibility
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.ProfileFlowViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.SolleBexViewModel2
import com.jallenex.mobile.uicomponent.BaseInputField
import com.jallenex.mobile.uicomponent.CXToggleButton
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.binder.setHtmlLinkText
import com.jallenex.mobile.uicomponent.jetpackCompose.CXMessageNoteView
import com.jallenex.mobile.uicomponent.jetpackCompose.TabToolBar
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.PADDING_4
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.ButtonTheme
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.CXCtaButton
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialog
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialogView
import app.event.ConsumableEvent
import localization.LocalizedStrings
import app.form.StatusMessage2
import theme.Dimens
import app.lrp.profile.DocumentType
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Entry screen. The default flowViewModel casts LocalContext to AppCompatActivity, so the screen
 * must be hosted in one or the cast throws. That default also scopes the flow view model to the
 * activity, so it is shared with other profile screens, while mViewModel is scoped to the nearest
 * owner.
 */
@Composable
fun EditTravelDocumentScreen(
    flowViewModel: ProfileFlowViewModel = viewModel(viewModelStoreOwner = LocalContext.current as AppCompatActivity),
    mViewModel: SolleBexViewModel2 = viewModel()
) {
    // flowData is a plain property read during composition rather than observed state, so the
    // effect below only sees a new solleBexData value when something else triggers recomposition.
    val flowData = flowViewModel.flowData
    // The remove dialog's visibility comes from a StateFlow, while every form field below is
    // driven by LiveData.
    val showRemoveDialog by mViewModel.showConfirmDialog.collectAsState()

    // Keyed on flowData.solleBexData, so the form reloads whenever the flow hands in a different
    // document. This includes the null written by clearSolleBexData on back.
    LaunchedEffect(flowData.solleBexData) {
        // The whole flowData is passed, not just the document, so the view model can read any
        // other flow values it needs when building the form.
        mViewModel.loadFlowData(flowData)
    }

    // Unit as key runs this once each time the screen enters composition, so the page view is
    // tracked per visit, not per recomposition.
    LaunchedEffect(Unit) {
        mViewModel.trackPageView()
    }

    // The same remembered LazyListState goes to TabToolBar and to GetScreenContent. The
    // scrollToItem(0) in scrollAndShowError therefore acts on the state the toolbar receives.
    val state = rememberLazyListState()

    Column(modifier = Modifier.fillMaxSize()) {
        // Only the title is shown, since tabs is null. The tab font is set anyway to the same font
        // as the title.
        TabToolBar(
            title = LocalizedStrings.getLocalizedString("profile.accountOverview.travelDocuments.title"),
            titleFont = FontFamily(Font(com.jallenex.mobile.uicomponent.R.font.gt_walsheim_regular)),
            tabFont = FontFamily(Font(com.jallenex.mobile.uicomponent.R.font.gt_walsheim_regular)),
            titleFontSize = 24.sp,
            onBackClick = { clearSolleBexData(flowViewModel) },
            tabs = null,
            showDivider = false,
            state = state,
            content = {
                GetScreenContent(viewModel = mViewModel, scrollState = state)
            }
        )
    }

    // The remove confirmation is driven only by the view model's StateFlow. Closing it is left to
    // removeSolleBex or cancelEditing, because onDismiss does nothing.
    if (showRemoveDialog) {
        // Both view models are passed so the dialog can hand the activity-scoped flow data and
        // events to removeSolleBex.
        ConfirmDialog(flowViewModel, mViewModel)
    }
}

/**
 * showDialog is always true here, because the caller decides whether to compose this at all. With
 * cancelable and dismissOnClickOutside both false, only the two buttons can lead to the dialog
 * closing.
 */
@Composable
fun ConfirmDialog(
    flowViewModel: ProfileFlowViewModel, viewModel: SolleBexViewModel2
) {
    LumiDialogView(
        showDialog = true,
        title = LocalizedStrings.getLocalizedString("profile.common.form.popupRemoveHeader"),
        subtitle = LocalizedStrings.getLocalizedString("profile.common.form.popupRemoveBody"),
        cancelable = false,
        positive = LumiDialog.ButtonParams(
            LocalizedStrings.getLocalizedString("profile.common.form.btnRemoveInfo"),
            onClick = {
                viewModel.removeSolleBex(
                    flowViewModel.flowData,
                    flowViewModel.showStatusEvent,
                    flowViewModel.nextDestination
                )
            }),
        negative = LumiDialog.ButtonParams(
            LocalizedStrings.getLocalizedString("profile.common.form.btnCancel"),
            onClick = {
                viewModel.cancelRemove()
            }),
        dismissOnClickOutside = false,
        onDismiss = {}
    )
}

/**
 * The caller passes only the view model and scroll state. flowActionViewModel therefore falls back
 * to viewModel with the activity as owner, which gives the same ProfileFlowViewModel instance that
 * the screen's own default resolves to in that activity.
 */
@Composable
private fun GetScreenContent(
    flowActionViewModel: ProfileFlowViewModel = viewModel(viewModelStoreOwner = LocalContext.current as AppCompatActivity),
    viewModel: SolleBexViewModel2 = viewModel(),
    scrollState: LazyListState
) {
    // The initial value is an empty string, and an empty string is what hides the message note
    // below.
    val messageNoteContent by viewModel.validityReminderMessage.observeAsState("")
    // Until solleBexForm emits, the form is treated as OTHERS, so neither the passport toggle row
    // nor the permit section is shown on the first frame.
    val documentType by viewModel.solleBexForm.observeAsState(DocumentType.OTHERS)
    val showRemoveInfo by viewModel.hasRemoveBtn.observeAsState(false)
    // The state values are nullable Ints that stay null until the LiveData emits. The bind
    // functions skip setTextFieldState while the value is null.
    val solleBexNumberState by viewModel.solleBexNumberState.observeAsState()
    val solleBexNumberError by viewModel.solleBexNumberErrMsg.observeAsState()
    val familyNameState by viewModel.familyNameState.observeAsState()
    val familyNameError by viewModel.familyNameErrMsg.observeAsState()
    val givenNameState by viewModel.givenNamesState.observeAsState()
    val givenNameError by viewModel.givenNamesErrMsg.observeAsState()
    val nationalityState by viewModel.nationalityState.observeAsState()
    val nationalityError by viewModel.nationalityErrMsg.observeAsState()
    val regionOfIssuanceState by viewModel.regionOfIssuanceState.observeAsState()
    val regionOfIssuanceError by viewModel.regionOfIssuanceErrMsg.observeAsState()
    val expiryDateState by viewModel.expiryDateState.observeAsState()
    val expiryDateError by viewModel.expiryDateErrMsg.observeAsState()

    // Resolve context inside composable safely
    val activity = LocalContext.current as? AppCompatActivity
    val scope = rememberCoroutineScope()
    // keyboardVisibility is a project extension returning observable state, so this composable
    // recomposes when the keyboard opens or closes.
    val isKeyboardVisible by keyboardVisibility()

    // This runs during composition on every recomposition while the keyboard is hidden. A field
    // that still holds focus after the keyboard is dismissed loses it.
    if (!isKeyboardVisible) {
        activity?.currentFocus?.clearFocus()
    }

    Column(
        modifier = Modifier.padding(horizontal = Dimens.screenPadding)
    ) {
        if (messageNoteContent.isNotEmpty()) {
            // The factory creates the note view once. The update lambda reruns whenever
            // messageNoteContent changes and pushes the new text into the same view.
            AndroidView(factory = { ctx ->
                CXMessageNoteView(ctx)
            }, modifier = Modifier.padding(bottom = Dimens.fieldSpacing), update = { view ->
                view.apply {
                    setIsDisplayUnderline(false)
                    setMessageNoteContent(messageNoteContent)
                }
            })
        }
        // The default-document toggle and its label are shown only for PASSPORT. The negative
        // offset shifts the whole row 8dp left and up.
        if (documentType == DocumentType.PASSPORT) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset((-8).dp, (-8).dp)
            ) {
                // The toggle is rebound on each update, so its checked state follows
                // editedSolleBexData.isDefault whenever this row recomposes.
                AndroidView(factory = { ctx ->
                    createToggleButton(ctx)
                }, update = { view -> bindDefaultToggle(viewModel, view) })
                AndroidView(
                    factory = { ctx ->
                        CustomTextView(ctx)
                    },
                    modifier = Modifier.align(Alignment.CenterVertically),
                    update = { view -> bindDefaultSolleBexText(view) }
                )
            }
        }
        // The type drop-down is shown for every document type. Choosing a type through its
        // listener is what can change solleBexForm and swap the sections around it.
        AndroidView(factory = { ctx ->
            createTypeDropDown(viewModel, ctx)
        }, modifier = Modifier.fillMaxWidth(), update = { view -> bindTypeDropDown(viewModel, view) })
        // For the mainland permit type, the permit number and issuing sequence fields replace the
        // single document number field.
        if (documentType == DocumentType.HK_AND_MC_TO_MAINLAND_PERMIT) {
            PermitSection(Modifier.padding(top = Dimens.sectionSpacing), viewModel)
        } else {
            AndroidView(factory = { ctx ->
                createSolleBexNumberField(viewModel, ctx)
            }, modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.fieldSpacing), update = { view ->
                bindSolleBexNumberField(viewModel, view, solleBexNumberError, solleBexNumberState)
            })
        }
        AndroidView(
            factory = { ctx ->
                CustomTextView(ctx)
            },
            modifier = Modifier.padding(top = Dimens.screenPadding),
            update = { view -> bindFullNameDesc(view) }
        )
        AndroidView(factory = { ctx ->
            createFamilyNameField(viewModel, ctx)
        }, modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.fieldSpacing), update = { view ->
            bindFamilyNameField(viewModel, view, familyNameError, familyNameState)
        })
        AndroidView(factory = { ctx ->
            createGivenNameField(viewModel, ctx)
        }, modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.fieldSpacing), update = { view ->
            bindGivenNameField(viewModel, view, givenNameError, givenNameState)
        })
        AndroidView(factory = { ctx ->
            createNationalityDropDown(viewModel, ctx)
        }, modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.fieldSpacing), update = { view ->
            bindNationalityDropDown(viewModel, view, nationalityError, nationalityState)
        })
        AndroidView(factory = { ctx ->
            createRegionOfIssuanceDropDown(viewModel, ctx)
        }, modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.fieldSpacing), update = { view ->
            bindRegionOfIssuanceDropDown(viewModel, view, regionOfIssuanceError, regionOfIssuanceState)
        })
        AndroidView(factory = { ctx ->
            createExpiryDateDropDown(viewModel, ctx)
        }, modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.fieldSpacing), update = { view ->
            bindExpiryDateDropDown(viewModel, view, expiryDateError, expiryDateState)
        })
        // The remove row is shown only when hasRemoveBtn is true. A click first records the
        // tracking event, then asks the view model to show the confirmation, which appears once
        // showConfirmDialog turns true.
        if (showRemoveInfo) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.fieldSpacing)
                    .customClickable {
                        viewModel.trackRemoveButton()
                        viewModel.showConfirmRemove()
                    }
            ) {
                Icon(
                    painter = painterResource(R.drawable.icon_bin_green),
                    contentDescription = null,
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp),
                    tint = Color.Unspecified
                )
                AndroidView(
                    factory = { ctx -> CustomTextView(ctx) },
                    modifier = Modifier
                        .padding(start = PADDING_4)
                        .align(Alignment.CenterVertically),
                    update = { view -> bindRemoveInfoText(view) }
                )
            }
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.screenPadding),
            color = colorResource(com.jallenex.mobile.uicomponent.R.color.header_divider_line_grey),
            thickness = 1.dp
        )
        ProfileTextView(
            text = LocalizedStrings.getLocalizedString("profile.common.form.importantInfo"),
            style = CustomTextView.CustomStyle.H4,
            modifier = Modifier.padding(top = Dimens.screenPadding)
        )
        AndroidView(
            factory = { ctx ->
                CustomTextView(ctx)
            },
            modifier = Modifier.padding(top = Dimens.sectionSpacing),
            update = { view -> bindComplianceDesc(view) }
        )

        // Focus is dropped before validating. The trailing lambda receives an error message and is
        // the only path on this screen that scrolls back to the top.
        CXCtaButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.screenPadding)
                .padding(bottom = Dimens.buttonBottomPadding)
                .height(Dimens.buttonHeight),
            theme = ButtonTheme.PRIMARY,
            text = LocalizedStrings.getLocalizedString("profile.common.form.btnSave"),
            onClick = {
                activity?.currentFocus?.clearFocus()
                viewModel.validateAndSave(
                    flowActionViewModel.flowData,
                    flowActionViewModel.showStatusEvent,
                    flowActionViewModel.nextDestination
                ) { scrollAndShowError(scope, scrollState, flowActionViewModel, it) }
            }
        )
    }
}

/**
 * The permit-only fields use their own state and error LiveData. This section repeats the parent's
 * keyboard check because it observes keyboardVisibility itself and can recompose on its own.
 */
@Composable
fun PermitSection(modifier: Modifier, viewModel: SolleBexViewModel2) {
    val permitNumberState by viewModel.permitNumberState.observeAsState()
    val permitNumberError by viewModel.permitNumberErrMsg.observeAsState()
    val issueSeqNumberState by viewModel.issuingSequenceNumberState.observeAsState()
    val issueSeqNumberError by viewModel.issuingSequenceNumberErrMsg.observeAsState()
    val isKeyboardVisible by keyboardVisibility()
    // The context is cast with as?, so outside an AppCompatActivity this is null and the focus
    // clearing below is skipped.
    val activity: Activity? = LocalContext.current as? AppCompatActivity

    if (!isKeyboardVisible) {
        activity?.currentFocus?.clearFocus()
    }

    Column(modifier = modifier) {
        // Traditional View-based AndroidView for the info text
        AndroidView(
            factory = { ctx ->
                CustomTextView(ctx)
            },
            modifier = Modifier.padding(top = Dimens.sectionSpacing),
            update = { view -> bindPermitHelpText(view) }
        )
        // CenterHorizontally applies within this Column, so only the permit illustration is
        // centred while the other children stay start-aligned.
        Icon(
            painter = painterResource(R.drawable.icon_travel_permit),
            contentDescription = null,
            modifier = Modifier
                .wrapContentSize()
                .padding(top = Dimens.sectionSpacing)
                .align(Alignment.CenterHorizontally),
            tint = Color.Unspecified
        )
        AndroidView(factory = { ctx ->
            createPermitNumberField(viewModel, ctx)
        }, modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.sectionSpacing), update = { view ->
            bindPermitNumberField(viewModel, view, permitNumberError, permitNumberState)
        })
        AndroidView(factory = { ctx ->
            createIssueSeqNumberField(viewModel, ctx)
        }, modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.fieldSpacing), update = { view ->
            bindIssueSeqNumberField(viewModel, view, issueSeqNumberError, issueSeqNumberState)
        })
    }
}

private fun createToggleButton(context: Context): CXToggleButton = CXToggleButton(context)

/**
 * Runs on every update, not just once. If getDrawable returns null, the background call is skipped
 * and the toggle keeps its current background.
 */
private fun bindDefaultToggle(viewModel: SolleBexViewModel2, toggleBtn: CXToggleButton) {
    ContextCompat.getDrawable(toggleBtn.context, com.jallenex.mobile.uicomponent.R.drawable.lrp_toggle_selector)?.let {
        toggleBtn.setCxCheckBoxBackground(it)
    }
    // On the first bind the checked state is applied before any listener is attached. On later
    // updates the listener from the previous bind is already present.
    toggleBtn.setChecked(viewModel.editedSolleBexData.isDefault)
    toggleBtn.setOnCheckedChangeListener(viewModel.checkBoxChangeListener)
}

private fun bindDefaultSolleBexText(defaultSolleBexText: CustomTextView) {
    defaultSolleBexText.setCustomStyle(CustomTextView.CustomStyle.Body_14)
    defaultSolleBexText.setText(LocalizedStrings.getLocalizedString("profile.common.form.defaultSolleBex"))
}

private fun bindFullNameDesc(fullNameDesc: CustomTextView) {
    fullNameDesc.setCustomStyle(CustomTextView.CustomStyle.Body_14)
    fullNameDesc.setText(LocalizedStrings.getLocalizedString("profile.travelDocuments.fullName.desc"))
}

private fun bindComplianceDesc(complianceDesc: CustomTextView) {
    complianceDesc.setCustomStyle(CustomTextView.CustomStyle.Body_12)
    complianceDesc.setText(LocalizedStrings.getLocalizedString("profile.travelDocuments.solleBex.compliance.desc"))
}

private fun bindRemoveInfoText(removeInfoText: CustomTextView) {
    removeInfoText.setCustomStyle(CustomTextView.CustomStyle.Body_14)
    removeInfoText.setTextColor(removeInfoText.context.getColor(com.jallenex.mobile.uicomponent.R.color.cx_lrp_link))
    removeInfoText.setText(LocalizedStrings.getLocalizedString("profile.common.form.btnRemoveInfo"))
}

/**
 * The tag string identifies the drop-down as the view that reports through the shared
 * solleBexDropdownListener. Only this drop-down sets an explicit text input type.
 */
private fun createTypeDropDown(viewModel: SolleBexViewModel2, context: Context): CxLrpDropDown =
    CxLrpDropDown(context, null).apply {
        tag = "type"
        setTextFieldListener(viewModel.solleBexDropdownListener)
        setEditTextInputType(InputType.TYPE_CLASS_TEXT)
    }

/**
 * Title and text are reapplied on each update from getSolleBex(), so the view model's document is
 * the source of what is displayed.
 */
private fun bindTypeDropDown(viewModel: SolleBexViewModel2, typeDropDown: CxLrpDropDown) {
    // The text shown is displayType, a display form kept separately from whatever the type stores
    // internally.
    typeDropDown.apply {
        setTextFieldTitle(LocalizedStrings.getLocalizedString("profile.common.form.solleBexType"))
        setTextFieldInputText(viewModel.editedSolleBexData.displayType)
    }
}

/**
 * Each text field gets a tag equal to the name of the editedSolleBexData property its bind
 * function reads, here solleBexNumber, and all of them share textFieldListener.
 */
private fun createSolleBexNumberField(viewModel: SolleBexViewModel2, context: Context): CXLrpTextField =
    CXLrpTextField(context, null).apply {
        tag = "solleBexNumber"
        setTextFieldListener(viewModel.textFieldListener)
    }

private fun bindSolleBexNumberField(
    viewModel: SolleBexViewModel2,
    field: CXLrpTextField,
    error: String?,
    state: Int?
) {
    // The error is passed through even when null, while the state is applied only when non-null. A
    // field keeps its last visual state until its state LiveData emits a new value.
    field.apply {
        setTextFieldTitle(LocalizedStrings.getLocalizedString("profile.common.form.solleBexNum"))
        setTextFieldInputText(viewModel.editedSolleBexData.solleBexNumber)
        setTextFieldNotifyMessage(error)
        state?.let { setTextFieldState(it) }
    }
}

/**
 * Same pattern as the number field, with the tag familyName.
 */
private fun createFamilyNameField(viewModel: SolleBexViewModel2, context: Context): CXLrpTextField = CXLrpTextField(context, null).apply {
    tag = "familyName"
    setTextFieldListener(viewModel.textFieldListener)
}

private fun bindFamilyNameField(
    viewModel: SolleBexViewModel2,
    field: CXLrpTextField,
    error: String?,
    state: Int?
) {
    // The family name text is reapplied from editedSolleBexData on every update, so the view
    // model's copy stays what the field shows.
    field.apply {
        setTextFieldTitle(LocalizedStrings.getLocalizedString("profile.common.form.familyName"))
        setTextFieldInputText(viewModel.editedSolleBexData.familyName)
        setTextFieldNotifyMessage(error)
        state?.let { setTextFieldState(it) }
    }
}

private fun bindGivenNameField(
    viewModel: SolleBexViewModel2,
    field: CXLrpTextField,
    error: String?,
    state: Int?
) {
    // The title key marks given names as optional. The bind steps otherwise match the family name
    // field.
    field.apply {
        setTextFieldTitle(LocalizedStrings.getLocalizedString("profile.common.form.givenName.optional"))
        setTextFieldInputText(viewModel.editedSolleBexData.givenNames)
        setTextFieldNotifyMessage(error)
        state?.let { setTextFieldState(it) }
    }
}

/**
 * The nationality drop-down shares solleBexDropdownListener with the type, region and expiry
 * drop-downs, and only its tag tells them apart in these create functions.
 */
private fun createNationalityDropDown(viewModel: SolleBexViewModel2, context: Context): CxLrpDropDown {
    return CxLrpDropDown(context, null).apply {
        tag = "nationality"
        setTextFieldListener(viewModel.solleBexDropdownListener)
    }
}

private fun bindNationalityDropDown(
    viewModel: SolleBexViewModel2,
    dropDown: CxLrpDropDown,
    error: String?,
    state: Int?
) {
    dropDown.apply {
        setTextFieldTitle(LocalizedStrings.getLocalizedString("profile.common.form.documentNationality"))
        // displayNationality is shown rather than a raw code, matching the display properties used
        // for type and region.
        setTextFieldInputText(viewModel.editedSolleBexData.displayNationality)
        setTextFieldNotifyMessage(error)
        state?.let { setTextFieldState(it) }
    }
}

/**
 * This is created only inside PermitSection, so it exists only while the permit type is selected.
 */
private fun createPermitNumberField(viewModel: SolleBexViewModel2, context: Context): CXLrpTextField =
    CXLrpTextField(context, null).apply {
        tag = "permitNumber"
        setTextFieldListener(viewModel.textFieldListener)
    }

private fun bindPermitNumberField(
    viewModel: SolleBexViewModel2,
    field: CXLrpTextField,
    error: String?,
    state: Int?
) {
    field.apply {
        setTextFieldTitle(LocalizedStrings.getLocalizedString("profile.travelDocuments.permitNumber"))
        setTextFieldInputText(viewModel.editedSolleBexData.permitNumber)
        setTextFieldNotifyMessage(error)
        state?.let { setTextFieldState(it) }
    }
}

/**
 * The tag issuingSequenceNumber matches the property that bindIssueSeqNumberField reads.
 */
private fun createIssueSeqNumberField(viewModel: SolleBexViewModel2, context: Context): CXLrpTextField =
    CXLrpTextField(context, null).apply {
        tag = "issuingSequenceNumber"
        setTextFieldListener(viewModel.textFieldListener)
    }

private fun bindIssueSeqNumberField(
    viewModel: SolleBexViewModel2,
    field: CXLrpTextField,
    error: String?,
    state: Int?
) {
    field.apply {
        // The numeric keyboard type is set inside the bind step, so it is reapplied on each update
        // rather than once in the factory.
        setTextFieldInputType(BaseInputField.KeyboardType.NUMERIC)
        setTextFieldTitle(LocalizedStrings.getLocalizedString("profile.travelDocuments.issueSeqNumber"))
        setTextFieldInputText(viewModel.editedSolleBexData.issuingSequenceNumber)
        setTextFieldNotifyMessage(error)
        state?.let { setTextFieldState(it) }
    }
}

/**
 * The tag here is expiryDateString, while the bound property is expiryDate, a date value formatted
 * for display.
 */
private fun createExpiryDateDropDown(viewModel: SolleBexViewModel2, context: Context): CxLrpDropDown =
    CxLrpDropDown(context, null).apply {
        tag = "expiryDateString"
        setTextFieldListener(viewModel.solleBexDropdownListener)
    }

private fun bindExpiryDateDropDown(
    viewModel: SolleBexViewModel2,
    dropDown: CxLrpDropDown,
    error: String?,
    state: Int?
) {
    dropDown.apply {
        setTextFieldTitle(LocalizedStrings.getLocalizedString("profile.common.form.expiryDate"))
        // The pattern gives a two-digit day and month and a four-digit year separated by slashes.
        // A new formatter is built on each update.
        val pattern = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        // A null expiryDate makes the safe call yield null, and orEmpty turns that into an empty
        // string, so the field shows blank instead of the text "null".
        setTextFieldInputText(viewModel.editedSolleBexData.expiryDate?.format(pattern).orEmpty())
        setTextFieldNotifyMessage(error)
        state?.let { setTextFieldState(it) }
    }
}

private fun createGivenNameField(viewModel: SolleBexViewModel2, context: Context): CXLrpTextField = CXLrpTextField(context, null).apply {
    tag = "givenNames"
    setTextFieldListener(viewModel.textFieldListener)
}

private fun bindPermitHelpText(permitHelpText: CustomTextView) {
    permitHelpText.apply {
        // The help text uses setHtmlLinkText instead of setText, so the localized string is
        // rendered as HTML with links.
        setCustomStyle(CustomTextView.CustomStyle.Body_SUN_14)
        setHtmlLinkText(LocalizedStrings.getLocalizedString("profile.travelDocuments.permitHelpDesc"))
    }
}

/**
 * The region drop-down is wired like nationality and shown for every document type.
 */
private fun createRegionOfIssuanceDropDown(viewModel: SolleBexViewModel2, context: Context): CxLrpDropDown = CxLrpDropDown(context, null).apply {
    tag = "regionOfIssuance"
    setTextFieldListener(viewModel.solleBexDropdownListener)
}

private fun bindRegionOfIssuanceDropDown(
    viewModel: SolleBexViewModel2,
    dropDown: CxLrpDropDown,
    error: String?,
    state: Int?
) {
    dropDown.apply {
        setTextFieldTitle(LocalizedStrings.getLocalizedString("profile.common.form.regionIssuance"))
        setTextFieldInputText(viewModel.editedSolleBexData.displayRegionOfIssuance)
        setTextFieldNotifyMessage(error)
        state?.let { setTextFieldState(it) }
    }
}

/**
 * A coroutine is needed because scrollToItem is a suspend function. Scrolling to item 0 finishes
 * before the error is posted.
 */
private fun scrollAndShowError(scope: CoroutineScope, scrollState: LazyListState, flowActionViewModel: ProfileFlowViewModel, message: String) {
    scope.launch {
        scrollState.scrollToItem(0)
        // The message is wrapped in ConsumableEvent with ERROR type on the shared flow view model,
        // so another observer of showStatusEvent displays it.
        flowActionViewModel.showStatusEvent.value =
            ConsumableEvent(StatusMessage2(message, StatusMessageType.ERROR))
    }
}

/**
 * Back clears solleBexData before returning, so re-entering the screen does not show the previous
 * document. The loadSolleBex effect is keyed on this value.
 */
private fun clearSolleBexData(flowViewModel: ProfileFlowViewModel) {
    // This writes to the shared flowData object in place, and the change happens before
    // setComeBackTo is called.
    flowViewModel.flowData.solleBexData = null
    // Navigation back is requested only through the flow view model. This screen never pops
    // itself.
    flowViewModel.setComeBackTo()
}
