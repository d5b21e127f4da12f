package app.security;

public class ProbeResult {
    private final long timestamp;
    private final String label;
    private final int retries;
    private final int latencyMs;

    public ProbeResult(long timestamp, String label, int retries, int latencyMs) {
        this.timestamp = timestamp;
        this.label = label;
        this.retries = retries;
        this.latencyMs = latencyMs;
    }

    public String getLabel() {
        return label;
    }

    public int getRetries() {
        return retries;
    }

    public int getLatencyMs() {
        return latencyMs;
    }

    public Long getTimestamp() {
        return timestamp;
    }
}
