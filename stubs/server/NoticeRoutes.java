// Stand-in for the app's API server (not the real backend): the paths of notices, news, messages
// that need more than the generic store.
package server;

import static server.StubServer.number;
import static server.StubServer.page;
import static server.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Notices live in "articleNotice/pageArticleNotice" (year, targetId = category, province and city
 * adcodes, organId, content...), articles in "article/pageArticle" (targetId = category). Comments
 * on a user's content are read from the other areas' records: replies to the user's question
 * comments ("question/comment" with commentId), replies to the user's organization evaluations
 * ("organApi/replyComment"), and evaluations of organizations the user owns ("organApi/organCommentList").
 */
final class NoticeRoutes {
    private static final String NOTICES = "articleNotice/pageArticleNotice";
    private static final String ARTICLES = "article/pageArticle";

    private NoticeRoutes() {
    }

    static void register(StubServer server) {
        // Filters left at their "all" value (year "0", category 0, no area, organization 0) do not filter.
        server.handlers.put(NOTICES, call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement row : server.rows(NOTICES)) {
                JsonObject notice = row.getAsJsonObject();
                if (matches(notice, "year", call.param("year")) && matches(notice, "targetId", call.param("targetId"))
                        && matches(notice, "province", call.param("province")) && matches(notice, "city", call.param("city"))
                        && matches(notice, "organId", call.param("userId"))) {
                    JsonObject shown = notice.deepCopy();
                    shown.remove("content");
                    found.add(shown);
                }
            }
            return page(found, call);
        });
        server.handlers.put("articleNotice/detailArticleNotice", call -> {
            JsonObject notice = server.find(NOTICES, "id", call.param("articleNoticeId"));
            if (notice == null) {
                throw new StubServer.Refused("该公告不存在");
            }
            notice.addProperty("readNum", number(notice, "readNum") + 1);
            JsonObject shown = notice.deepCopy();
            shown.addProperty("categoryName", category(server, notice));
            return shown;
        });
        server.handlers.put(ARTICLES, call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement row : server.rows(ARTICLES)) {
                if (matches(row.getAsJsonObject(), "targetId", call.param("targetId"))) {
                    JsonObject article = row.getAsJsonObject().deepCopy();
                    article.addProperty("categoryName", category(server, article));
                    found.add(article);
                }
            }
            return page(found, call);
        });
        server.handlers.put("article/detail", call -> {
            JsonObject article = server.find(ARTICLES, "id", call.param("articleId"));
            if (article == null) {
                throw new StubServer.Refused("该文章不存在");
            }
            article.addProperty("readNum", number(article, "readNum") + 1);
            JsonObject shown = article.deepCopy();
            shown.addProperty("categoryName", category(server, article));
            return shown;
        });
        server.handlers.put("notice/pageCommentReplay", call -> {
            if (call.user == null) {
                throw new StubServer.Refused("请先登录");
            }
            String me = call.user.get("id").getAsString();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement reply : server.rows("question/comment")) {
                JsonObject mine = reply.getAsJsonObject().has("commentId")
                        ? server.find("question/comment", "id", text(reply.getAsJsonObject(), "commentId")) : null;
                if (mine != null && text(mine, "userId").equals(me) && !text(reply.getAsJsonObject(), "userId").equals(me)) {
                    found.add(message(server, reply.getAsJsonObject(), text(mine, "content"), 1));
                }
            }
            for (JsonElement reply : server.rows("organApi/replyComment")) {
                JsonObject mine = server.find("organApi/organCommentList", "id", text(reply.getAsJsonObject(), "commentId"));
                if (mine != null && text(mine, "userId").equals(me) && !text(reply.getAsJsonObject(), "userId").equals(me)) {
                    found.add(message(server, reply.getAsJsonObject(), text(mine, "content"), 1));
                }
            }
            for (JsonElement evaluation : server.rows("organApi/organCommentList")) {
                JsonObject organization = server.find("organApi/page", "id", text(evaluation.getAsJsonObject(), "organId"));
                if (organization != null && text(organization, "userId").equals(me)) {
                    found.add(message(server, evaluation.getAsJsonObject(), null, 2));
                }
            }
            return page(found, call);
        });
    }

    /** A comment on the user's content as CommentMeEntity reads it: type 1 a reply to the user's comment, 2 an evaluation of the user's organization. */
    private static JsonObject message(StubServer server, JsonObject comment, String myComment, int type) {
        JsonObject author = server.find("users", "id", text(comment, "userId"));
        JsonObject message = new JsonObject();
        message.addProperty("content", text(comment, "content"));
        message.addProperty("createTime", text(comment, "createTime"));
        message.addProperty("thumbUp", number(comment, "thumbUp"));
        message.addProperty("userName", author == null ? text(comment, "userName") : text(author, "name"));
        message.addProperty("userIcon", author == null ? text(comment, "userIcon") : text(author, "headImage"));
        message.addProperty("myComment", myComment);
        message.addProperty("type", type);
        return message;
    }

    private static String category(StubServer server, JsonObject record) {
        JsonObject category = server.find("miniapp/getAllTarget", "id", text(record, "targetId"));
        return category == null ? "" : text(category, "name");
    }

    private static boolean matches(JsonObject record, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals("0") || wanted.equals("null") || wanted.equals(text(record, field));
    }
}
