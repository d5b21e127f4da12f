/*
 * Renders a form screen, backed by NomineeViewModel, with a status card showing a pass ID and a
 * status-until date, three nominee input fields and a Next button that calls submitNomination. The
 * screen creates one LazyListState and shares it with the top bar, which reads its scroll offset
 * to switch between an expanded gradient header and a compact one-line title. Keyboard visibility
 * drives two things: clearing focus when the keyboard hides, and freezing the header choice while
 * the keyboard is up. Text fields are classic Android views inside AndroidView; their error state
 * and messages come from view-model StateFlows, and their input goes back through one shared
 * viewModel.textFieldListener. The Next button is disabled while the view model reports validation
 * loading.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.myRewards

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.extension.keyboardVisibility
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards.NomineeViewModel
import com.jallenex.mobile.uicomponent.BaseInputField
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.extensions.toDp
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.ButtonTheme
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.CXCtaButton
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextAutoSize
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.background
import com.jallenex.cxmobile.lrp.R as LrpR
import dimens.Dimens
import localization.LocalizedStrings

@Composable
fun ComplimentaryGoldFormScreen(mViewModel: NomineeViewModel) {
    // The cast yields null when the context is not an AppCompatActivity, and the ?. chains below
    // then skip focus clearing.
    val currentContext = LocalContext.current
    val activity = currentContext as? AppCompatActivity

    // Read through a delegate, so every change in keyboard visibility recomposes this function and
    // restarts the effect keyed on it.
    val isKeyboardVisible by keyboardVisibility()

    // Restarts each time visibility flips, and also runs once on first composition. When the
    // keyboard is hidden, the view that still holds focus loses it, so an input field does not
    // stay focused after the keyboard closes.
    LaunchedEffect(isKeyboardVisible) {
        if (!isKeyboardVisible) {
            activity?.currentFocus?.clearFocus()
        }
    }

    // Keyed on Unit, so the page view is tracked once each time the screen enters composition, not
    // on recompositions.
    LaunchedEffect(Unit) {
        mViewModel.trackPageView()
    }

    // Hoisted here so the list and TopTitleBar share one scroll state. The top bar reads
    // firstVisibleItemScrollOffset from it to decide which header to show.
    val lazyListState = rememberLazyListState()

    Scaffold(
        topBar = {
            TopTitleBar(mViewModel, lazyListState, isKeyboardVisible)
        },
    ) { innerPadding ->
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
        ) {
            // weight(1f) gives the list all height left after the divider and button, so the
            // button stays pinned at the bottom while the form scrolls.
            LazyColumn(
                modifier =
                    Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                state = lazyListState,
                contentPadding = PaddingValues(bottom = Dimens.spacingMedium),
            ) {
                // All content sits in a single item, so the first visible index stays 0.
                // firstVisibleItemScrollOffset is then the pixel distance scrolled into the form,
                // which is the value the header compares against 100.
                item {
                    Column(
                        modifier =
                            Modifier
                                .padding(horizontal = Dimens.spacingMedium),
                    ) {
                        UpgradeStatusCard(mViewModel)

                        Spacer(modifier = Modifier.height(Dimens.spacingLarge))

                        NomineeDetailsSection(mViewModel)

                        Spacer(modifier = Modifier.height(Dimens.spacingMedium))
                    }
                }
            }

            // Drawn outside the LazyColumn, so it separates the scrolling form from the fixed
            // button.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.toolbar_border),
            )

            NextButton(mViewModel)
        }
    }
}

/**
 * Keeps the header decision taken while the keyboard is shown, and clears it once the keyboard is hidden.
 */
fun updateLockedDisplayHeader(
    currentLockedDisplayHeader: Boolean?,
    isKeyboardVisible: Boolean,
    scrollOffset: Int,
): Boolean? {
    // A hidden keyboard releases the lock: null makes isHeaderDisplayed fall back to the live
    // scroll offset.
    if (!isKeyboardVisible) {
        return null
    }
    // The first call with the keyboard visible captures the choice: offset 40 gives true
    // (expanded) and offset 250 gives false. Later calls while the keyboard stays visible return
    // the stored value unchanged. The threshold 100 matches isHeaderDisplayed, so opening the
    // keyboard freezes the header in the state it already had.
    return if (currentLockedDisplayHeader == null) scrollOffset < 100 else currentLockedDisplayHeader
}

