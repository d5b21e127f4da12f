/*
 * Holds typed references to the web-view screen's header, progress bar, title, web view, close
 * icon and divider, all found under a LinearLayout root. inflate always inflates without
 * attaching. When asked, it adds the root to the parent itself, then calls bind. bind looks the
 * six ids up in a fixed order and builds the binding only if all of them are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jallenex.mobile.uicomponent.CXWebView;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout {@code activity_cx_web_view.xml}.
 */
public final class ActivityCxWebViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout browserHeader;

    @NonNull
    public final LinearProgressIndicator browserProgressBar;

    @NonNull
    public final CustomTextView ctvBrowserTitle;

    @NonNull
    public final CXWebView cxWebView;

    @NonNull
    public final ImageView ivBrowserClose;

    @NonNull
    public final View vHeaderDivider;

    private ActivityCxWebViewBinding(
            @NonNull LinearLayout rootView,
            @NonNull ConstraintLayout browserHeader,
            @NonNull LinearProgressIndicator browserProgressBar,
            @NonNull CustomTextView ctvBrowserTitle,
            @NonNull CXWebView cxWebView,
            @NonNull ImageView ivBrowserClose,
            @NonNull View vHeaderDivider) {
        this.rootView = rootView;
        this.browserHeader = browserHeader;
        this.browserProgressBar = browserProgressBar;
        this.ctvBrowserTitle = ctvBrowserTitle;
        this.cxWebView = cxWebView;
        this.ivBrowserClose = ivBrowserClose;
        this.vHeaderDivider = vHeaderDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCxWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false returns the layout detached, with no layout params generated
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCxWebViewBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes inflate return the new root rather than the parent, so bind
        // gets the right view, and addView still attaches it when asked.
        View root = inflater.inflate(R.layout.activity_cx_web_view, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCxWebViewBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first one missing is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labeled block while id still holds the id that was
        // tried. For example, if browserHeader is found but browserProgressBar is not, id is left
        // at R.id.browserProgressBar and the message names it.
        missingId:
        {
            id = R.id.browserHeader;
            ConstraintLayout browserHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (browserHeader == null) {
                break missingId;
            }

            id = R.id.browserProgressBar;
            LinearProgressIndicator browserProgressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (browserProgressBar == null) {
                break missingId;
            }

            id = R.id.ctvBrowserTitle;
            CustomTextView ctvBrowserTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (ctvBrowserTitle == null) {
                break missingId;
            }

            id = R.id.cxWebView;
            CXWebView cxWebView = (CXWebView) ViewBindings.findChildViewById(rootView, id);
            if (cxWebView == null) {
                break missingId;
            }

            id = R.id.ivBrowserClose;
            ImageView ivBrowserClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBrowserClose == null) {
                break missingId;
            }

            id = R.id.vHeaderDivider;
            // Kept as a plain View, so a view of any type with this id is accepted.
            View vHeaderDivider = ViewBindings.findChildViewById(rootView, id);
            if (vHeaderDivider == null) {
                break missingId;
            }

            // Reached only when all six lookups returned views.
            return new ActivityCxWebViewBinding(
                    (LinearLayout) rootView,
                    browserHeader,
                    browserProgressBar,
                    ctvBrowserTitle,
                    cxWebView,
                    ivBrowserClose,
                    vHeaderDivider);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the error
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
