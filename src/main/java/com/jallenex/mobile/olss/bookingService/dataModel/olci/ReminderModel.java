/*
 * Holds one reminder or promotion entry with a title, description, image, link, criteria and a
 * type code. It also carries first- and last-in-list flags that callers set.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import java.io.Serializable;

public class ReminderModel implements Serializable {

    /**
     * Type codes compared against the type field by isBigImg, isSmallImg and isNoImg.
     */
    public static final String TYPE_PROMOTION_BIG_IMG = "1";
    public static final String TYPE_PROMOTION_SMALL_IMG = "2";
    public static final String TYPE_PROMOTION_NO_IMG = "3";

    private static final long serialVersionUID = 568905603697794321L;

    private CriteriaModel criteria;
    private String description;
    private String image;
    private boolean isFirstItemInList;
    private boolean isLastItemInList;
    private String title;
    private String type;
    private String url;

    public CriteriaModel getCriteria() {
        return criteria;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public boolean getIsFirstItemInList() {
        return isFirstItemInList;
    }

    public boolean getIsLastItemInList() {
        return isLastItemInList;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Calls equals on the constant, so a null type returns false instead of throwing. For type "2"
     * this gives false, isSmallImg gives true and isNoImg gives false; a type outside the three
     * codes makes all three false.
     */
    public boolean isBigImg() {
        return TYPE_PROMOTION_BIG_IMG.equals(type);
    }

    public boolean isNoImg() {
        return TYPE_PROMOTION_NO_IMG.equals(type);
    }

    public boolean isSmallImg() {
        return TYPE_PROMOTION_SMALL_IMG.equals(type);
    }

    public String getUrl() {
        return url;
    }

    public void setCriteria(CriteriaModel criteria) {
        this.criteria = criteria;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Nothing here sets these flags from list position. Whoever builds the list must set first and
     * last, and both stay false otherwise.
     */
    public void setFirstItemInList(boolean firstItemInList) {
        isFirstItemInList = firstItemInList;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLastItemInList(boolean lastItemInList) {
        isLastItemInList = lastItemInList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
