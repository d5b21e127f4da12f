/*
 * Shared Compose pieces for the profile screens that host Android views from the UI component
 * library. ProfileTextView hosts a CustomTextView and reapplies its properties through
 * bindTextView on each update. CheckBoxList draws one CheckBox per consent item. Each CheckBox
 * mirrors the item's showError LiveData onto a CXCtaCheckBox and hands toggles to
 * CheckChangeListener. One remembered didClickedCta flag is passed to every CheckBox and decides
 * whether an observer's first emission pushes the current error state onto the view.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jallenex.mobile.uicomponent.CXCtaCheckBox
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.jallenex.mobile.uicomponent.cxConsent.CXConsentViewModel
import com.jallenex.mobile.uicomponent.cxConsent.ConsentCheckItem
import java.util.Objects

/**
 * Sets text, size, color and font on every call, falling back to defaults, so none of these keeps
 * a value from an earlier binding of the view. The style is applied only when given. Plain text
 * wins over htmlText, and with neither the text is emptied.
 */
internal fun bindTextView(
    text: String?,
    htmlText: String?,
    textSize: Float,
    style: CustomTextView.CustomStyle?,
    @ColorRes textColor: Int?,
    typeface: String?,
    block: ((textView: CustomTextView) -> Unit)?,
    view: CustomTextView,
) {
    view.maxLines = Int.MAX_VALUE
    if (text != null) {
        view.text = text
    } else if (htmlText != null) {
        TextBinder.setHtmlLinkText(view, htmlText)
    } else {
        view.text = ""
    }
    // The size is read as scaled pixels, so the default 16f follows the user's font scale.
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    if (style != null) {
        view.setCustomStyle(style)
    }
    if (textColor != null) {
        view.setTextColor(view.context.getColor(textColor))
    } else view.setTextColor(view.context.getColor(R.color.text_field_text_color))
    if (typeface != null) {
        view.setTypeface(typeface)
    } else view.setTypeface(view.context.getString(R.string.font_gt_walsheim_regular))
    // The caller's block runs last, so anything it sets overrides the values applied above.
    if (block != null) {
        block(view)
    }
}

@Composable
internal fun ProfileTextView(
    modifier: Modifier = Modifier,
    text: String? = null,
    htmlText: String? = null,
    textSize: Float = 16f,
    @ColorRes textColor: Int? = null,
    typeface: String? = null,
    style: CustomTextView.CustomStyle? = null,
    block: ((textView: CustomTextView) -> Unit)? = null,
) {
    // The factory builds the view once; update reruns bindTextView on recomposition with the
    // current parameters.
    AndroidView(
        factory = ::CustomTextView,
        modifier = modifier,
        update = {
            bindTextView(
                text,
                htmlText,
                textSize,
                style,
                textColor,
                typeface,
                block,
                it
            )
        }
    )
}


@Composable
internal fun Divider(
    modifier: Modifier = Modifier,
    height: Dp = 1.dp,
    paddingValues: PaddingValues = PaddingValues(0.dp),
    color: Color = Color.Unspecified,
) {
    // Order matters: height is fixed first, then padding shrinks the painted area, so the color
    // fills only the space inside paddingValues.
    Spacer(
        modifier
            .height(height)
            .padding(paddingValues)
            .background(color)
    )
}

@Composable
internal fun CheckBoxList(activity: Activity, errorText: String, dataList: List<ConsentCheckItem>) {
    // Starts true so that the first CheckBox update inverts its cached error state, and the
    // observer's first emission then paints the current error. Remember keeps the flag across
    // recompositions.
    val didClickedCta = remember { mutableStateOf(true) }
    dataList.forEach {
        // Each CheckBox gets a CXConsentViewModel built from the activity's application, plus the
        // composition's lifecycle owner for observing showError.
        CheckBox(
            it, errorText, activity,
            LocalLifecycleOwner.current,
            CXConsentViewModel(Objects.requireNonNull(activity.application)),
            didClickedCta
        )
    }
}


@Composable
internal fun CheckBox(
    item: ConsentCheckItem,
    errorText: String,
    activity: Activity,
    owner: LifecycleOwner,
    model: CXConsentViewModel,
    didClickedCta: MutableState<Boolean>,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background((colorResource(R.color.cx_white))),
        contentAlignment = Alignment.TopStart
    ) {
        // One-slot holder kept across recompositions, so each update removes the observer it
        // attached last time before adding a new one. Without it, every update would stack another
        // showError observer.
        val showErrorObserver = remember { arrayOfNulls<Observer<Boolean>>(1) }
        Column(horizontalAlignment = Alignment.Start) {
            // The checkbox is created unchecked; later updates leave the user's check in place.
            AndroidView(
                factory = { context: Context ->
                    CXCtaCheckBox(
                        context = context,
                        underLine = false
                    ).apply { setIsChecked(false) }
                },
                modifier = Modifier.padding(
                    start = 24.dp,
                    top = 10.dp,
                    end = 24.dp,
                    bottom = 6.dp
                ),
                update = { ctaCheckbox ->
                    ctaCheckbox.setCtaCheckboxText(item.consentDescription)
                    ctaCheckbox.setErrorMessage(errorText)
                    var prevShowError = item.showError.value ?: false
                    if (didClickedCta.value) {
                        // Invert the cached state once so the observer's first emission applies the current error state
                        prevShowError = !prevShowError
                        // After this, later updates keep the cached state as is, so re-registering
                        // the observer does not reapply an unchanged error.
                        didClickedCta.value = false
                    }
                    showErrorObserver[0]?.let { item.showError.removeObserver(it) }
                    val observer = Observer<Boolean> {
                        // Acts only when the value differs from the state cached in this closure;
                        // null counts as false. For example, cached false and emitted true shows
                        // the error, while a repeated true does nothing.
                        if (prevShowError != item.showError.value) {
                            prevShowError = item.showError.value ?: false
                            didClickedCta.value = false
                            ctaCheckbox.setHasError(item.showError.value ?: false, true)
                        }
                    }
                    showErrorObserver[0] = observer
                    item.showError.observe(owner, observer)

                    ctaCheckbox.onLinkClicked = HyperlinkCallback(activity)

                    ctaCheckbox.onCheckChange = CheckChangeListener(item,ctaCheckbox,model)
                }
            )
        }
    }
}
