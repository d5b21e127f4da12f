/*
 * Builds a consent screen in Jetpack Compose from a CXConsentViewModel. A scaffold's top bar shows
 * a large header that collapses into a one-line title as the list scrolls. Below it sit a
 * description, one checkbox per consent, an optional radio-button section that can reveal extra
 * checkboxes, and a call-to-action button. Each checkbox tick writes isConsentAccepted on its item
 * and recounts all ticked items into numOfConsentsNeedToBeChecked. The button compares that count
 * with the required total in checkAllConsentAccepted, then either sets isMinorConsent and
 * navigates, or calls showError to flag every unmet item. MutableState holders made in CXConsent
 * are passed down by parameter, so the checkboxes, radio group and button share one set of flags.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jallenex.mobile.uicomponent.CXCtaCheckBox
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.CXCtaRadioButton
import com.jallenex.mobile.uicomponent.CXRadioGroup
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.jallenex.mobile.uicomponent.extensions.toDp
import com.jallenex.mobile.uicomponent.jetpackCompose.LazyContentColumn
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import java.util.Objects

/**
 * CX Consent Jetpack Compose
 * [newSupplierDetailsViewModel] the required ViewModel passed into the compose
 * [navigateToContactUs] the optional callback invoked by the header back/close icon
 * [navigateToWebView] the optional callback invoked once all required consents are accepted
 */
@SuppressLint(
    "UnusedMaterialScaffoldPaddingParameter",
    "ConfigurationScreenWidthHeight"
)
/**
 * Each MutableState parameter defaults to a remembered holder, so a caller may pass its own to
 * share or observe the state. The defaults are showConsent true (header expanded), radioSelected
 * true, radioValue "" (no option chosen), showBlank true and showError false. showBlank reaches
 * InitContent in its radioBtnShowError slot, and from there goes to every CheckBox and to the
 * radio group listener.
 */
