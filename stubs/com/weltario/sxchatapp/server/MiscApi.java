/*
 * Stands in for the app's server: favourites, VIP goods and benefits, orders (no payment provider: every order
 * stays unpaid), VIP codes and records, notes and short videos, reports, feedback, the URL check,
 * the version check and the site notice.
 */
package com.weltario.sxchatapp.server;

import com.weltario.sxchatapp.server.StandInServer.Refusal;
import com.weltario.sxchatapp.server.StandInServer.Req;
import com.weltario.sxchatapp.utils.secure.AES;
import com.weltario.sxchatapp.utils.secure.MAC;
import com.weltario.sxchatapp.utils.secure.MD5;
import com.weltario.sxchatapp.utils.secure.Parameter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MiscApi {
    /** The key the VIP activation call encrypts and signs with. */
    static final String VIP_KEY = "YOUR_API_KEY";

    /** The server's VIP catalogue: month and year cards (timeType 1, 2: the app's numbers). */
    static final Object[][] GOODS = {{"1", "月卡会员", 30.0, 1}, {"2", "年卡会员", 298.0, 2}};

    static void register(StandInServer s) {
        s.route("/user/emoji/add", MiscApi::addCollect);
        s.route("/user/emoji/delete", MiscApi::deleteCollect);
        s.route("/user/collection/list", MiscApi::collectList);
        s.route("/vipGoods/list", MiscApi::goods);
        s.route("/order/addPlace", MiscApi::order);
        s.route("/vipAccount/get", r -> r.user().vipCodes);
        s.route("/vipAccount/vipRecords", MiscApi::records);
        s.route("/vipAccount/recharge", MiscApi::recharge);
        s.route("/vipBenefits", r -> Map.of("userBenefits", r.state.userBenefits, "vipBenefits", r.state.vipBenefits));
        s.route("/note/noteList", r -> notes(r, false));
        s.route("/note/myNoteList", r -> notes(r, true));
        s.route("/note/add", MiscApi::addNote);
        s.route("/shortVideo/page", MiscApi::videos);
        s.route("/user/report", r -> keep(r, r.state.reports, "reason"));
        s.route("/propose/submit", r -> keep(r, r.state.feedback, "content"));
        s.route("/user/checkReportUrl", MiscApi::checkUrl);
        s.route("/version/config/get/last", MiscApi::version);
        s.route("/notice/config", r -> null);
    }

    /** {@code emoji}: a JSON array of collected items (type, msg, fileName, ...) or one URL. */
    private static Object addCollect(Req r) {
        ServerState.User me = r.user();
        String emoji = r.need("emoji");
        List<Map<String, Object>> items = new ArrayList<>();
        Object parsed = emoji.startsWith("[") || emoji.startsWith("{") ? r.server.json(emoji) : null;
        for (Object o : parsed instanceof List ? (List<?>) parsed : parsed == null ? List.of() : List.of(parsed)) {
            if (o instanceof Map) {
                items.add(new LinkedHashMap<>(AccountApi.jsonMap(r, r.server.toJson(o))));
            }
        }
        if (parsed == null) {
            items.add(new LinkedHashMap<>(Map.of("type", 1, "msg", emoji)));
        }
        synchronized (r.state) {
            for (Map<String, Object> item : items) {
                String id = r.state.randomHex(12);
                item.put("emojiId", id);
                item.put("recordId", id);
                item.put("userId", me.userId);
                item.put("createTime", System.currentTimeMillis() / 1000);
                Object type = item.get("type");
                item.put("type", type instanceof Number ? ((Number) type).intValue() : Integer.parseInt(AccountApi.str(type).isEmpty() ? "5" : AccountApi.str(type)));
                r.state.collections.add(item);
            }
        }
        return null;
    }

    private static Object deleteCollect(Req r) {
        ServerState.User me = r.user();
        String id = r.need("emojiId", "recordId");
        synchronized (r.state) {
            if (!r.state.collections.removeIf(c -> me.userId.equals(c.get("userId")) && id.equals(c.get("emojiId")))) {
                throw new Refusal(1070101, "收藏不存在");
            }
        }
        return null;
    }

    private static Object collectList(Req r) {
        ServerState.User me = r.user();
        int type = r.num(0, "type");
        List<Object> out = new ArrayList<>();
        synchronized (r.state) {
            for (int i = r.state.collections.size() - 1; i >= 0; i--) {
                Map<String, Object> c = r.state.collections.get(i);
                if (me.userId.equals(c.get("userId")) && (type == 0 || Integer.valueOf(type).equals(c.get("type")))) {
                    out.add(c);
                }
            }
        }
        return FriendApi.page(r, out, 0);
    }

    static Map<String, Object> good(Object[] g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g[0]);
        m.put("goodId", g[0]);
        m.put("goodsName", g[1]);
        m.put("describe", g[1]);
        m.put("aPrice", g[2]);
        m.put("oPrice", g[2]);
        m.put("discount", "");
        m.put("goodsNum", 1);
        m.put("clientType", 0);
        m.put("status", 1);
        m.put("type", 0);
        m.put("timeType", g[3]);
        return m;
    }

    private static Object goods(Req r) {
        List<Object> out = new ArrayList<>();
        for (Object[] g : GOODS) {
            out.add(good(g));
        }
        return out;
    }

    /** Places an order; there is no payment provider behind the stand-in, so it is never paid. */
    private static Object order(Req r) {
        ServerState.User me = r.user();
        String goodId = r.need("vipGoodsId");
        Object[] good = null;
        for (Object[] g : GOODS) {
            good = g[0].equals(goodId) ? g : good;
        }
        if (good == null) {
            throw new Refusal(1070102, "商品不存在");
        }
        int quantity = Math.max(1, r.num(1, "quantity"));
        int payment = r.num(1, "paymentType");
        String orderNo = System.currentTimeMillis() + r.state.sixDigits();
        String amount = String.format("%.2f", (Double) good[2] * quantity);
        Map<String, Object> record = new LinkedHashMap<>(good(good));
        record.put("orderNo", orderNo);
        record.put("userId", me.userId);
        record.put("quantity", quantity);
        record.put("timelyUse", r.num(0, "timelyUse"));
        record.put("paid", 0);
        String payInfo;
        // Unlike a real WeChat Pay order, where the server gets the prepayid from WeChat Pay and
        // signs the request with the merchant's appid and partnerid, this stub leaves appid,
        // partnerid and sign empty and uses its own order number as prepayid, so the WeChat SDK
        // cannot start a payment with this payInfo.
        if (payment == 2) {
            Map<String, Object> wx = new LinkedHashMap<>();
            wx.put("appid", "");
            wx.put("partnerid", "");
            wx.put("prepayid", orderNo);
            wx.put("packageValue", "Sign=WXPay");
            wx.put("noncestr", r.state.randomHex(16));
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("sign", "");
            payInfo = r.server.toJson(wx);
        } else {
            // A real Alipay order string also carries app_id, the order details and a signature;
            // this stub sends only the order number, amount and subject, unsigned, so the Alipay
            // SDK cannot start a payment with it.
            payInfo = "out_trade_no=" + orderNo + "&total_amount=" + amount + "&subject=" + good[1];
        }
        synchronized (r.state) {
            me.vipRecords.add(record);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("orderNo", orderNo);
        out.put("payInfo", payInfo);
        return out;
    }

    private static Object records(Req r) {
        ServerState.User me = r.user();
        List<Object> out = new ArrayList<>();
        synchronized (r.state) {
            for (Map<String, Object> rec : me.vipRecords) {
                // unpaid orders are no records; redemptions carry no "paid"
                if (!Integer.valueOf(0).equals(rec.get("paid"))) {
                    out.add(rec);
                }
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("count", out.size());
        m.put("data", FriendApi.page(r, out, 0));
        return m;
    }

    /** Spends one of the caller's codes of (type, timeType) on {@code account}'s VIP time. */
    private static Object recharge(Req r) {
        ServerState.User me = r.user();
        byte[] key = MD5.encrypt(VIP_KEY);
        Map<String, Object> data = AccountApi.jsonMap(r, AES.decryptStringFromBase64(r.need("data"), key));
        Object mac = data.remove("mac");
        AccountApi.checkMac(MAC.encodeBase64((VIP_KEY + Parameter.joinValues(data) + r.str("salt"))
                .getBytes(StandardCharsets.UTF_8), key), String.valueOf(mac));
        if (!AccountApi.macKey(me).equals(AccountApi.str(data.get("password")))) {
            throw new Refusal(1010102, "密码错误");
        }
        ServerState.User to = r.state.userByPhone(null, AccountApi.str(data.get("account")));
        if (to == null) {
            throw new Refusal(1040102, "账号不存在");
        }
        int type = Integer.parseInt(AccountApi.str(data.get("type")));
        int timeType = Integer.parseInt(AccountApi.str(data.get("timeType")));
        synchronized (r.state) {
            Map<String, Object> code = null;
            for (Map<String, Object> c : me.vipCodes) {
                if (Integer.valueOf(type).equals(c.get("type")) && Integer.valueOf(timeType).equals(c.get("timeType"))
                        && ((Number) c.get("quantity")).intValue() > 0) {
                    code = c;
                }
            }
            if (code == null) {
                throw new Refusal(1070103, "激活码数量不足");
            }
            code.put("quantity", ((Number) code.get("quantity")).intValue() - 1);
            long now = System.currentTimeMillis() / 1000;
            long days = timeType == 2 ? 365 : timeType == 0 ? 1 : 30;
            to.vipType = 1;
            to.vipExpiryTime = Math.max(now, to.vipExpiryTime) + days * 86400;
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("createTime", now);
            record.put("goodsType", type);
            record.put("userId", me.userId);
            record.put("toUserId", to.userId);
            record.put("type", type);
            record.put("timeType", timeType);
            for (Object[] g : GOODS) {
                record.put("goodsName", g[3].equals(timeType) ? g[1] : record.getOrDefault("goodsName", ""));
            }
            record.put("account", to.account);
            me.vipRecords.add(record);
        }
        return null;
    }

    private static Object notes(Req r, boolean mine) {
        ServerState.User me = r.user();
        int type = r.num(1, "type");
        int status = r.num(1, "status");
        List<Object> out = new ArrayList<>();
        synchronized (r.state) {
            for (int i = r.state.notes.size() - 1; i >= 0; i--) {
                Map<String, Object> n = r.state.notes.get(i);
                String owner = (String) n.get("userId");
                boolean show = mine ? owner.equals(me.userId) && Integer.valueOf(status).equals(n.get("status"))
                        : Integer.valueOf(1).equals(n.get("status")) && (type != 2 || r.state.areFriends(me.userId, owner))
                        && (type != 3 || AccountApi.str(n.get("cityCode")).equals(r.str("cityCode")) || r.str("cityCode").isEmpty());
                if (show) {
                    out.add(n);
                }
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("count", out.size());
        m.put("data", FriendApi.page(r, out, 1));
        return m;
    }

    /** A note is published at once (status 1): the stand-in has no review. */
    private static Object addNote(Req r) {
        ServerState.User me = r.user();
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", String.valueOf(r.state.nextNoteId()));
        n.put("userId", me.userId);
        n.put("userNickName", me.nickName);
        n.put("title", r.str("title"));
        n.put("content", r.str("content"));
        n.put("url", r.str("url"));
        n.put("type", r.num(2, "type"));
        n.put("cityCode", r.str("cityCode"));
        n.put("city", r.str("city"));
        n.put("openStatus", r.num(1, "openStatus"));
        n.put("status", 1);
        n.put("likeCount", 0);
        n.put("commentCount", 0);
        n.put("createTime", System.currentTimeMillis());
        n.put("auditTime", System.currentTimeMillis());
        n.put("reviewComments", "");
        if (AccountApi.str(n.get("content")).isEmpty() && AccountApi.str(n.get("url")).isEmpty()) {
            throw new Refusal(1010101, "内容不能为空");
        }
        synchronized (r.state) {
            r.state.notes.add(n);
        }
        return null;
    }

    /** The published video notes (type 1) as short videos. */
    private static Object videos(Req r) {
        r.user();
        List<Object> out = new ArrayList<>();
        synchronized (r.state) {
            for (int i = r.state.notes.size() - 1; i >= 0; i--) {
                Map<String, Object> n = r.state.notes.get(i);
                if (Integer.valueOf(1).equals(n.get("type")) && Integer.valueOf(1).equals(n.get("status"))) {
                    Map<String, Object> v = new LinkedHashMap<>();
                    v.put("id", n.get("id"));
                    v.put("userId", n.get("userId"));
                    v.put("nickname", n.get("userNickName"));
                    v.put("title", n.get("title"));
                    v.put("url", n.get("url"));
                    v.put("createTime", n.get("createTime"));
                    v.put("like", 0);
                    v.put("likeCount", n.get("likeCount"));
                    v.put("showStatus", 1);
                    v.put("sortSeq", out.size());
                    out.add(v);
                }
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("count", out.size());
        m.put("data", FriendApi.page(r, out, 1));
        return m;
    }

    private static Object keep(Req r, List<Map<String, Object>> into, String required) {
        ServerState.User me = r.user();
        if (r.str(required, "content").isEmpty()) {
            throw new Refusal(1010101, "请填写内容");
        }
        Map<String, Object> item = new LinkedHashMap<>(r.params);
        item.remove("access_token");
        item.put("fromUserId", me.userId);
        item.put("time", System.currentTimeMillis() / 1000);
        synchronized (r.state) {
            into.add(item);
        }
        return null;
    }

    /** A page that users have reported is refused. */
    private static Object checkUrl(Req r) {
        String url = r.need("webUrl");
        synchronized (r.state) {
            for (Map<String, Object> rep : r.state.reports) {
                if (url.equals(rep.get("webUrl"))) {
                    throw new Refusal(1070104, "该网页已被举报，禁止访问");
                }
            }
        }
        return "";
    }

    /** The newest release that is set, else the one the caller runs. */
    private static Object version(Req r) {
        ServerState.Release latest = r.state.latestRelease;
        if (latest == null) {
            String running = r.header("versionNo");
            latest = new ServerState.Release();
            latest.versionNo = running == null ? "" : running;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", "1");
        m.put("versionNo", latest.versionNo);
        m.put("address", latest.address);
        m.put("zhContent", latest.zhContent);
        m.put("enContent", latest.enContent);
        m.put("desc", latest.desc);
        m.put("isForceUpdate", latest.isForceUpdate);
        m.put("createTime", System.currentTimeMillis() / 1000);
        return m;
    }
}
