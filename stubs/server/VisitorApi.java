// Stand-in back-end (see StandInServer): visitors registered by residents. One visitor by the id
// its QR code holds, the guard's check-in (recorded on the visitor), and the paged, filtered list.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer.ApiError;

final class VisitorApi {

    static void register(StandInServer s) {
        s.get("visitor/get-visitor/{id}", r -> {
            r.user();
            return visitor(s, r.param("id"));
        });
        s.put("visitor/check/{id}", r -> {
            JsonObject user = r.user();
            JsonObject visitor = visitor(s, r.param("id"));
            long now = System.currentTimeMillis();
            long expired = visitor.get("expiredDate").getAsLong();
            if (expired > 0 && expired < now) throw new ApiError("1102", "Thẻ khách đã hết hạn");
            JsonObject check = new JsonObject();
            check.addProperty("checkedBy", user.get("userId").getAsInt());
            check.addProperty("checkedDate", now);
            visitor.getAsJsonArray("checkIns").add(check);
            visitor.addProperty("updatedDate", now);
            return new JsonObject();
        });
        // Body: {paging:{limit,offset}, filter:{buildingId (0 = all), modelCode, visitorPhone}};
        // offset counts rows. Latest arrivals first.
        s.post("visitor/list", r -> {
            r.user();
            JsonObject body = r.json();
            JsonObject filter = body.has("filter") && body.get("filter").isJsonObject() ? body.getAsJsonObject("filter") : new JsonObject();
            JsonObject paging = body.has("paging") && body.get("paging").isJsonObject() ? body.getAsJsonObject("paging") : new JsonObject();
            int buildingId = filter.has("buildingId") ? filter.get("buildingId").getAsInt() : 0;
            String modelCode = lower(StandInServer.str(filter, "modelCode"));
            String phone = lower(StandInServer.str(filter, "visitorPhone"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("visitors")) {
                JsonObject v = e.getAsJsonObject();
                if (buildingId != 0 && v.get("buildingId").getAsInt() != buildingId) continue;
                if (!modelCode.isEmpty() && !lower(StandInServer.str(v, "modelCode")).contains(modelCode)) continue;
                if (!phone.isEmpty() && !lower(StandInServer.str(v, "phone")).contains(phone)) continue;
                rows.add(v);
            }
            rows.sort((a, b) -> Long.compare(b.get("arrivalDate").getAsLong(), a.get("arrivalDate").getAsLong()));
            int limit = paging.has("limit") ? paging.get("limit").getAsInt() : 20;
            int offset = paging.has("offset") ? paging.get("offset").getAsInt() : 0;
            JsonObject data = new JsonObject();
            data.add("list", StandInServer.page(rows, offset, limit));
            data.addProperty("totalCount", rows.size());
            return data;
        });
    }

    private static JsonObject visitor(StandInServer s, String id) throws ApiError {
        JsonObject v = s.find("visitors", "visitorId", id);
        if (v == null) throw new ApiError("1101", "Không tìm thấy khách có mã " + id);
        return v;
    }

    private static String lower(String v) {
        return v == null ? "" : v.trim().toLowerCase();
    }
}
