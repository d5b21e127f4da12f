/*
 * Renders each dropdown of the pins form as a CxLrpDropDown view hosted in Compose. Each public
 * wrapper picks its field out of the shared PinsState through a remembered derivedStateOf. It then
 * adds top padding, an optional mask and a test tag, and hands the field to PinsFormDropDown.
 * PinsFormDropDown builds the view once through createDropDown and pushes text, message and input
 * state into it through bindDropDown on each update. A click on the view goes to
 * PinsDropDownListener, which clears the field error and then calls a notify lambda that reports
 * the field id to the caller.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components.input

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsInputFieldState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import com.lanvotro.instrument.lanvoTroMask
import localization.toStringLocalized

/**
 * Wraps the document type field of the shared form state; masked for Quantum Metric and tagged
 * "PinsPageSolleBexTypeInputField" for UI tests.
 */
@Composable
fun PinsDocumentTypeDropDown(
    modifier: Modifier = Modifier,
    state: State<PinsState>,
    onDropdownClick: (fieldId: Int) -> Unit,
    onClearFieldError: ((fieldId: Int) -> Unit)? = null,
    onDropdownCreated: ((CxLrpDropDown) -> Unit)? = null
) {
    // remember has no key, so the derived state stays bound to the first State object passed in.
    // Its block re-runs whenever PinsState changes, but it only triggers recomposition when the
    // selected field differs from the previous one.
    val fieldState = remember { derivedStateOf { getDocumentTypeField(state) } }

    // The caller's modifier comes first, then space16 top padding and the mask. PinsFormDropDown
    // appends fillMaxWidth and the semantics tag after these.
    PinsFormDropDown(
        modifier = modifier.padding(top = DesignSystem.spacings.space16).lanvoTroMask(),
        state = fieldState.value,
        onDropdownClick = { notifyDocumentTypeChanged(onDropdownClick, fieldState) },
        onClearFieldError = onClearFieldError,
        onDropdownCreated = onDropdownCreated,
        testTag = "SolleBexTypeInputField"
    )
}

@Composable
fun PinsDocumentIssueCountryDropDown(
    modifier: Modifier = Modifier,
    state: State<PinsState>,
    onDropdownClick: (fieldId: Int) -> Unit,
    onClearFieldError: ((fieldId: Int) -> Unit)? = null,
    onDropdownCreated: ((CxLrpDropDown) -> Unit)? = null
) {
    val fieldState = remember { derivedStateOf { getIssueCountryField(state) } }

    // No testTag is passed here or in the nationality dropdown, so the default empty string leaves
    // the semantics tag as just "PinsPage".
    PinsFormDropDown(
        modifier = modifier.padding(top = DesignSystem.spacings.space16).lanvoTroMask(),
        state = fieldState.value,
        onDropdownClick = { notifyIssueCountryChanged(onDropdownClick, fieldState) },
        onClearFieldError = onClearFieldError,
        onDropdownCreated = onDropdownCreated
    )
}

@Composable
fun PinsDocumentExpiryDateDropDown(
    modifier: Modifier = Modifier,
    state: State<PinsState>,
    onDropdownClick: (fieldId: Int) -> Unit,
    onClearFieldError: ((fieldId: Int) -> Unit)? = null,
    onDropdownCreated: ((CxLrpDropDown) -> Unit)? = null
) {
    val fieldState = remember { derivedStateOf { getExpiryDateField(state) } }

    PinsFormDropDown(
        modifier = modifier.padding(top = DesignSystem.spacings.space16).lanvoTroMask(),
        state = fieldState.value,
        onDropdownClick = { notifyExpiryDateChanged(onDropdownClick, fieldState) },
        onClearFieldError = onClearFieldError,
        onDropdownCreated = onDropdownCreated,
        testTag = "SolleBexExpiryDateInputField"
    )
}

@Composable
fun PinsDocumentNationalityDropDown(
    modifier: Modifier = Modifier,
    state: State<PinsState>,
    onDropdownClick: (fieldId: Int) -> Unit,
    onClearFieldError: ((fieldId: Int) -> Unit)? = null,
    onDropdownCreated: ((CxLrpDropDown) -> Unit)? = null
) {
    val fieldState = remember { derivedStateOf { getNationalityField(state) } }

    PinsFormDropDown(
        modifier = modifier.padding(top = DesignSystem.spacings.space16).lanvoTroMask(),
        state = fieldState.value,
        onDropdownClick = { notifyNationalityChanged(onDropdownClick, fieldState) },
        onClearFieldError = onClearFieldError,
        onDropdownCreated = onDropdownCreated
    )
}

/**
 * Date of birth, gender and title are not wrapped in lanvoTroMask, unlike the document,
 * programme and accompanying adult fields.
 */
