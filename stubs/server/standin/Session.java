// Part of the stand-in for the app's backend, which can't be had (README, stubs/).
package standin;

import com.google.gson.JsonObject;

/**
 * Sign-in, token check, version check and whether the phone login shows.
 */
public class Session {

    static void register(StandInServer server) {
        Store store = server.store;
        server.open("api/login/tokenCheck", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("effective", store.userOfToken(call.string("token")) != null);
            return data;
        });
        server.open("xtapi/app/checkUpdate", call -> {
            JsonObject app = store.app();
            String latest = app.get("latestVersion").getAsString();
            JsonObject data = new JsonObject();
            data.addProperty("haveLatestVersion", compareVersions(latest, call.string("versionNumber")) > 0 ? 1 : 0);
            data.addProperty("versionNumber", latest);
            data.addProperty("updateType", app.get("updateType").getAsInt());
            data.addProperty("downloadLink", server.baseUrl() + "/" + app.get("downloadPath").getAsString());
            return data;
        });
        server.open("xtapi/app/showMobileLogin", call -> store.app().get("showMobileLogin").getAsBoolean());
        server.open("api/login/appTestLogin", call -> {
            JsonObject user = store.find("users", "phone", call.string("phone"));
            if (user == null) {
                throw new StandInServer.Refusal(1, "该手机号未注册");
            }
            return login(store, user);
        });
        // WeChat is a sign-in service and is not rebuilt: each code stands for one WeChat user.
        server.open("api/login/wechatAppAuth", call -> {
            String code = call.string("code");
            if (code == null || code.isEmpty()) {
                throw new StandInServer.Refusal(1, "授权失败");
            }
            JsonObject user = store.find("users", "wechatCode", code);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("customerId", store.list("users").size() + 1);
                user.addProperty("wechatCode", code);
                user.addProperty("nickname", "微信用户" + code);
                user.addProperty("headImage", "");
                user.addProperty("hasVip", false);
                user.addProperty("haveVipPermissions", false);
                store.list("users").add(user);
            }
            return login(store, user);
        });
    }

    private static JsonObject login(Store store, JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("token", store.signIn(user));
        for (String key : new String[]{"customerId", "nickname", "headImage", "hasVip", "haveVipPermissions"}) {
            data.add(key, user.get(key));
        }
        return data;
    }

    /** Compares dotted version numbers part by part; a missing version is the oldest. */
    static int compareVersions(String a, String b) {
        if (b == null || b.isEmpty() || b.equals("null")) {
            return 1;
        }
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
