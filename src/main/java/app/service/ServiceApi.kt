package app.service

import android.content.Context
import app.api3.NetworkCallback
import app.network2.MobileConfigApi
import app.travel.model.LocalizationModel
import com.jallenex.cxmobile.cxServiceMeta.dataModel.LoggerRequestDataModel
import com.jallenex.mobile.core.CoreMultiDexApplication
import com.jallenex.mobile.utils.RetrofitFactory
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback

/**
 * Calls of the mobile meta service (configs and translations, AEM meta data, server logs). A
 * stored ETag is sent as If-None-Match, so unchanged data comes back as 304.
 */
object ServiceApi {

    private fun api(context: Context): MobileConfigApi =
        RetrofitFactory.createMetaRetrofit(context).create(MobileConfigApi::class.java)

    fun fetchConfig(apiVersion: String, locale: String, eTag: String?, callback: Callback<LocalizationModel>) {
        api(CoreMultiDexApplication.getAppContext()).getConfigs(apiVersion, locale, eTag.orEmpty()).enqueue(callback)
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> fetchMetaAemData(apiVersion: String, locale: String, eTag: String?, callback: Callback<M>) {
        (api(CoreMultiDexApplication.getAppContext()).getMetaAemData(apiVersion, locale, eTag.orEmpty()) as Call<M>)
            .enqueue(callback)
    }

    internal fun postLog(
        context: Context,
        apiVersion: String,
        request: LoggerRequestDataModel,
        listener: NetworkCallback.ResultListener<ResponseBody>,
    ) {
        api(context).postLogger(apiVersion, request).enqueue(NetworkCallback(context, listener))
    }
}
