package app.boardingpass;

/**
 * The expanded flag starts false; FlightModel2 overrides setExpanded to refresh its icon as well.
 */
public abstract class MaskingController
{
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

}
