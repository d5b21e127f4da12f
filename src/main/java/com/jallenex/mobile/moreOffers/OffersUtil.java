/*
 * Keeps one offer list per city for an offers screen, built from a MoreOffersModel that is either
 * passed in or parsed from the JSON string in an Intent's "data" extra. initOffers sizes the
 * displayed and state lists to the city count, seeds the slot of the model's location with its
 * offers, and copies the outer list into orgOffersList as the unfiltered source. addOffersAt
 * stores freshly loaded offers for a city and clears filter and sort. applyFilter, sortOffersAt
 * and setSortAppExclusive update that shared filter and sort state, then call refreshOffersAt to
 * rebuild the displayed list at one index from orgOffersList.
 */
package com.jallenex.mobile.moreOffers;

import android.content.Intent;
import android.os.Bundle;

import com.jallenex.mobile.dataModel.common.MoreOffersCitiesModel;
import com.jallenex.mobile.dataModel.common.MoreOffersContentModel;
import com.jallenex.mobile.dataModel.common.MoreOffersModel;
import com.jallenex.mobile.dataModel.common.OfferFilterOptionModel;
import com.jallenex.mobile.dataModel.common.OfferModel;
import com.jallenex.mobile.dataModel.common.OfferSortTypeModel;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class OffersUtil implements Serializable {
    /**
     * Values kept per city in offersListState: initOffers starts each slot at 0, addOffersAt sets
     * 1 and markOfferError sets 2.
     */
    public static final int STATE_OFFER_UNINITIALIZED = 0;
    public static final int STATE_OFFER_RETRIEVED = 1;
    public static final int STATE_OFFER_ERROR = 2;
    private final String TAG = getClass().getSimpleName();
    MoreOffersModel offersModel;
    List<OfferFilterOptionModel> filterList;
    List<OfferSortTypeModel> sortList;
    /**
     * -1 means no city is selected; initialPosition is set only when the model's location matches
     * a city.
     */
    int initialPosition = -1;
    int position = -1;

    /**
     * offersList holds the filtered and sorted lists that are shown, indexed like the cities;
     * orgOffersList holds the unmodified lists that refreshOffersAt starts from.
     */
    List<List<OfferModel>> offersList;
    List<List<OfferModel>> orgOffersList;
    List<Integer> offersListState;
    /**
     * A null or empty value means no country filter.
     */
    private String filterBy = null;
    /**
     * Below 0, refreshOffersAt skips sorting whatever sortKey holds.
     */
    private int sortType = -1;
    private String sortKey = "";
    private boolean isSortAppExclusive = true;

    public OffersUtil(MoreOffersModel offersModel) {
        this.offersModel = offersModel;
        initOffers();
    }

    public OffersUtil(Intent intent) {
        // The extra is read as a JSON string; if parsing or initOffers throws, the exception is
        // only logged and the lists may stay null.
        String strModel = (String) intent.getSerializableExtra("data");
        try {
            offersModel = new Gson().fromJson(strModel, MoreOffersModel.class);
            Logger.t(TAG).d("strModel : " + strModel);
            initOffers();
        } catch (Exception e) {
            Logger.t(TAG).d(e.toString());
        }
    }

    /**
     * The filter is kept in shared state, so it also applies to later refreshes of other indexes
     * until addOffersAt clears it.
     */
    public void applyFilter(String optionValue, int position) {
        this.filterBy = optionValue;
        refreshOffersAt(position);

    }

    public final void refreshOffersAt(int position) {
        // The copy keeps sorting from reordering the inner list, which orgOffersList may share
        // with offersList.
        List<OfferModel> offers = new ArrayList<>(orgOffersList.get(position));
        List<OfferModel> filteredOffers = new ArrayList<>();
        List<OfferModel> exclusiveOffers = new ArrayList<>();
        List<OfferModel> nonExclusiveOffers = new ArrayList<>();
        //apply filter
        if (filterBy == null || filterBy.isEmpty()) {
            filteredOffers = new ArrayList<>(offers);
        } else {
            for (OfferModel offer : offers) {
                // This is an exact, case-sensitive match against each offer's country.
                if (filterBy.equals(offer.getCountry())) {
                    filteredOffers.add(offer);
                }
            }
        }
        //apply sort
        if (sortType >= 0) {
            // Only these two keys choose a comparator; any other key keeps the filtered order.
            if (sortKey.equals("destination-names")) {
                Collections.sort(filteredOffers, new OfferSortComparator(0));
            } else if (sortKey.equals("least-expensive")) {
                Collections.sort(filteredOffers, new OfferSortComparator(1));
            } else if (sortKey.equals("latest-offers")) {

            }
        }
        //separate offers
        if (isSortAppExclusive) {
            for (OfferModel offer : filteredOffers) {
                if (offer.isAppExclusive()) {
                    exclusiveOffers.add(offer);
                } else {
                    nonExclusiveOffers.add(offer);
                }
            }
        } else {
            // This is an alias, not a copy; exclusiveOffers stays empty, so the insert below adds
            // nothing.
            nonExclusiveOffers = filteredOffers;
        }
        //put app-exclusive offers first
        nonExclusiveOffers.addAll(0, exclusiveOffers);

        // Only the displayed list at this index is replaced; orgOffersList is left untouched.
        offersList.set(position, new ArrayList<>(nonExclusiveOffers));
    }

    public Bundle toBundle() {
        Bundle args = new Bundle();
        // Stores the whole instance under the same "data" key that the Intent constructor reads,
        // but as an object rather than a JSON string.
        args.putSerializable("data", this);
        return args;
    }

    public List<MoreOffersCitiesModel> getCities() {
        return offersModel.getCities();
    }

    public final MoreOffersCitiesModel findCity(String city) {
        List<MoreOffersCitiesModel> objects = offersModel.getCities();
        for (int i = 0; i < objects.size(); i++) {
            // Returns the first city whose value matches, or null, in which case indexOfCity gets
            // -1 unless the list holds a null entry.
            if (city.equals(objects.get(i).getValue())) {
                return objects.get(i);
            }
        }
        return null;
    }

    public String getFilterBy() {
        return filterBy;
    }

    public List<OfferFilterOptionModel> getFilterOptionsWithAll() {
        List<OfferFilterOptionModel> newList = new ArrayList<>(filterList);
        String everywhere = getLabels().getEverywhere();
        // Upper-cases only the first character in the default locale, e.g. "everywhere" becomes
        // "Everywhere".
        String capitalizedEverywhere = everywhere.substring(0, 1).toUpperCase(Locale.getDefault()) + everywhere.substring(1);
        // The prepended "everywhere" option counts the unfiltered offers of the current position.
        newList.add(0, new OfferFilterOptionModel(capitalizedEverywhere, String.valueOf(getOrgOffersList().get(position).size()), OfferFilterOptionModel.TYPE_EVERYWHERE));
        return newList;
    }

    public String getLocation() {
        return offersModel.getLocation();
    }

    public int getInitialPosition() {
        return initialPosition;
    }

    public MoreOffersContentModel getLabels() {
        return offersModel.getLabels();
    }

    public List<List<OfferModel>> getOffersList() {
        return offersList;
    }

    public List<Integer> getOffersListState() {
        return offersListState;
    }

    public List<List<OfferModel>> getOrgOffersList() {
        return orgOffersList;
    }

    public int indexOfCity(String location) {
        return offersModel.getCities().indexOf(findCity(location));
    }

    public List<OfferSortTypeModel> getSortList() {
        return sortList;
    }

    public boolean hasCities() {
        return offersModel.getCities() != null && offersModel.getCities().size() > 0;
    }

    public void initOffers() {

        // With no cities, nothing is built and the lists stay null.
        if (offersModel.getCities() != null && offersModel.getCities().size() > 0) {
            offersList = new ArrayList<>(offersModel.getCities().size());
            offersListState = new ArrayList<>(offersModel.getCities().size());
            for (int i = 0; i < offersModel.getCities().size(); i++) {
                offersList.add(i, new ArrayList<>());
                offersListState.add(i, STATE_OFFER_UNINITIALIZED);
            }
            // An empty offer list leaves the slot uninitialized, so it can still be loaded later.
            if (!offersModel.getLocation().isEmpty() && indexOfCity(offersModel.getLocation()) >= 0) {
                initialPosition = indexOfCity(offersModel.getLocation());
                position = initialPosition;
                offersList.set(initialPosition, offersModel.getOffers());
                offersListState.set(initialPosition, offersModel.getOffers().size() > 0 ? STATE_OFFER_RETRIEVED : STATE_OFFER_UNINITIALIZED);
            }
            // This is a shallow copy: setting a slot in one outer list leaves the other alone, but
            // the seeded inner list is shared.
            orgOffersList = new ArrayList<>(offersList);
            filterList = offersModel.getFilterOptions();
            sortList = offersModel.getSortTypes();
        }
    }

    public boolean shouldShowOffers() {
        Logger.t(TAG).d("offersModel.getEntryPoint() : " + offersModel.getEntryPoint());
        // Offers show only for a non-empty entry point other than "navPanel" whose initial city
        // already holds offers.
        return hasCities()
                && !offersModel.getEntryPoint().isEmpty()
                && !(offersModel.getEntryPoint().equals("navPanel"))
                && initialPosition >= 0
                && offersList.get(initialPosition).size() > 0;
    }

    public void addOffersAt(int position, List<OfferModel> offers) {
        try {
            Logger.t(TAG).d("addAt offers : " + offers.toString());
            Logger.t(TAG).d("addAt position : " + position);
            // This becomes the position that getFilterOptionsWithAll counts from.
            this.position = position;
            // Clearing filter and sort makes the next refresh start from the plain list.
            this.filterBy = "";
            this.sortType = -1;
            this.sortKey = "";
            // Both lists get the same list object; refreshOffersAt later replaces the displayed
            // one with a copy.
            offersList.set(position, offers);
            orgOffersList.set(position, offers);
            offersListState.set(position, STATE_OFFER_RETRIEVED);
        } catch (Exception e) {
            // Errors such as an index out of range or null lists are logged and swallowed.
            Logger.t(TAG).d("addAt exception : " + e.toString());
        }
    }

    public void markOfferError(int position) {
        // Only the state changes; the offer lists are left as they are.
        offersListState.set(position, STATE_OFFER_ERROR);
    }

    @Override
    public String toString() {
        return "OffersUtil{" +
                "TAG='" + TAG + '\'' +
                ", offersList=" + offersList +
                ", offersListState=" + offersListState +
                ", offersModel=" + offersModel +
                ", filterList=" + filterList +
                ", sortList=" + sortList +
                ", initialPosition=" + initialPosition +
                '}';
    }

    public void setFilterList(List<OfferFilterOptionModel> filterList) {
        this.filterList = filterList;
    }

    public void setSortAppExclusive(boolean sortAppExclusive, int position) {
        // The flag is shared, so it also applies to later refreshes at other indexes.
        isSortAppExclusive = sortAppExclusive;
        refreshOffersAt(position);
    }

    public void setSortList(List<OfferSortTypeModel> sortList) {
        this.sortList = sortList;
    }

    public void sortOffersAt(int sortType, int position, String sortKey) {
        List<OfferModel> offers = new ArrayList<>(orgOffersList.get(position));
        // sortType only turns sorting on or off; sortKey picks the comparator.
        this.sortType = sortType;
        this.sortKey = sortKey;
        refreshOffersAt(position);
    }
}
