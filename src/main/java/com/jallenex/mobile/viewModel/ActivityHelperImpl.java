/*
 * Adapts a single Activity to HandlerProvider, so view models can navigate, start services and
 * read strings without holding an Activity directly. The string lookup and the notification
 * manager are built once in the constructor and are shared for the helper's lifetime. Each start
 * method builds an explicit Intent to the given class and copies extras only when a bundle is
 * passed.
 */
package com.jallenex.mobile.viewModel;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jallenex.mobile.handlers.NotificationSubscriptionManager;
import com.jallenex.mobile.interfaces.HandlerProvider;

import localization.ResourceStringLookup;
import localization.StringLookup;

public class ActivityHelperImpl implements HandlerProvider {

    private Activity mActivity;
    private StringLookup i18nHelper;
    private NotificationSubscriptionManager notificationHelper;

    /**
     * Keeps a strong reference to the activity, so the helper should not outlive it.
     */
    public ActivityHelperImpl(Activity activity) {
        this.mActivity = activity;
        this.i18nHelper = new ResourceStringLookup(this.mActivity);
        this.notificationHelper = new NotificationSubscriptionManager(this.mActivity);
    }

    @Override
    public void finish() {
        mActivity.finish();
    }

    @Override
    public void finishWithResult(int resultCode, Intent data) {
        // Only sets the result; the activity stays open until finish is called.
        mActivity.setResult(resultCode, data);
    }



    @Override
    public void startActivityForResult(Class<? extends Activity> cls, Bundle extra, int requestCode) {
        Intent intent = new Intent(mActivity, cls);
        // A null bundle is skipped, so the target activity receives no extras rather than an empty
        // set.
        if (extra != null) {
            intent.putExtras(extra);
        }
        mActivity.startActivityForResult(intent, requestCode);

    }

    @Override
    public void startActivity(Class<? extends Activity> cls, Bundle extra) {
        Intent intent = new Intent(mActivity, cls);
        if (extra != null) {
            intent.putExtras(extra);
        }
        mActivity.startActivity(intent);
    }


    @Override
    public StringLookup getMessageHandler() {
        return this.i18nHelper;
    }

    @Override
    public void startIntent(Intent intent) {
        mActivity.startActivity(intent);
    }

    @Override
    public void launchActivity(Class<? extends Activity> cls) {
        mActivity.startActivity(new Intent(mActivity, cls));
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the Context, so callers get an activity context and not
        // the application context.
        return mActivity;
    }

    @Override
    public Intent getIntent() {
        return mActivity.getIntent();
    }

    @Override
    public void startService(Class<? extends Service> cls, Bundle extra) {
        Intent intent = new Intent(mActivity, cls);
        if (extra != null) {
            intent.putExtras(extra);
        }
        mActivity.startService(intent);
    }

    @Override
    public NotificationSubscriptionManager getHandler() {
        return notificationHelper;
    }


}
