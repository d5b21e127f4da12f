/*
 * Keeps Firebase topic subscriptions and the default notification channel in line with the user's
 * stored choices and the device's notification settings. The constructor loads a
 * topic-to-subscribed map from shared preferences, and this map is the shared state.
 * unsubscribeDisabledTopics and updateUserPropertyAndSubscription change it, write it back and
 * push each state to Firebase Messaging. Notifications count as enabled only when the app's system
 * setting is on and the default channel exists and is not blocked. Locale changes go to Firebase
 * Analytics as a user property and to the marketing helper.
 */
package com.jallenex.mobile.handlers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.core.utils.AppLocaleUtils;
import com.jallenex.mobile.utils.MarketingCloudHelper;
import com.jallenex.mobile.utils.SharedPreferenceHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class NotificationSubscriptionManager {

    private static final String TAG = "c0";
    /**
     * Maps each topic name to its subscribed flag; it is held for the manager's lifetime and
     * written back through SharedPreferenceHelper after changes.
     */
    private Map<String, Boolean> mNotificationSubscriptionStatus;
    private Context mContext;
    private String defaultChannelId;

    public NotificationSubscriptionManager(Context context) {
        mContext = context;
        defaultChannelId = context.getString(R.string.default_notification_channel_id);
        mNotificationSubscriptionStatus = SharedPreferenceHelper.getNotificationsSubscriptionStatus(mContext);
    }

    /**
     * The recreation strategy is to delete all other notification channels
     * except the default channel
     */
    public void recreateNotificationChannels() {
        NotificationManager notificationManager = mContext.getSystemService(NotificationManager.class);
        List<NotificationChannel> channels = notificationManager.getNotificationChannels();
        // Every channel is deleted except the one whose ID equals defaultChannelId, and only then
        // is the default channel created.
        channels.forEach(channel -> {
            deleteChannelIfNotDefault(notificationManager, channel);
        });

        //create default channel
        String name = mContext.getString(R.string.default_notification_channel_name);
        String description = mContext.getString(R.string.default_notification_channel_description);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel defaultChannel = new NotificationChannel(defaultChannelId, name, importance);
        defaultChannel.setDescription(description);
        //play notification sound
        defaultChannel.setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + mContext.getPackageName() + "/" + R.raw.notification), null);
        // Called after the deletions, so the default channel is present when this method returns.
        notificationManager.createNotificationChannel(defaultChannel);
    }

    public String getDefaultChannelId() {
        return defaultChannelId;
    }

    public Map<String, Boolean> getNotificationSubscriptionStatus() {
        return mNotificationSubscriptionStatus;
    }

    public final boolean isSystemNotificationEnabled() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mContext);
        if (notificationManager.areNotificationsEnabled()) {
            return true;
        }
        return false;
    }

    public final boolean isDefaultChannelEnabled() {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = notificationManager.getNotificationChannel(defaultChannelId);
        // A missing channel counts as disabled, for example before recreateNotificationChannels
        // has run. So does importance NONE, which is how a blocked channel reports itself.
        if (channel == null) {
            return false;
        }
        if (channel.getImportance() != NotificationManager.IMPORTANCE_NONE) {
            return true;
        }
        return false;
    }

    public boolean isNotificationEnabled() {
        return isSystemNotificationEnabled() && isDefaultChannelEnabled();
    }

    public final void deleteChannelIfNotDefault(NotificationManager notificationManager, NotificationChannel channel) {
        String channelId = channel.getId();
        if (channelId.equals(defaultChannelId)) {
            return;
        }
        notificationManager.deleteNotificationChannel(channelId);
    }

    /**
     * Unsubscribe all topics if disable notifications
     */
    public void unsubscribeDisabledTopics() {
        // Acts only when notifications are off at either the app level or the channel level;
        // otherwise stored subscriptions are left alone.
        if (isNotificationEnabled() == false) {
            List<String> enableSubscriptionTopics = new ArrayList<>();
            // Keys are gathered first, so values are changed after the entry iteration ends rather
            // than during it.
            mNotificationSubscriptionStatus.entrySet().forEach(entry -> {
                if (entry.getValue() == true) {
                    enableSubscriptionTopics.add(entry.getKey());
                }
            });
            if (!enableSubscriptionTopics.isEmpty()) {
                boolean isUpdateSharePreference = false;
                for (String topic : enableSubscriptionTopics) {
                    try {
                        // The map value is set to false before the Firebase call, so a topic whose
                        // call throws IllegalArgumentException is still held as unsubscribed in
                        // memory. The preference write happens only if at least one topic got
                        // through without throwing.
                        mNotificationSubscriptionStatus.put(topic, false);
                        updateTopicSubscription(topic, false);
                        isUpdateSharePreference = true;
                    } catch (IllegalArgumentException ex) {
                        continue;
                    }
                }
                if (isUpdateSharePreference) {
                    SharedPreferenceHelper.setNotificationsSubscriptionStatus(mContext, mNotificationSubscriptionStatus);
                }
            }
        }
    }

    public enum UserProperty {
        USER_LOCALE
    }

    public enum SubscriptionTopic {
        NEWS("news");
        private final String value;

        SubscriptionTopic(String str) {
            value = str;
        }

        /**
         * Returns the Firebase topic name for the constant, the same as getValue; NEWS gives news.
         */
        static public String toValue(SubscriptionTopic subscriptionTopic) {
            return subscriptionTopic.value;
        }

        public String getValue() {
            return value;
        }
    }

    public final void updateTopicSubscription(String subscriptionTopic, boolean isSubscribe) {
        if (isSubscribe) {
            FirebaseMessaging.getInstance().subscribeToTopic(subscriptionTopic);
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(subscriptionTopic);
        }
    }

    public final void updateFirebaseUserProperty(UserProperty userProperty, String value) {
        // An empty value is not sent to Analytics but is still logged; the property name is the
        // enum constant's name, such as USER_LOCALE.
        if (!value.isEmpty()) {
            FirebaseAnalytics.getInstance(mContext).setUserProperty(userProperty.name(), value);
        }
        Logger.t(TAG).d("updateFirebaseUserProperty userProperty: " + userProperty + ", value: " + value);
    }

    public void onLocaleChanged(String newLanguage) {
        updateFirebaseUserProperty(UserProperty.USER_LOCALE, newLanguage);
        MarketingCloudHelper.Companion.getInstance().registerForEvent(null, null, newLanguage, MarketingCloudHelper.TriggerType.TriggerByLocaleChange.getActionString());
    }

    public void updateUserPropertyAndSubscription() {
        updateFirebaseUserProperty(UserProperty.USER_LOCALE, AppLocaleUtils.getLocale(CXMobileApplication.getAppContext()));
        // Runs before the topic sync so that, when notifications are off, every stored true flag
        // has already become false and the loop below unsubscribes it.
        unsubscribeDisabledTopics();
        // update Firebase topic
        if (mNotificationSubscriptionStatus.isEmpty() == true) {
            Logger.t(TAG).d("updateUserPropertyAndSubscription notification subscription is not yet configured");
            //if not yet configured topic subscription then set as unsubscribe for default
            mNotificationSubscriptionStatus.put(SubscriptionTopic.toValue(SubscriptionTopic.NEWS), false);
            SharedPreferenceHelper.setNotificationsSubscriptionStatus(mContext, mNotificationSubscriptionStatus);
            FirebaseMessaging.getInstance().unsubscribeFromTopic(SubscriptionTopic.toValue(SubscriptionTopic.NEWS));
        } else {
            Logger.t(TAG).d("updateUserPropertyAndSubscription notification subscription is already configured");
            for (Map.Entry<String, Boolean> entry : mNotificationSubscriptionStatus.entrySet()) {
                // Each stored key must name a SubscriptionTopic constant once upper-cased,
                // otherwise valueOf throws IllegalArgumentException; news maps to NEWS and back to
                // the topic string news.
                SubscriptionTopic topic = SubscriptionTopic.valueOf(entry.getKey().toUpperCase(Locale.getDefault()));
                Logger.t(TAG).d("Notification subscription status key: " + entry.getKey() + "value:" + entry.getValue());
                String subscriptionTopicStr = topic.name().toLowerCase(Locale.getDefault());
                if (entry.getValue()) {
                    FirebaseMessaging.getInstance().subscribeToTopic(subscriptionTopicStr);
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(subscriptionTopicStr);
                }
            }
        }
    }
}
