/*
 * Shows a bottom sheet that lists profile-completeness items under a header counting how many are
 * completed. The main composable builds the sheet body as a lambda, passes it to
 * CXBottomSheetLayout, and opens the sheet once when the layout content is first composed. Each
 * row takes its leading icon from getIconRes and its label from getTitle, both chosen from the
 * item's type and status. Completed rows are tinted differently and show a done icon instead of
 * the arrow. Tapping a row that is not completed passes the item and its index to onItemClick,
 * then hides the sheet; taps on completed rows do nothing.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.theme.AppConstants
import com.jallenex.cxmobile.cxServiceProfile.dataModel.memberProfile.MemberProfileCompletenessStatus
import com.jallenex.cxmobile.cxServiceProfile.dataModel.memberProfile.MemberProfileCompletenessType
import com.jallenex.cxmobile.cxServiceProfile.dataModel.memberProfile.ProfileCompletenessItem
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.composable.DividerLine
import com.jallenex.mobile.uicomponent.CXBottomSheetContentProp
import com.jallenex.mobile.uicomponent.CXBottomSheetLayout
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.jetpackCompose.htmlText.HtmlText
import localization.LocalizedStrings

/**
 * The order of list sets the index given to onItemClick, and content is drawn as the layout behind
 * the sheet.
 */
@SuppressLint("MutableCollectionMutableState")
@Composable
fun InCompleteProfileBannerBottomSheet(
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier,
    list: List<ProfileCompletenessItem> = emptyList(),
    content: @Composable CXBottomSheetLayoutContentProp.() -> Unit,
    onItemClick: (ProfileCompletenessItem, Int) -> Unit
) {

    // The as? cast gives null when the current context is not an Activity, and that null carries
    // through to rootView below.
    val activityContext = LocalContext.current as? Activity
    val title = LocalizedStrings.getLocalizedString("profile.actionSheet.incompleteProfile.title")
    // The same list feeds both counts, so with four items of which one is COMPLETED, completedNum
    // is 1 and the description has "{{completedSteps}}" replaced by 1 and "{{totalSteps}}" by 4;
    // duplicate items are each counted.
    val completedNum = list.count { it.status == MemberProfileCompletenessStatus.COMPLETED }
    // Placeholders are replaced by plain text substitution, so a localized string without them
    // passes through unchanged.
    val description = LocalizedStrings.getLocalizedString("profile.actionSheet.incompleteProfile.stepsCompleted")
        .replace("{{completedSteps}}", completedNum.toString())
        .replace("{{totalSteps}}", list.size.toString())

    // The props argument lets a row close the sheet after a tap. When list is empty the body emits
    // nothing, so the sheet shows only its top bar and title.
    val block: @Composable ColumnScope.(CXBottomSheetContentProp) -> Unit = { props ->
        if (list.isNotEmpty()) {
            // The whole body scrolls vertically, so a long list stays reachable inside the sheet.
            Column(modifier = Modifier.verticalScroll(state = rememberScrollState())) {
                // This divider sits between the top bar title and the step-count description.
                DividerLine(
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = colorResource(id = R.color.neutral_300)
                )
                // The description goes through HtmlText, so any markup in the localized string is
                // rendered rather than shown as text.
                HtmlText(
                    description,
                    Modifier
                        .fillMaxWidth()
                        .padding(top = AppConstants.PADDING_26, bottom = AppConstants.padding16)
                        .padding(horizontal = AppConstants.padding24),
                    fontSize = 14.sp,
                    lineHeight = 22.sp
                )

                // Bottom padding leaves space under the last row's divider.
                Column(
                    modifier = Modifier
                        .padding(bottom = AppConstants.padding40)
                ) {
                    // index is the item's position in list and is passed unchanged to onItemClick.
                    list.forEachIndexed { index, item ->
                        InCompleteProfileBannerBottomSheetItem(item, onClick = {
                            if (item.status != MemberProfileCompletenessStatus.COMPLETED) {
                                // The caller's callback runs before the sheet is hidden, so it
                                // receives the item while the sheet is still open.
                                onItemClick(item, index)
                                props.hideBottomSheet()
                            }
                        })
                    }
                }
            }
        }
    }

    // The content root of the activity window is the anchor for the background blur; with no
    // Activity both values are null and blurAnchorView receives null.
    val decorView = activityContext?.window?.decorView
    val rootView = decorView?.findViewById<View>(android.R.id.content)

    // The sheet is shown as soon as the layout content is composed, which keeps the old
    // "always opened" behaviour; the background behind it is blurred against the content root.
    CXBottomSheetLayout(
        modifier = modifier,
        showTopBar = true,
        title = title,
        sheetContent = block,
        blurBackground = true,
        blurAnchorView = rootView,
        sheetLayoutContent = { props ->
            LaunchedEffect(Unit) { props.showBottomSheet() }
            props.content()
        }
    )
}

