/*
 * Holds the options that RequestEt.requestByFlow reads in each of its flow branches. Kotlin sees
 * each getX/setX pair as a property x, which is how RequestEt reads params.loading and
 * params.processBean. Besides plain options, the builder owns the LoadingDialog shown during a
 * request: showLoading creates it on the UI thread, and hideLoading dismisses and forgets it.
 * Because the dialog lives in the instance, show and hide must be called on the same builder.
 */
package com.weltario.sxchatapp.net;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.weltario.sxchatapp.dialog.LoadingDialog;
import com.weltario.sxchatapp.net.entity.Resource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Options of one requestBaseByFlow call: S is the service, B the response body, T its data.
 * Java, so that callers can use both the property form and the set-calls.
 */
public class RequestBuilder<S, B, T> {
    /** Shows a LoadingDialog on the top activity while the request runs. */
    private boolean autoShowLoading = false;
    /** Milliseconds waited after the loading dialog is shown. */
    private long loadingDismissDelay = 0;
    /** Emits a Loading resource before the result. */
    private boolean loading = false;
    /** Maps the received data; the Boolean says it was read from the cache. */
    private Function2<T, Boolean, T> processBean;
    /** Like processBean, but runs on failures too. */
    private Function2<T, Boolean, T> processBeanAnyWay;
    private Function0<Object> mock;
    /**
     * The default wraps the mock value with Resource.success, which gives state Success and code
     * 1.
     */
    private Function1<Object, Resource<?>> mockResource = data -> Resource.Companion.success(data);
    /**
     * A new builder starts with netEnable true and every other flag false.
     */
    private boolean cacheEnable = false;
    private boolean netEnable = true;
    private boolean cacheIfNetError = false;
    private boolean onlyNet = false;
    private boolean netFlowHasSuccess = false;
    private boolean cacheFlowHasSuccess = false;
    private boolean readFromCacheBeforeNet = false;
    /**
     * Created and cleared only inside runOnUiThread blocks, so only the UI thread touches it.
     */
    private LoadingDialog loadingDialog;

    public void showLoading() {
        // Does nothing unless autoShowLoading is set; hideLoading has no such check and simply
        // does nothing when no dialog exists.
        if (!autoShowLoading) return;
        ThreadUtils.runOnUiThread(() -> {
            Activity activity = ActivityUtils.getTopActivity();
            // No dialog is made when there is no top activity or it is finishing, since a dialog
            // needs a live window.
            if (activity == null || activity.isFinishing()) return;
            loadingDialog = new LoadingDialog(activity, null, true);
            loadingDialog.show();
        });
    }

    public void hideLoading() {
        ThreadUtils.runOnUiThread(() -> {
            if (loadingDialog != null) {
                loadingDialog.hide();
                // Cleared, so a second hide finds null and does nothing.
                loadingDialog = null;
            }
        });
    }

    public boolean getAutoShowLoading() { return autoShowLoading; }

    /**
     * The getters are named getX, not isX, even for booleans, so Kotlin exposes them as x rather
     * than isX.
     */
    public void setAutoShowLoading(boolean autoShowLoading) { this.autoShowLoading = autoShowLoading; }

    public long getLoadingDismissDelay() { return loadingDismissDelay; }

    public void setLoadingDismissDelay(long loadingDismissDelay) { this.loadingDismissDelay = loadingDismissDelay; }

    public boolean getLoading() { return loading; }

    public void setLoading(boolean loading) { this.loading = loading; }

    public Function2<T, Boolean, T> getProcessBean() { return processBean; }

    /**
     * On success, processBean runs before processBeanAnyWay, and the latter receives the former's
     * output.
     */
    public void setProcessBean(Function2<T, Boolean, T> processBean) { this.processBean = processBean; }

    public Function2<T, Boolean, T> getProcessBeanAnyWay() { return processBeanAnyWay; }

    public void setProcessBeanAnyWay(Function2<T, Boolean, T> processBeanAnyWay) { this.processBeanAnyWay = processBeanAnyWay; }

    public Function0<Object> getMock() { return mock; }

    public void setMock(Function0<Object> mock) { this.mock = mock; }

    public Function1<Object, Resource<?>> getMockResource() { return mockResource; }

    public void setMockResource(Function1<Object, Resource<?>> mockResource) { this.mockResource = mockResource; }

    public boolean getCacheEnable() { return cacheEnable; }

    public void setCacheEnable(boolean cacheEnable) { this.cacheEnable = cacheEnable; }

    public boolean getNetEnable() { return netEnable; }

    public void setNetEnable(boolean netEnable) { this.netEnable = netEnable; }

    public boolean getCacheIfNetError() { return cacheIfNetError; }

    public void setCacheIfNetError(boolean cacheIfNetError) { this.cacheIfNetError = cacheIfNetError; }

    public boolean getOnlyNet() { return onlyNet; }

    public void setOnlyNet(boolean onlyNet) { this.onlyNet = onlyNet; }

    public boolean getNetFlowHasSuccess() { return netFlowHasSuccess; }

    public void setNetFlowHasSuccess(boolean netFlowHasSuccess) { this.netFlowHasSuccess = netFlowHasSuccess; }

    public boolean getCacheFlowHasSuccess() { return cacheFlowHasSuccess; }

    public void setCacheFlowHasSuccess(boolean cacheFlowHasSuccess) { this.cacheFlowHasSuccess = cacheFlowHasSuccess; }

    public boolean getReadFromCacheBeforeNet() { return readFromCacheBeforeNet; }

    public void setReadFromCacheBeforeNet(boolean readFromCacheBeforeNet) { this.readFromCacheBeforeNet = readFromCacheBeforeNet; }
}
