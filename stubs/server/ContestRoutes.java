// Stand-in for the app's API server (not the real backend): the paths of mock contests, lecturers and success experiences
// that need more than the generic store.
package server;

import static server.StubServer.number;
import static server.StubServer.page;
import static server.StubServer.signedIn;
import static server.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Mock contests live in "mocks" (status 0 sign-up not open, 1 signing up, 2 waiting, 3 in progress,
 * 4 ended), sign-ups in "mock/joinIn" (mockId, userId). Lecturers live in "lecturers", likes in
 * "organApi/addLike" (lecturer id, userId, type 1 like / 2 dislike). Experiences live in
 * "experiences" (status 0 waiting for review, 1 shown, 2 refused; only shown ones are public), likes
 * in "organApi/experienceLike" (experienceId, userId).
 */
final class ContestRoutes {
    private static final String MOCKS = "mocks";
    private static final String JOINS = "mock/joinIn";
    private static final String LECTURERS = "lecturers";
    private static final String LECTURER_LIKES = "organApi/addLike";
    private static final String EXPERIENCES = "experiences";
    private static final String EXPERIENCE_LIKES = "organApi/experienceLike";

    private ContestRoutes() {
    }

    static void register(StubServer server) {
        mocks(server);
        lecturers(server);
        experiences(server);
    }

    private static void mocks(StubServer server) {
        server.handlers.put("mock/pageQuery", call -> {
            List<JsonObject> shown = new ArrayList<>();
            for (JsonElement mock : rows(server, MOCKS, "type", call.param("type"))) {
                shown.add(mock(server, mock.getAsJsonObject(), call.user));
            }
            return page(shown, call);
        });
        server.handlers.put("mock/getDetail", call -> mock(server, found(server, MOCKS, call.param("id"), "该模考大赛不存在"), call.user));
        server.handlers.put("mock/joinIn", call -> {
            JsonObject mock = found(server, MOCKS, call.param("mockId"), "该模考大赛不存在");
            String userId = signedIn(call).get("id").getAsString();
            if (number(mock, "status") != 1) {
                throw new StubServer.Refused("当前不在报名时间");
            }
            if (joined(server, mock, userId)) {
                throw new StubServer.Refused("您已报名");
            }
            JsonObject join = new JsonObject();
            join.add("mockId", mock.get("id"));
            join.addProperty("userId", Integer.parseInt(userId));
            server.add(JOINS, join);
            mock.addProperty("peopleNum", number(mock, "peopleNum") + 1);
            return null;
        });
    }

    /** A contest as the app reads it: whether the user joined, and the best score handed in on it. */
    private static JsonObject mock(StubServer server, JsonObject mock, JsonObject user) {
        JsonObject shown = mock.deepCopy();
        shown.addProperty("joinIn", user != null && joined(server, mock, user.get("id").getAsString()));
        int best = 0;
        for (JsonElement result : rows(server, PaperRoutes.RESULTS, "mockId", mock.get("id").getAsString())) {
            best = Math.max(best, number(result.getAsJsonObject(), "score"));
        }
        shown.addProperty("maxScore", best);
        return shown;
    }

    private static boolean joined(StubServer server, JsonObject mock, String userId) {
        for (JsonElement join : server.rows(JOINS)) {
            if (is(join, "mockId", mock.get("id").getAsString()) && is(join, "userId", userId)) {
                return true;
            }
        }
        return false;
    }

