// Stand-in back-end (see StandInServer): one task's detail and its cash payment. Its status
// changes are TaskApi's updateStatus, its photo uploads FeedbackApi's file/tap/upload/{type}.
// A task is its row in the "tasks" table; detail-only fields that the row lacks may be seeded in
// "taskDetails" under the task's id. Changes are written into the row, so the lists see them too.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Map;

import server.StandInServer.ApiError;

final class TaskDetailApi {
    // task statuses (Constants.TaskState), stages (Constants.TaskType), payment (Constants.TaskPayment)
    static final int NONE = 1, FINISHED = 3, CANCEL = 4;
    static final int TODAY = 0, FUTURE = 1, HISTORY = 2;
    static final int PAYMENT_NEW = 0, PAYMENT_PENDING = 1;

    static void register(StandInServer s) {
        s.get("taskQueryService/getTaskDetail", r -> {
            JsonObject user = r.user();
            JsonObject task = task(s, r.query("taskId"));
            mustBeAssigned(task, user);
            return detail(s, task, "true".equals(r.query("detectTaskStatus")));
        });
        s.post("taskCommandService/payment/cash", r -> {
            JsonObject user = r.user();
            JsonObject body = r.json();
            String paidBy = StandInServer.str(body, "paidByName");
            if (paidBy == null || paidBy.trim().isEmpty()) throw new ApiError("1022", "Vui lòng nhập tên người thanh toán");
            JsonObject task = null;
            for (JsonElement e : s.table("tasks")) {
                JsonObject row = e.getAsJsonObject();
                if (String.valueOf(intOf(merged(s, row), "serviceRequestId", 0)).equals(StandInServer.str(body, "serviceRequestId"))
                        && intOf(merged(s, row), "serviceRequestId", 0) != 0) {
                    task = row;
                    break;
                }
            }
            if (task == null) throw new ApiError("404", "Không tìm thấy yêu cầu dịch vụ");
            mustBeAssigned(task, user);
            if (!detail(s, task, false).get("canPay").getAsBoolean()) throw new ApiError("1023", "Công việc không chờ thanh toán tiền mặt");
            task.addProperty("paymentStatus", PAYMENT_PENDING);
            task.addProperty("paidByName", paidBy.trim());
            task.addProperty("canPay", false);
            return true;
        });
    }

    static JsonObject task(StandInServer s, String taskId) throws ApiError {
        if (taskId == null) throw new ApiError("400", "Thiếu taskId");
        return s.byId("tasks", "taskId", taskId);
    }

    /** The task belongs to the user who is its assignee or one of its co-workers. */
    static void mustBeAssigned(JsonObject task, JsonObject user) throws ApiError {
        int id = user.get("userId").getAsInt();
        if (intOf(task, "userId", -1) == id) return;
        for (String list : new String[]{"userIds", "otherUserInfos"}) {
            if (task.has(list) && task.get(list).isJsonArray()) {
                for (JsonElement e : task.getAsJsonArray(list)) {
                    int other = e.isJsonObject() ? intOf(e.getAsJsonObject(), "userId", -2) : e.getAsInt();
                    if (other == id) return;
                }
            }
        }
        throw new ApiError("403", "Công việc không thuộc về bạn");
    }

    /** The row with its seeded detail-only fields (the row wins where both have a field). */
    static JsonObject merged(StandInServer s, JsonObject task) {
        JsonObject out = new JsonObject();
        String id = StandInServer.str(task, "taskId");
        JsonObject extra = id != null && s.db.has("taskDetails") ? s.db.getAsJsonObject("taskDetails").getAsJsonObject(id) : null;
        if (extra != null) for (Map.Entry<String, JsonElement> e : extra.entrySet()) out.add(e.getKey(), e.getValue().deepCopy());
        for (Map.Entry<String, JsonElement> e : task.entrySet()) out.add(e.getKey(), e.getValue().deepCopy());
        return out;
    }

    static JsonObject detail(StandInServer s, JsonObject task, boolean detectStatus) {
        JsonObject d = merged(s, task);
        int status = intOf(d, "status", NONE);
        if (detectStatus || !d.has("taskStage")) {
            int stage;
            if (status == FINISHED || status == CANCEL) stage = HISTORY;
            else if (d.has("startTime") && d.get("startTime").getAsLong() >= startOfTomorrow()) stage = FUTURE;
            else stage = TODAY;
            d.addProperty("taskStage", stage);
        }
        // a task with a fee and a payment state is paid in cash to the staff
        if (!d.has("isCashPayment")) {
            double fee = d.has("feeAmount") && !d.get("feeAmount").isJsonNull() ? d.get("feeAmount").getAsDouble() : 0;
            d.addProperty("isCashPayment", fee > 0 && intOf(d, "paymentStatus", -1) >= PAYMENT_NEW);
        }
        d.addProperty("canPay", canPay(d));
        if (!d.has("feeAmountFormat") && d.has("feeAmount")) d.addProperty("feeAmountFormat", String.format("%,d đ", d.get("feeAmount").getAsLong()));
        return d;
    }

    /** A finished cash-paid task with a fee that nobody has recorded paying yet. */
    static boolean canPay(JsonObject d) {
        boolean cash = d.has("isCashPayment") && !d.get("isCashPayment").isJsonNull() && d.get("isCashPayment").getAsBoolean();
        double fee = d.has("feeAmount") && !d.get("feeAmount").isJsonNull() ? d.get("feeAmount").getAsDouble() : 0;
        return cash && fee > 0 && intOf(d, "status", NONE) == FINISHED && intOf(d, "paymentStatus", PAYMENT_NEW) == PAYMENT_NEW;
    }

    static int intOf(JsonObject o, String field, int dflt) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : dflt;
    }

    private static long startOfTomorrow() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }
}
