/*
 * Reports a bulk import to the caller: onLoading gives the count done against the total sum, and
 * onCompleted signals the end.
 */
package com.weltario.sxchatapp.db.callback;

/**
 * Progress of a bulk import into the local database (contacts, rooms).
 */
public interface OnDataBaseLoadListener {

    void onLoading(int progressRate, int sum);

    void onCompleted();
}
