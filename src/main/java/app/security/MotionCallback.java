package app.security;

import com.cyberfend.cyfsecurity.e_2;

/** Told by the motion and orientation samplers when a sensor fails and when enough samples are in. */
public interface MotionCallback {
    void onError(String key, e_2 failure);

    void onSampleThreshold();
}
