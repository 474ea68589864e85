/* Stands in for OPPO's push SDK (com.heytap.msp.push, vendor-hosted, not served): the registration result (code 0 and the register id). */
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerId);
}
