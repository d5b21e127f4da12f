/*
 * Plain holder for one fare option's close and select labels, its price string and whether it was
 * opened from the summary; it has no logic.
 */
package com.jallenex.mobile.viewModel;

public class FareOptionViewModel {

    private String closeText;
    private String selectText;
    private String price;
    private boolean isFromSummary;

    public String getCloseText() {
        return closeText;
    }

    public void setCloseText(String closeText) {
        this.closeText = closeText;
    }

    public String getSelectText() {
        return selectText;
    }

    public void setSelectText(String selectText) {
        this.selectText = selectText;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isFromSummary() {
        return isFromSummary;
    }

    public void setFromSummary(boolean fromSummary) {
        isFromSummary = fromSummary;
    }
}
