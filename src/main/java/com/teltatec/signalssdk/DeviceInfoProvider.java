/*
 * Builds a map of device attributes. It fills an AttributeMap, seeded with the configuration's
 * metadata blacklist, with keyed LazyValue entries and returns AttributeMap.toMap(). toMap adds
 * network, keyboard, audio, USB, storage, battery and hardware-feature entries, then telephony and
 * TLS entries through two private helpers. The network, telephony and TLS groups are each skipped
 * unless AttributeMap.isEnabled accepts their group key, and telephony also needs
 * READ_PHONE_STATE. Most sources sit in their own try/catch, so a failure there is logged and the
 * remaining groups still fill.
 */
package com.teltatec.signalssdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Collects information about the device: network, storage, battery, hardware features, telephony and TLS.
 */
public class DeviceInfoProvider implements MapConvertible {

    @NonNull
    private final Context context;
    /**
     * Supplies the configuration whose metadata blacklist seeds every AttributeMap built in toMap.
     */
    @NonNull
    private final BlackListValidator pointerManager;
    /**
     * Source of the four TLS strings added by addTlsInfo; a null result skips that whole group.
     */
    @NonNull
    private final TlsDataCreator tlsDataCreator;

    public DeviceInfoProvider(@NonNull Context context, @NonNull BlackListValidator pointerManager, @NonNull TlsDataCreator tlsDataCreator) {
        if (context == null) {
            throw new NullPointerException("context is marked non-null but is null");
        }
        if (pointerManager == null) {
            throw new NullPointerException("pointerManager is marked non-null but is null");
        }
        if (tlsDataCreator == null) {
            throw new NullPointerException("tlsDataCreator is marked non-null but is null");
        }
        this.context = context;
        this.pointerManager = pointerManager;
        this.tlsDataCreator = tlsDataCreator;
    }

