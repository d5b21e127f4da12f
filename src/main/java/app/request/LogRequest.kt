package app.request

import android.content.Context
import app.api3.NetworkCallback
import app.service.ServiceApi
import com.jallenex.cxmobile.cxServiceMeta.dataModel.LoggerRequestDataModel
import okhttp3.ResponseBody

/** Posts [request] to the meta service's logger. */
internal fun sendRequest(
    context: Context,
    apiVersion: String = "v1",
    request: LoggerRequestDataModel,
    callback: NetworkCallback.ResultListener<ResponseBody>,
) {
    ServiceApi.postLog(context, apiVersion, request, callback)
}
