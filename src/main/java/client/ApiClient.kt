package client

import android.content.Context
import app.api3.NetworkCallback
import app.network2.MobileConfigApi
import app.service.ServiceApi
import app.travel.model.MetadataCountryCodeModel
import com.jallenex.cxmobile.cxServiceMeta.dataModel.LoggerRequestDataModel
import com.jallenex.mobile.core.CoreMultiDexApplication
import com.jallenex.mobile.utils.RetrofitFactory
import okhttp3.ResponseBody
import retrofit2.Callback

/** Country codes and server logs of the mobile meta service, as the data managers call them. */
object ApiClient {

    /** The country codes of [locale]; a stored [eTag] lets the service answer 304. */
    fun get(apiVersion: String, locale: String, eTag: String?, callback: Callback<MetadataCountryCodeModel>) {
        RetrofitFactory.createMetaRetrofit(CoreMultiDexApplication.getAppContext())
            .create(MobileConfigApi::class.java)
            .getCountryCode(apiVersion, locale, eTag.orEmpty())
            .enqueue(callback)
    }

    internal fun sendLog(
        context: Context,
        apiVersion: String = "v1",
        requestModel: LoggerRequestDataModel,
        listener: NetworkCallback.ResultListener<ResponseBody>,
    ) {
        ServiceApi.postLog(context, apiVersion, requestModel, listener)
    }
}
