// Part of the backend stand-in (see StubServer): the paths of invitations, sharing, web pages, push.
// Share templates and rules, referrals and news likes come from webpush.json; users from account.json,
// news from home.json.
package com.willy.app.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

final class WebPushRoutes {
    private WebPushRoutes() {
    }

    static void register(final StubServer s) {
        // Share templates for the asking user's type (an empty userTypes list is for everyone);
        // each link carries the user so that sign-ups are credited to them (ShareActivity).
        s.route("/app/store/share/shareAllPlatForm", req -> {
            JSONObject user = s.user(req);
            int userType = user.getIntValue("userType");
            List<JSONObject> out = new ArrayList<>();
            for (Object o : s.table("shareTemplates")) {
                JSONObject t = (JSONObject) o;
                JSONArray types = t.getJSONArray("userTypes");
                if (types != null && !types.isEmpty() && !types.contains(userType)) continue;
                JSONObject row = new JSONObject(true);
                row.put("shareTitle", t.getString("shareTitle"));
                row.put("shareContent", t.getString("shareContent"));
                row.put("shareLogo", t.getString("shareLogo"));
                row.put("urlImg", t.getString("urlImg"));
                row.put("shareUrl", t.getString("shareUrl") + "?userId=" + user.getString("id")
                        + "&userType=" + userType + "&mobile=" + user.getString("mobile"));
                out.add(row);
            }
            return out;
        });

        // The rules picture and its dialog background (ShareActivity).
        s.route("/app/store/share/queryShareRules", req -> {
            JSONObject rules = (JSONObject) s.table("shareRules").get(0);
            JSONObject data = new JSONObject(true);
            data.put("shareRuleImgUrl", rules.getString("shareRuleImgUrl"));
            data.put("ruleBackgroundUrl", rules.getString("ruleBackgroundUrl"));
            return data;
        });

        // My referrals, newest first: page "start" (from 1) of "pageSize"; the total counts the
        // coins of those who bought (ShareStatisticActivity).
        s.route("/app/store/recommend/queryRecommendInfoByUserId", req -> {
            JSONObject user = s.user(req);
            List<JSONObject> all = s.where("referrals", "recommUserId", user.getString("id"));
            all.sort(Comparator.comparing((JSONObject r) -> r.getIntValue("id")).reversed());
            int total = 0;
            for (JSONObject r : all) {
                if ("1".equals(r.getString("buyState"))) total += r.getIntValue("recommUserIntegral");
            }
            int start = req.num("start", 1);
            int size = req.num("pageSize", 10);
            int from = Math.max(0, (start - 1) * size);
            List<JSONObject> page = from >= all.size() ? new ArrayList<>()
                    : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
            JSONObject data = new JSONObject(true);
            data.put("nextPage", from + size < all.size());
            data.put("totalIntegral", total);
            data.put("result", page);
            return data;
        });

        // Invitation QR codes: the picture's name under consumer/wechat/. Promote is the member
        // invitation (type 3); upgrade takes the type invited, 4 to 8 (InvitationCodeActivity).
        s.route("/app/store/share/myPromoteQrCode", req -> {
            JSONObject user = s.user(req);
            return "qrcode_promote_" + user.getString("id") + ".png";
        });
        s.route("/app/small/share/myShareUpgradeQrCode", req -> {
            JSONObject user = s.user(req);
            int chooseUserType = req.num("chooseUserType", 0);
            if (chooseUserType < 4 || chooseUserType > 8) throw new StubServer.Fail("邀请类型错误");
            return "qrcode_upgrade_" + user.getString("id") + "_" + chooseUserType + ".png";
        });

        // One more reading of a news item; the new count (WeexWeb3Activity).
        s.route("/app/news/readingNumber", req -> {
            JSONObject news = news(s, req);
            news.put("readingNumber", news.getIntValue("readingNumber") + 1);
            return news.getIntValue("readingNumber");
        });

        // Like or take back the like of a news item: 1 when it is now liked, 0 when taken back
        // (WeexWeb3Activity).
        s.route("/app/news/cancelNewsLikeById", req -> {
            JSONObject user = s.user(req);
            JSONObject news = news(s, req);
            String userId = user.getString("id");
            String newsId = news.getString("id");
            for (Iterator<Object> it = s.table("newsLikes").iterator(); it.hasNext(); ) {
                JSONObject like = (JSONObject) it.next();
                if (userId.equals(like.getString("userId")) && newsId.equals(like.getString("newsId"))) {
                    it.remove();
                    news.put("likeNumber", news.getIntValue("likeNumber") - 1);
                    return 0;
                }
            }
            JSONObject like = new JSONObject(true);
            like.put("userId", user.getIntValue("id"));
            like.put("newsId", news.getIntValue("id"));
            s.table("newsLikes").add(like);
            news.put("likeNumber", news.getIntValue("likeNumber") + 1);
            return 1;
        });
    }

    private static JSONObject news(StubServer s, StubServer.Req req) {
        JSONObject news = s.find("news", "id", req.need("newsId"));
        if (news == null) throw new StubServer.Fail("资讯不存在");
        return news;
    }
}
