package com.jallenex.mobile.shareUtils.hvDependence.helpers;

import android.app.Activity;

import core.error.ComponentHost;
import localization.ResourceStringLookup;
import localization.StringLookup;

/**
 * Lets shared error handling close the host activity through ComponentHost without holding an
 * Activity reference itself.
 */
public class ActivityFinishHelper implements ComponentHost {
    private final StringLookup i18nHelper;
    private final Activity mActivity;

    public ActivityFinishHelper(Activity activity) {
        this.mActivity = activity;
        // Built from the activity, so string lookups follow that activity's resources.
        this.i18nHelper = new ResourceStringLookup(activity);
    }

    @Override
    public void finish() {
        mActivity.finish();
    }
}
