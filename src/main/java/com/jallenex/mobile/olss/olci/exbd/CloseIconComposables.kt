/*
 * Keeps one shared composable lambda that draws the close_dark drawable as a 32dp icon with no
 * content description. Because the tint is Color.Unspecified, the drawable keeps its own colours.
 */
package com.jallenex.mobile.olss.olci.exbd

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.olss.R

object CloseIconComposables {

    private val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.close_dark),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = Color.Unspecified
        )
    }

    /**
     * Each call returns the same lambda instance, not a new one.
     */
    fun getCloseIconLambda(): (@Composable () -> Unit) = closeIconLambda
}
