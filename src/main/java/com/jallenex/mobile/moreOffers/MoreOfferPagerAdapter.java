/*
 * Supplies one MoreOfferListFragment page for each city in an OffersUtil, which must be set with
 * setAllOffers before the pager asks for a count or a page. After updateAllOffers swaps in new
 * data, the pager's refresh calls getItemPosition for each live page. A page whose city is gone is
 * reported as POSITION_NONE and removed. Any other page that implements OfferStateUpdatable is
 * handed its new index and the new data.
 */
package com.jallenex.mobile.moreOffers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.orhanobut.logger.Logger;

public class MoreOfferPagerAdapter extends FragmentPagerAdapter {
  private final String TAG = this.getClass().getSimpleName();
  private OffersUtil allOffers;
  private FragmentManager mFragmentManager;

  public interface OfferStateUpdatable {
    public void refreshOffers(int position, OffersUtil all);
  }

  public MoreOfferPagerAdapter(FragmentManager fm) {
    super(fm);
    mFragmentManager = fm;
  }

  @Override
  public int getCount() {
    Logger.t(TAG).d("getCount");
    return allOffers.getCities().size();
  }

    @Override
  public int getItemPosition(Object object) {
    Logger.t(TAG).d(" getItemPosition");
    // Completes pending fragment transactions before the page fragment's city code is read.
    mFragmentManager.executePendingTransactions();
    String city = ((MoreOfferListFragment) object).getCityCode();
    // If the city is no longer in allOffers this is -1, and the page is reported as gone.
    int position = allOffers.indexOfCity(city);
    if (position < 0) {
      return POSITION_NONE;
    }
    Logger.t(TAG).d("getItemPosition position : " + position);
    Logger.t(TAG).d("getItemPosition city : " + city);
    Logger.t(TAG).d("getItemPosition state : " + String.valueOf(allOffers.getOffersListState().get(position)));
    Logger.t(TAG).d("getItemPosition offers : " + String.valueOf(allOffers.getOffersList().get(position)));
    if(object instanceof MoreOfferPagerAdapter.OfferStateUpdatable) {
      Logger.t(TAG).d(" getItemPosition UpdatableFragment");
      MoreOfferPagerAdapter.OfferStateUpdatable updatableFragment = (MoreOfferPagerAdapter.OfferStateUpdatable) object;
      updatableFragment.refreshOffers(position, allOffers);
    }


    // The FragmentPagerAdapter default is POSITION_UNCHANGED, so surviving pages are kept and
    // updated in place rather than recreated.
    return super.getItemPosition(object);
  }

  @Override
  public CharSequence getPageTitle(int position) {

    return allOffers.getCities().get(position).getLabel();
  }
  @Override
  public Fragment getItem(int position) {
    // Called only when the pager has no fragment yet for this position; the page receives its
    // index and the shared OffersUtil.
    MoreOfferListFragment fragment = MoreOfferListFragment.newInstance(position);
    fragment.initOffers(position, allOffers);
    Logger.t(TAG).d(allOffers.getLabels().getTaxesSurchargesRemark() + "surcharge remark");
    return fragment;
  }

  public void setAllOffers(OffersUtil allOffers){
    Logger.t(TAG).d(" setContent");
    this.allOffers = allOffers;
  }

  public void updateAllOffers(OffersUtil allOffers) {
    this.allOffers = allOffers;
    Logger.t(TAG).d("update allOffers.getOffersListState() : " + this.allOffers.getOffersListState());
  }

}
