package camera;

import android.util.Size;

import java.util.Comparator;

/**
 * Orders sizes by how close their aspect ratio (width / height) is to the requested one, closest
 * first.
 */
public final class AspectRatioComparator implements Comparator<Size> {
    public final float aspectRatio;

    public AspectRatioComparator(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    @Override
    public final int compare(Size o1, Size o2) {
        float d1 = Math.abs((float) o1.getWidth() / (float) o1.getHeight() - this.aspectRatio);
        float d2 = Math.abs((float) o2.getWidth() / (float) o2.getHeight() - this.aspectRatio);
        return Float.compare(d1, d2);
    }
}
