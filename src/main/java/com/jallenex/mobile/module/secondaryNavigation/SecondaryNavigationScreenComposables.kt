/*
 * Provides two bodies for lazy-list items on the secondary navigation screen: a logo row and a
 * divider. Each LazyItemScope lambda passes its receiver on to a plain @Composable function, which
 * takes the scope but does not read it. The two pieces are independent and share no state.
 */
package com.jallenex.mobile.module.secondaryNavigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cn.ixtafen.cxmobile.R

object SecondaryNavigationScreenComposables {
    val logoRowLambda: @Composable LazyItemScope.() -> Unit = {
        logoRowContent(this)
    }

    val dividerLambda: @Composable LazyItemScope.() -> Unit = {
        dividerContent(this)
    }

    @Composable
    fun logoRowContent(scope: LazyItemScope) {

        // The padding is 16dp above and 44dp below, so the row takes 60dp of vertical space beyond
        // its tallest logo.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 44.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This logo is 27 by 33dp and is not square. With the 20dp spacer and the 37dp square
            // logo, the start-aligned content is 84dp wide.
            Image(
                painter = painterResource(R.drawable.logo_cx_brushwing),
                contentDescription = null,
                modifier = Modifier
                    .width(27.dp)
                   .height(33.dp)
            )
            Spacer(modifier = Modifier.width(width = 20.dp))
            Image(
                painter = painterResource(R.drawable.logo_oneworld),
                contentDescription = null,
                modifier = Modifier
                    .size(37.dp)
            )
        }
    }

    @Composable
    fun dividerContent(scope: LazyItemScope) {
        // The padding is applied before the height, so the 1dp line sits inside 16dp on each side
        // and takes 33dp in total.
        Divider(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .height(1.dp),
            color = colorResource(R.color.general_divider_grey)
        )
    }
}
