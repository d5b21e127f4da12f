/*
 * Renders a titled accordion: a header3 title, then expandable items built from the model, each
 * showing rich text. Item params are memoised against the model's item list, and every inline link
 * tapped inside an item's content is forwarded to the caller as a plain URL string.
 */
package velneTia.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiAccordion.LumiAccordionView
import com.jallenex.mobile.uicomponent.lumiRichText.LumiRichText
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain

import app.lordaren.VelneTiaAccordionUIModel

@Composable
fun VelneTiaAccordionView(
    model: VelneTiaAccordionUIModel,
    onInlineLinkClick: (inlineUrl: String) -> Unit
) {
    // Items are rebuilt only when model.items changes.
    val items = remember(model.items) {
        model.items.mapIndexed { index, item ->
            val itemKey = "${model.title}_${index}_${item.title}"
            LumiAccordionView.Item(
                title = LumiTextView.Plain.Params(
                    text = item.title,
                    style = DesignSystem.typography.title2
                ),
                key = itemKey,
                isInitiallyExpanded = item.isInitiallyExpanded,
                true,
                content = {
                    LumiRichText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = DesignSystem.spacings.space32),
                        text = item.content,
                        onInlineLinkClick = { inlineLinkClick ->
                            onInlineLinkClick(inlineLinkClick.url.orEmpty())
                        }
                    )
                }
            )
        }
    }

    // The title is drawn with the same 16 horizontal inset as the accordion's content sits beside,
    // plus 16 below.
    LumiTextView.Plain(
        model.title,
        modifier = Modifier
            .padding(horizontal = DesignSystem.spacings.space16)
            .padding(bottom = DesignSystem.spacings.space16),
        style = DesignSystem.typography.header3
    )

    // Whether several items can be open at once comes from the model.
    LumiAccordionView(
        variant = LumiAccordionView.Variant.GraphicFocused,
        list = items,
        isMultipleExpansion = model.isMultipleExpansion,
        config = LumiAccordionView.DividerConfig(
            hasTopMostDivider = true
        )
    )
}
