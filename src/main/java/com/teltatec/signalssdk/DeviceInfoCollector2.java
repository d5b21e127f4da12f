/*
 * Builds a map of device, OS, settings, locale, package, emulator and root attributes for the pong
 * request, shaped by the client's metadata blacklist. toMap creates one AttributeMap from that
 * blacklist and registers each attribute as a LazyValue callback, so put stores a reader rather
 * than a value and the read happens when getValue is called. Optional groups (system properties,
 * environment, locale, version details, root tests) are gated by AttributeMap.isEnabled, and the
 * Android ID by a client configuration flag. Most groups sit in their own try, so a failure in one
 * is logged and the others stay in place. In this class the validator is used only to reach its
 * configuration.
 */
package com.teltatec.signalssdk;

import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.root.RootDetector;

import java.io.File;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

/**
 * Collects the device identification attributes which should be sent to pong
 */
public class DeviceInfoCollector2 implements com.teltatec.signalssdk.MapConvertible {

    /**
     * Source of the content resolver, resources, package manager and clipboard service; the
     * callbacks capture it and read through it when they run, not at put time.
     */
    @NonNull
    private final Context context;
    /**
     * Held only for its ClientConfigHolder, which supplies the metadata blacklist and the Android
     * ID switch.
     */
    @NonNull
    private final BlackListValidator validator;

    /**
     * Both references are stored without null checks, so a null only surfaces when toMap first
     * dereferences it.
     */
    public DeviceInfoCollector2(@NonNull Context context, @NonNull BlackListValidator validator) {

        this.context = context;
        this.validator = validator;
    }

    /**
     * Is the device rooted?
     *
     * @return true if the device is rooted
     */
    public static boolean isDeviceRooted() {
        // Delegates to IsRooted, so the result is true when either the build tags contain
        // test-keys or one of the listed su paths exists.
        return IsRooted();
    }

    /**
     * Checks the build's TAGS string for the substring test-keys; a null TAGS gives false instead
     * of throwing. E.g. tags of release-keys give false, test-keys give true.
     */
    public static boolean hasTestKeys() {
        String buildTags = android.os.Build.TAGS;
        return buildTags != null && buildTags.contains("test-keys");
    }

    public static boolean hasSuBinary() {
        // The paths are probed in order and the loop returns true at the first one that exists, so
        // later paths are skipped; false comes back only when none exists.
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    public static boolean IsRooted() {
        // Short-circuit OR, so the file probes in hasSuBinary run only when the test-keys check is
        // false. These static checks feed isDeviceRooted and are separate from the RootDetector
        // checks added by addRootDetails.
        return hasTestKeys() || hasSuBinary();
    }

    /**
     * Generate Device identification to be used with Pong service
     *
     * @return A Map that contains all the dataSource elements
     */
    @Override
    public Map<String, Object> toMap() {
        // The metadata blacklist from the client configuration is handed to the map when it is
        // created; every isEnabled check below asks this same map.
        AttributeMap attributeMap = new AttributeMap(validator.getConfiguration().getMetadataBlacklist());
        // Each Build field is wrapped in a LazyValue, so put receives a callback and the field
        // itself is read only when getValue is called.
        attributeMap.put("board", new AttributeMap.LazyValue<String>() {
            @Override
            public String getValue() {
                return android.os.Build.BOARD;
            }
        });

        attributeMap.put("bootloader", new AttributeMap.LazyValue<String>() {
            @Override
            public String getValue() {
                return android.os.Build.BOOTLOADER;
            }
        });

        attributeMap.put("brand", new AttributeMap.LazyValue<String>() {
            @Override
            public String getValue() {
                return android.os.Build.BRAND;
            }
        });

        attributeMap.put("device", new AttributeMap.LazyValue<String>() {
            @Override
            public String getValue() {
                return android.os.Build.DEVICE;
            }
        });

        attributeMap.put("display", new AttributeMap.LazyValue<String>() {
            @Override
            public String getValue() {
                return android.os.Build.DISPLAY;
            }
        });


        attributeMap.put("fingerprint", new AttributeMap.LazyValue<String>() {
            @Override
            public String getValue() {
                return android.os.Build.FINGERPRINT;
            }
        });

        attributeMap.put("hardware", new AttributeMap.LazyValue<String>() {
            @Override
            public String getValue() {
                return android.os.Build.HARDWARE;
            }
        });


        attributeMap.put("id", new AttributeMap.LazyValue<String>() {
            @Override
            public String getValue() {
                return android.os.Build.ID;
            }
        });

        attributeMap.put("model", new AttributeMap.LazyValue<String>() {
            @Override
            public String getValue() {
                return android.os.Build.MODEL;
            }
        });

        attributeMap.put("product", new AttributeMap.LazyValue<String>() {
            @Override
            public String getValue() {
                return android.os.Build.PRODUCT;
            }
        });


        attributeMap.put("manufacturer", new AttributeMap.LazyValue<String>() {
            @Override
            public String getValue() {
                return android.os.Build.MANUFACTURER;
            }
        });

        attributeMap.put("socManufacturer", new AttributeMap.LazyValue<String>() {
            @Override
            public String getValue() {
                // SOC_MANUFACTURER and SOC_MODEL exist only from API level S, so older devices
                // report null for both keys instead of touching a missing field.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    return android.os.Build.SOC_MANUFACTURER;
                }

                return null;
            }
        });

        attributeMap.put("socModel", new AttributeMap.LazyValue<String>() {
            @Override
            public String getValue() {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    return android.os.Build.SOC_MODEL;
                }

                return null;
            }
        });


