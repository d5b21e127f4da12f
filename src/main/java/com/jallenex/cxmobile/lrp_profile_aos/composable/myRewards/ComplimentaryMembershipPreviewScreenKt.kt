/*
 * Draws a Compose screen that previews a complimentary membership for a nominee and collects the
 * user's confirmation, with every text, colour, flag and action taken from a
 * CompanionNominationViewModel. The root composable collects the view model's checkbox, error,
 * dialog and loading flows and passes plain booleans down, so the child composables stay stateless
 * and report user actions back through view model calls. One LazyListState is shared by the
 * scrolling form and the title bar, and the bar reads it to switch between a large gradient title
 * block and a compact toolbar title. The confirm button asks the view model to validate, and a
 * modal dialog appears while the view model's dialog flag is true, offering submitNomination or
 * dismissConfirmDialog.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.myRewards

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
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
import androidx.compose.foundation.layout.imePadding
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

import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.activity.SSOInAppWebViewActivity
import com.jallenex.cxmobile.lrp_profile_aos.R as ProfileR
import com.jallenex.cxmobile.lrp_profile_aos.extension.toAccessibilityText
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards.CompanionNominationViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards.MembershipType
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.extensions.toDp
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.ButtonTheme
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.CXCtaButton
import com.jallenex.mobile.uicomponent.lumiCheckbox.LumiCheckboxView
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialog
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialogView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextAutoSize
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.background

import dimens.Dimens

import localization.Localization

/**
 * Main screen for Complimentary Membership preview.
 */
@Composable
fun ComplimentaryMembershipPreviewScreen(viewModel: CompanionNominationViewModel) {
    // The safe cast yields null when the composition's context is not an Activity, and openWebView
    // then quietly skips opening links instead of crashing.
    val activity = LocalContext.current as? Activity
    // Created here rather than inside the content so that TopTitleBar and the LazyColumn observe
    // the same scroll position.
    val scrollState = rememberLazyListState()

    // Each collectAsState subscription recomposes this screen when the view model emits, and the
    // values are handed down as parameters instead of being collected again deeper in the tree.
    val termsAccepted by viewModel.isTermsAccepted.collectAsState()
    val nomineeRelationshipConfirmed by viewModel.isNomineeRelationshipConfirmed.collectAsState()
    val showTermsError by viewModel.showTermsError.collectAsState()
    val showNomineeRelationshipConfirmationError by viewModel.showNomineeRelationshipConfirmationError.collectAsState()
    val showConfirmDialog by viewModel.showConfirmDialog.collectAsState()
    val isConfirmLoading by viewModel.isConfirmLoading.collectAsState()

    // With Unit as the key, onScreenOpened runs once when the screen enters composition and not on
    // later recompositions; it runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.onScreenOpened()
    }

    // The Scaffold supplies the top bar's space as contentPadding, which the content must apply so
    // the form does not start underneath the bar.
    Scaffold(
        topBar = {
            TopTitleBar(viewModel, scrollState)
        },
        content = { contentPadding ->
            ComplimentaryMembershipPreviewContent(
                contentPadding = contentPadding,
                scrollState = scrollState,
                viewModel = viewModel,
                activity = activity,
                termsAccepted = termsAccepted,
                nomineeRelationshipConfirmed = nomineeRelationshipConfirmed,
                showTermsError = showTermsError,
                showNomineeRelationshipConfirmationError = showNomineeRelationshipConfirmationError
            )
        }
    )

    // Declared after the Scaffold so the dialog composes on top of it, and it exists in the tree
    // only while the view model's dialog flag is true; closing it is done by that flag turning
    // false.
    if (showConfirmDialog) {
        ConfirmDialog(viewModel, isConfirmLoading)
    }
}

/**
 * Lays the screen body out as a scrollable form above a divider and a confirm button that stays at
 * the bottom.
 */
