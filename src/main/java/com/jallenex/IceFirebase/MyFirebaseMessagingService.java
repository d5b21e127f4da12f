/*
 * Receives Firebase Cloud Messaging messages and token refreshes, and shows app notifications for
 * pushes that are not from Marketing Cloud. Marketing Cloud pushes go to the SFMC push manager,
 * and a static DeepLinkHelper flag is set when it handles one. For any other push, the data map
 * becomes query parameters of a "cx" URI. generatePendingIntent picks the target activity from
 * that URI and whether the app is in the foreground, and generateNotificationBuilder builds the
 * notification around it. New tokens update subscriptions and are passed to PushRegistry and SFMC.
 */
package com.jallenex.IceFirebase;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.push.PushRegistry;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.activities.DeepLinkActivity;
import com.jallenex.mobile.activities.FeedbackCrowdSourceActivity;
import com.jallenex.mobile.handlers.NotificationSubscriptionManager;
import com.jallenex.mobile.interfaces.FcmTokenRetryCallback;
import com.jallenex.mobile.module.home.activity.MainActivity;
import com.jallenex.mobile.module.messagecenter.activities.MessageCenterActivity;
import com.jallenex.mobile.utils.DeepLinkHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.orhanobut.logger.Logger;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;

import java.util.List;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMessagingService";

    // Override onMessageReceived() method to extract the
    // title and
    // body from the message passed in FCM
    @Override
    public void onMessageReceived(
            RemoteMessage remoteMessage) {

        // Only the non-Marketing Cloud branch reads this map, for the URI and the "url" value.
        Map<String, String> data = remoteMessage.getData();

        if(PushMessageManager.isMarketingCloudPush(remoteMessage)){

            // Both calls take callbacks, so this handling runs when the SDK hands over its push
            // module, not necessarily before onMessageReceived returns.
            SFMCSdk.requestSdk(sfmcSdk -> sfmcSdk.mp(pushModuleInterface -> {
                Logger.t(TAG).d("MarketingCloudPush:\n" +
                        "areNotificationsEnabled: " + pushModuleInterface.getNotificationManager().areNotificationsEnabled() +
                        "\nisPushEnabled: " + pushModuleInterface.getPushMessageManager().isPushEnabled());
                // The flag is set only when handleMessage returns true, and nothing in this class
                // clears it.
                if (pushModuleInterface.getPushMessageManager().handleMessage(remoteMessage)) {
                    DeepLinkHelper.isMCPushNeedHandle = true;
                }

            }));
        }else{
            // This can be null for data-only messages, and generateNotificationBuilder then falls
            // back to the app name with no body.
            RemoteMessage.Notification remoteMessageNotification = remoteMessage.getNotification();

            // Pass every data entry on as a query parameter of a "cx" URI
            Uri.Builder UriBuilder = new Uri.Builder();
            // With data {type=bottom_sheet}, the URI string contains "type=bottom_sheet", so
            // generatePendingIntent takes the bottom-sheet route.
            UriBuilder.scheme("cx").authority("");
            // Parameters are appended in the map's keySet order.
            for (String key : data.keySet()) {
                UriBuilder.appendQueryParameter(key, data.get(key));
            }
            // url is null when the data has no "url" key.
            sendNotification(UriBuilder.build(), remoteMessageNotification, data.get("url"), false);
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        Logger.t(TAG).d("Refreshed token");
        // Subscriptions are updated first, then the token is registered with PushRegistry, using a
        // retry callback, and finally handed to SFMC.
        NotificationSubscriptionManager subscriptionManager = new NotificationSubscriptionManager(getApplicationContext());
        subscriptionManager.updateUserPropertyAndSubscription();
        PushRegistry.registerToken(null, s, new FcmTokenRetryCallback<>());
        SFMCSdk.requestSdk(sfmcSdk -> sfmcSdk.mp(pushModuleInterface -> pushModuleInterface.getPushMessageManager().setPushToken(s)));
    }

    // This method is used to build and show a notification
    private void sendNotification(Uri data, RemoteMessage.Notification notification, String url, Boolean isMCPush) {

        // The intent is built first because the builder attaches it as the content intent.
        PendingIntent pendingIntent = generatePendingIntent(this, data, url, isMCPush);

        NotificationCompat.Builder notificationBuilder =
                generateNotificationBuilder(this, notification, pendingIntent);

        NotificationManager notificationManager
                = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        // The notification is updated if it is already active
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Takes the channel id from resources. The title falls back to the app name when the
     * notification is null or its title is empty, and the body is null when there is no
     * notification.
     */
    public static NotificationCompat.Builder generateNotificationBuilder(Context context, RemoteMessage.Notification notification, PendingIntent pendingIntent) {
        String channelId = context.getString(R.string.default_notification_channel_id);


        String title = notification == null || TextUtils.isEmpty(notification.getTitle()) ? context.getString(R.string.cx_app_name) : notification.getTitle();
        String messageBody = notification == null ? null : notification.getBody();
        // BigTextStyle lets a long body expand past one line when the notification is opened out.
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle().bigText(messageBody);
        // With auto-cancel set, tapping the notification dismisses it.
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_push_notification)
                .setContentTitle(title)
                .setStyle(bigText)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setColor(context.getColor(R.color.cx_green));
    }

    /**
     * Routes on substrings of the URI string: "bottom_sheet" first, then "notification_centre",
     * otherwise DeepLinkActivity.
     */
    public static PendingIntent generatePendingIntent(Context context, Uri data, String url, Boolean isMCPush) {
        Intent intent = null;

        // isAppOnForeground queries ActivityManager on every call, including the call made here
        // for the log.
        Logger.t(TAG).d("context:" + context + "\nisAppOnForeground:" + isAppOnForeground(context) + "\nuri: "
                + data.toString() + "\nurl: " + url + "\nisMCPush: " + isMCPush);

        // The match runs on the whole URI, so the text in any key or value counts. A URI
        // containing both markers takes this branch.
        if(data.toString().contains("bottom_sheet")) {
            // In the foreground the feedback screen opens with the url extras; otherwise
            // MainActivity receives the URI as its data.
            if (isAppOnForeground(context)) {
                intent = new Intent(context, FeedbackCrowdSourceActivity.class);
                intent.putExtra("urldata", url);
                intent.putExtra("entry", "PUSH_NOTI");
            } else {
                intent = new Intent(context, MainActivity.class);
                intent.setData(data);
            }
        }else if(data.toString().contains("notification_centre")) {
            if (isAppOnForeground(context)) {
                intent = new Intent(context, MessageCenterActivity.class);
            } else {
                intent = new Intent(context, MainActivity.class);
                intent.setData(data);
            }
        }else { // No deep link while in the foreground stays on the current screen
            if(isAppOnForeground(context) && data.toString().isEmpty()){
                // The target is the runtime class of the context that was passed in.
                intent = new Intent(context, context.getClass());
            }else {
                // mcPushToBranch is added only when isMCPush is true. CLEAR_TOP makes an existing
                // DeepLinkActivity take the intent once the activities above it are cleared.
                intent = new Intent(context, DeepLinkActivity.class);
                if (isMCPush) {
                    intent.putExtra("mcPushToBranch", true);
                }
                intent.setData(data);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        }
        // Request code 0 and no extras in the match key mean a new PendingIntent can match the
        // previous one; UPDATE_CURRENT replaces its extras with the new ones, ONE_SHOT lets it fire
        // once, and IMMUTABLE stops the intent being changed by the sender.
        return PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Returns true only when a running process named exactly as the package has
     * IMPORTANCE_FOREGROUND.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();
        // A null process list counts as background.
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance ==
                    ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null map returns false; otherwise true if either key "_m" or "_nodes" is present.
     */
    private boolean isMarketingPush(Map<String, String> data) {
        return data != null &&
                (data.containsKey("_m") || data.containsKey("_nodes"));
    }
}