    private static void lecturers(StubServer server) {
        server.handlers.put("organApi/lecturerPage", call -> {
            List<JsonObject> shown = new ArrayList<>();
            for (JsonElement row : server.rows(LECTURERS)) {
                JsonObject lecturer = row.getAsJsonObject();
                if (number(lecturer, "status") == 1 && equal(lecturer, "education", call.param("education"))
                        && contains(lecturer, "examType", call.param("examType")) && contains(lecturer, "teachMini", call.param("teachMini"))
                        && inArea(lecturer, call.param("cityShi")) && inArea(lecturer, call.param("cityXian"))) {
                    JsonObject one = lecturer.deepCopy();
                    one.addProperty("like", call.user != null && like(server, lecturer, call.user.get("id").getAsString()) != null);
                    shown.add(one);
                }
            }
            if ("true".equals(call.param("ZSort"))) {
                shown.sort((a, b) -> number(b, "trueNum") - number(a, "trueNum"));
            }
            return page(shown, call);
        });
        server.handlers.put("organApi/lecturerDetail", call -> {
            JsonObject lecturer = found(server, LECTURERS, call.param("id"), "该讲师不存在");
            lecturer.addProperty("trueNum", number(lecturer, "trueNum") + 1);
            return withAreaNames(server, lecturer);
        });
        server.handlers.put("organApi/addLike", call -> {
            JsonObject lecturer = found(server, LECTURERS, call.param("id"), "该讲师不存在");
            String userId = signedIn(call).get("id").getAsString();
            JsonObject like = like(server, lecturer, userId);
            if (like == null) {
                like = new JsonObject();
                like.add("lecturerId", lecturer.get("id"));
                like.addProperty("userId", Integer.parseInt(userId));
                server.add(LECTURER_LIKES, like);
            }
            like.addProperty("type", Integer.parseInt(call.param("type")));
            return null;
        });
        server.handlers.put("organApi/cancelLike", call -> {
            JsonObject lecturer = found(server, LECTURERS, call.param("id"), "该讲师不存在");
            server.rows(LECTURER_LIKES).remove(like(server, lecturer, signedIn(call).get("id").getAsString()));
            return null;
        });
        // The user's own application, whatever its review status, with the names of its area.
        server.handlers.put("organApi/findByUserLecturerDetail", call -> {
            JsonObject own = server.find(LECTURERS, "userId", signedIn(call).get("id").getAsString());
            return own == null ? null : withAreaNames(server, own);
        });
        server.handlers.put("organApi/addLecturer", call -> {
            JsonObject sent = call.record();
            String userId = signedIn(call).get("id").getAsString();
            String[][] required = {{"name", "请输入姓名！"}, {"phone", "请输入手机号！"}, {"lecturerImg", "请上传头像！"},
                    {"identityImg", "请上传身份证人像面！"}, {"identityImgf", "请上传身份证国徽面！"}, {"education", "请选择最高学历"},
                    {"teachMini", "请选择讲授科目"}};
            for (String[] field : required) {
                if (!sent.has(field[0]) || sent.get(field[0]).isJsonNull() || sent.get(field[0]).getAsString().trim().isEmpty()) {
                    throw new StubServer.Refused(field[1]);
                }
            }
            JsonObject own = server.find(LECTURERS, "userId", userId);
            if (number(sent, "id") > 0 ? own == null || number(own, "id") != number(sent, "id") : own != null) {
                throw new StubServer.Refused(own == null ? "该申请不存在" : "您已提交讲师入驻申请");
            }
            sent.remove("id");
            JsonObject lecturer = own != null ? own : server.add(LECTURERS, new JsonObject());
            for (String field : sent.keySet()) {
                lecturer.add(field, sent.get(field));
            }
            lecturer.addProperty("status", 0);
            return null;
        });
        server.handlers.put("organApi/lecturerDelete", call -> {
            JsonObject lecturer = found(server, LECTURERS, call.param("id"), "该申请不存在");
            if (!is(lecturer, "userId", signedIn(call).get("id").getAsString())) {
                throw new StubServer.Refused("只能删除自己的申请");
            }
            server.rows(LECTURERS).remove(lecturer);
            return null;
        });
    }

    /** A copy of the lecturer with the names of its province, city and district. */
    private static JsonObject withAreaNames(StubServer server, JsonObject lecturer) {
        JsonObject shown = lecturer.deepCopy();
        shown.addProperty("cityShengName", server.areaName("area/getProvinceList", text(lecturer, "citySheng")));
        shown.addProperty("cityShiName", server.areaName("area/getCity/{parentId}", text(lecturer, "cityShi")));
        shown.addProperty("cityXianName", server.areaName("area/getDistricts/{parentId}", text(lecturer, "cityXian")));
        return shown;
    }

