// Stand-in for the app's API server (not the real backend): the paths of search, scan, single questions and comments
// that need more than the generic store. Also a stand-in for the outside OCR service (path "ocr", as RecognizeService posts it):
// no Java package that reads text from pixels is served, so it reads the words a PNG photo carries in its text chunks
// (tEXt/iTXt, one line a recognised line), and answers {"words_result":[{"words":...}]}.
package server;

import static server.StubServer.page;
import static server.StubServer.signedIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class SearchRoutes {
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    private SearchRoutes() {
    }

    static void register(StubServer server) {
        // Keyword search of the search screen: questions whose stem holds the keyword, of the chosen subject where a question names one.
        server.handlers.put("home/getSearchQuestionsPage", call -> {
            String search = text(call.param("search"));
            String subject = call.param("searchAppid");
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement question : server.rows("questions")) {
                JsonObject row = question.getAsJsonObject();
                boolean ofSubject = !row.has("subjectId") || subject == null || "0".equals(subject)
                        || row.get("subjectId").getAsString().equals(subject);
                if (!search.isEmpty() && ofSubject && plain(row, "title").toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) {
                    found.add(row);
                }
            }
            if (!found.isEmpty() && "1".equals(call.param("pageNo"))) {
                countSearch(server, search);
            }
            return page(found, call);
        });
        // Searches by recognised text (a photo's words): questions most of whose stem words the text holds, best first.
        server.handlers.put("question/esSearchList", call -> recognised(server, call.param("keyword")));
        server.handlers.put("question/esPageSearch", call -> page(recognised(server, call.param("keyword")), call));
        server.handlers.put("home/getHotWords", call -> {
            List<JsonElement> words = new ArrayList<>();
            server.rows("home/getHotWords").forEach(words::add);
            words.sort((a, b) -> Integer.compare(number(b, "count"), number(a, "count")));
            return words.subList(0, Math.min(10, words.size()));
        });
        // The search screen's data: the seed's advertising, with the best rated organizations as the recommended ones.
        server.handlers.put("home/getSearchParam", call -> {
            JsonElement seed = server.store().get("home/getSearchParam");
            JsonObject param = seed != null && seed.isJsonObject() ? seed.getAsJsonObject().deepCopy() : new JsonObject();
            List<JsonElement> organizations = new ArrayList<>();
            server.rows("organApi/page").forEach(organizations::add);
            organizations.sort((a, b) -> Double.compare(decimal(b, "score"), decimal(a, "score")));
            JsonArray recommended = new JsonArray();
            for (JsonElement organization : organizations.subList(0, Math.min(4, organizations.size()))) {
                JsonObject shown = new JsonObject();
                for (String field : new String[]{"id", "organName", "organImg"}) {
                    shown.add(field, organization.getAsJsonObject().get(field));
                }
                recommended.add(shown);
            }
            param.add("organMessageVos", recommended);
            return param;
        });
        // A scanned or opened question code: the question it names.
        StubServer.Handler question = call -> {
            JsonObject found = server.find("questions", "id", call.param("questionId"));
            if (found == null) {
                throw new StubServer.Refused("试题不存在");
            }
            return found;
        };
        server.handlers.put("question/getQuestionDetailScan", question);
        server.handlers.put("question/getQuestionDetail", question);
        // A scanned video code: the question video it names (of those question/getQuestionVideo lists), unless it is still to be bought.
        server.handlers.put("question/getQuestionVideoDetail", call -> {
            JsonObject video = server.find("question/getQuestionVideo", "id", call.param("id"));
            if (video == null) {
                throw new StubServer.Refused("视频不存在");
            }
            if (video.has("isBuy") && !video.get("isBuy").getAsBoolean()) {
                throw new StubServer.Refused("请先购买该视频");
            }
            return video;
        });
        registerComments(server);
        server.bare.add("ocr");
        // Any upload without a PNG signature, or a PNG whose text sits only in compressed chunks
        // or in none, answers an empty words_result with words_result_num 0 whatever the image
        // shows, where a real OCR service reads text from the pixels; each nonblank line of a
        // chunk's text becomes one result, trimmed, in chunk order.
        server.handlers.put("ocr", call -> {
            JsonArray lines = new JsonArray();
            for (String words : pngTexts(call.raw)) {
                for (String line : words.split("\\r?\\n")) {
                    if (!line.trim().isEmpty()) {
                        JsonObject result = new JsonObject();
                        result.addProperty("words", line.trim());
                        lines.add(result);
                    }
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("words_result", lines);
            answer.addProperty("words_result_num", lines.size());
            return answer;
        });
    }

    /** Comments on a question (type 0 on question/comment; other types are notes, left to the handler before this one). */
    private static void registerComments(StubServer server) {
        StubServer.Handler notes = server.handlers.get("question/comment");
        server.handlers.put("question/comment", call -> {
            if (!"0".equals(call.param("type"))) {
                if (notes != null) {
                    return notes.handle(call);
                }
                server.add("question/comment", call.record());
                return null;
            }
            JsonObject user = signedIn(call);
            String content = text(call.param("content"));
            if (content.isEmpty()) {
                throw new StubServer.Refused("请先输入评论内容");
            }
            if (server.find("questions", "id", call.param("questionId")) == null) {
                throw new StubServer.Refused("试题不存在");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("questionId", number(call.param("questionId")));
            String replyTo = call.param("commentId");
            int parentId = 0;
            if (replyTo != null && !"0".equals(replyTo)) {
                JsonObject parent = server.find("comments", "id", replyTo);
                if (parent == null) {
                    throw new StubServer.Refused("该评论已删除");
                }
                // Replies hang one level deep: a reply to a reply joins its comment's replies.
                parentId = number(parent, "parentId") != 0 ? number(parent, "parentId") : number(parent, "id");
            }
            comment.addProperty("parentId", parentId);
            comment.add("userId", user.get("id"));
            comment.addProperty("content", content);
            comment.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
            comment.add("thumbUserIds", new JsonArray());
            server.add("comments", comment);
            return null;
        });
        // The question's comments, newest first, each with its replies oldest first.
        server.handlers.put("question/getQuestionComment", call -> {
            List<JsonObject> shown = new ArrayList<>();
            for (JsonElement row : server.rows("comments")) {
                JsonObject comment = row.getAsJsonObject();
                if (comment.get("questionId").getAsString().equals(call.param("questionId")) && number(comment, "parentId") == 0) {
                    JsonObject top = shown(server, comment, call.user, "isUserComment");
                    JsonArray replies = new JsonArray();
                    for (JsonElement reply : server.rows("comments")) {
                        if (number(reply, "parentId") == number(comment, "id")) {
                            replies.add(shown(server, reply.getAsJsonObject(), call.user, "userComment"));
                        }
                    }
                    top.add("replyList", replies);
                    shown.add(top);
                }
            }
            Collections.reverse(shown);
            return shown;
        });
        // A like, or taking one's like back.
        server.handlers.put("question/thumbUp", call -> {
            JsonObject user = signedIn(call);
            JsonObject comment = server.find("comments", "id", call.param("commentId"));
            if (comment == null) {
                throw new StubServer.Refused("该评论已删除");
            }
            JsonArray likes = comment.getAsJsonArray("thumbUserIds");
            if (!likes.remove(user.get("id"))) {
                likes.add(user.get("id"));
            }
            return null;
        });
        server.handlers.put("question/delQuestionConmment", call -> {
            JsonObject user = signedIn(call);
            JsonObject comment = server.find("comments", "id", call.param("questionCommentId"));
            if (comment == null) {
                throw new StubServer.Refused("该评论已删除");
            }
            if (!comment.get("userId").equals(user.get("id"))) {
                throw new StubServer.Refused("只能删除自己的评论");
            }
            JsonArray rows = server.rows("comments");
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (rows.get(i) == comment || number(rows.get(i), "parentId") == number(comment, "id")) {
                    rows.remove(i);
                }
            }
            return null;
        });
    }

    /** A stored comment as the app reads it (CommentEntity), for the user who asks. */
    private static JsonObject shown(StubServer server, JsonObject comment, JsonObject viewer, String ownField) {
        JsonObject author = server.find("users", "id", comment.get("userId").getAsString());
        JsonObject city = server.find("user/saveUserCity", "userId", comment.get("userId").getAsString());
        JsonArray likes = comment.getAsJsonArray("thumbUserIds");
        JsonObject shown = new JsonObject();
        shown.add("id", comment.get("id"));
        shown.add("content", comment.get("content"));
        shown.add("createTime", comment.get("createTime"));
        shown.addProperty("userName", author == null ? "" : author.get("name").getAsString());
        shown.add("userIcon", author == null ? null : author.get("headImg"));
        shown.addProperty("userProvince", StubServer.text(city, "province"));
        shown.addProperty("thumbUp", likes.size());
        shown.addProperty("thumbUpEd", viewer != null && likes.contains(viewer.get("id")));
        shown.addProperty(ownField, viewer != null && comment.get("userId").equals(viewer.get("id")));
        return shown;
    }

    /** Questions most of whose stem words the recognised text holds, the best matching first. */
    private static List<JsonElement> recognised(StubServer server, String keyword) {
        Set<String> said = new HashSet<>(words(text(keyword)));
        List<JsonElement> found = new ArrayList<>();
        List<Double> shares = new ArrayList<>();
        for (JsonElement question : server.rows("questions")) {
            List<String> stem = words(plain(question.getAsJsonObject(), "title"));
            int held = 0;
            for (String word : stem) {
                held += said.contains(word) ? 1 : 0;
            }
            double share = stem.isEmpty() ? 0 : held / (double) stem.size();
            if (share >= 0.5) {
                int at = 0;
                while (at < shares.size() && shares.get(at) >= share) {
                    at++;
                }
                found.add(at, question);
                shares.add(at, share);
            }
        }
        return found;
    }

    /** Lower-case words; each CJK character counts as a word. */
    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String word : text.toLowerCase(Locale.ROOT).replaceAll("([\\u4e00-\\u9fff])", " $1 ").split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    private static void countSearch(StubServer server, String search) {
        JsonObject word = server.find("home/getHotWords", "title", search);
        if (word == null) {
            word = new JsonParser().parse("{\"hot\":false,\"count\":0}").getAsJsonObject();
            word.addProperty("title", search);
            server.add("home/getHotWords", word);
        }
        word.addProperty("count", number(word, "count") + 1);
    }

    /** The texts of a PNG's tEXt and iTXt chunks, found in the bytes sent (a multipart upload holds the file as it is). */
    static List<String> pngTexts(byte[] sent) {
        List<String> texts = new ArrayList<>();
        int start = indexOf(sent == null ? new byte[0] : sent, PNG);
        if (start < 0) {
            return texts;
        }
        ByteBuffer buffer = ByteBuffer.wrap(sent, start + PNG.length, sent.length - start - PNG.length);
        while (buffer.remaining() >= 12) {
            int length = buffer.getInt();
            String type = new String(new byte[]{buffer.get(), buffer.get(), buffer.get(), buffer.get()}, StandardCharsets.ISO_8859_1);
            if (length < 0 || length + 4 > buffer.remaining()) {
                break;
            }
            byte[] data = new byte[length];
            buffer.get(data);
            buffer.getInt();
            int keywordEnd = indexOf(data, new byte[]{0});
            if ("tEXt".equals(type) && keywordEnd >= 0) {
                texts.add(new String(data, keywordEnd + 1, length - keywordEnd - 1, StandardCharsets.ISO_8859_1));
            } else if ("iTXt".equals(type) && keywordEnd >= 0 && keywordEnd + 2 < length && data[keywordEnd + 1] == 0) {
                // Uncompressed international text: keyword, 0, flag 0, method, language, 0, translated keyword, 0, text.
                int language = indexOf(Arrays.copyOfRange(data, keywordEnd + 3, length), new byte[]{0}) + keywordEnd + 3;
                int translated = indexOf(Arrays.copyOfRange(data, language + 1, length), new byte[]{0}) + language + 1;
                texts.add(new String(data, translated + 1, length - translated - 1, StandardCharsets.UTF_8));
            } else if ("IEND".equals(type)) {
                break;
            }
        }
        return texts;
    }

    private static int indexOf(byte[] bytes, byte[] wanted) {
        for (int i = 0; i + wanted.length <= bytes.length; i++) {
            int j = 0;
            while (j < wanted.length && bytes[i + j] == wanted[j]) {
                j++;
            }
            if (j == wanted.length) {
                return i;
            }
        }
        return -1;
    }

    /** A field's text with HTML tags taken out. */
    private static String plain(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString().replaceAll("<[^>]*>", "");
    }

    private static String text(String value) {
        return value == null ? "" : value.trim();
    }

    private static int number(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int number(JsonElement row, String field) {
        JsonElement value = row.isJsonObject() ? row.getAsJsonObject().get(field) : null;
        return value == null || !value.isJsonPrimitive() ? 0 : number(value.getAsString());
    }

    private static double decimal(JsonElement row, String field) {
        JsonElement value = row.getAsJsonObject().get(field);
        try {
            return value == null || !value.isJsonPrimitive() ? 0 : Double.parseDouble(value.getAsString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
