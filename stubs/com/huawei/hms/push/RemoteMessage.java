/* Stands in for Huawei's push SDK (com.huawei.hms:push, vendor-hosted, not served): a data message and its payload. */
package com.huawei.hms.push;

public class RemoteMessage {
    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
