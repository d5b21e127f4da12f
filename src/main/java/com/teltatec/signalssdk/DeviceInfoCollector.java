package com.teltatec.signalssdk;

import android.util.Log;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.model.metadata.DisplayMetadata;

import es.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Gathers device, identification, I/O, sensor and display values into one flat property map. Later
 * sources overwrite earlier keys that have the same name.
 */
public class DeviceInfoCollector {
    @NonNull
    private final BehavioralConfig globals;
    @NonNull
    private final MapConvertible identificationMetadata;
    @NonNull
    private final MapConvertible ioMetadata;
    private final Map<String, Object> properties = new HashMap<>();

    public DeviceInfoCollector(@NonNull BehavioralConfig globals,
                               @NonNull MapConvertible identificationMetadata,
                               @NonNull MapConvertible ioMetadata) {
        if (globals == null) {
            throw new NullPointerException("globals is marked non-null but is null");
        }
        if (identificationMetadata == null) {
            throw new NullPointerException("identificationMetadata is marked non-null but is null");
        }
        if (ioMetadata == null) {
            throw new NullPointerException("ioMetadata is marked non-null but is null");
        }
        this.globals = globals;
        this.identificationMetadata = identificationMetadata;
        this.ioMetadata = ioMetadata;
    }

    /**
     * Order matters: the identification and io maps are added after deviceId, deviceType and
     * osVersion, so any of those keys they return replaces the base value. A failing source is
     * logged and skipped, so a partial map is still returned.
     */
    public DeviceInfoCollector collect() {
        properties.put("deviceId", globals.getDeviceId());
        properties.put("deviceType", DeviceInfo.deviceType);
        properties.put("osVersion", DeviceInfo.osVersion);

        try {
            Map<String, Object> map = identificationMetadata.toMap();
            properties.putAll(map);
        } catch (Exception e) {
            Logger2.log(Log.DEBUG, e, "Failed to get identification properties", new Object[0]);
        }

        try {
            Map<String, Object> map = ioMetadata.toMap();
            properties.putAll(map);
        } catch (Exception e) {
            Logger2.log(Log.DEBUG, e, "Failed to get io properties", new Object[0]);
        }

        // Sensor and display collection catch their own exceptions and return an empty map on
        // failure, so these calls do not need a guard here.
        Map<String, String> map = collectSensors(globals.getContext());
        properties.putAll(map);

        Map<String, Object> map1 = collectDisplayMetadata();
        properties.putAll(map1);
        return this;
    }

    /**
     * Adds entries only for sensors the device reports. A missing sensor service or sensor gives
     * no keys at all, not null values.
     */
    public final Map<String, String> collectSensors(@NonNull Context context) {
        Map<String, String> map = new HashMap<>();
        try {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

            if (sensorManager != null) {
                Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (accelerometer != null) {
                    map.putAll(sensorProperties("accelerometer", accelerometer));
                }

                Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
                if (gyroscope != null) {
                    map.putAll(sensorProperties("gyroscope", gyroscope));
                }

                Sensor ltaccel = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
                if (ltaccel != null) {
                    map.putAll(sensorProperties("linearaccelerometer", ltaccel));
                }
            }
        } catch (Exception e) {
            Logger2.log(Log.INFO, e, "Failed to get sensors metadata", new Object[0]);
        }

        return map;
    }

    /**
     * Keys are the tag plus a suffix, e.g. "gyroscope" gives "gyroscope_name", "gyroscope_vendor",
     * and so on. All numeric fields are stored as strings.
     */
    public final Map<String, String> sensorProperties(String tag, Sensor sensor) {
        Map<String, String> map = new HashMap<>();
        String prefix = tag + "_";
        map.put(prefix + "name", sensor.getName());
        map.put(prefix + "vendor", sensor.getVendor());
        map.put(prefix + "version", String.valueOf(sensor.getVersion()));
        map.put(prefix + "minDelay", String.valueOf(sensor.getMinDelay()));
        map.put(prefix + "maxRange", String.valueOf(sensor.getMaximumRange()));
        map.put(prefix + "resolution", String.valueOf(sensor.getResolution()));
        map.put(prefix + "power", String.valueOf(sensor.getPower()));
        return map;
    }

    /**
     * Returns the live map, not a copy. Each later collect() call adds to it and overwrites
     * existing keys.
     */
    public Map<String, Object> getProperties() {
        return properties;
    }

    /**
     * Returns the serialized DisplayMetadata fields, or an empty map when the metrics are
     * unavailable or serialization throws.
     */
    public final Map<String, Object> collectDisplayMetadata() {
        DisplayInfo2 displayInfo = new DisplayInfo2(globals.getContext());
        DisplayMetrics metrics = displayInfo.getMetrics();
        HashMap<String, Object> map = new HashMap<>();

        if (metrics != null) {
            try {
                DisplayMetadata x = new DisplayMetadata(
                        String.valueOf(metrics.density),
                        String.valueOf(metrics.densityDpi),
                        String.valueOf(metrics.heightPixels),
                        String.valueOf(metrics.scaledDensity),
                        String.valueOf(metrics.widthPixels),
                        String.valueOf(metrics.xdpi),
                        String.valueOf(metrics.ydpi)
                );

                return JsonSerializer2.jsonToMap(JsonSerializer2.toJsonObject(x));
            } catch (Exception e) {
                Logger2.log(Log.INFO, e, "Failed to create display metadata", new Object[0]);
            }
        }

        return map;
    }
}