@Composable
fun ComplimentaryMembershipPreviewContent(
    contentPadding: PaddingValues,
    scrollState: LazyListState,
    viewModel: CompanionNominationViewModel,
    activity: Activity?,
    termsAccepted: Boolean,
    nomineeRelationshipConfirmed: Boolean,
    showTermsError: Boolean,
    showNomineeRelationshipConfirmationError: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding)
    ) {
        // weight(1f) gives the list all height left after the divider and button, so they stay
        // pinned at the bottom; imePadding shrinks the list when the keyboard opens so the form
        // can still scroll into view.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .imePadding(),
            state = scrollState,
            contentPadding = PaddingValues(bottom = Dimens.spacingRegular)
        ) {
            // The whole form is one lazy item, so firstVisibleItemIndex stays 0 and only the
            // scroll offset changes as the user scrolls, which is what TopTitleBar's collapse
            // check relies on.
            item {
                ComplimentaryMembershipPreviewForm(
                    viewModel = viewModel,
                    activity = activity,
                    termsAccepted = termsAccepted,
                    nomineeRelationshipConfirmed = nomineeRelationshipConfirmed,
                    showTermsError = showTermsError,
                    showNomineeRelationshipConfirmationError = showNomineeRelationshipConfirmationError
                )
            }
        }

        // Separates the scrolling area from the fixed button, using the same border colour as the
        // card outline.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(ProfileR.color.toolbar_border)
        )

        ConfirmButton(viewModel = viewModel)
    }
}

/**
 * Builds the form in display order; the content differs by membership type, so a GOLD nomination
 * shows an extra heading and a second required checkbox.
 */
@Composable
fun ComplimentaryMembershipPreviewForm(
    viewModel: CompanionNominationViewModel,
    activity: Activity?,
    termsAccepted: Boolean,
    nomineeRelationshipConfirmed: Boolean,
    showTermsError: Boolean,
    showNomineeRelationshipConfirmationError: Boolean
) {
    Column(
        modifier = Modifier
            .padding(horizontal = Dimens.spacingRegular)
    ) {
        // Only GOLD shows the heading; with DIAMOND the form starts directly with the reminder
        // message.
        if (viewModel.membershipType == MembershipType.GOLD) {
            GoldMembershipHeader(viewModel)
        }
        // A Reminder preset with icon = null, whose text comes from viewModel.notificationMessage.
        LumiMessageView(
            modifier = Modifier.padding(top = Dimens.spacingRegular),
            preset = LumiMessageViewPreset.Reminder,
            message = viewModel.notificationMessage,
            icon = null
        )
        Spacer(modifier = Modifier.height(Dimens.spacingRegular))
        UpgradeInfoCard(viewModel = viewModel)
        Spacer(modifier = Modifier.height(Dimens.spacingLarge))
        // The terms checkbox is shown for every membership type; its checked and error states come
        // from the caller, not from local state.
        TermsCheckbox(
            viewModel = viewModel,
            activity = activity,
            isChecked = termsAccepted,
            showError = showTermsError
        )
        // The relationship confirmation exists only for GOLD, so for DIAMOND the view model's
        // nominee flags are never shown or toggled here.
        if (viewModel.membershipType == MembershipType.GOLD) {
            Spacer(modifier = Modifier.height(Dimens.spacingRegular))
            NomineeConfirmationCheckbox(
                viewModel = viewModel,
                isChecked = nomineeRelationshipConfirmed,
                showError = showNomineeRelationshipConfirmationError
            )
        }
        Spacer(modifier = Modifier.height(Dimens.spacingExtraLarge))
    }
}

/**
 * Title toolbar; while the list is at the top a gradient title block is shown below it,
 * otherwise the title moves into the toolbar itself.
 */
