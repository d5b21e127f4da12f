/*
 * Updates the sort indicator in a header view to match a sort option. The "least-expensive" and
 * "latest-offers" keys show the selected or default icon, loaded by drawable name, and hide the
 * A-to-Z text. "destination-names" shows the option's icon text and hides the image. Any other key
 * leaves both views unchanged.
 */
package com.jallenex.mobile.moreOffers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.dataModel.common.OfferSortTypeModel;

import drawable.DrawableLoader;

import java.util.List;

public class SortTypeBinder {

  private static final String TAG = "c";

  /**
   * Shows the list's first option as unchecked; an empty list throws IndexOutOfBoundsException.
   */
  public static void bindFirstSortType(View rootView, List<OfferSortTypeModel> sortOptions) {
    bindSortOption(rootView, sortOptions.get(0), false);
  }

  public static void bindSortOption(View rootView, OfferSortTypeModel currentSortOption, boolean isChecked) {
    TextView tvMoreOfferFilter = rootView.findViewById(R.id.tvMoreOfferFilter);
    TextView tvAtoZ = rootView.findViewById(R.id.tvAtoZ);
    ImageView ivSort = rootView.findViewById(R.id.ivSort);
    String sortType = currentSortOption.getKey();
    String icon;

    // Switching on a String means a null key throws NullPointerException before any case is
    // tested.
    switch (sortType) {
      case "least-expensive":
        // The checked state only chooses between the two icon names, and the image is made visible
        // either way.
        if(isChecked){
          icon = currentSortOption.getSelectedIconImage();
        }else {
          icon = currentSortOption.getDefaultIconImage();
        }
        ivSort.setImageDrawable(DrawableLoader.load(rootView.getContext(), icon));
        ivSort.setVisibility(View.VISIBLE);
        tvAtoZ.setVisibility(View.GONE);
        break;
      case "latest-offers":
        String latestIcon;
        if(isChecked){
          latestIcon = currentSortOption.getSelectedIconImage();
        }else {
          latestIcon = currentSortOption.getDefaultIconImage();
        }
        ivSort.setImageDrawable(DrawableLoader.load(rootView.getContext(), latestIcon));
        ivSort.setVisibility(View.VISIBLE);
        tvAtoZ.setVisibility(View.GONE);
        break;
      // This key uses icon text rather than an image, so the isChecked argument has no effect
      // here.
      case "destination-names":
        tvAtoZ.setText(currentSortOption.getIconText());
        tvAtoZ.setVisibility(View.VISIBLE);
        ivSort.setVisibility(View.GONE);
        break;
      default:
        return;
    }
  }

}
