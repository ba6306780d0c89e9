// Part of the backend stand-in (see StubServer): the paths of wallet: balance and
// commissions, withdrawals, 潮币 recharge, logs and transfers, coupons of the coupon centre, the bank
// card and the VIP upgrade. Seed tables are in wallet.json; the user's 潮币 (integral) and withdrawable
// commission (commissionMoney) are the `users` row's (account.json), changed in place. Claimed coupons
// go into the `userCoupons` table the order area reads (state 0 unused, 1 used; past effectiveDate is
// expired). Lists page by `start` (page number, from 1) and `pageSize`, as the app sends them, and
// answer {nextPage, result}.
// The withdrawal and the 潮币 recharge carry RSA payloads the stand-in can't read: a withdrawal is
// taken for all of the logged-in user's open commissions, a recharge answers pay fields for the
// logged-in user (the pay itself happens, or not, in the pay SDKs).
package com.willy.app.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class WalletRoutes {
    private WalletRoutes() {
    }

    static void register(final StubServer s) {
        // ---- balance and commissions (G1, G2) ----

        // Totals: quryType 1 the commission balance (all commissions, withdrawn, withdrawable),
        // quryType 2 the 潮币 (arrived income, expense, usable).
        s.route("/app/consumer/queryMyAssetsSum", req -> {
            JSONObject u = s.user(req);
            JSONObject data = new JSONObject(true);
            if (req.num("quryType", 1) == 2) {
                int income = 0;
                int cost = 0;
                for (JSONObject c : s.where("coinLogs", "userId", u.getString("id"))) {
                    if (c.getIntValue("arrived") != 1) continue;
                    if (c.getIntValue("type") == 0) income += c.getIntValue("integral");
                    else cost += c.getIntValue("integral");
                }
                data.put("incomeQuota", income);
                data.put("costQuota", cost);
                data.put("usableQuota", u.getIntValue("integral"));
                return data;
            }
            double income = 0;
            double usable = 0;
            for (JSONObject c : s.where("commissions", "userId", u.getString("id"))) {
                income += c.getDoubleValue("commissionMoney");
                if (c.getIntValue("state") == 0) usable += c.getDoubleValue("commissionMoney");
            }
            double cost = 0;
            for (JSONObject w : s.where("withRecords", "userId", u.getString("id"))) {
                cost += w.getDoubleValue("withMoney");
            }
            data.put("incomeQuota", money(income));
            data.put("costQuota", money(cost));
            data.put("usableQuota", money(usable));
            return data;
        });

        // The balance log of the change types asked for ("3,5,6,12,16") and of one logType.
        s.route("/app/consumer/queryBalanceLogInfoPage", req -> {
            JSONObject u = s.user(req);
            List<String> types = Arrays.asList(req.str("changeType", "").split(","));
            String logType = req.str("logType");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject b : s.where("balanceLogs", "userId", u.getString("id"))) {
                if (!types.contains(b.getString("changeType"))) continue;
                if (logType != null && !logType.equals(b.getString("logType"))) continue;
                rows.add(b);
            }
            return pageOf(newestFirst(rows, "createTime"), req);
        });

        // The commissions that can be withdrawn, none chosen yet.
        s.route("/app/small/commission/queryAllWithdrawalCommissionInfo", req -> {
            JSONObject u = s.user(req);
            JSONArray out = new JSONArray();
            for (JSONObject c : newestFirst(s.where("commissions", "userId", u.getString("id")), "createTime")) {
                if (c.getIntValue("state") != 0) continue;
                JSONObject item = new JSONObject(true);
                item.putAll(c);
                item.put("isChoose", 0);
                out.add(item);
            }
            return out;
        });

        // All the user's commissions, paged (the balance's income page).
        s.route("/app/small/commission/queryCommissionInfoByPage", req -> {
            JSONObject u = s.user(req);
            return pageOf(newestFirst(s.where("commissions", "userId", u.getString("id")), "createTime"), req);
        });

        // The user's withdrawals, paged (the balance's expense page): cashRemarks tells each one.
        s.route("/app/consumer/queryCommissionPostal", req -> {
            JSONObject u = s.user(req, "withUserId");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject w : newestFirst(s.where("withRecords", "userId", u.getString("id")), "createTime")) {
                JSONObject row = new JSONObject(true);
                row.putAll(w);
                row.put("cashRemarks", "提现￥" + String.format(Locale.ROOT, "%.2f", w.getDoubleValue("withMoney"))
                        + " " + w.getString("statusName") + " 佣金编号：" + w.getString("commissionIds"));
                rows.add(row);
            }
            return pageOf(rows, req);
        });

        // ---- withdrawal to WeChat (G3) ----

        // RSA NewPutForward (commission ids, user, pay password): unreadable here, so it is taken
        // for all open commissions of the logged-in user. Needs a token of token/getTokenInfo and a
        // bound WeChat.
        s.route("/app/store/withrecord/wxCommissionWithdrawal", req -> {
            req.need("data");
            if (req.authorization == null || s.find("payTokens", "token", req.authorization) == null) {
                throw new StubServer.Fail(401, "登录已过期，请重试");
            }
            JSONObject u = s.user(req);
            if (u.getIntValue("wechatIsBind") != 1) throw new StubServer.Fail("请先绑定提现微信");
            double amount = 0;
            StringBuilder ids = new StringBuilder();
            for (JSONObject c : s.where("commissions", "userId", u.getString("id"))) {
                if (c.getIntValue("state") != 0) continue;
                c.put("state", 1);
                amount += c.getDoubleValue("commissionMoney");
                ids.append(c.getString("commissionId")).append(',');
            }
            if (ids.length() == 0) throw new StubServer.Fail("暂无可提现的佣金");
            long now = System.currentTimeMillis();
            JSONObject record = new JSONObject(true);
            record.put("withId", "W" + (1000 + s.table("withRecords").size() + 1));
            record.put("userId", u.getIntValue("id"));
            record.put("withMoney", money(amount));
            record.put("withStatus", "2");
            record.put("statusName", "提现中");
            record.put("createTime", now);
            record.put("commissionIds", ids.toString());
            s.table("withRecords").add(record);
            JSONObject log = new JSONObject(true);
            log.put("id", s.nextId("balanceLogs"));
            log.put("userId", u.getIntValue("id"));
            log.put("changeType", 6);
            log.put("logType", 2);
            log.put("balanceType", 2);
            log.put("changeBalance", "-" + String.format(Locale.ROOT, "%.2f", amount));
            log.put("changeNo", record.getString("withId"));
            log.put("changeRemark", "佣金提现");
            log.put("createTime", now);
            s.table("balanceLogs").add(log);
            u.put("commissionMoney", "0.00");
            return record.getString("withId");
        });

        // The user's withdrawals, paged (getQueryWithRecordInfoURL and queryWithRecordInfoByUserId
        // reach the same path).
        s.route("/app/store/withrecord/queryWithRecordInfoByUserId", req -> {
            JSONObject u = s.user(req);
            return pageOf(newestFirst(s.where("withRecords", "userId", u.getString("id")), "createTime"), req);
        });

        s.route("/app/store/withrecord/getWithRecordInfoBywithId", req -> {
            JSONObject w = s.find("withRecords", "withId", req.need("withId"));
            if (w == null) throw new StubServer.Fail("提现记录不存在");
            return w;
        });

        // ---- 潮币 recharge (G4) ----

        // The recharge packages of a user type.
        s.route("/app/consumer/getRechargeDiscount", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject p : s.where("rechargePackages", "userType", req.need("userType"))) {
                JSONObject item = new JSONObject(true);
                item.put("integralMoney", p.getString("integralMoney"));
                item.put("discount", p.getDoubleValue("discount"));
                out.add(item);
            }
            return out;
        });

        // A card top-up (cardNo, cardPassword: rechargeType 1) answers the user's new 潮币 total; a
        // paid recharge (RSA NewRecharge in `data`, unreadable) answers WeChat pay fields, which
        // the Alipay branch passes on as its order string.
        s.route("/app/consumer/rechargeUserIntegral", req -> {
            if (req.str("cardNo") != null) {
                JSONObject u = s.user(req);
                JSONObject card = s.find("rechargeCards", "cardNo", req.need("cardNo"));
                if (card == null || !card.getString("password").equals(req.need("cardPassword"))) {
                    throw new StubServer.Fail("卡号或卡密错误");
                }
                if (card.getIntValue("used") == 1) throw new StubServer.Fail("该充值卡已使用");
                card.put("used", 1);
                int integral = card.getIntValue("integral");
                u.put("integral", u.getIntValue("integral") + integral);
                long now = System.currentTimeMillis();
                JSONObject record = new JSONObject(true);
                record.put("id", s.nextId("rechargeRecords"));
                record.put("rechargeNo", "R" + now);
                record.put("userId", u.getIntValue("id"));
                record.put("rechargeType", 1);
                record.put("payFrom", 2);
                record.put("payMoney", 0);
                record.put("integral", integral);
                record.put("createTime", now);
                s.table("rechargeRecords").add(record);
                coinLog(s, u, 0, integral, "充值卡充值");
                return u.getIntValue("integral");
            }
            req.need("data");
            JSONObject u = s.user(req);
            String no = "R" + System.currentTimeMillis() + u.getString("id");
            JSONObject p = new JSONObject(true);
            p.put("appid", "YOUR_WECHAT_APP_ID");
            p.put("partnerid", "1900000109");
            p.put("prepayid", "wx" + Long.toHexString(System.nanoTime()) + no);
            p.put("noncestr", Long.toHexString(System.nanoTime()));
            p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.put("sign", Integer.toHexString((no + p.getString("noncestr")).hashCode()).toUpperCase(Locale.ROOT));
            return p.toJSONString();
        });

        // Recharges of one rechargeType (0 潮币 recharge, 1 card top-up), paged.
        s.route("/app/consumer/queryRechargeInfoByUserId", req -> {
            JSONObject u = s.user(req);
            String type = req.str("rechargeType", "0");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : s.where("rechargeRecords", "userId", u.getString("id"))) {
                if (type.equals(r.getString("rechargeType"))) rows.add(r);
            }
            return pageOf(newestFirst(rows, "createTime"), req);
        });

        // ---- 潮币 logs (G5) ----

        s.route("/app/consumer/queryIncomeTypeMyAssets", req -> pageOf(coinLogs(s, s.user(req), 0), req));
        s.route("/app/consumer/queryExpenditureTypeMyAssets", req -> pageOf(coinLogs(s, s.user(req), 1), req));
        s.route("/app/consumer/queryAllTypeMyAssets", req -> pageOf(coinLogs(s, s.user(req), -1), req));

        // 潮币 given but not arrived yet.
        s.route("/app/consumer/queryMyNotYetAssets", req -> {
            JSONObject u = s.user(req);
            int sum = 0;
            for (JSONObject c : s.where("coinLogs", "userId", u.getString("id"))) {
                if (c.getIntValue("arrived") == 0) sum += c.getIntValue("integral");
            }
            return sum;
        });

        // ---- QR code to receive 潮币 and transfers (G6, G7) ----

        // The file name of the user's receive-潮币 code under consumer/transfer_qrcodes/.
        s.route("/app/consumer/generateIntegralQrCode", req -> "transfer_" + s.user(req).getString("id") + ".png");

        // The alliance stores a user brought in (parentId), paged: the fields of the transfer list
        // (Seller, with the owner's userId) and of the user's store list (Business).
        s.route("/app/auxiliary/queryUserAllianceShopList", req -> {
            String parentId = req.need("parentId");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject link : s.where("shopParents", "parentId", parentId)) {
                JSONObject store = s.find("stores", "id", link.getString("storeId"));
                if (store == null) continue;
                JSONObject owner = s.find("users", "mobile", store.getString("mobile"));
                JSONObject cls = s.find("storeClasses", "id", store.getString("classId"));
                JSONObject shop = s.find("allianceShops", "storeId", store.getString("id"));
                JSONObject row = new JSONObject(true);
                row.put("id", store.getIntValue("id"));
                row.put("userId", owner == null ? store.getString("id") : owner.getString("id"));
                row.put("trueName", store.getString("trueName"));
                row.put("acImgPath", "http://image.shop.example/" + store.getString("photoUrl"));
                row.put("headimg", store.getString("photoUrl"));
                row.put("areaName", store.getString("areaName"));
                row.put("className", cls == null ? null : cls.getString("className"));
                row.put("distance", "");
                row.put("store_activity", store.getString("storeActivity"));
                row.put("mobile", store.getString("mobile"));
                row.put("real_name", shop == null ? null : shop.getString("realName"));
                row.put("status", store.getIntValue("storeStatus"));
                row.put("checkcomment", store.getString("checkComment"));
                rows.add(row);
            }
            return pageOf(rows, req);
        });

        // The phone of a user (the one 潮币 go to).
        s.route("/app/consumer/returnPhoneNumber", req -> s.user(req).getString("mobile"));

        // Gives `integral` 潮币 from userId to toUserId.
        s.route("/app/consumer/userTransferInfo", req -> {
            JSONObject from = s.user(req);
            JSONObject to = s.user(req, "toUserId");
            int integral = req.num("integral", 0);
            if (integral <= 0) throw new StubServer.Fail("请输入转赠潮币数量");
            if (from == to) throw new StubServer.Fail("不能转赠给自己");
            if (from.getIntValue("integral") < integral) throw new StubServer.Fail("潮币余额不足");
            from.put("integral", from.getIntValue("integral") - integral);
            to.put("integral", to.getIntValue("integral") + integral);
            coinLog(s, from, 1, integral, "转赠给" + to.getString("real_name"));
            coinLog(s, to, 0, integral, from.getString("real_name") + "转赠");
            JSONObject row = new JSONObject(true);
            row.put("id", s.nextId("transfers"));
            row.put("userId", from.getIntValue("id"));
            row.put("toUserId", to.getIntValue("id"));
            row.put("integral", integral);
            row.put("createTime", System.currentTimeMillis());
            s.table("transfers").add(row);
            return null;
        });

        // ---- coupon centre and my coupons (G8) ----

        // The coupons on offer, each with whether this user has claimed it (couponCollection) and
        // how much of it is gone; scope 4 (one goods) shows the goods' image, the others a goods strip.
        s.route("/app/consumer/queryUserCouponCenter", req -> {
            JSONObject u = s.user(req);
            JSONArray out = new JSONArray();
            for (Object o : s.table("couponCenter")) {
                JSONObject c = (JSONObject) o;
                JSONObject item = new JSONObject(true);
                item.put("id", c.getString("id"));
                item.put("title", c.getString("title"));
                item.put("discountType", c.getIntValue("discountType"));
                item.put("full", c.getString("full"));
                item.put("reduce", c.getString("reduce"));
                item.put("scopeOfApplication", c.getIntValue("scopeOfApplication"));
                item.put("applicableSourcesId", c.getString("applicableSourcesId"));
                item.put("circulation", c.getIntValue("circulation"));
                item.put("alreadyLedNumber", c.getIntValue("alreadyLedNumber"));
                item.put("alreadyPercentage", c.getIntValue("alreadyLedNumber") * 100 / c.getIntValue("circulation") + "%");
                item.put("couponCollection", claimed(s, u, c) ? 1 : 0);
                if (c.getIntValue("scopeOfApplication") == 4) {
                    item.put("goodsImgUrl", c.getString("goodsImgUrl"));
                } else {
                    JSONArray goods = new JSONArray();
                    for (Object g : c.getJSONArray("goods")) {
                        JSONObject v = new JSONObject(true);
                        v.put("id", g);
                        goods.add(v);
                    }
                    item.put("goodsJson", goods.toJSONString());
                }
                out.add(item);
            }
            return out;
        });

        // Claims a coupon: once per user, while any is left.
        s.route("/app/consumer/insertUserCoupon", req -> {
            JSONObject u = s.user(req);
            JSONObject c = s.find("couponCenter", "id", req.need("couponId"));
            if (c == null) throw new StubServer.Fail("优惠券不存在");
            if (claimed(s, u, c)) throw new StubServer.Fail("您已领取过该优惠券");
            if (c.getIntValue("alreadyLedNumber") >= c.getIntValue("circulation")) {
                throw new StubServer.Fail("优惠券已被抢光了");
            }
            c.put("alreadyLedNumber", c.getIntValue("alreadyLedNumber") + 1);
            long now = System.currentTimeMillis();
            JSONObject row = new JSONObject(true);
            row.put("id", s.nextId("userCoupons"));
            row.put("userId", u.getIntValue("id"));
            row.put("couponId", c.getIntValue("id"));
            row.put("title", c.getString("title"));
            row.put("full", c.getDoubleValue("full"));
            row.put("reduce", c.getDoubleValue("reduce"));
            row.put("describe", c.getString("describe"));
            row.put("createTime", now);
            row.put("effectiveDate", now + c.getLongValue("validDays") * 24 * 3600 * 1000);
            row.put("state", 0);
            row.put("scopeOfApplication", c.getIntValue("scopeOfApplication"));
            row.put("applicableSourcesId", c.getString("applicableSourcesId"));
            s.table("userCoupons").add(row);
            return row;
        });

        s.route("/app/consumer/queryUnusedCoupons", req -> myCoupons(s, s.user(req), 0));
        s.route("/app/consumer/queryUsedCoupons", req -> myCoupons(s, s.user(req), 1));
        s.route("/app/consumer/queryExpiredCoupon", req -> myCoupons(s, s.user(req), 2));

        // ---- bank card (G9) ----

        s.route("/app/store/bank/getBankInfoByBankId", req -> {
            JSONObject card = s.find("bankCards", "bankId", req.need("bankId"));
            if (card == null) throw new StubServer.Fail("银行卡不存在");
            return card;
        });

        s.route("/app/store/bank/addBankInfo", req -> {
            JSONObject u = s.user(req, "userid");
            JSONObject card = new JSONObject(true);
            int max = 0;
            for (Object o : s.table("bankCards")) max = Math.max(max, ((JSONObject) o).getIntValue("bankId"));
            card.put("bankId", String.valueOf(max + 1));
            card.put("userid", u.getString("id"));
            card.put("bankusername", req.need("bankusername"));
            card.put("accountcard", req.need("accountcard"));
            s.table("bankCards").add(card);
            return card;
        });

        s.route("/app/store/bank/modifyBankInfo", req -> {
            JSONObject u = s.user(req, "userid");
            JSONObject card = s.find("bankCards", "bankId", req.need("bankId"));
            if (card == null || !u.getString("id").equals(card.getString("userid"))) {
                throw new StubServer.Fail("银行卡不存在");
            }
            card.put("bankusername", req.need("bankusername"));
            card.put("accountcard", req.need("accountcard"));
            return card;
        });

        // ---- VIP upgrade (G10); its payment is order area's small/upgrade/upgradePayMent ----

        // How many users this user has shared the app with.
        s.route("/app/small/upgrade/getShareUserCount", req -> s.where("shareUsers", "userId", s.user(req).getString("id")).size());

        // A new, unpaid upgrade application of a package (upgradeType 2, 3 or 5): its number and amount.
        s.route("/app/small/upgrade/addUserUpgradeInfo", req -> {
            JSONObject u = s.user(req);
            JSONObject price = s.find("upgradePrices", "upgradeType", req.need("upgradeType"));
            if (price == null) throw new StubServer.Fail("升级套餐不存在");
            long now = System.currentTimeMillis();
            JSONObject row = new JSONObject(true);
            row.put("id", s.nextId("upgrades"));
            row.put("upgradeNo", "U" + now + u.getString("id"));
            row.put("userId", u.getIntValue("id"));
            row.put("upgradeType", price.getIntValue("upgradeType"));
            row.put("upgradeName", price.getString("upgradeName"));
            row.put("money", price.getDoubleValue("money"));
            row.put("state", 0);
            row.put("createTime", now);
            s.table("upgrades").add(row);
            return row;
        });

        s.route("/app/small/upgrade/queryUpgradeInfoByPage", req -> {
            JSONObject u = s.user(req);
            return pageOf(newestFirst(s.where("upgrades", "userId", u.getString("id")), "createTime"), req);
        });
    }

    /** One page by `start` (page number from 1) and `pageSize`: {nextPage, total, result}. */
    private static JSONObject pageOf(List<JSONObject> all, StubServer.Req req) {
        int page = Math.max(1, req.num("start", 1));
        int size = Math.max(1, req.num("pageSize", 10));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        JSONObject data = new JSONObject(true);
        data.put("nextPage", to < all.size());
        data.put("total", all.size());
        data.put("result", new JSONArray(new ArrayList<Object>(all.subList(from, to))));
        return data;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows, String key) {
        List<JSONObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue(key)).reversed());
        return out;
    }

    private static double money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** The user's 潮币 log of one type (0 income, 1 expense, -1 all), newest first. */
    private static List<JSONObject> coinLogs(StubServer s, JSONObject u, int type) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : s.where("coinLogs", "userId", u.getString("id"))) {
            if (type == -1 || c.getIntValue("type") == type) rows.add(c);
        }
        return newestFirst(rows, "addTime");
    }

    private static void coinLog(StubServer s, JSONObject u, int type, int integral, String remark) {
        JSONObject row = new JSONObject(true);
        row.put("id", s.nextId("coinLogs"));
        row.put("userId", u.getIntValue("id"));
        row.put("type", type);
        row.put("integral", integral);
        row.put("remark", remark);
        row.put("addTime", System.currentTimeMillis());
        row.put("arrived", 1);
        s.table("coinLogs").add(row);
    }

    private static boolean claimed(StubServer s, JSONObject u, JSONObject coupon) {
        for (JSONObject c : s.where("userCoupons", "userId", u.getString("id"))) {
            if (coupon.getString("id").equals(c.getString("couponId"))) return true;
        }
        return false;
    }

    /** The user's coupons in one state (0 unused, 1 used, 2 expired) as CouponItem reads them. */
    private static JSONArray myCoupons(StubServer s, JSONObject u, int state) {
        long now = System.currentTimeMillis();
        JSONArray out = new JSONArray();
        for (JSONObject c : newestFirst(s.where("userCoupons", "userId", u.getString("id")), "createTime")) {
            boolean used = c.getIntValue("state") == 1;
            boolean expired = !used && c.getLongValue("effectiveDate") < now;
            int of = used ? 1 : expired ? 2 : 0;
            if (of != state) continue;
            JSONObject vo = new JSONObject(true);
            vo.put("title", c.getString("title"));
            vo.put("describe", c.getString("describe"));
            vo.put("full", c.getString("full"));
            vo.put("reduce", c.getString("reduce"));
            vo.put("scopeOfApplication", c.containsKey("scopeOfApplication") ? c.getIntValue("scopeOfApplication") : 1);
            vo.put("applicableSourcesId", c.getString("applicableSourcesId"));
            JSONObject item = new JSONObject(true);
            item.put("id", c.getIntValue("id"));
            item.put("createTime", c.getLongValue("createTime"));
            item.put("effectiveDate", c.getLongValue("effectiveDate"));
            item.put("isShow", 0);
            item.put("queryUserCouponCenterVO", vo);
            out.add(item);
        }
        return out;
    }
}
