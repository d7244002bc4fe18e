// Stand-in back-end (see StandInServer): login, passwords, profile and the app config.
package server;

import com.google.gson.JsonObject;

import java.util.Random;

import server.StandInServer.ApiError;

final class AccountApi {
    private static final Random RANDOM = new Random();

    static void register(StandInServer s) {
        s.post("authentication/login", r -> {
            JsonObject body = r.json();
            JsonObject user = s.find("users", "userName", StandInServer.str(body, "userName"));
            String password = StandInServer.str(body, "password");
            if (user == null || password == null || !password.equals(StandInServer.str(user, "password"))) {
                throw new ApiError("1001", "Tên đăng nhập hoặc mật khẩu không đúng");
            }
            user.addProperty("deviceToken", StandInServer.str(body, "deviceToken"));
            user.addProperty("language", StandInServer.str(body, "language"));
            return withToken(user, s.issueToken(user.get("userId").getAsInt()));
        });
        // the app stores the answer as its logged-in user (CreatePasswordFragment, ProfileFragment):
        // it carries the token the call was made with
        s.get("accountService/getUserInfo", r -> withToken(r.user(), r.query("access_token")));
        s.post("authentication/logout", r -> {
            r.user().remove("deviceToken");
            s.tokens.remove(r.query("access_token"));
            return new JsonObject();
        });
        s.post("authentication/change-language", r -> {
            r.user().addProperty("language", StandInServer.str(r.json(), "language"));
            return new JsonObject();
        });
        s.post("accountService/changePwd", r -> {
            JsonObject user = r.user();
            JsonObject body = r.json();
            if (!String.valueOf(StandInServer.str(user, "password")).equals(StandInServer.str(body, "oldPassword"))) {
                throw new ApiError("1004", "Mật khẩu cũ không đúng");
            }
            String newPassword = StandInServer.str(body, "newPassword");
            if (newPassword == null || newPassword.isEmpty()) throw new ApiError("1005", "Mật khẩu mới không hợp lệ");
            user.addProperty("password", newPassword);
            s.revokeTokens(user.get("userId").getAsInt());
            return publicUser(user);
        });
        // forgot password: a verify code goes to the user (kept on the user here), the code
        // gives a short-lived token, and that token sets the new password
        s.get("accountService/forgotPwd", r -> {
            JsonObject user = s.find("users", "userName", r.query("username"));
            if (user == null) throw new ApiError("1002", "Tài khoản không tồn tại");
            user.addProperty("verifyCode", String.format("%06d", RANDOM.nextInt(1000000)));
            return verifyCode(user, null);
        });
        s.get("accountService/verifyCode", r -> {
            String code = r.query("verifyCode");
            JsonObject user = code == null || code.isEmpty() ? null : s.find("users", "verifyCode", code);
            if (user == null) throw new ApiError("1003", "Mã xác thực không đúng");
            return verifyCode(user, s.issueToken(user.get("userId").getAsInt()));
        });
        s.post("accountService/createPwd", r -> {
            JsonObject user = r.user();
            JsonObject body = r.json();
            if (!String.valueOf(StandInServer.str(user, "verifyCode")).equals(StandInServer.str(body, "verifyCode"))) {
                throw new ApiError("1003", "Mã xác thực không đúng");
            }
            String password = StandInServer.str(body, "password");
            if (password == null || password.isEmpty()) throw new ApiError("1005", "Mật khẩu mới không hợp lệ");
            user.addProperty("password", password);
            user.remove("verifyCode");
            return withToken(user, s.issueToken(user.get("userId").getAsInt()));
        });
        s.get("app-config/get", r -> {
            JsonObject data = new JsonObject();
            data.add("list", s.table("appConfig"));
            return data;
        });
    }

    /** The user as the app sees it: everything but the password and verify code. */
    static JsonObject publicUser(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        out.remove("verifyCode");
        return out;
    }

    private static JsonObject withToken(JsonObject user, String token) {
        JsonObject out = publicUser(user);
        out.addProperty("token", token);
        return out;
    }

    private static JsonObject verifyCode(JsonObject user, String token) {
        JsonObject out = new JsonObject();
        out.add("userId", user.get("userId"));
        out.add("firstName", user.get("firstName"));
        out.add("lastName", user.get("lastName"));
        out.add("avatar", user.get("avatar"));
        out.addProperty("clientName", "Alralin");
        out.addProperty("groupName", StandInServer.str(user, "groupName"));
        out.addProperty("token", token);
        return out;
    }
}
