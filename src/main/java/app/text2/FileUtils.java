package app.text2;

import java.io.File;

/**
 * File path helpers for the log files.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The path of the file name inside the directory.
     */
    public static String buildPath(String directory, String fileName) {
        return new File(directory, fileName).getPath();
    }
}
