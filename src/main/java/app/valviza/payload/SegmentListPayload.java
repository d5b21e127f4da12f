package app.valviza.payload;

import java.util.ArrayList;
import java.util.List;

import app.checkin.PassengerItemModel;

/**
 * The check-in segment list as it is cached (as JSON) between the passenger selection and the
 * later check-in steps.
 */
public class SegmentListPayload {
    private List<PassengerItemModel> segments = new ArrayList<>();

    public List<PassengerItemModel> getSegments() {
        return segments;
    }

    public void setSegments(List<PassengerItemModel> segments) {
        this.segments = segments;
    }
}