/**
 * Whether the expanded header is shown: the locked decision if there is one, else near the top of the list.
 */
fun isHeaderDisplayed(
    lockedDisplayHeader: Boolean?,
    scrollOffset: Int,
): Boolean {
    // A locked value wins over any scroll offset, so scrolling while the keyboard is up does not
    // toggle the header.
    if (lockedDisplayHeader != null) {
        return lockedDisplayHeader
    }
    // Pixels, exclusive: offset 99 shows the expanded header and offset 100 shows the compact
    // title.
    return scrollOffset < 100
}

@Composable
private fun TopTitleBar(
    viewModel: NomineeViewModel,
    scrollState: LazyListState,
    isKeyboardVisible: Boolean,
) {
    // null means no lock is active. It is kept across recompositions of this top bar only.
    var lockedDisplayHeader by remember { mutableStateOf<Boolean?>(null) }

    // The offset is sampled only when keyboard visibility changes. Trace: the keyboard opens at
    // offset 30, so the lock is true. The user scrolls to 500 and the header stays expanded. The
    // keyboard closes, the lock becomes null, and 500 ≥ 100 collapses the header.
    LaunchedEffect(isKeyboardVisible) {
        lockedDisplayHeader =
            updateLockedDisplayHeader(
                lockedDisplayHeader,
                isKeyboardVisible,
                scrollState.firstVisibleItemScrollOffset,
            )
    }

    // derivedStateOf reads both the lock state and the scroll offset but only notifies readers
    // when the Boolean result changes, so scrolling pixel by pixel does not recompose the whole
    // bar.
    val isLockedHeader by remember {
        derivedStateOf {
            isHeaderDisplayed(lockedDisplayHeader, scrollState.firstVisibleItemScrollOffset)
        }
    }

    Column(
        modifier = Modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Center,
    ) {
        // When expanded, the app bar uses the same gradient as the panel below it so both look
        // like one block; when collapsed, it uses a solid white background.
        Column(
            modifier =
                Modifier
                    .background(
                        if (isLockedHeader) {
                            viewModel.landingTopTitleBackgroundGradient
                        } else {
                            Background.Solid(DesignSystem.colors.backgroundNeutralWhite)
                        },
                    ),
        ) {
            // A transparent background lets the parent Column's background show through.
            // Status-bar inset padding keeps the bar's content below the system status bar.
            TopAppBar(
                modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
                backgroundColor = Color.Transparent,
                contentColor = DesignSystem.colors.contentNeutralPrimary,
                elevation = Dimens.topBarElevation,
                contentPadding = PaddingValues(horizontal = Dimens.spacingMedium),
            ) {
                // A fixed-width slot that holds only the back icon.
                Row(
                    modifier =
                        Modifier
                            .fillMaxHeight()
                            .width(Dimens.iconSize),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                        // Remembered so the same interaction source survives recomposition.
                        // Together with indication = null, tapping the icon shows no ripple.
                        val dismissInteractionSource = remember { MutableInteractionSource() }

                        // Tapping calls viewModel.dismiss(); the accessibility label comes from a
                        // localized string key.
                        Icon(
                            painter = painterResource(id = LrpR.drawable.icon_top_app_bar_back),
                            contentDescription =
                                LocalizedStrings.getLocalizedString(
                                    "profile.accessibility.backToPreviousPage",
                                ),
                            modifier =
                                Modifier
                                    .size(Dimens.iconSize, Dimens.iconSize)
                                    .clickable(
                                        interactionSource = dismissInteractionSource,
                                        indication = null,
                                    ) { viewModel.dismiss() },
                        )
                    }
                }

                // Takes all remaining width so the compact title can be centred between the back
                // icon and the bar's end.
                Row(
                    modifier =
                        Modifier
                            .fillMaxHeight()
                            .weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ProvideTextStyle(MaterialTheme.typography.h6) {
                        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                            // Compact title, shown while the expanded header is hidden
                            AnimatedVisibility(
                                visible = !isLockedHeader,
                                modifier = Modifier.fillMaxWidth(),
                                enter = fadeIn(animationSpec = tween(durationMillis = 200, easing = LinearOutSlowInEasing)),
                                exit = fadeOut(animationSpec = tween(durationMillis = 200, easing = LinearOutSlowInEasing)),
                            ) {
                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // Limited to one line with an ellipsis, so a long title cannot
                                    // grow the bar's height.
                                    LumiTextView.BasicFormatted(
                                        text = viewModel.landingPageTitle,
                                        style = DesignSystem.typography.title1,
                                        modifier =
                                            Modifier.semantics(mergeDescendants = true) {
                                                contentDescription = viewModel.landingPageTitle
                                            },
                                        visuals =
                                            TextVisuals(
                                                color = DesignSystem.colors.contentNeutralPrimary,
                                            ),
                                        constraints =
                                            TextConstraints(
                                                maxLines = 1,
                                                overflow = TextOverflow.Ellipsis,
                                            ),
                                        autoSize = TextAutoSize.Disabled,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Size.Zero serves as the "not measured yet" marker for the branch below.
        var topTitleBarSize by remember { mutableStateOf(Size.Zero) }

        // The expanded title is measured once, then its height is animated
        val titleModifier =
            if (topTitleBarSize == Size.Zero) {
                // The first layout stores the title's real size. Setting the state recomposes, the
                // else branch is taken, and this callback is no longer attached.
                Modifier.onGloballyPositioned { coordinates ->
                    topTitleBarSize = coordinates.size.toSize()
                }
            } else {
                // Called only after measurement, so the animation starts from a real height.
                // Expanded target: the measured height, converted through toDp and .dp, minus
                // Dimens.headerHeightOffset. Collapsed target: Dimens.topBarElevation. Height
                // changes take 200 ms.
                val titleHeight by animateDpAsState(
                    targetValue =
                        if (isLockedHeader) {
                            topTitleBarSize.height.toDp.dp - Dimens.headerHeightOffset
                        } else {
                            Dimens.topBarElevation
                        },
                    animationSpec = tween(durationMillis = 200),
                )
                Modifier.height(titleHeight)
            }

        // The expanded panel. It fades in over 200 ms but fades out with the default fadeOut spec,
        // while its height animates separately through titleModifier.
        AnimatedVisibility(
            visible = isLockedHeader,
            enter = fadeIn(animationSpec = tween(durationMillis = 200, easing = LinearOutSlowInEasing)),
            exit = fadeOut(),
        ) {
            // Only the bottom-start corner is rounded, using the gradient shared with the app bar.
            Column(
                modifier =
                    Modifier
                        .background(
                            viewModel.landingTopTitleBackgroundGradient,
                            RoundedCornerShape(bottomStart = DesignSystem.radii.radius24),
                        ).fillMaxWidth(),
            ) {
                // titleModifier comes first in the chain, so both the measured size and the
                // animated height include the padding added after it. maxLines = Int.MAX_VALUE
                // lets the title wrap to any number of lines, which is why its height is measured
                // rather than fixed.
                LumiTextView.BasicFormatted(
                    text = viewModel.landingPageTitle,
                    style = DesignSystem.typography.header2,
                    modifier =
                        titleModifier
                            .padding(
                                start = Dimens.spacingMedium,
                                end = Dimens.spacingMedium,
                                bottom = Dimens.spacingMedium,
                            ).semantics(mergeDescendants = true) {
                                contentDescription = viewModel.landingPageTitle
                            },
                    visuals =
                        TextVisuals(
                            color = viewModel.landingTitleExpandColor,
                        ),
                    constraints =
                        TextConstraints(
                            maxLines = Int.MAX_VALUE,
                            overflow = TextOverflow.Visible,
                        ),
                    autoSize = TextAutoSize.Disabled,
                )
            }
        }
    }
}

/**
 * A bordered card: a heading row with the tier icon and status text, then two equal columns for
 * the pass ID and the status-until date. Each group is read by accessibility services as one
 * element.
 */
@Composable
fun UpgradeStatusCard(viewModel: NomineeViewModel) {
    Box(
        modifier =
            Modifier
                .padding(top = Dimens.spacingMedium)
                .fillMaxWidth()
                .border(
                    width = Dimens.borderWidth,
                    color = colorResource(R.color.toolbar_border),
                    shape = RoundedCornerShape(Dimens.spacingSmall),
                ).padding(Dimens.spacingMedium),
    ) {
        Column {
            Row(
                modifier =
                    Modifier
                        .padding(bottom = Dimens.spacingMedium)
                        .semantics(mergeDescendants = true) {
                            contentDescription = viewModel.upgradeToGoldStatusText
                        },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.icon_tier_go),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(Dimens.iconSize),
                    tint = Color.Unspecified,
                )

                Spacer(modifier = Modifier.width(Dimens.spacingSmall))

                LumiTextView.BasicFormatted(
                    text = viewModel.upgradeToGoldStatusText,
                    style = DesignSystem.typography.subtitle1,
                    visuals =
                        TextVisuals(
                            color = DesignSystem.colors.contentNeutralPrimary,
                        ),
                    autoSize = TextAutoSize.Disabled,
                )
            }

            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = Dimens.spacingSmall),
            ) {
                // Both columns use weight(1f), so the row splits into two equal halves whatever
                // the text lengths.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .semantics(mergeDescendants = true) {
                                // The spoken text is a localized template with {{passID}} replaced
                                // by the actual ID, not the visible label. If the template lacks
                                // the placeholder, replace leaves it unchanged.
                                contentDescription =
                                    LocalizedStrings
                                        .getLocalizedString("profile.accessibility.voucherPassID")
                                        .replace("{{passID}}", viewModel.passID)
                            },
                ) {
                    LumiTextView.BasicFormatted(
                        text = viewModel.passIDLabel,
                        style = DesignSystem.typography.subtitle2,
                        visuals =
                            TextVisuals(
                                color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                                fontFamily = DesignSystem.typography.body1.fontFamily,
                            ),
                        autoSize = TextAutoSize.Disabled,
                    )

                    LumiTextView.BasicFormatted(
                        text = viewModel.passID,
                        style = DesignSystem.typography.body1,
                        visuals =
                            TextVisuals(
                                color = DesignSystem.colors.contentNeutralPrimary,
                                fontFamily = DesignSystem.typography.body1.fontFamily,
                            ),
                        autoSize = TextAutoSize.Disabled,
                    )
                }

                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .semantics(mergeDescendants = true) {
                                // Same pattern as the pass ID column, with {{date}} replaced by
                                // statusUntilDate.
                                contentDescription =
                                    LocalizedStrings
                                        .getLocalizedString("profile.accessibility.voucherNewStatusUntil")
                                        .replace("{{date}}", viewModel.statusUntilDate)
                            },
                ) {
                    LumiTextView.BasicFormatted(
                        text = viewModel.newStatusUntilLabel,
                        style = DesignSystem.typography.subtitle2,
                        visuals =
                            TextVisuals(
                                color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                                fontFamily = DesignSystem.typography.body1.fontFamily,
                            ),
                        autoSize = TextAutoSize.Disabled,
                    )

                    LumiTextView.BasicFormatted(
                        text = viewModel.statusUntilDate,
                        style = DesignSystem.typography.body1,
                        visuals =
                            TextVisuals(
                                color = DesignSystem.colors.contentNeutralPrimary,
                                fontFamily = DesignSystem.typography.body1.fontFamily,
                            ),
                        autoSize = TextAutoSize.Disabled,
                    )
                }
            }
        }
    }
}

