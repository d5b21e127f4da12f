/*
 * Serializable description of one sort option: its texts, a key, default and selected icon image
 * references, and a checked flag. The flag is the only field with a setter, so a screen can mark
 * an option selected while the other values stay as they were filled.
 */
package com.jallenex.mobile.dataModel.common;

import java.io.Serializable;

/**
 * Sort types model
 */
public class OfferSortTypeModel implements Serializable {
    private String iconText;
    private String name;
    private String key;
    private String defaultIconImage;
    private String selectedIconImage;
    private String title;
    /**
     * Selection state; false by default, and changed only through setChecked.
     */
    private boolean isChecked;

    // Getter Methods

    public String getIconText() {
        return iconText;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getDefaultIconImage() {
        return defaultIconImage;
    }

    public String getSelectedIconImage() {
        return selectedIconImage;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns only the flag; it does not choose between defaultIconImage and selectedIconImage.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public String toString() {
        return "OfferSortTypeModel{" +
                "iconText='" + iconText + '\'' +
                ", name='" + name + '\'' +
                ", key='" + key + '\'' +
                ", defaultIconImage='" + defaultIconImage + '\'' +
                ", selectedIconImage='" + selectedIconImage + '\'' +
                ", title='" + title + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
