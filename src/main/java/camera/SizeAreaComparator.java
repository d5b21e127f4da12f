/*
 * Orders Size objects by ascending pixel area, so 1280x720 sorts before 1920x1080, while equal
 * areas such as 1000x10 and 100x100 compare equal.
 */
package camera;

import android.util.Size;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SizeAreaComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        Size size = (Size) o1;
        Size size2 = (Size) o2;
        return ComparisonsKt.compareValues(Integer.valueOf(size.getHeight() * size.getWidth()), Integer.valueOf(size2.getHeight() * size2.getWidth()));
    }
}
