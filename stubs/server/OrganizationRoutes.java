// Stand-in for the app's API server (not the real backend): the paths of organizations, evaluations, applications and bought goods
// that need more than the generic store.
package server;

import static server.StubServer.page;
import static server.StubServer.signedIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Organizations live in "organApi/page" (the list the organizations tab reads); an organization's
 * classes in "organApi/organClassList" (by organId), its evaluations in "organApi/organCommentList"
 * (by organId), with likes in "organApi/commentLike" and replies in "organApi/replyComment" (by
 * commentId); collects in "organApi/organCollect" (organId and userId). Score, evaluation and
 * collect counts are computed from these records. An organization's area is its codes citySheng,
 * cityShi and cityXian. A user is bound to an organization by the "organId" of its record.
 */
final class OrganizationRoutes {
    private static final String ORGANIZATIONS = "organApi/page";
    private static final String COLLECTS = "organApi/organCollect";
    private static final String EVALUATIONS = "organApi/organCommentList";
    private static final String LIKES = "organApi/commentLike";
    private static final String REPLIES = "organApi/replyComment";

    private OrganizationRoutes() {
    }

    static void register(StubServer server) {
        server.handlers.put("organApi/details", call -> {
            JsonObject organization = organization(server, call.param("id"));
            organization.addProperty("browsNum", number(organization, "browsNum") + 1);
            JsonObject shown = shown(server, organization, call.user);
            shown.addProperty("distance", distance(organization, call.param("lat"), call.param("lon")));
            JsonElement bound = call.user == null ? null : call.user.get("organId");
            shown.addProperty("isBindOrgan", bound != null && bound.getAsString().equals(call.param("id")));
            shown.addProperty("provinceName", server.areaName("area/getProvinceList", string(organization, "citySheng")));
            shown.addProperty("cityName", server.areaName("area/getCity/{parentId}", string(organization, "cityShi")));
            shown.addProperty("regionName", server.areaName("area/getDistricts/{parentId}", string(organization, "cityXian")));
            return shown;
        });
        server.handlers.put("organApi/organCollect", call -> {
            String userId = signedIn(call).get("id").getAsString();
            organization(server, call.param("id"));
            JsonObject collect = null;
            for (JsonElement row : server.rows(COLLECTS)) {
                if (is(row, "organId", call.param("id")) && is(row, "userId", userId)) {
                    collect = row.getAsJsonObject();
                }
            }
            if (collect != null) {
                server.rows(COLLECTS).remove(collect);
            } else {
                collect = new JsonObject();
                collect.addProperty("organId", Integer.parseInt(call.param("id")));
                collect.addProperty("userId", Integer.parseInt(userId));
                server.add(COLLECTS, collect);
            }
            return null;
        });
        server.handlers.put("organApi/myCollectPage", call -> {
            String userId = signedIn(call).get("id").getAsString();
            List<JsonElement> collected = new ArrayList<>();
            for (JsonElement row : server.rows(COLLECTS)) {
                JsonObject organization = is(row, "userId", userId)
                        ? server.find(ORGANIZATIONS, "id", row.getAsJsonObject().get("organId").getAsString()) : null;
                if (organization != null) {
                    JsonObject shown = shown(server, organization, call.user);
                    shown.addProperty("distance", distance(organization, call.param("lat"), call.param("lon")));
                    collected.add(0, shown);
                }
            }
            return page(collected, call);
        });
        server.handlers.put("organApi/experienceOrganList", call -> {
            // Nearby first: organizations with a position by distance, then the others.
            List<JsonObject> nearby = new ArrayList<>();
            for (JsonElement row : server.rows(ORGANIZATIONS)) {
                JsonObject shown = shown(server, row.getAsJsonObject(), call.user);
                shown.addProperty("distance", distance(shown, call.param("lat"), call.param("lon")));
                shown.addProperty("commentNum", shown.get("commentNums").getAsInt());
                nearby.add(shown);
            }
            nearby.sort((a, b) -> Double.compare(kilometres(a, call.param("lat"), call.param("lon")),
                    kilometres(b, call.param("lat"), call.param("lon"))));
            return nearby;
        });
        server.handlers.put("organApi/organClassList", call -> StubServer.matching(server.rows("organApi/organClassList"),
                Collections.singletonMap("organId", String.valueOf(call.param("id"))), call.user));
        server.handlers.put("organApi/comment", call -> {
            JsonObject user = signedIn(call);
            JsonObject sent = call.record();
            organization(server, string(sent, "id"));
            if (!sent.has("contentJson") || !sent.get("contentJson").isJsonArray() || sent.getAsJsonArray("contentJson").size() == 0) {
                throw new StubServer.Refused("请输入评论内容！");
            }
            if (number(sent, "score") < 1 || number(sent, "score") > 5) {
                throw new StubServer.Refused("请给机构打个分吧！");
            }
            JsonObject evaluation = sent.deepCopy();
            evaluation.remove("id");
            evaluation.addProperty("organId", Integer.parseInt(string(sent, "id")));
            evaluation.add("userId", user.get("id"));
            evaluation.addProperty("userName", string(user, "name"));
            evaluation.addProperty("userIcon", string(user, "headImg"));
            evaluation.addProperty("address", "");
            evaluation.addProperty("storeComment", "");
            evaluation.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            server.add(EVALUATIONS, evaluation);
            return null;
        });
        server.handlers.put("organApi/organCommentList", call -> {
            List<JsonElement> shown = new ArrayList<>();
            for (JsonElement row : server.rows(EVALUATIONS)) {
                if (is(row, "organId", call.param("organId"))) {
                    shown.add(0, withLikes(server, row.getAsJsonObject(), call.user));
                }
            }
            return page(shown, call);
        });
        server.handlers.put("organApi/commentLike", call -> {
            String userId = signedIn(call).get("id").getAsString();
            JsonObject like = null;
            for (JsonElement row : server.rows(LIKES)) {
                if (is(row, "commentId", call.param("id")) && is(row, "userId", userId)) {
                    like = row.getAsJsonObject();
                }
            }
            if (like != null) {
                server.rows(LIKES).remove(like);
            } else {
                like = new JsonObject();
                like.addProperty("commentId", Integer.parseInt(call.param("id")));
                like.addProperty("userId", Integer.parseInt(userId));
                server.add(LIKES, like);
            }
            return null;
        });
        server.handlers.put("organApi/replyComment", call -> {
            JsonObject user = signedIn(call);
            JsonObject sent = call.record();
            if (server.find(EVALUATIONS, "id", string(sent, "commentId")) == null) {
                throw new StubServer.Refused("评价不存在");
            }
            if (string(sent, "content").trim().isEmpty()) {
                throw new StubServer.Refused("请输入回复内容！");
            }
            JsonObject reply = new JsonObject();
            reply.add("commentId", sent.get("commentId"));
            reply.addProperty("content", string(sent, "content"));
            reply.add("userId", user.get("id"));
            reply.addProperty("userName", string(user, "name"));
            reply.addProperty("userIcon", string(user, "headImg"));
            reply.addProperty("address", "");
            reply.addProperty("thumbUp", 0);
            server.add(REPLIES, reply);
            return null;
        });
        server.handlers.put("organApi/commentLabelNums", call -> {
            // Each label with the number of the organization's evaluations that wrote under it.
            List<JsonObject> counts = new ArrayList<>();
            for (JsonElement label : server.rows("organApi/CommentLabelList")) {
                String name = string(label.getAsJsonObject(), "name");
                int nums = 0;
                for (JsonElement row : server.rows(EVALUATIONS)) {
                    JsonElement lines = row.getAsJsonObject().get("contentJson");
                    boolean wrote = false;
                    for (JsonElement line : is(row, "organId", call.param("id")) && lines.isJsonArray() ? lines.getAsJsonArray() : new JsonArray()) {
                        wrote |= name.equals(string(line.getAsJsonObject(), "name"));
                    }
                    nums += wrote ? 1 : 0;
                }
                JsonObject count = new JsonObject();
                count.addProperty("name", name);
                count.addProperty("nums", nums);
                counts.add(count);
            }
            return counts;
        });
        server.handlers.put("organApi/addOrganMessage", call -> {
            JsonObject sent = call.record();
            String code = StubServer.lastCode(string(sent, "companyPhone"));
            if (code == null || !code.equals(string(sent, "authCode"))) {
                throw new StubServer.Refused("验证码错误");
            }
            sent.remove("authCode");
            server.add("organApi/addOrganMessage", sent);
            return null;
        });
        server.handlers.put("mall/getMyProduct", call -> {
            // The goods of the user's paid shop orders (the billing stand-in never pays: only a test does).
            String userId = signedIn(call).get("id").getAsString();
            List<JsonElement> bought = new ArrayList<>();
            for (JsonElement goods : server.rows("goods")) {
                boolean paid = false;
                for (JsonElement order : server.rows("orders")) {
                    JsonObject request = order.getAsJsonObject().getAsJsonObject("request");
                    paid |= is(order, "path", "mall/submitOrderApp") && is(order, "userId", userId) && is(order, "paid", "true")
                            && request != null && is(request, "productId", string(goods.getAsJsonObject(), "id"));
                }
                if (paid) {
                    bought.add(goods);
                }
            }
            return bought;
        });
        server.handlers.put("organApi/unbindOrgan", call -> {
            JsonObject user = signedIn(call);
            if (!user.has("organId") || !user.get("organId").getAsString().equals(call.param("id"))) {
                throw new StubServer.Refused("您未绑定该机构");
            }
            user.remove("organId");
            return null;
        });
    }

