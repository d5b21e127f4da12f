package meta

import app.network2.MobileConfigApi
import com.jallenex.cxmobile.cxServiceMeta.dataModel.ServerTimeResponse
import com.jallenex.mobile.core.CoreMultiDexApplication
import com.jallenex.mobile.utils.RetrofitFactory
import retrofit2.Callback

/**
 * Server clock of the mobile meta service, for screens that must not trust the device time. The
 * call is enqueued, so [callback] runs on Retrofit's callback thread, not on the caller's.
 */
object ServerTimeService {

    private const val API_VERSION = "v1"

    fun fetch(apiVersion: String = API_VERSION, callback: Callback<ServerTimeResponse>) {
        RetrofitFactory.createMetaRetrofit(CoreMultiDexApplication.getAppContext())
            .create(MobileConfigApi::class.java)
            .getServerTime(apiVersion)
            .enqueue(callback)
    }
}
