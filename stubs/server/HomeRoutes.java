// Stand-in for the app's API server (not the real backend): the paths of the home and main tabs
// that need more than the generic store.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StubServer server) {
        // The user's subjects: the last list saved from the home tab (miniapp/addUserSubject, a JSON
        // array of ids), else the subject chosen on the welcome pages (user/saveUserCity).
        server.handlers.put("miniapp/getUserSubject", call -> {
            String userId = userId(call);
            JsonObject added = server.find("miniapp/addUserSubject", "userId", userId);
            JsonObject welcome = server.find("user/saveUserCity", "userId", userId);
            JsonArray ids = added != null ? added.getAsJsonArray("list") : new JsonArray();
            if (added == null && welcome != null) {
                ids.add(welcome.get("subjectId"));
            }
            JsonArray subjects = new JsonArray();
            for (JsonElement id : ids) {
                JsonObject subject = server.find("subjects", "id", id.getAsString());
                if (subject != null) {
                    subjects.add(subject);
                }
            }
            return subjects;
        });
        // The chapter practice settings the user saved last (chapter/saveChapterSet); none saved reads as zeros.
        server.handlers.put("chapter/getChapterSet", call -> {
            JsonObject saved = server.find("chapter/saveChapterSet", "userId", userId(call));
            return saved != null ? saved : new JsonObject();
        });
        // Closing the home advert (type 1) is remembered per user: home/getHomeData then leaves it out.
        server.handlers.put("home/closeNotice", call -> {
            JsonObject closed = new JsonObject();
            closed.addProperty("userId", userId(call));
            closed.addProperty("type", call.param("type"));
            server.add("home/closeNotice", closed);
            return null;
        });
        // The home data, with the codes of the chosen province and city looked up by name in the area lists.
        StubServer.Handler homeData = server.handlers.get("home/getHomeData");
        server.handlers.put("home/getHomeData", call -> {
            JsonObject home = (JsonObject) homeData.handle(call);
            JsonObject province = home.has("province") ? server.find("area/getProvinceList", "name", home.get("province").getAsString()) : null;
            JsonObject city = home.has("cityName") ? server.find("area/getCity/{parentId}", "name", home.get("cityName").getAsString()) : null;
            if (province != null) {
                home.add("provinceCode", province.get("adcode"));
            }
            if (city != null) {
                home.add("city", city.get("adcode"));
            }
            if (call.user != null && closed(server, userId(call), "1")) {
                home.remove("advertise");
            }
            return home;
        });
        server.handlers.put("organApi/page", call -> organizations(server, call));
        // The signed-in user's own record; a user without a merchant identity is a plain user.
        server.handlers.put("user/getUserIndex", call -> {
            userId(call);
            JsonObject user = call.user.deepCopy();
            user.remove("password");
            user.remove("token");
            if (!user.has("identity")) {
                user.addProperty("identity", "普通用户");
            }
            return user;
        });
    }

    /**
     * The organizations tab: exam type, city and district (cityShi/cityXian) filter, a name part
     * matches, score 1/2 orders by score rising/falling, sortType 2 by distance from lat/lon; paged.
     */
    private static Object organizations(StubServer server, StubServer.Call call) {
        Map<String, String> filters = new HashMap<>();
        for (String name : new String[]{"type", "cityShi", "cityXian"}) {
            if (call.param(name) != null) {
                filters.put(name, call.param(name));
            }
        }
        String name = call.param("organName") == null ? "" : call.param("organName");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : StubServer.matching(server.rows("organApi/page"), filters, call.user)) {
            JsonObject organ = row.getAsJsonObject().deepCopy();
            if (organ.has("organName") && organ.get("organName").getAsString().contains(name)) {
                if (organ.has("lat") && organ.has("lon") && call.param("lat") != null && call.param("lon") != null) {
                    organ.addProperty("distance", String.format("%.1fkm", kilometres(Double.parseDouble(call.param("lat")),
                            Double.parseDouble(call.param("lon")), organ.get("lat").getAsDouble(), organ.get("lon").getAsDouble())));
                }
                found.add(organ);
            }
        }
        if ("1".equals(call.param("score")) || "2".equals(call.param("score"))) {
            Comparator<JsonObject> byScore = Comparator.comparingDouble(organ -> organ.has("score") ? organ.get("score").getAsDouble() : 0);
            found.sort("1".equals(call.param("score")) ? byScore : byScore.reversed());
        } else if ("2".equals(call.param("sortType"))) {
            found.sort(Comparator.comparingDouble(organ -> organ.has("distance") ? Double.parseDouble(organ.get("distance").getAsString().replace("km", "")) : Double.MAX_VALUE));
        }
        int size = Math.max(1, Integer.parseInt(call.param("pageSize") == null ? "10" : call.param("pageSize")));
        int page = Math.max(1, Integer.parseInt(call.param("pageNo") == null ? "1" : call.param("pageNo")));
        JsonObject answer = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject organ : found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))) {
            list.add(organ);
        }
        answer.add("list", list);
        answer.addProperty("totalPage", (found.size() + size - 1) / size);
        answer.addProperty("total", found.size());
        return answer;
    }

    private static double kilometres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static boolean closed(StubServer server, String userId, String type) {
        Map<String, String> wanted = new HashMap<>();
        wanted.put("userId", userId);
        wanted.put("type", type);
        return !StubServer.matching(server.rows("home/closeNotice"), wanted, null).isEmpty();
    }

    private static String userId(StubServer.Call call) {
        if (call.user == null) {
            throw new StubServer.Refused("请先登录");
        }
        return call.user.get("id").getAsString();
    }
}
