package com.jallenex.cxmobile.tsp_aos.utils;

import core.error.APIServiceFailedModel;
import kotlinx.coroutines.CancellableContinuation;

/**
 * The members of {@link ApiCaller.ContinuationListener}. Declared in Java so that an
 * implementation may take the response as nullable or not, as its callers need.
 */
public interface ContinuationListenerBase<T> {
    void onSuccess(T response);

    void onError(APIServiceFailedModel error);

    void attachResultContinuation(CancellableContinuation<? super DataResult<T>> continuation);
}
