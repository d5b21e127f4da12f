/*
 * Defines a toast composable and the composition locals that give it a controller and an optional
 * session context. The preset overload forwards to the graphic-based overload, which loads the
 * graphic, renders it as a 20dp leading icon once ready and draws the title and subtitle on a
 * rounded overlay surface. When a context with a session is provided, the default button action
 * dismisses that session. rememberToastController keeps one controller per composition, backed by
 * a remembered toast list and scope.
 */
package com.jallenex.mobile.uicomponent.lumiToast

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

// Fallback controller used outside any provider: its scope is built on an already cancelled job.
public val LocalToastController: ProvidableCompositionLocal<LumiToastView.Controller> = compositionLocalOf {
    val job = Job()
    // Any coroutine later launched in this scope is cancelled before its body can run.
    job.cancel()
    val scope = CoroutineScope(job + Dispatchers.Main)
    val toasts: SnapshotStateList<Pair<ActiveToast, LumiToastView.Session>> = mutableStateListOf()
    LumiToastView.Controller(scope, toasts)
}

/**
 * A null context leaves the default onButtonClick null, so the toast's action does nothing.
 */
public val LocalToastControllerContext: ProvidableCompositionLocal<LumiToastView.Controller.Context?> =
    compositionLocalOf { null }

@Composable
public fun LumiToastView(
    modifier: Modifier = Modifier,
    preset: LumiToastView.Preset,
    graphic: Graphic? = preset.leadingIcon,
    title: String,
    subtitle: String? = null,
    onButtonClick: (() -> Unit)? = LocalToastControllerContext.current?.session?.let { session ->
        { session.dismiss() }
    },
) {
    // The preset is used only to pick the default graphic; all other arguments pass through
    // unchanged.
    LumiToastView(
        modifier = modifier,
        graphic = graphic,
        title = title,
        subtitle = subtitle,
        onButtonClick = onButtonClick,
    )
}

@Composable
public fun LumiToastView(
    modifier: Modifier = Modifier,
    graphic: Graphic? = null,
    title: String,
    subtitle: String? = null,
    onButtonClick: (() -> Unit)? = LocalToastControllerContext.current?.session?.let { session ->
        { session.dismiss() }
    },
) {
    val localGraphic = graphic.rememberAsLocalGraphic()
    // Any state other than Ready yields a null icon, so the toast shows no leading graphic until
    // loading succeeds.
    val toastLeadingGraphic: (@Composable () -> Unit)? = if (localGraphic is Ready) {
        {
            LocalGraphicRenderer(
                localGraphic.value,
                modifier = Modifier.size(20.dp)
            )
        }
    } else null

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = DesignSystem.colors.overlayPrimary,
        content = {
            TextAndButton(
                description = title,
                buttonLabel = subtitle,
                onActionClick = { onButtonClick?.invoke() },
                modifier = Modifier.padding(
                    horizontal = DesignSystem.spacings.space16,
                    vertical = DesignSystem.spacings.space12,
                ),
                iconPadding = DesignSystem.spacings.space4,
                icon = toastLeadingGraphic,
            )
        }
    )
}

@Composable
public fun rememberToastController(): LumiToastView.Controller {
    // The list and scope are both remembered, so one controller and its toasts survive
    // recomposition; the scope is cancelled when this call leaves composition.
    val toasts = remember { mutableStateListOf<Pair<ActiveToast, LumiToastView.Session>>() }
    val scope = rememberCoroutineScope()
    return remember { LumiToastView.Controller(scope, toasts) }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
private fun MyPreview() {
    Scaffold { padding ->
        ToastDemoButton()
    }
}
