package com.teltatec.signalssdk;

import java.util.ArrayList;
import java.util.List;

/**
 * E-mail keyboard implementation of KeyPositionMapper: the QWERTY letter page with '@' and '.'
 * beside the space bar, then the number and symbol page. '\u21e7' stands for the shift key and
 * '\u25d8' for backspace.
 */
public class Awaitable extends KeyPositionMapper {

    private static final char[][] LETTERS = {
            {'q', 'w', 'e', 'r', 't', 'y', 'u', 'i', 'o', 'p'},
            {'a', 's', 'd', 'f', 'g', 'h', 'j', 'k', 'l'},
            {'\u21e7', 'z', 'x', 'c', 'v', 'b', 'n', 'm', '\u25d8'},
            {'@', ' ', '.', '\n'}
    };

    private static final char[][] SYMBOLS = {
            {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'},
            {'#', '$', '_', '&', '-', '+', '(', ')', '/'},
            {'*', '"', '\'', ':', ';', '!', '?', '\u25d8'},
            {'@', ' ', '.', '\n'}
    };

    @Override
    public List<char[][]> getKeyGrids() {
        List<char[][]> grids = new ArrayList<>();
        grids.add(LETTERS);
        grids.add(SYMBOLS);
        return grids;
    }
}
