// Part of the backend stand-in (see StubServer): the paths of the start, home and browsing.
// Home sections, banners, classes, brands, specials, news and store classes come from home.json;
// goods rows from the `goods` table (goods.json), stores from the `stores` table (store.json).
package com.willy.app.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(final StubServer s) {
        // Home page: banners, category tabs, guide icons and the community / shelf / must-buy /
        // special entries, all in one reply (newBander, getAppHomeCommunity).
        s.route("/app/goods/queryAppHomeCommunity", req -> {
            JSONObject data = new JSONObject(true);
            data.put("banner", copy(s.table("homeBanners")));
            JSONArray tabs = new JSONArray();
            for (JSONObject c : s.where("goodsClasses", "homeTab", true)) {
                JSONObject t = new JSONObject(true);
                t.put("id", c.getString("id"));
                t.put("floorName", c.getString("className"));
                t.put("description", c.getString("description"));
                tabs.add(t);
            }
            data.put("activitygoodsClass", tabs);
            for (String section : new String[]{"guide", "community", "upperShelf", "mustBuy", "specialSale",
                    "specialSelection"}) {
                data.put(section, new JSONArray(new ArrayList<>(s.where("homeSections", "section", section))));
            }
            return data;
        });

        // Advertising banners by type: "1" must-buy image, "2" new-goods image, "4" floors.
        s.route("/app/notice/banner/queryAdvertisBanner", req -> {
            List<String> types = Arrays.asList(req.need("bannerType").split(","));
            List<JSONObject> out = new ArrayList<>();
            for (Object o : s.table("advertisBanners")) {
                JSONObject b = (JSONObject) o;
                if (types.contains(b.getString("bannerType"))) out.add(b);
            }
            out.sort(Comparator.comparing((JSONObject b) -> b.getString("bannerType")));
            return out;
        });

        // Running activities of a city; those with no city run everywhere.
        s.route("/app/goods/seckill/getGoonlineActivityId", req -> {
            String city = req.str("addressName", "").replace("市", "");
            List<JSONObject> out = new ArrayList<>();
            for (Object o : s.table("onlineActivities")) {
                JSONObject a = (JSONObject) o;
                String where = a.getString("addressName");
                if (where == null || where.isEmpty() || where.equals(city)) out.add(a);
            }
            return out;
        });

        // ---- goods lists ----

        // Paged goods: best / hot / new flags, cash (1) or coin (2) goods, classes, sort by coins
        // (integralOrderBy 0 up, 1 down) or by sales (goodsSaleOrderBy 1).
        s.route("/app/goods/queryGoodsInfoByPage", req -> result(filterGoods(s, req), req));
        s.route("/app/goods/queryShoppInfoByType", req -> result(filterGoods(s, req), req));

        // Goods of a goods class (classType 1), a brand (2) or a special (3).
        s.route("/app/goods/queryGoodsByClassId", req -> {
            String classId = req.need("classId");
            String classType = req.need("classType");
            String key;
            switch (classType) {
                case "1":
                    classOf(s, classId);
                    return result(filterGoods(s, req, "gcIds", classId), req);
                case "2":
                    brandOf(s, classId);
                    key = "brandId";
                    break;
                case "3":
                    specialOf(s, classId);
                    key = "specialId";
                    break;
                default:
                    throw new StubServer.Fail("分类类型错误");
            }
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : s.where("goods", key, classId)) {
                if (g.getIntValue("isOnSale") == 1) out.add(goodsView(g));
            }
            return result(out, req);
        });

        // ---- classes ----

        // Level-1 mall classes (the classify page's left list).
        s.route("/app/goods/queryGoodsClass", req -> classList(s, "0", "mall"));

        // Level-1 welfare (coin) classes: the welfare tab's tabs.
        s.route("/app/goods/queryWelfareGoodsByClassId", req -> {
            JSONArray out = classList(s, "0", "welfare");
            for (Object o : out) {
                JSONObject c = (JSONObject) o;
                StringBuilder childs = new StringBuilder();
                for (JSONObject child : s.where("goodsClasses", "parentId", c.getString("id"))) {
                    if (childs.length() > 0) childs.append(',');
                    childs.append(child.getString("id"));
                }
                c.put("childsId", childs.toString());
            }
            return out;
        });

        // Sub-classes of a class (welfare sub-class icons); with no class, the level-1 welfare classes.
        s.route("/app/goods/queryExchangeGoodsByClassId", req -> {
            String classId = req.str("classId", "");
            if (classId.isEmpty()) return classList(s, "0", "welfare");
            classOf(s, classId);
            return classList(s, classId, null);
        });

        // Sub-classes of a mall class (the classify page's level-2 pages).
        s.route("/app/goods/queryGoodsClassInfo", req -> {
            String classId = req.need("classId");
            classOf(s, classId);
            return classList(s, classId, null);
        });

        // The classes beside a class (same parent), the class itself included.
        s.route("/app/goods/querySameLevelClassByClassId", req -> {
            JSONObject c = classOf(s, req.need("classId"));
            return classList(s, c.getString("parentId"), c.getString("kind"));
        });

        // Classes offered for bulk purchase.
        s.route("/app/goods/queryPurchaseClassInfo", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : s.where("goodsClasses", "purchase", true)) out.add(classView(c));
            return out;
        });

        // ---- brand and special ----

        s.route("/app/goods/getGoodsBrandById", req -> {
            JSONObject brand = brandOf(s, req.need("classId"));
            JSONObject data = new JSONObject(true);
            data.putAll(brand);
            List<JSONObject> hot = new ArrayList<>();
            for (JSONObject g : s.where("goods", "brandId", brand.getString("id"))) {
                if (g.getIntValue("isOnSale") == 1 && g.getIntValue("isHot") == 1) hot.add(goodsView(g));
            }
            // A brand without hot goods carries no list at all.
            if (!hot.isEmpty()) data.put("popularShoppingGoodsListVO", hot);
            return data;
        });

        s.route("/app/goods/getGoodsSpecialById", req -> specialOf(s, req.need("classId")));

        // ---- news ----

        s.route("/app/news/queryHomeNewsInfo", req -> {
            List<JSONObject> out = s.where("news", "home", true);
            out.sort(Comparator.comparingInt((JSONObject n) -> n.getIntValue("id")).reversed());
            return out;
        });

        s.route("/app/news/queryNewsClassByFields", req -> s.table("newsClasses"));

        s.route("/app/news/queryNewsInfoByFields", req -> {
            String classId = req.str("classId", "");
            List<JSONObject> out = s.where("news", "classId", classId.isEmpty() ? null : classId);
            out.sort(Comparator.comparingInt((JSONObject n) -> n.getIntValue("id")).reversed());
            return result(out, req);
        });

        // ---- stores ----

        // Stores near a point, nearest first, each with its goods.
        s.route("/app/store/aGoodSahopNearby", req -> {
            double lng = req.dbl("lng", 0), lat = req.dbl("lat", 0);
            List<JSONObject> out = new ArrayList<>();
            for (Object o : s.table("stores")) {
                JSONObject store = (JSONObject) o;
                JSONObject n = new JSONObject(true);
                n.put("userId", store.getString("id"));
                n.put("trueName", store.getString("trueName"));
                n.put("lat", store.getString("lat"));
                n.put("lng", store.getString("lng"));
                n.put("distance", distance(lng, lat, store));
                JSONArray goods = new JSONArray();
                for (JSONObject g : s.where("storeGoods", "storeId", store.getString("id"))) {
                    JSONObject v = new JSONObject(true);
                    v.put("goodsName", g.getString("goodsName"));
                    v.put("goodsImg", g.getString("goodsImg"));
                    v.put("vipPrice", g.getString("vipPrice"));
                    v.put("integralPrice", g.getString("integralPrice"));
                    goods.add(v);
                }
                n.put("goodsVOList", goods);
                out.add(n);
            }
            out.sort(Comparator.comparingDouble((JSONObject n) -> n.getDoubleValue("distance")));
            return out;
        });

        s.route("/app/store/queryStoreClassByParentId", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : s.where("storeClasses", "parentId", req.str("parentId", "0"))) {
                out.add(c);
            }
            return out;
        });

        // Stores of a store class, nearest first.
        s.route("/app/store/queryStoreInfoByClassId", req -> {
            JSONObject cls = s.find("storeClasses", "id", req.need("classId"));
            if (cls == null) throw new StubServer.Fail("店铺类别不存在");
            double lng = req.dbl("lng", 0), lat = req.dbl("lat", 0);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject store : s.where("stores", "classId", cls.getString("id"))) {
                JSONObject v = new JSONObject(true);
                v.put("userId", store.getString("id"));
                v.put("trueName", store.getString("trueName"));
                v.put("className", cls.getString("className"));
                v.put("areaName", store.getString("areaName"));
                v.put("acImgPath", store.getString("photoUrl"));
                v.put("store_activity", store.getString("storeActivity"));
                v.put("distance", String.valueOf(distance(lng, lat, store)));
                out.add(v);
            }
            out.sort(Comparator.comparingDouble((JSONObject n) -> n.getDoubleValue("distance")));
            return result(out, req);
        });
    }

    // ---- helpers ----

    /** One page of a list as the app reads it: {@code start} (from 1) and {@code pageSize}. */
    static JSONObject result(List<JSONObject> all, StubServer.Req req) {
        int page = Math.max(1, req.num("start", 1));
        int size = req.num("pageSize", 10);
        int from = (page - 1) * size;
        JSONObject data = new JSONObject(true);
        data.put("result", from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size)));
        data.put("nextPage", from + size < all.size());
        data.put("total", all.size());
        return data;
    }

    private static List<JSONObject> filterGoods(StubServer s, StubServer.Req req) {
        return filterGoods(s, req, "gcIds", req.str("gcIds", ""));
    }

    private static List<JSONObject> filterGoods(StubServer s, StubServer.Req req, String key, String gcIds) {
        List<String> classes = gcIds.isEmpty() ? null : Arrays.asList(gcIds.split(","));
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.table("goods")) {
            JSONObject g = (JSONObject) o;
            if (g.getIntValue("isOnSale") != 1) continue;
            if (!matches(req, "priceType", g) || !matches(req, "isBest", g) || !matches(req, "isHot", g)
                    || !matches(req, "isNew", g)) continue;
            if (classes != null && !inClasses(s, g.getString("gcId"), classes)) continue;
            out.add(goodsView(g));
        }
        int coins = req.num("integralOrderBy", -1);
        if (coins == 0) out.sort(Comparator.comparingDouble(g -> g.getDoubleValue("integral")));
        if (coins == 1) out.sort(Comparator.comparingDouble((JSONObject g) -> g.getDoubleValue("integral")).reversed());
        if (req.num("goodsSaleOrderBy", 0) == 1) {
            out.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("goodsSalenum")).reversed());
        }
        return out;
    }

    /** A flag or type the request names must equal the row's; "isBest=0" asks for nothing. */
    private static boolean matches(StubServer.Req req, String name, JSONObject g) {
        String want = req.str(name, "");
        if (want.isEmpty() || (name.startsWith("is") && want.equals("0"))) return true;
        return want.equals(g.getString(name));
    }

    /** Whether a class is one of the given classes or lies under one of them. */
    private static boolean inClasses(StubServer s, String gcId, List<String> classes) {
        String id = gcId;
        for (int depth = 0; id != null && depth < 5; depth++) {
            if (classes.contains(id)) return true;
            JSONObject c = s.find("goodsClasses", "id", id);
            id = c == null ? null : c.getString("parentId");
        }
        return false;
    }

    /** A goods row under every key the app's goods beans read. */
    static JSONObject goodsView(JSONObject g) {
        JSONObject v = new JSONObject(true);
        v.putAll(g);
        v.put("vipPrice", g.getString("vipprice"));
        String img = "0".equals(g.getString("photoType")) ? g.getString("photoUrl") : "goods/" + g.getString("photoUrl");
        v.put("imgUrl", img);
        v.put("goodsImg", img);
        return v;
    }

    private static JSONArray classList(StubServer s, String parentId, String kind) {
        JSONArray out = new JSONArray();
        for (JSONObject c : s.where("goodsClasses", "parentId", parentId)) {
            if (kind == null || kind.equals(c.getString("kind"))) out.add(classView(c));
        }
        return out;
    }

    private static JSONObject classView(JSONObject c) {
        JSONObject v = new JSONObject(true);
        v.put("id", c.getString("id"));
        v.put("className", c.getString("className"));
        v.put("iconAccName", c.getString("iconAccName"));
        v.put("parentId", c.getString("parentId"));
        return v;
    }

    private static JSONObject classOf(StubServer s, String id) {
        JSONObject c = s.find("goodsClasses", "id", id);
        if (c == null) throw new StubServer.Fail("分类不存在");
        return c;
    }

    private static JSONObject brandOf(StubServer s, String id) {
        JSONObject b = s.find("brands", "id", id);
        if (b == null) throw new StubServer.Fail("品牌不存在");
        return b;
    }

    private static JSONObject specialOf(StubServer s, String id) {
        JSONObject sp = s.find("specials", "id", id);
        if (sp == null) throw new StubServer.Fail("专题不存在");
        return sp;
    }

    private static JSONArray copy(JSONArray rows) {
        return new JSONArray(new ArrayList<>(rows));
    }

    /** Metres between a point and a store's lat/lng. */
    static long distance(double lng, double lat, JSONObject store) {
        double lat2 = store.getDoubleValue("lat"), lng2 = store.getDoubleValue("lng");
        double dLat = Math.toRadians(lat2 - lat), dLng = Math.toRadians(lng2 - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }
}
