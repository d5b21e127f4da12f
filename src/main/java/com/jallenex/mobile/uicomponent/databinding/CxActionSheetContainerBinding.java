/*
 * Wraps the action-sheet container layout: a LinearLayout root that is also used as the
 * bottom-sheet panel, a FrameLayout for content, and a handle view. inflate always inflates
 * without attaching, adds the root to the parent itself when asked, and then calls bind. bind
 * checks the two child ids in order. It throws a NullPointerException naming the first one that is
 * absent.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.jallenex.mobile.uicomponent.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout {@code cx_action_sheet_container.xml}.
 */
public final class CxActionSheetContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    /**
     * Points to the same object as rootView, because bind reuses the root for it instead of
     * looking up an id.
     */
    @NonNull
    public final LinearLayout llCXBottomSheet;

    @NonNull
    public final View vwHandle;

    private CxActionSheetContainerBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout flContainer,
            @NonNull LinearLayout llCXBottomSheet,
            @NonNull View vwHandle) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.llCXBottomSheet = llCXBottomSheet;
        this.vwHandle = vwHandle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CxActionSheetContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CxActionSheetContainerBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the new root, not the parent, which is the view bind needs.
        // addView then attaches it when asked, and needs a non-null parent.
        View root = inflater.inflate(R.layout.cx_action_sheet_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CxActionSheetContainerBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first one missing is reported by its resource name.
        int id;
        // id holds the last id tried, so on a break it names the missing view. For example, a
        // layout without vwHandle reports the name of R.id.vwHandle.
        missingId:
        {
            id = R.id.flContainer;
            FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            // Taken from the root instead of searched for, so it can never be reported missing.
            // The cast fails with a ClassCastException if the root is not a LinearLayout.
            LinearLayout llCXBottomSheet = (LinearLayout) rootView;

            id = R.id.vwHandle;
            View vwHandle = ViewBindings.findChildViewById(rootView, id);
            if (vwHandle == null) {
                break missingId;
            }

            return new CxActionSheetContainerBinding(
                    (LinearLayout) rootView, flContainer, llCXBottomSheet, vwHandle);
        }
        // getResourceName gives the id's package:type/entry form for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