    /**
     * checkCallingOrSelfPermission also grants when, during an IPC call, the calling process holds
     * the permission; here it gates the telephony reads.
     */
    public final boolean hasPermission(String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The lint warning is suppressed because the permission is checked at runtime through
     * hasPermission before any TelephonyManager read.
     */
    @SuppressLint("MissingPermission")
    private void addTelephonyInfo(@NonNull AttributeMap m) {
        try {
            // The permission is checked before the enable flag, so without READ_PHONE_STATE the
            // group is absent even when it is enabled.
            if (!hasPermission(Manifest.permission.READ_PHONE_STATE)){
                return;
            }
            if (!m.isEnabled("telephonyManagerInfo")) {
                return;
            }
            final TelephonyManager telephonyManager = (TelephonyManager)this.context.getSystemService(Context.TELEPHONY_SERVICE);

            // getSystemService can return null on devices without telephony; in that case no
            // entries are added.
            if (telephonyManager != null) {
                // Each entry wraps its read in getValue, so the TelephonyManager call runs
                // whenever AttributeMap invokes it; whether a failure there reaches the catch
                // below depends on that timing.
                m.put("dataActivity", new AttributeMap.LazyValue<Integer>() {
                    @Override
                    public Integer getValue() {
                        return telephonyManager.getDataActivity();
                    }
                });
                m.put("networkCountryIso", new AttributeMap.LazyValue<String>() {
                    @Override
                    public String getValue() {
                        return telephonyManager.getNetworkCountryIso();
                    }
                });
                m.put("subscriberId", new AttributeMap.LazyValue<String>() {
                    @Override
                    public String getValue() {
                        return telephonyManager.getSubscriberId();
                    }
                });
                m.put("voiceMailNumber", new AttributeMap.LazyValue<String>() {
                    @Override
                    public String getValue() {
                        return telephonyManager.getVoiceMailNumber();
                    }
                });
                m.put("dataNetworkType", new AttributeMap.LazyValue<Integer>() {
                    @Override
                    public Integer getValue() {
                        return telephonyManager.getDataNetworkType();
                    }
                });
                m.put("groupIdLevel1", new AttributeMap.LazyValue<String>() {
                    @Override
                    public String getValue() {
                        return telephonyManager.getGroupIdLevel1();
                    }
                });
                m.put("phoneCount", new AttributeMap.LazyValue<Integer>() {
                    @Override
                    public Integer getValue() {
                        return telephonyManager.getPhoneCount();
                    }
                });
                m.put("mmsUAProfUrl", new AttributeMap.LazyValue<String>() {
                    @Override
                    public String getValue() {
                        return telephonyManager.getMmsUAProfUrl();
                    }
                });
                m.put("voiceNetworkType", new AttributeMap.LazyValue<Integer>() {
                    @Override
                    public Integer getValue() {
                        return telephonyManager.getVoiceNetworkType();
                    }
                });
                // getPhoneType is read right away, not lazily: on CDMA phones the two operator
                // entries are left out, and for every other phone type they are added.
                if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA){
                    m.put("networkOperatorNumeric", new AttributeMap.LazyValue<String>() {
                        @Override
                        public String getValue() {
                            return telephonyManager.getNetworkOperator();
                        }
                    });
                    m.put("networkOperator", new AttributeMap.LazyValue<String>() {
                        @Override
                        public String getValue() {
                            return telephonyManager.getNetworkOperatorName();
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Any exception caught here only logs; entries already put into the map stay in place.
            Logger2.warn(e, "Failed to get Telephony Manager identifications");
        }
    }

    private void addTlsInfo(@NonNull AttributeMap m) {
        // The enable check comes before getTlsData, so a disabled group never creates TLS data.
        if (!m.isEnabled("tlsDataPoints")) {
            return;
        }
        try {
            // getTlsData runs eagerly at toMap time; only the four getter calls below are deferred
            // into getValue.
            final UserIdentity tlsDataPoints = this.tlsDataCreator.getTlsData();
            if (tlsDataPoints == null) {
                Logger2.warn("Failed to create TlsDataPoints");
                return;
            }

            // The UserIdentity getters map to keys in this order: getIdentifier to
            // supportedCipherSuites, getLabel to enabledCipherSuites, getSource to
            // supportedProtocols and getValue to enabledProtocols.
            m.put("supportedCipherSuites", new AttributeMap.LazyValue<String>() {
                @Override
                public String getValue() {
                    return tlsDataPoints.getIdentifier();
                }
            });
            m.put("enabledCipherSuites", new AttributeMap.LazyValue<String>() {
                @Override
                public String getValue() {
                    return tlsDataPoints.getLabel();
                }
            });
            m.put("supportedProtocols", new AttributeMap.LazyValue<String>() {
                @Override
                public String getValue() {
                    return tlsDataPoints.getSource();
                }
            });
            m.put("enabledProtocols", new AttributeMap.LazyValue<String>() {
                @Override
                public String getValue() {
                    return tlsDataPoints.getValue();
                }
            });
        } catch (Exception e) {
            Logger2.warn(e, "failed to add tls params");
        }

    }

    /**
     * Returns true as soon as Bluetooth A2DP, Bluetooth SCO or the speakerphone is active, and
     * otherwise falls back to whether the device declares FEATURE_AUDIO_OUTPUT. A null
     * AudioManager or any exception gives false.
     */
    private boolean detectAudioOutput() {
        try {
            AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);

            if (audioManager == null) {
                return false;
            }
            if (audioManager.isBluetoothA2dpOn() || audioManager.isBluetoothScoOn() || audioManager.isSpeakerphoneOn()) {
                return true;
            }
            if (this.context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT)) {
                return true;
            }
        } catch (Exception e) {
            Logger2.warn(e, "Failed to get AudioOutput identifications");
        }
        return false;
    }

    /**
     * With a null receiver nothing is registered; the call only returns the latest sticky intent,
     * or null if none exists, and null yields false.
     */
    public final boolean isUsbConnected() {
        try {
            // Sticky USB state broadcast; extra "connected" tells whether a USB cable is attached
            Intent usbState = this.context.registerReceiver(null, new IntentFilter("android.hardware.usb.action.USB_STATE"));
            // If the intent has no extras, getExtras returns null, the call on it throws, and the
            // catch returns false; an absent "connected" extra reads as false.
            return usbState != null && usbState.getExtras().getBoolean("connected");
        } catch (Exception e) {
            Logger2.warn(e, "Failed to get UsbConnected identifications");
            return false;
        }
    }



    /**
     * The three feature helpers report only hardware that PackageManager declares, not whether it
     * is in use or permitted, and they have no catch of their own.
     */
    private boolean hasGpsFeature() {
        return this.context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
    }

    private boolean hasCameraFeature() {
        return this.context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    private boolean hasMicrophoneFeature() {
        return this.context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
    }

    @Override
    public Map<String, Object> toMap() {

        // A fresh map is built on each call, and the blacklist is read from the current
        // configuration, so a changed configuration applies from the next toMap onward.
        AttributeMap m = new AttributeMap(pointerManager.getConfiguration().getMetadataBlacklist());

        try {

            // getActiveNetworkInfo is read now, so every networkInfo entry describes the network
            // that was active when toMap ran; a null result or a disabled group adds none of them.
            final ConnectivityManager connManager = (ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connManager != null) {

                final NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
                if (networkInfo != null && m.isEnabled("networkInfo")) {
                    // The state is captured here, so networkInfo_stateName reports the state at
                    // this moment even if getValue runs later.
                    final NetworkInfo.State state = networkInfo.getState();
                    m.put("networkInfo_stateName", new AttributeMap.LazyValue<String>() {
                        @Override
                        public String getValue() {
                            return state.name();
                        }
                    });
                    m.put("networkInfo_type", new AttributeMap.LazyValue<Integer>() {
                        @Override
                        public Integer getValue() {
                            return networkInfo.getType();
                        }
                    });
                    m.put("networkInfo_typeName", new AttributeMap.LazyValue<String>() {
                        @Override
                        public String getValue() {
                            return networkInfo.getTypeName();
                        }
                    });
                    m.put("networkInfo_subtypeName", new AttributeMap.LazyValue<String>() {
                        @Override
                        public String getValue() {
                            return networkInfo.getSubtypeName();
                        }
                    });
                    m.put("networkInfo_extraInfo", new AttributeMap.LazyValue<String>() {
                        @Override
                        public String getValue() {
                            return networkInfo.getExtraInfo();
                        }
                    });
                    m.put("networkInfo_isAvailable", new AttributeMap.LazyValue<Boolean>() {
                        @Override
                        public Boolean getValue() {
                            return networkInfo.isAvailable();
                        }
                    });
                    // networkInfo_isUsbConnected holds NetworkInfo.isConnected for the active
                    // network and is separate from the isUsbConnected entry further down.
                    m.put("networkInfo_isUsbConnected", new AttributeMap.LazyValue<Boolean>() {
                        @Override
                        public Boolean getValue() {
                            return networkInfo.isConnected();
                        }
                    });
                    m.put("networkInfo_isRoaming", new AttributeMap.LazyValue<Boolean>() {
                        @Override
                        public Boolean getValue() {
                            return networkInfo.isRoaming();
                        }
                    });
                    m.put("networkInfo_isFailover", new AttributeMap.LazyValue<Boolean>() {
                        @Override
                        public Boolean getValue() {
                            return networkInfo.isFailover();
                        }
                    });
                    m.put("networkInfo_getReason", new AttributeMap.LazyValue<String>() {
                        @Override
                        public String getValue() {
                            return networkInfo.getReason();
                        }
                    });

                    m.put("networkInfo_getReason", new AttributeMap.LazyValue<String>() {
                        @Override
                        public String getValue() {
                            return networkInfo.getReason();
                        }
                    });
                    // The metered flag is asked of the ConnectivityManager for the network active
                    // when getValue runs, not of the captured NetworkInfo.
                    m.put("networkInfo_IS_ACTIVE_NETWORK_METERED", new AttributeMap.LazyValue<Boolean>() {
                        @Override
                        public Boolean getValue() {
                            return connManager.isActiveNetworkMetered();
                        }
                    });
                }
            }
        } catch (Exception e) {
            Logger2.warn(e, "Failed to get Network identifications");
        }

        // This entry and every one after it in toMap are put without an isEnabled check, so any
        // filtering of them is left to AttributeMap.
        m.put("keyboard", new AttributeMap.LazyValue<Integer>() {
            @Override
            public Integer getValue() {
                // Configuration.keyboard is an int constant such as KEYBOARD_NOKEYS or
                // KEYBOARD_QWERTY.
                return context.getResources().getConfiguration().keyboard;
            }
        });

        m.put("hasAudioOutput", new AttributeMap.LazyValue<Boolean>() {
            @Override
            public Boolean getValue() {
                return detectAudioOutput();
            }
        });

        // Delegates to isUsbConnected, which catches its own failures and returns false.
        m.put("isUsbConnected", new AttributeMap.LazyValue<Boolean>() {
            @Override
            public Boolean getValue() {
                return isUsbConnected();
            }
        });


        try {

            // StatFs takes its snapshot of the filesystem when it is constructed, so both byte
            // counts describe external storage at toMap time; if construction fails, both entries
            // are skipped.
            final StatFs diskStats = new StatFs(Environment.getExternalStorageDirectory().getPath());

            m.put("storageTotalBytes", new AttributeMap.LazyValue<Long>() {
                @Override
                public Long getValue() {
                    return diskStats.getTotalBytes();
                }
            });

            m.put("storageFreeBytes", new AttributeMap.LazyValue<Long>() {
                @Override
                public Long getValue() {
                    return diskStats.getFreeBytes();
                }
            });
        } catch (Exception e) {
            Logger2.warn(e, "Failed to get Storage identification");
        }


        try {

            BatteryManager batteryManager = (BatteryManager)this.context.getSystemService(Context.BATTERY_SERVICE);

            if (batteryManager != null) {

                // Both battery properties are read immediately and captured as ints.
                // BATTERY_PROPERTY_CHARGE_COUNTER is reported in microampere-hours, so a reading
                // of 3000000 means 3000 mAh, stored under BatteryCapacity.
                final int batteryCapacity = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
                m.put("BatteryCapacity", new AttributeMap.LazyValue<Integer>() {
                    @Override
                    public Integer getValue() {
                        return batteryCapacity;
                    }
                });
                // BATTERY_PROPERTY_CAPACITY is the remaining charge as a percentage from 0 to 100,
                // for example 57 for 57 percent.
                final int batteryRemainingCapacity = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                m.put("batteryRemainingCapacity", new AttributeMap.LazyValue<Integer>() {
                    @Override
                    public Integer getValue() {
                        return batteryRemainingCapacity;
                    }
                });
            }
        } catch (Exception e) {
            Logger2.warn(e, "Failed to get Battery identifications");
        }

        m.put("hasGps", new AttributeMap.LazyValue<Boolean>() {
            @Override
            public Boolean getValue() {
                return hasGpsFeature();
            }
        });

        m.put("hasCamera", new AttributeMap.LazyValue<Boolean>() {
            @Override
            public Boolean getValue() {
                return hasCameraFeature();
            }
        });

        m.put("hasMicrophone", new AttributeMap.LazyValue<Boolean>() {
            @Override
            public Boolean getValue() {
                return hasMicrophoneFeature();
            }
        });

        // Telephony and TLS go last; each helper returns early or catches its own failures, so
        // neither can stop the map from being returned.
        addTelephonyInfo(m);
        addTlsInfo(m);

        return m.toMap();
    }
}
