/*
 * Maps a user profile row keyed by userId, with profile fields, VIP state and the message key
 * strings. The nested Friends relation comes with server data and is never written to the table.
 */
package com.weltario.sxchatapp.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A user as the server returns it (/user/get, user search); the signed-in user is also stored
 * here, one row per userId.
 */
@DatabaseTable(tableName = "tb_user")
public class User implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The primary key (id = true, not generated). It must be set before insert, and createOrUpdate
     * replaces the row with the same userId instead of adding another.
     */
    @DatabaseField(id = true)
    private String userId;

    @DatabaseField
    private String nickName;

    @DatabaseField
    private String account;

    @DatabaseField
    private String description;

    // seconds or milliseconds, as the server sends it
    @DatabaseField
    private long birthday;

    // 1 male, 2 female
    @DatabaseField
    private int sex;

    @DatabaseField
    private String telephone;

    // 2 = already a friend of the viewer
    @DatabaseField
    private int status;

    // 2 = system account
    @DatabaseField
    private int userType;

    // the password hash; the key of the encrypted message keys below
    @DatabaseField
    private String password;

    /**
     * Stored and returned unchanged, like the two fields after it; nothing in this class encrypts
     * or decrypts them.
     */
    @DatabaseField
    private String dhMsgPrivateKey;

    @DatabaseField
    private String rsaMsgPrivateKey;

    @DatabaseField
    private String rsaMsgPublicKey;

    @DatabaseField
    private int vipType;

    // seconds
    @DatabaseField
    private long vipExpiryTime;

    // the viewer's relation to this user, sent by the server, not stored
    private Friends friends;

    /**
     * The relation between the viewer and this user.
     */
    public static class Friends implements Serializable {
        /**
         * Needed because the friends field is not transient, so serializing a User writes its
         * Friends object too.
         */
        private static final long serialVersionUID = 1L;

        // 1 = the viewer is on this user's blacklist
        private int isBeenBlack;

        public int getIsBeenBlack() {
            return isBeenBlack;
        }

        public void setIsBeenBlack(int isBeenBlack) {
            this.isBeenBlack = isBeenBlack;
        }
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDhMsgPrivateKey() {
        return dhMsgPrivateKey;
    }

    public void setDhMsgPrivateKey(String dhMsgPrivateKey) {
        this.dhMsgPrivateKey = dhMsgPrivateKey;
    }

    public String getRsaMsgPrivateKey() {
        return rsaMsgPrivateKey;
    }

    public void setRsaMsgPrivateKey(String rsaMsgPrivateKey) {
        this.rsaMsgPrivateKey = rsaMsgPrivateKey;
    }

    public String getRsaMsgPublicKey() {
        return rsaMsgPublicKey;
    }

    public void setRsaMsgPublicKey(String rsaMsgPublicKey) {
        this.rsaMsgPublicKey = rsaMsgPublicKey;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public long getVipExpiryTime() {
        return vipExpiryTime;
    }

    public void setVipExpiryTime(long vipExpiryTime) {
        this.vipExpiryTime = vipExpiryTime;
    }

    /**
     * Null on every User read from tb_user, because the table has no column for it. It is set only
     * when server data supplies it.
     */
    public Friends getFriends() {
        return friends;
    }

    public void setFriends(Friends friends) {
        this.friends = friends;
    }
}
