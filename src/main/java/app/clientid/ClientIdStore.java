/*
 * Builds, checksums and caches a single client record. The record is taken from the stored id plus
 * the current device id, location and time. getCachedRecord builds it on the first call that has a
 * context and keeps it in the static field. A failed build leaves the cache null, so the next call
 * tries again.
 */
package app.clientid;

import android.content.Context;

import app.util.DeviceUtil;
import app.util.TextUtil;

import java.util.zip.Adler32;

public class ClientIdStore {
    public static EInvoiceEvent cachedRecord;
    public static final Object lock = new Object();

    /**
     * Adler32 runs over the concatenated client id, original device id, creation time, location
     * and device id. A null record yields 0.
     */
    public static long computeChecksum(EInvoiceEvent record) {
        if (record != null) {
            String input = String.format("%s%s%s%s%s", record.getClientId(), record.getOriginalDeviceId(), Long.valueOf(record.getCreatedTime()), record.getLocation(), record.getDeviceId());
            if (!TextUtil.isEmpty(input)) {
                Adler32 checksum = new Adler32();
                checksum.reset();
                checksum.update(input.getBytes());
                return checksum.getValue();
            }
        }
        return 0L;
    }

    public static EInvoiceEvent buildRecord(Context context) {
        if (context != null) {
            synchronized (lock) {
                String deviceIdWithHasg = ClientIdStorage.getInstance(context).readStoredId();
                // When no id is stored, no record is built and null is returned.
                if (!TextUtil.isEmpty(deviceIdWithHasg)) {
                    // drop a trailing newline from the stored value
                    if (deviceIdWithHasg.endsWith("\n")) {
                        // Only one trailing newline is removed; other whitespace stays in the id.
                        deviceIdWithHasg = deviceIdWithHasg.substring(0, deviceIdWithHasg.length() - 1);
                    }
                    EInvoiceEvent record = new EInvoiceEvent();
                    long timestamp = System.currentTimeMillis();
                    String deviceId = DeviceUtil.getDeviceId(context);
                    String location = DeviceUtil.getLocation(context);
                    record.setDeviceId(deviceId);
                    // The current device id fills both device fields, so they are equal in a newly
                    // built record.
                    record.setOriginalDeviceId(deviceId);
                    record.setCreatedTime(timestamp);
                    record.setLocation(location);
                    record.setClientId(deviceIdWithHasg);
                    // The checksum must be computed after every other field is set, since it
                    // covers them all.
                    record.setChecksum(computeChecksum(record));
                    return record;
                }
            }
        }
        return null;
    }

    /**
     * This method locks on the class while buildRecord locks on the separate lock object, so the
     * two methods hold different monitors.
     */
    public static synchronized EInvoiceEvent getCachedRecord(Context context) {
        EInvoiceEvent eInvoiceEvent = cachedRecord;
        if (eInvoiceEvent == null && context != null) {
            eInvoiceEvent = buildRecord(context);
            cachedRecord = eInvoiceEvent;
        }
        return eInvoiceEvent;
    }
}
