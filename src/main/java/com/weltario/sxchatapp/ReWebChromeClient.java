/*
 * Forwards a WebView's page events to a WebChromeClientCallBack supplied at construction.
 * JavaScript alerts and file-chooser requests go to the callback, while progress changes and
 * confirm dialogs keep the default behaviour. The three openFileChooser overloads are not
 * overrides; they all route to one callback method that takes a single Uri. onShowFileChooser
 * routes to the Uri-array variant instead.
 */
package com.weltario.sxchatapp;

import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * ReWebChromeClient 重写 WebChromeClient
 * Android顶级WebChromeClient监听，这里只是用来提取一些有用的方法
 *  1. OpenFileChooser 传入上传文件的回调
 *  2. onJsAlert 接收页面的信息
 */
public class ReWebChromeClient extends WebChromeClient {

    /**
     *定义回调
     * */
    private final WebChromeClientCallBack mWebChromeClientCallBack;

    /**
     * 构造函数
     * @param webChromeClientCallBack 用来接口回调
     * */
    public ReWebChromeClient(WebChromeClientCallBack webChromeClientCallBack) {
        // Must be non-null, because every forwarding method calls it without a check.
        mWebChromeClientCallBack = webChromeClientCallBack;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }


    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType){
        mWebChromeClientCallBack.openFileChooserCallBack(uploadMsg, acceptType);
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        // This overload has no accept type, so an empty string is passed in its place.
        mWebChromeClientCallBack.openFileChooserCallBack(valueCallback, "");
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        // The capture argument is dropped; only the accept type reaches the callback.
        mWebChromeClientCallBack.openFileChooserCallBack(valueCallback, acceptType);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        for (String acceptType : acceptTypes) { }

        // The callback's result is returned to the WebView. Under the WebChromeClient contract,
        // true means the callback now owns filePathCallback and must invoke it.
        return mWebChromeClientCallBack.openFileChooserCallBackAndroid5(webView,filePathCallback,fileChooserParams);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult
            result) {
        // The alert is cancelled at once, so no native dialog is shown. Returning true tells the
        // WebView the alert was handled here, leaving the message to the callback.
        result.cancel();
        mWebChromeClientCallBack.onJsAlert(message);
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    /**
     * WebChromeClientCallBack 对外的回调接口
     */
    public interface WebChromeClientCallBack {
        /**
         * 传入Js 弹窗的信息
         *
         * @param message 网页发起的消息
         */
        void onJsAlert(String message);

        /**
         * Receives the single-Uri callback from all three openFileChooser overloads; acceptType is
         * "" when none was given.
         */
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        /**
         * Its return value becomes the result of onShowFileChooser.
         */
        boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
    }

}
