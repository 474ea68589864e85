/*
 * Reports each change of the IM connection's state to one callback as a plain int.
 */
package com.weltario.sxchatapp.im.listener;

/**
 * The IM connection's state: CoreService.AUTH_STATE_NOT, AUTH_STATE_ING or AUTH_STATE_SUCCESS.
 */
public interface AuthStateListener {
    void onAuthStateChange(int authState);
}
