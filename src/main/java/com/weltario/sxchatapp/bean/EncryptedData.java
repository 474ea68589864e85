/*
 * Holds one string value, read and written through a plain getter and setter.
 */
package com.weltario.sxchatapp.bean;

public class EncryptedData {
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