/**
 * Draws one row with a type icon, a title and a trailing icon, followed by a divider. Only a
 * COMPLETED status changes the tint and the trailing icon; the caller decides whether a tap does
 * anything.
 */
@Composable
fun InCompleteProfileBannerBottomSheetItem(
    item: ProfileCompletenessItem,
    onClick: () -> Unit
) {

    // These defaults apply to every status other than COMPLETED, including MISSING, INVALID,
    // UNVERIFIED and NOTSIGNINID.
    var iconTintColorRes = R.color.neutral_600
    var iconRes = R.drawable.ic_right_black_arrow
    if (item.status == MemberProfileCompletenessStatus.COMPLETED) {
        iconTintColorRes = R.color.dark_cyan_300
        iconRes = R.drawable.ic_incomplete_proifle_bottom_sheet_done
    }

    // The whole row is the tap target, and indication is null, so taps on completed rows give no
    // visual feedback either.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null, // no ripple effect
                onClick = { onClick() }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = AppConstants.padding24)
                    .padding(vertical = AppConstants.padding12),
                verticalAlignment = Alignment.Top
            ) {
                // The leading icon depends only on the item's type, and it shares its tint with
                // the title text.
                Icon(
                    painterResource(id = getIconRes(item)),
                    contentDescription = null,
                    modifier = Modifier.padding(top = AppConstants.padding2),
                    tint = colorResource(id = iconTintColorRes)
                )
                // The factory creates the CustomTextView once. The update block sets the text,
                // alignment, style and color again whenever the values it reads change. When
                // getTitle returns an empty string, the row shows icons with no label.
                AndroidView(
                    modifier = Modifier
                        .padding(start = AppConstants.padding8)
                        .weight(1f),
                    factory = { context ->
                        CustomTextView(context)
                    },
                    update = {
                        it.text = getTitle(item)
                        it.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        it.setCustomStyle(CustomTextView.CustomStyle.H5)
                        it.setTextColor(it.context.getColor(iconTintColorRes))
                    }
                )
                // Color.Unspecified leaves the drawable's own colors as they are, for both the
                // arrow and the done icon.
                Icon(
                    painterResource(id = iconRes),
                    contentDescription = "right arrow",
                    modifier = Modifier.padding(top = AppConstants.padding2),
                    tint = Color.Unspecified
                )
            }
            // Each row ends with its own inset divider, so the last row also has one above the
            // bottom padding.
            DividerLine(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = AppConstants.padding24),
                color = colorResource(id = R.color.neutral_300)
            )
        }
    }
}

/**
 * Maps type and status to a localized row title. Some combinations resolve to an empty string
 * rather than a key: EMAIL with UNVERIFIED, and SOLLEBEX or PASSKEY with any status other than
 * MISSING or COMPLETED.
 */
