package app.prinelor

import androidx.compose.runtime.Composable
import app.fennorix.FindInfoReminder
import app.fennorix.ReminderContent
import com.jallenex.tsp.R
import localization.LocalizedStrings

@Composable
fun ReturningPermitTips() {
    // The same tips key feeds tipsArray and tipsDescription, so both lists have one entry and stay
    // the same length.
    FindInfoReminder(
        previewText = LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.returningPermit.enterTips"),
        inputTitle = LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.returningPermit.permitNumberTitle"),
        tipsArray = listOf(LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.returningPermit.permitNumberTips")),
        lowerText = LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.returningPermit.preview"),
        resourceId = R.drawable.img_returning_permit_placeholder,
        inputDescription = "ReturningPermitInputDesc",
        reminderContent = ReminderContent(
            titleDescription = "PermitNumberTitle",
            tipsDescription = listOf(LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.returningPermit.permitNumberTips")).mapIndexed { index, _ -> "PermitNumber" + index + "InputTips" }),
    )
}
