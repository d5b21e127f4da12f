/*
 * Lets a Material 3 sheet state be called like a suspend function that hides the sheet.
 */
package com.jallenex.mobile.module.boardingGuide

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class SheetStateSuspendLambda(
    private val sheetState: SheetState,

) {


    /**
     * It suspends until hide returns, so it must run inside a coroutine.
     */
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        sheetState.hide()
    }


}
