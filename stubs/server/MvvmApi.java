// Stand-in back-end (see StandInServer): the endpoints of the Koin (MVVM) screens, numeric
// envelope. Leave management reads the leave rows of LeaveDayApi ("leaves", "employees",
// "leaveStatuses"), which also answers leaving/status, leaving/list, leaving/detail and
// leaving/change-status for both stacks; here: leaving/filter (the managers' list, also PMService's)
// and department/list/suggestion. Work reports: blocks, floors, rooms, task categories and titles
// ("workBlocks", "workFloors", "workListings", "workCategories", "workTitles"), photo uploads,
// task creation into "tasks" (TaskApi's table, so the report shows in the history), the task's
// detail (from "tasks" or the seeded "workTasks") and its documents ("workDocuments").
// The buildings list (POST buildings) is FeedbackApi's.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.StandInServer.ApiError;

final class MvvmApi {
    private static final long DAY = 24L * 60 * 60 * 1000;

    static void register(StandInServer s) {
        // Requests waiting for a named approver (the MVVM detail offers approve/reject only to
        // the request's approvedBy), seeded under this area's key into LeaveDayApi's table.
        for (JsonElement e : s.table("mvvmLeaves")) s.table("leaves").add(e.deepCopy());
        // The seeded documents' files are kept like uploads, so their uri can be downloaded.
        for (JsonElement e : s.table("workDocuments")) {
            for (JsonElement f : e.getAsJsonObject().getAsJsonArray("fileDtoList")) {
                JsonObject file = f.getAsJsonObject();
                String name = file.get("fileName").getAsString();
                byte[] bytes = ("Tài liệu " + name + "\n").getBytes(StandardCharsets.UTF_8);
                file.addProperty("uri", s.store(new StandInServer.UploadedFile(name, "application/pdf", bytes)));
                file.addProperty("size", bytes.length);
            }
        }

        // ---- leave management (managers)

        // {departmentId, statusId, fromDate, toDate, keyWord, requestedBy, paging, ordering}: the
        // requests the caller may answer, newest first.
        s.on("POST", "leaving/filter", true, r -> {
            JsonObject user = r.user();
            int level = user.get("level").getAsInt();
            if (level != 1 && level != 8888) throw new ApiError("403", "Bạn không có quyền quản lý nghỉ phép");
            JsonObject body = r.json();
            String department = StandInServer.str(body, "departmentId");
            String status = StandInServer.str(body, "statusId");
            String requestedBy = StandInServer.str(body, "requestedBy");
            long from = num(body, "fromDate");
            long to = num(body, "toDate");
            String keyWord = StandInServer.str(body, "keyWord");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("leaves")) {
                JsonObject l = e.getAsJsonObject();
                if (!canApprove(s, user, l)) continue;
                JsonObject v = view(s, l);
                if (department != null && !department.equals(StandInServer.str(v, "departmentId"))) continue;
                if (status != null && !status.isEmpty() && !status.equals(l.get("statusId").getAsString())) continue;
                if (requestedBy != null && !requestedBy.equals(l.get("requestedBy").getAsString())) continue;
                if (from > 0 && l.get("toDate").getAsLong() < from) continue;
                if (to > 0 && l.get("fromDate").getAsLong() >= to + DAY) continue;
                if (keyWord != null && !keyWord.trim().isEmpty()
                        && !String.valueOf(StandInServer.str(v, "staffName")).toLowerCase().contains(keyWord.trim().toLowerCase())) continue;
                rows.add(v);
            }
            rows.sort((a, b) -> Long.compare(b.get("createdDate").getAsLong(), a.get("createdDate").getAsLong()));
            JsonObject paging = body.has("paging") && body.get("paging").isJsonObject() ? body.getAsJsonObject("paging") : new JsonObject();
            JsonObject data = new JsonObject();
            data.add("list", StandInServer.page(rows, (int) num(paging, "offset"), paging.has("limit") ? (int) num(paging, "limit") : 1000));
            data.addProperty("totalCount", rows.size());
            return data;
        });
        // The departments whose requests the caller answers (all of them for level 8888).
        s.on("GET", "department/list/suggestion", true, r -> {
            JsonObject user = r.user();
            if (user.get("level").getAsInt() != 1 && user.get("level").getAsInt() != 8888) throw new ApiError("403", "Bạn không có quyền quản lý nghỉ phép");
            Set<String> own = departments(user);
            Set<String> seen = new HashSet<>();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("employees")) {
                JsonObject emp = e.getAsJsonObject();
                String id = emp.get("departmentId").getAsString();
                if (user.get("level").getAsInt() != 8888 && !own.contains(id)) continue;
                if (!seen.add(id)) continue;
                JsonObject d = new JsonObject();
                d.add("departmentId", emp.get("departmentId"));
                d.add("departmentName", emp.get("departmentName"));
                list.add(d);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });

