package bannerutil;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.SegmentPassengerBanner;

/**
 * Tells the hub's banner kinds apart by the banner type the booking service sends.
 */
public final class BannerUtils {

    /** The type of the PressReader (digital newspaper) banner; matched ignoring case. */
    public static final String TYPE_PRESSREADER_DYNAMIC = "pressreaderDynamicBanner";

    private BannerUtils() {
    }

    public static boolean isPressReaderBanner(SegmentPassengerBanner banner) {
        return banner != null && TYPE_PRESSREADER_DYNAMIC.equalsIgnoreCase(banner.getType());
    }
}
