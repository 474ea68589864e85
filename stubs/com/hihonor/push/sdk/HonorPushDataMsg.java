/* Stands in for Honor's push SDK (com.hihonor.mcs:push, vendor-hosted, not served): a data message (none ever arrives). */
package com.hihonor.push.sdk;

public class HonorPushDataMsg {
}
