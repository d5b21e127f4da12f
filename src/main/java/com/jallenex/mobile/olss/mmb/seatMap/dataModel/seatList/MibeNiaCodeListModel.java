/*
 * Serializable holder for one list entry: a display name, a MibeNia code and a selection flag,
 * plus a public divider flag.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatList;

import java.io.Serializable;

public class MibeNiaCodeListModel implements Serializable {
    private static final long serialVersionUID = -8566956927877504443L;
    
    private boolean isSelected;
    private String name;
    private String mibeNiaCode;
    
    /**
     * Public and starts true, so every new entry reports a divider until a caller sets this field
     * to false.
     */
    public boolean showDivider = true;
    
    public boolean getIsSelected() {
        return isSelected;
    }
    
    public String getName() {
        return name;
    }
    
    public String getMibeNiaCode() {
        return mibeNiaCode;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setMibeNiaCode(String mibeNiaCode) {
        this.mibeNiaCode = mibeNiaCode;
    }
    
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