@Composable
fun CXConsent(
    activity: Activity,
    newSupplierDetailsViewModel: CXConsentViewModel,
    navigateToContactUs: (() -> Unit)? = null,
    navigateToWebView: (() -> Unit)? = null,
    owner: LifecycleOwner,
    showConsent: MutableState<Boolean> = remember { mutableStateOf(true) },
    consentHeader: String? = newSupplierDetailsViewModel.consentHeader,
    radioSelected: MutableState<Boolean> = remember { mutableStateOf(true) },
    radioValue: MutableState<String> = remember { mutableStateOf("") },
    fontFamily: FontFamily = FontFamily(Font(R.font.gt_walsheim_regular)),
    showBlank: MutableState<Boolean> = remember { mutableStateOf(true) },
    showError: MutableState<Boolean> = remember { mutableStateOf(false) }
) {
    // The same list state is handed to LazyContentColumn below, so scrolling the content is what
    // drives the header collapse.
    val lazyListState = rememberLazyListState()
    // firstVisibleItemScrollOffset is the pixel offset into whichever item is currently first
    // visible, not the total distance scrolled. Wrapping it in derivedStateOf lets the value be
    // read as state.
    val scrollOffset = remember { derivedStateOf { lazyListState.firstVisibleItemScrollOffset } }
    val configuration = LocalConfiguration.current
    // Caps the offset at the screen height in pixels minus the status bar's top inset. For
    // example, an 800 dp screen at density 2 is 1600 px; with a 48 px status bar the cap is 1552
    // px.
    val maxScrollOffset = with(LocalDensity.current) { configuration.screenHeightDp.dp.roundToPx() } -
            WindowInsets.statusBars.getTop(LocalDensity.current)
    // Takes the smaller of the current offset and the cap, so the value compared with 50 dp below
    // never exceeds that height.
    val headerOffset = Integer.min(scrollOffset.value, maxScrollOffset)
    // the consent header stays expanded only while the list is near its top
    if (lazyListState.isScrollInProgress) {
        // Only evaluated while a scroll is in progress, so the header state is kept when the list
        // settles. The pixel offset is converted to dp before it is compared against 50.
        showConsent.value = with(LocalDensity.current) { headerOffset.toDp() } < 50.dp
    }

    // The content lambda does not use the scaffold's padding value, which the
    // "UnusedMaterialScaffoldPaddingParameter" suppression above covers. The top bar is one Column
    // of app bar, spacer, divider and large header, so its height follows the header animation.
    Scaffold(
        topBar = {
            Column(
                modifier = Modifier.wrapContentHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                // The app bar is transparent, has no elevation and is fixed at 44 dp below the
                // status bar padding. Its title fades in over 200 ms only while showConsent is
                // false, that is, while the header is collapsed.
                TopAppBar(
                    title = {
                        AnimatedVisibility(
                            !showConsent.value,
                            modifier = Modifier.fillMaxWidth(),
                            enter = fadeIn(tween(200, easing = LinearOutSlowInEasing)),
                            exit = fadeOut(tween(200, easing = LinearOutSlowInEasing))
                        ) {
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                // Shows the header as a single ellipsized line only when
                                // radioSelected is true and the header is not null; otherwise it
                                // shows an empty string. The 52 dp end padding offsets the space
                                // the navigation icon row takes on the start side.
                                Text(
                                    if (radioSelected.value && consentHeader != null) consentHeader else "",
                                    modifier = Modifier
                                        .padding(top = 3.dp, end = 52.dp),
                                    fontSize = 18.sp,
                                    fontFamily = fontFamily,
                                    textAlign = TextAlign.Left,
                                    lineHeight = 26.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                        }
                    },
                    modifier = Modifier
                        .statusBarsPadding()
                        .height(44.dp),
                    navigationIcon = {
                        Row(modifier = Modifier.fillMaxWidth()) {
                            // Adds a 24 dp gap before the icon, since the navigation slot is given
                            // the full width.
                            Spacer(modifier = Modifier.width(24.dp))
                            // When isHeaderCloseIcon is set, the close drawable is drawn at 16 dp;
                            // otherwise the back drawable is drawn at 24 dp. In both cases the
                            // content description is the back-button string.
                            Icon(
                                painterResource(id = if (newSupplierDetailsViewModel.isHeaderCloseIcon) R.drawable.ic_close else R.drawable.ic_back),
                                stringResource(id = R.string.content_back_button),
                                modifier = Modifier
                                    .width(if (newSupplierDetailsViewModel.isHeaderCloseIcon) 16.dp else 24.dp)
                                    .height(if (newSupplierDetailsViewModel.isHeaderCloseIcon) 16.dp else 24.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // The icon is clickable with indication set to null, so it
                                        // shows no ripple. When no navigateToContactUs callback
                                        // was given, a tap does nothing.
                                        navigateToContactUs?.invoke()
                                    })
                        }
                    },
                    backgroundColor = Color.Transparent,
                    contentColor = Color.Magenta,
                    elevation = 0.dp
                )

                // The gap is 12 dp only while the header is expanded and has visible text;
                // otherwise it is 5 dp.
                Spacer(
                    modifier = Modifier
                        .height((if (showConsent.value && consentHeader != null && !consentHeader.isBlank()) 12 else 5).dp)
                        .fillMaxWidth()
                )

                // A divider fades in under the app bar only in the collapsed state, where it
                // separates the bar from the list.
                AnimatedVisibility(
                    !showConsent.value,
                    enter = fadeIn(tween(200, easing = LinearOutSlowInEasing)),
                    exit = fadeOut()
                ) {
                    Divider()
                }

                // headerSize starts as Size.Zero and is set once from the first layout pass. After
                // that, headerModifier switches from the measuring branch to the animated-height
                // branch.
                var headerSize by remember { mutableStateOf(Size.Zero) }
                // While the size is still zero, the header is laid out at its natural height so it
                // can be measured. Every later composition uses the animated height instead.
                val headerModifier = if (headerSize == Size.Zero) {
                    // measure the header once, later its height is animated
                    Modifier.onGloballyPositioned {
                        // Stores the laid-out size in pixels. Because this state changes, the next
                        // composition takes the else branch.
                        headerSize = it.size.toSize()
                    }
                } else {
                    // The height animates over 200 ms between the measured height and zero, as
                    // showConsent changes.
                    val animatedHeaderHeight by animateDpAsState(
                        targetValue = if (showConsent.value) {
                            // Converts the measured pixel height through the imported toDp
                            // extension and subtracts 2 dp. For example, if the conversion gives
                            // 40, the target height is 38 dp.
                            headerSize.height.toDp.dp - 2.dp
                        } else {
                            // A collapsed header animates to zero height, which lets the top bar
                            // shrink together with the fade-out.
                            0.dp
                        },
                        animationSpec = tween(200)
                    )
                    Modifier.height(animatedHeaderHeight)
                }

                // With a null or blank header, this block is skipped, so the large header and its
                // 3 dp spacer take no space at all.
                if (consentHeader != null && !consentHeader.isBlank()) {
                    AnimatedVisibility(
                        showConsent.value,
                        enter = fadeIn(tween(200, easing = LinearOutSlowInEasing)),
                        exit = fadeOut()
                    ) {
                        // The header is drawn at 32 sp with a 40 sp line height. headerModifier
                        // first measures it and later clips it to the animated height.
                        Column {
                            Text(
                                consentHeader,
                                modifier = headerModifier
                                    .padding(start = 24.dp, end = 24.dp)
                                    .fillMaxWidth(),
                                color = colorResource(id = R.color.text_field_text_color),
                                fontSize = 32.sp,
                                fontFamily = fontFamily,
                                lineHeight = 40.sp
                            )
                            // A fixed 3 dp gap sits under the large header and fades out with it.
                            Spacer(
                                modifier = Modifier
                                    .height(3.dp)
                                    .fillMaxWidth()
                            )
                        }
                    }
                }
            }
        }
    ) {
        // All screen content is passed as a single content lambda. CXConsent's showBlank goes into
        // InitContent's radioBtnShowError parameter, and showError goes into its showError
        // parameter.
        LazyContentColumn(
            lazyListState,
            {
                InitContent(
                    newSupplierDetailsViewModel,
                    activity,
                    navigateToWebView,
                    owner,
                    radioValue,
                    showBlank,
                    showError
                )
            }
        )
    }
}

/**
 * The button's text comes from consentCTA. A tap either completes the flow or flags what is still
 * missing, depending on checkAllConsentAccepted.
 */
@SuppressLint("KotlinListGet")
@Composable
fun SetButton(
    cxConsentViewModel: CXConsentViewModel,
    navigateToNextPage: (() -> Unit)?,
    radioButtonSelectedItem: MutableState<String>,
    showError: MutableState<Boolean>
) {
    Box(
        modifier = Modifier.background(Color.Transparent)
    ) {
        Column {
            // The text is read once per composition from the view model and is not stored as state
            // here.
            val consentCTA = cxConsentViewModel.consentCTA

            // The bottom padding of 44 dp leaves space under the button at the end of the
            // scrolling content.
            PrimaryCtaButton(
                modifier = Modifier
                    .padding(start = 24.dp, top = 18.dp, end = 24.dp, bottom = 44.dp)
                    .fillMaxWidth(),
                text = consentCTA
            ) {
                // Everything below depends on numOfConsentsNeedToBeChecked already holding the
                // current tick count, which only the CheckBox change listener writes.
                if (checkAllConsentAccepted(cxConsentViewModel, radioButtonSelectedItem)) {
                    // For any list size other than exactly five, isMinorConsent is true only when
                    // the radio section is required and the chosen option is the one at index
                    // radioButtonWithCheckBox. Otherwise it is false.
                    if (cxConsentViewModel.consentList.size != 5) {
                        cxConsentViewModel.isMinorConsent =
                            cxConsentViewModel.isConsentNeedRadioBtnPart &&
                                    radioButtonSelectedItem.value == cxConsentViewModel.extraPartContent.radioButtonOption[cxConsentViewModel.extraPartContent.radioButtonWithCheckBox]
                    } else {
                        // A consent list of exactly five items sets isMinorConsent to true
                        // whatever radio option is chosen.
                        cxConsentViewModel.isMinorConsent = true
                    }

                    // isMinorConsent is assigned before the callback runs, so the next page can
                    // read it. When no callback was given, nothing happens after the assignment.
                    navigateToNextPage?.invoke()
                } else {
                    // Passes the button's showError holder as radioButtonShowError. When no option
                    // is chosen, this makes RadioButtonPart's inline error message visible.
                    showError(cxConsentViewModel, radioButtonSelectedItem, showError)
                }
            }
        }
    }
}

/**
 * Wraps the view-based CXCtaCheckBox. Error display is driven by the item's observable showError
 * value, and each tick change is reported back into the view model's count. The AndroidView has no
 * update block, so the text and error message are applied only when the view is created.
 */
@Composable
fun CheckBox(
    consentCheckItem: ConsentCheckItem,
    inLineErrorMsg: String,
    activity: Activity,
    lifecycleOwner: LifecycleOwner,
    cxConsentViewModel: CXConsentViewModel,
    showError: MutableState<Boolean>
) {
    // A white full-width background sits behind each checkbox row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.cx_white))
    ) {
        Column {

            // The factory runs once per created view. It sets the text, the error text, the
            // observer and both callbacks, and these stay bound to this consentCheckItem.
            AndroidView(
                factory = {
                    CXCtaCheckBox(it, false).apply {
                        // Passes the consent description to the checkbox's text setter.
                        setCtaCheckboxText(consentCheckItem.consentDescription)
                        // The same inline message is used for every checkbox on the screen.
                        setErrorMessage(inLineErrorMsg)

                        // Holds the error state this view last applied, starting from the item's
                        // current value, where a null value counts as false.
                        var showHasErrorUpdated =
                            consentCheckItem.showError.value == true
                        // If the shared flag is true at creation, the local copy is flipped so it
                        // differs from the item's value. The next observed value then passes the
                        // comparison below and is applied with setHasError. The shared flag is
                        // then reset, so only a factory that runs while it is true does this flip.
                        if (showError.value) {
                            // Flipping makes the first observed value count as a change, whatever
                            // that value is.
                            showHasErrorUpdated = !showHasErrorUpdated
                            // Resets the shared flag, which this file passes in from
                            // radioBtnShowError, so later checkboxes start from the plain
                            // comparison.
                            showError.value = false
                        }

                        // Observes the item's showError for as long as lifecycleOwner allows.
                        // showError(...) at the bottom of this file sets that value to true to
                        // light up unticked items.
                        consentCheckItem.showError.observe(
                            lifecycleOwner,
                            Observer {
                                // Acts only when the observed value differs from the last one
                                // applied, so repeated identical values do not re-trigger
                                // setHasError.
                                if (showHasErrorUpdated != consentCheckItem.showError.value) {
                                    // Records the newly applied state before updating the view.
                                    showHasErrorUpdated =
                                        consentCheckItem.showError.value == true
                                    // Clears the shared flag on every applied change, so a
                                    // later-created checkbox does not flip its local copy.
                                    showError.value = false
                                    // Passes the new error state with a second argument of true,
                                    // the same argument used in the tick handler below.
                                    setHasError(consentCheckItem.showError.value == true, true)
                                }
                            }
                        )

                        // A link tap inside the checkbox text posts a fragment result under
                        // CXConsentDialogFragment.CODE_CXPOLICY with an empty Bundle. If the
                        // activity is not a FragmentActivity, the safe cast makes this a no-op.
                        onLinkClicked = BasicHyperlinkCallback { _, _, _ ->
                            (activity as? FragmentActivity)?.supportFragmentManager
                                ?.setFragmentResult(
                                    CXConsentDialogFragment.CODE_CXPOLICY,
                                    Bundle()
                                )
                        }

                        // The second lambda argument is the new checked state. It is stored on the
                        // item first, so the recount below sees it.
                        onCheckChange = CXCtaCheckBox.CtaCheckChangeInterface { _, it ->
                            consentCheckItem.isConsentAccepted = it
                            // Ticking clears both the item's error value and the visible error.
                            // Unticking leaves the error state as it is.
                            if (it) {
                                // Writing false here also reaches the observer above. Because the
                                // local copy is compared first, setHasError is not applied a
                                // second time for the same value.
                                consentCheckItem.showError.value = false
                                // Updates the view directly, so the error clears at once rather
                                // than waiting for the observer.
                                setHasError(false, true)
                            }
                            // count the ticked consents
                            var numOfConsentAccepted = 0
                            // Recounts from scratch over every main consent on each change, so
                            // repeated taps cannot push the count out of step.
                            cxConsentViewModel.consentList.forEach { consent ->
                                if (consent.isConsentAccepted) {
                                    numOfConsentAccepted++
                                }
                            }
                            // Extra checkbox items are counted whether or not the radio choice
                            // currently shows them.
                            cxConsentViewModel.extraPartContent.extraConsentCheckItem.forEach { consent ->
                                if (consent.isConsentAccepted) {
                                    numOfConsentAccepted++
                                }
                            }
                            // Publishes the total that checkAllConsentAccepted compares for
                            // equality. For example, 2 main and 3 extra items all ticked gives 5.
                            cxConsentViewModel.numOfConsentsNeedToBeChecked.value = numOfConsentAccepted
                        }
                    }
                },
                modifier = Modifier
                    .padding(start = 24.dp, top = 10.dp, end = 24.dp, bottom = 6.dp)
            )
        }
    }
}

