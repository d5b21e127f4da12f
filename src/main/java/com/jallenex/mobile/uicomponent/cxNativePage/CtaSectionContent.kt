/*
 * Renders the page's bottom call-to-action area: an optional divider above a full-width button,
 * animated in and out by whether the model has a CTA title. The caller owns the three state
 * holders, and reading them here makes the section recompose when they change. The model supplies
 * the fallback title, the divider flag, the registration flag and the click callback.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.ButtonTheme
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.CXCtaButton

/**
 * Bottom CTA section, shown only when the model has a CTA title.
 */
internal class CtaSectionContent(
    private val model: CxNativeContentViewModel,
    private val buttonTitle: MutableState<String>,
    private val isButtonEnabled: MutableState<Boolean>,
    private val isButtonLoading: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Visibility depends only on model.ctaTitle and not on buttonTitle, so a non-empty
        // observed title alone does not show the section; both null and "" hide it.
        AnimatedVisibility(visible = !model.ctaTitle.isNullOrEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(colorResource(R.color.cx_white))
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // When the divider is drawn, its 24dp bottom padding becomes the gap above the
                // button, which is why the button's top padding drops to 0dp in that case.
                if (model.needDivider) {
                    Divider(
                        modifier = Modifier
                            .padding(
                                start = 0.dp,
                                end = 0.dp,
                                bottom = 24.dp
                            )
                            .fillMaxWidth(),
                        color = colorResource(R.color.header_divider_line_grey),
                        thickness = 1.dp
                    )
                }
                // The observed title wins and the model's ctaTitle is the fallback. For example,
                // buttonTitle "" with ctaTitle "Join" shows "Join", while buttonTitle "Save" shows
                // "Save".
                var s: String = buttonTitle.value
                if (s.isEmpty()) {
                    s = model.ctaTitle ?: ""
                }

                // The button is active only when the enabled state is true and isRegistered is not
                // true; a null isRegistered counts as not registered.
                CXCtaButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .padding(
                            top = if (model.needDivider) 0.dp else 24.dp,
                            bottom = 24.dp
                        ),
                    theme = if (isButtonEnabled.value && model.isRegistered != true) {
                        ButtonTheme.PRIMARY
                    } else {
                        // The button's enabled state follows the same condition as the theme.
                        ButtonTheme.DISABLE
                    },
                    enabled = isButtonEnabled.value && model.isRegistered != true,
                    isLoading = isButtonLoading.value,
                    text = s,
                    onClick = {
                        if(model.isRegistered != true) {
                            // The registration check is repeated in the handler, and a null
                            // callback makes the click do nothing.
                            model.ctaOnClickCallback?.invoke()
                        }
                    })
            }
        }
    }
}
