// Part of the backend stand-in (see StubServer): the paths of account and settings.
// Users live in the `users` table (account.json); their columns are the keys the app reads from the
// user info reply (entity UserInfo: id, userName, real_name, mobile, userType, integral, headimg,
// status, sex, birthday, addTime, commissionMoney) plus balance and the server-side password,
// payPassword and WeChat binding columns, which the user info reply leaves out.
// SMS codes: the app sends the phone RSA-encrypted with the server's key, which the stand-in can't
// read, so each request issues a new 4-digit code (table `smsCodes`) that any later check of a
// phone accepts once. The WeChat auth code stands for the WeChat account (column wechatOpenid).
package com.willy.app.server;

import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

final class AccountRoutes {
    private static final String[] HIDDEN = {"password", "payPassword", "wechatOpenid"};
    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void register(final StubServer s) {
        // ---- user info and login ----

        // The user info reply: what the app caches as "u" (and "ui", "i", "ut").
        s.route("/app/consumer/getUserInfoByUserId", req -> info(s.user(req)));

        s.route("/app/consumer/loginUsePwd", req -> {
            JSONObject u = byMobile(s, req.need("mobile"));
            if (u == null) throw new StubServer.Fail("该手机号未注册");
            if (!req.need("password").equals(u.getString("password"))) {
                throw new StubServer.Fail("账号或密码错误");
            }
            return login(s, u);
        });

        s.route("/app/consumer/loginByIphoneCode", req -> {
            String mobile = req.need("mobile");
            JSONObject u = byMobile(s, mobile);
            if (u == null) throw new StubServer.Fail("该手机号未注册");
            useCode(s, mobile, req.need("code"));
            return login(s, u);
        });

        s.route("/app/consumer/userRegister", req -> {
            String mobile = req.need("mobile");
            String password = req.need("password");
            if (byMobile(s, mobile) != null) throw new StubServer.Fail("该手机号已注册");
            useCode(s, mobile, req.need("code"));
            JSONObject u = new JSONObject(true);
            u.put("id", s.nextId("users"));
            u.put("mobile", mobile);
            u.put("password", password);
            u.put("payPassword", null);
            u.put("userType", 3);
            u.put("userName", mobile);
            u.put("real_name", "用户" + mobile.substring(mobile.length() - 4));
            u.put("integral", 0);
            u.put("balance", 0.0);
            u.put("commissionMoney", "0.00");
            u.put("headimg", "");
            u.put("status", 1);
            u.put("sex", 0);
            u.put("birthday", null);
            u.put("addTime", String.valueOf(System.currentTimeMillis()));
            u.put("wechatIsBind", 0);
            u.put("wechatName", null);
            u.put("wechatOpenid", null);
            s.table("users").add(u);
            return info(u);
        });

        // WeChat login: the account bound to this WeChat (BindingActivity binds it).
        s.route("/app/consumer/wxBinding/client", req -> {
            JSONObject u = s.find("users", "wechatOpenid", req.need("code"));
            if (u == null) throw new StubServer.Fail("该微信未绑定账号，请先用手机号登录后绑定");
            return login(s, u);
        });

        // ---- SMS codes ----

        // Both getIphoneToCodeURL1 and getIphoneToCodeURL2 (RSA-encrypted `data`).
        s.route("/app/notice/sms/byIphoneToCode", req -> {
            req.need("data");
            JSONObject row = new JSONObject(true);
            row.put("id", s.nextId("smsCodes"));
            row.put("code", String.format("%04d", RANDOM.nextInt(10000)));
            row.put("mobile", null);
            row.put("used", false);
            s.table("smsCodes").add(row);
            return null;
        });

        s.route("/app/notice/sms/checkIphoneCode", req -> {
            useCode(s, req.need("phone"), req.need("phoneCode"));
            return null;
        });

        // ---- passwords ----

        // Reset of the login password with the code that ForgetActivity checked.
        s.route("/app/consumer/modificationAccountPassword", req -> {
            String password = req.need("newPassword");
            if (!password.equals(req.str("agaimPassword"))) throw new StubServer.Fail("两次密码不一致");
            String mobile = req.str("mobile", req.str("username"));
            JSONObject u = mobile == null ? null : byMobile(s, mobile);
            if (u == null) throw new StubServer.Fail("该手机号未注册");
            checkedCode(s, mobile, req.need("code"));
            u.put("password", password);
            return null;
        });

        // Set or change the pay password: the payload is RSA-encrypted, so it is accepted for the
        // user that logged in last; only the time of the change is kept.
        s.route("/app/store/user/modifyUserPayPwdByUserId", req -> {
            req.need("data");
            s.user(req).put("payPwdChangedAt", System.currentTimeMillis());
            return null;
        });

        // ---- phone and WeChat binding ----

        s.route("/app/consumer/modifyThePhonePhoneNumber", req -> {
            JSONObject u = s.user(req, "id");
            String mobile = req.need("mobile");
            JSONObject other = byMobile(s, mobile);
            if (other != null && other != u) throw new StubServer.Fail("该手机号已被绑定");
            useCode(s, mobile, req.need("code"));
            if (u.getString("mobile").equals(u.getString("userName"))) u.put("userName", mobile);
            u.put("mobile", mobile);
            return null;
        });

        s.route("/app/consumer/getUserBindInfo", req -> {
            JSONObject u = s.user(req);
            JSONObject data = new JSONObject(true);
            data.put("wechatIsBind", u.getIntValue("wechatIsBind"));
            data.put("wechatName", u.getString("wechatName"));
            return data;
        });

        // Bind (isBind 1, with the auth code) or unbind (isBind 0) WeChat; a bind answers the name.
        s.route("/app/consumer/wechatAuthLoginAfter", req -> {
            JSONObject u = s.user(req);
            if (req.num("isBind", 0) == 0) {
                u.put("wechatIsBind", 0);
                u.put("wechatName", null);
                u.put("wechatOpenid", null);
                return null;
            }
            String code = req.need("code");
            JSONObject other = s.find("users", "wechatOpenid", code);
            if (other != null && other != u) throw new StubServer.Fail("该微信已绑定其他账号");
            u.put("wechatIsBind", 1);
            u.put("wechatOpenid", code);
            u.put("wechatName", "微信用户" + u.getString("mobile").substring(7));
            return u.getString("wechatName");
        });

        // ---- profile ----

        s.route("/app/consumer/upUserImageBusiness", req -> {
            JSONObject u = s.user(req, "id");
            if (!req.files.containsKey("file")) throw new StubServer.Fail(400, "请选择头像");
            String path = "head/" + u.getString("id") + "_" + System.currentTimeMillis() + ".png";
            u.put("headimg", path);
            s.images.put(path, req.files.get("file"));
            return path;
        });

        s.route("/app/consumer/UpdateUserBasicInformation", req -> {
            JSONObject u = s.user(req, "id");
            if (req.str("realName") != null) u.put("real_name", req.str("realName"));
            if (req.str("sex") != null) u.put("sex", req.num("sex", 0));
            if (req.str("birthday") != null) {
                try {
                    u.put("birthday", String.valueOf(new SimpleDateFormat("yyyy-M-d").parse(req.str("birthday")).getTime()));
                } catch (ParseException e) {
                    throw new StubServer.Fail(400, "生日格式不正确");
                }
            }
            return info(u);
        });

        // An account cancellation request: the account is locked (status 5) until it is done.
        s.route("/app/consumer/addUserCancellationInfo", req -> {
            JSONObject u = s.user(req);
            String describe = req.need("cancellationDescribe");
            JSONObject row = new JSONObject(true);
            row.put("id", s.nextId("cancellations"));
            row.put("userId", u.getIntValue("id"));
            row.put("cancellationType", req.num("cancellationType", 0));
            row.put("cancellationDescribe", describe);
            row.put("addTime", System.currentTimeMillis());
            s.table("cancellations").add(row);
            u.put("status", 5);
            return row;
        });

        // ---- feedback and uploads ----

        // Images of any screen (imgSources tells which); answers the stored paths, comma-separated.
        s.route("/app/small/uploadtool/uploadImage", req -> {
            List<String> paths = new ArrayList<>();
            for (String name : req.files.keySet()) {
                JSONObject row = new JSONObject(true);
                int id = s.nextId("uploads");
                row.put("id", id);
                row.put("imgSources", req.num("imgSources", 0));
                row.put("path", "upload/" + req.num("imgSources", 0) + "/" + id + ".png");
                row.put("size", req.files.get(name).length);
                s.table("uploads").add(row);
                s.images.put(row.getString("path"), req.files.get(name));
                paths.add(row.getString("path"));
            }
            if (paths.isEmpty()) throw new StubServer.Fail(400, "请选择图片");
            return String.join(",", paths);
        });

        s.route("/app/consumer/addFeedbackInformation", req -> {
            JSONObject u = s.user(req, "backUserId");
            String content = req.need("backContent");
            JSONObject row = new JSONObject(true);
            row.put("id", s.nextId("feedbacks"));
            row.put("backUserId", u.getIntValue("id"));
            row.put("backUserType", req.num("backUserType", u.getIntValue("userType")));
            row.put("backUserName", req.str("backUserName"));
            row.put("backType", req.num("backType", 1));
            row.put("backContent", content);
            row.put("backImageUrl", req.str("backImageUrl", ""));
            row.put("backUserMobile", req.str("backUserMobile", ""));
            s.table("feedbacks").add(row);
            return row;
        });
    }

