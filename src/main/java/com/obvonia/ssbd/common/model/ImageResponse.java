/*
 * Holds a gateway reply that WebSocketService fills with Gson, which matches JSON keys to these
 * field names as written; the service passes Image on only when Code is 0.
 */
package com.obvonia.ssbd.common.model;

public class ImageResponse {

    private int Code;
    private String Image;
    private String UniqueId;
    private String Function;
    private String Remarks;
    private String Type;

    public int getCode() {
        return Code;
    }

    public String getImage() {
        return Image;
    }

    public String getUniqueId() {
        return UniqueId;
    }
}
