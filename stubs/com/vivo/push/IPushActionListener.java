/* Stands in for vivo's push SDK (com.vivo.push, vendor-hosted, not served): the state of a push action (0 = success). */
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
