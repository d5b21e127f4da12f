/*
 * Renders a rounded surface holding a title, one radio button per supplied option and a Next
 * button, so the user can pick a single option. ChooseRiskLevelDialog keeps the choice in
 * remembered state and passes that same state object to the content composable. Radio clicks write
 * the choice through setSelectedRiskLevel, which recomposes the rows so only the matching option
 * shows as selected. Next reads it through getSelectedRiskLevel and hands it to onOptionSelected.
 * The callback fires only from Next, never from a radio click.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton

@SuppressLint("SetTextI18n")
@Composable
fun ChooseRiskLevelDialog(list: ArrayList<String>?, onOptionSelected: (String) -> Unit = {}) {
    // Starts on the first option, or an empty string when the list is null or empty. remember has
    // no key, so if a different list arrives later, the old selection is kept.
    val selectedRiskLevel = remember { mutableStateOf(list?.getOrNull(0) ?: "") }

    Surface(
        modifier = Modifier
            .heightIn(min = 0.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
    ) {
        chooseRiskLevelContent(list, onOptionSelected, selectedRiskLevel)
    }
}

@Composable
private fun chooseRiskLevelContent(
    list: ArrayList<String>?,
    onOptionSelected: (String) -> Unit,
    selectedRiskLevel: MutableState<String>,
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The factory builds the view once; update then applies the H2 style and the fixed title
        // to it.
        AndroidView(factory = { context ->
            CustomTextView(context)
        }, modifier = Modifier.padding(top = 16.dp), update = {
            styleTitleView(it)
        })

        // A null list draws no rows, leaving only the title and the Next button.
        list?.forEach { option ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Selection is derived from the shared state. For example, clicking the second
                // option sets the state to it, and on recomposition the first option is
                // deselected.
                RadioButton(
                    selected = option == getSelectedRiskLevel(selectedRiskLevel),
                    onClick = {
                        onOptionClicked(option, selectedRiskLevel)
                    },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = colorResource(R.color.cx_check_box_checked),
                        unselectedColor = colorResource(R.color.cx_check_box_border_default),
                        disabledColor = colorResource(R.color.cx_check_box_checked_disabled)
                    ),
                )
                Text(text = option, modifier = Modifier.padding(16.dp))
            }
        }

        PrimaryCtaButton(
            modifier = Modifier.padding(16.dp),
            text = "Next",
            onClick = {
                onNextClicked(onOptionSelected, selectedRiskLevel)
            }
        )
    }
}

private fun styleTitleView(it: CustomTextView) {
    it.setCustomStyle(CustomTextView.CustomStyle.H2)
    it.setText("Choose Risk Level")
}

private fun onNextClicked(
    onOptionSelected: (String) -> Unit,
    selectedRiskLevel: MutableState<String>
) {
    // Passes whatever the state holds at click time, including the empty fallback when there were
    // no options.
    onOptionSelected(getSelectedRiskLevel(selectedRiskLevel))
}

fun getSelectedRiskLevel(selectedRiskLevel: MutableState<String>): String {
    return selectedRiskLevel.value
}

fun setSelectedRiskLevel(selectedRiskLevel: MutableState<String>, value: String) {
    selectedRiskLevel.value = value
}

private fun onOptionClicked(
    option: String,
    selectedRiskLevel: MutableState<String>
) {
    setSelectedRiskLevel(selectedRiskLevel, option)
}
