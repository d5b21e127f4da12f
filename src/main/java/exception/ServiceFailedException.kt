package exception

import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure

/**
 * Thrown by suspend service calls when the service fails; carries the failure the network
 * callback reported.
 */
class ServiceFailedException(val serviceFailure: ApiServiceFailure) : Exception()
