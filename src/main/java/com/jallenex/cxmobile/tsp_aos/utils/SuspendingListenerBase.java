package com.jallenex.cxmobile.tsp_aos.utils;

import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimerBase;
import core.error.APIServiceFailedModel;
import kotlinx.coroutines.CancellableContinuation;

/**
 * The members of {@link ApiCaller.SuspendingListener}. Declared in Java so that an implementation
 * may take the response as nullable or not, as its callers need.
 */
public interface SuspendingListenerBase<T> {
    void onSuccess(T response);

    void onError(APIServiceFailedModel error);

    void attachContinuation(CancellableContinuation<? super SessionTimerBase.CallResult<T>> continuation);
}
