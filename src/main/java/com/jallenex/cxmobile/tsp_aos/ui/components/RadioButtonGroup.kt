/*
 * Renders a lazily composed list of labeled radio rows, each pairing a text label with an
 * Android-view radio button. RadioButtonGroup wraps each label in a clickable, test-tagged Box and
 * hands the drawing to Item, passing per-index semantics strings from options. No selection state
 * is kept here: the row at selectedIndex shows as checked and bold, and a click only reports its
 * index to onSelect, so the caller must pass the new index back.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.mobile.uicomponent.CXCtaRadioButton
import modifiers.clickableWithoutEffect
import theme.AppTheme
import theme.Theme
import androidx.compose.ui.semantics.testTag

/**
 * Renders a vertical list of radio options; clicking a row reports its index via [onSelect].
 */
@Composable
public fun RadioButtonGroup(
    list: List<String>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    onSelect: ((Int) -> Unit)? = null,
    options: RadioGroupOptions? = null,
) {
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Adds one item per label in list order, and an empty list renders nothing; because items
        // are told apart by index, duplicate labels do no harm.
        list.forEachIndexed { index, labelText ->
            item {
                val isSelected = selectedIndex == index
                Box(
                    modifier = Modifier
                        .clickableWithoutEffect { onSelect?.invoke(index) }
                        .semantics {
                            // The tag joins the index and the group title: index 2 with title
                            // "Size" gives "2Size", while a missing options or title gives
                            // "2null".
                            testTag = "$index${options?.groupTitle}"
                        },
                ) {
                    // getOrNull turns short or absent label and prefix lists into null instead of
                    // throwing.
                    Item(
                        text = labelText,
                        selected = isSelected,
                        textToSemantics = options?.radioLabel?.getOrNull(index),
                        radioButtonIdPrefix = options?.radioButtonPrefix?.getOrNull(index),
                    )
                }
            }
        }
    }
}

@Composable
public fun Item(
    text: String,
    selected: Boolean,
    textToSemantics: String? = null,
    radioButtonIdPrefix: String? = null,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 24.dp,
                end = 24.dp,
                bottom = 18.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp)
                .semantics {
                    // With no semantics string the tag is empty.
                    testTag = textToSemantics ?: ""
                },
            style = AppTheme.textStyles.body.copy(
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                lineHeight = 24.sp,
            ),
        )

        // factory builds the view once, and update reapplies the checked state and prefix on
        // recomposition; the view's own clicks are disabled so the enclosing Box handles them.
        AndroidView(
            factory = { context ->
                CXCtaRadioButton(context)
            },
            modifier = Modifier
                .offset(x = 8.dp, y = 2.dp)
                .align(Alignment.CenterVertically),
            update = { radioButton ->
                radioButton.setIsChecked(selected)
                radioButton.isClickable = false
                radioButton.setAccessibilityIdPrefix(radioButtonIdPrefix)
            },
        )
    }
}
