package pl

import com.jallenex.mobile.services.promotionService.dataModel.DestinationCategorizationRegion
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/** Retrofit service for the destination region list, fetched from a full URL. */
interface BusSearchData {
    @GET
    fun getRegions(@Url url: String): Call<List<DestinationCategorizationRegion>>
}
