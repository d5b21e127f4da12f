package com.teltatec.signalssdk;

import android.graphics.PointF;

import java.util.List;

/**
 * For each character on an enabled keyboard, establishes a point on the unit grid (i.e. its quadrant) that it's located at.
 * This class is meant to be subclassed with an implementation of getKeyGrids() to return the mapping.
 */
public abstract class KeyPositionMapper {
    /**
     * looks up the character in the keyboard's key matrix,
     * and returns an x y coordinate if it's there
     * @param character the character to look up
     * @return the existing or non-existing mapped point
     */
    public PointF getKeyPosition(char character) {
        // Lookup is case-insensitive only if the grids hold lower-case characters.
        return findKeyPosition(Character.toLowerCase(character), this.getKeyGrids());
    }

    public final PointF findKeyPosition(char character, List<char[][]> mapSet) {
        // Grids are searched in list order; the first grid containing the character wins.
        for (char[][] map : mapSet) {
            PointF point = this.findInGrid(map, character);
            if (point != null) {
                return point;
            }
        }

        // (-1, -1) marks a character found on no grid; real positions are never negative.
        return new PointF(-1.0F, -1.0F);
    }

    public final PointF findInGrid(char[][] grid, char character) {
        if (grid != null) {
            for (int i = 0; i < grid.length; ++i) {
                for (int j = 0; j < grid[i].length; ++j) {
                    if (character == grid[i][j]) {
                        // Column and row are scaled into [0, 1); e.g. column 2 of a 10-key row
                        // gives x = 0.2, and row 1 of 4 rows gives y = 0.25.
                        return new PointF((float) j / (float) grid[i].length, (float) i / (float) grid.length);
                    }
                }
            }
        }

        return null;
    }

    public abstract List<char[][]> getKeyGrids();
}
