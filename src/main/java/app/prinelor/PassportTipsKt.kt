/*
 * Shows the passport input reminder, with localized title and tips heading, one
 * document-nationality tip, and a preview image URL from localized strings backed by a placeholder
 * drawable.
 */
package app.prinelor

import androidx.compose.runtime.Composable
import app.fennorix.FindInfoReminder
import app.fennorix.ReminderContent
import com.jallenex.tsp.R
import localization.LocalizedStrings

@Suppress("FunctionName")
@Composable
fun PassportTips() {
    // ReminderContent holds fixed ID strings rather than text, and each tip's ID is built from its
    // position, so the single tip becomes DocumentNationality0InputTips.
    FindInfoReminder(
        title = LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.passport.enterTips"),
        tipsTitle = LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.passport.documentNationalityTitle"),
        tips = listOf(LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.passport.documentNationalityTips")),
        imageUrl = LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.passport.preview"),
        placeholderRes = R.drawable.img_passport_placeholder,
        tag = "PassportInputDesc",
        content = ReminderContent(
            title = "DocumentNationalityTitle",
            tips = listOf(LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.passport.documentNationalityTips")).mapIndexed { index, _ -> "DocumentNationality" + index + "InputTips" }),
    )
}
