package com.jallenex.mobile.viewModel;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.jallenex.mobile.dataModel.newFeatureTips.NewFeatureTipsModel;

/**
 * One full-screen tip about a new feature: header, message, icon and an optional button that
 * opens the feature through its deep link. Closing or following the tip ends the tips screen.
 */
public class NewFeatureTipViewModel {

    public final String mSubTitle;
    public final String mContent;
    public final String mIconUrl;
    public final String mCTAtext;
    private final String ctaDeepLink;
    private final ActivityHelperImpl activityHelper;

    public NewFeatureTipViewModel(ActivityHelperImpl activityHelper, NewFeatureTipsModel tip) {
        this.activityHelper = activityHelper;
        this.mSubTitle = tip.getHeader();
        this.mContent = tip.getMainMessage();
        this.mIconUrl = tip.getIconUrl();
        this.mCTAtext = tip.getCTAtext();
        this.ctaDeepLink = tip.getCTAdeepLink();
    }

    public void onCtaClick(View view) {
        if (!TextUtils.isEmpty(ctaDeepLink)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ctaDeepLink));
            intent.setPackage(activityHelper.getContext().getPackageName());
            activityHelper.startIntent(intent);
        }
        activityHelper.finish();
    }

    public void onDismissClick(View view) {
        activityHelper.finish();
    }
}
