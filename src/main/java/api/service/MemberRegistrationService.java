package api.service;

import com.jallenex.mobile.dataModel.memberRegistration.MemberRegistrationRUResponseDataModel;

import ex.a_2;
import ex.i_2;
import ex.o_2;
import ex.s_2;

import okhttp3.RequestBody;

/**
 * Posts a raw request body; the mock profile header lets the backend pick a canned response for
 * testing.
 */
public interface MemberRegistrationService {
    @o_2("{apiVersion}/member-registration-ru/{locale}")
    retrofit2.b_2<MemberRegistrationRUResponseDataModel> registerMember(
            @s_2("apiVersion") String apiVersion,
            @s_2("locale") String locale,
            @i_2("x-mock-profile") String mockProfile,
            @a_2 RequestBody body);
}
