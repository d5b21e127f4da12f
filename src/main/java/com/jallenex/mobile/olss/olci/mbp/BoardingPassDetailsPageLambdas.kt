/*
 * Holds the boarding pass details page's composable pieces as lambdas kept in an object, so each
 * lambda is built once and the same instance is handed out on every use. Each lambda only forwards
 * to its matching composable function: a success toast or one of three icons.
 */
package com.jallenex.mobile.olss.olci.mbp

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.uicomponent.R as UiComponentR
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView
import localization.LocalizedStrings

object BoardingPassDetailsPageLambdas {
    val lumiToastLambda: @Composable (LumiToastView.Controller.Context) -> Unit = { lumiToastContent(it) }
    val infoIconLambda: @Composable () -> Unit = { infoIcon() }
    val shareIconLambda: @Composable () -> Unit = { shareIcon() }
    val backIconLambda: @Composable () -> Unit = { backIcon() }
    @Composable
    fun lumiToastContent(it: LumiToastView.Controller.Context) {
        // The preset is fixed to Success, and the title is looked up through LocalizedStrings on
        // each composition.
        LumiToastView(preset = LumiToastView.Preset.Success, title = LocalizedStrings.getLocalizedString("olci.mbp.shareBottomSheet.copySuccess"))
    }
    @Composable
    fun infoIcon() {
        // A null contentDescription leaves the icon unannounced by screen readers, as for the
        // other icons here.
        Icon(
            painter = painterResource(R.drawable.icon_new_mbp_details_page_info),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
    @Composable
    fun shareIcon() {
        Icon(
            painter = painterResource(R.drawable.icon_new_mbp_details_page_share),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
    @Composable
    fun backIcon() {
        // The back icon comes from the shared UI component resources and is drawn at 20dp, not the
        // 24dp of the info and share icons.
        Icon(
            painter = painterResource(UiComponentR.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }
}
