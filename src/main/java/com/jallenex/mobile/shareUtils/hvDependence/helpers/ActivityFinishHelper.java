/*
 * Adapts an Activity to the ComponentHost interface, so code holding only that interface can
 * navigate, start services, return results and finish the screen; each call is forwarded to the
 * wrapped activity. A string lookup bound to the same activity is built once in the constructor
 * and handed out for messages.
 */
package com.jallenex.mobile.shareUtils.hvDependence.helpers;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import core.error.ComponentHost;
import localization.ResourceStringLookup;
import localization.StringLookup;

public class ActivityFinishHelper implements ComponentHost {
    private final StringLookup i18nHelper;
    private final Activity mActivity;

    public ActivityFinishHelper(Activity activity) {
        this.mActivity = activity;
        this.i18nHelper = new ResourceStringLookup(activity);
    }

    @Override
    public void finish() {
        mActivity.finish();
    }

    @Override
    public void startActivity(Class<? extends Activity> activityClass, Bundle extras) {
        // Explicit intents are built with the wrapped activity as their context, and the given
        // extras are copied onto them.
        mActivity.startActivity(new Intent(mActivity, activityClass).putExtras(extras));
    }

    @Override
    public void startService(Class<? extends Service> serviceClass, Bundle extras) {
        mActivity.startService(new Intent(mActivity, serviceClass).putExtras(extras));
    }

    @Override
    public void startIntent(Intent intent) {
        mActivity.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Class<? extends Activity> activityClass, Bundle extras, int requestCode) {
        mActivity.startActivityForResult(new Intent(mActivity, activityClass).putExtras(extras), requestCode);
    }

    @Override
    public void launchActivity(Class<? extends Activity> activityClass) {
        // Unlike startActivity, no extras are attached here.
        mActivity.startActivity(new Intent(mActivity, activityClass));
    }

    @Override
    public Context getContext() {
        return mActivity;
    }

    @Override
    public void finishWithResult(int resultCode, Intent returnedIntent) {
        // The result is set before finish, so it is already in place when the activity closes and
        // is returned to its caller.
        mActivity.setResult(resultCode, returnedIntent);
        mActivity.finish();
    }

    @Override
    public Intent getIntent() {
        return mActivity.getIntent();
    }

    @Override
    public StringLookup getMessageHandler() {
        return i18nHelper;
    }
}
