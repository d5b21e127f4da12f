/*
 * Supplies the heading for one region group in the locale selector. The group index picks a
 * localized message key; when that message comes back empty, the label at the same index in the
 * app's region string array is used, and any index outside 0 to 6 gives an empty label. The list
 * of locale items starts empty and is filled by other code.
 */
package com.jallenex.mobile.viewModel;

import android.content.Context;

import androidx.databinding.ObservableField;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.handlers.MessageHandler;

import java.util.ArrayList;
import java.util.List;

public class RegionSelectorViewModel {


    /**
     * -1 marks no region, which falls to the default case and yields an empty label.
     */
    public int groupID = -1;
    public ObservableField<String> regionLabel = new ObservableField<>();
    public List<HighlightedLabelItem> localeList;
    public Context context;


    public RegionSelectorViewModel(int groupID, Context context) {
        this.groupID = groupID;
        this.context = context;

        this.localeList = new ArrayList<>();
        // Runs after groupID and context are set, since it reads both.
        updateRegionLabel();

    }

    public final void updateRegionLabel() {
        String region = new String();

        // The array is indexed by groupID below, so it needs an entry for each index from 0 to 6
        // or a fallback throws ArrayIndexOutOfBoundsException.
        String[] defaultLabel = context.getResources().getStringArray(R.array.general_frmLocale_selectorRegion_label);

        switch (this.groupID) {
            case 0:
                region = MessageHandler.getMessage("general.frmLocale.regionChina");
                // For example, with groupID 2 and an empty Americas message, the label becomes the
                // array entry at index 2.
                region = region.equals("") ? defaultLabel[this.groupID] : region;
                this.regionLabel.set(region);
                break;
            case 1:
                region = MessageHandler.getMessage("general.frmLocale.regionAsia");
                region = region.equals("") ? defaultLabel[this.groupID] : region;
                this.regionLabel.set(region);
                break;
            case 2:
                region = MessageHandler.getMessage("general.frmLocale.regionAmericas");
                region = region.equals("") ? defaultLabel[this.groupID] : region;
                this.regionLabel.set(region);
                break;
            case 3:
                region = MessageHandler.getMessage("general.frmLocale.regionAustralasia");
                region = region.equals("") ? defaultLabel[this.groupID] : region;
                this.regionLabel.set(region);
                break;
            case 4:
                region = MessageHandler.getMessage("general.frmLocale.regionEurope");
                region = region.equals("") ? defaultLabel[this.groupID] : region;
                this.regionLabel.set(region);
                break;
            case 5:
                region = MessageHandler.getMessage("general.frmLocale.regionMidEast");
                region = region.equals("") ? defaultLabel[this.groupID] : region;
                this.regionLabel.set(region);
                break;
            case 6:
                region = MessageHandler.getMessage("general.frmLocale.regionAfrica");
                region = region.equals("") ? defaultLabel[this.groupID] : region;
                this.regionLabel.set(region);
                break;

            // Any other group id, including the initial -1, clears the label.
            default:
                region = "";
                this.regionLabel.set(region);
                break;
        }
    }
}
