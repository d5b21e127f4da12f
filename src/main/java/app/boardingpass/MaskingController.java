/*
 * Base for expandable list rows: it keeps the expanded and selected flags, and subclasses supply a
 * level and a category, which getViewType and getItemViewType both return.
 */
package app.boardingpass;

public abstract class MaskingController
{
    /**
     * Values returned by getLevel; FlightModel2 returns LEVEL_1.
     */
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;

    private boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded)
    {
        this.expanded = expanded;
    }

    public abstract int getLevel();

    public abstract int getCategory();

    // The category is the list's view type (FlightModel2: 1, passenger rows: 2 and 3).
    public int getViewType() {
        return getCategory();
    }

    public int getItemViewType() {
        return getCategory();
    }

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
