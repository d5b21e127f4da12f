package app.log;

import org.json.JSONException;

/**
 * Runs one flush of the uploader's logs on the thread that flushAsync starts.
 */
final class LogFlushTask implements Runnable {
    private final LogUploader uploader;

    LogFlushTask(LogUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void run() {
        try {
            LogUploader.flush(uploader);
        } catch (JSONException e) {
            // The logs stay in place and go with a later flush.
        }
    }
}
