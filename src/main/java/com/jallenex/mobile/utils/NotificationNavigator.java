/*
 * Starts the notification compose screen and the system notification settings page, and shows a
 * prompt that leads to the settings page. The compose entry points pass the context differently.
 * openNotificationCompose goes through launchIntent, which needs an Activity.
 * openComposeWithStatus calls startIntentWithFlags directly and adds the subscription status as an
 * extra. Both end in startIntentWithFlags, which picks the task flags from the intent's action.
 */
package com.jallenex.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;

import com.jallenex.mobile.activities.SettingNotificationComposeActivity;
import com.jallenex.mobile.dataModel.notification.SubscriptionStatus;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.handlers.NotificationSubscriptionManager;
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory;

import listeners.CustomErrorDialogCallback;

/**
 * Utility class for handling notification-related navigation.
 */
public class NotificationNavigator {
    
    /**
     * Extra key under which openComposeWithStatus stores the subscription status; the compose
     * screen must read the status with the same key.
     */
    public static final String STATUS = "status";
    
    public static void openNotificationCompose(Context context) {
        Intent intent = new Intent(context, SettingNotificationComposeActivity.class);
        launchIntent(context, intent);
    }

    /**
     * The context must be an Activity; any other Context makes the cast throw ClassCastException
     * before anything starts.
     */
    public static void launchIntent(Context context, @NonNull Intent intent) {
        startIntentWithFlags((Activity) context, intent);
    }

    /**
     * An intent whose action equals "ACTION_DEEP_LINK_METHOD", ignoring case, starts in a fresh
     * task that replaces the existing one. Any other intent gets CLEAR_TOP plus NEW_TASK, so an
     * existing instance of the target comes forward and the activities above it finish. NEW_TASK
     * in both branches also lets a non-Activity context start the activity.
     */
    public static void startIntentWithFlags(Context context, @NonNull Intent intent) {
        if ("ACTION_DEEP_LINK_METHOD".equalsIgnoreCase(intent.getAction())) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openComposeWithStatus(Context context, SubscriptionStatus status) {
        Intent intent = new Intent(context, SettingNotificationComposeActivity.class);
        intent.putExtra(STATUS, status);
        startIntentWithFlags(context, intent);
    }

    /**
     * Shows the prompt that leads to the app's notification settings.
     */
    public static void showNotificationPrompt(Activity activity, 
                                       NotificationSubscriptionManager notificationManager) {
        new DialogFactory(activity).newBuilder()
                .setTitle(MessageHandler.getLocalizedString("general.frmNotifications.notificationPromptTitle"))
                .setMessage(MessageHandler.getLocalizedString("general.frmNotifications.notificationPromptContent"))
                .setPositiveStr(MessageHandler.getLocalizedString("general.frmNotifications.notificationPromptSetting"))
                .setNegativeStr(MessageHandler.getLocalizedString("general.frmNotifications.notificationPromptCancel"))
                .setCallback(new CustomErrorDialogCallback() {
                    @Override
                    public void onNegativeClick(View view) {
                        // Declining the prompt drops the subscriptions for topics that the manager
                        // treats as disabled.
                        notificationManager.unsubscribeDisabledTopics();

                    }

                    @Override
                    public void onPositiveClick(View view) {
                        // Opens the system notification page for this app's own package; request
                        // code 0 is what the activity's onActivityResult receives.
                        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                        activity.startActivityForResult(intent,0);
                    }
                })
                .setCancelable(true)
                .show();
    }
}
