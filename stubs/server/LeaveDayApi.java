// Stand-in back-end (see StandInServer): leave days. Staff send, edit and cancel their own
// requests; a level-1 head approves or rejects those of the employees of their departments (level
// 8888 of all). Rows live in "leaves"; requesters and department members in "employees"
// (employeeId = the user's userId); status names in "leaveStatuses". Both the older screens and
// the MVVM ones call leaving/list, leaving/status, leaving/detail and leaving/change-status: the
// answers carry the fields of both (LeavingDTO and EmployeesLeaveModel / EmployeeLeavingDetailModel).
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

final class LeaveDayApi {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final int WAITING = 1, APPROVED = 2, REJECTED = 3, CANCELLED = 4;

    static void register(StandInServer s) {
        s.get("leaving/status", r -> {
            r.user();
            return s.table("leaveStatuses");
        });
        s.get("users/{departmentId}/employees", r -> {
            r.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("employees")) {
                JsonObject emp = e.getAsJsonObject();
                if (!emp.get("departmentId").getAsString().equals(r.param("departmentId"))) continue;
                JsonObject o = new JsonObject();
                for (String f : new String[]{"employeeId", "employeeName", "phone", "avatar"}) o.add(f, emp.get(f));
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        // Requests the caller may answer that still wait.
        s.get("leaving/count-for-approver", r -> {
            JsonObject user = r.user();
            int count = 0;
            for (JsonElement e : s.table("leaves")) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("statusId").getAsInt() == WAITING && canApprove(s, user, l)) count++;
            }
            return count;
        });
        // Own requests (or requestedBy's); optional statusId, fromDate/toDate, keyWord; newest first.
        s.post("leaving/list", r -> {
            JsonObject user = r.user();
            JsonObject body = r.json();
            int requestedBy = num(body, "requestedBy", user.get("userId").getAsInt());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("leaves")) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("requestedBy").getAsInt() != requestedBy) continue;
                if (matches(s, l, body)) rows.add(view(s, l));
            }
            return list(rows, body);
        });
        // Requests of the caller's departments: optional statusId, leavingUserId, fromDate/toDate.
        s.post("leaving/approver-filter", r -> {
            JsonObject user = r.user();
            int level = user.get("level").getAsInt();
            if (level != 1 && level != 8888) throw new ApiError("403", "Bạn không có quyền duyệt đơn nghỉ phép");
            JsonObject body = r.json();
            int leavingUserId = num(body, "leavingUserId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("leaves")) {
                JsonObject l = e.getAsJsonObject();
                if (!canApprove(s, user, l)) continue;
                if (leavingUserId != 0 && l.get("requestedBy").getAsInt() != leavingUserId) continue;
                if (matches(s, l, body)) rows.add(view(s, l));
            }
            return list(rows, body);
        });
        s.get("leaving/detail/{id}", r -> {
            JsonObject user = r.user();
            JsonObject l = leave(s, r.param("id"));
            if (!own(user, l) && !canApprove(s, user, l)) throw new ApiError("403", "Bạn không có quyền xem đơn nghỉ phép này");
            return view(s, l);
        });
        s.post("leaving", r -> {
            JsonObject user = r.user();
            JsonObject body = r.json();
            JsonObject l = new JsonObject();
            l.addProperty("leavingId", s.newId());
            l.addProperty("requestedBy", user.get("userId").getAsInt());
            fill(l, body);
            l.addProperty("statusId", WAITING);
            l.add("response", JsonNull.INSTANCE);
            l.addProperty("createdDate", System.currentTimeMillis());
            l.add("approvedBy", JsonNull.INSTANCE);
            s.table("leaves").add(l);
            return view(s, l);
        });
        s.put("leaving", r -> {
            JsonObject user = r.user();
            JsonObject body = r.json();
            JsonObject l = leave(s, String.valueOf(num(body, "leavingId", 0)));
            if (!own(user, l)) throw new ApiError("403", "Bạn chỉ sửa được đơn của mình");
            if (l.get("statusId").getAsInt() != WAITING) throw new ApiError("1202", "Đơn đã được xử lý, không sửa được");
            fill(l, body);
            return view(s, l);
        });
        // {leavingId, statusId 2|3 (the head) or 4 (the requester cancels), response}
        s.put("leaving/change-status", r -> {
            JsonObject user = r.user();
            JsonObject body = r.json();
            JsonObject l = leave(s, String.valueOf(num(body, "leavingId", 0)));
            int statusId = num(body, "statusId", 0);
            if (l.get("statusId").getAsInt() != WAITING) throw new ApiError("1202", "Đơn đã được xử lý");
            if (statusId == CANCELLED) {
                if (!own(user, l)) throw new ApiError("403", "Bạn chỉ hủy được đơn của mình");
            } else if (statusId == APPROVED || statusId == REJECTED) {
                if (!canApprove(s, user, l)) throw new ApiError("403", "Bạn không có quyền duyệt đơn nghỉ phép này");
                l.addProperty("approvedBy", user.get("userId").getAsInt());
            } else {
                throw new ApiError("400", "Trạng thái không hợp lệ");
            }
            l.addProperty("statusId", statusId);
            String response = StandInServer.str(body, "response");
            if (response != null) l.addProperty("response", response);
            return view(s, l);
        });
    }

    private static void fill(JsonObject l, JsonObject body) throws ApiError {
        String reason = StandInServer.str(body, "reason");
        if (reason == null || reason.trim().isEmpty()) throw new ApiError("1201", "Vui lòng nhập lý do nghỉ");
        long from = body.has("fromDate") ? body.get("fromDate").getAsLong() : 0;
        long to = body.has("toDate") ? body.get("toDate").getAsLong() : 0;
        if (from <= 0 || to <= 0 || to < from) throw new ApiError("1203", "Khoảng ngày nghỉ không hợp lệ");
        l.addProperty("fromDate", from);
        l.addProperty("toDate", to);
        l.addProperty("reason", reason.trim());
    }

    private static JsonObject leave(StandInServer s, String id) throws ApiError {
        JsonObject l = s.find("leaves", "leavingId", id);
        if (l == null) throw new ApiError("404", "Không tìm thấy đơn nghỉ phép " + id);
        return l;
    }

    private static boolean own(JsonObject user, JsonObject l) {
        return l.get("requestedBy").getAsInt() == user.get("userId").getAsInt();
    }

    /** Level 8888 answers all; level 1 the others of its departments. */
    private static boolean canApprove(StandInServer s, JsonObject user, JsonObject l) {
        if (own(user, l)) return false;
        int level = user.get("level").getAsInt();
        if (level == 8888) return true;
        if (level != 1) return false;
        JsonObject requester = s.find("employees", "employeeId", l.get("requestedBy").getAsInt());
        if (requester == null) return false;
        Set<String> departments = new HashSet<>();
        for (JsonElement e : user.getAsJsonArray("userDepartmentPositions")) {
            departments.add(e.getAsJsonObject().get("departmentId").getAsString());
        }
        return departments.contains(requester.get("departmentId").getAsString());
    }

    /** statusId (number or text, 0/empty = any), fromDate..toDate (days that overlap), keyWord. */
    private static boolean matches(StandInServer s, JsonObject l, JsonObject body) {
        String status = StandInServer.str(body, "statusId");
        if (status != null && !status.isEmpty() && !status.equals("0") && !status.equals(l.get("statusId").getAsString())) return false;
        long from = body.has("fromDate") && !body.get("fromDate").isJsonNull() ? body.get("fromDate").getAsLong() : 0;
        long to = body.has("toDate") && !body.get("toDate").isJsonNull() ? body.get("toDate").getAsLong() : 0;
        if (from > 0 && l.get("toDate").getAsLong() < from) return false;
        if (to > 0 && l.get("fromDate").getAsLong() >= to + DAY) return false;
        String keyWord = StandInServer.str(body, "keyWord");
        if (keyWord != null && !keyWord.trim().isEmpty()) {
            String k = keyWord.trim().toLowerCase();
            JsonObject v = view(s, l);
            String text = (StandInServer.str(v, "reason") + " " + StandInServer.str(v, "staffName")).toLowerCase();
            if (!text.contains(k)) return false;
        }
        return true;
    }

    private static JsonObject list(List<JsonObject> rows, JsonObject body) {
        rows.sort((a, b) -> Long.compare(b.get("createdDate").getAsLong(), a.get("createdDate").getAsLong()));
        JsonObject paging = body.has("paging") && body.get("paging").isJsonObject() ? body.getAsJsonObject("paging") : new JsonObject();
        JsonObject data = new JsonObject();
        data.add("list", StandInServer.page(rows, num(paging, "offset", 0), num(paging, "limit", 1000)));
        data.addProperty("totalCount", rows.size());
        return data;
    }

    /** A row as the apps read it: the stored fields plus names, day count and both people. */
    private static JsonObject view(StandInServer s, JsonObject l) {
        JsonObject v = l.deepCopy();
        long days = Math.round((l.get("toDate").getAsLong() - l.get("fromDate").getAsLong()) / (double) DAY) + 1;
        v.addProperty("numberOfDaysOff", days);
        JsonObject status = s.find("leaveStatuses", "statusId", l.get("statusId").getAsInt());
        v.addProperty("statusName", status == null ? null : StandInServer.str(status, "statusName"));
        JsonObject requester = person(s, l.get("requestedBy"));
        v.add("requester", requester == null ? JsonNull.INSTANCE : requester);
        if (requester != null) {
            for (String f : new String[]{"phone", "avatar", "positionName", "positionCode", "departmentName"}) v.add(f, requester.get(f));
            v.add("staffName", requester.get("employeeName"));
        }
        JsonObject approver = person(s, l.get("approvedBy"));
        v.add("approver", approver == null ? JsonNull.INSTANCE : approver);
        v.add("approverName", approver == null ? JsonNull.INSTANCE : approver.get("employeeName"));
        return v;
    }

    private static JsonObject person(StandInServer s, JsonElement id) {
        if (id == null || id.isJsonNull()) return null;
        JsonObject e = s.find("employees", "employeeId", id.getAsInt());
        return e == null ? null : e.deepCopy();
    }

    private static int num(JsonObject o, String field, int fallback) {
        if (!o.has(field) || o.get(field).isJsonNull()) return fallback;
        try {
            return o.get(field).getAsInt();
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
