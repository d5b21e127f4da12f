/*
 * Pairs each boarding-guide privilege with a display label, looked up by message key, and a
 * drawable icon. The labels are fetched once, when the enum class is first initialized.
 */
package com.jallenex.mobile.module.boardingGuide

import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.MessageHandler
import java.util.Objects

enum class BoardingGuidePrivilege(
    val privilegeName: String,
    val privilegeIconId: Int
) {
    LOUNGE_INVITATION(
        Objects.requireNonNull(
            MessageHandler.getMessage("mmb.boardingguide.summary.loungeInvitation")
        ), R.drawable.icon_bp_invitation_lounge
    ),
    FAST_TRACK(
        Objects.requireNonNull(MessageHandler.getMessage("mmb.boardingguide.summary.fastTrack")),
        R.drawable.icon_bp_invitation_fasttrack
    ),
    FREE_WIFI(
        Objects.requireNonNull(MessageHandler.getMessage("mmb.boardingguide.summary.freeWiFi")),
        R.drawable.icon_bp_invitation_wifi
    )
}