@Composable
fun TopTitleBar(
    viewModel: CompanionNominationViewModel,
    scrollState: LazyListState
) {
    // derivedStateOf turns the continuous scroll values into one boolean, so this bar recomposes
    // only when the expanded or collapsed state flips and not on every scrolled pixel.
    val isExpanded by remember {
        derivedStateOf {
            // Both values are in pixels; for example an offset of 99 keeps the bar expanded and an
            // offset of 100 collapses it, while any item after the first would always count as
            // collapsed.
            scrollState.firstVisibleItemIndex == 0 && scrollState.firstVisibleItemScrollOffset < 100
        }
    }
    Column(
        modifier = Modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Center
    ) {
        // When expanded the toolbar paints the same gradient as the title block below it; once
        // collapsed it switches to a solid neutral white background.
        Column(
            modifier = Modifier.background(
                if (isExpanded) viewModel.landingTopTitleBackgroundGradient
                else Background.Solid(DesignSystem.colors.backgroundNeutralWhite)
            )
        ) {
            // A transparent background and zero elevation let the enclosing column's gradient or
            // white show through without a shadow line, and the status bar inset keeps the bar
            // below the system status bar.
            TopAppBar(
                modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
                backgroundColor = Color.Transparent,
                contentColor = DesignSystem.colors.contentNeutralPrimary,
                elevation = Dimens.spacingNone,
                contentPadding = PaddingValues(horizontal = Dimens.spacingRegular)
            ) {
                // The back icon sits in a fixed-width slot the size of the icon, and the title row
                // takes the remaining width through weight(1f).
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(Dimens.spacingLarge),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                        Icon(
                            painter = painterResource(R.drawable.icon_top_app_bar_back),
                            contentDescription = Localization.getString("profile.accessibility.backToPreviousPage"),
                            modifier = Modifier
                                .size(Dimens.spacingLarge, Dimens.spacingLarge)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = { viewModel.onBackClicked() }
                                )
                        )
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ProvideTextStyle(MaterialTheme.typography.h6) {
                        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                            // This toolbar title fades in only when the bar is collapsed, the
                            // opposite of the large block below, so just one copy of the title is
                            // visible at a time.
                            AnimatedVisibility(
                                visible = !isExpanded,
                                modifier = Modifier.fillMaxWidth(),
                                enter = fadeIn(tween(durationMillis = 200, easing = LinearEasing)),
                                exit = fadeOut(tween(durationMillis = 200, easing = LinearEasing))
                            ) {
                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // In the compact bar the title is limited to one line with an
                                    // ellipsis, while the expanded block below lets the same text
                                    // wrap freely.
                                    LumiTextView.BasicFormatted(
                                        text = viewModel.landingPageTitle,
                                        modifier = Modifier.semantics(mergeDescendants = true) {
                                            contentDescription = viewModel.landingPageTitle
                                        },
                                        visuals = TextVisuals(color = viewModel.landingTitleExpandColor),
                                        constraints = TextConstraints(maxLines = 1, overflow = TextOverflow.Ellipsis),
                                        autoSize = TextAutoSize.Disabled,
                                        style = DesignSystem.typography.header2
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Starts at Size.Zero as a "not measured yet" marker; writing the measured size triggers a
        // recomposition that switches the title to the animated-height branch.
        var titleSize by remember { mutableStateOf(Size.Zero) }
        // The title block is measured once, then its height is animated between expanded and collapsed.
        val titleModifier = if (titleSize == Size.Zero) {
            // On the first pass the title lays out at its natural height and reports it here.
            // Because this modifier sits before the padding, the measured size includes that
            // padding.
            Modifier.onGloballyPositioned { titleSize = it.size.toSize() }
        } else {
            // The target is the measured height converted through the toDp extension, minus
            // Dimens.titleBarInset, when expanded, and zero when collapsed. For example, a
            // measured value of 80 with an inset of 16dp animates between 64dp and 0dp over 200
            // ms.
            val animatedHeight by animateDpAsState(
                targetValue = if (isExpanded) titleSize.height.toDp.dp - Dimens.titleBarInset else Dimens.spacingNone,
                animationSpec = tween(durationMillis = 200)
            )
            Modifier.height(animatedHeight)
        }

        // Fades the large title block in over 200 ms with linear easing when the list returns near
        // the top; it leaves with the default fade-out while its height also animates toward zero.
        AnimatedVisibility(
            visible = isExpanded,
            enter = fadeIn(tween(durationMillis = 200, easing = LinearEasing)),
            exit = fadeOut()
        ) {
            // Only the bottom-start corner is rounded, so the block hangs below the toolbar with
            // one curved edge.
            Column(
                modifier = Modifier
                    .background(
                        viewModel.landingTopTitleBackgroundGradient,
                        RoundedCornerShape(bottomStart = DesignSystem.radii.radius24)
                    )
                    .fillMaxWidth()
            ) {
                LumiTextView.BasicFormatted(
                    text = viewModel.landingPageTitle,
                    modifier = titleModifier
                        .padding(
                            start = Dimens.spacingRegular,
                            end = Dimens.spacingRegular,
                            bottom = Dimens.spacingRegular
                        )
                        .semantics(mergeDescendants = true) {
                            contentDescription = viewModel.landingPageTitle
                        },
                    visuals = TextVisuals(color = viewModel.landingTitleExpandColor),
                    constraints = TextConstraints(maxLines = Int.MAX_VALUE, overflow = TextOverflow.Visible),
                    autoSize = TextAutoSize.Disabled,
                    style = DesignSystem.typography.header2
                )
            }
        }
    }
}

/**
 * Shows the confirm-nomination heading that ComplimentaryMembershipPreviewForm draws only for GOLD
 * memberships.
 */
@Composable
fun GoldMembershipHeader(viewModel: CompanionNominationViewModel) {
    LumiTextView.BasicFormatted(
        text = viewModel.confirmYourNominationText,
        modifier = Modifier
            .padding(top = Dimens.spacingRegular)
            .semantics(mergeDescendants = true) {
                contentDescription = viewModel.confirmYourNominationText
            },
        visuals = TextVisuals(color = DesignSystem.colors.contentNeutralPrimary),
        autoSize = TextAutoSize.Disabled,
        style = DesignSystem.typography.header3
    )
}

@Composable
fun UpgradeInfoCard(viewModel: CompanionNominationViewModel) {
    // The card draws a border and inner padding around the status section and the nominee details,
    // with a divider between them.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                Dimens.borderWidth,
                colorResource(ProfileR.color.toolbar_border),
                RoundedCornerShape(Dimens.spacingSmall)
            )
            .padding(Dimens.spacingRegular)
    ) {
        Column {
            UpgradeStatusContent(viewModel)
            Spacer(modifier = Modifier.height(Dimens.spacingSmall))
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(ProfileR.color.toolbar_border)
            )
            Spacer(modifier = Modifier.height(Dimens.spacingRegular))
            UserDetailsSection(viewModel)
        }
    }
}

@Composable
fun UpgradeStatusContent(viewModel: CompanionNominationViewModel) {
    Column {
        // Merging the row's semantics makes screen readers read the icon and text as one element,
        // announced with the upgrade status text.
        Row(
            modifier = Modifier
                .padding(bottom = Dimens.spacingRegular)
                .semantics(mergeDescendants = true) {
                    contentDescription = viewModel.upgradeToDiamondStatusText
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The when is used as a value and has no else branch, so adding a MembershipType value
            // stops this file compiling until an icon is chosen for it.
            val statusIcon = when (viewModel.membershipType) {
                MembershipType.GOLD -> ProfileR.drawable.icon_tier_go
                MembershipType.DIAMOND -> ProfileR.drawable.icon_tier_dm_alto
            }
            // The icon has no content description because the row's merged description already
            // names the status, and Color.Unspecified keeps the drawable's own colours instead of
            // tinting it.
            Icon(
                painter = painterResource(statusIcon),
                contentDescription = null,
                modifier = Modifier.size(Dimens.spacingLarge),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.width(Dimens.spacingSmall))
            LumiTextView.BasicFormatted(
                text = viewModel.upgradeToDiamondStatusText,
                visuals = TextVisuals(color = DesignSystem.colors.contentNeutralPrimary),
                autoSize = TextAutoSize.Disabled,
                style = DesignSystem.typography.body2
            )
        }
        // The pass ID column and the new-status date column each take weight(1f), so they split
        // the row into equal halves whatever the text lengths.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.spacingSmall)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .semantics(mergeDescendants = true) {
                        // The accessibility label is built by replacing the {{passID}} placeholder
                        // in the localized template with the pass ID, so the label and value are
                        // read as one sentence.
                        contentDescription = Localization.getString("profile.accessibility.voucherPassID")
                            .replace("{{passID}}", viewModel.passID)
                    }
            ) {
                LumiTextView.BasicFormatted(
                    text = viewModel.passIDLabel,
                    visuals = TextVisuals(
                        color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                        fontWeight = DesignSystem.typography.body1.fontWeight
                    ),
                    autoSize = TextAutoSize.Disabled,
                    style = DesignSystem.typography.subtitle2
                )
                LumiTextView.BasicFormatted(
                    text = viewModel.passID,
                    visuals = TextVisuals(
                        color = DesignSystem.colors.contentNeutralPrimary,
                        fontWeight = DesignSystem.typography.body1.fontWeight
                    ),
                    autoSize = TextAutoSize.Disabled,
                    style = DesignSystem.typography.body1
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .semantics(mergeDescendants = true) {
                        // Likewise the {{date}} placeholder is filled with statusUntilDate, the
                        // same string shown visibly below.
                        contentDescription = Localization.getString("profile.accessibility.voucherNewStatusUntil")
                            .replace("{{date}}", viewModel.statusUntilDate)
                    }
            ) {
                LumiTextView.BasicFormatted(
                    text = viewModel.newStatusUntilLabel,
                    visuals = TextVisuals(
                        color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                        fontWeight = DesignSystem.typography.body1.fontWeight
                    ),
                    autoSize = TextAutoSize.Disabled,
                    style = DesignSystem.typography.subtitle2
                )
                LumiTextView.BasicFormatted(
                    text = viewModel.statusUntilDate,
                    visuals = TextVisuals(
                        color = DesignSystem.colors.contentNeutralPrimary,
                        fontWeight = DesignSystem.typography.body1.fontWeight
                    ),
                    autoSize = TextAutoSize.Disabled,
                    style = DesignSystem.typography.body1
                )
            }
        }
    }
}