/**
 * Lays out, top to bottom: the HTML description, the main checkboxes, the optional radio section
 * and the button. The two error holders are routed separately: radioBtnShowError goes to the
 * checkboxes and the radio listener, and showError goes to the radio section and the button.
 */
@Composable
private fun InitContent(
    cxConsentViewModel: CXConsentViewModel,
    activityInContent: Activity,
    navigateToWebView: (() -> Unit)?,
    lifecycleOwnerInContent: LifecycleOwner,
    radioButtonSelectedItem: MutableState<String>,
    radioBtnShowError: MutableState<Boolean>,
    showError: MutableState<Boolean>
) {
    // Fills the available space with a white background behind all content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(color = colorResource(id = R.color.cx_white))
    ) {
        // Stacks the description box, the checkboxes, the optional radio section and the button in
        // that order.
        Column {
            // Padding of 24 dp on three sides and 22 dp at the bottom frames the description text.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.cx_white))
                    .padding(
                        start = 24.dp,
                        top = 24.dp,
                        end = 24.dp,
                        bottom = 22.dp
                    )
            ) {
                Column {
                    // update styles the view with the regular font, a 24 dp line height converted
                    // to pixels, 16 sp text and the black text colour. It then binds
                    // consentDescription as HTML link text through TextBinder.
                    AndroidView(
                        factory = ::CustomTextView,
                        modifier = Modifier,
                        update = { view ->
                            val regularFont =
                                view.context.getString(R.string.font_regular)
                            view.lineHeight =
                                CommonUtils.dp2px(view.context, 24f)
                            view.setTypeface(regularFont)
                            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.toFloat())
                            TextBinder.setHtmlLinkText(
                                view,
                                cxConsentViewModel.consentDescription
                            )
                            view.setTextColor(view.context.getColor(R.color.cx_lrp_text_color_black))
                        }
                    )
                }
            }

            // With an empty consentList, no main checkboxes are drawn and the required total
            // starts at zero.
            if (cxConsentViewModel.consentList.isNotEmpty()) {
                cxConsentViewModel.consentList.forEach { consentCheckItem ->
                    CheckBox(
                        consentCheckItem,
                        cxConsentViewModel.inLineErrorMsg,
                        activityInContent,
                        lifecycleOwnerInContent,
                        cxConsentViewModel,
                        radioBtnShowError
                    )
                }
            }
            // The radio section is shown only when isConsentNeedRadioBtnPart is true.
            // checkAllConsentAccepted and showError test the same flag, so their rules match what
            // is drawn.
            if (cxConsentViewModel.isConsentNeedRadioBtnPart) {
                RadioButtonPart(
                    cxConsentViewModel,
                    activityInContent,
                    lifecycleOwnerInContent,
                    radioButtonSelectedItem,
                    radioBtnShowError,
                    showError
                )
            }

            // The button is placed last, after every item it checks.
            SetButton(
                cxConsentViewModel,
                navigateToWebView,
                radioButtonSelectedItem,
                showError
            )
        }
    }
}

