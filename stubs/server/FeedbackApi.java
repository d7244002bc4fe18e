// Stand-in back-end (see StandInServer): residents' feedback for the managers' screens. The
// buildings list (POST buildings), the feedback list with its filters and paging (POST
// feedback/filter), one feedback with its history (GET feedback/{id}) and a reply that changes
// its status (PUT feedback/update-history), and the reply's photo uploads (POST
// file/tap/upload/{type}, also the task screens'). The seeded history photos are stored as
// uploaded files when the server starts, so they are served back like any upload.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import server.StandInServer.ApiError;

final class FeedbackApi {
    private static final long DAY = 24L * 3600 * 1000;

    static void register(StandInServer s) {
        storeSeedFiles(s);

        // The buildings of the caller's company (userCompanyId, 0 = all), a page at a time.
        s.post("buildings", r -> {
            r.user();
            JsonObject body = r.json();
            int company = intOf(body, "userCompanyId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("buildings")) {
                JsonObject b = e.getAsJsonObject();
                if (company == 0 || intOf(b, "centerId", 0) == company) rows.add(b);
            }
            JsonObject data = new JsonObject();
            data.add("list", pageOf(rows, body));
            data.addProperty("total", rows.size());
            return data;
        });

        // Photo uploads of the reply (also the task screens' "task" type): each file part is kept
        // and served back; the answer lists their addresses.
        s.post("file/tap/upload/{type}", r -> {
            r.user();
            List<StandInServer.UploadedFile> files = r.files();
            if (files.isEmpty()) throw new ApiError("400", "No file");
            JsonArray list = new JsonArray();
            for (StandInServer.UploadedFile f : files) list.add(s.store(f));
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });

        s.post("feedback/filter", r -> {
            r.user();
            JsonObject body = r.json();
            int building = intOf(body, "buildingId", 0);
            int company = intOf(body, "userCompanyId", 0);
            String type = textOf(body, "feedbackTypeId");
            String status = textOf(body, "feedbackStatusId");
            String listing = textOf(body, "listingName").toLowerCase(Locale.ROOT);
            String resident = textOf(body, "residentName").toLowerCase(Locale.ROOT);
            String from = textOf(body, "fromDate");
            String to = textOf(body, "toDate");
            List<Integer> apps = new ArrayList<>();
            if (body.has("arrayUserApplicationId") && body.get("arrayUserApplicationId").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("arrayUserApplicationId")) apps.add(e.getAsInt());
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : ofCompany(s, company)) {
                JsonObject f = e.getAsJsonObject();
                if (building != 0 && intOf(f, "buildingId", 0) != building) continue;
                if (!apps.isEmpty() && !apps.contains(intOf(f, "userApplicationId", 0))) continue;
                if (!type.isEmpty() && !type.equals(String.valueOf(intOf(f, "feedbackTypeId", 0)))) continue;
                if (!status.isEmpty() && !status.equals(String.valueOf(intOf(f, "feedbackStatusId", 0)))) continue;
                if (!listing.isEmpty() || !resident.isEmpty()) {
                    String apartment = String.valueOf(StandInServer.str(f, "userApartment")).toLowerCase(Locale.ROOT);
                    String name = String.valueOf(StandInServer.str(f, "userFullname")).toLowerCase(Locale.ROOT);
                    boolean hit = (!listing.isEmpty() && apartment.contains(listing)) || (!resident.isEmpty() && name.contains(resident));
                    if (!hit) continue;
                }
                long created = f.get("createdDate").getAsLong();
                // the dates are the first and the last day of the range: the last counts whole
                if (!from.isEmpty() && created < Long.parseLong(from)) continue;
                if (!to.isEmpty() && created >= Long.parseLong(to) + DAY) continue;
                rows.add(f);
            }
            rows.sort(Comparator.comparingLong((JsonObject f) -> f.get("createdDate").getAsLong()).reversed());
            JsonArray list = new JsonArray();
            for (JsonElement e : pageOf(rows, body)) list.add(view(e.getAsJsonObject(), r.language));
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("total", rows.size());
            return data;
        });

        s.get("feedback/{feedbackId}", r -> {
            r.user();
            return view(feedback(s, r.param("feedbackId")), r.language);
        });