/**
 * Lists the nominee's family name, given name and membership number, each with a spoken label
 * filled in from a localized template.
 */
@Composable
fun UserDetailsSection(viewModel: CompanionNominationViewModel) {
    // These view model properties are State holders read by delegation; remember keeps the holder
    // object from the first composition, and reading its value makes this section recompose when
    // the value changes.
    val familyName by remember { viewModel.familyName }
    val givenName by remember { viewModel.givenName }
    val membershipNumber by remember { viewModel.membershipNumber }

    Column {
        // Each item passes a ready-made accessibility string, so its label and value are announced
        // together as one sentence.
        UserDetailItem(
            label = viewModel.familyNameLabel,
            value = familyName,
            accessibilityText = Localization.getString("profile.accessibility.nomineeFamilyName")
                .replace("{{familyName}}", familyName)
        )
        Spacer(modifier = Modifier.height(Dimens.spacingRegular))
        UserDetailItem(
            label = viewModel.givenNameLabel,
            value = givenName,
            accessibilityText = Localization.getString("profile.accessibility.nomineeGivenName")
                .replace("{{givenName}}", givenName)
        )
        Spacer(modifier = Modifier.height(Dimens.spacingRegular))
        // The membership-number template uses the generic {{placeholder}} token rather than a
        // field-specific name like the two items above.
        UserDetailItem(
            label = viewModel.membershipNumberLabel,
            value = membershipNumber,
            accessibilityText = Localization.getString("profile.accessibility.membershipNumber")
                .replace("{{placeholder}}", membershipNumber)
        )
    }
}