/**
 * Renders an optional divider, an HTML header, a radio group built from radioButtonOption, an
 * inline error message, and a block of extra checkboxes. The extra checkboxes appear only while
 * the option at radioButtonWithCheckBox is chosen. The chosen option's text is stored in
 * radioButtonSelectedItem, where an empty string means nothing has been chosen.
 */
@SuppressLint("KotlinListGet")
@Composable
fun RadioButtonPart(
    cxConsentViewModel: CXConsentViewModel,
    activity: Activity,
    lifecycleOwnerInContent: LifecycleOwner,
    radioButtonSelectedItem: MutableState<String>,
    radioBtnShowError: MutableState<Boolean>,
    showError: MutableState<Boolean>
) {
    // A white full-width background sits behind the whole radio section.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.cx_white))
    ) {
        // Stacks the divider, header, radio row, error message and extra checkboxes vertically.
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The divider is controlled by needDivider in the extra content.
            if (cxConsentViewModel.extraPartContent.needDivider) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 24.dp, end = 24.dp, top = 10.dp, bottom = 8.dp
                        ),
                    color = colorResource(id = R.color.header_divider_line_grey),
                    thickness = 1.dp
                )
            }

            // Styled like the main description but at 14 sp with a different regular font. It
            // shows extraConsentHeaderContent as HTML link text.
            AndroidView(
                factory = ::CustomTextView,
                modifier = Modifier
                    .padding(start = 24.dp, end = 24.dp, top = 8.dp, bottom = 2.dp),
                update = { view ->
                    val regularFont =
                        view.context.getString(R.string.font_cathay_sans_regular)
                    view.lineHeight =
                        CommonUtils.dp2px(view.context, 24f)
                    view.setTypeface(regularFont)
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.toFloat())
                    TextBinder.setHtmlLinkText(
                        view,
                        cxConsentViewModel.extraPartContent.extraConsentHeaderContent
                    )
                    view.setTextColor(view.context.getColor(R.color.cx_lrp_text_color_black))
                }
            )

            //radio button choice part
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 24.dp, top = 8.dp, bottom = 4.dp)
            ) {
                // The group is filled only while it has no children. This keeps later update calls
                // from adding a second set of buttons.
                AndroidView(
                    factory = {
                        CXRadioGroup(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    update = { cxRadioGroup ->
                        if (cxRadioGroup.childCount < 1) {
                            // All buttons go into one horizontal LinearLayout, which is then added
                            // to the group as its single child.
                            val radioBtnLayout =
                                LinearLayout(activity.applicationContext)

                            // Each option becomes a button whose id is its list index. The
                            // listener below relies on that to turn checkedId back into the option
                            // text.
                            cxConsentViewModel.extraPartContent.radioButtonOption.forEachIndexed { key, value ->
                                CXCtaRadioButton(
                                    Objects.requireNonNull<Context>(activity.applicationContext)
                                ).apply {
                                    setText(value)
                                    id = key

                                    // Gives each button 24 dp of end padding, converted to pixels,
                                    // to separate it from the next one.
                                    setPadding(
                                        0,
                                        0,
                                        CommonUtils.dp2px(activity, 24f),
                                        0
                                    )
                                }.also { radioButton ->
                                    radioBtnLayout.addView(
                                        radioButton,
                                        LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        )
                                            .apply {
                                                // Every button has weight 1.
                                                weight = 1F
                                            }
                                    )
                                }
                            }

                            // The weight sum equals the option count, so spare width is shared
                            // equally. For example, two options give a sum of 2 and half the spare
                            // width each.
                            radioBtnLayout.weightSum =
                                cxConsentViewModel.extraPartContent.radioButtonOption.size.toFloat()
                            // Stores the option text at index checkedId as the selection and
                            // clears both error flags. This hides the inline message, and it also
                            // resets the flag CheckBox reads at creation.
                            cxRadioGroup.setOnCheckChangedListener { _, checkedId ->
                                radioButtonSelectedItem.value =
                                    cxConsentViewModel.extraPartContent.radioButtonOption[checkedId]
                                showError.value = false
                                radioBtnShowError.value = false
                            }

                            // Adds the button row as the group's only child, which stops the
                            // childCount check above from rebuilding it.
                            cxRadioGroup.addView(
                                radioBtnLayout,
                                LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                            )
                        }
                    }
                )
            }

            // error message while no radio button is selected
            AnimatedVisibility(
                showError.value,
                enter = slideInVertically(
                    tween(
                        350,
                        easing = LinearOutSlowInEasing
                    )
                ) + fadeIn(),
                exit = slideOutVertically(
                    tween(
                        350,
                        easing = LinearOutSlowInEasing
                    )
                ) + fadeOut()
            ) {
                // Shown while showError is true, which the button sets when it is tapped with no
                // option chosen. The message slides and fades in over 350 ms and hides again once
                // an option is picked.
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                ) {
                    // The icon is decorative and has no content description; the message text
                    // carries the meaning.
                    Image(
                        painter = painterResource(id = R.drawable.ic_error),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp),
                    )
                    // Uses the same inline message as the checkboxes, drawn at 12 sp in the error
                    // colour.
                    Text(
                        cxConsentViewModel.inLineErrorMsg,
                        modifier = Modifier
                            .padding(start = 8.dp),
                        color = colorResource(id = R.color.cx_error),
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.cathay_sans_regular)),
                        lineHeight = 18.sp
                    )
                }
            }

            // checkBoxes after choice radio button if needed
            AnimatedVisibility(
                radioButtonSelectedItem.value == cxConsentViewModel.extraPartContent.radioButtonOption[cxConsentViewModel.extraPartContent.radioButtonWithCheckBox],
                enter = fadeIn(
                    tween(
                        200,
                        easing = LinearOutSlowInEasing
                    )
                ),
                exit = fadeOut()
            ) {
                // This block is visible only while the chosen text equals the option at
                // radioButtonWithCheckBox. Those extra items are also added to the required total
                // in checkAllConsentAccepted.
                if (cxConsentViewModel.extraPartContent.extraConsentCheckItem.isNotEmpty()) {
                    // These checkboxes receive the same radioBtnShowError holder as the main ones.
                    cxConsentViewModel.extraPartContent.extraConsentCheckItem.forEach { consentCheckItem ->
                        CheckBox(
                            consentCheckItem,
                            cxConsentViewModel.inLineErrorMsg,
                            activity,
                            lifecycleOwnerInContent,
                            cxConsentViewModel,
                            radioBtnShowError
                        )
                    }

                    // A 5 dp gap follows the extra checkboxes and is only present when there is at
                    // least one.
                    Spacer(
                        modifier = Modifier
                            .height(5.dp)
                            .fillMaxWidth()
                    )
                }
            }
        }
    }
}

