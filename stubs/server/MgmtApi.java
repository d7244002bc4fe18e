// Stand-in back-end (see StandInServer): the manager's home counts, service requests (apartment,
// member and parking kinds) and new TAP account registrations.
// Tables: serviceStatuses, serviceRequests (each with its members or vehicles), tapAccounts (the
// registrations), listingMembers (the residents already on each listing). The home counts also
// read the new feedback (feedbackStatusId 1) of the caller's company, as its list does; LeaveDayApi
// answers the leave count.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.StandInServer.ApiError;
import server.StandInServer.Raw;

final class MgmtApi {
    // service request statuses
    static final int IN_USE = 1, WAITING = 2, CONFIRMED = 3, CANCELED = 7, CANCEL_REQUESTED = 8;
    // apiLinkType: 1 parking, 2 member, other apartment services
    static final int PARKING = 1, MEMBER = 2;
    // TAP account statuses (Constants.ActivationStatus)
    static final int NEW = 1, INVITED = 2, ACTIVATED = 3, DENIED = 5;

    static void register(StandInServer s) {
        // ---- manager home
        s.get("service-request/count-info-requests", r -> {
            JsonObject user = r.user();
            JsonObject count = new JsonObject();
            count.addProperty("SIGNUP", countWhere(s.table("tapAccounts"), "statusId", NEW));
            count.addProperty("SERVICE", countWhere(s.table("serviceRequests"), "status", WAITING));
            // the feedback list asks for the caller's company (client.centerId): its buildings' feedback
            int company = user.getAsJsonObject("client").get("centerId").getAsInt();
            count.addProperty("FEEBACK", countWhere(FeedbackApi.ofCompany(s, company), "feedbackStatusId", 1));
            JsonObject data = new JsonObject();
            data.add("count", count);
            return data;
        });

        // ---- service requests
        s.post("service-request/list", r -> {
            r.user();
            JsonObject body = r.json();
            JsonObject paging = body.has("paging") && body.get("paging").isJsonObject() ? body.getAsJsonObject("paging") : new JsonObject();
            int limit = paging.has("limit") ? paging.get("limit").getAsInt() : 20;
            int page = paging.has("offset") ? paging.get("offset").getAsInt() : 0;
            JsonObject filter = body.has("filter") && body.get("filter").isJsonObject() ? body.getAsJsonObject("filter") : new JsonObject();
            Set<Integer> statuses = null;
            if (filter.has("arrayRequestBody") && filter.get("arrayRequestBody").isJsonArray()) {
                for (JsonElement f : filter.getAsJsonArray("arrayRequestBody")) {
                    JsonObject fo = f.getAsJsonObject();
                    if ("sar.statusId".equals(StandInServer.str(fo, "field")) && fo.get("value").isJsonArray()) {
                        statuses = new HashSet<>();
                        for (JsonElement v : fo.getAsJsonArray("value")) statuses.add(v.getAsInt());
                    }
                }
            }
            boolean onlyOverdue = filter.has("isOverdue") && !filter.get("isOverdue").isJsonNull() && filter.get("isOverdue").getAsBoolean();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("serviceRequests")) {
                JsonObject o = e.getAsJsonObject();
                if (statuses != null && !statuses.contains(intOf(o, "status"))) continue;
                if (onlyOverdue && !bool(o, "isOverdue")) continue;
                rows.add(listRow(s, o));
            }
            rows.sort((a, b) -> Long.compare(b.get("createdDate").getAsLong(), a.get("createdDate").getAsLong()));
            // the app sends the page index as offset
            JsonObject data = new JsonObject();
            data.add("list", StandInServer.page(rows, page * limit, limit));
            data.addProperty("total", rows.size());
            return data;
        });
        s.get("service-request/apartment/{id}", r -> {
            r.user();
            return detail(s, request(s, r.param("id")));
        });
        s.get("service-request/member/{id}", r -> {
            r.user();
            return detail(s, request(s, r.param("id")));
        });
        s.get("service-request/parking/{id}/0", r -> {
            r.user();
            return detail(s, request(s, r.param("id")));
        });
        s.put("service-request/change-status", r -> {
            r.user();
            JsonObject body = r.json();
            JsonObject row = request(s, body.get("serviceRequestId").getAsString());
            if (intOf(row, "status") != WAITING) throw new ApiError("400", "Yêu cầu không ở trạng thái chờ xác nhận");
            int statusId = intOf(body, "statusId");
            if (statusId != IN_USE && statusId != CONFIRMED) throw new ApiError("400", "Trạng thái không hợp lệ");
            row.addProperty("status", statusId);
            row.addProperty("isOverdue", false);
            row.addProperty("approvedDate", body.has("approvedDate") ? body.get("approvedDate").getAsLong() : System.currentTimeMillis());
            for (JsonObject item : items(row)) {
                if (intOf(item, "statusId") == WAITING) item.addProperty("statusId", IN_USE);
            }
            return done(r, "Xác nhận dịch vụ thành công", "The service was confirmed");
        });
        s.post("service-request/reject-cancel", r -> {
            r.user();
            JsonObject row = request(s, r.json().get("serviceRequestId").getAsString());
            if (intOf(row, "status") != CANCEL_REQUESTED) throw new ApiError("400", "Yêu cầu không có đề nghị hủy");
            row.addProperty("status", row.has("previousStatus") ? intOf(row, "previousStatus") : IN_USE);
            row.addProperty("isOverdue", false);
            return done(r, "Đã từ chối yêu cầu hủy", "The cancellation was rejected");
        });
        s.post("service-request/cancel-services", r -> {
            r.user();
            JsonObject body = r.json();
            JsonObject row = request(s, body.get("serviceRequestId").getAsString());
            if (intOf(row, "status") == CANCELED) throw new ApiError("400", "Dịch vụ đã bị hủy");
            if (!body.has("details") || !body.get("details").isJsonArray() || body.getAsJsonArray("details").size() == 0) {
                throw new ApiError("400", "Vui lòng chọn dịch vụ cần hủy");
            }
            Set<Integer> details = new HashSet<>();
            for (JsonElement d : body.getAsJsonArray("details")) details.add(intOf(d.getAsJsonObject(), "serviceDetail"));
            if (details.contains(intOf(row, "serviceDetail"))) {
                // the request as a whole
                for (JsonObject item : items(row)) item.addProperty("statusId", CANCELED);
                row.addProperty("status", CANCELED);
            } else {
                int n = 0;
                for (JsonObject item : items(row)) {
                    if (details.contains(intOf(item, "serviceDetail")) && intOf(item, "statusId") != CANCELED) {
                        item.addProperty("statusId", CANCELED);
                        for (JsonElement d : body.getAsJsonArray("details")) {
                            JsonObject dj = d.getAsJsonObject();
                            if (intOf(dj, "serviceDetail") == intOf(item, "serviceDetail") && dj.has("discountAmount")) item.add("discountAmount", dj.get("discountAmount"));
                        }
                        n++;
                    }
                }
                if (n == 0) throw new ApiError("400", "Không tìm thấy dịch vụ cần hủy");
                afterPartialCancel(row);
            }
            row.addProperty("isOverdue", false);
            return done(r, "Hủy dịch vụ thành công", "The service was canceled");
        });
        s.put("parking/cancel-vehicles", r -> {
            r.user();
            JsonObject body = r.json();
            JsonObject row = request(s, body.get("serviceRequestId").getAsString());
            if (intOf(row, "apiLinkType") != PARKING) throw new ApiError("400", "Không phải yêu cầu gửi xe");
            if (!body.has("registerDetails") || !body.get("registerDetails").isJsonArray() || body.getAsJsonArray("registerDetails").size() == 0) {
                throw new ApiError("400", "Vui lòng chọn xe cần hủy");
            }
            Set<Integer> ids = new HashSet<>();
            for (JsonElement d : body.getAsJsonArray("registerDetails")) ids.add(intOf(d.getAsJsonObject(), "registeredVehicleId"));
            int n = 0;
            for (JsonObject v : items(row)) {
                if (ids.contains(intOf(v, "registeredVehicleId")) && intOf(v, "statusId") != CANCELED) {
                    v.addProperty("statusId", CANCELED);
                    n++;
                }
            }
            if (n == 0) throw new ApiError("400", "Không tìm thấy xe cần hủy");
            afterPartialCancel(row);
            row.addProperty("isOverdue", false);
            return done(r, "Hủy xe thành công", "The vehicles were canceled");
        });