        // ---- work report

        s.on("GET", "buildings/selectbox-block/{id}", true, r -> {
            r.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("workBlocks")) {
                JsonObject b = e.getAsJsonObject();
                if (!b.get("buildingId").getAsString().equals(r.param("id"))) continue;
                JsonObject o = new JsonObject();
                o.add("id", b.get("blockId"));
                o.add("key", b.get("blockId"));
                o.add("value", b.get("blockName"));
                out.add(o);
            }
            return out;
        });
        s.on("GET", "buildings/blocks/{id}/floors-name", true, r -> {
            r.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("workFloors")) {
                if (e.getAsJsonObject().get("blockId").getAsString().equals(r.param("id"))) list.add(e);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("total", list.size());
            return data;
        });
        // {buildingId, blockId, floor}: the block's apartments, of one floor when floor is given.
        s.on("POST", "listings/suggestions", true, r -> {
            r.user();
            JsonObject body = r.json();
            String building = StandInServer.str(body, "buildingId");
            String block = StandInServer.str(body, "blockId");
            String floor = StandInServer.str(body, "floor");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("workListings")) {
                JsonObject l = e.getAsJsonObject();
                if (building != null && !building.equals(l.get("buildingId").getAsString())) continue;
                if (block != null && !block.equals(l.get("blockId").getAsString())) continue;
                if (floor != null && !floor.equals(l.get("floorIndex").getAsString())) continue;
                JsonObject o = new JsonObject();
                o.add("id", l.get("listingId"));
                o.add("key", l.get("listingId"));
                o.add("value", l.get("code"));
                out.add(o);
            }
            return out;
        });
        s.on("GET", "taskCategory/operation", true, r -> {
            r.user();
            JsonObject data = new JsonObject();
            data.add("list", s.table("workCategories"));
            data.addProperty("total", s.table("workCategories").size());
            return data;
        });
        s.on("GET", "taskTitle/category/{id}", true, r -> {
            r.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("workTitles")) {
                if (e.getAsJsonObject().get("taskCategoryId").getAsString().equals(r.param("id"))) list.add(e);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("total", list.size());
            return data;
        });
        s.on("POST", "file-service/api/file/uploads", true, r -> {
            r.user();
            List<StandInServer.UploadedFile> files = r.files();
            if (files.isEmpty()) throw new ApiError("400", "Không có tệp nào");
            JsonArray out = new JsonArray();
            for (StandInServer.UploadedFile f : files) {
                String url = s.store(f);
                JsonObject o = new JsonObject();
                o.addProperty("id", s.newId());
                o.addProperty("fileName", f.name);
                o.addProperty("filePath", url);
                o.addProperty("fileUrl", url);
                out.add(o);
            }
            return out;
        });
        // TaskCreatePostBodyRequest: a finished operation task of the caller.
        s.on("POST", "task-service/api/taskOperation", true, r -> {
            JsonObject user = r.user();
            JsonObject body = r.json();
            long start = num(body, "startTime");
            long finish = num(body, "finishTime");
            if (start <= 0 || finish <= 0 || finish < start) throw new ApiError("400", "Thời gian không hợp lệ");
            JsonObject category = s.find("workCategories", "taskCategoryId", num(body, "categoryId"));
            JsonObject title = s.find("workTitles", "taskTitleId", num(body, "titleId"));
            if (category == null || title == null) throw new ApiError("400", "Loại công việc không hợp lệ");
            JsonArray buildingBlocks = body.has("buildingBlockIds") && body.get("buildingBlockIds").isJsonArray() ? body.getAsJsonArray("buildingBlockIds") : new JsonArray();
            JsonObject place = buildingBlocks.size() > 0 ? buildingBlocks.get(0).getAsJsonObject() : new JsonObject();
            JsonObject building = s.find("buildings", "buildingId", num(place, "buildingId"));
            if (place.has("buildingId") && !place.get("buildingId").isJsonNull() && building == null) throw new ApiError("400", "Tòa nhà không hợp lệ");
            JsonArray blockIds = place.has("blockIds") && place.get("blockIds").isJsonArray() ? place.getAsJsonArray("blockIds") : new JsonArray();
            JsonObject block = blockIds.size() > 0 ? s.find("workBlocks", "blockId", blockIds.get(0).getAsString()) : null;
            JsonObject floor = s.find("workFloors", "id", num(body, "floorId"));
            JsonObject listing = s.find("workListings", "listingId", num(body, "listingId"));

            JsonObject t = new JsonObject();
            t.addProperty("taskId", s.newId());
            JsonArray userIds = new JsonArray();
            userIds.add(user.get("userId").getAsInt());
            t.add("userIds", userIds);
            t.add("title", title.get("taskTitle"));
            t.add("titleId", title.get("taskTitleId"));
            t.add("categoryId", category.get("taskCategoryId"));
            t.add("categoryName", category.get("taskCategoryName"));
            t.add("content", body.get("content"));
            t.add("comment", body.get("comment"));
            t.addProperty("startTime", start);
            t.addProperty("finishTime", finish);
            t.addProperty("status", 3);
            t.addProperty("sourceType", 3);
            t.addProperty("urgent", false);
            t.addProperty("canPay", false);
            t.addProperty("feeAmount", 0);
            t.addProperty("feeAmountFormat", "0 VND");
            t.addProperty("paymentStatus", -1);
            t.add("photos", body.has("photos") && body.get("photos").isJsonArray() ? body.get("photos") : new JsonArray());
            t.add("documentId", JsonNull.INSTANCE);
            JsonObject location = new JsonObject();
            location.add("address", building == null ? JsonNull.INSTANCE : building.get("address"));
            location.add("buildingName", building == null ? JsonNull.INSTANCE : building.get("buildingName"));
            location.add("blockName", block == null ? JsonNull.INSTANCE : block.get("blockName"));
            location.add("floorName", floor == null ? JsonNull.INSTANCE : floor.get("floorName"));
            location.add("apartmentName", listing == null ? JsonNull.INSTANCE : listing.get("code"));
            JsonArray locations = new JsonArray();
            locations.add(location);
            t.add("taskLocation", locations);
            t.addProperty("createdDate", System.currentTimeMillis());
            t.add("createdBy", user.get("userId"));
            s.table("tasks").add(t);

            JsonObject out = new JsonObject();
            for (String f : new String[]{"taskId", "sourceType", "title", "content", "startTime", "finishTime", "status", "categoryId", "categoryName", "titleId", "createdDate", "createdBy", "photos"}) out.add(f, t.get(f));
            out.add("note", t.get("comment"));
            out.addProperty("isUrgent", false);
            out.addProperty("scheduleType", 1);
            return out;
        });
        // WorkDetailData of a task (created here, or one of the seeded operation tasks).
        s.on("GET", "task-service/api/taskOperation/{id}", true, r -> {
            r.user();
            JsonObject t = s.find("tasks", "taskId", r.param("id"));
            if (t == null) t = s.find("workTasks", "taskId", r.param("id"));
            if (t == null) throw new ApiError("404", "Không tìm thấy công việc " + r.param("id"));
            JsonObject d = new JsonObject();
            for (String f : new String[]{"taskId", "status", "title", "titleId", "categoryId", "categoryName", "content", "comment", "startTime", "finishTime", "createdDate", "photos", "documentId"}) {
                d.add(f, t.has(f) ? t.get(f) : JsonNull.INSTANCE);
            }
            d.addProperty("sourceType", t.has("sourceType") ? t.get("sourceType").getAsString() : null);
            d.add("note", t.has("comment") ? t.get("comment") : JsonNull.INSTANCE);
            JsonArray buildingBlocks = new JsonArray();
            if (t.has("taskLocation")) {
                for (JsonElement e : t.getAsJsonArray("taskLocation")) {
                    JsonObject loc = e.getAsJsonObject();
                    JsonObject detail = new JsonObject();
                    detail.add("blockName", loc.get("blockName"));
                    detail.add("floorName", loc.has("floorName") ? loc.get("floorName") : JsonNull.INSTANCE);
                    detail.add("listingCode", loc.get("apartmentName"));
                    JsonArray blocks = new JsonArray();
                    blocks.add(detail);
                    JsonObject bb = new JsonObject();
                    bb.add("buildingName", loc.get("buildingName"));
                    bb.add("blocks", blocks);
                    buildingBlocks.add(bb);
                }
            }
            d.add("buildingBlocks", buildingBlocks);
            return d;
        });
        s.on("GET", "document/edit/{id}", true, r -> {
            r.user();
            JsonObject doc = s.find("workDocuments", "documentId", r.param("id"));
            if (doc == null) throw new ApiError("404", "Không tìm thấy tài liệu " + r.param("id"));
            return doc;
        });
    }

    private static long num(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() && !o.get(field).getAsString().isEmpty() ? o.get(field).getAsLong() : 0;
    }

    private static Set<String> departments(JsonObject user) {
        Set<String> out = new HashSet<>();
        for (JsonElement e : user.getAsJsonArray("userDepartmentPositions")) {
            out.add(e.getAsJsonObject().get("departmentId").getAsString());
        }
        return out;
    }

    /** Level 8888 answers every request but its own; level 1 those of its departments' staff. */
    private static boolean canApprove(StandInServer s, JsonObject user, JsonObject l) {
        if (l.get("requestedBy").getAsInt() == user.get("userId").getAsInt()) return false;
        int level = user.get("level").getAsInt();
        if (level == 8888) return true;
        JsonObject requester = s.find("employees", "employeeId", l.get("requestedBy").getAsInt());
        return level == 1 && requester != null && departments(user).contains(requester.get("departmentId").getAsString());
    }

    /** EmployeesLeaveModel: the row with the requester's and approver's names and the status name. */
    private static JsonObject view(StandInServer s, JsonObject l) {
        JsonObject v = l.deepCopy();
        JsonObject requester = s.find("employees", "employeeId", l.get("requestedBy").getAsInt());
        if (requester != null) {
            v.add("staffName", requester.get("employeeName"));
            for (String f : new String[]{"phone", "positionCode", "positionName", "departmentId", "departmentName", "avatar"}) v.add(f, requester.get(f));
        }
        JsonObject approver = l.has("approvedBy") && !l.get("approvedBy").isJsonNull() ? s.find("employees", "employeeId", l.get("approvedBy").getAsInt()) : null;
        v.add("approverName", approver == null ? JsonNull.INSTANCE : approver.get("employeeName"));
        JsonObject status = s.find("leaveStatuses", "statusId", l.get("statusId").getAsInt());
        v.add("statusName", status == null ? JsonNull.INSTANCE : status.get("statusName"));
        v.addProperty("numberOfDaysOff", Math.round((l.get("toDate").getAsLong() - l.get("fromDate").getAsLong()) / (double) DAY) + 1);
        return v;
    }
}
