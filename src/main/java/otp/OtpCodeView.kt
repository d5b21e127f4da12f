/*
 * Embeds a CXOtpCodeField with six positions into Compose through AndroidView. The factory builds
 * the field once, wires its input and completion listeners to the optional callbacks, and
 * registers it with the holder. Each later update registers it with the holder again and restores
 * the size.
 */
package otp

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

import com.jallenex.mobile.uicomponent.CXOtpCodeField

@Composable
fun OtpCodeView(
    modifier: Modifier = Modifier,
    holder: OtpFieldHolder? = null,
    onComplete: ((String) -> Unit)? = null,
    onInput: ((String) -> Unit)? = null
) {
    val context = LocalContext.current
    AndroidView(
        modifier = modifier,
        factory = { createOtpCodeField(context, holder, onInput, onComplete, it) },
        update = { bindField(holder, it) }
    )
}

const val FIELD_SIZE = 6

private fun notifyInput(onInput: ((String) -> Unit)?, value: String) {
    onInput?.invoke(value)
}

private fun notifyComplete(onComplete: ((String) -> Unit)?, value: String) {
    onComplete?.invoke(value)
}

private fun createOtpCodeField(
    context: android.content.Context,
    holder: OtpFieldHolder?,
    onInput: ((String) -> Unit)?,
    onComplete: ((String) -> Unit)?,
    @Suppress("UNUSED_PARAMETER") ignored: android.content.Context
): CXOtpCodeField {
    val field = CXOtpCodeField(context)
    field.fieldSize = FIELD_SIZE
    // The listeners keep the callbacks captured when the field was created, because update does
    // not wire them again.
    field.setOnInputOtpListener { value -> notifyInput(onInput, value) }
    field.setOnCompleteInputOtpListener { value -> notifyComplete(onComplete, value) }
    holder?.setView(field)
    return field
}

private fun bindField(holder: OtpFieldHolder?, field: CXOtpCodeField) {
    holder?.setView(field)
    if (field.fieldSize != FIELD_SIZE) field.fieldSize = FIELD_SIZE
}
