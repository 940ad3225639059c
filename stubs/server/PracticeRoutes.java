// Stand-in for the app's API server (not the real backend): the paths of chapter practice, wrong book, collections and notes
// that need more than the generic store.
package server;

import static server.StubServer.signedIn;
import static server.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Questions live in "questions" (chapterId, subjectId, type, optionList with ischecked, answer).
 * What a user does is kept per user: answers in "question/answerQuestion" (objectId and source say
 * which practice: source 1 a chapter, 5 a day, ...), the wrong book in "question/getIncorrectQuestion",
 * collected questions in "question/favorites", notes (question/comment with type 2, one a question) in "notes". Answers of a chapter are cleared when its practice
 * starts again (chapter/addChapterRecord with index 0).
 */
final class PracticeRoutes {
    private static final String ANSWERS = "question/answerQuestion";
    private static final String WRONG = "question/getIncorrectQuestion";
    private static final String FAVORITES = "question/favorites";
    private static final String NOTES = "notes";

    private PracticeRoutes() {
    }

    static void register(StubServer server) {
        server.handlers.put("chapter/getChapterQuestion", call -> decorated(server, call, chapterQuestions(server, call), "1", call.param("chapterId")));
        server.handlers.put("chapter/getChapterRandom", call -> {
            List<JsonObject> questions = chapterQuestions(server, call);
            Collections.shuffle(questions);
            JsonObject set = last(server, "chapter/saveChapterSet", signedIn(call), null, null);
            int count = set == null ? questions.size() : number(set, "randomCount");
            return decorated(server, call, questions.subList(0, Math.min(questions.size(), count > 0 ? count : questions.size())), null, null);
        });
        server.handlers.put("chapter/addChapterRecord", call -> {
            // Starting a chapter again (index 0) clears its answers; where to continue is read from the answers.
            if (number(call.params, "index") == 0) {
                remove(server, ANSWERS, signedIn(call), "1", call.param("chapterId"), null);
            }
            server.add("chapter/addChapterRecord", call.record());
            return null;
        });
        server.handlers.put("chapter/getChapterRecord", call -> {
            List<JsonObject> questions = chapterQuestions(server, call);
            JsonObject record = new JsonObject();
            int answered = 0;
            int last = -1;
            for (JsonObject question : questions) {
                JsonObject answer = last(server, ANSWERS, signedIn(call), "1", call.param("chapterId"), id(question));
                if (answer != null) {
                    answered++;
                    last = Math.max(last, number(answer, "questionIndex"));
                }
            }
            record.addProperty("answerCount", answered);
            record.addProperty("noAnswerCount", questions.size() - answered);
            record.addProperty("incorrectCount", mine(server, WRONG, signedIn(call), "1", call.param("chapterId")).size());
            record.addProperty("questionIndex", Math.max(0, Math.min(last + 1, questions.size() - 1)));
            record.add("userName", signedIn(call).get("name"));
            record.add("userIcon", signedIn(call).get("headImg"));
            return record;
        });
        server.handlers.put(ANSWERS, call -> answer(server, call));
        // The home tab's chapter tree of the subject: each chapter's questions (its sub-chapters' too), how many of them
        // the user answered in chapter practice, and the share of those answered right.
        server.handlers.put("chapter/getChapter", call -> {
            JsonArray chapters = new JsonArray();
            for (JsonElement chapter : StubServer.matching(server.rows("chapter/getChapter"), call.params, call.user)) {
                JsonObject copy = chapter.getAsJsonObject().deepCopy();
                progress(server, call.user, copy);
                chapters.add(copy);
            }
            return chapters;
        });
        // A famous teacher's paper home (practice of source 7 on it): its questions, the user's answers and wrong
        // questions there, the page practice was left at (question/saveExamRecordStatus), the teacher and the paper's link.
        server.handlers.put("question/getCoverPage", call -> {
            JsonObject paper = server.find("question/getPreviousExamPapersPage", "id", call.param("examId"));
            if (paper == null) {
                throw new StubServer.Refused("试卷不存在");
            }
            int all = 0;
            int answered = 0;
            for (JsonElement row : server.rows("questions")) {
                if (id(paper).equals(text(row.getAsJsonObject(), "examPaperId"))) {
                    all++;
                    answered += last(server, ANSWERS, signedIn(call), "7", id(paper), id(row.getAsJsonObject())) != null ? 1 : 0;
                }
            }
            JsonObject place = null;
            for (JsonObject saved : mine(server, "question/saveExamRecordStatus", signedIn(call), "7", null)) {
                place = id(paper).equals(text(saved, "examId")) ? saved : place;
            }
            JsonObject page = new JsonObject();
            page.addProperty("allNum", all);
            page.addProperty("answerNum", answered);
            page.addProperty("errorNum", mine(server, WRONG, signedIn(call), "7", id(paper)).size());
            page.addProperty("index", place == null ? 0 : number(place, "examIndex"));
            page.add("userName", paper.get("userName"));
            page.add("headImage", paper.get("headImage"));
            page.add("url", paper.get("url"));
            return page;
        });
        // Downloading a wrong book: its questions with answer and analysis become a document of the stand-in, whose
        // link the app hands the user (question/downloadIncorrect/{key} serves it as it is).
        server.handlers.put("question/downloadIncorrect", call -> {
            JsonArray questions = new JsonArray();
            for (JsonObject question : questionsOf(server, mine(server, WRONG, signedIn(call), call.param("source"), call.param("objectId")))) {
                JsonObject shown = new JsonObject();
                for (String field : new String[]{"title", "optionList", "answer", "textExplain"}) {
                    shown.add(field, question.get(field));
                }
                questions.add(shown);
            }
            if (questions.size() == 0) {
                throw new StubServer.Refused("暂无错题");
            }
            JsonObject document = new JsonObject();
            document.addProperty("key", UUID.randomUUID().toString());
            document.add("questions", questions);
            server.add("wrongDocuments", document);
            return server.url() + "question/downloadIncorrect/" + text(document, "key");
        });
        server.handlers.put("question/downloadIncorrect/{key}", call -> server.find("wrongDocuments", "key", call.param("key")));
        server.bare.add("question/downloadIncorrect/{key}");
        server.handlers.put("chapter/getAnswerCount", call -> counts(server, signedIn(call), call.param("source"), call.param("objectId")));
        server.handlers.put("chapter/getChapterQuestionCard", call ->
                card(server, signedIn(call), chapterQuestions(server, call), "1", call.param("chapterId"), number(call.params, "index")));
        server.handlers.put("chapter/getChapterQuestionError", call ->
                questionsOf(server, mine(server, WRONG, signedIn(call), "1", call.param("chapterId"))));
        server.handlers.put("question/getExamPaperQuestionError", call ->
                questionsOf(server, mine(server, WRONG, signedIn(call), call.param("source"), call.param("examPaperId"))));
        server.handlers.put("chapter/getChapterQuestionReview", call -> {
            List<JsonObject> questions = new ArrayList<>();
            for (JsonElement id : call.record().getAsJsonArray("list")) {
                JsonObject question = server.find("questions", "id", id.getAsString());
                if (question != null) {
                    questions.add(question);
                }
            }
            return decorated(server, call, questions, null, null);
        });
        // Daily practice: the same few questions of a subject for everyone on a day. The day last opened is the one
        // its answer card (question/getRandomQuestionCard, sent without the day) is of.
        server.handlers.put("question/getRandomQuestion", call -> {
            JsonObject opened = new JsonObject();
            opened.add("userId", signedIn(call).get("id"));
            opened.addProperty("day", call.param("day"));
            server.add("question/getRandomQuestion", opened);
            return decorated(server, call, dayQuestions(server, call.param("day"), call.param("appid")), "5", call.param("day"));
        });
        server.handlers.put("question/getRandomQuestionCard", call -> {
            JsonObject opened = last(server, "question/getRandomQuestion", signedIn(call), null, null);
            String day = opened == null ? "" : text(opened, "day");
            return card(server, signedIn(call), dayQuestions(server, day, call.param("appid")), "5", day, number(call.params, "index"));
        });
        server.handlers.put("question/getRandomRecord", call -> {
            JsonObject record = new JsonObject();
            record.addProperty("index", 0);
            for (JsonObject placed : mine(server, "question/addRandomRecord", signedIn(call), null, null)) {
                if (String.valueOf(call.param("day")).equals(text(placed, "day"))) {
                    record.addProperty("index", number(placed, "index"));
                }
            }
            return record;
        });
        server.handlers.put(FAVORITES, call -> {
            remove(server, FAVORITES, signedIn(call), null, null, call.param("questionId"));
            server.add(FAVORITES, mark(server, call));
            return null;
        });
        server.handlers.put("question/removeFavorites", call -> {
            remove(server, FAVORITES, signedIn(call), null, null, call.param("questionId"));
            return null;
        });
        server.handlers.put("question/getIsFavorite/{id}", call -> last(server, FAVORITES, signedIn(call), null, null, call.param("id")) != null);
        server.handlers.put("question/getFavoritesQuestion", call ->
                decorated(server, call, questionsOf(server, mine(server, FAVORITES, signedIn(call), call.param("source"), call.param("objectId"))), null, null));
        server.handlers.put(WRONG, call ->
                decorated(server, call, questionsOf(server, mine(server, WRONG, signedIn(call), call.param("source"), call.param("objectId"))), null, null));
        server.handlers.put("question/removeIncorrect", call -> {
            remove(server, WRONG, signedIn(call), null, null, call.param("questionId"));
            return null;
        });
        server.handlers.put("question/getIncorrectCount", call -> counted(server, mine(server, WRONG, signedIn(call), null, null), call.param("appidNew")));
        server.handlers.put("question/getFavoritesCount", call -> counted(server, mine(server, FAVORITES, signedIn(call), null, null), call.param("appidNew")));
        server.handlers.put("user/getMyNoteCount", call -> counted(server, notes(server, signedIn(call)), call.param("appidNew")));
        // Writes a note (type 2; comments, the other types, are SearchRoutes' and stored as they come
        // until it takes them): a user has one note a question, so writing again edits it.
        server.handlers.put("question/comment", call -> {
            if (!"2".equals(call.param("type"))) {
                server.add("question/comment", call.record());
                return null;
            }
            if (String.valueOf(call.param("content")).trim().isEmpty()) {
                throw new StubServer.Refused("请输入笔记内容");
            }
            JsonObject note = last(server, NOTES, signedIn(call), null, null, call.param("questionId"));
            if (note == null) {
                note = server.add(NOTES, mark(server, call));
            }
            for (String field : new String[]{"content", "images", "source", "objectId"}) {
                note.addProperty(field, call.param(field));
            }
            note.addProperty("createTime", mark(server, call).get("createTime").getAsString());
            return null;
        });
        server.handlers.put("question/getQuestionNote", call -> {
            for (JsonObject note : notes(server, signedIn(call))) {
                if (note.get("questionId").getAsString().equals(call.param("questionId"))) {
                    return note;
                }
            }
            return null;
        });
        server.handlers.put("user/getMyNote", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject note : notes(server, signedIn(call))) {
                if (number(call.params, "objectId") == 0 || (call.param("objectId").equals(text(note, "objectId"))
                        && call.param("source").equals(text(note, "source")))) {
                    JsonObject question = server.find("questions", "id", note.get("questionId").getAsString());
                    JsonObject shown = new JsonObject();
                    shown.add("title", question == null ? null : question.get("title"));
                    shown.add("content", note.get("content"));
                    shown.add("createTime", note.get("createTime"));
                    list.add(shown);
                }
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            return page;
        });
    }

    /** Fills in a chapter's and its sub-chapters' counts of questions and of the user's answers (and right share); returns questions, answered, right. */
    private static int[] progress(StubServer server, JsonObject user, JsonObject chapter) {
        int[] counts = new int[3];
        for (JsonElement row : server.rows("questions")) {
            if (id(chapter).equals(text(row.getAsJsonObject(), "chapterId"))) {
                JsonObject answer = user == null ? null : last(server, ANSWERS, user, "1", id(chapter), id(row.getAsJsonObject()));
                counts[0]++;
                counts[1] += answer != null ? 1 : 0;
                counts[2] += answer != null && answer.get("correct").getAsBoolean() ? 1 : 0;
            }
        }
        for (JsonElement child : chapter.has("childs") ? chapter.getAsJsonArray("childs") : new JsonArray()) {
            int[] more = progress(server, user, child.getAsJsonObject());
            for (int i = 0; i < counts.length; i++) {
                counts[i] += more[i];
            }
        }
        chapter.addProperty("questionCount", counts[0]);
        chapter.addProperty("answerCount", counts[1]);
        chapter.addProperty("process", counts[1]);
        chapter.remove("accuracy");
        if (counts[1] > 0) {
            chapter.addProperty("accuracy", String.valueOf(Math.round(counts[2] * 100f / counts[1])));
        }
        return counts;
    }

    /** The questions of a day's practice in the subject asked for (all when none is): up to ten, chosen by the day itself. */
    private static List<JsonObject> dayQuestions(StubServer server, String day, String subjectId) {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement question : server.rows("questions")) {
            if (subjectId == null || subjectId.equals(text(question.getAsJsonObject(), "subjectId"))) {
                questions.add(question.getAsJsonObject());
            }
        }
        Collections.shuffle(questions, new Random(String.valueOf(day).hashCode()));
        return questions.subList(0, Math.min(questions.size(), 10));
    }

    /** The answer card of a practice: a cell a question (numbered from 1) by question type; 0 wrong, 1 right, 2 current, 3 not answered. */
    private static JsonObject card(StubServer server, JsonObject user, List<JsonObject> questions, String source, String objectId, int current) {
        List<JsonObject> answers = new ArrayList<>();
        for (JsonObject question : questions) {
            answers.add(last(server, ANSWERS, user, source, objectId, id(question)));
        }
        return card(questions, answers, current);
    }

    /** The answer card of the questions, given the user's answer to each (null when unanswered) and the current index. */
    static JsonObject card(List<JsonObject> questions, List<JsonObject> answers, int current) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (int i = 0; i < questions.size(); i++) {
            JsonObject answer = answers.get(i);
            JsonObject cell = new JsonObject();
            cell.addProperty("index", i + 1);
            cell.addProperty("status", answer != null ? (answer.get("correct").getAsBoolean() ? 1 : 0) : i == current ? 2 : 3);
            String type = text(questions.get(i), "typeName");
            if (!groups.containsKey(type)) {
                groups.put(type, new JsonArray());
            }
            groups.get(type).add(cell);
        }
        JsonArray details = new JsonArray();
        for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
            JsonObject detail = new JsonObject();
            detail.addProperty("questionTypeName", group.getKey());
            detail.add("answerSheet", group.getValue());
            details.add(detail);
        }
        JsonObject card = new JsonObject();
        card.add("answerCardDetails", details);
        return card;
    }

    /** Grades an answer, keeps it (replacing an earlier answer of the question in the same practice) and files the wrong book. */
    private static Object answer(StubServer server, StubServer.Call call) {
        JsonObject user = signedIn(call);
        JsonObject question = server.find("questions", "id", call.param("questionId"));
        if (question == null) {
            throw new StubServer.Refused("题目不存在");
        }
        String given = String.valueOf(call.param("userAnswer"));
        boolean correct = isSubjective(question) || sorted(given).equals(rightAnswer(question));
        remove(server, ANSWERS, user, call.param("source"), call.param("objectId"), call.param("questionId"));
        JsonObject answer = mark(server, call);
        answer.addProperty("correct", correct);
        server.add(ANSWERS, answer);
        // A question already in the wrong book stays filed under the practice it was first got wrong in.
        if (!correct && setting(server, user, "isJoinIncorrectQuestion") && last(server, WRONG, user, null, null, call.param("questionId")) == null) {
            // A chapter's random practice (source 16) files under the chapter, as its chapter practice (source 1) does.
            JsonObject wrong = mark(server, call);
            wrong.addProperty("source", "16".equals(call.param("source")) ? "1" : call.param("source"));
            server.add(WRONG, wrong);
        } else if (correct && setting(server, user, "RemoveCorrect")) {
            remove(server, WRONG, user, null, null, call.param("questionId"));
        }
        return counts(server, user, call.param("source"), call.param("objectId"));
    }

    /** A user's practice setting from user/updateUserConfig (the latest value sent), true until set. */
    private static boolean setting(StubServer server, JsonObject user, String name) {
        boolean value = true;
        for (JsonElement row : server.rows("user/updateUserConfig")) {
            if (row.getAsJsonObject().get("userId").equals(user.get("id")) && row.getAsJsonObject().has(name)) {
                value = Boolean.parseBoolean(text(row.getAsJsonObject(), name));
            }
        }
        return value;
    }

    private static JsonObject counts(StubServer server, JsonObject user, String source, String objectId) {
        int right = 0;
        int wrong = 0;
        for (JsonObject answer : mine(server, ANSWERS, user, source, objectId)) {
            if (answer.get("correct").getAsBoolean()) {
                right++;
            } else {
                wrong++;
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("correctCount", right);
        counts.addProperty("incorrectCount", wrong);
        return counts;
    }

    /** A record of what the request names (question, source, object), with the question's subject and the time. */
    private static JsonObject mark(StubServer server, StubServer.Call call) {
        JsonObject record = call.record();
        record.remove("id");
        JsonObject question = server.find("questions", "id", call.param("questionId"));
        record.add("subjectId", question == null ? null : question.get("subjectId"));
        record.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return record;
    }

    /** The questions of the chapter asked for, only the objective ones when isObjective is true. */
    private static List<JsonObject> chapterQuestions(StubServer server, StubServer.Call call) {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement row : server.rows("questions")) {
            JsonObject question = row.getAsJsonObject();
            if (String.valueOf(call.param("chapterId")).equals(text(question, "chapterId"))
                    && !("true".equals(call.param("isObjective")) && isSubjective(question))) {
                questions.add(question);
            }
        }
        return questions;
    }

    /** The questions that records (wrong book, favorites) name, in the records' order. */
    private static List<JsonObject> questionsOf(StubServer server, List<JsonObject> records) {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject record : records) {
            JsonObject question = server.find("questions", "id", record.get("questionId").getAsString());
            if (question != null) {
                questions.add(question);
            }
        }
        return questions;
    }

    /**
     * Copies of the questions as the user sees them: collected or not, the options that are right
     * marked (ischecked) from the answer, and the user's earlier answer in the practice named by source and objectId.
     */
    private static JsonArray decorated(StubServer server, StubServer.Call call, List<JsonObject> questions, String source, String objectId) {
        JsonArray shown = new JsonArray();
        for (JsonObject question : questions) {
            JsonObject copy = question.deepCopy();
            copy.addProperty("collect", last(server, FAVORITES, signedIn(call), null, null, id(question)) != null);
            markRight(copy);
            JsonObject answer = source == null ? null : last(server, ANSWERS, signedIn(call), source, objectId, id(question));
            if (answer != null) {
                copy.add("userAnswer", answer.get("userAnswer"));
            }
            shown.add(copy);
        }
        return shown;
    }

    /** Marks on a copy of a question the options that are right (ischecked), from its answer. */
    static void markRight(JsonObject copy) {
        List<String> right = rightAnswer(copy);
        for (JsonElement option : copy.has("optionList") ? copy.getAsJsonArray("optionList") : new JsonArray()) {
            JsonObject item = option.getAsJsonObject();
            if (!item.has("ischecked")) {
                item.addProperty("ischecked", right.contains(text(item, "title")));
            }
        }
    }

    /** Counts of records per source (first level) and per object (second level), of one subject; today's and all. */
    private static JsonArray counted(StubServer server, List<JsonObject> records, String subjectId) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Map<String, JsonObject> sources = new LinkedHashMap<>();
        Map<String, JsonObject> objects = new LinkedHashMap<>();
        for (JsonObject record : records) {
            if (!String.valueOf(subjectId).equals(text(record, "subjectId"))) {
                continue;
            }
            String source = text(record, "source");
            String objectId = text(record, "objectId");
            if (!sources.containsKey(source)) {
                JsonObject group = new JsonObject();
                group.addProperty("title", sourceName(source));
                group.add("details", new JsonArray());
                sources.put(source, group);
            }
            if (!objects.containsKey(source + "/" + objectId)) {
                JsonObject detail = new JsonObject();
                detail.addProperty("title", objectName(server, source, objectId));
                detail.addProperty("objectId", objectId);
                detail.addProperty("source", number(record, "source"));
                detail.addProperty("mockId", number(record, "mockId"));
                objects.put(source + "/" + objectId, detail);
                sources.get(source).getAsJsonArray("details").add(detail);
            }
            boolean isToday = text(record, "createTime").startsWith(today);
            for (JsonObject counted : new JsonObject[]{sources.get(source), objects.get(source + "/" + objectId)}) {
                counted.addProperty("allCount", number(counted, "allCount") + 1);
                counted.addProperty("todayCount", number(counted, "todayCount") + (isToday ? 1 : 0));
            }
        }
        JsonArray groups = new JsonArray();
        for (JsonObject group : sources.values()) {
            groups.add(group);
        }
        return groups;
    }

    private static String sourceName(String source) {
        switch (source) {
            case "1":
                return "章节练习";
            case "5":
                return "每日一练";
            case "7":
                return "名师题库";
            default:
                return "历年真题";
        }
    }

    /** A chapter's name from the chapter tree, a day as it is, else the paper's name or its id. */
    private static String objectName(StubServer server, String source, String objectId) {
        if ("1".equals(source)) {
            String name = chapterName(server.rows("chapter/getChapter"), objectId);
            return name != null ? name : objectId;
        }
        JsonObject paper = server.find("question/getPreviousExamPapersPage", "id", objectId);
        return paper != null ? text(paper, "name") : objectId;
    }

    private static String chapterName(JsonArray chapters, String id) {
        for (JsonElement row : chapters) {
            JsonObject chapter = row.getAsJsonObject();
            String name = id.equals(text(chapter, "id")) ? text(chapter, "name")
                    : chapter.has("childs") ? chapterName(chapter.getAsJsonArray("childs"), id) : null;
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    /** The user's notes, the latest written first. */
    private static List<JsonObject> notes(StubServer server, JsonObject user) {
        List<JsonObject> notes = mine(server, NOTES, user, null, null);
        notes.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
        return notes;
    }

    private static List<JsonObject> mine(StubServer server, String collection, JsonObject user, String source, String objectId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : server.rows(collection)) {
            JsonObject record = row.getAsJsonObject();
            if (user.get("id").equals(record.get("userId")) && (source == null || source.equals(text(record, "source")))
                    && (objectId == null || objectId.equals(text(record, "objectId")))) {
                found.add(record);
            }
        }
        return found;
    }

    private static JsonObject last(StubServer server, String collection, JsonObject user, String source, String objectId, String questionId) {
        JsonObject found = null;
        for (JsonObject record : mine(server, collection, user, source, objectId)) {
            if (questionId.equals(text(record, "questionId"))) {
                found = record;
            }
        }
        return found;
    }

    private static JsonObject last(StubServer server, String collection, JsonObject user, String source, String objectId) {
        List<JsonObject> found = mine(server, collection, user, source, objectId);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private static void remove(StubServer server, String collection, JsonObject user, String source, String objectId, String questionId) {
        for (JsonObject record : mine(server, collection, user, source, objectId)) {
            if (questionId == null || questionId.equals(text(record, "questionId"))) {
                server.rows(collection).remove(record);
            }
        }
    }

    private static boolean isSubjective(JsonObject question) {
        return question.has("subjective") && question.get("subjective").getAsBoolean();
    }

    /** The titles of the right options, sorted: those marked ischecked, else those the answer field names by title or content. */
    private static List<String> rightAnswer(JsonObject question) {
        JsonArray options = question.has("optionList") ? question.getAsJsonArray("optionList") : new JsonArray();
        boolean marked = false;
        for (JsonElement option : options) {
            marked |= option.getAsJsonObject().has("ischecked");
        }
        List<String> answer = sorted(text(question, "answer"));
        List<String> titles = new ArrayList<>();
        for (JsonElement option : options) {
            JsonObject item = option.getAsJsonObject();
            if (marked ? item.has("ischecked") && item.get("ischecked").getAsBoolean() : answer.contains(text(item, "title")) || answer.contains(text(item, "content"))) {
                titles.add(text(item, "title"));
            }
        }
        Collections.sort(titles);
        return options.size() == 0 ? answer : titles;
    }

    /** The parts of an answer ("C,A", "CA" or "True"), sorted. */
    private static List<String> sorted(String answer) {
        List<String> parts = new ArrayList<>();
        for (String part : answer.contains(",") || answer.length() > 1 && !answer.matches("[A-Z]+") ? answer.split(",") : answer.split("")) {
            parts.add(part.trim());
        }
        Collections.sort(parts);
        return parts;
    }

    private static String id(JsonObject record) {
        return text(record, "id");
    }

    private static int number(JsonObject record, String field) {
        try {
            return (int) Double.parseDouble(text(record, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int number(Map<String, String> params, String name) {
        try {
            return (int) Double.parseDouble(String.valueOf(params.get(name)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
