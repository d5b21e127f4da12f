/*
 * Writes the program picked in the activity's dialog into its view model, clears the selection
 * error and re-syncs the company id.
 */
package com.jallenex.mobile.olss.mmb.ffp.activities;

import android.content.DialogInterface;

import java.util.ArrayList;

public class ItemClickListener implements DialogInterface.OnClickListener {
    final MmbFfpPageActivity activity;
    final ArrayList items;


    public ItemClickListener(MmbFfpPageActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int position) {
        // position indexes the same list the dialog's adapter shows, so the String cast holds.
        String programName = (String) items.get(position);
        activity.getViewModel().mSelectionContent.setValue(programName);
        activity.getViewModel().mSelectionShowError.setValue(0);

        activity.getViewModel().syncCompanyIdFromSelection();
    }
}
