// Part of the backend stand-in (see StubServer): the paths of store owners, partners, riders, statistics.
package com.willy.app.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BusinessRoutes {
    private BusinessRoutes() {
    }

    static void register(StubServer s) {
        // ---- alliance stores: types, applications (stores + shopParents + allianceShops) ----

        s.route("/app/auxiliary/queryUserClassList", req -> s.where("allianceClasses", "parentId", req.str("parentId", "1")));

        s.route("/app/auxiliary/upUserImageCard", req -> {
            if (!req.files.containsKey("file")) throw new StubServer.Fail(400, "请选择图片");
            JSONObject row = new JSONObject(true);
            row.put("id", s.nextId("licenceImages"));
            row.put("path", "card/" + row.getIntValue("id") + ".png");
            s.table("licenceImages").add(row);
            s.images.put(row.getString("path"), req.files.get("file"));
            return row.getString("path");
        });

        s.route("/app/auxiliary/addUserAllianceShop", req -> {
            JSONObject parent = s.user(req, "parentId");
            JSONObject store = new JSONObject(true);
            store.put("id", s.nextId("stores"));
            store.put("storeStatus", 0);
            s.table("stores").add(store);
            JSONObject link = new JSONObject(true);
            link.put("storeId", store.getIntValue("id"));
            link.put("parentId", parent.getIntValue("id"));
            s.table("shopParents").add(link);
            JSONObject shop = new JSONObject(true);
            shop.put("storeId", store.getIntValue("id"));
            s.table("allianceShops").add(shop);
            fill(s, req, store, shop);
            return store.getIntValue("id");
        });

        s.route("/app/auxiliary/updateUserAllianceShop", req -> {
            JSONObject store = s.find("stores", "id", req.need("userId"));
            JSONObject shop = s.find("allianceShops", "storeId", req.need("userId"));
            if (store == null || shop == null) throw new StubServer.Fail("商家不存在");
            fill(s, req, store, shop);
            store.put("storeStatus", 0);
            return store.getIntValue("id");
        });

        s.route("/app/auxiliary/queryModificationAllianceShop", req -> {
            JSONObject store = s.find("stores", "id", req.need("id"));
            JSONObject shop = s.find("allianceShops", "storeId", req.need("id"));
            if (store == null || shop == null) throw new StubServer.Fail("商家不存在");
            JSONObject cls = s.find("allianceClasses", "id", store.getString("classId"));
            JSONObject data = new JSONObject(true);
            data.put("classid", store.getString("classId"));
            data.put("className", cls == null ? null : cls.getString("className"));
            data.put("trueName", store.getString("trueName"));
            data.put("real_name", shop.getString("realName"));
            data.put("mobile", store.getString("mobile"));
            data.put("telephone", shop.getString("telephone"));
            data.put("msn", shop.getString("msn"));
            data.put("areaName", store.getString("areaName"));
            data.put("area_id", shop.getString("areaId"));
            data.put("address", store.getString("address"));
            data.put("store_activity", store.getString("storeActivity"));
            data.put("path", store.getString("photoUrl"));
            data.put("license_pic", shop.getString("licensePic"));
            data.put("payFullSend", shop.getString("payFullSend"));
            data.put("storeCommission", shop.getString("storeCommission"));
            data.put("face_card", shop.getString("faceCard"));
            data.put("lngAndLat", shop.getString("lngandlat"));
            data.put("recommendMobile", shop.getString("recommendMobile"));
            return data;
        });

        // The commission share of a store.
        s.route("/app/store/user/queryShoppingStoreInfo", req -> {
            JSONObject shop = s.find("allianceShops", "storeId", req.need("storeId"));
            if (shop == null) throw new StubServer.Fail("商家不存在");
            JSONObject data = new JSONObject(true);
            data.put("storeCommission", shop.getString("storeCommission"));
            return data;
        });

        // ---- revenue ----

        // The user's order counts and earnings of the four periods (revenuePreviews), and the
        // total of the user's commissions.
        s.route("/app/statistical/revenuePreview", req -> {
            JSONObject u = s.user(req);
            JSONObject row = s.find("revenuePreviews", "userId", u.getString("id"));
            JSONObject data = new JSONObject(true);
            if (row != null) data.putAll(row);
            data.remove("userId");
            double total = 0;
            for (JSONObject c : s.where("commissions", "userId", u.getString("id"))) {
                total += c.getDoubleValue("commissionMoney");
            }
            data.put("totalCommission", total);
            return data;
        });

        // ---- coins given by the user's stores: month "0" today, else that month of this year ----

        s.route("/app/consumer/getStoreNameIntegralByUserId", req -> {
            JSONObject u = s.user(req);
            String month = req.str("month", "0");
            LocalDate today = LocalDate.now();
            Map<String, JSONObject> byStore = new LinkedHashMap<>();
            int total = 0;
            for (JSONObject g : s.where("storeIntegrals", "userId", u.getString("id"))) {
                LocalDate day = LocalDate.parse(g.getString("date"));
                boolean in = "0".equals(month) ? day.equals(today)
                        : day.getYear() == today.getYear() && String.valueOf(day.getMonthValue()).equals(month);
                if (!in) continue;
                JSONObject row = byStore.get(g.getString("storeId"));
                if (row == null) {
                    row = new JSONObject(true);
                    row.put("storeId", g.getIntValue("storeId"));
                    row.put("storeName", g.getString("storeName"));
                    row.put("integral", 0);
                    byStore.put(g.getString("storeId"), row);
                }
                row.put("integral", row.getIntValue("integral") + g.getIntValue("integral"));
                total += g.getIntValue("integral");
            }
            JSONObject sum = new JSONObject(true);
            sum.put("totalStoreCount", byStore.size());
            sum.put("totalIntegral", total);
            JSONObject page = pageOf(new ArrayList<>(byStore.values()), req);
            sum.put("storeNameIntegralVO", page.get("result"));
            page.put("result", new JSONArray(Arrays.<Object>asList(sum)));
            return page;
        });

        // ---- members brought in by the user (members: type 1 城市合伙人, 2 联盟店, 3 VIP, 4 普通) ----

        s.route("/app/statistical/queryUserNumber", req -> {
            List<JSONObject> added = members(s, s.user(req, "id").getString("id"), "addTime", req.str("queryTime", "0"));
            JSONObject data = new JSONObject(true);
            String[] keys = {"cityPartner", "allianceShop", "vip", "regularMembers"};
            for (int i = 0; i < keys.length; i++) {
                data.put(keys[i], ofType(added, String.valueOf(i + 1)).size());
            }
            return data;
        });

        s.route("/app/statistical/queryUserAddDetailed", req -> detailed(s, req, "addTime"));

        s.route("/app/statistical/queryUserReduceDetailed", req -> detailed(s, req, "reduceTime"));

        s.route("/app/statistical/queryStatisticsPresentationInfo", req -> {
            String id = s.user(req).getString("id");
            JSONObject data = new JSONObject(true);
            String[] periods = {"yesterday", "thisMonth", "lastMonth"};
            for (int i = 0; i < periods.length; i++) {
                data.put(periods[i] + "AddNumber", members(s, id, "addTime", String.valueOf(i + 1)).size());
                data.put(periods[i] + "ReduceNumber", members(s, id, "reduceTime", String.valueOf(i + 1)).size());
            }
            return data;
        });

        // ---- riders of a store owner (shopRiders) and the stores they deliver for (riderShops) ----

        s.route("/app/consumer/queryAllRiderByUserId", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : s.where("shopRiders", "parentId", s.user(req, "parentId").getString("id"))) {
                JSONObject row = new JSONObject(true);
                row.put("riderId", r.getString("riderId"));
                row.put("riderIphone", r.getString("riderIphone"));
                row.put("riderName", r.getString("riderName"));
                row.put("riderState", r.getString("riderState"));
                rows.add(row);
            }
            return pageOf(rows, req);
        });

        s.route("/app/consumer/batchDeleteRiderByUserId", req -> {
            String parentId = s.user(req, "parentId").getString("id");
            List<String> ids = ids(req.str("riderIds", ""));
            if (ids.isEmpty()) throw new StubServer.Fail(400, "请选择骑手");
            for (String id : ids) {
                JSONObject r = s.find("shopRiders", "riderId", id);
                if (r == null || !parentId.equals(r.getString("parentId"))) throw new StubServer.Fail("骑手不存在");
            }
            s.table("shopRiders").removeIf(o -> ids.contains(((JSONObject) o).getString("riderId")));
            s.table("riderShops").removeIf(o -> ids.contains(((JSONObject) o).getString("riderId")));
            return null;
        });

        s.route("/app/consumer/addOrModifyRider", req -> {
            String parentId = s.user(req, "parentId").getString("id");
            String phone = req.need("riderIphone");
            if (s.find("shopRiders", "riderIphone", phone) != null) throw new StubServer.Fail("该手机号已是骑手");
            JSONObject r = new JSONObject(true);
            int id = 1000;
            for (Object o : s.table("shopRiders")) id = Math.max(id, ((JSONObject) o).getIntValue("riderId"));
            r.put("riderId", String.valueOf(id + 1));
            r.put("parentId", parentId);
            r.put("riderIphone", phone);
            r.put("newPassword", req.need("pass"));
            r.put("riderState", String.valueOf(req.num("riderState", 1)));
            s.table("shopRiders").add(r);
            return r.getString("riderId");
        });

        s.route("/app/consumer/getRiderByUserId", req -> {
            JSONObject r = s.find("shopRiders", "riderId", req.need("userId"));
            if (r == null) throw new StubServer.Fail("骑手不存在");
            JSONObject data = new JSONObject(true);
            data.put("workerPhone", r.getString("riderIphone"));
            data.put("newPassword", r.getString("newPassword"));
            data.put("workerTrueName", r.getString("riderName"));
            data.put("workerIdcardNumber", r.getString("idCard"));
            data.put("workerIdcardFact", r.getString("idCardFact"));
            data.put("workerIdcardReverse", r.getString("idCardReverse"));
            data.put("workerIdcardHand", r.getString("idCardHand"));
            data.put("riderState", r.getInteger("riderState"));
            return data;
        });

        s.route("/app/consumer/queryAllStoreByUserId", req -> {
            JSONArray rows = new JSONArray();
            for (JSONObject link : s.where("shopParents", "parentId", s.user(req, "parentId").getString("id"))) {
                JSONObject store = s.find("stores", "id", link.getString("storeId"));
                if (store == null) continue;
                JSONObject taken = s.find("riderShops", "shopId", store.getString("id"));
                JSONObject row = new JSONObject(true);
                row.put("id", store.getString("id"));
                row.put("trueName", store.getString("trueName"));
                row.put("riderId", taken == null ? null : taken.getString("riderId"));
                row.put("state", taken == null ? null : taken.getString("state"));
                rows.add(row);
            }
            return rows;
        });

        s.route("/app/consumer/addRiderToShop", req -> {
            String riderId = req.need("riderId");
            if (s.find("shopRiders", "riderId", riderId) == null) throw new StubServer.Fail("骑手不存在");
            List<String> add = ids(req.str("addShopIds", ""));
            for (String shopId : add) {
                if (s.find("stores", "id", shopId) == null) throw new StubServer.Fail("联盟店不存在");
                JSONObject taken = s.find("riderShops", "shopId", shopId);
                if (taken != null && !riderId.equals(taken.getString("riderId"))) {
                    throw new StubServer.Fail("该联盟店已分配其他骑手");
                }
            }
            List<String> remove = ids(req.str("removeShopIds", ""));
            s.table("riderShops").removeIf(o -> riderId.equals(((JSONObject) o).getString("riderId"))
                    && remove.contains(((JSONObject) o).getString("shopId")));
            for (String shopId : add) {
                if (s.find("riderShops", "shopId", shopId) != null) continue;
                JSONObject row = new JSONObject(true);
                row.put("shopId", shopId);
                row.put("riderId", riderId);
                row.put("state", "1");
                s.table("riderShops").add(row);
            }
            return null;
        });
    }

    // ---- helpers ----

    /** Writes an application's fields into its store row and its alliance-shop row. */
    private static void fill(StubServer s, StubServer.Req req, JSONObject store, JSONObject shop) {
        if (s.find("allianceClasses", "id", req.need("classid")) == null) throw new StubServer.Fail("商家类型不存在");
        store.put("trueName", req.need("trueName"));
        store.put("classId", req.str("classid"));
        store.put("mobile", req.need("mobile"));
        store.put("areaName", req.need("areaName"));
        store.put("address", req.need("address"));
        List<String> paths = ids(req.need("path"));
        store.put("photoUrl", paths.isEmpty() ? null : paths.get(0));
        store.put("storeActivity", req.str("store_activity", store.getString("storeActivity")));
        store.put("userRank", req.str("userRank"));
        store.put("ecSalt", req.str("ecSalt"));
        store.put("card", req.str("card"));
        shop.put("realName", req.need("realName"));
        shop.put("telephone", req.str("telephone"));
        shop.put("msn", req.str("MSN"));
        shop.put("areaId", req.str("areaId"));
        shop.put("paths", req.str("path"));
        shop.put("licensePic", req.str("licensePic", shop.getString("licensePic")));
        shop.put("payFullSend", req.str("payFullSend"));
        shop.put("storeCommission", req.str("storeCommission"));
        shop.put("faceCard", req.str("faceCard"));
        shop.put("lngandlat", req.str("lngandlat"));
        shop.put("recommendMobile", req.str("recommendMobile"));
    }

    /** The comma-separated ids of a parameter, without the empty ones. */
    private static List<String> ids(String joined) {
        List<String> out = new ArrayList<>();
        for (String id : joined.split(",")) {
            if (!id.trim().isEmpty()) out.add(id.trim());
        }
        return out;
    }

    /**
     * The members a user brought in whose date (addTime or reduceTime) falls in the period:
     * "0" any, "1" yesterday, "2" this month, "3" last month.
     */
    private static List<JSONObject> members(StubServer s, String parentId, String dateKey, String period) {
        LocalDate today = LocalDate.now();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : s.where("members", "parentId", parentId)) {
            if (m.getString(dateKey) == null) continue;
            LocalDate day = LocalDate.parse(m.getString(dateKey));
            boolean in;
            switch (period) {
                case "1":
                    in = day.equals(today.minusDays(1));
                    break;
                case "2":
                    in = day.getYear() == today.getYear() && day.getMonth() == today.getMonth();
                    break;
                case "3":
                    LocalDate last = today.minusMonths(1);
                    in = day.getYear() == last.getYear() && day.getMonth() == last.getMonth();
                    break;
                default:
                    in = true;
            }
            if (in) out.add(m);
        }
        return out;
    }

    /** Members of one type ("0" or none: all). */
    private static List<JSONObject> ofType(List<JSONObject> members, String type) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : members) {
            if (type == null || "0".equals(type) || type.equals(m.getString("type"))) out.add(m);
        }
        return out;
    }

    /** The members added (or lost) in a period, of a type, matching queryContent by name or phone. */
    private static JSONObject detailed(StubServer s, StubServer.Req req, String dateKey) {
        String content = req.str("queryContent", "");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : ofType(members(s, s.user(req, "id").getString("id"), dateKey, req.str("queryTime", "0")), req.str("userType"))) {
            if (!content.isEmpty() && !m.getString("name").contains(content) && !m.getString("mobile").contains(content)) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("userName", m.getString("name"));
            row.put("mobile", m.getString("mobile"));
            row.put("userType", m.getIntValue("type"));
            row.put("addTime", m.getString(dateKey));
            rows.add(row);
        }
        return pageOf(rows, req);
    }

    /** One page (start from 1, pageSize) with the nextPage flag the screens read. */
    private static JSONObject pageOf(List<JSONObject> all, StubServer.Req req) {
        int page = Math.max(1, req.num("start", 1));
        int size = Math.max(1, req.num("pageSize", 10));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        JSONObject data = new JSONObject(true);
        data.put("nextPage", to < all.size());
        data.put("result", new JSONArray(new ArrayList<Object>(all.subList(from, to))));
        return data;
    }
}
