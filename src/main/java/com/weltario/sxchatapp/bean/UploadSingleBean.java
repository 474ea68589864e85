package com.weltario.sxchatapp.bean;

/**
 * Answer of /config/getUploadInfo: where to put one file (oUrl + fileName, and the thumbnail under
 * tUrl when it is set) and the temporary credentials of the object store.
 */
public class UploadSingleBean {
    private String oUrl;
    private String tUrl;
    private String fileName;
    private OssConfig ossConfig;

    public String getOUrl() {
        return oUrl;
    }

    public String getTUrl() {
        return tUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public OssConfig getOssConfig() {
        return ossConfig;
    }

    public static class OssConfig {
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;
        private String bucket;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public String getBucket() {
            return bucket;
        }
    }
}
