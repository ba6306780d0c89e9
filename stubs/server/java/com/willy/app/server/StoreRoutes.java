// Part of the backend stand-in (see StubServer): the paths of local stores: the store
// page, its goods and search, the basket check, the store order, the store bill (买单) and the
// store coupons. Tables of store.json: `stores` (a store's id is its owner's user id),
// `storeGoodsTypes`, `storeGoods`, `storeCoupons` (coupons on sale), `storeUserCoupons` (bought
// ones), `storeCouponOrders` (coupon orders waiting for payment), `storeOrderKeys`.
// A store order goes into order.json's `storeOrders` and a store bill into its `storeBills`, both
// unpaid (ispay "0"), where the order lists, the detail and the payment paths find them; the pay
// host's notice (OrderRoutes) marks them paid. Orders and bills arrive AES-encrypted with a key
// handed out here, so they are read; the RSA payloads before them can't be read and are accepted
// for the logged-in user.
package com.willy.app.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Each route is a lambda registered on the shared StubServer, which reads and writes its JSON
 * tables through find, where, table and nextId, and rejects a request by throwing StubServer.Fail
 * with a message. The store and userById helpers fetch stores and users and throw for a null or
 * unknown id before any output is built. An order or bill must follow a queryAESKey call of the
 * same kind. aesKey overwrites the user's key row of that kind or adds one, and decryptFor removes
 * that row before decrypting, so a key serves one submission and a failed or repeated one needs a
 * new key. couponState sets a coupon's state by comparing its stored yyyy-MM-dd last day with
 * today's date as strings.
 */
final class StoreRoutes {
    private StoreRoutes() {
    }

