/*
 * Identifies a region by an integer route, maps routes 1 to 4 to two-letter codes, and treats any
 * two Regions with the same route as equal, whichever instances they are.
 */
package app.settings;

import java.util.Arrays;

public final class Region {

    public static final Region UNKNOWN = new Region(0);

    public static final Region CHINA = new Region(1);

    public static final Region GERMANY = new Region(2);

    public static final Region RUSSIA = new Region(3);

    public static final Region SINGAPORE = new Region(4);

    private final int route;

    public Region(int route) {
        this.route = route;
    }

    public String getCode() {
        // Route 0, any negative route and any route above 4 fall to the default and yield UNKNOWN;
        // for example, new Region(7).getCode() returns UNKNOWN.
        switch (route) {
            case 1:
                return "CN";
            case 2:
                return "DE";
            case 3:
                return "RU";
            case 4:
                return "SG";
            default:
                return "UNKNOWN";
        }
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null || getClass() != that.getClass()) {
            return false;
        }

        Region region = (Region) that;
        return route == region.route;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the single boxed route gives 31 + route, so GERMANY hashes to 33;
        // this agrees with equals, which also compares only route.
        return hash(route);
    }

    public final int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
