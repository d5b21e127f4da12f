/*
 * Retrofit interface with a single POST that submits a member registration.
 */
package api.service;

import com.jallenex.mobile.dataModel.memberRegistration.MemberRegistrationRUResponseDataModel;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import okhttp3.RequestBody;

public interface MemberRegistrationService {
    /**
     * The caller builds the RequestBody, so the caller sets its content type. A null
     * x-mock-profile header is omitted.
     */
    @POST("{apiVersion}/member-registration-ru/{locale}")
    retrofit2.Call<MemberRegistrationRUResponseDataModel> registerMember(
            @Path("apiVersion") String apiVersion,
            @Path("locale") String locale,
            @Header("x-mock-profile") String mockProfile,
            @Body RequestBody body);
}
