/*
 * Orders offers by the sort type fixed at construction. Destination compares city names, price
 * compares unformatted prices parsed as integers, and any other type, including latest, returns 0
 * for every pair.
 */
package com.jallenex.mobile.moreOffers;

import com.jallenex.mobile.dataModel.common.OfferModel;

import java.util.Comparator;

public class OfferSortComparator implements Comparator<OfferModel> {

  public static final int TYPE_SORT_DESTINATION = 0;
  public static final int TYPE_SORT_PRICE = 1;
  public static final int TYPE_SORT_LATEST = 2;

  private int sortType;

  public OfferSortComparator(int sortType){
    this.sortType = sortType;
  }

  @Override
  public int compare(OfferModel o1, OfferModel o2) {
    if(sortType == TYPE_SORT_DESTINATION ) {
      return (o1.getCity().compareTo(o2.getCity()));
    }else if(sortType == TYPE_SORT_PRICE ) {
      int firstNum = 0;
      int secondNum = 0;
      try {
        firstNum = Integer.parseInt(o1.getUnformattedPrice());
        secondNum = Integer.parseInt(o2.getUnformattedPrice());

      } catch (NumberFormatException e) {
        return 0;
      }
      // Ascending: 800 against 1200 gives -400, so the cheaper offer comes first.
      return (firstNum - secondNum);
    }
    return (0);
  }
}
