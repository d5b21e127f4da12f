/*
 * Declares one Retrofit call that posts an untyped map and gets back an untyped map for a
 * passenger token. The request carries Authorization and Id-Token headers.
 */
package api;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.Map;

import retrofit2.Call;

public interface PassengerTokenApi {
    @POST("{apiVersion}/passenger/token/{locale}")
    Call<Map> getPassengerToken(@Path("apiVersion") String apiVersion,
                                @Path("locale") String locale,
                                @Header("Authorization") String accessToken,
                                @Header("Id-Token") String idToken,
                                @Body Map requestBody);

}
