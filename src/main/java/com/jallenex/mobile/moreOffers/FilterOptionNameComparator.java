/*
 * Orders filter options by name with String.compareTo, which is case-sensitive; a null name on
 * either option throws.
 */
package com.jallenex.mobile.moreOffers;

import com.jallenex.mobile.dataModel.common.OfferFilterOptionModel;

import java.util.Comparator;

public class FilterOptionNameComparator implements Comparator<OfferFilterOptionModel> {
  @Override
  public int compare(OfferFilterOptionModel o1, OfferFilterOptionModel o2) {
    return(o1.getName().compareTo(o2.getName()));
  }
}