        // ---- new TAP account registrations
        s.post("residents/list/new-account", r -> {
            r.user();
            JsonObject body = r.json();
            boolean onlyNew = body.has("onlyNew") && body.get("onlyNew").getAsBoolean();
            Integer buildingId = body.has("buildingId") && !body.get("buildingId").isJsonNull() ? body.get("buildingId").getAsInt() : null;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("tapAccounts")) {
                JsonObject o = e.getAsJsonObject();
                if (onlyNew && intOf(o, "statusId") != NEW) continue;
                if (buildingId != null && intOf(o, "buildingId") != buildingId) continue;
                rows.add(residentInfo(o));
            }
            rows.sort((a, b) -> Long.compare(b.get("createdDate").getAsLong(), a.get("createdDate").getAsLong()));
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            data.add("list", list);
            return data;
        });
        s.get("residents/new-account/detail/{listingId}/{residentId}", r -> {
            r.user();
            JsonObject reg = registration(s, r.param("listingId"), r.param("residentId"));
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            boolean match = false;
            for (JsonObject m : members(s, intOf(reg, "listingId"))) {
                JsonObject out = m.deepCopy();
                out.addProperty("type", typeName(intOf(m, "typeId")));
                if (!out.has("isOwner")) out.addProperty("isOwner", false);
                list.add(out);
                if (StandInServer.str(reg, "phone") != null && StandInServer.str(reg, "phone").equals(StandInServer.str(m, "phone"))) match = true;
            }
            // the choice of which record the new account takes over is offered when the listing
            // already holds a record with the registration's phone
            data.addProperty("radioButton", match);
            data.add("list", list);
            data.add("info", residentInfo(reg));
            return data;
        });
        s.post("residents/new-account/accept", r -> {
            r.user();
            JsonObject body = r.json();
            JsonObject reg = registration(s, body.get("listingId").getAsString(), body.get("residentId").getAsString());
            int status = intOf(reg, "statusId");
            if (status != NEW && status != INVITED) throw new ApiError("400", "Tài khoản này đã được xử lý");
            int typeId = intOf(body, "typeId");
            if (typeId < 1 || typeId > 3) throw new ApiError("400", "Vui lòng chọn loại cư dân");
            String updateType = StandInServer.str(body, "updateType");
            JsonObject member = null;
            if (updateType != null) {
                String oldMemberId = StandInServer.str(body, "oldMemberId");
                if (oldMemberId != null && !oldMemberId.equals("0")) {
                    member = s.find("listingMembers", "memberId", oldMemberId);
                    if (member == null || intOf(member, "listingId") != intOf(reg, "listingId")) throw new ApiError("400", "Không tìm thấy thành viên");
                } else {
                    for (JsonObject m : members(s, intOf(reg, "listingId"))) {
                        if (StandInServer.str(reg, "phone").equals(StandInServer.str(m, "phone"))) member = m;
                    }
                }
            }
            if (member == null) {
                member = new JsonObject();
                member.addProperty("memberId", s.newId());
                member.addProperty("listingId", intOf(reg, "listingId"));
                member.addProperty("isOwner", false);
                member.addProperty("inputType", "app");
                s.table("listingMembers").add(member);
                updateType = "1";
            }
            if ("1".equals(updateType)) {
                // the registration's details replace the record's
                member.addProperty("name", StandInServer.str(reg, "residentName"));
                member.addProperty("phone", StandInServer.str(reg, "phone"));
                member.add("email", reg.has("email") ? reg.get("email") : JsonNull.INSTANCE);
                member.add("photo", reg.has("photo") ? reg.get("photo") : JsonNull.INSTANCE);
            }
            member.addProperty("typeId", typeId);
            member.addProperty("statusId", ACTIVATED);
            reg.addProperty("typeId", typeId);
            reg.addProperty("statusId", ACTIVATED);
            reg.add("memberId", member.get("memberId"));
            return done(r, "Kích hoạt tài khoản thành công", "The account was activated");
        });
        s.post("residents/new-account/cancel", r -> {
            r.user();
            JsonObject body = r.json();
            JsonObject reg = registration(s, body.get("listingId").getAsString(), body.get("residentId").getAsString());
            int status = intOf(reg, "statusId");
            if (status != NEW && status != INVITED) throw new ApiError("400", "Tài khoản này đã được xử lý");
            reg.addProperty("statusId", DENIED);
            return done(r, "Đã hủy yêu cầu kích hoạt", "The activation request was canceled");
        });
    }

    // ---- service requests

    private static JsonObject request(StandInServer s, String id) throws ApiError {
        return s.byId("serviceRequests", "serviceRequestId", id);
    }

    /** The members (member kind) or vehicles (parking kind) of a request. */
    private static List<JsonObject> items(JsonObject row) {
        List<JsonObject> out = new ArrayList<>();
        for (String key : new String[]{"members", "vehicles"}) {
            if (row.has(key)) for (JsonElement e : row.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** After some members or vehicles are canceled: none left is a canceled request; a handled cancel request is in use again. */
    private static void afterPartialCancel(JsonObject row) {
        boolean anyLeft = false;
        for (JsonObject item : items(row)) if (intOf(item, "statusId") != CANCELED) anyLeft = true;
        if (!anyLeft) row.addProperty("status", CANCELED);
        else if (intOf(row, "status") == CANCEL_REQUESTED) row.addProperty("status", row.has("previousStatus") ? intOf(row, "previousStatus") : IN_USE);
    }

    private static JsonObject status(StandInServer s, int statusId) {
        JsonObject st = s.find("serviceStatuses", "statusId", statusId);
        return st != null ? st : new JsonObject();
    }

    private static JsonObject listRow(StandInServer s, JsonObject o) {
        JsonObject st = status(s, intOf(o, "status"));
        JsonObject out = new JsonObject();
        for (String k : new String[]{"apiLinkType", "serviceType", "serviceRequestId", "listingTitle", "userRequestName", "phone", "buildingName",
                "status", "serviceColor", "serviceName", "price", "listingModelCode", "serviceId", "paymentStatus", "createdDate", "isOverdue"}) {
            out.add(k, o.has(k) ? o.get(k) : JsonNull.INSTANCE);
        }
        out.add("avatar", o.get("userRequestPhoto"));
        out.add("photo", o.has("photoUrls") && o.getAsJsonArray("photoUrls").size() > 0 ? o.getAsJsonArray("photoUrls").get(0) : JsonNull.INSTANCE);
        out.add("statusName", st.get("statusName"));
        out.add("statusColor", st.get("statusColor"));
        return out;
    }

    /** One request as the detail screens read it (apartment, member and parking shapes together). */
    private static JsonObject detail(StandInServer s, JsonObject o) {
        JsonObject st = status(s, intOf(o, "status"));
        JsonObject out = new JsonObject();
        for (String k : new String[]{"serviceRequestId", "serviceDetail", "serviceId", "serviceName", "buildingName", "blockName", "listingId", "listingTitle",
                "userRequestName", "userRequestPhoto", "email", "phone", "price", "totalPrice", "surchargeAmount", "urgentRequest", "photoUrls",
                "createdDate", "startTime", "dateRefer", "description", "supplierName", "paymentMethod", "parkingName", "isOverdue", "paymentStatus"}) {
            out.add(k, o.has(k) ? o.get(k) : JsonNull.INSTANCE);
        }
        out.add("listingModel", o.get("listingModelCode"));
        out.addProperty("statusId", intOf(o, "status"));
        out.add("statusName", st.get("statusName"));
        out.add("statusColor", st.get("statusColor"));
        if (o.has("members")) {
            JsonArray members = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("members")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.addProperty("serviceName", StandInServer.str(o, "serviceName"));
                m.addProperty("isChecked", false);
                members.add(m);
            }
            out.add("memberRequests", members);
        }
        if (o.has("vehicles")) {
            JsonArray requests = new JsonArray();
            JsonArray vehicles = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("vehicles")) {
                JsonObject v = e.getAsJsonObject();
                JsonObject req = new JsonObject();
                req.add("memberId", v.get("registeredVehicleId"));
                req.add("memberName", o.get("userRequestName"));
                req.add("serviceDetail", v.get("serviceDetail"));
                req.add("serviceName", v.get("vehicleType"));
                req.add("brandName", v.get("brand"));
                req.add("serialNumber", v.get("licensePlates"));
                req.add("price", v.get("price"));
                req.add("statusId", v.get("statusId"));
                req.addProperty("isChecked", false);
                requests.add(req);
                if (intOf(v, "statusId") == CANCELED) continue;
                JsonObject dto = new JsonObject();
                for (String k : new String[]{"registeredVehicleId", "vehicleType", "vehicleTypeId", "licensePlates", "color", "brand", "photoList", "price"}) {
                    dto.add(k, v.get(k));
                }
                dto.addProperty("isCheck", false);
                vehicles.add(dto);
            }
            out.add("vehicleRequests", requests);
            out.add("listVehicles", vehicles);
        }
        return out;
    }

    // ---- TAP accounts

    private static JsonObject registration(StandInServer s, String listingId, String residentId) throws ApiError {
        for (JsonElement e : s.table("tapAccounts")) {
            JsonObject o = e.getAsJsonObject();
            if (String.valueOf(intOf(o, "listingId")).equals(listingId) && String.valueOf(intOf(o, "residentId")).equals(residentId)) return o;
        }
        throw new ApiError("404", "Không tìm thấy tài khoản");
    }

    private static List<JsonObject> members(StandInServer s, int listingId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("listingMembers")) {
            if (intOf(e.getAsJsonObject(), "listingId") == listingId) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject residentInfo(JsonObject o) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"residentId", "residentName", "buildingId", "buildingName", "listingId", "listingName", "blockName", "phone",
                "typeId", "statusId", "createdDate"}) {
            out.add(k, o.has(k) ? o.get(k) : JsonNull.INSTANCE);
        }
        return out;
    }

    private static String typeName(int typeId) {
        switch (typeId) {
            case 1: return "Chủ hộ";
            case 2: return "Người thuê";
            case 3: return "Thành viên";
            default: return "Khác";
        }
    }

    // ---- helpers

    /** A success envelope with its own message, in the caller's language. */
    private static Raw done(StandInServer.Request r, String vi, String en) {
        String msg = r.language != null && r.language.startsWith("en") ? en : vi;
        return new Raw(StandInServer.envelope(false, "200", msg, new JsonObject()));
    }

    private static int countWhere(JsonArray table, String field, int value) {
        int n = 0;
        for (JsonElement e : table) if (intOf(e.getAsJsonObject(), field) == value) n++;
        return n;
    }

    static int intOf(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : 0;
    }

    private static boolean bool(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsBoolean();
    }
}
