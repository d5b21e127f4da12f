package app.log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.log.collect.LogCollector;
import app.text2.FileUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes the newest finished day log to the collector and deletes the older files.
 */
public final class LogUploader {
    public LogCollector collector;
    public File logDir;

    public LogUploader(String logDirString, LogCollector collector) {
        this.logDir = null;
        this.collector = null;
        this.logDir = new File(logDirString);
        this.collector = collector;
    }

    public static String buildErrorJson(String filename) {
        JSONObject errorJson = new JSONObject();
        try {
            errorJson.put("type", "id");
            errorJson.put("error", filename);
        } catch (Exception e) {
            // On failure an empty string is passed to the collector.
            return "";
        }
        return errorJson.toString();
    }

    public static void flush(LogUploader uploader) throws JSONException {
        uploader.flushLogs();
    }

    public final void flushAsync() {
        new Thread(new LogFlushTask(this)).start();
    }

    /**
     * Synchronized so overlapping flushAsync threads cannot delete the same files at once.
     */
    public final synchronized void flushLogs() throws JSONException {
        File logDir = this.logDir;
        if (logDir == null) {
            return;
        }

        boolean exists = logDir.exists();
        if (exists && this.logDir.isDirectory()) {
            // list() returns null on an I/O error, which would throw here.
            int length = this.logDir.list().length;

            if (length != 0) {
                List<String> arrayList = new ArrayList<String>();

                for (String str2 : this.logDir.list()) {
                    arrayList.add(str2);
                }

                // Names in the yyyyMMdd.log form sort by date, so the last name is the newest.
                Collections.sort(arrayList);

                String str3 = arrayList.get(arrayList.size() - 1);
                int size2 = arrayList.size();

                SimpleDateFormat iD_Formatter = new SimpleDateFormat("yyyyMMdd");

                String formatted = iD_Formatter.format(Calendar.getInstance().getTime());

                // Today's log is still being written, so it is neither sent nor deleted
                if (str3.equals(formatted + ".log")) {
                    if (arrayList.size() < 2)
                        return;

                    str3 = arrayList.get(arrayList.size() - 2);

                    // Leaving out today's file keeps it out of the deletion loop below.
                    size2--;
                }

                String uploadFilepath = FileUtils.buildPath(this.logDir.getAbsolutePath(), str3);
                String errorJSONString = buildErrorJson(uploadFilepath);

                // Keep the file that could not be collected
                if (!this.collector.logCollect(errorJSONString))
                    size2--;

                // Deletes every file before the chosen one, and the chosen one too when collection
                // succeeded.
                for (int i = 0; i < size2; i++) {
                    new File(this.logDir, arrayList.get(i)).delete();
                }
                return;
            }
        }
    }
}
