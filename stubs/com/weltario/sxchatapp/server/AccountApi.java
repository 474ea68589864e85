/*
 * Stands in for the app's server: accounts. SMS codes (returned in data.code, there is no SMS),
 * registration, the login key flow and password login with the app's own crypto (utils.secure and
 * app.crypto, compiled in the same build), tokens, user info and settings, password reset, appeal,
 * cancellation, QR web login and push tokens.
 */
package com.weltario.sxchatapp.server;

import app.crypto.Base64Util;
import app.crypto.HexEncoder;
import com.weltario.sxchatapp.server.StandInServer.Refusal;
import com.weltario.sxchatapp.server.StandInServer.Req;
import com.weltario.sxchatapp.utils.secure.AES;
import com.weltario.sxchatapp.utils.secure.DH;
import com.weltario.sxchatapp.utils.secure.LoginPassword;
import com.weltario.sxchatapp.utils.secure.MAC;
import com.weltario.sxchatapp.utils.secure.MD5;
import com.weltario.sxchatapp.utils.secure.Parameter;
import com.weltario.sxchatapp.utils.secure.RSA;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class AccountApi {
    /** The app secret as each call names it (the app's sources spell it per call site). */
    static final String API_KEY = "API_KEY_PLACEHOLDER";
    static final String RESPONSE_KEY = "YOUR_API_KEY";
    static final String LOGIN_MAC_KEY = "YOUR_MAC_KEY";

    static void register(StandInServer s) {
        s.route("/sendSms", AccountApi::sendSms);
        s.route("/verify/smsCode", AccountApi::verifySms);
        s.route("/account/register", AccountApi::registerAccount);
        s.route("/authkeys/loginCode", AccountApi::loginCode);
        s.route("/authkeys/getLoginPrivateKey", AccountApi::loginPrivateKey);
        s.route("/authkeys/uploadLoginKey", AccountApi::uploadLoginKey);
        s.route("/account/login", AccountApi::login);
        s.route("/user/get", AccountApi::getUser);
        s.route("/user/update", AccountApi::updateUser);
        s.route("/user/settings", r -> r.user().settings);
        s.route("/user/settings/update", AccountApi::updateSettings);
        s.route("/user/password/reset/v1", AccountApi::resetPassword);
        s.route("/account/appeal", AccountApi::appeal);
        s.route("/user/idcard/verification", AccountApi::verifyIdCard);
        s.route("/account/cancellation", AccountApi::cancel);
        s.route("/account/qrCodeLogin", AccountApi::qrCodeLogin);
        for (String p : new String[]{"/user/xmpush/setRegId", "/user/hwpush/setToken", "/user/OPPOPush/setPushId",
                "/user/VIVOPush/setPushId", "/user/honorpush/setToken", "/user/setPush"}) {
            s.route(p, AccountApi::pushToken);
        }
    }

    /** The password key and MAC key the server derives from the hex MD5 it holds. */
    static byte[] passwordKey(ServerState.User u) {
        return HexEncoder.decode(u.password);
    }

    static String macKey(ServerState.User u) {
        return LoginPassword.md5(passwordKey(u));
    }

    static void checkMac(String expected, String given) {
        if (!expected.equals(given)) {
            throw new Refusal(1010102, "账号或密码错误");
        }
    }

    private static Object sendSms(Req r) {
        String phone = r.need("telephone");
        boolean registering = r.num(0, "isRegister") == 1;
        ServerState.User u = r.state.userByPhone(r.str("areaCode"), phone);
        if (registering && u != null) {
            throw new Refusal(1040101, "该手机号已注册");
        }
        if (!registering && u == null) {
            throw new Refusal(1040102, "该手机号未注册");
        }
        String code = r.state.sixDigits();
        synchronized (r.state) {
            r.state.smsCodes.put(phone, code);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("userId", u == null ? "" : u.userId);
        out.put("code", code);
        return out;
    }

    /** Checks the SMS code; it stays valid unless delCode asks otherwise. */
    static void checkSms(Req r, String phone, String code, boolean delete) {
        synchronized (r.state) {
            String sent = r.state.smsCodes.get(phone);
            if (sent == null || !sent.equals(code)) {
                throw new Refusal(1040103, "验证码错误");
            }
            if (delete) {
                r.state.smsCodes.remove(phone);
            }
        }
    }

    private static Object verifySms(Req r) {
        checkSms(r, r.need("telephone"), r.need("smsCode"), !"0".equals(r.str("delCode")));
        return null;
    }

    private static Object registerAccount(Req r) {
        byte[] key = MD5.encrypt(API_KEY);
        Map<String, Object> info = jsonMap(r, AES.decryptStringFromBase64(r.need("userInfo"), key));
        Object mac = info.remove("mac");
        checkMac(MAC.encodeBase64((API_KEY + Parameter.joinValues(info) + r.str("salt"))
                .getBytes(StandardCharsets.UTF_8), key), String.valueOf(mac));
        String phone = str(info.get("telephone"));
        String password = str(info.get("password"));
        if (phone.isEmpty() || password.length() != 32) {
            throw new Refusal(1010101, "手机号或密码不能为空");
        }
        if (r.state.userByPhone(str(info.get("areaCode")), phone) != null) {
            throw new Refusal(1040101, "该手机号已注册");
        }
        checkSms(r, phone, str(info.get("smsCode")), true);
        ServerState.User u = r.state.newUser(str(info.get("areaCode")), phone, password);
        String nick = str(info.get("nickname"));
        u.nickName = nick.isEmpty() ? phone : nick;
        u.sex = "2".equals(str(info.get("sex"))) ? 2 : 1;
        newLoginKeys(u);
        byte[] pwKey = passwordKey(u);
        DH.DhKeyPair dh = DH.genKeyPair();
        u.dhMsgPublicKey = dh.getPublicKeyBase64();
        u.dhMsgPrivateKey = AES.encryptBase64(dh.getPrivateKeyBase64(), pwKey);
        RSA.RsaKeyPair rsa = RSA.genKeyPair();
        u.rsaMsgPublicKey = rsa.getPublicKeyBase64();
        u.rsaMsgPrivateKey = AES.encryptBase64(rsa.getPrivateKeyBase64(), pwKey);
        return encrypted(r, loginResult(r, u, str(info.get("serial"))), MD5.encrypt(RESPONSE_KEY));
    }

    /** The login key pair, its private key wrapped with the password key as the app unwraps it. */
    public static void newLoginKeys(ServerState.User u) {
        RSA.RsaKeyPair rsa = RSA.genKeyPair();
        u.loginPublicKey = rsa.getPublicKeyBase64();
        u.loginPrivateKey = AES.encryptBase64(rsa.getPrivateKey(), passwordKey(u));
    }

    private static Object loginCode(Req r) {
        String account = r.need("account", "telephone");
        String area = r.str("areaCode");
        ServerState.User u = r.state.userByPhone(area, account);
        if (u == null || u.password == null) {
            throw new Refusal(1040102, "账号不存在");
        }
        checkMac(MAC.encodeBase64((API_KEY + area + account + r.str("salt")).getBytes(StandardCharsets.UTF_8),
                macKey(u)), r.str("mac"));
        if (u.loginPublicKey.isEmpty()) {
            throw new Refusal(1040104, "请先上传登录密钥");
        }
        byte[] code = r.state.randomBytes(16);
        synchronized (r.state) {
            u.pendingLoginCode = code;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("userId", u.userId);
        out.put("code", RSA.encryptBase64(code, Base64Util.decode(u.loginPublicKey)));
        return out;
    }

    private static ServerState.User byId(Req r) {
        ServerState.User u = r.state.user(r.need("userId"));
        if (u == null || u.password == null) {
            throw new Refusal(1040102, "账号不存在");
        }
        return u;
    }

    private static Object loginPrivateKey(Req r) {
        ServerState.User u = byId(r);
        checkMac(MAC.encodeBase64((API_KEY + u.userId + r.str("salt")).getBytes(StandardCharsets.UTF_8), macKey(u)),
                r.str("mac"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("privateKey", u.loginPrivateKey);
        return out;
    }

    private static Object uploadLoginKey(Req r) {
        ServerState.User u = byId(r);
        String pub = r.need("publicKey");
        String priv = r.need("privateKey");
        checkMac(MAC.encodeBase64((API_KEY + u.userId + priv + pub + r.str("salt")).getBytes(StandardCharsets.UTF_8),
                macKey(u)), r.str("mac"));
        u.loginPublicKey = pub;
        u.loginPrivateKey = priv;
        return null;
    }

    private static Object login(Req r) {
        ServerState.User u = byId(r);
        byte[] code;
        synchronized (r.state) {
            code = u.pendingLoginCode;
            u.pendingLoginCode = null;
        }
        if (code == null) {
            throw new Refusal(1040105, "登录码已失效，请重新登录");
        }
        Map<String, Object> param;
        try {
            param = jsonMap(r, AES.decryptStringFromBase64(r.need("data"), code));
        } catch (RuntimeException e) {
            throw new Refusal(1010102, "账号或密码错误");
        }
        Object mac = param.remove("mac");
        checkMac(MAC.encodeBase64((LOGIN_MAC_KEY + u.userId + Parameter.joinValues(param) + r.str("salt")
                + macKey(u)).getBytes(StandardCharsets.UTF_8), code), String.valueOf(mac));
        return encrypted(r, loginResult(r, u, str(param.get("serial"))), code);
    }

    /** A fresh session: access token, login token and key; other sessions are told by the IM side. */
    static Map<String, Object> loginResult(Req r, ServerState.User u, String deviceId) {
        r.state.newToken(u);
        u.loginToken = r.state.randomHex(16);
        u.loginKey = Base64Util.encode(r.state.randomBytes(16));
        u.httpKey = Base64Util.encode(r.state.randomBytes(16));
        r.state.events.onLogin(u.userId, deviceId);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("userId", u.userId);
        out.put("telephone", u.telephone);
        out.put("areaCode", u.areaCode);
        out.put("nickName", u.nickName);
        out.put("account", u.account);
        out.put("sex", u.sex);
        out.put("birthday", u.birthday);
        out.put("access_token", u.accessToken);
        out.put("loginToken", u.loginToken);
        out.put("loginKey", u.loginKey);
        out.put("httpKey", u.httpKey);
        out.put("password", u.password);
        out.put("settings", u.settings);
        out.put("isNeedRecommendation", 0);
        return out;
    }

    static Map<String, Object> encrypted(Req r, Object value, byte[] key) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("data", AES.encryptBase64(r.server.toJson(value), key));
        return out;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> jsonMap(Req r, String json) {
        Object o = r.server.json(json);
        if (!(o instanceof Map)) {
            throw new Refusal(1010101, "参数错误");
        }
        return (Map<String, Object>) o;
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** The user as /user/get and the search paths show it to {@code viewer}. */
    static Map<String, Object> userJson(ServerState state, ServerState.User u, ServerState.User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("nickName", u.nickName);
        m.put("nickname", u.nickName);
        m.put("account", u.account);
        m.put("description", u.description);
        m.put("sex", u.sex);
        m.put("birthday", u.birthday);
        m.put("userType", u.userType);
        m.put("vipType", u.vipType > 0 && u.vipExpiryTime > System.currentTimeMillis() / 1000 ? 1 : 0);
        m.put("vipExpiryTime", u.vipExpiryTime);
        m.put("createTime", u.createTime);
        m.put("areaCode", u.areaCode);
        m.put("dhMsgPublicKey", u.dhMsgPublicKey);
        m.put("rsaMsgPublicKey", u.rsaMsgPublicKey);
        if (viewer == u) {
            m.put("telephone", u.telephone);
            m.put("password", u.password);
            m.put("dhMsgPrivateKey", u.dhMsgPrivateKey);
            m.put("rsaMsgPrivateKey", u.rsaMsgPrivateKey);
            m.put("settings", u.settings);
        } else if (viewer != null) {
            ServerState.Friend f = state.friend(viewer.userId, u.userId);
            ServerState.Friend back = state.friend(u.userId, viewer.userId);
            m.put("status", f != null && f.status == 2 ? 2 : f != null && f.status == 1 ? 1 : 0);
            Map<String, Object> rel = new LinkedHashMap<>();
            rel.put("userId", viewer.userId);
            rel.put("toUserId", u.userId);
            rel.put("status", f == null ? 0 : f.status);
            rel.put("blacklist", f == null ? 0 : f.blacklist);
            rel.put("isBeenBlack", back == null ? 0 : back.blacklist);
            rel.put("remarkName", f == null ? "" : f.remarkName);
            m.put("friends", rel);
        }
        return m;
    }

    private static Object getUser(Req r) {
        ServerState.User me = r.user();
        String id = r.str("userId");
        ServerState.User u = id.isEmpty() ? me : r.state.user(id);
        if (u == null) {
            throw new Refusal(1040102, "用户不存在");
        }
        return userJson(r.state, u, me);
    }

    private static Object updateUser(Req r) {
        ServerState.User u = r.user();
        synchronized (r.state) {
            if (r.has("nickname")) {
                u.nickName = r.need("nickname");
            }
            if (r.has("account")) {
                String account = r.need("account");
                for (ServerState.User other : r.state.users.values()) {
                    if (other != u && account.equals(other.account)) {
                        throw new Refusal(1040106, "该账号已被使用");
                    }
                }
                u.account = account;
            }
            if (r.has("description")) {
                u.description = r.str("description");
            }
            if (r.has("sex")) {
                u.sex = r.num(u.sex, "sex");
            }
            if (r.has("birthday")) {
                u.birthday = r.lng(u.birthday, "birthday");
            }
        }
        return null;
    }

    private static Object updateSettings(Req r) {
        ServerState.User u = r.user();
        synchronized (r.state) {
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (!e.getKey().equals("access_token") && !e.getKey().equals("userId")) {
                    String v = e.getValue();
                    u.settings.put(e.getKey(), v != null && v.matches("-?\\d{1,9}") ? (Object) Integer.parseInt(v) : v);
                }
            }
        }
        return userJson(r.state, u, u);
    }

    /** 实名认证: an 18-digit resident ID number whose last character is its ISO 7064 check digit. */
    private static Object verifyIdCard(Req r) {
        String name = r.need("realname");
        String id = r.need("idcard").toUpperCase();
        boolean valid = id.matches("\\d{17}[\\dX]");
        int sum = 0;
        for (int i = 0; valid && i < 17; i++) {
            sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        if (!valid || "10X98765432".charAt(sum % 11) != id.charAt(17)) {
            throw new Refusal(1040103, "身份证号码有误");
        }
        ServerState.User u = r.user();
        synchronized (r.state) {
            u.realName = name;
            u.idCard = id;
        }
        return null;
    }

    private static Object resetPassword(Req r) {
        String phone = r.need("telephone");
        ServerState.User u = r.state.userByPhone(r.str("areaCode"), phone);
        if (u == null) {
            throw new Refusal(1040102, "该手机号未注册");
        }
        String password = r.need("newPassword");
        byte[] key = HexEncoder.decode(password);
        checkMac(MAC.encodeBase64(phone.getBytes(StandardCharsets.UTF_8), LoginPassword.md5(key)), r.str("mac"));
        checkSms(r, phone, r.need("randcode", "smsCode"), true);
        synchronized (r.state) {
            u.password = password;
            u.dhMsgPublicKey = r.str("dhPublicKey");
            u.dhMsgPrivateKey = r.str("dhPrivateKey");
            u.rsaMsgPublicKey = r.str("rsaPublicKey");
            u.rsaMsgPrivateKey = r.str("rsaPrivateKey");
            r.state.dropToken(u);
        }
        newLoginKeys(u);
        return null;
    }

    private static Object appeal(Req r) {
        if (r.str("content").isEmpty()) {
            throw new Refusal(1010101, "请填写申诉内容");
        }
        synchronized (r.state) {
            r.state.appeals.add(new LinkedHashMap<>(r.params));
        }
        return null;
    }

    private static Object cancel(Req r) {
        ServerState.User u = r.user();
        if (!r.state.checkPassword(u.userId, r.need("password"))) {
            throw new Refusal(1010102, "密码错误");
        }
        synchronized (r.state) {
            r.state.dropToken(u);
            r.state.users.remove(u.userId);
            r.state.friends.values().removeIf(f -> f.userId.equals(u.userId) || f.toUserId.equals(u.userId));
            for (ServerState.Room room : r.state.rooms.values()) {
                room.members.remove(u.userId);
            }
        }
        return null;
    }

    private static Object qrCodeLogin(Req r) {
        ServerState.User u = r.user();
        String key = r.need("qrCodeKey");
        synchronized (r.state) {
            r.state.qrLogins.put(key, u.userId);
        }
        return null;
    }

    private static Object pushToken(Req r) {
        ServerState.User u = r.user();
        synchronized (r.state) {
            String path = r.exchange.getRequestURI().getPath();
            u.pushTokens.put(path, r.str("regId", "token", "pushId", "pushToken"));
        }
        return null;
    }
}
