package api.service;

import com.jallenex.mobile.module.messagecenter.dataModel.MessagesResponseBody;
import com.jallenex.mobile.module.messagecenter.dataModel.PendingStatusRequestBody;
import com.jallenex.mobile.module.messagecenter.dataModel.StatusResponseBody;

import ex.a_2;
import ex.f_2;
import ex.i_2;
import ex.o_2;
import ex.s_2;
import ex.t_2;

/**
 * Message endpoints; member variants add the auth and ID token headers on top of the device query
 * parameters.
 */
public interface MessagesService {
    @f_2("{apiVersion}/messages")
    retrofit2.b_2<MessagesResponseBody> fetchMessages(@s_2("apiVersion") String apiVersion,
            @t_2("applicationUUID") String mUUID,
            @t_2("appName") String appName);

    /**
     * Status updates go in the body rather than the query, unlike the fetch calls.
     */
    @o_2("{apiVersion}/messages/updateStatus")
    retrofit2.b_2<StatusResponseBody> updateMessageStatus(@s_2("apiVersion") String apiVersion,
            @a_2 PendingStatusRequestBody requestBody);

    /**
     * Same response type as fetchMessages, so both can share handling; a null token sends no
     * header.
     */
    @f_2("{apiVersion}/member/messages")
    retrofit2.b_2<MessagesResponseBody> fetchMemberMessages(@s_2("apiVersion") String apiVersion,
            @i_2("Authorization") String accessToken, @i_2("Id-Token") String idToken,
            @t_2("applicationUUID") String mUUID,
            @t_2("appName") String appName);
}
