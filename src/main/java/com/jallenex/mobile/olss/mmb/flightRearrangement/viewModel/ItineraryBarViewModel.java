/*
 * Drives the expand/collapse bar of an itinerary list by holding the expanded flag and the
 * localized bar label. A click flips the flag, tells the ExpandCallback which way it went, then
 * recomputes the label from the new state.
 */
package com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import localization.LocalizedStrings;

public class ItineraryBarViewModel extends BaseViewModel {
    public static final String TAG = "c";
    public MutableLiveData<Boolean> isExpanded = new MutableLiveData<>();
    public MutableLiveData<String> fullItineraryBarText = new MutableLiveData<>();
    private final int numOfSegments;
    private final ExpandCallback onClickCallback;

    public ItineraryBarViewModel(int viewType, Context context, boolean isExpanded, int numOfSeg, ExpandCallback expandCallback) {
        setViewType(viewType);
        this.isExpanded.setValue(isExpanded);
        numOfSegments = numOfSeg;
        onClickCallback = expandCallback;
        updateBarText();
    }

    public void onClick(View view) {
        // Reads the state before toggling: if it was collapsed, the click expands and onExpand
        // runs; otherwise onCollapse runs.
        boolean beforeClick = this.isExpanded.getValue();
        this.isExpanded.setValue(!beforeClick);
        if (!beforeClick) {
            onClickCallback.onExpand();
        } else {
            onClickCallback.onCollapse();
        }
        // Runs after the flag flips so the label matches the new state.
        updateBarText();
    }

    public final void updateBarText() {
        boolean isSetValue = isExpanded.getValue();
        if (isSetValue) {
            String viewLessText = LocalizedStrings.getLocalizedString("mmb.frmMmbDisruption.showLess");
            fullItineraryBarText.setValue(viewLessText);
        } else {
            String viewMoreText = LocalizedStrings.getLocalizedString("mmb.frmMmbDisruption.showMore");
            // Fills the segment count into the template, e.g. a count of 3 turns "{{number}}" into
            // "3".
            viewMoreText = viewMoreText.replace("{{number}}", String.valueOf(numOfSegments));
            fullItineraryBarText.setValue(viewMoreText);
        }
    }

    public interface ExpandCallback {
        void onExpand();

        void onCollapse();
    }
}
