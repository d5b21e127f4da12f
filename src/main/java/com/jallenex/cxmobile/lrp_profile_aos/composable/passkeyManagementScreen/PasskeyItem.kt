/*
 * Renders one passkey as a rounded card: a header row with an authenticator icon, the device name
 * and a delete button, then two indented rows with the created and last-used times. When the
 * passkey is outdated, a tag is overlaid in the card's bottom-end corner. PasskeyItem builds the
 * card from TitleWithIcons, CreateTime and LastUsedTime. The two time rows get their text from
 * getCreateTimeString and getLastUsedTimeString, which read LocalAcmc and LocalClock, so the card
 * must be composed where those locals are provided.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.passkeyManagementScreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.jallenex.cxmobile.cxservicelrp.dataModel.passkey.response.PasskeyAuthenticatorType
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.model.Passkey
import com.jallenex.mobile.uicomponent.jetpackCompose.Body2
import com.jallenex.mobile.uicomponent.jetpackCompose.Body3
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiTag.disabled
import localization.localizedString
import app.dependencies.LocalAcmc
import app.dependencies.LocalClock

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Used for both header icons and the time rows' side spacers, so each time row's text starts at 24
 * + 8 = 32dp, the same offset as the device name.
 */
private val iconSize = 24.dp
private val rowSpacing = 8.dp

/*
 * This shows the detail of a single passkey.
 */
@Composable
fun PasskeyItem(
    passkey: Passkey,
    onDelete: () -> Unit = { }
) {
    // The 8dp corner radius matches the tag's topStart and bottomEnd corners, so the tag sits
    // flush in the card's corner.
    Surface(
        shape = RoundedCornerShape(8.dp),
        color = colorResource(id = R.color.neutral_100),
        border = BorderStroke(1.dp, colorResource(id = R.color.neutral_300))
    ) {
        // A Box rather than a Column lets the outdated tag overlay the content instead of adding a
        // row below it.
        Box {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(
                        top = 12.dp,
                        // if outdated shows a label at the bottom,
                        // so the bottom padding needs to extended to avoid overlapping
                        bottom = if (passkey.isOutdated) 32.dp else 12.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // onDelete is only forwarded here and is wired to the delete icon; by default it
                // is a no-op.
                TitleWithIcons(passkey, onDelete)
                Spacer(modifier = Modifier.height(4.dp))
                CreateTime(passkey)
                LastUsedTime(passkey)
            }
            // Must use the same condition as the enlarged bottom padding above, or the tag would
            // overlap the last-used row or leave an empty gap.
            if (passkey.isOutdated) {
                LumiTagView(
                    modifier = Modifier.align(Alignment.BottomEnd),
                    preset = LumiTagView.Preset.disabled.dark,
                    text = localizedString("profile.passkeyManagement.outdatedLabel"),
                    shape = RoundedCornerShape(topStart = 8.dp, bottomEnd = 8.dp)
                )
            }
        }
    }
}

/*
 * Shows the passkey's authenticator type icon, its device name, and delete button.
 */
@Composable
fun TitleWithIcons(passkey: Passkey, onDelete: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(rowSpacing)
    ) {
        // The icon is chosen from the passkey's authenticator type by getIcon.
        Image(
            painter = getIcon(passkey.platform),
            contentDescription = null,
            modifier = Modifier.size(iconSize)
        )
        // weight(1f) takes all width left between the two icons, so the delete icon stays at the
        // row's end and long names are cut to one ellipsized line.
        Body2(
            text = passkey.deviceName,
            modifier = Modifier
                .weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // Tapping this icon calls onDelete directly; no confirmation happens here.
        Image(
            painter = painterResource(id = R.drawable.icon_delete),
            contentDescription = null,
            modifier = Modifier
                .size(iconSize)
                .clickable(onClick = onDelete)
        )
    }
}

/*
 * Shows the creation time of the passkey.
 */
@Composable
fun CreateTime(passkey: Passkey) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(rowSpacing)
    ) {
        // Leading spacer stands in for the authenticator icon so the text lines up under the
        // device name.
        Spacer(modifier = Modifier.width(iconSize))
        Body3(
            text = getCreateTimeString(passkey),
            modifier = Modifier.weight(1f),
            color = colorResource(id = R.color.neutral_500)
        )
        // Trailing spacer of the same width as the icons.
        Spacer(modifier = Modifier.width(iconSize))
    }
}

/*
 * Shows the last used time of the passkey.
 */
@Composable
fun LastUsedTime(passkey: Passkey) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(rowSpacing)
    ) {
        // Same layout as CreateTime, so the two time rows share one left and right edge.
        Spacer(modifier = Modifier.width(iconSize))
        Body3(
            text = getLastUsedTimeString(passkey),
            modifier = Modifier.weight(1f),
            color = colorResource(id = R.color.neutral_500)
        )
        // Trailing spacer of the same width as the icons.
        Spacer(modifier = Modifier.width(iconSize))
    }
}

/*
 * The format of the creation time string.
 */
private val createTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy")

/*
 * Get the string for showing the creation time of the passkey.
 */
@Composable
fun getCreateTimeString(passkey: Passkey): String {
    // Composition locals supply the localized label source and the clock whose time zone sets the
    // displayed day.
    val acmc = LocalAcmc.current
    val tzp = LocalClock.current
    // Builds label + ": " + a two-digit day, short month name and four-digit year. The instant is
    // moved into the clock's zone first, so an instant at 23:30 UTC shows the following day in a
    // UTC+8 zone.
    return acmc.getString("ccsi.passkeyManagement.passkey.createdDate") + ": " +
        createTimeFormatter.format(ZonedDateTime.ofInstant(passkey.createTime, tzp.getTimeZone().toZoneId()))
}

/*
 * The format of the last used time string.
 */
private val lastUsedTimeFormatter = DateTimeFormatter.ofPattern("d MMM yyyy, HH:mm (O)")

/*
 * Get the string for showing the last used time of the passkey.
 */
@Composable
fun getLastUsedTimeString(passkey: Passkey): String {
    val acmc = LocalAcmc.current
    val tzp = LocalClock.current
    // The pattern gives an unpadded day, a 24-hour time and the localized offset, so 23:30 UTC in
    // a UTC+8 zone shows the next day at 07:30 (GMT+8).
    return acmc.getString("ccsi.passkeyManagement.passkey.lastUsedDate") + ": " +
        lastUsedTimeFormatter.format(ZonedDateTime.ofInstant(passkey.lastUsedTime, tzp.getTimeZone().toZoneId()))
}

/*
 * Return the icon of the passkey based on the authenticator type.
 */
@Composable
fun getIcon(type: PasskeyAuthenticatorType): Painter {
    // With no else branch, this when compiles only because the three cases cover the type, so any
    // new authenticator type needs its own icon branch here.
    return painterResource(
        id = when (type) {
            PasskeyAuthenticatorType.Google -> R.drawable.ic_passkey_management_google_authenticator
            PasskeyAuthenticatorType.ICloud -> R.drawable.icon_apple // iCloud
            PasskeyAuthenticatorType.Generic -> R.drawable.icon_passkey // Generic
        }
    )
}
