/*
 * Runs a Retrofit call and folds its outcome into a Result2: Ok with a non-null body, or ErrResult
 * with an ApiServiceFailure. Connectivity is checked before the call runs, and status code 0 also
 * posts LoadStatus.AUTH_REQUIRED on the default EventBus. The SafeApiCall object only forwards
 * here.
 */
package com.jallenex.mobile.core.utils

import android.content.Context
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.google.gson.JsonSyntaxException
import app.log2.NetworkError
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.CancellationException

suspend fun <T> safeApiCall(
    context: Context,
    call: suspend () -> Response<T>
): Result2<T, ApiServiceFailure> {
    if (!NetworkUtils.isNetworkAvailable(context)) {
        return ErrResult(ApiServiceFailure.networkUnavailable())
    }
    try {
        val c = call.invoke()
        return when {
            // Checked before isSuccessful so code 0 always takes the auth path.
            c.code() == 0 -> {
                // Signal that authentication is required
                EventBus.getDefault().post(LoadStatus.AUTH_REQUIRED)
                ErrResult(ApiServiceFailure.fromResponse(c))
            }

            c.isSuccessful -> {
                val r = c.body()
                if (r != null) {
                    Ok(r)
                } else {
                    ErrResult(ApiServiceFailure.fromThrowable(NetworkError.BodyParsing.throwable))
                }
            }

            else -> ErrResult(ApiServiceFailure.fromResponse(c))
        }
    } catch (e: JsonSyntaxException) {
        return ErrResult(ApiServiceFailure.fromThrowable(NetworkError.JSONParsing.throwable))
    } catch (e: IOException) {
        return ErrResult(ApiServiceFailure.fromThrowable(NetworkError.IOException.throwable))
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of becoming an error result; it
        // must stay above the general Exception catch.
        throw e
    } catch (e: Exception) {
        return ErrResult(ApiServiceFailure.fromThrowable(e))
    }
}

/**
 * Holder through which callers reach [safeApiCall] as SafeApiCall.safeApiCall.
 */
object SafeApiCall {
    /**
     * The fully qualified name is needed; an unqualified call would resolve to this member and
     * recurse.
     */
    suspend fun <T> safeApiCall(
        context: Context,
        call: suspend () -> Response<T>
    ): Result2<T, ApiServiceFailure> = com.jallenex.mobile.core.utils.safeApiCall(context, call)
}
