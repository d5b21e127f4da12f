/*
 * Makes content respond to touch: a press updates a pressed state or fires down and up callbacks,
 * and a click fires only when the press ends in a release rather than a cancel. PressableBox keeps
 * the pressed flag itself and passes it to StatelessPressableBox, which sets the Box's alpha from
 * AnimationUtils.rememberPressAnimation. The pressable modifiers skip the visuals and just report
 * the gesture.
 */
package com.jallenex.mobile.uicomponent

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.pointerInput
import com.jallenex.mobile.uicomponent.utility.AnimationUtils

@Composable
private fun MyPreview() {
    PressableBox(
        content = {
            Text(text = "Hello Compose")
        },
    )
}

@Composable
fun PressableBox(
    modifier: Modifier = Modifier,
    propagateMinConstraints: Boolean = false,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    val isPressed = remember {
        mutableStateOf(false)
    }
    // Keeps the latest onClick readable from the gesture coroutine, which is keyed on Unit and so
    // is never restarted when a new lambda arrives.
    val currentOnClick = rememberUpdatedState(onClick)

    StatelessPressableBox(
        isPressed = isPressed.value,
        modifier = modifier,
        propagateMinConstraints = propagateMinConstraints,
    ) {
        content()
        // Placed after content so it lies on top over the same bounds and takes the taps;
        // matchParentSize leaves the Box's measured size to content.
        Box(modifier = Modifier
            .matchParentSize()
            .pointerInput(Unit) {
                detectTapGestures(onPress = {
                    isPressed.value = true
                    val isFinished = tryAwaitRelease()
                    isPressed.value = false

                    if (isFinished) {
                        currentOnClick.value?.invoke()
                    }
                })
            }
        )
    }
}

@Composable
fun StatelessPressableBox(
    isPressed: Boolean,
    modifier: Modifier = Modifier,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier.alpha(
            AnimationUtils.rememberPressAnimation(
                isPressed = isPressed
            ).value
        ),
        propagateMinConstraints = propagateMinConstraints,
        content = content
    )
}

fun Modifier.pressable(callbacks: PressableCallbacks): Modifier {
    return pressable(
        onDown = callbacks::onDown,
        onUp = callbacks::onUp,
        onClick = callbacks::onClick,
    )
}

fun Modifier.pressable(
    onDown: (() -> Unit)? = null,
    onUp: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
): Modifier =
    this.pointerInput(onDown, onUp, onClick) {
        detectTapGestures(onPress = {
            onDown?.invoke()

            val isFinished = tryAwaitRelease()

            onUp?.invoke()

            if (isFinished) {
                onClick?.invoke()
            }
        })
    }
