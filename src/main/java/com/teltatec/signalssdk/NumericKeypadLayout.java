/*
 * Supplies a single 4x4 numeric keypad grid to KeyPositionMapper; getKeyGrids wraps the same
 * static KEYS array in a new one-element list on each call.
 */
package com.teltatec.signalssdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Number keypad implementation of KeyPositionMapper.
 */
public class NumericKeypadLayout extends KeyPositionMapper {

    private static final char[][] KEYS = {
            {'1', '2', '3', '-',},
            {'4', '5', '6', '.',},
            {'7', '8', '9', '\u25d8',},
            {'*', '0', ' ', '\n',}
    };

    @Override
    public List<char[][]> getKeyGrids() {
        List<char[][]> grids = new ArrayList<>();
        grids.add(KEYS);
        return grids;
    }
}
