// Part of the backend stand-in (see StubServer): the paths of goods: search, detail, favourites, comments, history.
// Goods rows, the cart, favourites, browse history, comments and their likes and replies, hot words
// and the search settings are tables of goods.json. The suggestion hosts that SearchActivity asks
// directly (suggest.taobao.com /sug, wq.jd.com getdropdown, m.yohobuy.com /search/list) are
// answered here too, from the goods names, in their own reply shapes.
package com.willy.app.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class GoodsRoutes {
    private GoodsRoutes() {
    }

    static void register(final StubServer s) {
        // ---- search ----

        // Whether image search is offered and which suggestion host the search box asks.
        s.route("/app/auxiliary/goodselastic/queryAuxiliaryInfo", req -> {
            JSONObject set = s.table("searchSettings").getJSONObject(0);
            JSONObject data = new JSONObject(true);
            data.put("hotWordLinks", set.getIntValue("hotWordLinks"));
            data.put("isShowImgSearch", set.getBooleanValue("isShowImgSearch"));
            return data;
        });

        // Hot words of a search source (1 home, 2 welfare / classify); the first-marked ones first.
        s.route("/app/auxiliary/queryHotwordsList", req -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject w : s.where("hotWords", "hotSrc", req.str("hotSrc", "1"))) {
                JSONObject v = new JSONObject(true);
                v.put("id", w.getString("id"));
                v.put("hotWords", w.getString("hotWords"));
                v.put("isFirst", w.getIntValue("isFirst"));
                out.add(v);
            }
            out.sort(Comparator.comparingInt((JSONObject w) -> w.getIntValue("isFirst")).reversed());
            return out;
        });

        // Goods whose name holds the word (or one of its space-separated parts), sorted by sales
        // (goodsSaleOrderBy 1) or price (priceOrderBy 0 high to low, 1 low to high).
        s.route("/app/auxiliary/goodselastic/queryGoodsInfoToEsByPage", req -> {
            String word = req.str("goodsName", "").trim().toLowerCase(Locale.ROOT);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : onSale(s, req)) {
                if (word.isEmpty()) continue;
                String name = g.getString("goodsName").toLowerCase(Locale.ROOT);
                for (String part : word.split("\\s+")) {
                    if (!part.isEmpty() && name.contains(part)) {
                        out.add(HomeRoutes.goodsView(g));
                        break;
                    }
                }
            }
            return HomeRoutes.result(sorted(out, req), req);
        });

        // Search by a picture uploaded before through uploadImage (AccountRoutes keeps it in the
        // uploads table; searchUrl ends with its path): the goods of the
        // classes of the goods whose picture it resembles can't be worked out here, so every goods
        // on sale answers, sorted as asked.
        s.route("/app/auxiliary/goodselastic/queryGoodsInfoToImgByPage", req -> {
            String url = req.need("searchUrl");
            boolean known = false;
            for (Object o : s.table("uploads")) {
                if (url.endsWith("/" + ((JSONObject) o).getString("path"))) known = true;
            }
            if (!known) throw new StubServer.Fail("图片不存在，请重新上传");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : onSale(s, req)) out.add(HomeRoutes.goodsView(g));
            return HomeRoutes.result(sorted(out, req), req);
        });

        // 猜你喜欢: best goods first, then by sales.
        s.route("/app/auxiliary/goodselastic/loadRecommendGoodsInfoToEsByPage", req -> {
            List<JSONObject> out = new ArrayList<>();
            for (Object o : s.table("goods")) {
                JSONObject g = (JSONObject) o;
                if (g.getIntValue("isOnSale") == 1) out.add(HomeRoutes.goodsView(g));
            }
            out.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("isBest"))
                    .thenComparingInt(g -> g.getIntValue("goodsSalenum")).reversed());
            JSONObject data = HomeRoutes.result(out, req);
            data.put("message", "recommend");
            return data;
        });

        // The suggestion hosts: Taobao answers {"result":[[word,count],..]}, JD answers
        // callback([{"keyword":..},..]), and Yoho is answered in Taobao's shape.
        s.route("/sug", req -> new StubServer.Raw(taobao(s, req.str("q", ""))));
        s.route("/search/list", req -> new StubServer.Raw(taobao(s, req.str("query", ""))));
        s.route("/bases/searchdropdown/getdropdown", req -> {
            JSONArray out = new JSONArray();
            for (String name : suggest(s, req.str("key", ""))) {
                JSONObject k = new JSONObject(true);
                k.put("keyword", name);
                out.add(k);
            }
            return new StubServer.Raw("callback(" + out.toJSONString() + ")");
        });

        // ---- detail ----

        // A goods with its pictures (photos: banner, details: the long picture list).
        s.route("/app/goods/getGoodsInfoById", req -> detail(s, req.need("goodsId")));
        // The order screens' goods: a mall goods, else a store's goods (storeGoods of store.json).
        s.route("/app/store/goods/getGoodsInfoByGoodsId", req -> {
            String id = req.need("goodsId");
            if (s.find("goods", "id", id) != null) return detail(s, id);
            JSONObject g = s.find("storeGoods", "id", id);
            if (g == null) throw new StubServer.Fail("商品不存在");
            JSONObject v = new JSONObject(true);
            v.put("id", g.getString("id"));
            v.put("goodsName", g.getString("goodsName"));
            v.put("vipprice", g.getString("vipPrice"));
            v.put("integral", g.getString("integralPrice"));
            v.put("priceType", "2");
            JSONArray photos = new JSONArray();
            JSONObject b = new JSONObject(true);
            b.put("photoUrl", g.getString("goodsImg"));
            photos.add(b);
            v.put("photos", photos);
            v.put("details", new JSONArray());
            return v;
        });

        // The specs a goods is sold in.
        s.route("/app/order/queryGoodsSkuInfo", req -> {
            JSONObject g = goods(s, req.need("goodsId"));
            JSONArray specs = g.getJSONArray("specs");
            return specs == null ? new JSONArray() : specs;
        });

        // Adds a goods in a spec to the user's cart: the same goods and spec adds to its count.
        s.route("/app/order/addGoodsCart", req -> {
            String userId = userId(s, req);
            JSONObject g = goods(s, req.need("goodsId"));
            if (g.getIntValue("isOnSale") != 1) throw new StubServer.Fail("商品已下架");
            int count = req.num("count", 1);
            if (count < 1) throw new StubServer.Fail("购买数量不能小于1");
            JSONObject spec = spec(g, req.str("skuId", ""));
            JSONObject row = null;
            for (JSONObject c : s.where("carts", "userId", userId)) {
                if (c.getString("goodsId").equals(g.getString("id"))
                        && c.getString("skuId").equals(spec.getString("id"))) row = c;
            }
            int total = count + (row == null ? 0 : row.getIntValue("count"));
            if (total > spec.getIntValue("stock")) throw new StubServer.Fail("库存不足");
            if (row == null) {
                row = new JSONObject(true);
                row.put("id", s.nextId("carts"));
                row.put("userId", Integer.valueOf(userId));
                row.put("goodsId", g.getIntValue("id"));
                row.put("skuId", spec.getString("id"));
                row.put("specInfo", spec.getString("specInfo"));
                row.put("goodsName", g.getString("goodsName"));
                row.put("price", spec.getDoubleValue("vipprice"));
                row.put("integral", g.getIntValue("integral"));
                row.put("priceType", g.getString("priceType"));
                row.put("photoType", g.getString("photoType"));
                row.put("photoUrl", HomeRoutes.goodsView(g).getString("imgUrl"));
                row.put("checkedState", 1);
                row.put("effectiveState", 1);
                s.table("carts").add(row);
            }
            row.put("count", total);
            row.put("createTime", now());
            return row;
        });

        // Whether the user keeps the goods among the favourites: 1 or 0.
        s.route("/app/goods/judgeGoodsIsFavorite", req -> {
            String userId = userId(s, req);
            goods(s, req.need("goodsId"));
            return favorite(s, userId, req.str("goodsId")) == null ? 0 : 1;
        });

        s.route("/app/small/addFavoriteInfo", req -> {
            String userId = userId(s, req);
            JSONObject g = goods(s, req.need("goodsId"));
            if (favorite(s, userId, g.getString("id")) != null) throw new StubServer.Fail("已收藏该商品");
            JSONObject row = new JSONObject(true);
            row.put("id", s.nextId("favorites"));
            row.put("userId", Integer.valueOf(userId));
            row.put("goodsId", g.getIntValue("id"));
            row.put("type", req.num("type", 0));
            row.put("createTime", now());
            s.table("favorites").add(row);
            return row;
        });

        // Removes the favourites of the goods listed ("4,6," as the list sends it).
        s.route("/app/small/modifyFavoriteInfo", req -> {
            String userId = userId(s, req);
            Set<String> ids = ids(req.str("goodsId", ""));
            if (ids.isEmpty()) throw new StubServer.Fail("请选择要删除的商品");
            int removed = 0;
            for (Iterator<Object> it = s.table("favorites").iterator(); it.hasNext(); ) {
                JSONObject f = (JSONObject) it.next();
                if (f.getString("userId").equals(userId) && ids.contains(f.getString("goodsId"))) {
                    it.remove();
                    removed++;
                }
            }
            if (removed == 0) throw new StubServer.Fail("收藏不存在");
            return removed;
        });

        // The user's favourites, newest first, with what the list shows of each goods.
        s.route("/app/small/queryFavoriteInfo", req -> {
            String userId = userId(s, req);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : s.where("favorites", "userId", userId)) {
                JSONObject g = s.find("goods", "id", f.getString("goodsId"));
                if (g == null) continue;
                JSONObject v = HomeRoutes.goodsView(g);
                v.put("id", f.getIntValue("id"));
                v.put("goodsId", g.getIntValue("id"));
                v.put("createTime", f.getString("createTime"));
                out.add(v);
            }
            out.sort(Comparator.comparingInt((JSONObject f) -> f.getIntValue("id")).reversed());
            return HomeRoutes.result(out, req);
        });

        // Coupons that apply to a goods (goodsId 0: every goods).
        s.route("/app/consumer/queryUserCouponByGoodsId", req -> {
            JSONObject g = goods(s, req.need("goodsId"));
            List<JSONObject> out = new ArrayList<>();
            for (Object o : s.table("goodsCoupons")) {
                JSONObject c = (JSONObject) o;
                String to = c.getString("goodsId");
                if ("0".equals(to) || to.equals(g.getString("id"))) out.add(c);
            }
            return out;
        });

        // The customer service line.
        s.route("/app/goods/getSystem", req -> s.table("goodsSystem").getJSONObject(0));

        // ---- comments ----

        // The comment classes of a goods with how many comments each holds.
        s.route("/app/goods/comment/queryEvaluateClassList", req -> {
            String goodsId = goods(s, req.need("goodsId")).getString("id");
            JSONArray out = new JSONArray();
            for (Object o : s.table("evaluateClasses")) {
                JSONObject c = (JSONObject) o;
                JSONObject v = new JSONObject(true);
                v.put("id", c.getIntValue("id"));
                v.put("name", c.getString("name"));
                v.put("count", comments(s, goodsId, c.getIntValue("id")).size());
                out.add(v);
            }
            return out;
        });

        // One page of a goods' comments of a class, newest first.
        s.route("/app/goods/comment/queryTreasureComment", req -> {
            String goodsId = goods(s, req.need("goodsId")).getString("id");
            String userId = req.str("userId", "");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : comments(s, goodsId, req.num("evaluateClassId", 0))) {
                out.add(commentView(s, c, userId));
            }
            return HomeRoutes.result(out, req);
        });

        // The buyers' show: comments with pictures, one entry each.
        s.route("/app/goods/comment/queryAlbum", req -> {
            JSONObject g = goods(s, req.need("goodsId"));
            String userId = req.str("userId", "");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : comments(s, g.getString("id"), 1)) {
                JSONObject v = commentView(s, c, userId);
                v.put("oneImg", c.getString("commentImages").split(",")[0]);
                v.put("goodsImgUrl", HomeRoutes.goodsView(g).getString("imgUrl"));
                out.add(v);
            }
            return HomeRoutes.result(out, req);
        });

        // The replies to a comment, oldest first.
        s.route("/app/goods/comment/queryReplyByCommentId", req -> {
            comment(s, req.need("commentId"));
            return s.where("commentReplies", "commentId", req.str("commentId"));
        });

        // Like (typeId 1) or take back a like (typeId 0) of a comment.
        s.route("/app/goods/comment/giveHeartToOrderComment", req -> {
            String userId = userId(s, req);
            JSONObject c = comment(s, req.need("id"));
            JSONObject like = null;
            for (JSONObject l : s.where("commentLikes", "commentId", c.getString("id"))) {
                if (l.getString("userId").equals(userId)) like = l;
            }
            if (req.num("typeId", 1) == 1) {
                if (like != null) throw new StubServer.Fail("您已点过赞");
                like = new JSONObject(true);
                like.put("id", s.nextId("commentLikes"));
                like.put("commentId", c.getIntValue("id"));
                like.put("userId", Integer.valueOf(userId));
                s.table("commentLikes").add(like);
            } else {
                if (like == null) throw new StubServer.Fail("您还未点赞");
                s.table("commentLikes").remove(like);
            }
            return s.where("commentLikes", "commentId", c.getString("id")).size();
        });

        s.route("/app/goods/comment/replyOrderComment", req -> {
            String userId = userId(s, req);
            JSONObject c = comment(s, req.need("commentId"));
            JSONObject reply = new JSONObject(true);
            reply.put("id", s.nextId("commentReplies"));
            reply.put("commentId", c.getIntValue("id"));
            reply.put("userId", Integer.valueOf(userId));
            reply.put("content", req.need("content"));
            reply.put("createTime", now());
            s.table("commentReplies").add(reply);
            return reply;
        });

        // Comments on the goods of the user's order awaiting evaluation, named by its number (the
        // order's orderId field): goodsCommentList is the JSON list the screen sends,
        // one entry per goods (goodsId, overallEvaluationLevel, commentContent, anonymousState,
        // goodsDetail as the spec, commentImages / commentVideos as uploaded paths).
        s.route("/app/goods/comment/addOrderComment", req -> {
            String userId = userId(s, req);
            JSONObject order = s.find("orders", "orderId", req.need("orderId"));
            if (order == null || !userId.equals(order.getString("userId"))) throw new StubServer.Fail("订单不存在");
            if (order.getIntValue("orderStatus") != 40) throw new StubServer.Fail("订单尚未收货");
            if (order.getIntValue("evaluated") != 0) throw new StubServer.Fail("该订单已评价");
            JSONArray list = JSON.parseArray(req.need("goodsCommentList"));
            if (list == null || list.isEmpty()) throw new StubServer.Fail("没有要评价的商品");
            JSONObject user = s.find("users", "id", userId);
            String name = user == null ? "用户" + userId : user.getString("real_name");
            List<JSONObject> added = new ArrayList<>();
            for (Object o : list) {
                JSONObject in = (JSONObject) o;
                goods(s, in.getString("goodsId"));
                int level = in.getIntValue("overallEvaluationLevel");
                if (level < 1 || level > 5) throw new StubServer.Fail("请为商品打分");
                JSONObject c = new JSONObject(true);
                c.put("id", s.nextId("comments") + added.size());
                c.put("goodsId", in.getIntValue("goodsId"));
                c.put("orderId", order.getIntValue("id"));
                c.put("userId", Integer.valueOf(userId));
                boolean anonymous = "1".equals(in.getString("anonymousState"));
                c.put("userName", anonymous || name == null ? "匿名用户" : name);
                c.put("userAvatar", user == null ? "" : user.getString("headimg"));
                c.put("overallEvaluationLevel", level);
                c.put("anonymousState", in.getString("anonymousState"));
                c.put("commentContent", in.getString("commentContent") == null ? "" : in.getString("commentContent"));
                c.put("commentImages", in.getString("commentImages") == null ? "" : in.getString("commentImages"));
                c.put("commentVideos", in.getString("commentVideos") == null ? "" : in.getString("commentVideos"));
                c.put("commentVideoImg", "");
                c.put("commentSku", in.getString("goodsDetail"));
                c.put("commentDate", System.currentTimeMillis());
                c.put("isAppendComment", 0);
                c.put("appendCommentContent", "");
                c.put("appendCommentDate", "");
                c.put("appendCommentImages", "");
                c.put("appendCommentVideos", "");
                c.put("replyVideoImg", "");
                c.put("customerServiceReply", "");
                c.put("browseCount", 0);
                added.add(c);
            }
            s.table("comments").addAll(added);
            order.put("evaluated", 1);
            return added.size();
        });

        // ---- browse history ----

        // Notes that the user looked at a goods (or a store) today; a second look moves it up.
        s.route("/app/auxiliary/addGoodsBrowse", req -> browse(s, req, "goods", req.need("goodsId")));
        s.route("/app/auxiliary/addStoreBrowse", req -> browse(s, req, "store", req.need("storeId")));

        // The days the user browsed on, latest first.
        s.route("/app/auxiliary/queryLatelyBrowse", req -> {
            String userId = browser(s, req);
            Set<String> days = new LinkedHashSet<>();
            for (JSONObject b : browses(s, userId, null, null)) days.add(b.getString("browseDate"));
            return new ArrayList<>(days);
        });

        // The goods the user looked at on a day, latest first.
        s.route("/app/auxiliary/queryGoodsBrowseList", req -> {
            String userId = browser(s, req);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : browses(s, userId, "goods", req.need("browseDate"))) {
                JSONObject g = s.find("goods", "id", b.getString("goodsId"));
                if (g != null) out.add(browseGoods(b, g));
            }
            return out;
        });

        // Every goods the user looked at, latest first.
        s.route("/app/auxiliary/queryUserAllGoodsBrowse", req -> {
            String userId = browser(s, req);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : browses(s, userId, "goods", null)) {
                JSONObject g = s.find("goods", "id", b.getString("goodsId"));
                if (g != null) out.add(browseGoods(b, g));
            }
            return HomeRoutes.result(out, req);
        });

        // The stores the user looked at on a day, with the distance from lng / lat.
        s.route("/app/auxiliary/queryStoreBrowseList", req -> {
            String userId = browser(s, req);
            double lng = req.dbl("lng", 0), lat = req.dbl("lat", 0);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : browses(s, userId, "store", req.need("browseDate"))) {
                JSONObject st = s.find("stores", "id", b.getString("storeId"));
                if (st == null) continue;
                JSONObject v = new JSONObject(true);
                v.put("id", b.getIntValue("id"));
                v.put("storeId", st.getString("id"));
                v.put("trueName", st.getString("trueName"));
                v.put("photoUrl", st.getString("photoUrl"));
                v.put("storeArea", st.getString("areaName"));
                v.put("totalSales", st.getIntValue("totalSales"));
                v.put("distance", String.valueOf(HomeRoutes.distance(lng, lat, st)));
                v.put("backCard", st.getString("backCard") == null ? "1" : st.getString("backCard"));
                v.put("distributionType", st.getString("distributionType") == null ? "0" : st.getString("distributionType"));
                v.put("card", st.getString("card"));
                v.put("ecSalt", st.getString("ecSalt"));
                out.add(v);
            }
            return out;
        });

        // Removes browse records by id ("1,2," as the screen sends them).
        s.route("/app/auxiliary/removeGoodsBrowseList", req -> {
            String userId = browser(s, req);
            Set<String> ids = ids(req.str("ids", ""));
            if (ids.isEmpty()) throw new StubServer.Fail("请选择要删除的记录");
            int removed = 0;
            for (Iterator<Object> it = s.table("browses").iterator(); it.hasNext(); ) {
                JSONObject b = (JSONObject) it.next();
                if (b.getString("userId").equals(userId) && ids.contains(b.getString("id"))) {
                    it.remove();
                    removed++;
                }
            }
            if (removed == 0) throw new StubServer.Fail("记录不存在");
            return removed;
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

    /** The browse paths name the user browseUserId. */
    private static String browser(StubServer s, StubServer.Req req) {
        String id = req.str("browseUserId", "");
        if (id.isEmpty() && s.currentUserId != 0) id = String.valueOf(s.currentUserId);
        if (id.isEmpty() || !id.matches("\\d+")) throw new StubServer.Fail(401, "请先登录");
        return id;
    }

    private static JSONObject goods(StubServer s, String id) {
        JSONObject g = s.find("goods", "id", id);
        if (g == null) throw new StubServer.Fail("商品不存在");
        return g;
    }

    private static JSONObject comment(StubServer s, String id) {
        JSONObject c = s.find("comments", "id", id);
        if (c == null) throw new StubServer.Fail("评论不存在");
        return c;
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
        if (skuId.isEmpty()) return specs.getJSONObject(0);
        for (Object o : specs) {
            if (skuId.equals(((JSONObject) o).getString("id"))) return (JSONObject) o;
        }
        throw new StubServer.Fail("规格不存在");
    }

    private static JSONObject detail(StubServer s, String id) {
        JSONObject g = goods(s, id);
        JSONObject v = HomeRoutes.goodsView(g);
        JSONArray photos = new JSONArray();
        for (Object p : g.getJSONArray("photos")) {
            JSONObject b = new JSONObject(true);
            b.put("photoUrl", "goods/" + p);
            photos.add(b);
        }
        v.put("photos", photos);
        JSONArray details = new JSONArray();
        for (Object p : g.getJSONArray("details")) details.add("goods/" + p);
        v.put("details", details);
        v.put("commentCount", s.where("comments", "goodsId", g.getString("id")).size());
        return v;
    }

    private static List<JSONObject> onSale(StubServer s, StubServer.Req req) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.table("goods")) {
            JSONObject g = (JSONObject) o;
            if (g.getIntValue("isOnSale") == 1) out.add(g);
        }
        return out;
    }

    private static List<JSONObject> sorted(List<JSONObject> out, StubServer.Req req) {
        if (req.num("goodsSaleOrderBy", 0) == 1) {
            out.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("goodsSalenum")).reversed());
        }
        int price = req.num("priceOrderBy", -1);
        if (price == 1) out.sort(Comparator.comparingDouble(g -> g.getDoubleValue("vipprice")));
        if (price == 0) out.sort(Comparator.comparingDouble((JSONObject g) -> g.getDoubleValue("vipprice")).reversed());
        return out;
    }

    /** The goods names that hold the typed word, as the suggestion hosts list them. */
    private static List<String> suggest(StubServer s, String word) {
        List<String> out = new ArrayList<>();
        String w = word.trim().toLowerCase(Locale.ROOT);
        if (w.isEmpty()) return out;
        for (Object o : s.table("goods")) {
            JSONObject g = (JSONObject) o;
            if (g.getIntValue("isOnSale") == 1 && g.getString("goodsName").toLowerCase(Locale.ROOT).contains(w)) {
                out.add(g.getString("goodsName"));
            }
        }
        return out;
    }

    private static String taobao(StubServer s, String word) {
        JSONArray result = new JSONArray();
        for (String name : suggest(s, word)) {
            JSONArray pair = new JSONArray();
            pair.add(name);
            // Taobao's suggestion service pairs each word with a count of matching search results.
            // This stub puts the goodsSalenum of the first goods row with exactly that name in
            // that place instead, so the figure is a sales number rather than a hit count.
            pair.add(String.valueOf(s.where("goods", "goodsName", name).get(0).getIntValue("goodsSalenum")));
            result.add(pair);
        }
        JSONObject body = new JSONObject(true);
        body.put("result", result);
        return body.toJSONString();
    }

    private static JSONObject favorite(StubServer s, String userId, String goodsId) {
        for (JSONObject f : s.where("favorites", "userId", userId)) {
            if (f.getString("goodsId").equals(goodsId)) return f;
        }
        return null;
    }

    /** Comments of a goods in a class: 0 all, 1 with pictures, 2 appended, 3 good (4-5), 4 bad (1-2). */
    private static List<JSONObject> comments(StubServer s, String goodsId, int classId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : s.where("comments", "goodsId", goodsId)) {
            int level = c.getIntValue("overallEvaluationLevel");
            boolean in;
            switch (classId) {
                case 1:
                    in = c.getString("commentImages") != null && !c.getString("commentImages").isEmpty();
                    break;
                case 2:
                    in = c.getIntValue("isAppendComment") == 1;
                    break;
                case 3:
                    in = level >= 4;
                    break;
                case 4:
                    in = level <= 2;
                    break;
                default:
                    in = true;
            }
            if (in) out.add(c);
        }
        out.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("commentDate")).reversed());
        return out;
    }

    /** A comment as the lists read it, with its like and reply counts and the user's own like. */
    private static JSONObject commentView(StubServer s, JSONObject c, String userId) {
        JSONObject v = new JSONObject(true);
        v.putAll(c);
        v.put("commentId", c.getString("id"));
        List<JSONObject> likes = s.where("commentLikes", "commentId", c.getString("id"));
        v.put("praseCount", likes.size());
        int isLike = 0;
        for (JSONObject l : likes) {
            if (l.getString("userId").equals(userId)) isLike = 1;
        }
        v.put("isLike", isLike);
        v.put("replyCount", s.where("commentReplies", "commentId", c.getString("id")).size());
        JSONObject g = s.find("goods", "id", c.getString("goodsId"));
        if (g != null) {
            v.put("goodsName", g.getString("goodsName"));
            v.put("goodsPhotoUrl", HomeRoutes.goodsView(g).getString("imgUrl"));
            v.put("goodsPrice", g.getDoubleValue("vipprice"));
            v.put("priceType", g.getIntValue("priceType"));
        }
        return v;
    }

    private static Object browse(StubServer s, StubServer.Req req, String kind, String id) {
        String userId = browser(s, req);
        if ("goods".equals(kind)) goods(s, id);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        for (JSONObject b : browses(s, userId, kind, day)) {
            if (b.getString(kind + "Id").equals(id)) {
                b.put("browseTime", now());
                return b;
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("id", s.nextId("browses"));
        row.put("userId", Integer.valueOf(userId));
        row.put("kind", kind);
        row.put("goodsId", "goods".equals(kind) ? Integer.valueOf(id) : 0);
        row.put("storeId", "store".equals(kind) ? Integer.valueOf(id) : 0);
        row.put("browseDate", day);
        row.put("browseTime", now());
        s.table("browses").add(row);
        return row;
    }

    /** A user's browse records of a kind (null: both) on a day (null: any), latest first. */
    private static List<JSONObject> browses(StubServer s, String userId, String kind, String day) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : s.where("browses", "userId", userId)) {
            if ((kind == null || kind.equals(b.getString("kind"))) && (day == null || day.equals(b.getString("browseDate")))) {
                out.add(b);
            }
        }
        out.sort(Comparator.comparing((JSONObject b) -> b.getString("browseTime")).reversed());
        return out;
    }

    private static JSONObject browseGoods(JSONObject b, JSONObject g) {
        JSONObject v = new JSONObject(true);
        v.put("id", b.getIntValue("id"));
        v.put("goodsId", g.getIntValue("id"));
        v.put("goods_name", g.getString("goodsName"));
        v.put("pathName", HomeRoutes.goodsView(g).getString("imgUrl"));
        v.put("vipPrice", g.getString("vipprice"));
        v.put("integral", g.getString("integral"));
        v.put("browseDate", b.getString("browseDate"));
        return v;
    }

    private static Set<String> ids(String list) {
        Set<String> out = new LinkedHashSet<>();
        for (String id : list.split(",")) {
            if (!id.trim().isEmpty()) out.add(id.trim());
        }
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