@Composable
fun PinsDateOfBirthDropDown(
    modifier: Modifier = Modifier,
    state: State<PinsState>,
    onDropdownClick: (fieldId: Int) -> Unit,
    onClearFieldError: ((fieldId: Int) -> Unit)? = null,
    onDropdownCreated: ((CxLrpDropDown) -> Unit)? = null
) {
    val fieldState = remember { derivedStateOf { getDateOfBirthField(state) } }

    PinsFormDropDown(
        modifier = modifier.padding(top = DesignSystem.spacings.space16),
        state = fieldState.value,
        onDropdownClick = { notifyDateOfBirthChanged(onDropdownClick, fieldState) },
        onClearFieldError = onClearFieldError,
        onDropdownCreated = onDropdownCreated,
        testTag = "DateOfBirthInputField"
    )
}

@Composable
fun PinsGenderDropDown(
    modifier: Modifier = Modifier,
    state: State<PinsState>,
    onDropdownClick: (fieldId: Int) -> Unit,
    onClearFieldError: ((fieldId: Int) -> Unit)? = null,
    onDropdownCreated: ((CxLrpDropDown) -> Unit)? = null
) {
    val fieldState = remember { derivedStateOf { getGenderField(state) } }

    PinsFormDropDown(
        modifier = modifier.padding(top = DesignSystem.spacings.space16),
        state = fieldState.value,
        onDropdownClick = { notifyGenderChanged(onDropdownClick, fieldState) },
        onClearFieldError = onClearFieldError,
        onDropdownCreated = onDropdownCreated,
        testTag = "GenderInputField"
    )
}

@Composable
fun PinsProgramDropDown(
    modifier: Modifier = Modifier,
    state: State<PinsState>,
    onDropdownClick: (fieldId: Int) -> Unit,
    onClearFieldError: ((fieldId: Int) -> Unit)? = null,
    onDropdownCreated: ((CxLrpDropDown) -> Unit)? = null
) {
    val fieldState = remember { derivedStateOf { getProgramField(state) } }

    PinsFormDropDown(
        modifier = modifier.padding(top = DesignSystem.spacings.space16).lanvoTroMask(),
        state = fieldState.value,
        onDropdownClick = { notifyProgramChanged(onDropdownClick, fieldState) },
        onClearFieldError = onClearFieldError,
        onDropdownCreated = onDropdownCreated,
        testTag = "FFPNameInputField"
    )
}

@Composable
fun PinsTitleDropDown(
    modifier: Modifier = Modifier,
    state: State<PinsState>,
    onDropdownClick: (fieldId: Int) -> Unit,
    onClearFieldError: ((fieldId: Int) -> Unit)? = null,
    onDropdownCreated: ((CxLrpDropDown) -> Unit)? = null
) {
    val fieldState = remember { derivedStateOf { getTitleField(state) } }

    PinsFormDropDown(
        modifier = modifier.padding(top = DesignSystem.spacings.space16),
        state = fieldState.value,
        onDropdownClick = { notifyTitleChanged(onDropdownClick, fieldState) },
        onClearFieldError = onClearFieldError,
        onDropdownCreated = onDropdownCreated,
        testTag = "TitleInputField"
    )
}

@Composable
fun PinsAccompanyDropDown(
    modifier: Modifier = Modifier,
    state: State<PinsState>,
    onDropdownClick: (fieldId: Int) -> Unit,
    onClearFieldError: ((fieldId: Int) -> Unit)? = null,
    onDropdownCreated: ((CxLrpDropDown) -> Unit)? = null
) {
    val fieldState = remember { derivedStateOf { getAccompanyField(state) } }

    PinsFormDropDown(
        modifier = modifier.padding(top = DesignSystem.spacings.space16).lanvoTroMask(),
        state = fieldState.value,
        onDropdownClick = { notifyAccompanyChanged(onDropdownClick, fieldState) },
        onClearFieldError = onClearFieldError,
        onDropdownCreated = onDropdownCreated,
        testTag = "AccompanyingAdultInputField"
    )
}

/**
 * Hosts one CxLrpDropDown for a single field state. Its onDropdownClick takes no arguments because
 * each wrapper binds the field id through its notify lambda.
 */