fun getTitle(item: ProfileCompletenessItem): String? {
    // The outer when over type has no else branch, so adding a value to
    // MemberProfileCompletenessType stops this from compiling until a branch is added. The MOBILE
    // and EMAIL branches list every status in the same way.
    return when (item.type) {
        MemberProfileCompletenessType.MOBILE -> {
            when (item.status) {
                MemberProfileCompletenessStatus.MISSING -> {
                    LocalizedStrings.getLocalizedString("profile.actionSheet.incompleteProfile.addMobile")
                }

                MemberProfileCompletenessStatus.INVALID -> {
                    LocalizedStrings.getLocalizedString("profile.actionSheet.incompleteProfile.updateMobile")
                }

                MemberProfileCompletenessStatus.UNVERIFIED -> {
                    LocalizedStrings.getLocalizedString("profile.actionSheet.incompleteProfile.verifyMobile")
                }

                MemberProfileCompletenessStatus.NOTSIGNINID -> {
                    LocalizedStrings.getLocalizedString("profile.actionSheet.incompleteProfile.signinIDMobile")
                }

                MemberProfileCompletenessStatus.COMPLETED -> {
                    LocalizedStrings.getLocalizedString("profile.actionSheet.completeProfile.mobile")
                }
            }
        }

        MemberProfileCompletenessType.EMAIL -> {
            when (item.status) {
                MemberProfileCompletenessStatus.MISSING -> {
                    LocalizedStrings.getLocalizedString("profile.actionSheet.incompleteProfile.addEmail")
                }

                MemberProfileCompletenessStatus.INVALID -> {
                    LocalizedStrings.getLocalizedString("profile.actionSheet.incompleteProfile.updateEmail")
                }

                // An unverified email yields an empty title, so its row shows only the icons.
                MemberProfileCompletenessStatus.UNVERIFIED -> {
                    ""
                }

                MemberProfileCompletenessStatus.NOTSIGNINID -> {
                    LocalizedStrings.getLocalizedString("profile.actionSheet.incompleteProfile.signinIDEmail")
                }

                MemberProfileCompletenessStatus.COMPLETED -> {
                    LocalizedStrings.getLocalizedString("profile.actionSheet.completeProfile.email")
                }
            }
        }

        // SOLLEBEX and PASSKEY use else, so INVALID, UNVERIFIED, NOTSIGNINID and any status added
        // later all give an empty title.
        MemberProfileCompletenessType.SOLLEBEX -> {
            when (item.status) {
                MemberProfileCompletenessStatus.MISSING -> {
                    LocalizedStrings.getLocalizedString("profile.actionSheet.incompleteProfile.addSolleBex")
                }

                MemberProfileCompletenessStatus.COMPLETED -> {
                    LocalizedStrings.getLocalizedString("profile.actionSheet.completeProfile.solleBex")
                }

                else -> {
                    ""
                }
            }
        }

        MemberProfileCompletenessType.PASSKEY -> {
            when (item.status) {
                MemberProfileCompletenessStatus.MISSING -> {
                    LocalizedStrings.getLocalizedString("profile.actionSheet.incompleteProfile.addPasskey")
                }

                MemberProfileCompletenessStatus.COMPLETED -> {
                    LocalizedStrings.getLocalizedString("profile.actionSheet.completeProfile.passkey")
                }

                else -> {
                    ""
                }
            }
        }
    }
}

/**
 * The icon depends on type alone, and the when has no else branch, so each new type needs a
 * drawable added here.
 */
fun getIconRes(item: ProfileCompletenessItem): Int {
    return when (item.type) {
        MemberProfileCompletenessType.MOBILE -> {
            R.drawable.ic_incomplete_proifle_bottom_sheet_mobile
        }

        MemberProfileCompletenessType.EMAIL -> {
            R.drawable.ic_incomplete_proifle_bottom_sheet_email
        }

        MemberProfileCompletenessType.SOLLEBEX -> {
            R.drawable.ic_incomplete_proifle_bottom_sheet_sollebex
        }

        MemberProfileCompletenessType.PASSKEY -> {
            R.drawable.ic_incomplete_proifle_bottom_sheet_passkey
        }
    }
}
