package com.teltatec.signalssdk.model.behavioral;

/**
 * A sample with a position on screen, in pixels.
 */
public interface PointInterface {
    double getX();

    double getY();
}