        attributeMap.put("user", new AttributeMap.LazyValue<String>() {
            @Override
            public String getValue() {
                return android.os.Build.USER;
            }
        });


        attributeMap.put("base_os", new AttributeMap.LazyValue<String>() {
            @Override
            public String getValue() {
                return android.os.Build.VERSION.BASE_OS;
            }
        });


        attributeMap.put("security_patch", new AttributeMap.LazyValue<String>() {
            @Override
            public String getValue() {
                return android.os.Build.VERSION.SECURITY_PATCH;
            }
        });


        attributeMap.put("sdk_int", new AttributeMap.LazyValue<Integer>() {
            @Override
            public Integer getValue() {
                // Boxed to Integer so the same LazyValue shape can carry a number; a device at API
                // level 33 stores 33.
                return android.os.Build.VERSION.SDK_INT;
            }
        });


        attributeMap.put("codename", new AttributeMap.LazyValue<String>() {
            @Override
            public String getValue() {
                return android.os.Build.VERSION.CODENAME;
            }
        });


        attributeMap.put("release", new AttributeMap.LazyValue<String>() {
            @Override
            public String getValue() {
                return android.os.Build.VERSION.RELEASE;
            }
        });


        attributeMap.put("incremental", new AttributeMap.LazyValue<String>() {
            @Override
            public String getValue() {
                return android.os.Build.VERSION.INCREMENTAL;
            }
        });


