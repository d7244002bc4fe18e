// Stand-in back-end (see StandInServer): a user's notifications, newest first, paged; the unread
// count; marking one as read.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.StandInServer.ApiError;

final class NotificationApi {

    static void register(StandInServer s) {
        // body {userId, limit, offset}; answers {totalCount, notifications}
        s.post("notificationQueryService/getPagingNotify", r -> {
            JsonObject user = r.user();
            JsonObject body = r.json();
            int userId = body.has("userId") ? body.get("userId").getAsInt() : user.get("userId").getAsInt();
            if (userId != user.get("userId").getAsInt()) throw new ApiError("403", "Forbidden");
            int limit = body.has("limit") ? body.get("limit").getAsInt() : 30;
            int offset = body.has("offset") ? body.get("offset").getAsInt() : 0;
            List<JsonObject> rows = of(s, userId);
            JsonObject data = new JsonObject();
            data.addProperty("totalCount", rows.size());
            data.add("notifications", StandInServer.page(rows, offset, limit));
            return data;
        });
        s.get("notificationQueryService/getCountNotifyUnread", r -> {
            JsonObject user = r.user();
            String asked = r.query("userId");
            if (asked != null && !asked.equals(user.get("userId").getAsString())) throw new ApiError("403", "Forbidden");
            int count = 0;
            for (JsonObject n : of(s, user.get("userId").getAsInt())) {
                if (!n.get("read").getAsBoolean()) count++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", count);
            return data;
        });
        s.post("notificationCommandService/maskAsRead", r -> {
            JsonObject user = r.user();
            JsonObject n = s.find("notifications", "notificationId", r.query("notificationId"));
            if (n == null || n.get("userId").getAsInt() != user.get("userId").getAsInt()) {
                throw new ApiError("404", "Không tìm thấy thông báo");
            }
            n.addProperty("read", true);
            return new JsonObject();
        });
    }

    /** The user's notifications, newest first. */
    private static List<JsonObject> of(StandInServer s, int userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("userId").getAsInt() == userId) rows.add(n);
        }
        rows.sort(Comparator.comparingLong((JsonObject n) -> n.get("createdDate").getAsLong()).reversed());
        return rows;
    }
}
