// Part of the backend stand-in (see StubServer): the paths of the mine tab. The tab's
// user header comes from AccountRoutes' user info; the order counts here are read from the mall
// orders of order.json (orderStatus 10 unpaid, 20 to ship, 30 to receive).
package com.willy.app.server;

import com.alibaba.fastjson.JSONObject;

final class MineRoutes {
    private MineRoutes() {
    }

    static void register(final StubServer s) {
        // The user's open orders by state: {payment, deliver, receipt}.
        s.route("/app/order/getOrderNumberByUserId", req -> {
            JSONObject u = s.user(req);
            int payment = 0;
            int deliver = 0;
            int receipt = 0;
            for (JSONObject o : s.where("orders", "userId", u.getString("id"))) {
                int status = o.getIntValue("orderStatus");
                if (status == 10) payment++;
                else if (status == 20) deliver++;
                else if (status == 30) receipt++;
            }
            JSONObject data = new JSONObject(true);
            data.put("payment", payment);
            data.put("deliver", deliver);
            data.put("receipt", receipt);
            return data;
        });
    }
}