        // The Android ID entry is added only when the client configuration enables it; this outer
        // try covers reading that flag and the put, while a failure inside getValue is handled
        // there by returning null.
        try {
            if (validator.getConfiguration().isSendAndroidId()) {
                attributeMap.put("android_id", new AttributeMap.LazyValue<String>() {
                    @Override
                    public String getValue() {
                        try {
                            // The raw ANDROID_ID is not returned as is: it is passed with a fixed
                            // salt string to SignalsUtils.sha256Base64, and only that output
                            // becomes the value.
                            return SignalsUtils.sha256Base64(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), "ANDROID_ID_SALT_PLACEHOLDER");
                        } catch (Exception e) {
                            return null;
                        }
                    }
                });
            }
        } catch (Exception e) {
            Logger2.error(e, "Failed to get Settings.Secure.ANDROID_ID identification");
        }

        try {
            // System properties are included only when the systemProperties group is enabled; each
            // name becomes a key with a javaProp_ prefix, e.g. java.vm.name becomes
            // javaProp_java.vm.name.
            if (attributeMap.isEnabled("systemProperties")) {
                // The Properties object is fetched once and captured by reference in every
                // callback, so each getProperty runs against it when that value is read.
                Properties properties = System.getProperties();
                for (final String name : properties.stringPropertyNames()) {
                    attributeMap.put("javaProp_" + name, new AttributeMap.LazyValue<String>() {
                        @Override
                        public String getValue() {
                            return properties.getProperty(name);
                        }
                    });
                }
            }
        } catch (Exception e) {
            Logger2.error(e, "Failed to get System.getProperties identification");
        }

        try {
            // Environment variables follow the same pattern under the systemEnvironment group with
            // an env_ prefix, e.g. PATH becomes env_PATH; each callback captures its own Map.Entry
            // and returns that entry's value.
            if (attributeMap.isEnabled("systemEnvironment")) {
                Map<String, String> env = System.getenv();
                for (final Map.Entry<String, String> entry : env.entrySet()) {
                    attributeMap.put("env_" + entry.getKey(), new AttributeMap.LazyValue<String>() {
                        @Override
                        public String getValue() {
                            return entry.getValue();
                        }
                    });
                }
            }
        } catch (Exception e) {
            Logger2.error(e, "Failed to get System.getenv identification");
        }

        // Neither isDebugEnable nor isDeviceRooted is wrapped in a try or gated by isEnabled here;
        // anything SignalsUtils.isDebuggable or the file probes throw arises only when the
        // callbacks run.
        attributeMap.put("isDebugEnable", new AttributeMap.LazyValue<Boolean>() {
            @Override
            public Boolean getValue() {
                return SignalsUtils.isDebuggable(context);
            }
        });

        attributeMap.put("isDeviceRooted", new AttributeMap.LazyValue<Boolean>() {
            @Override
            public Boolean getValue() {
                return isDeviceRooted();
            }
        });

        // Integer settings go through getGlobalInt and getSecureInt, which turn a missing setting
        // into -1; the string settings use Settings.Global.getString directly, which yields null
        // for an absent key.
        try {
            attributeMap.put("boot_count", new AttributeMap.LazyValue<Integer>() {
                @Override
                public Integer getValue() {
                    return getGlobalInt(context.getContentResolver(), Settings.Global.BOOT_COUNT);
                }
            });

            attributeMap.put("device_name", new AttributeMap.LazyValue<String>() {
                @Override
                public String getValue() {
                    return Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
                }
            });

            attributeMap.put("install_non_market_apps", new AttributeMap.LazyValue<Integer>() {
                @Override
                public Integer getValue() {
                    // INSTALL_NON_MARKET_APPS lives in Settings.Secure, so it is read with
                    // getSecureInt rather than getGlobalInt; -1 means it could not be read.
                    return getSecureInt(context.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS);
                }
            });

            attributeMap.put("adb_enabled", new AttributeMap.LazyValue<Integer>() {
                @Override
                public Integer getValue() {
                    return getGlobalInt(context.getContentResolver(), Settings.Global.ADB_ENABLED);
                }
            });

            attributeMap.put("airplane_mode_on", new AttributeMap.LazyValue<Integer>() {
                @Override
                public Integer getValue() {
                    return getGlobalInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON);
                }
            });

            attributeMap.put("development_settings_enabled", new AttributeMap.LazyValue<Integer>() {
                @Override
                public Integer getValue() {
                    return getGlobalInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED);
                }
            });

            attributeMap.put("device_provisioned", new AttributeMap.LazyValue<Integer>() {
                @Override
                public Integer getValue() {
                    return getGlobalInt(context.getContentResolver(), Settings.Global.DEVICE_PROVISIONED);
                }
            });

            attributeMap.put("http_proxy", new AttributeMap.LazyValue<String>() {
                @Override
                public String getValue() {
                    return Settings.Global.getString(context.getContentResolver(), Settings.Global.HTTP_PROXY);
                }
            });

        } catch (Exception e) {
            // A failure in this block is logged and leaves out only the entries not yet registered
            // when it occurred.
            Logger2.error(e, "Failed to get Settings.Global identification");
        }

        try {
            // The Configuration is fetched once here and captured, so mcc, mnc and navigation are
            // all read from this same object when their callbacks run.
            final Configuration configuration = context.getResources().getConfiguration();

            attributeMap.put("configurationMcc", new AttributeMap.LazyValue<Integer>() {
                @Override
                public Integer getValue() {
                    // mcc and mnc are the integer mobile country and network codes of the resource
                    // configuration, where 0 means undefined.
                    return configuration.mcc;
                }
            });

            attributeMap.put("configurationMnc", new AttributeMap.LazyValue<Integer>() {
                @Override
                public Integer getValue() {
                    return configuration.mnc;
                }
            });

            attributeMap.put("configurationNavigation", new AttributeMap.LazyValue<Integer>() {
                @Override
                public Integer getValue() {
                    return configuration.navigation;
                }
            });

        } catch (Exception e) {
            Logger2.error(e, "Failed to get configuration identification");
        }

        try {
            // Emulator signals are gathered by handing this same map to EmulatorDetector; a
            // failure there is logged and the remaining attributes are still collected.
            collectAdvancedInfo(attributeMap);
        } catch (Exception e) {
            Logger2.error(e, "Failed to get advanced identification");
        }

        //get phone app info

        try {
            // A NameNotFoundException from looking up this app's own package is logged apart from
            // other exceptions; in both cases the version keys are simply absent, because the
            // lookup happens before any of them is put.
            addVersionDetails(attributeMap);
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.error("NameNotFoundException " + e.getMessage());
        } catch (Exception e) {
            Logger2.error("Error while settings version details " + e.getMessage());
        }

        attributeMap.put("packageName", new AttributeMap.LazyValue<String>() {
            @Override
            public String getValue() {
                return context.getPackageName();
            }
        });

        try {
            // Locale keys are optional; a failure while registering them is logged and collection
            // continues with the time zone.
            addLocaleDetails(attributeMap);
        } catch (Exception e) {
            Logger2.error("Error while settings locale details " + e.getMessage());
        }

        attributeMap.put("defaultTimezone", new AttributeMap.LazyValue<String>() {
            @Override
            public String getValue() {
                return TimeZone.getDefault().getID();
            }
        });

        try {
            // getSystemService can return null, so hasPrimaryClip is registered only when a
            // ClipboardManager was obtained.
            final ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null) {

                attributeMap.put("hasPrimaryClip", new AttributeMap.LazyValue<Boolean>() {
                    @Override
                    public Boolean getValue() {
                        return clipboardManager.hasPrimaryClip();
                    }
                });
            }
        } catch (Exception e) {
            Logger2.error("Error while settings clipboard data " + e.getMessage());
        }

        // Only Error is caught here, while the other steps catch Exception; an Exception thrown
        // while registering the root checks would leave toMap.
        try {
            addRootDetails(attributeMap);
        } catch (Error e) {
            Logger2.error("Error while setting root data " + e.getMessage());
        }

        // The registered callbacks are turned into the returned Map by AttributeMap.toMap.
        return attributeMap.toMap();
    }

    /**
     * A new EmulatorDetector is created on every call with the context and the caller's map, and
     * collectSignals runs once; it returns nothing, so its results can only reach the caller
     * through that map.
     */
    public final void collectAdvancedInfo(@NonNull AttributeMap attributeMap) {
        EmulatorDetector emulatorDetector;
        emulatorDetector = new EmulatorDetector(context, attributeMap);
        emulatorDetector.collectSignals();
    }

    /**
     * Reads an integer from Settings.Secure and returns -1 when the resolver or key is null or the
     * setting does not exist, so an unset key gives -1 rather than an exception. A stored value of
     * -1 cannot be told apart from these cases.
     */
    public final int getSecureInt(ContentResolver contentResolver, String key) {
        if (key == null || contentResolver == null) {
            return -1;
        }
        try {
            int intValue = Settings.Secure.getInt(contentResolver, key);
            return intValue;
        } catch (Settings.SettingNotFoundException e) {
            Logger2.debug("getSafeValueFromGlobalSettings: Failed to get value for: " + key + ". error msg: " + e.getMessage());
            return -1;
        }
    }

    public final void addLocaleDetails(@NonNull AttributeMap attributeMap) {
        // Locale keys are added only when the localeDetails group is enabled, and only the first
        // entry of the configuration's LocaleList, the top preferred locale, is used.
        if (attributeMap.isEnabled("localeDetails")) {
            final Configuration configuration = context.getResources().getConfiguration();
            LocaleList list = configuration.getLocales();
            // The Display values are localized names for the default locale, while getCountry,
            // getLanguage, getScript and getVariant return codes; getISO3Country and
            // getISO3Language throw MissingResourceException for codes without a three-letter
            // form, and that happens when their callbacks run.
            final Locale locale = list.get(0);

            attributeMap.put("localeCountry", new AttributeMap.LazyValue<String>() {
                @Override
                public String getValue() {
                    return locale.getCountry();
                }
            });

            attributeMap.put("localeDisplayCountry", new AttributeMap.LazyValue<String>() {
                @Override
                public String getValue() {
                    return locale.getDisplayCountry();
                }
            });

            attributeMap.put("localeDisplayLanguage", new AttributeMap.LazyValue<String>() {
                @Override
                public String getValue() {
                    return locale.getDisplayLanguage();
                }
            });

            attributeMap.put("localeDisplayName", new AttributeMap.LazyValue<String>() {
                @Override
                public String getValue() {
                    return locale.getDisplayName();
                }
            });

            attributeMap.put("localeDisplayScript", new AttributeMap.LazyValue<String>() {
                @Override
                public String getValue() {
                    return locale.getDisplayScript();
                }
            });

            attributeMap.put("localeDisplayVariant", new AttributeMap.LazyValue<String>() {
                @Override
                public String getValue() {
                    return locale.getDisplayVariant();
                }
            });

            attributeMap.put("localeISO3Country", new AttributeMap.LazyValue<String>() {
                @Override
                public String getValue() {
                    return locale.getISO3Country();
                }
            });

            attributeMap.put("localeLanguage", new AttributeMap.LazyValue<String>() {
                @Override
                public String getValue() {
                    return locale.getLanguage();
                }
            });

            attributeMap.put("localeScript", new AttributeMap.LazyValue<String>() {
                @Override
                public String getValue() {
                    return locale.getScript();
                }
            });

            attributeMap.put("localeVariant", new AttributeMap.LazyValue<String>() {
                @Override
                public String getValue() {
                    return locale.getVariant();
                }
            });

            attributeMap.put("localeISO3Language", new AttributeMap.LazyValue<String>() {
                @Override
                public String getValue() {
                    return locale.getISO3Language();
                }
            });
        }
    }

    /**
     * Version details are gated by the versionDetails group; the PackageInfo lookup runs eagerly
     * with no flags, so a NameNotFoundException reaches the caller before any version key is
     * added.
     */
    public final void addVersionDetails(@NonNull AttributeMap attributeMap) throws PackageManager.NameNotFoundException {
        //versionDetails
        if (attributeMap.isEnabled("versionDetails")) {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            attributeMap.put("appVersionName", new AttributeMap.LazyValue<String>() {
                @Override
                public String getValue() {
                    return packageInfo.versionName;
                }
            });

            attributeMap.put("appVersionCode", new AttributeMap.LazyValue<Integer>() {
                @Override
                public Integer getValue() {
                    return packageInfo.versionCode;
                }
            });

            attributeMap.put("lastUpdateTime", new AttributeMap.LazyValue<Long>() {
                @Override
                public Long getValue() {
                    // lastUpdateTime and firstInstallTime are milliseconds since the epoch, boxed
                    // to Long.
                    return packageInfo.lastUpdateTime;
                }
            });

            attributeMap.put("firstInstallTime", new AttributeMap.LazyValue<Long>() {
                @Override
                public Long getValue() {
                    return packageInfo.firstInstallTime;
                }
            });
        }
    }

    /**
     * Root checks are added only when the rootTests group is enabled; a single RootDetector
     * instance is shared by all eleven callbacks, and each check runs on its own when its value is
     * read.
     */
    public final void addRootDetails(@NonNull AttributeMap attributeMap) {
        if (attributeMap.isEnabled("rootTests")) {
            final RootDetector rootDetector = new RootDetector();

            attributeMap.put("testKeys", new AttributeMap.LazyValue<Boolean>() {
                @Override
                public Boolean getValue() {
                    return rootDetector.hasTestKeys();
                }
            });

            attributeMap.put("suBinary", new AttributeMap.LazyValue<Boolean>() {
                @Override
                public Boolean getValue() {
                    return rootDetector.hasSuBinary();
                }
            });

            attributeMap.put("magiskBinary", new AttributeMap.LazyValue<Boolean>() {
                @Override
                public Boolean getValue() {
                    return rootDetector.hasMagiskBinary();
                }
            });

            attributeMap.put("busyBoxBinary", new AttributeMap.LazyValue<Boolean>() {
                @Override
                public Boolean getValue() {
                    return rootDetector.hasBusyBoxBinary();
                }
            });

            attributeMap.put("dangerousProps", new AttributeMap.LazyValue<Boolean>() {
                @Override
                public Boolean getValue() {
                    return rootDetector.hasDangerousProps();
                }
            });

            attributeMap.put("rwPaths", new AttributeMap.LazyValue<Boolean>() {
                @Override
                public Boolean getValue() {
                    return rootDetector.hasRwPaths();
                }
            });

            attributeMap.put("suExists", new AttributeMap.LazyValue<Boolean>() {
                @Override
                public Boolean getValue() {
                    return rootDetector.hasSuExists();
                }
            });

            attributeMap.put("nativeLibraryReadAccess", new AttributeMap.LazyValue<Boolean>() {
                @Override
                public Boolean getValue() {
                    return rootDetector.hasNativeLibraryReadAccess();
                }
            });

            attributeMap.put("canLoadNativeLibrary", new AttributeMap.LazyValue<Boolean>() {
                @Override
                public Boolean getValue() {
                    return rootDetector.canLoadNativeLibrary();
                }
            });

            attributeMap.put("rootNative", new AttributeMap.LazyValue<Boolean>() {
                @Override
                public Boolean getValue() {
                    return rootDetector.hasRootNative();
                }
            });

            attributeMap.put("magiskNative", new AttributeMap.LazyValue<Boolean>() {
                @Override
                public Boolean getValue() {
                    return rootDetector.hasMagiskNative();
                }
            });
        }
    }

    /**
     * Same contract as getSecureInt but against Settings.Global: the stored integer, or -1 for a
     * null resolver or key or a missing setting, e.g. ADB_ENABLED reads 1 while USB debugging is
     * on.
     */
    public final int getGlobalInt(ContentResolver contentResolver, String key) {
        if (key == null || contentResolver == null) {
            return -1;
        }

        try {
            int intValue = Settings.Global.getInt(contentResolver, key);
            return intValue;
        } catch (Settings.SettingNotFoundException e) {
            Logger2.debug("getSafeValueFromGlobalSettings: Failed to get value for: " + key + ". error msg: " + e.getMessage());
            return -1;
        }
    }
}
