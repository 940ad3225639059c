// Stand-in for the app's API server (not the real backend): the paths of special topics, orders and evaluations
// that need more than the generic store.
package server;

import static server.StubServer.signedIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Topics are the records of "specialSubjects" ({id, parentId (0 at the top), name, price, examId,
 * questionCount, endTime (epoch ms of the offer's end), ...}): a topic's children are its parts
 * and chapters. A user owns a topic when an order for it or for one of its ancestors is paid;
 * orders come from the billing stand-in (specialSubject/submitSubjectOrder, collection "orders")
 * and only a test sets one paid. "specialPreferentias" holds the coupons a topic offers
 * ({id, specialId, name, money}); a claimed one goes to the user's coupons (user/getUserPreferentia,
 * status 1 = unused). Evaluations go to "specialComments".
 */
final class SpecialRoutes {
    private static final String ORDER = "specialSubject/submitSubjectOrder";

    private SpecialRoutes() {
    }

    static void register(StubServer server) {
        server.handlers.put("specialSubject/getSubject", call -> topics(server, call, false));
        server.handlers.put("specialSubject/getMySubject", call -> topics(server, call, true));
        server.handlers.put("specialSubject/getMySubjectDetail", call -> {
            JsonObject topic = topic(server, call.param("id"));
            if (!mine(server, call.user, topic)) {
                throw new StubServer.Refused("请先购买该专题");
            }
            JsonArray chapters = new JsonArray();
            for (JsonObject chapter : children(server, topic)) {
                if (mine(server, call.user, chapter)) {
                    JsonObject shown = view(server, call.user, chapter);
                    JsonArray childs = new JsonArray();
                    for (JsonObject child : children(server, chapter)) {
                        childs.add(view(server, call.user, child));
                    }
                    shown.add("childs", childs);
                    chapters.add(shown);
                }
            }
            return chapters;
        });
        server.handlers.put("specialSubject/getSubjectDetail", call -> detail(server, call));
        server.handlers.put("specialSubject/getPreferentia", call -> {
            JsonObject offer = server.find("specialPreferentias", "id", call.param("preferentiaId"));
            if (offer == null) {
                throw new StubServer.Refused("优惠券不存在");
            }
            if (ownsCoupon(server, signedIn(call), offer)) {
                throw new StubServer.Refused("您已领取过该优惠券");
            }
            JsonObject coupon = new JsonObject();
            coupon.add("userId", call.user.get("id"));
            coupon.add("preferentiaId", offer.get("id"));
            coupon.add("specialId", offer.get("specialId"));
            coupon.add("name", offer.get("name"));
            coupon.add("money", offer.get("money"));
            coupon.addProperty("status", 1);
            server.add("user/getUserPreferentia", coupon);
            return null;
        });
        server.handlers.put("specialSubject/confirmSubject", call -> {
            JsonObject topic = topic(server, call.param("subjectId"));
            JsonObject order = new JsonObject();
            order.add("name", topic.get("name"));
            order.add("price", topic.get("price"));
            JsonObject coupon = claimed(server, signedIn(call), "specialId", topic.get("id").getAsString());
            if (coupon != null) {
                order.add("preferentiaId", coupon.get("id"));
                order.add("preferentiaName", coupon.get("name"));
                order.add("preferentiaMoney", coupon.get("money"));
            }
            return order;
        });
        StubServer.Handler billing = server.handlers.get(ORDER);
        server.handlers.put(ORDER, call -> {
            JsonObject topic = topic(server, call.record().has("specialId") ? call.record().get("specialId").getAsString() : null);
            if (owned(server, signedIn(call), topic)) {
                throw new StubServer.Refused("您已购买该专题");
            }
            return billing.handle(call);
        });
        server.handlers.put("specialSubject/getSubjectComment", call -> {
            List<JsonElement> comments = comments(server, call.param("specialId"));
            int size = Math.max(1, number(call.param("pageSize"), 10));
            int page = Math.max(1, number(call.param("pageNo"), 1));
            JsonObject answer = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement comment : comments.subList(Math.min(comments.size(), (page - 1) * size), Math.min(comments.size(), page * size))) {
                list.add(comment);
            }
            answer.add("list", list);
            answer.addProperty("total", comments.size());
            answer.addProperty("totalPage", (comments.size() + size - 1) / size);
            return answer;
        });
        server.handlers.put("mall/commentOrder", call -> {
            JsonObject record = call.record();
            JsonObject topic = topic(server, record.has("specialId") ? record.get("specialId").getAsString() : null);
            if (!owned(server, signedIn(call), topic)) {
                throw new StubServer.Refused("购买后才能评价");
            }
            if (number(record.has("score") ? record.get("score").getAsString() : null, 0) <= 0) {
                throw new StubServer.Refused("请打个分吧！");
            }
            record.addProperty("specialId", topic.get("id").getAsInt());
            record.add("userName", call.user.get("name"));
            record.add("userIcon", call.user.get("headIcon"));
            record.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            server.add("specialComments", record);
            return null;
        });
    }

    /** A topic list: by parentId (0 when absent), or the top level paged when a page is asked; onlyMine keeps the user's. */
    private static Object topics(StubServer server, StubServer.Call call, boolean onlyMine) {
        String parentId = call.param("parentId") == null ? "0" : call.param("parentId");
        JsonArray found = new JsonArray();
        for (JsonElement row : server.rows("specialSubjects")) {
            JsonObject topic = row.getAsJsonObject();
            if (parentId.equals(text(topic, "parentId", "0")) && (!onlyMine || mine(server, call.user, topic))) {
                found.add(view(server, call.user, topic));
            }
        }
        if (call.param("pageNo") == null) {
            return found;
        }
        int size = Math.max(1, number(call.param("pageSize"), 10));
        int page = Math.max(1, number(call.param("pageNo"), 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            list.add(found.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("total", found.size());
        answer.addProperty("totalPage", (found.size() + size - 1) / size);
        return answer;
    }

    private static JsonObject detail(StubServer server, StubServer.Call call) {
        JsonObject topic = topic(server, call.param("id"));
        String id = topic.get("id").getAsString();
        JsonObject detail = view(server, call.user, topic);
        JsonArray childs = new JsonArray();
        for (JsonObject part : children(server, topic)) {
            JsonObject shown = view(server, call.user, part);
            JsonArray parts = new JsonArray();
            for (JsonObject child : children(server, part)) {
                parts.add(view(server, call.user, child));
            }
            shown.add("childs", parts);
            childs.add(shown);
        }
        detail.add("childs", childs);
        long end = topic.has("endTime") ? topic.get("endTime").getAsLong() : 0;
        detail.addProperty("endTimeLong", Math.max(0, end - System.currentTimeMillis()));
        List<JsonElement> comments = comments(server, id);
        int good = 0;
        Map<String, Integer> perLabel = new HashMap<>();
        for (JsonElement comment : comments) {
            good += number(text(comment.getAsJsonObject(), "score", "0"), 0) >= 4 ? 1 : 0;
            for (String label : text(comment.getAsJsonObject(), "labelIds", "").split(",")) {
                perLabel.put(label, perLabel.containsKey(label) ? perLabel.get(label) + 1 : 1);
            }
        }
        detail.addProperty("commentNums", comments.size());
        detail.addProperty("commentStr", comments.isEmpty() ? "" : "好评率" + good * 100 / comments.size() + "%");
        JsonArray latest = new JsonArray();
        for (JsonElement comment : comments.subList(0, Math.min(3, comments.size()))) {
            latest.add(comment);
        }
        detail.add("comments", latest);
        JsonArray labels = new JsonArray();
        for (JsonElement row : server.rows("specialSubject/getSubjectLabel")) {
            JsonObject label = row.getAsJsonObject().deepCopy();
            Integer count = perLabel.get(label.get("id").getAsString());
            label.addProperty("commentCount", count == null ? 0 : count);
            labels.add(label);
        }
        detail.add("labels", labels);
        JsonObject coupon = call.user == null ? null : claimed(server, call.user, "specialId", id);
        for (JsonElement row : server.rows("specialPreferentias")) {
            JsonObject offer = row.getAsJsonObject();
            if (id.equals(text(offer, "specialId", "")) && (call.user == null || !ownsCoupon(server, call.user, offer))) {
                detail.add("preferentia", offer);
            }
        }
        detail.add("userPreferentia", coupon);
        return detail;
    }

    /** The topic as the app reads it: its fields, with childCount, questionCount, saleNums and buy computed. */
    private static JsonObject view(StubServer server, JsonObject user, JsonObject topic) {
        JsonObject shown = topic.deepCopy();
        shown.remove("endTime");
        shown.addProperty("childCount", children(server, topic).size());
        shown.addProperty("questionCount", questionCount(server, topic));
        int sold = 0;
        for (JsonElement row : server.rows("orders")) {
            JsonObject order = row.getAsJsonObject();
            sold += isPaidOrderFor(order, topic.get("id").getAsString()) ? 1 : 0;
        }
        shown.addProperty("saleNums", sold);
        shown.addProperty("buy", owned(server, user, topic));
        if (!shown.has("examId")) {
            shown.addProperty("examId", 0);
        }
        return shown;
    }

    private static int questionCount(StubServer server, JsonObject topic) {
        List<JsonObject> children = children(server, topic);
        if (children.isEmpty()) {
            return number(text(topic, "questionCount", "0"), 0);
        }
        int count = 0;
        for (JsonObject child : children) {
            count += questionCount(server, child);
        }
        return count;
    }

    private static List<JsonObject> children(StubServer server, JsonObject topic) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonElement row : server.rows("specialSubjects")) {
            if (topic.get("id").getAsString().equals(text(row.getAsJsonObject(), "parentId", "0"))) {
                children.add(row.getAsJsonObject());
            }
        }
        return children;
    }

    private static JsonObject topic(StubServer server, String id) {
        JsonObject topic = server.find("specialSubjects", "id", id);
        if (topic == null) {
            throw new StubServer.Refused("专题不存在");
        }
        return topic;
    }

    /** Bought: a paid order for the topic or one of its ancestors. */
    private static boolean owned(StubServer server, JsonObject user, JsonObject topic) {
        for (JsonObject at = topic; user != null && at != null; at = server.find("specialSubjects", "id", text(at, "parentId", "0"))) {
            for (JsonElement row : server.rows("orders")) {
                JsonObject order = row.getAsJsonObject();
                if (isPaidOrderFor(order, at.get("id").getAsString()) && user.get("id").getAsString().equals(text(order, "userId", ""))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The user's: bought, or holding a bought part. */
    private static boolean mine(StubServer server, JsonObject user, JsonObject topic) {
        if (owned(server, user, topic)) {
            return true;
        }
        for (JsonObject child : children(server, topic)) {
            if (mine(server, user, child)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isPaidOrderFor(JsonObject order, String topicId) {
        JsonObject request = order.has("request") ? order.getAsJsonObject("request") : new JsonObject();
        return ORDER.equals(text(order, "path", "")) && order.has("paid") && order.get("paid").getAsBoolean()
                && topicId.equals(text(request, "specialId", ""));
    }

    /** The user's unused claimed coupon whose field reads as value, or null. */
    private static JsonObject claimed(StubServer server, JsonObject user, String field, String value) {
        for (JsonElement row : server.rows("user/getUserPreferentia")) {
            JsonObject coupon = row.getAsJsonObject();
            if (value.equals(text(coupon, field, "")) && "1".equals(text(coupon, "status", ""))
                    && user.get("id").getAsString().equals(text(coupon, "userId", ""))) {
                return coupon;
            }
        }
        return null;
    }

    private static boolean ownsCoupon(StubServer server, JsonObject user, JsonObject offer) {
        for (JsonElement row : server.rows("user/getUserPreferentia")) {
            JsonObject coupon = row.getAsJsonObject();
            if (offer.get("id").getAsString().equals(text(coupon, "preferentiaId", ""))
                    && user.get("id").getAsString().equals(text(coupon, "userId", ""))) {
                return true;
            }
        }
        return false;
    }

    /** A topic's evaluations, newest first. */
    private static List<JsonElement> comments(StubServer server, String specialId) {
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement row : server.rows("specialComments")) {
            if (text(row.getAsJsonObject(), "specialId", "").equals(specialId)) {
                found.add(row);
            }
        }
        Collections.reverse(found);
        return found;
    }

    private static String text(JsonObject record, String field, String otherwise) {
        JsonElement value = record.get(field);
        return value == null || !value.isJsonPrimitive() ? otherwise : value.getAsString();
    }

    private static int number(String text, int otherwise) {
        try {
            return text == null ? otherwise : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
