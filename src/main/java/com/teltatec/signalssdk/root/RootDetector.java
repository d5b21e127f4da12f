package com.teltatec.signalssdk.root;

import android.os.Build;

import com.teltatec.signalssdk.Logger2;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Signs that the device is rooted, each one reported as a device attribute: test-keys build
 * tags, su / magisk / busybox binaries in the usual paths, dangerous system properties, system
 * paths mounted read-write, a working "which su", and the native checker library's own root and
 * Magisk checks (false when the library could not be loaded).
 */
public class RootDetector {

    private static final String[] BINARY_PATHS = {
            "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/",
            "/system/bin/", "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/",
            "/system/usr/we-need-root/", "/system/xbin/", "/cache/", "/data/", "/dev/"
    };

    private static final String[] READ_ONLY_PATHS = {
            "/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc"
    };

    private final RootBeerNative rootBeerNative = new RootBeerNative();

    public boolean hasTestKeys() {
        String tags = Build.TAGS;
        return tags != null && tags.contains("test-keys");
    }

    public boolean hasSuBinary() {
        return hasBinary("su");
    }

    public boolean hasMagiskBinary() {
        return hasBinary("magisk");
    }

    public boolean hasBusyBoxBinary() {
        return hasBinary("busybox");
    }

    private static boolean hasBinary(String name) {
        for (String path : BINARY_PATHS) {
            if (new File(path, name).exists()) {
                return true;
            }
        }
        return false;
    }

    /** ro.debuggable=1 or ro.secure=0. */
    public boolean hasDangerousProps() {
        Map<String, String> dangerous = new HashMap<String, String>();
        dangerous.put("ro.debuggable", "1");
        dangerous.put("ro.secure", "0");
        for (String line : readCommand("getprop")) {
            for (Map.Entry<String, String> entry : dangerous.entrySet()) {
                if (line.contains("[" + entry.getKey() + "]") && line.contains("[" + entry.getValue() + "]")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A system path that should be read-only is mounted read-write. */
    public boolean hasRwPaths() {
        for (String line : readCommand("mount")) {
            String[] args = line.split(" ");
            if (args.length < 4) {
                continue;
            }
            String mountPoint = args[1];
            String options = args[3];
            if (args.length >= 6 && "on".equals(args[1])) {
                mountPoint = args[2];
                options = args[5];
            }
            for (String path : READ_ONLY_PATHS) {
                if (mountPoint.equalsIgnoreCase(path)) {
                    for (String option : options.replace("(", "").replace(")", "").split(",")) {
                        if (option.equalsIgnoreCase("rw")) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /** "which su" finds a binary. */
    public boolean hasSuExists() {
        return !readCommand("which su").isEmpty();
    }

    /** The app can read its own native library folder, which the native checks need. */
    public boolean hasNativeLibraryReadAccess() {
        try {
            String dir = System.getProperty("java.library.path");
            return dir != null && !dir.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    public boolean canLoadNativeLibrary() {
        return rootBeerNative.isLibraryLoaded();
    }

    /** The native checker finds su in the binary paths. */
    public boolean hasRootNative() {
        if (!canLoadNativeLibrary()) {
            return false;
        }
        List<String> paths = new ArrayList<String>();
        for (String path : BINARY_PATHS) {
            paths.add(path + "su");
        }
        try {
            return rootBeerNative.checkForRoot(paths.toArray()) > 0;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }

    /** The native checker finds Magisk's unix domain socket. */
    public boolean hasMagiskNative() {
        if (!canLoadNativeLibrary()) {
            return false;
        }
        try {
            return rootBeerNative.checkForMagiskUDS() > 0;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }

    private static List<String> readCommand(String command) {
        List<String> lines = new ArrayList<String>();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            InputStream in = process.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
            reader.close();
        } catch (Exception e) {
            Logger2.debug("Command failed: " + command);
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return lines;
    }
}