    private static JSONObject byMobile(StubServer s, String mobile) {
        return s.find("users", "mobile", mobile);
    }

    /** The user as the app reads it: the row without the server-side columns. */
    private static JSONObject info(JSONObject u) {
        JSONObject out = new JSONObject(true);
        out.putAll(u);
        for (String key : HIDDEN) out.remove(key);
        return out;
    }

    private static JSONObject login(StubServer s, JSONObject u) {
        s.currentUserId = u.getIntValue("id");
        return info(u);
    }

    /** A code that checkIphoneCode has already taken for this phone. */
    private static void checkedCode(StubServer s, String mobile, String code) {
        for (Object o : s.table("smsCodes")) {
            JSONObject row = (JSONObject) o;
            if (row.getBooleanValue("used") && code.equals(row.getString("code")) && mobile.equals(row.getString("mobile"))) return;
        }
        throw new StubServer.Fail("验证码错误");
    }

    /** Accepts an issued, unused code once for this phone; a wrong one is the error reply. */
    private static void useCode(StubServer s, String mobile, String code) {
        for (int i = s.table("smsCodes").size() - 1; i >= 0; i--) {
            JSONObject row = s.table("smsCodes").getJSONObject(i);
            if (row.getBooleanValue("used") || !row.getString("code").equals(code)) continue;
            if (row.getString("mobile") != null && !row.getString("mobile").equals(mobile)) continue;
            row.put("mobile", mobile);
            row.put("used", true);
            return;
        }
        throw new StubServer.Fail("验证码错误");
    }
}