/**
 * Draws one label above one value; when accessibilityText is given, both are merged into a single
 * screen-reader node announced with that text.
 */
@Composable
fun UserDetailItem(
    label: String,
    value: String,
    accessibilityText: String? = null
) {
    // With the default null no semantics are added, so label and value stay separate accessibility
    // nodes and are read in turn.
    val modifier = if (accessibilityText != null) {
        Modifier.semantics(mergeDescendants = true) { contentDescription = accessibilityText }
    } else {
        Modifier
    }
    Column(modifier = modifier) {
        LumiTextView.BasicFormatted(
            text = label,
            visuals = TextVisuals(
                color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                fontWeight = DesignSystem.typography.body1.fontWeight
            ),
            autoSize = TextAutoSize.Disabled,
            style = DesignSystem.typography.subtitle2
        )
        LumiTextView.BasicFormatted(
            text = value,
            visuals = TextVisuals(
                color = DesignSystem.colors.contentNeutralPrimary,
                fontWeight = DesignSystem.typography.body1.fontWeight
            ),
            autoSize = TextAutoSize.Disabled,
            style = DesignSystem.typography.body1
        )
    }
}

@Composable
fun TermsCheckbox(
    viewModel: CompanionNominationViewModel,
    activity: Activity?,
    isChecked: Boolean,
    showError: Boolean
) {
    // The checkbox label is formatted text whose inline links are handled here rather than inside
    // the checkbox.
    LumiCheckboxView(
        LumiTextView.BasicFormatted.Params(
            text = viewModel.termsConditionText,
            onInlineLinkClick = { click ->
                openWebView(activity, click.url, click.displayedText)
            }
        ),
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                // toAccessibilityText converts the formatted terms text into the description that
                // screen readers announce.
                contentDescription = toAccessibilityText(viewModel.termsConditionText)
            },
        checked = isChecked,
        isError = showError,
        checkmarkPosition = LumiCheckboxView.CheckmarkPosition.Leading,
        errorMessage = if (showError) viewModel.termsUncheckedInlineErrorMessage else null,
        onCheckedChange = { viewModel.setTermsChecked(!isChecked) }
    )
}

