package com.teltatec.signalssdk.model.behavioral;

/**
 * How a gesture's event list was reduced before sending; GestureModel.Gesture carries it as a
 * complex field (FieldMeta). No code here fills one in, so it holds no values.
 */
public class ReductionInfo {
}
