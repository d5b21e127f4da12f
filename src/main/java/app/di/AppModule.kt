/*
 * Builds app-level objects: a crash initializer wrapping a given handler, a logging function, a
 * gateway error interceptor and a crash handler. The logger function prints its params as JSON
 * under a tag equal to the action name. It then sends the same action and params as a logger
 * request whose callback ignores every outcome.
 */
package app.di

import android.content.Context
import app.api3.NetworkCallback
import app.request.sendRequest
import com.jallenex.cxmobile.cxServiceMeta.dataModel.LoggerRequestDataModel
import com.jallenex.cxmobile.cxServiceMeta.interceptor.GatewayErrorInterceptor
import com.jallenex.mobile.AppInitializer
import com.jallenex.mobile.CXMobileApplication
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.handlers.CrashHandler
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import okhttp3.Interceptor
import okhttp3.ResponseBody
import retrofit2.Response

class AppModule {

    fun provideCrashReporter(application: CXMobileApplication, handler: Thread.UncaughtExceptionHandler): AppInitializer {
        return AppInitializer(application, handler)
    }

    fun provideLogger(ctx: Context): (String, Any) -> Unit {
        return { action, params ->
            Logger.t(action).d(Gson().toJson(params))
            // Each call makes a new Gson and a new ServiceCallback, and nothing reads the
            // request's result.
            sendRequest(ctx, request = LoggerRequestDataModel(action, params), callback = ServiceCallback())
        }
    }

    /** 日志上报请求的回调：不处理任何结果 */
    class ServiceCallback : NetworkCallback.ResultListener<ResponseBody> {
        override fun onSuccess(response: Response<ResponseBody>) {
        }

        override fun onError(error: ApiServiceFailure) {
        }

        override fun hideLoading() {
        }
    }

    fun provideInterceptor(ctx: Context): Interceptor {
        return GatewayErrorInterceptor(ctx)
    }

    /**
     * Returns a new handler on each call, which can be passed to provideCrashReporter.
     */
    fun provideUncaughtHandler(): Thread.UncaughtExceptionHandler {
        return CrashHandler()
    }
}
