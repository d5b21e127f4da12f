/*
 * Event object holding a source string and a SoltaFenModel. The constructor sets both public,
 * mutable fields.
 */
package com.jallenex.mobile.soltafen.presentation.service;

import com.jallenex.mobile.soltafen.presentation.model.SoltaFenModel;

public class SoltaFenButtonClickEvent {
    public String source;
    public SoltaFenModel model;
    public SoltaFenButtonClickEvent(String source, SoltaFenModel model) {
        this.source = source;
        this.model = model;
    }
}