@Composable
fun NomineeConfirmationCheckbox(
    viewModel: CompanionNominationViewModel,
    isChecked: Boolean,
    showError: Boolean
) {
    // The same pattern as TermsCheckbox, but with plain text and no link handling; the checked and
    // error states come from the view model's nominee flags.
    LumiCheckboxView(
        LumiTextView.BasicFormatted.Params(text = viewModel.nomineeConfirmationText),
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                contentDescription = viewModel.nomineeConfirmationText
            },
        checked = isChecked,
        isError = showError,
        checkmarkPosition = LumiCheckboxView.CheckmarkPosition.Leading,
        errorMessage = if (showError) viewModel.termsUncheckedInlineErrorMessage else null,
        onCheckedChange = { viewModel.setNomineeChecked(!isChecked) }
    )
}

@Composable
fun ConfirmButton(viewModel: CompanionNominationViewModel) {
    // The safe cast means focus clearing is skipped, not crashing, when the context is not an
    // AppCompatActivity.
    val activity = LocalContext.current as? AppCompatActivity
    // navigationBarsPadding keeps the button above the system navigation bar, and the fixed height
    // comes from Dimens.buttonHeight.
    CXCtaButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.spacingRegular, vertical = Dimens.spacingRegular)
            .navigationBarsPadding()
            .height(Dimens.buttonHeight),
        theme = ButtonTheme.PRIMARY,
        text = viewModel.confirmButtonText,
        onClick = {
            activity?.currentFocus?.clearFocus()
            viewModel.validateAndConfirm()
        }
    )
}

/**
 * Shows the modal confirmation dialog whose buttons forward to the view model.
 */
@Composable
fun ConfirmDialog(
    viewModel: CompanionNominationViewModel,
    isLoading: Boolean
) {
    // showDialog is always true because the caller composes this only while the dialog flag is
    // set; with cancelable = false, closing it goes through the buttons or onDismiss, which both
    // lead to dismissConfirmDialog.
    LumiDialogView(
        showDialog = true,
        title = viewModel.dialogTitle,
        subtitle = viewModel.dialogContent,
        positive = LumiDialog.ButtonParams(title = viewModel.dialogProceedButton) {
            // Proceeding calls submitNomination.
            viewModel.submitNomination()
        },
        negative = LumiDialog.ButtonParams(title = viewModel.dialogCancelButton) {
            viewModel.dismissConfirmDialog()
        },
        cancelable = false,
        onDismiss = {
            viewModel.dismissConfirmDialog()
        }
    )
}

/**
 * Opens a URL in the in-app web view, built through CxWebViewActivity.newIntent with the SSO
 * activity class and the credential manager class passed in as parameters.
 */
fun openWebView(activity: Activity?, url: String?, displayedText: String?) {
    // Both a host activity and a URL are required; if either is null the call does nothing, while
    // a null displayedText only produces an empty title through orEmpty().
    if (activity != null && url != null) {
        val intent = CxWebViewActivity.newIntent(
            context = activity,
            title = displayedText.orEmpty(),
            url = url,
            authActivityToBeRedirected = SSOInAppWebViewActivity::class.java,
            credentialManagerHandlerClass = CredentialManagerImpl::class.java
        )
        // The intent is started from the given activity, so the web view opens as a new screen on
        // top of this one.
        activity.startActivity(intent)
    }
}