        // A reply from the management: a history entry with the new status, text and photos.
        s.put("feedback/update-history", r -> {
            JsonObject user = r.user();
            JsonObject body = r.json();
            if (!body.has("feedbackId") || !body.has("newFeedback") || !body.get("newFeedback").isJsonObject()) {
                throw new ApiError("400", "feedbackId and newFeedback are required");
            }
            JsonObject f = feedback(s, body.get("feedbackId").getAsString());
            JsonObject reply = body.getAsJsonObject("newFeedback");
            int status = intOf(reply, "feedbackStatusId", 0);
            if (status != 1 && status != 3 && status != 4 && status != 5) {
                throw new ApiError("400", "Unknown feedback status " + status);
            }
            long now = System.currentTimeMillis();
            JsonObject entry = new JsonObject();
            entry.addProperty("userApplicationId", 1); // the management's, as the history reads it (the app sends 5)
            entry.addProperty("description", textOf(reply, "description"));
            entry.addProperty("feedbackStatusId", status);
            entry.addProperty("updatedDate", now);
            entry.addProperty("feedbackId", f.get("feedbackId").getAsString());
            entry.add("images", reply.has("images") && reply.get("images").isJsonArray() ? reply.getAsJsonArray("images") : new JsonArray());
            f.getAsJsonArray("history").add(entry);
            f.addProperty("feedbackStatusId", status);
            f.addProperty("updatedDate", now);
            f.addProperty("updatedBy", user.get("userId").getAsInt());
            String message = english(r.language) ? "The feedback has been updated" : "Cập nhật phản ánh thành công";
            return new StandInServer.Raw(StandInServer.envelope(false, "200", message, view(f, r.language)));
        });
    }

    /** The feedback of the company's buildings (userCompanyId; 0 = all), as the lists ask for it. */
    static JsonArray ofCompany(StandInServer s, int company) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.table("feedback")) {
            if (company == 0 || intOf(e.getAsJsonObject(), "userCompanyId", 0) == company) rows.add(e);
        }
        return rows;
    }

    private static JsonObject feedback(StandInServer s, String id) throws ApiError {
        JsonObject f = s.find("feedback", "feedbackId", id);
        if (f == null) throw new ApiError("404", "Không tìm thấy phản ánh " + id);
        return f;
    }

    /** The row as the app reads it: its status name and its history as a JSON text. */
    private static JsonObject view(JsonObject f, String language) {
        JsonObject out = f.deepCopy();
        JsonArray history = (JsonArray) out.remove("history");
        for (JsonElement e : history) {
            JsonObject h = e.getAsJsonObject();
            h.addProperty("statusName", statusName(h.get("feedbackStatusId").getAsInt(), language));
        }
        out.addProperty("jsonFeedback", StandInServer.GSON.toJson(history));
        out.addProperty("statusName", statusName(out.get("feedbackStatusId").getAsInt(), language));
        return out;
    }

    private static String statusName(int status, String language) {
        boolean en = english(language);
        switch (status) {
            case 1: return en ? "New" : "Mới tạo";
            case 2: return en ? "Viewed" : "Đã xem";
            case 3: return en ? "Forwarded" : "Đã chuyển tiếp";
            case 4: return en ? "Processing" : "Đang xử lý";
            case 5: return en ? "Processed" : "Đã xử lý";
            default: return "";
        }
    }

    private static boolean english(String language) {
        return language != null && language.toLowerCase(Locale.ROOT).startsWith("en");
    }

    /** paging.offset is the page number the app's list asks for (0, 1, 2 ...). */
    private static JsonArray pageOf(List<JsonObject> rows, JsonObject body) {
        int limit = 20;
        int page = 0;
        if (body.has("paging") && body.get("paging").isJsonObject()) {
            limit = intOf(body.getAsJsonObject("paging"), "limit", 20);
            page = intOf(body.getAsJsonObject("paging"), "offset", 0);
        }
        return StandInServer.page(rows, page * limit, limit);
    }

    private static int intOf(JsonObject o, String field, int fallback) {
        if (!o.has(field) || o.get(field).isJsonNull()) return fallback;
        String v = o.get(field).getAsString().trim();
        return v.isEmpty() ? fallback : Integer.parseInt(v);
    }

    private static String textOf(JsonObject o, String field) {
        String v = StandInServer.str(o, field);
        return v == null ? "" : v.trim();
    }

    /** Seeded images named "seed:<name>" become stored files; the rows get their addresses. */
    private static void storeSeedFiles(StandInServer s) {
        int n = 0;
        for (JsonElement e : s.table("feedback")) {
            for (JsonElement h : e.getAsJsonObject().getAsJsonArray("history")) {
                JsonArray images = h.getAsJsonObject().getAsJsonArray("images");
                for (int i = 0; i < images.size(); i++) {
                    String name = images.get(i).getAsString();
                    if (!name.startsWith("seed:")) continue;
                    name = name.substring(5);
                    byte[] bytes = name.endsWith(".pdf") ? pdf() : png(n++);
                    String type = name.endsWith(".pdf") ? "application/pdf" : "image/png";
                    images.set(i, new com.google.gson.JsonPrimitive(s.store(new StandInServer.UploadedFile(name, type, bytes))));
                }
            }
        }
    }

    private static byte[] png(int n) {
        int[] colors = {0x1565C0, 0x2E7D32, 0xEF6C00, 0x6A1B9A};
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, colors[n % colors.length]);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static byte[] pdf() {
        return "%PDF-1.1\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Count 0/Kids[]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n"
                .getBytes(StandardCharsets.US_ASCII);
    }
}
