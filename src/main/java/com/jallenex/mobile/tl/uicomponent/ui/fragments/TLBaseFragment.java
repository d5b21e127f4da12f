/*
 * Base fragment with its own loading dialog and optional page-view tracking. onCreate builds a
 * CXLoadingDialogHelper for the host activity. When a subclass returns a tracking model, onCreate
 * also switches from generic to auto tagging and derives the page name and pillar before the base
 * onCreate runs; trackPageView later sends that page. Subclasses that return true from
 * isInsetsEnabled get top padding from window insets once the view exists.
 */
package com.jallenex.mobile.tl.uicomponent.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.jallenex.mobile.basePresentation.BaseFragment;
import com.jallenex.mobile.uicomponent.utility.CXLoadingDialogHelper;

import app.analytics.TaggingManager;
import app.analytics.TrackingSession;
import app.booking3.PageViewTrackingModel;
import app.ui.insets.InsetsPaddingKt;
import localization.LocalizedStrings;

import org.greenrobot.eventbus.EventBus;

public class TLBaseFragment extends BaseFragment {

    private CXLoadingDialogHelper mLoadingDialogHelper;

    /**
     * true shows the localized "common.loading" title and false an empty one; the message is
     * always empty.
     */
    public void showLoadingIf(boolean cancelable) {
        showLoadingDialog(cancelable ? LocalizedStrings.getLocalizedString("common.loading") : "", "");
    }

    public final void applyTopInsets(View view) {
        InsetsPaddingKt.applyTopPadding(view);
    }

    public PageViewTrackingModel getTrackingModel() {
        // Returning null turns off the tracking setup in onCreate and makes trackPageView do
        // nothing.
        return null;
    }

    /**
     * Sends the page view of this fragment's tracking model now, with the page name and pillar
     * that onCreate built from it; does nothing when there is no tracking model.
     */
    public void trackPageView() {
        if (getTrackingModel() != null) {
            TaggingManager.INSTANCE.trackPageWithAutoTagging(true, pageName, pagePillar, null);
        }
    }

    public void hideLoading() {
        // Skips the call once the fragment is detached or its activity is destroyed.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            mLoadingDialogHelper.hideLoadingDialog();
        }
    }

    public void initLoadingDialog() {
        mLoadingDialogHelper.initLoadingDialog(null, false);
    }

    public boolean isInsetsEnabled() {
        return false;
    }

    public void showLoadingDialog(String title, String message) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            mLoadingDialogHelper.showLoadingDialog(title, message);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mLoadingDialogHelper = new CXLoadingDialogHelper(getActivity());
        if (getTrackingModel() != null) {
            this.genericTaggingToggle = false;
            this.autoTaggingToggle = true;
            // For example, application code "APP", category "booking" and name "search" give the
            // page name "APP/booking/search", with "booking" as pillar.
            this.pageName = TrackingSession.INSTANCE.getApplicationCode() + "/" + getTrackingModel().getCategory() + "/" + getTrackingModel().getName();
            this.pagePillar = getTrackingModel().getCategory();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isInsetsEnabled()) {
            applyTopInsets(view);
        }
    }

}
