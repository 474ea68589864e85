/*
 * Callbacks a recorder reports: start, cancel, success with path and seconds, and permission
 * requests.
 */
package com.weltario.sxchatapp.im.audio;

import java.util.ArrayList;

public interface RecordListener {
    public void onRecordStart();

    public void onRecordCancel();

    public void onRecordSuccess(String wavPath, int seconds, ArrayList<String> permissions);

    public void requestPermission(String[] permissions);
}
