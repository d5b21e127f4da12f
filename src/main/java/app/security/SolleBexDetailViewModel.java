/*
 * Holds the shared errorLog string that ErrorLogger appends to. flushErrorLog writes one info log
 * entry and then resets that string.
 */
package app.security;

import com.cyberfend.cyfsecurity.CircleProgressBar;

public class SolleBexDetailViewModel {

    public static String tagPrefix = CircleProgressBar.h("");
    public static String errorLog = "";

    private final static String EMPTY = "";

    public static void flushErrorLog(){
        Logger2.info(CircleProgressBar.h(EMPTY), CircleProgressBar.h(EMPTY));
        errorLog = "";

    }

}
