package app.log.collect;

/**
 * Takes a finished log for sending; the uploader keeps the file when this returns false.
 */
public interface LogCollector {
    boolean logCollect(String logJson);
}