/**
 * Returns true only when the tick count from the checkbox listener exactly equals the number of
 * items that must be ticked. For example, with 2 main items, 3 extra items and the checkbox option
 * chosen, the total is 5 and the count must be 5. With another option chosen, the total is 2.
 */
@SuppressLint("KotlinListGet")
fun checkAllConsentAccepted(
    cxConsentViewModel: CXConsentViewModel,
    radioButtonSelectedItem: MutableState<String>
) :Boolean {
    // count the consents which need to be ticked
    var consentListTotalSize = cxConsentViewModel.consentList.size
    // Extra items count toward the total only when the chosen option text equals the option at
    // radioButtonWithCheckBox.
    if (cxConsentViewModel.isConsentNeedRadioBtnPart) {
        if (radioButtonSelectedItem.value == cxConsentViewModel.extraPartContent.radioButtonOption[cxConsentViewModel.extraPartContent.radioButtonWithCheckBox]) {
            consentListTotalSize += cxConsentViewModel.extraPartContent.extraConsentCheckItem.size
        }
    }
    // When the radio section is required, an empty selection returns false whatever the count is.
    if (cxConsentViewModel.isConsentNeedRadioBtnPart) {
        // An empty string is the initial radioValue default, meaning no option has been chosen
        // yet.
        if (radioButtonSelectedItem.value == "") {
            return false
        }
    }
    // The check is for equality, so the count must match the total exactly. Because the count also
    // includes ticked extra items, it can exceed a total that leaves them out.
    return cxConsentViewModel.numOfConsentsNeedToBeChecked.value == consentListTotalSize
}

