/*
 * Retrofit interface for flight status lookups and origin–destination pair data. Both status calls
 * use the same GET path and differ only in their query parameters: one filters by flight number,
 * the other by origin and destination.
 */
package api.service;

import com.jallenex.mobile.dataModel.common.SearchFlightModel;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.Map;

import app.travel.model.MetadataDestinationModel;

public interface FlightStatusService {
    /**
     * Retrofit URL-encodes date and departureOrArrival before inserting them into the path.
     */
    @GET("{apiVersion}/flightstatus/{date}/{departureOrArrival}")
    retrofit2.Call<SearchFlightModel> fetchFlightStatus(@Path("apiVersion") String path, @Path("date") String date,
            @Path("departureOrArrival") String departureOrArrival, @Query("flightNumber") String flightNumber,
            @Query("locale") String locale);

    /**
     * Sends the cached ETag so that an unchanged map can be answered with 304.
     */
    @GET("{apiVersion}/odPairs")
    retrofit2.Call<Map<String, MetadataDestinationModel>> fetchOdPairs(@Path("apiVersion") String path,
            @Header("If-None-Match") String eTag);

    @GET("{apiVersion}/flightstatus/{date}/{departureOrArrival}")
    retrofit2.Call<SearchFlightModel> fetchFlightStatusByRoute(@Path("apiVersion") String path, @Path("date") String date,
            @Path("departureOrArrival") String departureOrArrival, @Query("origin") String origin,
            @Query("destination") String destination, @Query("locale") String locale);
}
