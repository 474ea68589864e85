/*
 * A plain holder for one favourite item, with a getter and setter per field. It does no checking
 * or conversion, so values stay exactly as whatever fills it assigns them. Which fields carry data
 * depends on type; for example, msg holds the media URL and fileLength the voice duration.
 */
package com.weltario.sxchatapp.im.entity;

/**
 * One favourite of the user (/user/collection/list).
 */
public class CollectionEvery {

    private String emojiId;

    private String recordId;

    // whose message it was
    private String userId;

    private String toUserName;

    private long createTime;

    // 1 image, 2 video, 3 file, 4 voice, 5 text, 7 text shown as a link
    private int type;

    private String collectContent;

    private String fileName;

    /**
     * This is a long, unlike ChatMessage's int fileSize, so values above Integer.MAX_VALUE fit
     * here. Moving such a value into a ChatMessage needs a narrowing cast.
     */
    private long fileSize;

    // voice length in seconds
    private int fileLength;

    // media URL
    private String msg;

    public String getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(String emojiId) {
        this.emojiId = emojiId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Codes outside the listed ones, such as 6, are kept unchanged; nothing here rejects them.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCollectContent() {
        return collectContent;
    }

    public void setCollectContent(String collectContent) {
        this.collectContent = collectContent;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getFileLength() {
        return fileLength;
    }

    public void setFileLength(int fileLength) {
        this.fileLength = fileLength;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