/**
 * Called by the button when the check fails. It sets each unaccepted item's observable showError
 * to true, and each CheckBox observer then draws the error.
 */
@SuppressLint("KotlinListGet")
fun showError(
    cxConsentViewModel: CXConsentViewModel,
    radioButtonSelectedItem: MutableState<String>,
    radioButtonShowError: MutableState<Boolean>
) {
    // Accepted items are left untouched, so errors that are already clear stay clear.
    cxConsentViewModel.consentList.forEach { consent ->
        if (!consent.isConsentAccepted) {
            consent.showError.value = true
        }
    }

    // The radio-related flags are set only when the radio section is shown.
    if (cxConsentViewModel.isConsentNeedRadioBtnPart) {
        // An empty selection shows the message under the radio group, through the holder the
        // button passed in.
        if (radioButtonSelectedItem.value == "") {
            radioButtonShowError.value = true
        }

        // Extra items are flagged only while their block is visible, that is, while the option at
        // radioButtonWithCheckBox is chosen.
        if(radioButtonSelectedItem.value == cxConsentViewModel.extraPartContent.radioButtonOption[cxConsentViewModel.extraPartContent.radioButtonWithCheckBox]) {
          // The extra checkboxes are marked the same way as the main ones, through their
          // observable showError values.
          cxConsentViewModel.extraPartContent.extraConsentCheckItem.forEach { consent ->
                if (!consent.isConsentAccepted) {
                    consent.showError.value = true
                }
            }
        }
    }
}
