/*
 * Shows the returning-permit input reminder, with localized title and tips heading, one
 * permit-number tip, and a preview image URL from localized strings backed by a placeholder
 * drawable.
 */
package app.prinelor

import androidx.compose.runtime.Composable
import app.fennorix.FindInfoReminder
import app.fennorix.ReminderContent
import com.jallenex.tsp.R
import localization.LocalizedStrings

@Composable
fun ReturningPermitTips() {
    // ReminderContent holds fixed ID strings rather than text, and each tip's ID is built from its
    // position, so the single tip becomes PermitNumber0InputTips.
    FindInfoReminder(
        title = LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.returningPermit.enterTips"),
        tipsTitle = LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.returningPermit.permitNumberTitle"),
        tips = listOf(LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.returningPermit.permitNumberTips")),
        imageUrl = LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.returningPermit.preview"),
        placeholderRes = R.drawable.img_returning_permit_placeholder,
        tag = "ReturningPermitInputDesc",
        content = ReminderContent(
            title = "PermitNumberTitle",
            tips = listOf(LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.returningPermit.permitNumberTips")).mapIndexed { index, _ -> "PermitNumber" + index + "InputTips" }),
    )
}
