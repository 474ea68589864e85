/* Stands in for DownloadInstaller's (com.github.AnyLifeZLB:DownloadInstaller, not served) progress callback; called on the download thread. */
package com.anylife.downloadinstaller;

public interface DownloadProgressCallBack {
    void downloadProgress(int progress);

    void downloadException(Exception e);

    void onInstallStart();
}
