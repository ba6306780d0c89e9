// Part of the backend stand-in (see StubServer): the paths of mall cart, order, payment, order lists, logistics, addresses.
// The cart is goods.json's `carts` table (GoodsRoutes adds to it). Mall orders, their logistics,
// the user's coupons, addresses and the area tree, store orders and store bills are tables of
// order.json. Orders arrive AES-encrypted with a key this stand-in handed out (queryAESKey), so
// they are read; the payment requests carry RSA payloads that can't be read, so they are answered
// for the logged-in user with the signing fields a pay SDK takes. An order becomes paid only by the
// pay host's notice (/pay/notify), which no SDK sends here: the tests send it where the host would.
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
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class OrderRoutes {
    private OrderRoutes() {
    }

    /** Service fee of an order paid in 潮币 (the detail screen shows 0.10 for such orders). */
    private static final double COIN_SERVICE_MONEY = 0.10;

    static void register(final StubServer s) {
        // ---- cart (goods.json `carts`) ----

        // The user's whole cart, newest first; a goods taken off sale is no longer effective.
        s.route("/app/order/queryGoodsCartAllByUserId", req -> cartRows(s, userId(s, req)));

        // The older cart screens page the same rows.
        s.route("/app/order/queryGoodsCartByUserId", req -> HomeRoutes.result(cartRows(s, userId(s, req)), req));

        s.route("/app/order/modifyGoodsCartCountById", req -> {
            JSONObject row = cart(s, req.need("id"));
            int count = req.num("count", 0);
            if (count < 1) throw new StubServer.Fail("购买数量不能小于1");
            if (count > stock(s, row)) throw new StubServer.Fail("库存不足");
            row.put("count", count);
            return row;
        });

        // Another spec of the same goods; a row already holding that spec takes the count over.
        s.route("/app/order/modifyGoodsCartSku", req -> {
            JSONObject row = cart(s, req.need("id"));
            JSONObject g = goods(s, row.getString("goodsId"));
            JSONObject spec = spec(g, req.str("skuId", ""));
            int count = req.num("count", row.getIntValue("count"));
            if (count < 1) throw new StubServer.Fail("购买数量不能小于1");
            if (count > spec.getIntValue("stock")) throw new StubServer.Fail("库存不足");
            for (JSONObject other : s.where("carts", "userId", row.getString("userId"))) {
                if (other != row && other.getString("goodsId").equals(row.getString("goodsId"))
                        && other.getString("skuId").equals(spec.getString("id"))) {
                    s.table("carts").remove(row);
                    other.put("count", Math.min(spec.getIntValue("stock"), other.getIntValue("count") + count));
                    return other;
                }
            }
            row.put("skuId", spec.getString("id"));
            row.put("specInfo", spec.getString("specInfo"));
            row.put("price", spec.getDoubleValue("vipprice"));
            row.put("count", count);
            return row;
        });

        s.route("/app/order/modifyGoodsCartcheckedStateByIds", req -> {
            int state = req.num("checkedState", -1);
            if (state != 0 && state != 1) throw new StubServer.Fail("参数错误");
            List<JSONObject> rows = carts(s, req.str("ids", ""));
            for (JSONObject row : rows) row.put("checkedState", state);
            return rows.size();
        });

        s.route("/app/order/removeGoodsCartByIds", req -> {
            List<JSONObject> rows = carts(s, req.str("ids", ""));
            s.table("carts").removeAll(rows);
            return rows.size();
        });

        // Each goods of the rows becomes a favourite (goods.json `favorites`) and leaves the cart.
        s.route("/app/order/batchMoveFavorite", req -> {
            List<JSONObject> rows = carts(s, req.str("ids", ""));
            for (JSONObject row : rows) {
                boolean kept = false;
                for (JSONObject f : s.where("favorites", "userId", row.getString("userId"))) {
                    if (f.getString("goodsId").equals(row.getString("goodsId"))) kept = true;
                }
                if (!kept) {
                    JSONObject f = new JSONObject(true);
                    f.put("id", s.nextId("favorites"));
                    f.put("userId", row.getIntValue("userId"));
                    f.put("goodsId", row.getIntValue("goodsId"));
                    f.put("type", 0);
                    f.put("createTime", now());
                    s.table("favorites").add(f);
                }
            }
            s.table("carts").removeAll(rows);
            return rows.size();
        });

        // ---- confirm and place a mall order ----

        // The user's unused coupons, split by whether the goods amount reaches each one's floor.
        s.route("/app/order/queryAvailableUserCoupon", req -> {
            String userId = userId(s, req);
            double amount = priced(s, JSON.parseArray(req.need("goodsList"))).getDoubleValue("goodsAmount");
            JSONArray usable = new JSONArray();
            JSONArray unUsable = new JSONArray();
            for (JSONObject c : s.where("userCoupons", "userId", userId)) {
                if (c.getIntValue("state") != 0) continue;
                (amount >= c.getDoubleValue("full") ? usable : unUsable).add(couponView(c));
            }
            JSONObject data = new JSONObject(true);
            data.put("usableCoupon", usable);
            data.put("unUsableCoupon", unUsable);
            return data;
        });

        // The amounts of an order with the chosen coupon (0: none) and way of paying
        // (payType 1: 潮币, the goods' 潮币 are paid and a service fee is due; 0: cash, they are given,
        // and 潮币 goods, priceType 1, are refused).
        s.route("/app/order/chooseACoupon", req -> {
            String userId = userId(s, req);
            return amounts(s, userId, JSON.parseArray(req.need("goodsList")), req.num("userCouponId", 0), req.num("payType", 0));
        });

        // The "RSA key" the app encrypts before asking for the AES key; only the server could read it.
        s.route("/app/order/queryRSAKey", req -> "order-" + Long.toHexString(System.nanoTime()));

        // An AES key for the logged-in user's next order.
        s.route("/app/order/queryAESKey", req -> {
            JSONObject user = s.user(req);
            req.need("data");
            String key = Long.toHexString(System.nanoTime() ^ user.getLongValue("id") * 0x9E3779B97F4A7C15L);
            key = (key + "0000000000000000").substring(0, 16);
            JSONObject row = s.find("orderKeys", "userId", user.getString("id"));
            if (row == null) {
                row = new JSONObject(true);
                row.put("userId", user.getIntValue("id"));
                s.table("orderKeys").add(row);
            }
            row.put("key", key);
            return key;
        });

        // The order, AES-encrypted with the key handed out above: address, goods, coupon, way of
        // paying, remark. The ordered cart rows leave the cart; the order waits for payment (10).
        s.route("/app/order/addOrderInfoAes", req -> {
            JSONObject user = s.user(req);
            JSONObject keyRow = s.find("orderKeys", "userId", user.getString("id"));
            if (keyRow == null) throw new StubServer.Fail("请求已失效，请重新提交");
            JSONObject dto;
            try {
                dto = JSON.parseObject(decrypt(req.json == null ? "" : req.json.getString(""), keyRow.getString("key")));
            } catch (Exception e) {
                throw new StubServer.Fail("订单数据有误");
            }
            s.table("orderKeys").remove(keyRow);
            String userId = user.getString("id");
            JSONObject address = s.find("addresses", "id", dto.getString("addressId"));
            if (address == null || !userId.equals(address.getString("userId"))) throw new StubServer.Fail("请选择收货地址");
            JSONArray goodsList = dto.getJSONArray("goodsList");
            if (goodsList == null || goodsList.isEmpty()) throw new StubServer.Fail("请选择商品");
            int payType = dto.getIntValue("payType");
            JSONObject amounts = amounts(s, userId, goodsList, dto.getIntValue("userCouponId"), payType);
            if (payType == 1 && user.getIntValue("integral") < amounts.getIntValue("totalIntegral")) {
                throw new StubServer.Fail("潮币不足");
            }
            int id = s.nextId("orders");
            JSONObject order = new JSONObject(true);
            order.put("id", id);
            order.put("userId", Integer.valueOf(userId));
            order.put("orderId", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + String.format(Locale.ROOT, "%04d", id));
            order.put("orderStatus", 10);
            order.put("addtime", System.currentTimeMillis());
            order.put("addressId", address.getIntValue("id"));
            order.put("addressName", address.getString("trueName"));
            order.put("addressIphone", address.getString("mobile"));
            order.put("deliveryaddress", address.getString("areaName") + address.getString("areaInfo"));
            order.put("msg", dto.getString("msg"));
            order.put("evaluated", 0);
            order.putAll(amounts);
            JSONArray rows = amounts.getJSONArray("goods");
            order.remove("goods");
            JSONArray orderGoods = new JSONArray();
            int n = 0;
            for (Object o : rows) {
                JSONObject line = (JSONObject) o;
                line.put("id", id * 100 + (++n));
                line.put("orderId", id);
                line.put("state", 1);
                orderGoods.add(line);
            }
            order.put("goodsList", orderGoods);
            s.table("orders").add(order);
            if (order.getIntValue("userCouponId") != 0) {
                s.find("userCoupons", "id", order.getString("userCouponId")).put("state", 1);
            }
            for (Object o : goodsList) {
                String cartId = ((JSONObject) o).getString("cartId");
                if (cartId != null) s.table("carts").remove(s.find("carts", "id", cartId));
            }
            JSONObject data = new JSONObject(true);
            data.put("id", id);
            data.put("orderId", order.getString("orderId"));
            data.put("totalprice", order.getDoubleValue("totalprice"));
            data.put("giveIntegral", order.getIntValue("giveIntegral"));
            return data;
        });

        // ---- pay ----

        // A token for the requests that carry Authorization.
        s.route("/app/token/getTokenInfo", req -> {
            String token = "token-" + Long.toHexString(System.nanoTime());
            JSONObject row = new JSONObject(true);
            row.put("token", token);
            s.table("payTokens").add(row);
            return token;
        });

        // Mall order payment (RSA AppPay: order, 20 WeChat / 17 Alipay) and store order payment
        // (RSA RechargeData, with a token). Unreadable here: answered for the logged-in user.
        s.route("/app/order/orderPayMent", req -> {
            JSONObject user = s.user(req);
            req.need("data");
            return payFields(user.getString("id"));
        });
        s.route("/app/store/order/orderPayMent", req -> {
            JSONObject user = s.user(req);
            req.need("data");
            token(s, req);
            return payFields(user.getString("id"));
        });

        // A store bill (payNo) paid by WeChat (payFrom 0) or Alipay (1).
        s.route("/app/small/pay/appScanPayment", req -> {
            JSONObject bill = s.find("storeBills", "orderno", req.need("payNo"));
            if (bill == null) throw new StubServer.Fail("买单记录不存在");
            return req.num("payFrom", 0) == 0 ? payFields(bill.getString("orderno")) : alipayOrder(bill.getString("orderno"), bill.getDoubleValue("actualPayment"));
        });
        s.route("/app/small/upgrade/upgradePayMent", req -> {
            token(s, req);
            String no = req.need("upgradeNo");
            return req.num("payFrom", 0) == 0 ? payFields(no) : alipayOrder(no, 0);
        });

        // The pay host's notice that a trade (out_trade_no) was paid: a mall order waiting for
        // payment (10) is to ship (20); a store order or bill is paid. The host reads "success".
        s.route("/pay/notify", req -> {
            String no = req.need("out_trade_no");
            JSONObject order = s.find("orders", "orderId", no);
            if (order != null) {
                if (order.getIntValue("orderStatus") == 10) order.put("orderStatus", 20);
                return new StubServer.Raw("success");
            }
            JSONObject store = s.find("storeOrders", "orderno", no);
            if (store == null) store = s.find("storeBills", "orderno", no);
            if (store == null) throw new StubServer.Fail("订单不存在");
            store.put("ispay", "1");
            return new StubServer.Raw("success");
        });

        // Coupons a paid mall order gives: the templates of order.json `orderGiftCoupons`, once per order.
        s.route("/app/order/giveUserCouponInOrderNo", req -> {
            JSONObject order = s.find("orders", "orderId", req.need("orderNo"));
            if (order == null) throw new StubServer.Fail("订单不存在");
            JSONArray out = new JSONArray();
            if (order.getIntValue("giftCouponsGiven") == 1) return out;
            order.put("giftCouponsGiven", 1);
            for (Object o : s.table("orderGiftCoupons")) {
                JSONObject t = (JSONObject) o;
                if (order.getDoubleValue("goodsAmount") < t.getDoubleValue("orderFull")) continue;
                JSONObject c = new JSONObject(true);
                c.put("id", s.nextId("userCoupons"));
                c.put("userId", order.getIntValue("userId"));
                c.put("title", t.getString("title"));
                c.put("full", t.getDoubleValue("full"));
                c.put("reduce", t.getDoubleValue("reduce"));
                c.put("describe", t.getString("describe"));
                c.put("createTime", System.currentTimeMillis());
                c.put("effectiveDate", System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
                c.put("state", 0);
                s.table("userCoupons").add(c);
                JSONObject v = new JSONObject(true);
                v.put("scopeOfApplication", t.getIntValue("scopeOfApplication"));
                v.put("applicableSourcesId", t.getIntValue("applicableSourcesId"));
                out.add(v);
            }
            return out;
        });

        // Store coupons a paid store order or bill gives: the store's full-reduction coupons.
        s.route("/app/store/coupon/getFullCouponToUser", req -> {
            String no = req.need("id");
            JSONObject order = s.find("storeOrders", "orderno", no);
            if (order == null) order = s.find("storeBills", "orderno", no);
            if (order == null) throw new StubServer.Fail("订单不存在");
            JSONArray out = new JSONArray();
            for (JSONObject c : s.where("storeFullCoupons", "storeId", order.getString("shopid"))) out.add(c);
            return out;
        });

        // ---- mall order lists and detail ----

        // One page of the user's orders, newest first: orderStatus n*10, or 110 for received
        // orders not yet evaluated; none for all.
        s.route("/app/order/queryOrderInfoByUserId", req -> {
            String userId = userId(s, req);
            int status = req.num("orderStatus", -1);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : s.where("orders", "userId", userId)) {
                int st = o.getIntValue("orderStatus");
                boolean in = status == -1 || (status == 110 ? st == 40 && o.getIntValue("evaluated") == 0 : st == status);
                if (in) out.add(orderView(o));
            }
            out.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("addtime")).reversed());
            return HomeRoutes.result(out, req);
        });

        s.route("/app/order/getOrderInfoById", req -> orderView(order(s, "id", req.need("id"))));
        s.route("/app/order/getOrderInfoByOrderNo", req -> orderView(order(s, "orderId", req.need("orderId"))));

        // Cancel an unpaid order (0) or confirm receipt of a shipped one (40).
        s.route("/app/order/modifyOrderStatusById", req -> {
            JSONObject o = order(s, "id", req.need("id"));
            int to = req.num("orderStatus", -1);
            int from = o.getIntValue("orderStatus");
            if (!(to == 0 && from == 10) && !(to == 40 && from == 30)) {
                throw new StubServer.Fail("订单状态已变更，请刷新后重试");
            }
            o.put("orderStatus", to);
            return orderView(o);
        });

        // ---- logistics ----

        // A parcel by its express number: company, hotline, waybill and traces, newest first.
        s.route("/app/auxiliary/queryExpress", req -> express(s, req.str("expressNo", "")));
        s.route("/app/auxiliary/kdniaoQueryExpress", req -> express(s, req.str("expressNo", "")));

        // ---- store orders and bills ----

        // One page of the buyer's paid store orders: orderstatus -1 all, 0 under way, 1 done,
        // 2 returns; 3 is the buyer's bills (到店买单).
        s.route("/app/store/order/queryOrderInfoByBuyUserId", req -> {
            String userId = req.str("buyUserId", "");
            if (userId.isEmpty()) userId = userId(s, req);
            int tab = req.num("orderstatus", -1);
            List<JSONObject> out = new ArrayList<>();
            if (tab == 3) {
                for (JSONObject b : s.where("storeBills", "buyUserId", userId)) out.add(billView(b));
            } else {
                for (JSONObject o : s.where("storeOrders", "buyUserId", userId)) {
                    if ("0".equals(o.getString("ispay"))) continue;
                    int st = o.getIntValue("orderstatus");
                    boolean in;
                    switch (tab) {
                        case 0:
                            in = st == 0 || st == 1 || st == 8;
                            break;
                        case 1:
                            in = st == 2 || st == 24 || st == 25;
                            break;
                        case 2:
                            in = st == 7 || st == 20 || st == 21;
                            break;
                        default:
                            in = true;
                    }
                    if (in) out.add(storeOrderView(o));
                }
            }
            out.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("createtime")).reversed());
            return HomeRoutes.result(out, req);
        });

        // A store order with its goods and return record; the rider path of the order answers from now on.
        s.route("/app/store/returnOrder/revokePage", req -> {
            JSONObject o = storeOrder(s, req.need("orderNo"));
            final String no = o.getString("orderno");
            s.route("/imgruner/getRunnerByOrderNumber/" + no, r -> rider(s, no));
            return storeOrderView(o);
        });

        // The buyer confirms a delivered order (1 -> 2) or a completed one (25 -> 26), with a token.
        s.route("/app/store/order/modifyOrderStateInfo", req -> {
            token(s, req);
            JSONObject o = storeOrder(s, req.need("orderNo"));
            int to = req.num("orderState", -1);
            if (to != o.getIntValue("orderstatus") + 1) throw new StubServer.Fail("订单状态已变更");
            o.put("orderstatus", to);
            return storeOrderView(o);
        });

        // The buyer cancels a paid order not yet under way (0 -> 24).
        s.route("/app/store/returnOrder/revokeBusinessOrder", req -> {
            JSONObject o = buyersStoreOrder(s, req);
            if (o.getIntValue("orderstatus") != 0) throw new StubServer.Fail("订单已在处理中，无法取消");
            o.put("orderstatus", 24);
            return "订单已取消";
        });

        // The buyer takes back a return still waiting for the store (20 -> status before it).
        s.route("/app/store/returnOrder/cancelBusinessOrder", req -> {
            JSONObject o = buyersStoreOrder(s, req);
            if (o.getIntValue("orderstatus") != 20) throw new StubServer.Fail("退货申请已处理，无法撤销");
            o.put("orderstatus", o.getIntValue("statusBeforeReturn"));
            o.remove("returnList");
            return "已撤销";
        });

        // The pickup code picture of an order waiting to be used.
        s.route("/app/store/order/confirmUseOrderByOrderNo", req -> {
            JSONObject o = storeOrder(s, req.need("orderNo"));
            if (o.getIntValue("orderstatus") != 1) throw new StubServer.Fail("订单不可核销");
            return "qrcode_" + o.getString("orderno") + ".png";
        });

        s.route("/app/store/order/getBillDetailsByBillId", req -> {
            JSONObject b = s.find("storeBills", "orderno", req.need("orderNo"));
            if (b == null) throw new StubServer.Fail("买单记录不存在");
            return billView(b);
        });

        // ---- addresses ----

        // The user's addresses of a type (1 goods delivery, 2 store delivery), default first.
        s.route("/app/small/address/queryAddressInfoByUserId", req -> {
            String userId = userId(s, req);
            String type = req.str("addressType", "1");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : s.where("addresses", "userId", userId)) {
                if (type.equals(a.getString("telephone"))) out.add(a);
            }
            out.sort(Comparator.comparing((JSONObject a) -> a.getString("isDefault")).reversed()
                    .thenComparingInt(a -> a.getIntValue("id")));
            return HomeRoutes.result(out, req);
        });

        s.route("/app/small/address/getAddressById", req -> address(s, req.need("addressId")));

        s.route("/app/small/address/addAddressInfo", req -> {
            String userId = userId(s, req);
            JSONObject a = new JSONObject(true);
            a.put("id", s.nextId("addresses"));
            a.put("userId", Integer.valueOf(userId));
            fillAddress(s, req, a);
            s.table("addresses").add(a);
            if ("1".equals(a.getString("isDefault"))) makeDefault(s, a);
            return a;
        });

        // Edits an address, or with isDefault alone (the list's default switch) only makes it the default.
        s.route("/app/small/address/modifyAddressInfo", req -> {
            JSONObject a = address(s, req.need("id"));
            if (req.str("trueName") != null) fillAddress(s, req, a);
            if ("1".equals(req.str("isDefault"))) {
                makeDefault(s, a);
            } else {
                a.put("isDefault", "0");
            }
            return a;
        });

        s.route("/app/small/address/removeAddressInfoById", req -> {
            JSONObject a = address(s, req.need("addressId"));
            s.table("addresses").remove(a);
            return a.getIntValue("id");
        });

        // The province / city / county tree of the area picker.
        s.route("/app/small/area/getShoppingArea", req -> {
            JSONObject data = new JSONObject(true);
            data.put("provinceListList", s.table("areas"));
            return data;
        });
    }

    // ---- helpers ----

    /** The user a request acts for: its userId, else the last login; none is the login reply. */
    private static String userId(StubServer s, StubServer.Req req) {
        String id = req.str("userId", "");
        if (id.isEmpty() && s.currentUserId != 0) id = String.valueOf(s.currentUserId);
        if (id.isEmpty() || !id.matches("\\d+")) throw new StubServer.Fail(401, "请先登录");
        return id;
    }

    private static void token(StubServer s, StubServer.Req req) {
        if (req.authorization == null || s.find("payTokens", "token", req.authorization) == null) {
            throw new StubServer.Fail(401, "登录已过期，请重试");
        }
    }

    private static JSONObject goods(StubServer s, String id) {
        JSONObject g = s.find("goods", "id", id);
        if (g == null) throw new StubServer.Fail("商品不存在");
        return g;
    }

    /** The spec of a goods by id; no id is its first spec, a goods without specs is sold as one. */
    private static JSONObject spec(JSONObject g, String skuId) {
        JSONArray specs = g.getJSONArray("specs");
        if (specs == null || specs.isEmpty()) {
            JSONObject one = new JSONObject(true);
            one.put("id", "0");
            one.put("specInfo", "");
            one.put("vipprice", g.getDoubleValue("vipprice"));
            one.put("stock", g.getIntValue("stock"));
            return one;
        }
        if (skuId == null || skuId.isEmpty()) return specs.getJSONObject(0);
        for (Object o : specs) {
            if (skuId.equals(((JSONObject) o).getString("id"))) return (JSONObject) o;
        }
        throw new StubServer.Fail("规格不存在");
    }

    private static JSONObject cart(StubServer s, String id) {
        JSONObject row = s.find("carts", "id", id);
        if (row == null) throw new StubServer.Fail("购物车商品不存在");
        return row;
    }

    /** The cart rows listed ("1,2," as the screens send them); none found is the error reply. */
    private static List<JSONObject> carts(StubServer s, String ids) {
        Set<String> wanted = new LinkedHashSet<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) wanted.add(id.trim());
        }
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.table("carts")) {
            if (wanted.contains(((JSONObject) o).getString("id"))) out.add((JSONObject) o);
        }
        if (out.isEmpty()) throw new StubServer.Fail("请选择商品");
        return out;
    }

    private static int stock(StubServer s, JSONObject row) {
        return spec(goods(s, row.getString("goodsId")), row.getString("skuId")).getIntValue("stock");
    }

    private static List<JSONObject> cartRows(StubServer s, String userId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : s.where("carts", "userId", userId)) {
            JSONObject g = s.find("goods", "id", c.getString("goodsId"));
            JSONObject v = new JSONObject(true);
            v.putAll(c);
            v.put("effectiveState", g != null && g.getIntValue("isOnSale") == 1 ? 1 : 0);
            if (!v.containsKey("checkedState")) v.put("checkedState", 0);
            out.add(v);
        }
        out.sort(Comparator.comparingInt((JSONObject c) -> c.getIntValue("effectiveState")).reversed()
                .thenComparing(Comparator.comparingInt((JSONObject c) -> c.getIntValue("id")).reversed()));
        return out;
    }

    /** The order lines of goods {goodsId, skuId, count} priced from the goods table, and their sums. */
    private static JSONObject priced(StubServer s, JSONArray goodsList) {
        JSONArray lines = new JSONArray();
        double amount = 0;
        double ship = 0;
        int integral = 0;
        for (Object o : goodsList) {
            JSONObject item = (JSONObject) o;
            JSONObject g = goods(s, item.getString("goodsId"));
            if (g.getIntValue("isOnSale") != 1) throw new StubServer.Fail("商品已下架");
            JSONObject spec = spec(g, item.getString("skuId"));
            int count = item.getIntValue("count");
            if (count < 1) throw new StubServer.Fail("购买数量不能小于1");
            if (count > spec.getIntValue("stock")) throw new StubServer.Fail("库存不足");
            JSONObject line = new JSONObject(true);
            line.put("goodsId", g.getIntValue("id"));
            line.put("goodsName", g.getString("goodsName"));
            line.put("photoType", "1");
            line.put("photoUrl", HomeRoutes.goodsView(g).getString("imgUrl"));
            line.put("skuId", spec.getString("id"));
            line.put("specInfo", spec.getString("specInfo"));
            line.put("price", spec.getDoubleValue("vipprice"));
            line.put("count", count);
            line.put("integral", g.getIntValue("integral") * count);
            line.put("priceType", g.getIntValue("priceType"));
            line.put("giveIntegral", g.getIntValue("priceType") == 1 ? 0 : g.getIntValue("integral") * count);
            line.put("shipPrice", g.getDoubleValue("freight"));
            line.put("couponMoney", 0);
            lines.add(line);
            amount += spec.getDoubleValue("vipprice") * count;
            ship = Math.max(ship, g.getDoubleValue("freight"));
            integral += g.getIntValue("integral") * count;
        }
        JSONObject out = new JSONObject(true);
        out.put("goods", lines);
        out.put("goodsAmount", round(amount));
        out.put("shipPrice", round(ship));
        out.put("totalIntegral", integral);
        return out;
    }

    private static JSONObject amounts(StubServer s, String userId, JSONArray goodsList, int userCouponId, int payType) {
        JSONObject p = priced(s, goodsList);
        double goodsAmount = p.getDoubleValue("goodsAmount");
        double ship = p.getDoubleValue("shipPrice");
        double couponMoney = 0;
        if (userCouponId != 0) {
            JSONObject c = s.find("userCoupons", "id", userCouponId);
            if (c == null || !userId.equals(c.getString("userId")) || c.getIntValue("state") != 0) {
                throw new StubServer.Fail("优惠券不可用");
            }
            if (goodsAmount < c.getDoubleValue("full")) throw new StubServer.Fail("未满足优惠券使用条件");
            couponMoney = c.getDoubleValue("reduce");
        }
        JSONObject out = new JSONObject(true);
        out.put("goods", p.getJSONArray("goods"));
        out.put("goodsAmount", goodsAmount);
        out.put("shipPrice", ship);
        out.put("userCouponId", userCouponId);
        out.put("couponMoney", round(couponMoney));
        out.put("totalIntegral", p.getIntValue("totalIntegral"));
        if (payType == 1) {
            out.put("priceType", 1);
            out.put("serviceMoney", COIN_SERVICE_MONEY);
            out.put("giveIntegral", 0);
            out.put("totalprice", round(COIN_SERVICE_MONEY + ship));
        } else {
            for (Object o : p.getJSONArray("goods")) {
                if (((JSONObject) o).getIntValue("priceType") == 1) throw new StubServer.Fail("潮币商品请使用潮币支付");
            }
            out.put("priceType", 2);
            out.put("serviceMoney", 0.0);
            out.put("giveIntegral", p.getIntValue("totalIntegral"));
            out.put("totalprice", round(Math.max(0, goodsAmount - couponMoney) + ship));
        }
        return out;
    }

    private static JSONObject couponView(JSONObject c) {
        JSONObject v = new JSONObject(true);
        v.put("id", c.getIntValue("id"));
        v.put("createTime", c.getLongValue("createTime"));
        v.put("effectiveDate", c.getLongValue("effectiveDate"));
        v.put("isShow", 0);
        JSONObject vo = new JSONObject(true);
        vo.put("title", c.getString("title"));
        vo.put("full", c.getString("full"));
        vo.put("reduce", c.getString("reduce"));
        vo.put("describe", c.getString("describe"));
        v.put("queryUserCouponCenterVO", vo);
        return v;
    }

    private static String decrypt(String base64, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    /** The fields of a WeChat app-pay request (as a JSON text, the way the app reads "data"). */
    private static String payFields(String ref) {
        JSONObject p = new JSONObject(true);
        p.put("appid", "WX_APP_ID_PLACEHOLDER");
        p.put("partnerid", "1900000109");
        p.put("prepayid", "wx" + Long.toHexString(System.nanoTime()) + ref);
        p.put("noncestr", Long.toHexString(System.nanoTime()));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.put("sign", Integer.toHexString((ref + p.getString("noncestr")).hashCode()).toUpperCase(Locale.ROOT));
        return p.toJSONString();
    }

    /** An Alipay app-pay order string. */
    private static String alipayOrder(String no, double amount) {
        return "app_id=ALIPAY_APP_ID&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + no
                + "&total_amount=" + String.format(Locale.ROOT, "%.2f", amount) + "&sign=" + Integer.toHexString(no.hashCode());
    }

    private static JSONObject order(StubServer s, String key, String value) {
        JSONObject o = s.find("orders", key, value);
        if (o == null) throw new StubServer.Fail("订单不存在");
        return o;
    }

    /** An order as the list and detail read it; goodsList goes as JSON text (OrderInfo1 holds a String). */
    private static JSONObject orderView(JSONObject o) {
        JSONObject v = new JSONObject(true);
        v.putAll(o);
        v.put("goodsList", o.getJSONArray("goodsList").toJSONString());
        return v;
    }

    private static JSONObject express(StubServer s, String expressNo) {
        JSONObject e = s.find("expresses", "expressNo", expressNo);
        if (e == null) throw new StubServer.Fail("暂无物流信息");
        return e;
    }

    /** A paid store order (the app has no state for an unpaid one). */
    private static JSONObject storeOrder(StubServer s, String orderNo) {
        JSONObject o = s.find("storeOrders", "orderno", orderNo);
        if (o == null || "0".equals(o.getString("ispay"))) throw new StubServer.Fail("订单不存在");
        return o;
    }

    private static JSONObject buyersStoreOrder(StubServer s, StubServer.Req req) {
        JSONObject o = storeOrder(s, req.need("orderNo"));
        if (!userId(s, req).equals(o.getString("buyUserId"))) throw new StubServer.Fail("订单不存在");
        return o;
    }

    /** A store order with the keys the list and the detail read, defaults for those a row lacks. */
    private static JSONObject storeOrderView(JSONObject o) {
        JSONObject v = new JSONObject(true);
        String[][] defaults = {{"orderstatus", "0"}, {"distributionType", "1"}, {"goodsType", "0"}, {"orderType", "0"},
                {"paytype", "1"}, {"coupons", "0"}, {"couponmoney", "0"}, {"deliverMoney", "0"}, {"serviceMoney", "0"},
                {"useCouponMoney", "0"}, {"orderremarks", ""}, {"deliveryTime", ""}, {"addressInfo", ""},
                {"addressUserName", ""}, {"addressIphone", ""}, {"addressText", ""}, {"lngAndLat", "0,0"},
                {"storeImage", ""}, {"storeIphone", ""}, {"shopid", "0"}};
        for (String[] d : defaults) v.put(d[0], d[1]);
        v.putAll(o);
        JSONArray goods = o.getJSONArray("goodsList");
        v.put("goodsList", goods == null ? new JSONArray() : goods);
        return v;
    }

    private static JSONObject billView(JSONObject b) {
        JSONObject v = new JSONObject(true);
        String[][] defaults = {{"ispay", "0"}, {"paytype", "1"}, {"coupons", "0"}, {"couponmoney", "0"},
                {"serviceMoney", "0"}, {"orderremarks", ""}, {"addressInfo", ""}, {"lngAndLat", "0,0"},
                {"storeImage", ""}, {"storeIphone", ""}};
        for (String[] d : defaults) v.put(d[0], d[1]);
        v.putAll(b);
        return v;
    }

    /** The rider of a store order; this host answers status 0 with the rider, or status 1. */
    private static Object rider(StubServer s, String orderNo) {
        JSONObject r = s.find("riders", "orderno", orderNo);
        JSONObject body = new JSONObject(true);
        body.put("status", r == null ? 1 : 0);
        if (r != null) body.put("data", r);
        else body.put("msg", "暂无骑手信息");
        return new StubServer.Raw(body.toJSONString());
    }

    private static JSONObject address(StubServer s, String id) {
        JSONObject a = s.find("addresses", "id", id);
        if (a == null) throw new StubServer.Fail("地址不存在");
        return a;
    }

    /**
     * The form's fields. The area is kept where the request leaves it out; its name is
     * "province,city,county" from areaId through the area table, else the name as sent.
     */
    private static void fillAddress(StubServer s, StubServer.Req req, JSONObject a) {
        for (String key : new String[]{"trueName", "mobile", "areaInfo", "zip", "lngAndLat", "doorInformation"}) {
            a.put(key, req.str(key, ""));
        }
        a.put("areaId", req.num("areaId", a.getIntValue("areaId")));
        String name = areaName(s, a.getString("areaId"));
        if (name == null) name = req.str("areaName", a.getString("areaName"));
        a.put("areaName", name == null ? "" : name);
        a.put("isDefault", "1".equals(req.str("isDefault")) ? "1" : "0");
        a.put("telephone", req.str("telephone", "1"));
    }

    /** "province,city,county" of a county of the area table, or null. */
    private static String areaName(StubServer s, String countyId) {
        for (Object p : s.table("areas")) {
            for (Object c : ((JSONObject) p).getJSONArray("cityList")) {
                for (Object d : ((JSONObject) c).getJSONArray("countyList")) {
                    if (((JSONObject) d).getString("id").equals(countyId)) {
                        return ((JSONObject) p).getString("areaName") + "," + ((JSONObject) c).getString("areaName")
                                + "," + ((JSONObject) d).getString("areaName");
                    }
                }
            }
        }
        return null;
    }

    /** The address becomes its user's only default of its type. */
    private static void makeDefault(StubServer s, JSONObject a) {
        for (JSONObject other : s.where("addresses", "userId", a.getString("userId"))) {
            if (other.getString("telephone").equals(a.getString("telephone"))) other.put("isDefault", "0");
        }
        a.put("isDefault", "1");
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