    private static JsonObject organization(StubServer server, String id) {
        JsonObject organization = server.find(ORGANIZATIONS, "id", id);
        if (organization == null) {
            throw new StubServer.Refused("机构不存在");
        }
        return organization;
    }

    /** The organization with its score (mean of its evaluations, else its own), evaluation and collect counts, and the user's collect. */
    private static JsonObject shown(StubServer server, JsonObject organization, JsonObject user) {
        JsonObject shown = organization.deepCopy();
        String id = string(organization, "id");
        int evaluations = 0;
        double stars = 0;
        for (JsonElement row : server.rows(EVALUATIONS)) {
            if (is(row, "organId", id)) {
                evaluations++;
                stars += number(row.getAsJsonObject(), "score");
            }
        }
        int collects = 0;
        boolean collected = false;
        for (JsonElement row : server.rows(COLLECTS)) {
            if (is(row, "organId", id)) {
                collects++;
                collected |= user != null && is(row, "userId", user.get("id").getAsString());
            }
        }
        if (evaluations > 0) {
            shown.addProperty("score", Math.round(stars * 10 / evaluations) / 10.0);
        }
        shown.addProperty("commentNums", evaluations);
        shown.addProperty("collectNum", collects);
        shown.addProperty("isCollect", collected);
        return shown;
    }

