/*
 * Part of the stand-in of the app's back end (see LocalBackend): the booking service's call that the
 * device features (flight token enrolment, self bag drop) make before they start their capture: the
 * mobile boarding passes of the passengers a request names by their product identifier (DID),
 * "olss-mobile/v1/mbp/listByDID". The booking is the one the header "booking-token" names
 * (as the manage-booking stand-in keeps it); each requested DID of a checked-in passenger of it gets
 * its boarding pass from the check-in stand-in's builder (CheckInService.boardingPasses), whose bar
 * code (BCBP) is made from the booking's flight and the passenger's name. Other calls are left to
 * the other handlers and the data files.
 */
package localbackend;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;

final class DeviceService {

    private final File bookingDir;
    private final File dataDir;

    private DeviceService(File dataDir) {
        bookingDir = new File(dataDir, "olss-mobile/v4/bookingDetail");
        this.dataDir = dataDir;
    }

    static void register(LocalBackend backend) {
        backend.route("/olss-mobile/v1/mbp/listByDID/", new DeviceService(backend.dataDir())::answer);
    }

    private LocalBackend.Answer answer(LocalBackend.Request request) throws IOException {
        JsonObject booking = ManageBookingService.bookingOfToken(bookingDir, request);
        if (booking == null) {
            return null;
        }
        return new LocalBackend.Answer(200, CheckInService.boardingPasses(booking, request.body.getAsJsonArray("productIdentifierDIDs"), dataDir).toString());
    }
}
