/*
 * Returns the header row shown while the page image is still in view, as a lambda on the
 * AnimatedVisibilityScope its caller supplies. The row is 32 dp tall and is padded statusBarHeight
 * + 12 from the top; for example, a statusBarHeight of 24 gives 36 dp. It spreads an image view
 * configured by BackButtonSetup and an optional share button to opposite ends.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

// Header row shown while the page image is still visible: image view on the left, share button on the right
internal fun CxNativePageStatusBarContent(
    statusBarHeight: MutableFloatState,
    nativeContentViewModel : CxNativeContentViewModel,
    mActivity : Activity
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Row(
        modifier=Modifier
            .padding(
                top = (statusBarHeight.floatValue + 12).dp,
                bottom = 12.dp,
                start = 24.dp,
                end = 24.dp
            )
            .height(32.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {

        // A plain AppCompatImageView is built from its constructor and fixed at 32×32 to match the
        // row height. BackButtonSetup, given the view model and activity, is its update callback.
        AndroidView(::AppCompatImageView,
            Modifier.size(32.dp, 32.dp),BackButtonSetup(nativeContentViewModel, mActivity))

        // The share button appears only while needShowShareBtn is true and uses
        // AnimatedVisibility's default transitions. SpaceBetween keeps it at the end of the row.
        AnimatedVisibility(visible = nativeContentViewModel.needShowShareBtn, content = { ShareButtonContent(nativeContentViewModel)(this) })

    }
}