    private static JsonObject like(StubServer server, JsonObject lecturer, String userId) {
        for (JsonElement like : server.rows(LECTURER_LIKES)) {
            if (is(like, "lecturerId", lecturer.get("id").getAsString()) && is(like, "userId", userId)) {
                return like.getAsJsonObject();
            }
        }
        return null;
    }

    private static void experiences(StubServer server) {
        server.handlers.put("organApi/experiencePage", call -> {
            String name = call.param("name");
            String participate = call.param("isParticipate");
            List<JsonObject> shown = new ArrayList<>();
            for (JsonElement row : server.rows(EXPERIENCES)) {
                JsonObject experience = row.getAsJsonObject();
                boolean joinedOrgan = number(experience, "organStatus") == 1;
                if (number(experience, "status") == 1
                        && (name == null || name.isEmpty() || text(experience, "titleName").contains(name) || text(experience, "comment").contains(name))
                        && (call.param("appidName") == null || call.param("appidName").equals(appidName(server, experience)))
                        && ("1".equals(participate) ? joinedOrgan : !"0".equals(participate) || !joinedOrgan)
                        && inArea(experience, call.param("cityShi")) && inArea(experience, call.param("cityXian"))) {
                    shown.add(experience(server, experience, call.user));
                }
            }
            if ("true".equals(call.param("ZSort"))) {
                shown.sort((a, b) -> number(b, "thumbUp") - number(a, "thumbUp"));
            }
            return page(shown, call);
        });
        server.handlers.put("organApi/myExperiencePage", call -> {
            List<JsonObject> own = new ArrayList<>();
            for (JsonElement experience : rows(server, EXPERIENCES, "userId", signedIn(call).get("id").getAsString())) {
                own.add(0, experience(server, experience.getAsJsonObject(), call.user));
            }
            return page(own, call);
        });
        server.handlers.put("organApi/experienceDetails", call -> {
            JsonObject experience = found(server, EXPERIENCES, call.param("id"), "该经验不存在");
            if (number(experience, "status") != 1 && (call.user == null || !is(experience, "userId", call.user.get("id").getAsString()))) {
                throw new StubServer.Refused("该经验不存在");
            }
            return experience(server, experience, call.user);
        });
        // A new experience waits for review (status 0); an edit of one's own goes back to review.
        server.handlers.put("organApi/addExperience", call -> {
            JsonObject sent = call.record();
            JsonObject user = signedIn(call);
            if (text(sent, "titleName").trim().isEmpty()) {
                throw new StubServer.Refused("请输入标题");
            }
            if (text(sent, "comment").trim().isEmpty()) {
                throw new StubServer.Refused("请输入经验内容");
            }
            JsonObject experience;
            if (number(sent, "id") > 0) {
                experience = found(server, EXPERIENCES, sent.get("id").getAsString(), "该经验不存在");
                if (!is(experience, "userId", user.get("id").getAsString())) {
                    throw new StubServer.Refused("只能编辑自己的经验");
                }
            } else {
                experience = new JsonObject();
                experience.addProperty("thumbUp", 0);
                experience.addProperty("shareNum", 0);
                sent.remove("id");
                server.add(EXPERIENCES, experience);
            }
            for (String field : sent.keySet()) {
                if (!field.equals("id")) {
                    experience.add(field, sent.get(field));
                }
            }
            experience.addProperty("status", 0);
            return null;
        });
        server.handlers.put("organApi/experienceDelete", call -> {
            JsonObject experience = found(server, EXPERIENCES, call.param("id"), "该经验不存在");
            if (!is(experience, "userId", signedIn(call).get("id").getAsString())) {
                throw new StubServer.Refused("只能删除自己的经验");
            }
            server.rows(EXPERIENCES).remove(experience);
            return null;
        });
        // Liking twice takes the like back.
        server.handlers.put("organApi/experienceLike", call -> {
            JsonObject experience = found(server, EXPERIENCES, call.param("id"), "该经验不存在");
            JsonObject like = experienceLike(server, experience, signedIn(call));
            if (like != null) {
                server.rows(EXPERIENCE_LIKES).remove(like);
            } else {
                like = new JsonObject();
                like.add("experienceId", experience.get("id"));
                like.add("userId", call.user.get("id"));
                server.add(EXPERIENCE_LIKES, like);
            }
            experience.addProperty("thumbUp", Math.max(0, number(experience, "thumbUp") + (server.rows(EXPERIENCE_LIKES).contains(like) ? 1 : -1)));
            return null;
        });
        server.handlers.put("organApi/experienceShare", call -> {
            JsonObject experience = found(server, EXPERIENCES, call.param("id"), "该经验不存在");
            experience.addProperty("shareNum", number(experience, "shareNum") + 1);
            return null;
        });
    }

