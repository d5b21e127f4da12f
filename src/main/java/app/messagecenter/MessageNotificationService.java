/*
 * Wraps three asynchronous calls to the push-server messages API: fetching member messages,
 * fetching messages for a range, and sending pending message status. Each call builds its base URL
 * through RetrofitFactory and creates a new MessagesService with a TokenRefreshInterceptor using
 * the "Bearer " prefix. It then enqueues the request, and NetworkCallback passes the result to the
 * caller's listener. getInstance returns a single lazily created instance.
 */
package app.messagecenter;

import android.content.Context;

import api.service.MessagesService;

import app.api3.NetworkCallback;
import app.network.ApiServiceBuilder;

import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor;
import com.jallenex.mobile.module.messagecenter.dataModel.MessagesResponseBody;
import com.jallenex.mobile.module.messagecenter.dataModel.PendingStatusRequestBody;
import com.jallenex.mobile.module.messagecenter.dataModel.StatusResponseBody;
import com.jallenex.mobile.utils.RetrofitFactory;

import kotlin.jvm.JvmStatic;

public class MessageNotificationService {
    private static MessageNotificationService msgNotificationService;

    /**
     * The instance is created on the first call and reused on every later call.
     */
    public static MessageNotificationService getInstance(){
        if(msgNotificationService==null){
            msgNotificationService=new MessageNotificationService();
        }
        return msgNotificationService;
    }


    /**
     * Fetches the member's messages from the push server.
     */

    @JvmStatic
    public void fetchMessages(Context context,
                              String userId,
                              String userIdType,
                              String language,
                              String quickReply,
                              NetworkCallback.ResultListener<MessagesResponseBody> listener) {

        // All three methods build the same base URL from this prefix and path.
        String baseUrl = RetrofitFactory.buildBaseUrl("mobile-push-", "push-mobile/");

        // A new service and interceptor are built on every call; nothing is cached between
        // requests.
        MessagesService messagesService = new ApiServiceBuilder<>(baseUrl, MessagesService.class)
                .addInterceptor(new TokenRefreshInterceptor(context, "Bearer "))
                .build();
        // Returns at once; the listener is called later through NetworkCallback with the
        // MessagesResponseBody result.
        messagesService.fetchMemberMessages(
                userId,
                userIdType,
                language,
                quickReply,
                "CXMobile"
        ).enqueue(new NetworkCallback<>(context, listener));
    }


    /**
     * Fetches the messages for the given range.
     */
    @JvmStatic
    public void fetchMessagesByRange(Context context,
                              String userId,
                              String range,
                              NetworkCallback.ResultListener<MessagesResponseBody> listener) {

        String baseUrl = RetrofitFactory.buildBaseUrl("mobile-push-", "push-mobile/");

        MessagesService messagesService = new ApiServiceBuilder<>(baseUrl, MessagesService.class)
                .addInterceptor(new TokenRefreshInterceptor(context, "Bearer "))
                .build();
        // Sends only the user id, the range and the fixed app string, with no language or id type.
        messagesService.fetchMessages(
                userId,
                range,
                "CXMobile"
        ).enqueue(new NetworkCallback<>(context, listener));
    }

    /**
     * Sends the pending message status to the server.
     */
    @JvmStatic
    public void fetchPendingStatus(Context context,
                                   String system,
                                   PendingStatusRequestBody pendingStatusRequestBody,
                                   NetworkCallback.ResultListener<StatusResponseBody> listener){
        String baseUrl = RetrofitFactory.buildBaseUrl("mobile-push-", "push-mobile/");

        MessagesService messagesService = new ApiServiceBuilder<>(baseUrl, MessagesService.class)
                .addInterceptor(new TokenRefreshInterceptor(context, "Bearer "))
                .build();
        // Despite the method name, this posts pendingStatusRequestBody through updateMessageStatus
        // for the given system, and the listener receives a StatusResponseBody.
        messagesService.updateMessageStatus(
                system,
                pendingStatusRequestBody
        ).enqueue(new NetworkCallback<>(context, listener));


    }
}
