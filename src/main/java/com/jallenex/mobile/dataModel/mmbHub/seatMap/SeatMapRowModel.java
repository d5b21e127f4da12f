/*
 * Groups the cells of one seat-map row under its row number. seatRow reads 0 until set, and items
 * is null until set and is returned by reference, not copied.
 */
package com.jallenex.mobile.dataModel.mmbHub.seatMap;

import java.io.Serializable;
import java.util.ArrayList;

public class SeatMapRowModel implements Serializable {
    private int seatRow;
    private ArrayList<SeatMapRowItemModel> items;

    public int getSeatRow() {
        return seatRow;
    }

    public void setSeatRow(int seatRow) {
        this.seatRow = seatRow;
    }

    public ArrayList<SeatMapRowItemModel> getItems() {
        return items;
    }

    public void setItems(ArrayList<SeatMapRowItemModel> items) {
        this.items = items;
    }
}
