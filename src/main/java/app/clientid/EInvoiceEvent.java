package app.clientid;

/**
 * The client id record that ClientIdStore builds and caches: the stored client id, the device id
 * it was made on (now and originally), where and when, and the checksum over those fields.
 */
public class EInvoiceEvent {
    private String clientId;
    private String originalDeviceId;
    private long createdTime;
    private String location;
    private String deviceId;
    private long checksum;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getOriginalDeviceId() {
        return originalDeviceId;
    }

    public void setOriginalDeviceId(String originalDeviceId) {
        this.originalDeviceId = originalDeviceId;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setChecksum(long checksum) {
        this.checksum = checksum;
    }
}
