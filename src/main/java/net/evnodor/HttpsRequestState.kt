package net.evnodor

import com.belritra.datacapture.core.internal.module.https.NativeHttpsResponse

/**
 * The steps of one HTTPS request, as the state actions and HttpsRequestTask set them on the
 * HttpsRequestStateMachine before each dispatch.
 */
internal sealed class HttpsRequestState

internal object IdleState : HttpsRequestState()

internal object ReadyState : HttpsRequestState()

internal object AwaitingResponseState : HttpsRequestState()

internal object ReadingResponseState : HttpsRequestState()

internal object ReadingErrorState : HttpsRequestState()

internal object ErrorState : HttpsRequestState()

/** The finished request: status code, response headers and body. */
internal class ResponseState(val response: NativeHttpsResponse) : HttpsRequestState()
