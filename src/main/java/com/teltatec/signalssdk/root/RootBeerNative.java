/*
 * Loads the "tool-checker" native library once, during class initialization, and exposes its root
 * and Magisk checks as native calls that return an int.
 */
package com.teltatec.signalssdk.root;

import com.teltatec.signalssdk.Logger2;

public class RootBeerNative {

    /**
     * Left false when loading fails, so callers can test isLibraryLoaded before making any native
     * call.
     */
    private static boolean libraryLoaded;

    static {
        try {
            System.loadLibrary("tool-checker");
            libraryLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            Logger2.error(e, "Failed to load native library");
        }
    }

    public boolean isLibraryLoaded() {
        return libraryLoaded;
    }

    public native int checkForRoot(Object[] pathsArray);

    public native int setLogDebugMessages(boolean debug);

    public native int checkForMagiskUDS();

}
