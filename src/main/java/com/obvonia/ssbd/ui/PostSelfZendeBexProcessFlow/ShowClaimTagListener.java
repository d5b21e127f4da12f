/*
 * Single callback through which a claim-tag alert reaches ClaimTagViewModel.
 */
package com.obvonia.ssbd.ui.PostSelfZendeBexProcessFlow;

import com.obvonia.ssbd.common.model.CancelAlert;

public interface ShowClaimTagListener {
    void onShowClaimTag(CancelAlert alert);
}
