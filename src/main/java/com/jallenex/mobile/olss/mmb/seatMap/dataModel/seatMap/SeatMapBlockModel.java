/*
 * Serializable block of a seat map: an ordered list of SeatMapRowModel rows, a display-type string
 * and a column count.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap;

import java.io.Serializable;
import java.util.ArrayList;

public class SeatMapBlockModel implements Serializable {
    private static final long serialVersionUID = 1940036115265444707L;
    
    private ArrayList<SeatMapRowModel> rows;
    private String seatMapDisplayType;
    /**
     * Primitive int, so it reads 0 until setColumnSize is called; nothing here checks it against
     * the rows list.
     */
    private int columnSize;
    
    public int getColumnSize() {
        return columnSize;
    }
    
    public ArrayList<SeatMapRowModel> getRows() {
        return rows;
    }
    
    public String getSeatMapDisplayType() {
        return seatMapDisplayType;
    }
    
    public void setColumnSize(int columnSize) {
        this.columnSize = columnSize;
    }
    
    public void setRows(ArrayList<SeatMapRowModel> rows) {
        this.rows = rows;
    }
    
    public void setSeatMapDisplayType(String seatMapDisplayType) {
        this.seatMapDisplayType = seatMapDisplayType;
    }
}