/**
 * Collects six view-model StateFlows. Any new value recomposes this section and reruns the update
 * block of the AndroidView that reads it.
 */
@Composable
fun NomineeDetailsSection(viewModel: NomineeViewModel) {
    // Each field pairs a state flow with a message flow. Both feed the same field's update block
    // below.
    val familyNameErrorState by viewModel.familyNameErrorState.collectAsState()
    val familyNameErrMsg by viewModel.familyNameErrorMsg.collectAsState()

    val givenNameErrorState by viewModel.givenNameErrorState.collectAsState()
    val givenNameErrMsg by viewModel.givenNameErrorMsg.collectAsState()

    val membershipNumberState by viewModel.membershipNumberState.collectAsState()
    val membershipNumberErrMsg by viewModel.membershipNumberErrMsg.collectAsState()

    Column {
        LumiTextView.BasicFormatted(
            text = viewModel.nomineeDetailsTitle,
            style = DesignSystem.typography.header3,
            modifier =
                Modifier.semantics(mergeDescendants = true) {
                    contentDescription = viewModel.nomineeDetailsTitle
                },
            visuals =
                TextVisuals(
                    color = DesignSystem.colors.contentNeutralPrimary,
                ),
            autoSize = TextAutoSize.Disabled,
        )

        Spacer(modifier = Modifier.height(Dimens.spacingMedium))

        LumiTextView.BasicFormatted(
            text = viewModel.nomineeDetailsDesc,
            style = DesignSystem.typography.body2,
            modifier =
                Modifier.semantics(mergeDescendants = true) {
                    contentDescription = viewModel.nomineeDetailsDesc
                },
            visuals =
                TextVisuals(
                    color = DesignSystem.colors.contentNeutralPrimary,
                ),
            autoSize = TextAutoSize.Disabled,
        )

        // factory runs only when the view is first created, so the tag, keyboard type, title and
        // listener are set once. update runs after creation and whenever the collected states it
        // reads change, pushing error state and message into the view.
        AndroidView(
            factory = { context ->
                CXLrpTextField(context, null).apply {
                    // All three fields share viewModel.textFieldListener. The tag is the only
                    // property set here that tells the views apart.
                    tag = "familyName"
                    setTextFieldInputType(BaseInputField.KeyboardType.NORMAL)
                    setTextFieldTitle(viewModel.familyNameLabel)
                    setTextFieldListener(viewModel.textFieldListener)
                }
            },
            modifier =
                Modifier.fillMaxWidth().padding(top = Dimens.spacingMedium),
            update = { editText ->
                editText.setTextFieldState(familyNameErrorState)
                editText.setTextFieldNotifyMessage(familyNameErrMsg)
            },
        )

        AndroidView(
            factory = { context ->
                CXLrpTextField(context, null).apply {
                    // Configured like the family-name field, with its own tag, label and error
                    // flows.
                    tag = "givenName"
                    setTextFieldInputType(BaseInputField.KeyboardType.NORMAL)
                    setTextFieldTitle(viewModel.givenNameLabel)
                    setTextFieldListener(viewModel.textFieldListener)
                }
            },
            modifier =
                Modifier.fillMaxWidth().padding(top = Dimens.spacingMedium),
            update = { editText ->
                editText.setTextFieldState(givenNameErrorState)
                editText.setTextFieldNotifyMessage(givenNameErrMsg)
            },
        )

        AndroidView(
            factory = { context ->
                CXLrpTextField(context, null).apply {
                    tag = "membershipNumber"
                    // The membership number is the only field given a numeric keyboard.
                    setTextFieldInputType(BaseInputField.KeyboardType.NUMERIC)
                    setTextFieldTitle(viewModel.membershipNumberLabel)
                    setTextFieldListener(viewModel.textFieldListener)
                }
            },
            modifier =
                Modifier.fillMaxWidth().padding(top = Dimens.spacingMedium),
            update = { editText ->
                editText.setTextFieldState(membershipNumberState)
                editText.setTextFieldNotifyMessage(membershipNumberErrMsg)
            },
        )
    }
}

/**
 * A full-width primary button pinned below the divider. It is disabled while
 * viewModel.isValidateLoading is true, so it cannot be pressed again during validation.
 */
@Composable
private fun NextButton(viewModel: NomineeViewModel) {
    val isNextButtonEnabled = !viewModel.isValidateLoading.collectAsState().value
    val currentContext = LocalContext.current
    val activity = currentContext as? AppCompatActivity

    // Uses the activity captured above. Without an AppCompatActivity it does nothing.
    fun clearFocuses() {
        activity?.currentFocus?.clearFocus()
    }

    CXCtaButton(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.spacingMedium, vertical = Dimens.spacingMedium)
                .navigationBarsPadding()
                .height(Dimens.buttonHeight),
        theme = ButtonTheme.PRIMARY,
        enabled = isNextButtonEnabled,
        text = viewModel.nextButtonText,
    ) {
        // Focus is cleared before submitNomination runs, so the focused field is unfocused before
        // submission starts.
        clearFocuses()
        viewModel.submitNomination()
    }
}
