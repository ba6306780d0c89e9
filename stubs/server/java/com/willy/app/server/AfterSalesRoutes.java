// Part of the backend stand-in (see StubServer): the paths of after-sales.
// Returns of mall orders are aftersales.json's `orderReturns` table; applying marks the order's
// goods rows (order.json `orders`) with the return's state and id, as the order detail reads them.
// returnStatus follows ReturnPaymentOrderAdapter: 1 applied, 2 approved, 3 under way, 4 done,
// 5 refused, 6 failed, 7 revoked. Store-order refunds go on the store order itself (returnList),
// as StoreOrderDetailActivity reads them; their revoke and the order cancel are OrderRoutes' paths.
package com.willy.app.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class AfterSalesRoutes {
    private AfterSalesRoutes() {
    }

    /** Goods state of an order row while its return is under way, by returnType (OrderDetailAdapter). */
    private static final int[] GOODS_RETURNING = {0, 3, 2, 4};

    static void register(final StubServer s) {
        s.route("/app/order/queryspeechbundles", req -> s.table("speechbundles"));

        s.route("/app/order/queryExpressInfos", req -> s.table("expressInfos"));

        // A picture of an application; answers the stored name.
        s.route("/app/auxiliary/upUserImageBusiness", req -> {
            if (!req.files.containsKey("file")) throw new StubServer.Fail(400, "请选择图片");
            JSONObject row = new JSONObject(true);
            row.put("id", s.nextId("returnImages"));
            row.put("path", "return/" + row.getIntValue("id") + ".png");
            s.table("returnImages").add(row);
            s.images.put(row.getString("path"), req.files.get("file"));
            return row.getString("path");
        });

        // A refund (1), return with refund (2) or exchange (3) of goods of one of the user's orders.
        s.route("/app/order/addOrderReturn", req -> {
            JSONObject u = s.user(req);
            JSONObject order = s.find("orders", "orderId", req.need("orderNo"));
            if (order == null || !u.getString("id").equals(order.getString("userId"))) {
                throw new StubServer.Fail("订单不存在");
            }
            int type = req.num("returnType", 0);
            if (type < 1 || type > 3) throw new StubServer.Fail(400, "退货类型不正确");
            JSONArray goods = new JSONArray();
            for (Object o : JSON.parseArray(req.need("returnGoodsIds"))) {
                JSONObject wanted = (JSONObject) o;
                JSONObject line = null;
                for (Object g : order.getJSONArray("goodsList")) {
                    if (wanted.getString("id").equals(((JSONObject) g).getString("id"))) line = (JSONObject) g;
                }
                if (line == null) throw new StubServer.Fail("商品不存在");
                if (line.getIntValue("state") != 1) throw new StubServer.Fail("该商品已申请售后");
                JSONObject copy = new JSONObject(true);
                copy.putAll(line);
                copy.put("count", wanted.getIntValue("count"));
                goods.add(copy);
            }
            if (goods.isEmpty()) throw new StubServer.Fail(400, "最小选择一个商品");
            JSONObject r = new JSONObject(true);
            r.put("returnId", String.valueOf(s.nextId("orderReturns")));
            r.put("id", r.getIntValue("returnId"));
            r.put("userId", u.getIntValue("id"));
            r.put("orderNo", order.getString("orderId"));
            r.put("returnType", type);
            r.put("returnStatus", 1);
            r.put("applyReturnTime", System.currentTimeMillis());
            fill(r, req);
            r.put("goods", goods);
            JSONObject address = s.table("returnAddress").getJSONObject(0);
            r.putAll(address);
            s.table("orderReturns").add(r);
            for (Object g : goods) {
                JSONObject line = goodsLine(order, ((JSONObject) g).getString("id"));
                line.put("state", GOODS_RETURNING[type]);
                line.put("returnId", r.getString("returnId"));
            }
            return r.getString("returnId");
        });

        s.route("/app/order/queryOrderReturnInfoByReturnId", req -> {
            JSONObject v = new JSONObject(true);
            v.putAll(ret(s, req));
            v.put("goods", v.getJSONArray("goods").toJSONString());
            return v;
        });

        // The user amends an application the store has not yet reviewed.
        s.route("/app/order/modifyOrderReturnInfo", req -> {
            JSONObject r = ret(s, req);
            if (r.getIntValue("returnStatus") != 1) throw new StubServer.Fail("退货单已审核，无法修改");
            fill(r, req);
            return r.getString("returnId");
        });

        s.route("/app/order/revokeOrderReturnInfoById", req -> {
            JSONObject r = ret(s, req);
            if (r.getIntValue("returnStatus") != 1) throw new StubServer.Fail("退货单已审核，无法撤销");
            r.put("returnStatus", 7);
            for (JSONObject line : lines(s, r)) {
                line.put("state", 1);
                line.put("returnId", null);
            }
            return "撤销成功";
        });

        // The goods of an approved return go back to the store with this parcel.
        s.route("/app/order/orderReturnMailing", req -> {
            JSONObject r = ret(s, req);
            if (r.getIntValue("returnStatus") != 2) throw new StubServer.Fail("退货单未审核通过");
            r.put("shipCode", req.need("shipCode"));
            r.put("expressCode", req.need("expressCode"));
            r.put("returnStatus", 3);
            return "提交成功";
        });

        // The user confirms the goods of an exchange under way have come back.
        s.route("/app/order/orderReturnRecipient", req -> {
            JSONObject r = ret(s, req);
            if (r.getIntValue("returnType") != 3 || r.getIntValue("returnStatus") != 3) {
                throw new StubServer.Fail("退货单状态已变更");
            }
            r.put("returnStatus", 4);
            for (JSONObject line : lines(s, r)) line.put("state", 7); // 已换货
            return "已确认收货";
        });

        // A refund of a store order under way, used or completed, or again after a refusal (21):
        // the order waits for the store (20) with the application as its returnList.
        s.route("/app/store/returnOrder/returnBusinessOrder", req -> {
            String userId = s.user(req).getString("id");
            JSONObject o = s.find("storeOrders", "orderno", req.need("orderNo"));
            if (o == null || !userId.equals(o.getString("buyUserId"))) throw new StubServer.Fail("订单不存在");
            int status = o.getIntValue("orderstatus");
            if (status != 1 && status != 21 && status != 25) throw new StubServer.Fail("该订单不可退款");
            if (status != 21) o.put("statusBeforeReturn", status);
            JSONObject r = new JSONObject(true);
            r.put("returnStatus", "1");
            r.put("applyReturnMoney", req.dbl("applyReturnMoney", 0));
            r.put("applyReturnIntegral", req.num("applyReturnIntegral", 0));
            r.put("applyReturnRemark", req.need("applyReturnRemark"));
            r.put("applyReturnImages", req.str("applyReturnImages", ""));
            r.put("userAuditRemark", "");
            JSONArray list = new JSONArray();
            list.add(r);
            o.put("returnList", list);
            o.put("orderstatus", 20);
            return "申请成功，等待商家处理";
        });
    }

    /** The fields an application sets, on apply and on amend. */
    private static void fill(JSONObject r, StubServer.Req req) {
        for (String k : new String[]{"firstGetGoods", "applyReturnRemark", "applyReturnImages", "speechbundleId",
                "userDeliveryName", "userDeliveryIphone", "userDeliveryAddress"}) {
            if (req.str(k) != null) r.put(k, req.str(k));
        }
        r.put("applyReturnMoney", req.dbl("applyReturnMoney", 0));
        r.put("applyReturnIntegral", req.num("applyReturnIntegral", 0));
        r.put("applyReturnFreight", req.dbl("applyReturnFreight", 0));
    }

    /** The logged-in user's return named by returnId (the app sends no user); another's or none is the error reply. */
    private static JSONObject ret(StubServer s, StubServer.Req req) {
        JSONObject r = s.find("orderReturns", "returnId", req.need("returnId"));
        if (r == null || s.currentUserId != r.getIntValue("userId")) {
            throw new StubServer.Fail("退货单不存在");
        }
        return r;
    }

    private static JSONObject goodsLine(JSONObject order, String id) {
        for (Object g : order.getJSONArray("goodsList")) {
            if (id.equals(((JSONObject) g).getString("id"))) return (JSONObject) g;
        }
        return null;
    }

    /** The order's goods rows that this return marked. */
    private static List<JSONObject> lines(StubServer s, JSONObject r) {
        List<JSONObject> out = new ArrayList<>();
        JSONObject order = s.find("orders", "orderId", r.getString("orderNo"));
        for (Object g : r.getJSONArray("goods")) {
            JSONObject line = order == null ? null : goodsLine(order, ((JSONObject) g).getString("id"));
            if (line != null && r.getString("returnId").equals(line.getString("returnId"))) out.add(line);
        }
        return out;
    }
}
