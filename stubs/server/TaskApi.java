// Stand-in back-end (see StandInServer): the staff task lists (today and backlog, upcoming, by
// day, days having tasks, history) and task status changes. Seed rows are data.json "tasks"; a
// row gives its day as dayOffset from the server's start day and its hour as time, and gets
// startTime/finishTime (millis, the server's time zone) from them at start.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import server.StandInServer.ApiError;

final class TaskApi {
    static final int NONE = 1, STARTING = 2, FINISHED = 3, CANCEL = 4, WAITING_CANCEL = 5;
    static final int PAYMENT_NEW = 0;
    private static final ZoneId ZONE = ZoneId.systemDefault();

    static void register(StandInServer s) {
        LocalDate start = LocalDate.now(ZONE);
        for (JsonElement e : s.table("tasks")) {
            JsonObject task = e.getAsJsonObject();
            if (!task.has("dayOffset")) continue;
            long at = start.plusDays(task.get("dayOffset").getAsInt())
                    .atTime(LocalTime.parse(task.get("time").getAsString())).atZone(ZONE).toInstant().toEpochMilli();
            task.addProperty("startTime", at);
            task.addProperty("finishTime", at + 60_000L * (task.has("durationMinutes") ? task.get("durationMinutes").getAsInt() : 60));
        }

        // today: tasks of today still to do or doing; in process: started on an earlier day
        s.post("taskQueryService/getPagingTaskTodayAndGroupByDate", r -> {
            r.user();
            JsonObject body = r.json();
            long today = dayStart(System.currentTimeMillis());
            long tomorrow = today + dayLength(today);
            List<JsonObject> todayTasks = tasksOf(s, body, t -> start(t) >= today && start(t) < tomorrow
                    && (status(t) == NONE || status(t) == STARTING || status(t) == WAITING_CANCEL));
            List<JsonObject> inprocess = tasksOf(s, body, t -> start(t) < today && status(t) == STARTING);
            JsonObject data = new JsonObject();
            data.add("todayTasks", page(todayTasks, body));
            data.add("inprocessTasks", page(inprocess, body));
            data.addProperty("totalCount", todayTasks.size() + inprocess.size());
            return data;
        });
        // upcoming: from tomorrow on, grouped by day
        s.post("taskQueryService/getPagingTaskFutureAndGroupByDate", r -> {
            r.user();
            JsonObject body = r.json();
            long today = dayStart(System.currentTimeMillis());
            long tomorrow = today + dayLength(today);
            List<JsonObject> tasks = tasksOf(s, body, t -> start(t) >= tomorrow
                    && (status(t) == NONE || status(t) == STARTING || status(t) == WAITING_CANCEL));
            return grouped(tasks, body);
        });
        // history: finished or canceled, and what was left undone on earlier days; newest first
        s.post("taskQueryService/getPagingTaskHistoryAndGroupByDate", r -> {
            r.user();
            JsonObject body = r.json();
            long today = dayStart(System.currentTimeMillis());
            List<JsonObject> tasks = tasksOf(s, body, t -> status(t) == FINISHED || status(t) == CANCEL
                    || (start(t) < today && (status(t) == NONE || status(t) == WAITING_CANCEL)));
            tasks.sort(Comparator.comparingLong(TaskApi::start).reversed());
            return grouped(tasks, body);
        });
        // one day's tasks (fromDate is any time of that day)
        s.post("taskQueryService/getPagingTaskByDate", r -> {
            r.user();
            JsonObject body = r.json();
            long day = dayStart(body.get("fromDate").getAsLong());
            long next = day + dayLength(day);
            List<JsonObject> tasks = tasksOf(s, body, t -> start(t) >= day && start(t) < next && status(t) != CANCEL);
            JsonObject data = new JsonObject();
            data.add("tasks", page(tasks, body));
            data.addProperty("totalCount", tasks.size());
            return data;
        });
        // the days from fromDate to the day of toDate (both included) that have tasks, with counts
        s.post("taskQueryService/getListDateHavingTaskInRange", r -> {
            r.user();
            JsonObject body = r.json();
            long from = dayStart(body.get("fromDate").getAsLong());
            long toDay = dayStart(body.get("toDate").getAsLong());
            long to = toDay + dayLength(toDay);
            Map<Long, Integer> counts = new LinkedHashMap<>();
            for (JsonObject t : tasksOf(s, body, t -> start(t) >= from && start(t) < to && status(t) != CANCEL)) {
                counts.merge(dayStart(start(t)), 1, Integer::sum);
            }
            JsonArray dateEvents = new JsonArray();
            for (Map.Entry<Long, Integer> e : counts.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("date", e.getKey());
                o.addProperty("count", e.getValue());
                dateEvents.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("dateEvents", dateEvents);
            return data;
        });
        s.get("taskQueryService/complete-task/unpaid", r -> {
            int userId = r.user().get("userId").getAsInt();
            JsonObject data = new JsonObject();
            data.addProperty("taskId", 0);
            for (JsonElement e : s.table("tasks")) {
                JsonObject t = e.getAsJsonObject();
                if (assigned(t, userId) && status(t) == FINISHED && canPay(t)) {
                    data.addProperty("taskId", t.get("taskId").getAsInt());
                    break;
                }
            }
            return data;
        });
        // start (2) a waiting task, finish (3) a started one, ask to cancel (5) either
        s.post("taskCommandService/updateStatus", r -> {
            r.user();
            JsonObject body = r.json();
            JsonObject task = s.byId("tasks", "taskId", body.get("taskId").getAsInt());
            int userId = body.get("userId").getAsInt();
            if (!assigned(task, userId)) throw new ApiError("403", "Bạn không được giao công việc này");
            int to = body.get("status").getAsInt();
            int from = status(task);
            boolean allowed = (to == STARTING && from == NONE)
                    || (to == FINISHED && from == STARTING)
                    || (to == WAITING_CANCEL && (from == NONE || from == STARTING));
            if (!allowed) throw new ApiError("1020", "Không thể chuyển công việc sang trạng thái này");
            String note = StandInServer.str(body, "note");
            if (to == WAITING_CANCEL && (note == null || note.trim().isEmpty())) {
                throw new ApiError("1021", "Vui lòng nhập lý do hủy");
            }
            task.addProperty("status", to);
            long now = System.currentTimeMillis();
            if (to == STARTING) task.addProperty("realStartTime", now);
            if (to == FINISHED) {
                task.addProperty("realFinishTime", now);
                task.addProperty("note", note);
                task.add("photos", body.has("photos") && body.get("photos").isJsonArray() ? body.get("photos") : new JsonArray());
            }
            if (to == WAITING_CANCEL) task.addProperty("cancelReason", note);
            JsonObject data = new JsonObject();
            data.addProperty("canPay", to == FINISHED && canPay(task));
            return data;
        });
    }

    static long start(JsonObject t) {
        return t.get("startTime").getAsLong();
    }

    static int status(JsonObject t) {
        return t.get("status").getAsInt();
    }

    static boolean canPay(JsonObject t) {
        return t.has("canPay") && t.get("canPay").getAsBoolean()
                && t.has("paymentStatus") && t.get("paymentStatus").getAsInt() == PAYMENT_NEW;
    }

    static boolean assigned(JsonObject t, int userId) {
        for (JsonElement id : t.getAsJsonArray("userIds")) {
            if (id.getAsInt() == userId) return true;
        }
        return false;
    }

    static long dayStart(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate().atStartOfDay(ZONE).toInstant().toEpochMilli();
    }

    static long dayLength(long dayStart) {
        LocalDate day = Instant.ofEpochMilli(dayStart).atZone(ZONE).toLocalDate();
        return day.plusDays(1).atStartOfDay(ZONE).toInstant().toEpochMilli() - dayStart;
    }

    /** The body's user's tasks that pass the test, earliest first. */
    private static List<JsonObject> tasksOf(StandInServer s, JsonObject body, Predicate<JsonObject> test) throws ApiError {
        if (!body.has("userId")) throw new ApiError("400", "userId is required");
        int userId = body.get("userId").getAsInt();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (assigned(t, userId) && test.test(t)) out.add(t);
        }
        out.sort(Comparator.comparingLong(TaskApi::start));
        return out;
    }

    private static JsonArray page(List<JsonObject> tasks, JsonObject body) {
        int offset = body.has("offset") ? body.get("offset").getAsInt() : 0;
        int limit = body.has("limit") ? body.get("limit").getAsInt() : tasks.size();
        return StandInServer.page(tasks, offset, limit);
    }

    /** One page of tasks (in the given order) grouped by day: {tasks: [{task_date, tasks}], totalCount}. */
    private static JsonObject grouped(List<JsonObject> tasks, JsonObject body) {
        Map<Long, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement e : page(tasks, body)) {
            groups.computeIfAbsent(dayStart(start(e.getAsJsonObject())), k -> new JsonArray()).add(e);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<Long, JsonArray> g : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("task_date", g.getKey());
            group.add("tasks", g.getValue());
            out.add(group);
        }
        JsonObject data = new JsonObject();
        data.add("tasks", out);
        data.addProperty("totalCount", tasks.size());
        return data;
    }
}
