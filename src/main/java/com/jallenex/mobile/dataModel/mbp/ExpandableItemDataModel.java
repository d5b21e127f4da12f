/*
 * Base for expandable list items: subclasses give an item type and a nesting level from LEVEL_1 to
 * LEVEL_3, and the expanded flag starts false.
 */
package com.jallenex.mobile.dataModel.mbp;

public abstract class ExpandableItemDataModel  {

    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    private boolean isExpanded;

    abstract public int getItemType();

    abstract public int getItemLevel();

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        this.isExpanded = expanded;
    }

}
