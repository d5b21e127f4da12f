package app.prinelor

import androidx.compose.runtime.Composable
import app.fennorix.FindInfoReminder
import app.fennorix.ReminderContent
import com.jallenex.tsp.R
import localization.LocalizedStrings

@Suppress("FunctionName")
@Composable
fun PassportTips() {
    // The same tips key feeds tipsArray and tipsDescription, so both lists have one entry and stay
    // the same length.
    FindInfoReminder(
        previewText = LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.passport.enterTips"),
        inputTitle = LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.passport.documentNationalityTitle"),
        tipsArray = listOf(LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.passport.documentNationalityTips")),
        lowerText = LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.passport.preview"),
        resourceId = R.drawable.img_passport_placeholder,
        inputDescription = "PassportInputDesc",
        reminderContent = ReminderContent(
            titleDescription = "DocumentNationalityTitle",
            tipsDescription = listOf(LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.passport.documentNationalityTips")).mapIndexed { index, _ -> "DocumentNationality" + index + "InputTips" }),
    )
}
