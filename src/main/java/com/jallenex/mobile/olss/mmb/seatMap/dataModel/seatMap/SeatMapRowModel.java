/*
 * Groups the seat cells of one seat-map row with its row number in a serializable bean; seatRow
 * starts at 0.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap;

import java.io.Serializable;
import java.util.ArrayList;

public class SeatMapRowModel implements Serializable {

    private static final long serialVersionUID = -372372096406330370L;
    private ArrayList<SeatMapRowItemModel> items;
    private int seatRow;

    /**
     * Returns the stored list itself, not a copy, and returns null until setItems runs.
     */
    public ArrayList<SeatMapRowItemModel> getItems() {
        return items;
    }

    public int getSeatRow() {
        return seatRow;
    }

    public void setItems(ArrayList<SeatMapRowItemModel> items) {
        this.items = items;
    }

    public void setSeatRow(int seatRow) {
        this.seatRow = seatRow;
    }
}
