/*
 * Retrofit interface for configuration data: translations, app version, travel bubble, airports,
 * airlines and travel restrictions, each fetched by GET under a version prefix. Three calls send
 * an If-None-Match header carrying an ETag, so the server can answer 304 Not Modified when the
 * cached copy is current. Retrofit treats 304 as a non-success reply with a null body, so callers
 * must handle that case.
 */
package api.service;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.Map;

import okhttp3.ResponseBody;

import app.travel.model.LocalizationModel;
import app.travel.model.MetadataAirlineDetailModel;
import app.travel.model.MetadataAirportDetailModel;
import app.travel.model.MetadataTravelBubbleModel;

public interface ConfigService {
    @GET("{apiVersion}/translations/{appLocale}")
    retrofit2.Call<LocalizationModel> fetchTranslations(@Path("apiVersion") String apiVersion,
            @Path("appLocale") String appLocale,
            @Header("If-None-Match") String eTag);

    /**
     * The ResponseBody is returned unparsed, so the caller must read and close it. A null isCnApp
     * leaves the query parameter out.
     */
    @GET("{apiVersion}/appversion/{appLocale}")
    retrofit2.Call<ResponseBody> fetchAppVersion(@Path("apiVersion") String apiVersion,
            @Path("appLocale") String appLocale,
            @Query("isCnApp") Boolean isCnApp);

    /**
     * Takes no locale, so every app language gets the same map.
     */
    @GET("{apiVersion}/travelBubble")
    retrofit2.Call<Map<String, MetadataTravelBubbleModel>> fetchTravelBubble(@Path("apiVersion") String apiVersion);

    /**
     * Uses the same path as AirportService.fetchAirports, but this call parses the reply into a
     * map of detail models and makes it conditional by ETag.
     */
    @GET("{apiVersion}/airports/{appLocale}")
    retrofit2.Call<Map<String, MetadataAirportDetailModel>> fetchAirportList(@Path("apiVersion") String apiVersion,
            @Path("appLocale") String appLocale,
            @Header("If-None-Match") String eTag);

    @GET("{apiVersion}/airlines/{appLocale}")
    retrofit2.Call<Map<String, MetadataAirlineDetailModel>> fetchAirlines(@Path("apiVersion") String apiVersion,
            @Path("appLocale") String appLocale,
            @Header("If-None-Match") String eTag);

    /**
     * Values are untyped Object, so the caller must cast or inspect each entry. No If-None-Match
     * header is sent here.
     */
    @GET("{apiVersion}/travelrestriction/{appLocale}")
    retrofit2.Call<Map<String, Object>> fetchTravelRestrictions(@Path("apiVersion") String apiVersion,
            @Path("appLocale") String appLocale);
}
