package com.weltario.sxchatapp.bean;

import com.google.gson.Gson;

/**
 * Shared content carried in a chat message as JSON; the chat list names its publisher.
 */
public class Share {
    private String publisherName;

    public static Share json2Share(String json) {
        return new Gson().fromJson(json, Share.class);
    }

    public String getPublisherName() {
        return publisherName;
    }
}