@Composable
fun PinsFormDropDown(
    modifier: Modifier = Modifier,
    state: PinsInputFieldState,
    onDropdownClick: () -> Unit,
    onClearFieldError: ((fieldId: Int) -> Unit)? = null,
    onDropdownCreated: ((CxLrpDropDown) -> Unit)? = null,
    testTag: String = ""
) {
    // When canShow is false nothing is emitted, so the AndroidView leaves composition. If the
    // field is shown again, factory builds a new view with a fresh listener and title.
    if (!state.canShow) return
    // factory runs once per view instance and captures the state and callbacks given at that time.
    // The listener therefore keeps the field id from creation. Later field changes reach the view
    // only through update, which runs right after factory and again when PinsFormDropDown
    // recomposes.
    AndroidView(
        modifier = modifier
            .fillMaxWidth()
            .semantics { this.testTag = "PinsPage" + testTag },
        factory = { context -> createDropDown(state, onDropdownCreated, onClearFieldError, onDropdownClick, context) },
        update = { bindDropDown(state, it) }
    )
}

// region private
private val getDocumentTypeField = { state: State<PinsState> -> state.value.documentTypeField }
/**
 * Each getter reads state.value. These reads inside derivedStateOf are what make a wrapper's
 * derived field follow the shared PinsState.
 */
private val getIssueCountryField = { state: State<PinsState> -> state.value.documentIssueCountryField }
private val getTitleField = { state: State<PinsState> -> state.value.titleField }
private val getExpiryDateField = { state: State<PinsState> -> state.value.documentExpiryDateField }
private val getNationalityField = { state: State<PinsState> -> state.value.documentNationalityField }
private val getDateOfBirthField = { state: State<PinsState> -> state.value.dateOfBirthField }
private val getGenderField = { state: State<PinsState> -> state.value.genderField }
private val getProgramField = { state: State<PinsState> -> state.value.programNameField }
private val getAccompanyField = { state: State<PinsState> -> state.value.accompanyingAdultField }

/**
 * Each notify lambda reads the derived field state when the click happens, not when the view was
 * built, and passes its field id to the caller's onDropdownClick. All nine lambdas share the same
 * body.
 */
private val notifyDocumentTypeChanged = { onDropdownClick: (fieldId: Int) -> Unit, state: State<PinsInputFieldState> ->
    onDropdownClick(state.value.field)
}
private val notifyIssueCountryChanged = { onDropdownClick: (fieldId: Int) -> Unit, state: State<PinsInputFieldState> ->
    onDropdownClick(state.value.field)
}
private val notifyExpiryDateChanged = { onDropdownClick: (fieldId: Int) -> Unit, state: State<PinsInputFieldState> ->
    onDropdownClick(state.value.field)
}
private val notifyNationalityChanged = { onDropdownClick: (fieldId: Int) -> Unit, state: State<PinsInputFieldState> ->
    onDropdownClick(state.value.field)
}
private val notifyDateOfBirthChanged = { onDropdownClick: (fieldId: Int) -> Unit, state: State<PinsInputFieldState> ->
    onDropdownClick(state.value.field)
}
private val notifyGenderChanged = { onDropdownClick: (fieldId: Int) -> Unit, state: State<PinsInputFieldState> ->
    onDropdownClick(state.value.field)
}
private val notifyProgramChanged = { onDropdownClick: (fieldId: Int) -> Unit, state: State<PinsInputFieldState> ->
    onDropdownClick(state.value.field)
}
private val notifyTitleChanged = { onDropdownClick: (fieldId: Int) -> Unit, state: State<PinsInputFieldState> ->
    onDropdownClick(state.value.field)
}
private val notifyAccompanyChanged =
    { onDropdownClick: (fieldId: Int) -> Unit, state: State<PinsInputFieldState> ->
        onDropdownClick(state.value.field)
    }

/**
 * The attribute set is null, so the view starts without XML attributes. The title is localized
 * from titleKey only here, because bindDropDown does not set it. A later change to titleKey
 * therefore does not reach a view that already exists.
 */
private fun createDropDown(
    state: PinsInputFieldState,
    onDropdownCreated: ((CxLrpDropDown) -> Unit)?,
    onClearFieldError: ((fieldId: Int) -> Unit)?,
    onDropdownClick: () -> Unit,
    context: Context
): CxLrpDropDown {
    return CxLrpDropDown(context, null).apply {
        setTextFieldListener(PinsDropDownListener(onClearFieldError, state, onDropdownClick))
        setTextFieldTitle(state.titleKey.toStringLocalized())
        // onDropdownCreated runs last, after the listener and title are set, so the caller
        // receives a configured view. It runs once for each created view.
        onDropdownCreated?.invoke(this)
    }
}

/**
 * update also calls this right after factory, so the first text, message and input state come from
 * here rather than from createDropDown.
 */
private fun bindDropDown(state: PinsInputFieldState, dropDown: CxLrpDropDown) {
    with(dropDown) {
        // All three values are pushed again on every update, even when they have not changed.
        setTextFieldInputText(state.text)
        setTextFieldNotifyMessage(state.message)
        setTextFieldState(state.inputState)
    }
}
// endregion private
