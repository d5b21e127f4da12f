/*
 * Shows a prompt above two read-only text fields that are prefilled with a family name and a given
 * name. The prompt is drawn by TextWithHTMLTags, and promptTTSText is set as its accessibility
 * description. Each field's state is created with enabled set to false, so neither field takes
 * user edits and its onValueChange lambda does nothing.
 */
package app.fennorix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.textfield.CxTspTextField
import app.textfield.TextFieldState2
import com.jallenex.cxmobile.tsp_aos.ui.components.TextWithHTMLTags
import localization.LocalizedStrings
import theme.FontFamilies2
import theme.Theme
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SolleBexInputFieldArea(
    promptText: String,
    familyName: String,
    givenName: String,
    promptTTSText: String = "",
){
    // The state is built inside remember with no keys, so it is created only on first composition;
    // later changes to familyName or givenName do not reach the field.
    val familyNameState = remember { mutableStateOf(
        TextFieldState2(
            inputValue = familyName,
            title = LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.familyName"),
            enabled = false
        )
    )}
    val givenNameState = remember { mutableStateOf(
        TextFieldState2(
            inputValue = givenName,
            title = LocalizedStrings.getLocalizedString("tsp.mobile.fennoRix.givenName"),
            enabled = false
        )
    )}
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextWithHTMLTags(
            text = promptText,
            fontFamily = FontFamilies2.gtFontFamily,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            color = colorResource(Theme.colors.primary),
            modifier = Modifier.semantics(mergeDescendants = false) {
                // This sets the accessibility description from promptTTSText, kept separate from
                // the visible prompt text.
                contentDescription = promptTTSText
            }
        )
        // The empty onValueChange matches the disabled state: nothing here ever writes back to
        // familyNameState or givenNameState.
        CxTspTextField(
            state = familyNameState,
            onValueChange = {  },
            modifier = Modifier.padding(top = 16.dp)
        )
        CxTspTextField(
            state = givenNameState,
            onValueChange = { },
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}
