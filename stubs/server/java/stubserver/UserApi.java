/*
 * Part of the stand-in server (see StubServer): the account service. Protocol 11001 logs in
 * (checks the stored MD5 of the password), 20001 answers a user's VIP state and balances, 11002
 * registers by phone (/v2/api.service) or by e-mail (/v2/api.vendor); sendMessage3.jsp tells
 * whether a phone number is still free. Protocol 10005 of /v2/api.service is a user's avatar
 * (PersonalApi).
 */
package stubserver;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

final class UserApi {

    private UserApi() {
    }

    static void register() {
        StubServer.route("/v2/api", UserApi::api);
        StubServer.route("/v2/api.service", UserApi::regist);
        StubServer.route("/v2/api.vendor", UserApi::regist);
        StubServer.route("/sendMessage3.jsp", req -> result(Store.userByName(req.get("userphone")) == null ? "1" : "0"));
    }

    private static Reply api(Req req) throws Exception {
        switch (req.get("protocol")) {
            case "11001":
                return login(req);
            case "20001":
                return userInfo(req);
            default:
                return result("0");
        }
    }

    private static Reply login(Req req) throws Exception {
        // the app URL-encodes the name before Retrofit encodes the query once more
        Store.User user = Store.userByName(URLDecoder.decode(req.get("username"), "UTF-8"));
        if (user == null) {
            return result("102");
        }
        if (!user.passwordMd5.equals(req.get("password"))) {
            return result("103");
        }
        Map<String, Object> reply = account(user);
        reply.put("result", "101");
        reply.put("uid", user.uid);
        reply.put("email", user.email);
        reply.put("mobile", user.mobile);
        reply.put("jiFen", user.credits);
        reply.put("money", String.valueOf(user.money));
        return Reply.json(reply);
    }

    private static Reply userInfo(Req req) {
        Store.User user = Store.user(req.getInt("id", 0));
        if (user == null) {
            return result("206");
        }
        Map<String, Object> reply = account(user);
        reply.put("result", "201");
        reply.put("position", "");
        reply.put("middle_url", "");
        reply.put("message", "ok");
        return Reply.json(reply);
    }

    private static Map<String, Object> account(Store.User user) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("username", user.username);
        reply.put("imgSrc", "http://static1.learnapp.example/avatar/" + user.uid + ".png");
        reply.put("vipStatus", user.vipStatus);
        reply.put("expireTime", String.valueOf(user.expireTime));
        reply.put("amount", String.valueOf(user.amount));
        reply.put("credits", user.credits);
        return reply;
    }

    private static Reply regist(Req req) throws Exception {
        if (req.get("protocol").equals("10005")) {
            return PersonalApi.avatar(req);
        }
        String username = URLDecoder.decode(req.get("username"), "UTF-8");
        if (username.isEmpty() || Store.userByName(username) != null) {
            return message("112", "用户名已存在");
        }
        String email = req.get("email");
        if (!email.isEmpty() && Store.userByName(email) != null) {
            return message("113", "邮箱已被注册");
        }
        if (!req.get("mobile").isEmpty() && Store.userByName(req.get("mobile")) != null) {
            return message("115", "手机号已被注册");
        }
        Store.User user = Store.addUser(username, req.get("password"));
        user.email = email;
        user.mobile = req.get("mobile");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", "111");
        reply.put("message", "注册成功");
        reply.put("uid", user.uid);
        reply.put("username", user.username);
        return Reply.json(reply);
    }

    private static Reply message(String result, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", result);
        reply.put("message", message);
        return Reply.json(reply);
    }

    private static Reply result(String result) {
        return message(result, "");
    }
}
