/*
 * Retrofit interface that fetches the server's time under the given API version path.
 */
package api.service;

import com.jallenex.mobile.dataModel.common.ServerTimeModel;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ServerTimeService {
    @GET("{apiVersion}/time")
    retrofit2.Call<ServerTimeModel> fetchServerTime(@Path("apiVersion") String apiVersion);
}
