/*
 * Bundles a title with a list of Retrofit calls and a list of callbacks so they travel as one
 * object. Nothing here pairs the two lists or checks that they match in size or order.
 */
package com.jallenex.mobile.dataModel.common.noInternet;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class NoInternetApiModel implements Serializable {

    private List<Call<?>> apiCallList;

    private List<Callback> apiCallbackList;

    private String noInternetTitle;


    /**
     * Stores the given lists by reference, so later changes the caller makes to them show up here.
     */
    public NoInternetApiModel(String noInternetTitle, List<Call<?>> apiCallList,  List<Callback> apiCallbackList) {
        this.noInternetTitle = noInternetTitle;
        this.apiCallList = apiCallList;
        this.apiCallbackList = apiCallbackList;
    }

    public List<Call<?>> getApiCallList() {
        return apiCallList;
    }

    public List<Callback> getApiCallbackList() {
        return apiCallbackList;
    }

    public String getNoInternetTitle() {
        return noInternetTitle;
    }

    public void setApiCallList(List<Call<?>> apiCallList) {
        this.apiCallList = apiCallList;
    }

    public void setApiCallbackList(List<Callback> apiCallbackList) {
        this.apiCallbackList = apiCallbackList;
    }

    public void setNoInternetTitle(String noInternetTitle) {
        this.noInternetTitle = noInternetTitle;
    }
}
