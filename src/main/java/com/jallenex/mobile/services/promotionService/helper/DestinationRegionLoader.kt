/*
 * Builds a per-locale address under a fixed base, asks a Retrofit service from RetrofitFactory for
 * the region list, and passes the outcome to one of two caller callbacks. Each Retrofit result is
 * reposted to the main looper, so the callbacks run on the main thread whichever thread Retrofit
 * answered on.
 */
package com.jallenex.mobile.services.promotionService.helper

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.jallenex.mobile.services.promotionService.dataModel.DestinationCategorizationRegion
import com.jallenex.mobile.utils.RetrofitFactory
import pl.BusSearchData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches the [DestinationCategorizationRegion] list for the given locale.
 * Both callbacks are invoked on the main thread.
 */
object DestinationRegionLoader {

    private const val BASE_URL = "https://www.airline-app.example/flights/"

    @JvmStatic
    fun fetchRegions(
        context: Context,
        locale: String,
        onSuccess: (List<DestinationCategorizationRegion>) -> Unit,
        onFailure: (String) -> Unit
    ) {
        // The locale goes in as a raw path segment: with "en" the path ends in
        // en/regionCountryPortSortedArray.json.
        val url = "$BASE_URL$locale/regionCountryPortSortedArray.json"
        RetrofitFactory.createMetaRetrofit(context)
            .create(BusSearchData::class.java)
            .getRegions(url)
            .enqueue(object : Callback<List<DestinationCategorizationRegion>> {

                override fun onResponse(
                    call: Call<List<DestinationCategorizationRegion>>,
                    response: Response<List<DestinationCategorizationRegion>>
                ) {
                    // A new main-looper Handler per result.
                    Handler(Looper.getMainLooper()).post {
                        when {
                            // HTTP status is checked first, so the body of a non-2xx reply is
                            // never read and the message is, for example, "HTTP 404".
                            !response.isSuccessful ->
                                onFailure("HTTP ${response.code()}")
                            // A null body and an empty list both fall through to the failure
                            // branch, so the `!!` runs only on a non-null, non-empty body.
                            response.body().orEmpty().isNotEmpty() ->
                                onSuccess(response.body()!!)
                            else ->
                                onFailure("empty or unparseable body")
                        }
                    }
                }

                override fun onFailure(call: Call<List<DestinationCategorizationRegion>>, t: Throwable) {
                    // Network and conversion errors land here. A throwable without a message falls
                    // back to a fixed text.
                    Handler(Looper.getMainLooper()).post { onFailure(t.message ?: "network failure") }
                }
            })
    }
}
