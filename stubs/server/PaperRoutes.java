// Stand-in for the app's API server (not the real backend): the paths of papers, exams, records and rankings
// that need more than the generic store.
package server;

import static server.StubServer.signedIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Papers live in "question/getPreviousExamPapersPage" (type 0 past, 1 mock, 2 famous teacher; year,
 * subjectId, parentId of a category, buyType, vip, userId of the organization whose own paper it is,
 * which "organApi/pageExamPaper" lists), their questions in "questions" (examPaperId, score,
 * default 1). Answers are the ones PracticeRoutes keeps in "question/answerQuestion" (objectId = the
 * paper, graded there). A paper is taken on its own or in a mock contest (mockId): opening its questions
 * records which, and its answers are those of that take. Submitting a paper grades the user's answers
 * on it into "examResults" (score, counts, mockId), which the exam's ranking and the contest's best score
 * read; the user ranking and study record read the answers.
 */
final class PaperRoutes {
    private static final String PAPERS = "question/getPreviousExamPapersPage";
    private static final String ANSWERS = "question/answerQuestion";
    static final String RESULTS = "examResults";
    private static final String PLACES = "question/saveExamRecordStatus";
    private static final String OPENED = "openedPapers";

    private PaperRoutes() {
    }

    static void register(StubServer server) {
        StubServer.SHARED.put("organApi/pageExamPaper", PAPERS);
        server.handlers.put(PAPERS, call -> {
            List<JsonElement> papers = new ArrayList<>();
            String search = text(call.params, "search").toLowerCase();
            for (JsonObject paper : rows(server, PAPERS)) {
                if (number(paper, "parentId") == 0 && number(paper, "userId") == number(call.params, "userId")
                        && text(paper, "type").equals(text(call.params, "type"))
                        && (text(call.params, "year").isEmpty() || text(call.params, "year").equals(text(paper, "year")))
                        && text(paper, "name").toLowerCase().contains(search)
                        && (number(call.params, "appidNew") == 0 || !paper.has("subjectId")
                        || text(call.params, "appidNew").equals(text(paper, "subjectId")))) {
                    papers.add(shown(server, paper));
                }
            }
            int page = Math.max(1, number(call.params, "pageNo"));
            JsonObject answer = new JsonObject();
            answer.add("list", toArray(papers.subList(Math.min(papers.size(), (page - 1) * 10), Math.min(papers.size(), page * 10))));
            answer.addProperty("totalPage", (papers.size() + 9) / 10);
            answer.addProperty("total", papers.size());
            return answer;
        });
        server.handlers.put("question/getExamPaperChild", call -> {
            List<JsonElement> papers = new ArrayList<>();
            for (JsonObject paper : rows(server, PAPERS)) {
                if (text(paper, "parentId").equals(text(call.params, "parentId"))) {
                    papers.add(shown(server, paper));
                }
            }
            return papers;
        });
        server.handlers.put("question/getYear", call -> {
            Set<String> years = new TreeSet<>(Collections.reverseOrder());
            for (JsonObject paper : rows(server, PAPERS)) {
                if (!text(paper, "year").isEmpty()) {
                    years.add(text(paper, "year"));
                }
            }
            JsonArray list = new JsonArray();
            for (String year : years) {
                JsonObject item = new JsonObject();
                item.addProperty("text", year);
                item.addProperty("value", year);
                list.add(item);
            }
            return list;
        });
        server.handlers.put("question/getCoverPage1", call -> {
            JsonObject paper = paper(server, text(call.params, "examId"));
            Map<String, JsonObject> types = new LinkedHashMap<>();
            int total = 0;
            for (JsonObject question : questions(server, paper)) {
                String title = text(question, "typeName");
                if (!types.containsKey(title)) {
                    types.put(title, new JsonObject());
                    types.get(title).addProperty("title", title);
                }
                JsonObject type = types.get(title);
                type.addProperty("questionCount", number(type, "questionCount") + 1);
                type.addProperty("totalScore", number(type, "totalScore") + score(question));
                total += score(question);
            }
            JsonObject examPaper = new JsonObject();
            for (String field : new String[]{"id", "name", "description", "url"}) {
                examPaper.add(field, paper.get(field));
            }
            examPaper.addProperty("questionCount", questions(server, paper).size());
            examPaper.addProperty("totalScore", total);
            JsonObject cover = new JsonObject();
            cover.add("examPaper", examPaper);
            cover.add("examQuestionTypes", toArray(new ArrayList<JsonElement>(types.values())));
            return cover;
        });
        // The page the user left the paper at (saved by question/saveExamRecordStatus); 0 once submitted.
        server.handlers.put("question/getExamPaperRecord", call -> {
            JsonObject place = null;
            for (JsonObject row : rows(server, PLACES)) {
                if (row.get("userId").equals(signedIn(call).get("id")) && text(row, "examId").equals(text(call.params, "examId"))) {
                    place = row;
                }
            }
            return place == null ? 0 : number(place, "examIndex");
        });
        server.handlers.put("question/getExamPaperQuestion", call -> paperQuestions(server, call, false));
        server.handlers.put("question/getExamPaperQuestionParsing", call -> paperQuestions(server, call, true));
        server.handlers.put("question/getExamPaperCard", call -> {
            List<JsonObject> questions = questions(server, paper(server, text(call.params, "examPaperId")));
            Map<String, JsonObject> answers = answers(server, signedIn(call), text(call.params, "examPaperId"));
            List<JsonObject> given = new ArrayList<>();
            for (JsonObject question : questions) {
                given.add(answers.get(text(question, "id")));
            }
            return PracticeRoutes.card(questions, given, number(call.params, "index"));
        });
        server.handlers.put("question/commitExamPaper", call -> {
            JsonObject user = signedIn(call);
            JsonObject paper = paper(server, text(call.record(), "paperId"));
            Map<String, JsonObject> answers = answers(server, user, text(paper, "id"));
            int score = 0;
            int totalScore = 0;
            int correct = 0;
            List<JsonObject> questions = questions(server, paper);
            for (JsonObject question : questions) {
                JsonObject answer = answers.get(text(question, "id"));
                totalScore += score(question);
                if (answer != null && answer.get("correct").getAsBoolean()) {
                    correct++;
                    score += score(question);
                }
            }
            JsonObject result = new JsonObject();
            result.add("userId", user.get("id"));
            result.add("examId", paper.get("id"));
            result.addProperty("mockId", mockOf(server, user, text(paper, "id")));
            result.addProperty("score", score);
            result.addProperty("totalScore", totalScore);
            result.addProperty("correctCount", correct);
            result.addProperty("answerCount", answers.size());
            result.addProperty("questionCount", questions.size());
            result.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            server.add(RESULTS, result);
            for (JsonObject place : rows(server, PLACES)) {
                if (place.get("userId").equals(user.get("id")) && text(place, "examId").equals(text(paper, "id"))) {
                    server.rows(PLACES).remove(place);
                }
            }
            return result;
        });
        // One exam's ranking: each user's best submitted score on it, highest first.
        server.handlers.put("question/gerExamRanking", call -> {
            Map<String, JsonObject> best = new LinkedHashMap<>();
            for (JsonObject result : rows(server, RESULTS)) {
                String userId = text(result, "userId");
                if (text(result, "examId").equals(text(call.params, "examId"))
                        && (!best.containsKey(userId) || number(result, "score") > number(best.get(userId), "score"))) {
                    best.put(userId, result);
                }
            }
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject result : best.values()) {
                users.add(ranked(server, text(result, "userId"), number(result, "score"), number(result, "correctCount"),
                        number(result, "answerCount"), number(result, "questionCount")));
            }
            return ranking(users, "score");
        });
        // Users ranked by accuracy (type 2) or by questions answered (type 1), over all their answers.
        server.handlers.put("user/getRank", call -> {
            Map<String, int[]> counts = new LinkedHashMap<>();
            for (JsonObject answer : latestAnswers(server, null, null, 0)) {
                String userId = text(answer, "userId");
                if (!counts.containsKey(userId)) {
                    counts.put(userId, new int[2]);
                }
                counts.get(userId)[0]++;
                counts.get(userId)[1] += answer.get("correct").getAsBoolean() ? 1 : 0;
            }
            List<JsonObject> users = new ArrayList<>();
            for (Map.Entry<String, int[]> count : counts.entrySet()) {
                users.add(ranked(server, count.getKey(), count.getValue()[1], count.getValue()[1], count.getValue()[0], count.getValue()[0]));
            }
            return ranking(users, number(call.params, "type") == 1 ? "answerNum" : "accurate");
        });
        // The user's study record in a subject (appid; 0 for all): questions answered, right, accuracy.
        server.handlers.put("question/getQuestionStatictics", call -> {
            int total = 0;
            int correct = 0;
            for (JsonObject answer : latestAnswers(server, signedIn(call), null, 0)) {
                if (number(call.params, "appid") == 0 || text(call.params, "appid").equals(text(answer, "subjectId"))) {
                    total++;
                    correct += answer.get("correct").getAsBoolean() ? 1 : 0;
                }
            }
            JsonObject record = new JsonObject();
            record.addProperty("totalCount", total);
            record.addProperty("correctCount", correct);
            record.addProperty("accuracy", total == 0 ? 0 : Math.round(correct * 100f / total));
            return record;
        });
        server.handlers.put("question/uploadQuestion", call -> {
            JsonObject upload = call.record();
            if (text(upload, "description").trim().isEmpty() && text(upload, "images").trim().isEmpty()) {
                throw new StubServer.Refused("请输入题目内容或上传图片");
            }
            upload.add("userId", signedIn(call).get("id"));
            server.add("question/uploadQuestion", upload);
            return null;
        });
    }

    /** A paper as the lists show it: question count, who submitted it, free (buyType 1) unless it says otherwise. */
    private static JsonObject shown(StubServer server, JsonObject paper) {
        JsonObject copy = paper.deepCopy();
        int count = questions(server, paper).size();
        for (JsonObject child : rows(server, PAPERS)) {
            if (text(child, "parentId").equals(text(paper, "id"))) {
                count += questions(server, child).size();
            }
        }
        copy.addProperty("questionCount", count);
        Set<String> people = new LinkedHashSet<>();
        for (JsonObject result : rows(server, RESULTS)) {
            if (text(result, "examId").equals(text(paper, "id"))) {
                people.add(text(result, "userId"));
            }
        }
        JsonArray heads = new JsonArray();
        for (String userId : people) {
            JsonObject user = server.find("users", "id", userId);
            if (user != null && !text(user, "headImg").isEmpty()) {
                heads.add(text(user, "headImg"));
            }
        }
        copy.addProperty("totalPeople", people.size());
        copy.add("userHeadImasges", heads);
        if (!copy.has("buyType")) {
            copy.addProperty("buyType", 1);
        }
        return copy;
    }

    /** The paper's questions in order, numbered (index1) and named after the paper; with the user's answers when asked, else the take opened. */
    private static JsonArray paperQuestions(StubServer server, StubServer.Call call, boolean withAnswers) {
        JsonObject paper = paper(server, text(call.params, "examPaperId"));
        if (!withAnswers) {
            JsonObject opened = new JsonObject();
            opened.add("userId", signedIn(call).get("id"));
            opened.add("examPaperId", paper.get("id"));
            opened.addProperty("mockId", number(call.params, "mockId"));
            server.add(OPENED, opened);
        }
        Map<String, JsonObject> answers = answers(server, signedIn(call), text(paper, "id"));
        JsonArray shown = new JsonArray();
        for (JsonObject question : questions(server, paper)) {
            JsonObject copy = question.deepCopy();
            copy.addProperty("index1", shown.size() + 1);
            copy.add("examPaperName", paper.get("name"));
            PracticeRoutes.markRight(copy);
            JsonObject answer = answers.get(text(question, "id"));
            if (withAnswers && answer != null) {
                copy.add("userAnswer", answer.get("userAnswer"));
            }
            shown.add(copy);
        }
        return shown;
    }

    private static JsonObject ranked(StubServer server, String userId, int score, int correct, int answered, int questions) {
        JsonObject user = server.find("users", "id", userId);
        JsonObject ranked = new JsonObject();
        ranked.addProperty("id", number(user, "id"));
        ranked.add("name", user.get("name"));
        ranked.add("headImage", user.get("headImg"));
        ranked.addProperty("score", score);
        ranked.addProperty("answerNum", answered);
        ranked.addProperty("accurate", questions == 0 ? 0 : Math.round(correct * 100f / questions));
        return ranked;
    }

    private static JsonObject ranking(List<JsonObject> users, String field) {
        Collections.sort(users, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject one, JsonObject two) {
                return number(two, field) - number(one, field);
            }
        });
        JsonObject ranking = new JsonObject();
        ranking.add("users", toArray(new ArrayList<JsonElement>(users)));
        return ranking;
    }

    /** The user's latest answer of each question of the paper in the take last opened (any practice source), by question id. */
    private static Map<String, JsonObject> answers(StubServer server, JsonObject user, String paperId) {
        Map<String, JsonObject> answers = new LinkedHashMap<>();
        for (JsonObject answer : latestAnswers(server, user, paperId, mockOf(server, user, paperId))) {
            answers.put(text(answer, "questionId"), answer);
        }
        return answers;
    }

    /** The mock contest (0 for none) that the user last opened the paper in. */
    private static int mockOf(StubServer server, JsonObject user, String paperId) {
        int mockId = 0;
        for (JsonObject opened : rows(server, OPENED)) {
            if (user.get("id").equals(opened.get("userId")) && paperId.equals(text(opened, "examPaperId"))) {
                mockId = number(opened, "mockId");
            }
        }
        return mockId;
    }

    /** The latest answer of each user and question, of one user and of one paper's take (mockId) when given. */
    private static List<JsonObject> latestAnswers(StubServer server, JsonObject user, String paperId, int mockId) {
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (JsonObject answer : rows(server, ANSWERS)) {
            if ((user == null || user.get("id").equals(answer.get("userId")))
                    && (paperId == null || paperId.equals(text(answer, "objectId")) && number(answer, "mockId") == mockId)) {
                String key = text(answer, "userId") + "/" + text(answer, "questionId");
                latest.remove(key);
                latest.put(key, answer);
            }
        }
        return new ArrayList<>(latest.values());
    }

    private static JsonObject paper(StubServer server, String id) {
        JsonObject paper = server.find(PAPERS, "id", id);
        if (paper == null) {
            throw new StubServer.Refused("试卷不存在");
        }
        return paper;
    }

    private static List<JsonObject> questions(StubServer server, JsonObject paper) {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject question : rows(server, "questions")) {
            if (text(question, "examPaperId").equals(text(paper, "id"))) {
                questions.add(question);
            }
        }
        return questions;
    }

    private static int score(JsonObject question) {
        return question.has("score") ? number(question, "score") : 1;
    }

    private static List<JsonObject> rows(StubServer server, String collection) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : server.rows(collection)) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    private static JsonArray toArray(List<JsonElement> elements) {
        JsonArray array = new JsonArray();
        for (JsonElement element : elements) {
            array.add(element);
        }
        return array;
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record == null ? null : record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String text(Map<String, String> params, String name) {
        return params.get(name) == null ? "" : params.get(name);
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
            return (int) Double.parseDouble(text(params, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
