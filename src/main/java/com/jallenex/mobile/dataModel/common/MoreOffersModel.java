/*
 * Serializable container for an offers screen: offer entries plus the cities, sort types, filter
 * options and content labels that go with them, along with a loading state, an action, a location
 * and an entry point string. Every field is reached only through plain getters and setters that
 * store and return the caller's references, so changes made to a returned ArrayList also show up
 * in the model. entryPoint has a getter but no setter in this class.
 */
package com.jallenex.mobile.dataModel.common;

import java.io.Serializable;
import java.util.ArrayList;

public class MoreOffersModel implements Serializable {
    /**
     * Raw int with no constants or range defined here; it starts at 0 until setLoadingState is
     * called.
     */
    private int loadingState;
    private String action;
    /**
     * The list fields are declared as ArrayList rather than List, so their setters accept only
     * ArrayList instances.
     */
    private ArrayList<MoreOffersCitiesModel> cities;
    private ArrayList<OfferModel> offers;
    private ArrayList<OfferSortTypeModel> sortTypes;
    private ArrayList<OfferFilterOptionModel> filterOptions;
    private String location;
    private String entryPoint;
    private MoreOffersContentModel labels;

    // Getter Methods

    public int getLoadingState() {
        return loadingState;
    }

    public String getAction() {
        return action;
    }

    public ArrayList<MoreOffersCitiesModel> getCities() {
        return cities;
    }

    public ArrayList<OfferModel> getOffers() {
        return offers;
    }

    public ArrayList<OfferSortTypeModel> getSortTypes() {
        return sortTypes;
    }

    public String getLocation() {
        return location;
    }

    public String getEntryPoint() {
        return entryPoint;
    }

    public MoreOffersContentModel getLabels() {
        return labels;
    }

    // Setter Methods

    public void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCities(ArrayList<MoreOffersCitiesModel> cities) {
        this.cities = cities;
    }

    public void setOffers(ArrayList<OfferModel> offers) {
        this.offers = offers;
    }

    public void setSortTypes(ArrayList<OfferSortTypeModel> sortTypes) {
        this.sortTypes = sortTypes;
    }

    public ArrayList<OfferFilterOptionModel> getFilterOptions() {
        return filterOptions;
    }

    public void setFilterOptions(ArrayList<OfferFilterOptionModel> filterOptions) {
        this.filterOptions = filterOptions;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLabels(MoreOffersContentModel labels) {
        this.labels = labels;
    }

    @Override
    public String toString() {
        // One-line debug string; every list prints through its own toString, so each OfferModel
        // expands in full, and entryPoint is left out.
        return "MoreOffersModel{" +
                "loadingState=" + loadingState +
                ", action='" + action + '\'' +
                ", cities=" + cities +
                ", offers=" + offers +
                ", sortTypes=" + sortTypes +
                ", filterOptions=" + filterOptions +
                ", location='" + location + '\'' +
                ", labels=" + labels +
                '}';
    }
}
