// Stand-in back-end (see StandInServer): sending notices and news to residents (manager home).
// Templates, the building/block/floor/listing tree, resident types and residents are seeded in
// data.json (templates, noticeBuildings, residentUserTypes, noticeResidents); what is sent is kept
// in sentNotices and news.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.StandInServer.ApiError;
import server.StandInServer.UploadedFile;

final class NoticeApi {

    static void register(StandInServer s) {
        // SendNotificationActivity: the templates of both kinds (type 1 TAP, 3 email)
        s.get("notification/message-template", r -> {
            r.user();
            return list(s.table("templates"));
        });
        // SendNotificationChooseBuildingActivity: buildings with their blocks, floors and listings
        s.get("notification/building-block-floor", r -> {
            r.user();
            return list(s.table("noticeBuildings"));
        });
        s.get("notification/resident-user-type", r -> {
            r.user();
            return list(s.table("residentUserTypes"));
        });
        // SendNoticePreviewActivity: how many residents of the chosen listings and types the
        // notice reaches through TAP and through email
        s.post("listings/sumary-tap-use", r -> {
            r.user();
            JsonObject body = r.json();
            Set<Integer> listings = ints(body.get("listingIds"));
            Set<Integer> types = ints(body.get("typeIds"));
            int tap = 0, email = 0;
            for (JsonObject resident : recipients(s, listings, types)) {
                if (resident.get("tapAccount").getAsBoolean()) tap++;
                if (StandInServer.str(resident, "email") != null) email++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("tap", tap);
            data.addProperty("email", email);
            return data;
        });
        // NetworkService.uploadNotificationFiles: parts "file"; each answer entry maps the name
        // the file was sent under to its address
        s.post("notification/upload/{type}", r -> {
            r.user();
            List<UploadedFile> files = r.files();
            if (files.isEmpty()) throw new ApiError("400", "No file");
            JsonArray list = new JsonArray();
            for (UploadedFile f : files) {
                JsonObject original = new JsonObject();
                original.addProperty(f.name, s.store(f));
                JsonArray uploaded = new JsonArray();
                uploaded.add(original);
                JsonObject entry = new JsonObject();
                entry.add("originalFile", original);
                entry.add("listUploadedFile", uploaded);
                list.add(entry);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("total", list.size());
            return data;
        });
        // SendNoticePreviewActivity.SendNotificationTask: keeps the notice with its recipients
        s.post("notification/send-notification", r -> {
            JsonObject user = r.user();
            JsonObject body = r.json();
            int methodId = body.has("methodId") ? body.get("methodId").getAsInt() : 0;
            if (methodId != 1 && methodId != 3) throw new ApiError("400", "Phương thức gửi không hợp lệ");
            String title = StandInServer.str(body, "title");
            String content = StandInServer.str(body, "content");
            if (title == null || title.trim().isEmpty() || content == null || content.trim().isEmpty()) {
                throw new ApiError("400", "Tiêu đề và nội dung không được để trống");
            }
            Set<Integer> listings = new HashSet<>();
            if (body.has("listBuildingBlockFloor") && body.get("listBuildingBlockFloor").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("listBuildingBlockFloor")) {
                    listings.addAll(ints(e.getAsJsonObject().get("listings")));
                }
            }
            Set<Integer> types = ints(body.get("listResidentUserTypeId"));
            if (listings.isEmpty() || types.isEmpty()) throw new ApiError("400", "Chưa chọn người nhận");
            JsonArray to = new JsonArray();
            for (JsonObject resident : recipients(s, listings, types)) {
                boolean reached = methodId == 1 ? resident.get("tapAccount").getAsBoolean()
                        : StandInServer.str(resident, "email") != null;
                if (reached) to.add(resident.get("residentId"));
            }
            JsonObject notice = body.deepCopy();
            notice.addProperty("notificationId", s.newId());
            notice.addProperty("sentBy", user.get("userId").getAsInt());
            notice.addProperty("sentDate", System.currentTimeMillis());
            notice.add("recipients", to);
            s.table("sentNotices").add(notice);
            return new StandInServer.Raw(message("Gửi thông báo thành công", true));
        });
        // SendNewsActivity: create, then update with the view link built from the created row
        s.post("news/createForResident", r -> {
            JsonObject user = r.user();
            JsonObject body = r.json();
            String title = StandInServer.str(body, "title");
            String content = StandInServer.str(body, "content");
            if (title == null || title.trim().isEmpty() || content == null || content.trim().isEmpty()) {
                throw new ApiError("400", "Tiêu đề và nội dung không được để trống");
            }
            JsonObject news = new JsonObject();
            news.addProperty("newsId", s.newId());
            news.addProperty("title", title);
            news.addProperty("content", content);
            news.add("url", null);
            news.addProperty("summary", StandInServer.str(body, "summary"));
            news.addProperty("status", 1);
            news.addProperty("userType", 2);
            news.addProperty("createdDate", String.valueOf(System.currentTimeMillis()));
            news.addProperty("createdBy", user.get("userId").getAsInt());
            news.add("updatedDate", null);
            news.add("updatedBy", null);
            s.table("news").add(news);
            return news;
        });
        s.post("news/update", r -> {
            JsonObject user = r.user();
            JsonObject body = r.json();
            if (!body.has("newsId") || body.get("newsId").isJsonNull()) throw new ApiError("400", "Thiếu newsId");
            JsonObject news = s.byId("news", "newsId", body.get("newsId").getAsInt());
            for (String field : new String[]{"title", "content", "url"}) {
                if (body.has(field) && !body.get(field).isJsonNull()) news.add(field, body.get(field));
            }
            news.addProperty("updatedDate", String.valueOf(System.currentTimeMillis()));
            news.addProperty("updatedBy", user.get("userId").getAsInt());
            return news;
        });
    }

    private static JsonObject list(JsonArray rows) {
        JsonObject data = new JsonObject();
        data.add("list", rows.deepCopy());
        data.addProperty("total", rows.size());
        return data;
    }

    private static JsonObject message(String message, boolean data) {
        JsonObject o = StandInServer.envelope(false, "200", message, null);
        o.addProperty("data", data);
        return o;
    }

    private static Set<Integer> ints(JsonElement array) {
        Set<Integer> out = new HashSet<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) out.add(e.getAsInt());
        }
        return out;
    }

    /** Residents living in one of the listings whose type is one of the types. */
    private static List<JsonObject> recipients(StandInServer s, Set<Integer> listings, Set<Integer> types) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : s.table("noticeResidents")) {
            JsonObject resident = e.getAsJsonObject();
            if (listings.contains(resident.get("listingId").getAsInt()) && types.contains(resident.get("typeId").getAsInt())) {
                out.add(resident);
            }
        }
        return out;
    }
}