    static void register(final StubServer s) {
        // ---- store page ----

        // The store header, with the distance from lng / lat.
        s.route("/app/store/storeBusinessGoods/getStoreData", req -> {
            JSONObject st = store(s, req.need("storeId"));
            JSONObject v = new JSONObject(true);
            v.put("id", st.getIntValue("id"));
            v.put("userId", st.getString("id"));
            v.put("trueName", st.getString("trueName"));
            v.put("truename", st.getString("trueName"));
            v.put("address", st.getString("address"));
            v.put("mobile", st.getString("mobile"));
            v.put("photoUrl", st.getString("photoUrl"));
            v.put("storeActivity", st.getString("storeActivity"));
            v.put("backCard", st.getString("backCard"));
            v.put("card", st.getString("card"));
            v.put("ecSalt", st.getString("ecSalt"));
            v.put("distributionType", st.getIntValue("distributionType"));
            v.put("distance", String.valueOf(HomeRoutes.distance(req.dbl("lng", 0), req.dbl("lat", 0), st)));
            v.put("storeArea", st.getString("areaName"));
            v.put("totalSales", st.getIntValue("totalSales"));
            v.put("lat", st.getDoubleValue("lat"));
            v.put("lng", st.getDoubleValue("lng"));
            return v;
        });

        // The recommended row.
        s.route("/app/store/storeBusinessGoods/getStoreShowGoodsLists", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject g : s.where("storeGoods", "storeId", store(s, req.need("storeId")).getString("id"))) {
                if (g.getIntValue("isShow") == 1) out.add(goodsView(s, g));
            }
            return out;
        });

        // The store's goods types that hold goods.
        s.route("/app/store/storeBusinessGoods/getStoreGoodsTypeGoodsVO", req -> {
            String storeId = store(s, req.need("storeId")).getString("id");
            JSONArray out = new JSONArray();
            for (JSONObject t : s.where("storeGoodsTypes", "storeId", storeId)) {
                if (s.where("storeGoods", "typeId", t.getString("id")).isEmpty()) continue;
                JSONObject v = new JSONObject(true);
                v.put("id", t.getString("id"));
                v.put("name", t.getString("name"));
                out.add(v);
            }
            return out;
        });

        // One page (start / pageSize) of a goods type's goods; no type is the whole store.
        s.route("/app/store/storeBusinessGoods/getStorePageTypeGoodsLists", req -> {
            String storeId = store(s, req.need("storeId")).getString("id");
            String typeId = req.str("goodsTypeId", "");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : s.where("storeGoods", "storeId", storeId)) {
                if (typeId.isEmpty() || typeId.equals(g.getString("typeId"))) out.add(goodsView(s, g));
            }
            return HomeRoutes.result(out, req);
        });

        // All the store's goods (the department-store page).
        s.route("/app/store/storeBusinessGoods/getStoreGoodsLists", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject g : s.where("storeGoods", "storeId", store(s, req.need("storeId")).getString("id"))) {
                out.add(goodsView(s, g));
            }
            return out;
        });

        // The store's goods whose name holds goodsName.
        s.route("/app/store/storeBusinessGoods/getSearchStoreGoodsLists", req -> {
            String storeId = store(s, req.need("storeId")).getString("id");
            String name = req.str("goodsName", "").toLowerCase(Locale.ROOT);
            JSONArray list = new JSONArray();
            for (JSONObject g : s.where("storeGoods", "storeId", storeId)) {
                if (g.getString("goodsName").toLowerCase(Locale.ROOT).contains(name)) list.add(goodsView(s, g));
            }
            JSONObject v = new JSONObject(true);
            v.put("goodsList", list);
            return v;
        });

        // The basket against the store's goods: status true when every goods is on sale at the
        // price and within the stock; else false with the basket as it can be bought ("data").
        s.route("/app/store/storeBusinessGoods/commoditySettlement", req -> {
            JSONObject basket = JSON.parseObject(req.need("data"));
            userById(s, basket.getString("userId"));
            String storeId = store(s, basket.getString("storeId")).getString("id");
            JSONArray list = basket.getJSONArray("goodsList");
            if (list == null || list.isEmpty()) throw new StubServer.Fail("还未选购商品!");
            boolean same = true;
            JSONArray fixed = new JSONArray();
            for (Object o : list) {
                JSONObject c = (JSONObject) o;
                JSONObject g = s.find("storeGoods", "id", c.getString("goodsId"));
                if (g == null || !storeId.equals(g.getString("storeId"))) {
                    same = false;
                    continue;
                }
                int number = Math.min(c.getIntValue("number"), g.getIntValue("stock"));
                if (number != c.getIntValue("number") || c.getDoubleValue("vipprice") != g.getDoubleValue("vipPrice")
                        || c.getDoubleValue("commission") != g.getDoubleValue("commission")) {
                    same = false;
                }
                if (number <= 0) continue;
                JSONObject f = new JSONObject(true);
                f.put("goodsId", g.getString("id"));
                f.put("number", number);
                f.put("vipprice", g.getDoubleValue("vipPrice"));
                f.put("commission", g.getDoubleValue("commission"));
                fixed.add(f);
            }
            JSONObject v = new JSONObject(true);
            v.put("status", same);
            if (!same) {
                basket.put("goodsList", fixed);
                v.put("data", basket.toJSONString());
            }
            return v;
        });

        // ---- store order ----

        // The store's delivery settings: deliveryType 0 pickup only; distributionType 0 none,
        // 1 per km (userRank km), 2 a fixed fee; deliveryFee.
        s.route("/app/store/user/getBasicsSettingsInfoByUserId", req -> {
            JSONObject st = store(s, req.need("userId"));
            JSONObject v = new JSONObject(true);
            v.put("deliveryType", st.getIntValue("deliveryType"));
            v.put("distributionType", st.getString("distributionType"));
            v.put("deliveryFee", st.getDoubleValue("deliveryFee"));
            v.put("userRank", st.getString("userRank"));
            return v;
        });

        // The user's unused coupons of the store, usable when totalMoney reaches their threshold.
        s.route("/app/store/coupon/getOrderUserCoupon", req -> {
            String storeId = store(s, req.need("storeId")).getString("id");
            String userId = userById(s, req.need("userId")).getString("id");
            double total = req.dbl("totalMoney", 0);
            JSONArray usable = new JSONArray();
            JSONArray unUsable = new JSONArray();
            for (JSONObject uc : s.where("storeUserCoupons", "userId", userId)) {
                JSONObject c = s.find("storeCoupons", "id", uc.getString("couponId"));
                if (!storeId.equals(c.getString("storeId")) || couponState(uc) != 0) continue;
                (total >= c.getDoubleValue("fullMoney") ? usable : unUsable).add(userCouponView(s, uc));
            }
            JSONObject v = new JSONObject(true);
            v.put("usableCoupon", usable);
            v.put("unUsableCoupon", unUsable);
            return v;
        });

        // The "RSA key" the app encrypts before asking for the AES key; only the server could read it.
        s.route("/app/store/order/queryRSAKey", req -> "store-" + Long.toHexString(System.nanoTime()));
        // An AES key for the logged-in user's next store order.
        s.route("/app/store/order/queryAESKey", req -> aesKey(s, req, "order"));

        // The store order (ShoppingOrderPreAddDTO, AES-encrypted with that key). Prices, stock,
        // coins, the delivery address and the coupon are checked here; the amount is computed
        // here. The order waits for payment (RechargeActivity), unpaid in the buyer's store orders.
        s.route("/app/store/order/addOrderInfoTwo", req -> {
            JSONObject user = s.user(req);
            JSONObject dto = decryptFor(s, req, user, "order");
            if (!user.getString("id").equals(dto.getString("buyUserId"))) throw new StubServer.Fail("用户信息有误");
            JSONObject st = store(s, dto.getString("userid"));
            String storeId = st.getString("id");
            JSONArray list = JSON.parseArray(dto.getString("goodsList"));
            JSONArray lines = new JSONArray();
            double goodsMoney = 0;
            int coins = 0;
            int given = 0;
            int lastTypeid = 0;
            for (Object o : list == null ? new JSONArray() : list) {
                JSONObject item = (JSONObject) o;
                int count = item.getIntValue("count");
                if (count <= 0) continue;
                JSONObject g = s.find("storeGoods", "id", item.getString("goodsid"));
                if (g == null || !storeId.equals(g.getString("storeId"))) throw new StubServer.Fail("商品信息有变动");
                if (count > g.getIntValue("stock")) throw new StubServer.Fail("库存不足");
                lastTypeid = g.getIntValue("typeid");
                goodsMoney += count * g.getDoubleValue("vipPrice");
                coins += count * g.getIntValue("integralPrice");
                given += (int) (count * g.getDoubleValue("commission"));
                JSONObject line = new JSONObject(true);
                line.put("goodsTitle", g.getString("goodsName"));
                line.put("goodsImage", g.getString("goodsImg"));
                line.put("goodsCount", String.valueOf(count));
                line.put("goodsPrice", g.getDoubleValue("vipPrice"));
                line.put("integralPrice", g.getString("integralPrice"));
                lines.add(line);
            }
            if (lines.isEmpty()) throw new StubServer.Fail("还未选购商品!");
            boolean coinGoods = lines.size() == 1 && lastTypeid == 3;
            boolean delivery = "2".equals(dto.getString("distributionType"));
            JSONObject address = null;
            if (delivery) {
                if (!"1".equals(st.getString("backCard"))) throw new StubServer.Fail("本商品暂时只支持到店自取");
                address = s.find("addresses", "id", dto.getString("addressId"));
                if (address == null || !user.getString("id").equals(address.getString("userId"))) {
                    throw new StubServer.Fail("请选择配送地址");
                }
            }
            double deliver = delivery ? st.getDoubleValue("deliveryFee") : 0;
            double couponMoney = 0;
            String userCouponId = dto.getString("userCouponId");
            boolean byCoins = dto.getIntValue("identifying") == 1;
            double total;
            if (coinGoods) {
                // A coin goods alone: its price in coins, one cent in cash.
                coins = (int) goodsMoney;
                total = 0.01 + deliver;
            } else if (byCoins) {
                total = 0.1 + deliver;
            } else {
                if (userCouponId != null && !userCouponId.isEmpty()) {
                    JSONObject uc = s.find("storeUserCoupons", "id", userCouponId);
                    JSONObject c = uc == null ? null : s.find("storeCoupons", "id", uc.getString("couponId"));
                    if (c == null || !user.getString("id").equals(uc.getString("userId")) || couponState(uc) != 0
                            || !storeId.equals(c.getString("storeId")) || goodsMoney < c.getDoubleValue("fullMoney")) {
                        throw new StubServer.Fail("优惠券不可用");
                    }
                    couponMoney = c.getDoubleValue("money");
                }
                total = goodsMoney + deliver - couponMoney;
                coins = 0;
            }
            if ((byCoins || coinGoods) && user.getIntValue("integral") < coins) throw new StubServer.Fail("潮币不足");
            total = Math.round(total * 100) / 100.0;
            int id = s.nextId("storeOrders");
            JSONObject order = new JSONObject(true);
            order.put("id", id);
            order.put("orderno", "S" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + String.format(Locale.ROOT, "%04d", id));
            order.put("buyUserId", user.getIntValue("id"));
            order.put("shopid", st.getIntValue("id"));
            order.put("orderstatus", 0);
            order.put("ispay", "0");
            order.put("storeName", st.getString("trueName"));
            order.put("storeIphone", st.getString("mobile"));
            order.put("storeImage", st.getString("photoUrl"));
            order.put("addressInfo", st.getString("address"));
            order.put("lngAndLat", st.getString("lng") + "," + st.getString("lat"));
            order.put("distributionType", delivery ? "2" : "1");
            order.put("goodsType", "0");
            order.put("orderType", "0");
            order.put("paytype", byCoins || coinGoods ? "3" : "1");
            order.put("createtime", System.currentTimeMillis());
            order.put("totalmoney", total);
            order.put("deliverMoney", deliver);
            order.put("serviceMoney", byCoins ? 0.1 : 0.0);
            order.put("useCouponMoney", couponMoney);
            order.put("userCouponId", userCouponId == null ? "" : userCouponId);
            order.put("coupons", byCoins || coinGoods ? coins : 0);
            order.put("couponmoney", byCoins || coinGoods ? 0 : given);
            order.put("orderremarks", dto.getString("orderremarks") == null ? "" : dto.getString("orderremarks"));
            order.put("addressUserName", address == null ? "" : address.getString("trueName"));
            order.put("addressIphone", address == null ? "" : address.getString("mobile"));
            order.put("addressText", delivery ? dto.getString("addressText") : st.getString("address"));
            order.put("goodsList", lines);
            s.table("storeOrders").add(order);
            JSONObject v = new JSONObject(true);
            v.put("orderno", order.getString("orderno"));
            v.put("totalmoney", total);
            return v;
        });

        // ---- store bill (买单) ----

        // The store's coin deduction (reduction per payFull spent) and reward (addIntegral per sendFull).
        s.route("/app/small/pay/getStoreNameFullReduction", req -> {
            JSONObject st = store(s, req.need("storeId"));
            JSONObject v = new JSONObject(true);
            v.put("storeName", st.getString("trueName"));
            v.put("reduction", st.getString("reduction"));
            v.put("payFull", st.getString("payFull"));
            v.put("addIntegral", st.getString("addIntegral"));
            v.put("sendFull", st.getString("sendFull"));
            return v;
        });

        s.route("/app/small/pay/queryRSAKey", req -> "bill-" + Long.toHexString(System.nanoTime()));
        s.route("/app/small/pay/queryAESKey", req -> aesKey(s, req, "bill"));

        // The bill (BusinessPayDTO, AES-encrypted): cash (priceType 2) or coins (1, with the 0.1
        // service fee). It is added to order.json's storeBills unpaid; the reply is its number.
        s.route("/app/small/pay/addPayInfo", req -> {
            JSONObject user = s.user(req);
            JSONObject dto = decryptFor(s, req, user, "bill");
            if (!user.getString("id").equals(dto.getString("payUserId"))) throw new StubServer.Fail("用户信息有误");
            JSONObject st = store(s, dto.getString("storeId"));
            boolean byCoins = dto.getIntValue("priceType") == 1;
            double money = dto.getDoubleValue("payMoney");
            long coins = dto.getLongValue("payIntegral");
            if (byCoins) {
                if (coins <= 0) throw new StubServer.Fail("支付潮币不合法");
                if (user.getLongValue("integral") < coins) throw new StubServer.Fail("潮币不足");
                money = 0.1;
            } else if (money <= 0) {
                throw new StubServer.Fail("消费金额不合法");
            }
            // PayBusinessActivity2 offers the store's share (reduction per payFull) of the typed
            // amount in 潮币, at most all the user's coins, sends the amount left, and promises the
            // gift on the typed amount: the largest deduction that leaves this amount.
            double typed = money;
            double share = st.getDoubleValue("reduction") / st.getDoubleValue("payFull");
            long held = user.getLongValue("integral");
            for (long used = held; used >= 1 && !byCoins; used--) {
                long offered = (long) ((money + used) * share);
                if (offered == used || used == held && offered > used) {
                    typed = money + used;
                    break;
                }
            }
            int id = s.nextId("storeBills");
            JSONObject bill = new JSONObject(true);
            bill.put("id", id);
            bill.put("orderno", "P" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + String.format(Locale.ROOT, "%04d", id));
            bill.put("buyUserId", user.getIntValue("id"));
            bill.put("shopid", st.getIntValue("id"));
            bill.put("storeName", st.getString("trueName"));
            bill.put("storeIphone", st.getString("mobile"));
            bill.put("storeImage", st.getString("photoUrl"));
            bill.put("addressInfo", st.getString("address"));
            bill.put("lngAndLat", st.getString("lng") + "," + st.getString("lat"));
            bill.put("createtime", System.currentTimeMillis());
            bill.put("totalmoney", byCoins ? coins : money);
            bill.put("paytype", byCoins ? "3" : "1");
            bill.put("coupons", byCoins ? coins : 0);
            bill.put("couponmoney", byCoins ? 0 : (int) (typed * (st.getDoubleValue("addIntegral") / st.getDoubleValue("sendFull"))));
            bill.put("serviceMoney", byCoins ? 0.1 : 0.0);
            bill.put("actualPayment", Math.round(money * 100) / 100.0);
            bill.put("ispay", "0");
            bill.put("orderremarks", byCoins ? "潮币买单" : "");
            s.table("storeBills").add(bill);
            return bill.getString("orderno");
        });

        // ---- store coupons ----

        // The store's coupons on sale (the row under the store header).
        s.route("/app/store/coupon/getStorePageCouponList", req -> {
            String storeId = store(s, req.need("storeId")).getString("id");
            JSONArray out = new JSONArray();
            for (JSONObject c : s.where("storeCoupons", "storeId", storeId)) out.add(buyCouponView(s, c));
            return out;
        });

        // The user's unused coupons of a store ("可用").
        s.route("/app/store/coupon/getUserStoreCouponData", req -> {
            String storeId = store(s, req.need("storeId")).getString("id");
            JSONArray out = new JSONArray();
            String userId = req.str("userId", "");
            if (userId.isEmpty()) return out;
            for (JSONObject uc : s.where("storeUserCoupons", "userId", userById(s, userId).getString("id"))) {
                JSONObject c = s.find("storeCoupons", "id", uc.getString("couponId"));
                if (storeId.equals(c.getString("storeId")) && couponState(uc) == 0) out.add(userCouponView(s, uc));
            }
            return out;
        });

        // A store's coupons on sale ("发行中").
        s.route("/app/store/coupon/getUserStorePurchasableCoupon", req -> {
            String storeId = store(s, req.need("storeId")).getString("id");
            JSONArray out = new JSONArray();
            for (JSONObject c : s.where("storeCoupons", "storeId", storeId)) out.add(buyCouponView(s, c));
            return out;
        });

        // Every store's coupons on sale, nearest store first, paged (购券中心).
        s.route("/app/store/coupon/getUserPurchasableCoupon", req -> {
            final double lng = req.dbl("lng", 0), lat = req.dbl("lat", 0);
            List<JSONObject> coupons = new ArrayList<>();
            for (Object o : s.table("storeCoupons")) coupons.add((JSONObject) o);
            coupons.sort(Comparator.comparingLong((JSONObject c) -> HomeRoutes.distance(lng, lat, store(s, c.getString("storeId"))))
                    .thenComparingInt(c -> c.getIntValue("id")));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : coupons) out.add(buyCouponView(s, c));
            return HomeRoutes.result(out, req);
        });

        // The user's store coupons of a state (type 0 unused, 1 used, 2 expired), paged.
        s.route("/app/store/coupon/getUserCouponData", req -> {
            String userId = userById(s, req.need("userId")).getString("id");
            int type = req.num("type", 0);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject uc : s.where("storeUserCoupons", "userId", userId)) {
                if (couponState(uc) == type) out.add(userCouponView(s, uc));
            }
            out.sort(Comparator.comparingInt((JSONObject c) -> c.getIntValue("userCouponId")).reversed());
            return HomeRoutes.result(out, req);
        });

        // One of the user's coupons with its store.
        s.route("/app/store/coupon/getCouponDetails", req -> {
            JSONObject uc = s.find("storeUserCoupons", "id", req.need("userCouponId"));
            if (uc == null) throw new StubServer.Fail("优惠券不存在");
            JSONObject c = s.find("storeCoupons", "id", uc.getString("couponId"));
            JSONObject st = store(s, c.getString("storeId"));
            JSONObject v = userCouponView(s, uc);
            v.put("storeAddress", st.getString("address"));
            v.put("storeMobile", st.getString("mobile"));
            v.put("lat", st.getString("lat"));
            v.put("lng", st.getString("lng"));
            v.put("describe", c.getString("describe"));
            v.put("statusText", new String[]{"未使用", "已使用", "已过期"}[couponState(uc)]);
            return v;
        });

        // Buying a coupon: an order of its price, waiting for payment (RechargeCouponActivity).
        s.route("/app/store/coupon/addOrderInfoTwo", req -> {
            JSONObject user = userById(s, req.need("userId"));
            JSONObject c = s.find("storeCoupons", "id", req.need("couponId"));
            if (c == null) throw new StubServer.Fail("优惠券不存在");
            if (c.getIntValue("circulation") - c.getIntValue("sold") <= 0) throw new StubServer.Fail("优惠券已抢光");
            int id = s.nextId("storeCouponOrders");
            JSONObject order = new JSONObject(true);
            order.put("id", id);
            order.put("orderno", "C" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + String.format(Locale.ROOT, "%04d", id));
            order.put("userId", user.getIntValue("id"));
            order.put("couponId", c.getIntValue("id"));
            order.put("storeId", c.getIntValue("storeId"));
            order.put("totalmoney", c.getDoubleValue("price"));
            order.put("ispay", "0");
            order.put("createtime", System.currentTimeMillis());
            s.table("storeCouponOrders").add(order);
            JSONObject v = new JSONObject(true);
            v.put("orderno", order.getString("orderno"));
            v.put("totalmoney", order.getDoubleValue("totalmoney"));
            return v;
        });

        // Paying a coupon order (RSA RechargeCouponData, with a pay token). Unreadable here: answered
        // for the logged-in user's latest unpaid coupon order, with the fields a pay SDK takes.
        s.route("/app/store/coupon/orderPayMent", req -> {
            if (req.authorization == null || s.find("payTokens", "token", req.authorization) == null) {
                throw new StubServer.Fail(401, "登录已过期，请重试");
            }
            JSONObject user = s.user(req);
            req.need("data");
            JSONObject latest = null;
            for (JSONObject o : s.where("storeCouponOrders", "userId", user.getString("id"))) {
                if ("0".equals(o.getString("ispay"))) latest = o;
            }
            if (latest == null) throw new StubServer.Fail("订单不存在");
            JSONObject p = new JSONObject(true);
            p.put("appid", "WX_APP_ID_PLACEHOLDER");
            p.put("partnerid", "1900000109");
            p.put("prepayid", "wx" + Long.toHexString(System.nanoTime()) + latest.getString("orderno"));
            p.put("noncestr", Long.toHexString(System.nanoTime()));
            p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.put("sign", Integer.toHexString((latest.getString("orderno") + p.getString("noncestr")).hashCode()).toUpperCase(Locale.ROOT));
            return p.toJSONString();
        });
    }

    // ---- helpers ----

    private static JSONObject store(StubServer s, String id) {
        JSONObject st = id == null ? null : s.find("stores", "id", id);
        if (st == null) throw new StubServer.Fail("店铺不存在");
        return st;
    }

    private static JSONObject userById(StubServer s, String id) {
        JSONObject u = id == null ? null : s.find("users", "id", id);
        if (u == null) throw new StubServer.Fail("用户不存在");
        return u;
    }

    /** A store goods as the store screens read it (ShopGoodsInfo). */
    private static JSONObject goodsView(StubServer s, JSONObject g) {
        JSONObject type = s.find("storeGoodsTypes", "id", g.getString("typeId"));
        JSONObject v = new JSONObject(true);
        v.put("goodsid", g.getString("id"));
        v.put("goodsname", g.getString("goodsName"));
        v.put("goodsimg", g.getString("goodsImg"));
        v.put("goodsDesc", g.getString("goodsDesc"));
        v.put("goodsTypeName", type == null ? "" : type.getString("name"));
        v.put("typeid", g.getIntValue("typeid"));
        v.put("commission", g.getDoubleValue("commission"));
        v.put("goodsstock", g.getIntValue("stock"));
        v.put("vipprice", g.getDoubleValue("vipPrice"));
        v.put("marketprice", g.getDoubleValue("marketPrice"));
        v.put("integralPrice", g.getIntValue("integralPrice"));
        return v;
    }

    /** 0 unused, 1 used, 2 expired (past its last day). */
    private static int couponState(JSONObject uc) {
        if (uc.getIntValue("used") == 1) return 1;
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        return uc.getString("effectiveDate").compareTo(today) < 0 ? 2 : 0;
    }

    /** A bought coupon as the lists read it (StoreCouponItem). */
    private static JSONObject userCouponView(StubServer s, JSONObject uc) {
        JSONObject c = s.find("storeCoupons", "id", uc.getString("couponId"));
        JSONObject st = store(s, c.getString("storeId"));
        JSONObject v = new JSONObject(true);
        v.put("userCouponId", uc.getString("id"));
        v.put("storeId", st.getString("id"));
        v.put("storeName", st.getString("trueName"));
        v.put("storePhoto", st.getString("photoUrl"));
        v.put("storeStatus", st.getString("storeStatus"));
        v.put("money", c.getString("money"));
        v.put("fullMoney", c.getString("fullMoney"));
        v.put("effectiveDateStart", uc.getString("effectiveDateStart"));
        v.put("effectiveDate", uc.getString("effectiveDate"));
        return v;
    }

    /** A coupon on sale (StoreBuyCouponItem). */
    private static JSONObject buyCouponView(StubServer s, JSONObject c) {
        JSONObject st = store(s, c.getString("storeId"));
        JSONObject v = new JSONObject(true);
        v.put("couponId", c.getString("id"));
        v.put("storeId", st.getString("id"));
        v.put("storeName", st.getString("trueName"));
        v.put("storePhoto", st.getString("photoUrl"));
        v.put("money", c.getString("money"));
        v.put("fullMoney", c.getString("fullMoney"));
        v.put("price", c.getString("price"));
        v.put("effectiveDateStart", c.getString("effectiveDateStart"));
        v.put("effectiveDate", c.getString("effectiveDate"));
        v.put("surplus", c.getIntValue("circulation") - c.getIntValue("sold"));
        return v;
    }

    /** A fresh AES key (16 characters) for the logged-in user's next order or bill. */
    private static String aesKey(StubServer s, StubServer.Req req, String kind) {
        JSONObject user = s.user(req);
        req.need("data");
        String key = (Long.toHexString(System.nanoTime() ^ user.getLongValue("id") * 0x9E3779B97F4A7C15L) + "0000000000000000").substring(0, 16);
        JSONObject row = null;
        for (JSONObject k : s.where("storeOrderKeys", "userId", user.getString("id"))) {
            if (kind.equals(k.getString("kind"))) row = k;
        }
        if (row == null) {
            row = new JSONObject(true);
            row.put("userId", user.getIntValue("id"));
            row.put("kind", kind);
            s.table("storeOrderKeys").add(row);
        }
        row.put("key", key);
        return key;
    }

    /** The JSON body's payload (under the key ""), decrypted with the user's key; the key is used up. */
    private static JSONObject decryptFor(StubServer s, StubServer.Req req, JSONObject user, String kind) {
        JSONObject row = null;
        for (JSONObject k : s.where("storeOrderKeys", "userId", user.getString("id"))) {
            if (kind.equals(k.getString("kind"))) row = k;
        }
        if (row == null) throw new StubServer.Fail("请求已失效，请重新提交");
        s.table("storeOrderKeys").remove(row);
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(row.getString("key").getBytes(StandardCharsets.UTF_8), "AES"));
            String text = new String(cipher.doFinal(Base64.getMimeDecoder().decode(req.json == null ? "" : req.json.getString(""))), StandardCharsets.UTF_8);
            return JSON.parseObject(text);
        } catch (Exception e) {
            throw new StubServer.Fail("订单数据有误");
        }
    }
}
