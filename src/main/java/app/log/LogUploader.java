/*
 * Hands the path of the newest finished daily log file to a LogCollector, then deletes files from
 * the log directory. flushLogs sorts the file names, skips today's yyyyMMdd.log if it is last, and
 * passes the chosen absolute path to the collector wrapped in a small JSON object. flushAsync
 * starts a new thread running a LogFlushTask for this uploader. flushLogs is synchronized, so
 * flushes on one uploader do not overlap.
 */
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

public final class LogUploader {
    public LogCollector collector;
    public File logDir;

    public LogUploader(String logDirString, LogCollector collector) {
        this.logDir = null;
        this.collector = null;
        this.logDir = new File(logDirString);
        this.collector = collector;
    }

    /**
     * Produces {"type":"id","error":<path>}. It returns an empty string if put throws.
     */
    public static String buildErrorJson(String filename) {
        JSONObject errorJson = new JSONObject();
        try {
            errorJson.put("type", "id");
            errorJson.put("error", filename);
        } catch (Exception e) {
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

    public final synchronized void flushLogs() throws JSONException {
        File logDir = this.logDir;
        if (logDir == null) {
            return;
        }

        boolean exists = logDir.exists();
        if (exists && this.logDir.isDirectory()) {
            int length = this.logDir.list().length;

            if (length != 0) {
                List<String> fileNames = new ArrayList<String>();

                for (String fileName : this.logDir.list()) {
                    fileNames.add(fileName);
                }

                // With names of the form yyyyMMdd.log, sorting puts the oldest file first and the
                // newest last.
                Collections.sort(fileNames);

                String uploadFileName = fileNames.get(fileNames.size() - 1);
                // The count of leading sorted names to delete. It starts at all files.
                int deleteCount = fileNames.size();

                SimpleDateFormat dayFormatter = new SimpleDateFormat("yyyyMMdd");

                String formatted = dayFormatter.format(Calendar.getInstance().getTime());

                // Today's log is still being written, so it is neither sent nor deleted
                if (uploadFileName.equals(formatted + ".log")) {
                    // When today's file is the only one, nothing is sent or deleted.
                    if (fileNames.size() < 2)
                        return;

                    // Example: with files a, b and today's, b is sent and deleteCount becomes 2.
                    uploadFileName = fileNames.get(fileNames.size() - 2);

                    deleteCount--;
                }

                String uploadFilepath = FileUtils.buildPath(this.logDir.getAbsolutePath(), uploadFileName);
                String errorJSONString = buildErrorJson(uploadFilepath);

                // Keep the file that could not be collected
                if (!this.collector.logCollect(errorJSONString))
                    deleteCount--;

                // Deletes the first deleteCount names in sorted order. In the a, b, today example,
                // a and b go if collection succeeds and only a goes if it fails. Today's file is
                // never deleted.
                for (int i = 0; i < deleteCount; i++) {
                    new File(this.logDir, fileNames.get(i)).delete();
                }
                return;
            }
        }
    }
}