    private static JsonObject experienceLike(StubServer server, JsonObject experience, JsonObject user) {
        for (JsonElement like : server.rows(EXPERIENCE_LIKES)) {
            if (is(like, "experienceId", experience.get("id").getAsString()) && is(like, "userId", user.get("id").getAsString())) {
                return like.getAsJsonObject();
            }
        }
        return null;
    }

    /** An experience as the app reads it: its author, subject, area, linked organization or goods, and the caller's like. */
    private static JsonObject experience(StubServer server, JsonObject experience, JsonObject user) {
        JsonObject shown = experience.deepCopy();
        JsonObject author = server.find("users", "id", text(experience, "userId"));
        shown.addProperty("userName", author == null ? "" : text(author, "name"));
        shown.addProperty("headImage", author == null ? "" : text(author, "headImage"));
        shown.addProperty("isRelease", user != null && is(experience, "userId", user.get("id").getAsString()));
        shown.addProperty("isThumbUp", user != null && experienceLike(server, experience, user) != null);
        shown.addProperty("appidName", appidName(server, experience));
        String province = server.areaName("area/getProvinceList", text(experience, "citySheng"));
        String city = server.areaName("area/getCity/{parentId}", text(experience, "cityShi"));
        shown.addProperty("address", province + city);
        shown.addProperty("releaseCity", city.isEmpty() ? province : city);
        JsonObject linked = number(experience, "organStatus") == 1 ? server.find("organApi/page", "id", text(experience, "organId"))
                : number(experience, "organStatus") == 2 ? server.find("goods", "id", text(experience, "organId")) : null;
        if (linked != null) {
            JsonObject organ = linked.deepCopy();
            organ.addProperty("commentNum", number(linked, "commentNums"));
            shown.add(number(experience, "organStatus") == 1 ? "organ" : "product", organ);
        }
        return shown;
    }

    private static String appidName(StubServer server, JsonObject experience) {
        JsonObject subject = server.find("subjects", "id", text(experience, "appid"));
        return subject == null ? "" : text(subject, "name");
    }

    /** An area filter matches when it is empty or names one of the record's province, city or district codes. */
    private static boolean inArea(JsonObject record, String code) {
        return code == null || code.isEmpty() || code.equals(text(record, "citySheng")) || code.equals(text(record, "cityShi"))
                || code.equals(text(record, "cityXian"));
    }

    private static boolean equal(JsonObject record, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(text(record, field));
    }

    /** A filter on a comma-separated field: matches when it is empty or one of the record's values. */
    private static boolean contains(JsonObject record, String field, String wanted) {
        if (wanted == null || wanted.isEmpty()) {
            return true;
        }
        for (String value : text(record, field).split(",")) {
            if (value.trim().equals(wanted)) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonElement> rows(StubServer server, String collection, String field, String value) {
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement row : server.rows(collection)) {
            if (value == null || is(row, field, value)) {
                found.add(row);
            }
        }
        return found;
    }

    private static JsonObject found(StubServer server, String collection, String id, String missing) {
        JsonObject record = server.find(collection, "id", id);
        if (record == null) {
            throw new StubServer.Refused(missing);
        }
        return record;
    }

    private static boolean is(JsonElement row, String field, String value) {
        JsonElement member = row.isJsonObject() ? row.getAsJsonObject().get(field) : null;
        return member != null && member.isJsonPrimitive() && member.getAsString().equals(value);
    }
}
