package app.util4;

/**
 * Receives log messages at a given level and prints
 * wrapped text lines.
 */

public interface MessageLogger {
    //------------------------------------------------
    // message constant levels
    int LOG = 0   ;
    /**
     * Severity rises from LOG at 0 to ERROR at 3.
     */
    int INFO = 1   ;
    int WARNING = 2 ;
    int ERROR = 3   ;
    
    //------------------------------------------------
    void logAt(int level, String message);
    void printLine(String line, int linePos, int strLength);
    
    
}
