package cn.weldalia.inputview.entity;

/**
 * An @-mention in the text being written: the user it names.
 */
public class AtBean {
    public final String userId;
    public final String nickName;

    public AtBean(String userId, String nickName) {
        this.userId = userId;
        this.nickName = nickName;
    }
}
