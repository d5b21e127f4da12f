/*
 * Moves a lazy list back to its first item, then posts an error status message.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.compose.foundation.lazy.LazyListState
import app.event.ConsumableEvent
import app.form.StatusMessage2 as StatusMessageData
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.FlowActionViewModel
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType

internal suspend fun ScrollToTopAndShowError(
    scrollState: LazyListState,
    flowActionViewModel: FlowActionViewModel,
    message: String
) {
    // Bring the list back to the first item before the error is shown
    scrollState.scrollToItem(0)
    // This runs only after scrollToItem returns, because that call suspends until the jump is
    // done. The message text goes through unchanged, with the ERROR type.
    flowActionViewModel.showStatusEvent.postValue(
        ConsumableEvent(
            StatusMessageData(
                message,
                StatusMessageType.ERROR
            )
        )
    )
}
