/*
 * Bridges a callback-style result into a suspended coroutine: when invoked with an
 * AccountSecurityState, it resumes the held continuation with Ok of that state.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import com.jallenex.cxmobile.lrp_profile_aos.composable.accountSecurityScreen.AccountSecurityState
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Result2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResultContinuationCallback(
    private val continuation: Continuation<Result2<AccountSecurityState, Unit>>
) : (AccountSecurityState) -> Unit {

    override fun invoke(state: AccountSecurityState) {
        continuation.resume(Ok(state))
    }
}
