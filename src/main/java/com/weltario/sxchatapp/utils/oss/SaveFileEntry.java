/*
 * Holds four string fields for one stored file: its name, a smaller URL, a full URL and an MD5
 * code. They have plain getters and setters. UploadEngine fills one after an OSS upload succeeds,
 * and saveRecords sends the fields as query parameters.
 */
package com.weltario.sxchatapp.utils.oss;

public class SaveFileEntry {


    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMinUrl() {
        return minUrl;
    }

    public void setMinUrl(String minUrl) {
        this.minUrl = minUrl;
    }

    public String getMaxUrl() {
        return maxUrl;
    }

    public void setMaxUrl(String maxUrl) {
        this.maxUrl = maxUrl;
    }

    public String getMd5Code() {
        return md5Code;
    }

    public void setMd5Code(String md5Code) {
        this.md5Code = md5Code;
    }

    private String minUrl;
    private String maxUrl;
    private String fileName;

    private String md5Code;
}