    /** An evaluation with its like count, the user's like and its replies. */
    private static JsonObject withLikes(StubServer server, JsonObject evaluation, JsonObject user) {
        JsonObject shown = evaluation.deepCopy();
        String id = string(evaluation, "id");
        int likes = 0;
        boolean liked = false;
        for (JsonElement row : server.rows(LIKES)) {
            if (is(row, "commentId", id)) {
                likes++;
                liked |= user != null && is(row, "userId", user.get("id").getAsString());
            }
        }
        JsonArray replies = new JsonArray();
        for (JsonElement row : server.rows(REPLIES)) {
            if (is(row, "commentId", id)) {
                replies.add(row);
            }
        }
        shown.addProperty("thumbUp", likes);
        shown.addProperty("isThumbUp", liked);
        shown.add("twoComments", replies);
        return shown;
    }

    /** Kilometres from the given position to the organization's "lat"/"lon", or the largest double when either is unknown. */
    private static double kilometres(JsonObject organization, String lat, String lon) {
        double fromLat = parse(lat);
        double fromLon = parse(lon);
        double toLat = parse(string(organization, "lat"));
        double toLon = parse(string(organization, "lon"));
        if (Double.isNaN(fromLat + fromLon + toLat + toLon) || fromLat == 0 && fromLon == 0) {
            return Double.MAX_VALUE;
        }
        double dLat = Math.toRadians(toLat - fromLat);
        double dLon = Math.toRadians(toLon - fromLon);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(fromLat)) * Math.cos(Math.toRadians(toLat)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String distance(JsonObject organization, String lat, String lon) {
        double km = kilometres(organization, lat, lon);
        return km == Double.MAX_VALUE ? "" : String.format("%.1fkm", km);
    }

    private static double parse(String text) {
        try {
            return text == null || text.isEmpty() ? Double.NaN : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static boolean is(JsonElement row, String field, String value) {
        JsonElement member = row.isJsonObject() ? row.getAsJsonObject().get(field) : null;
        return value != null && member != null && member.isJsonPrimitive() && member.getAsString().equals(value);
    }

    private static String string(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static double number(JsonObject record, String field) {
        double value = parse(string(record, field));
        return Double.isNaN(value) ? 0 : value;
    }
}
