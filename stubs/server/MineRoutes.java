// Stand-in for the app's API server (not the real backend): the paths of the me area: account, codes, coupons, merchant tools, VIP
// that need more than the generic store.
package server;

import static server.StubServer.signedIn;
import static server.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Activation codes live in "organs/pageQuery" ({id, organId, code, title, content (the merchant's
 * note), status: 0 unused, 1 used, 2 invalid}); a merchant is a user whose record has an "organId"
 * (its organization in "organApi/page") and an identity other than 普通用户. A redeemed code goes to
 * the user's record "user/getMyExchange" ({userId, title, date}). Coupons are the records of
 * "user/getUserPreferentia" ({userId, name, money, status: 1 unused, 2 used, 3 expired, validity
 * (1 = no end), endTime "yyyy-MM-dd"}). VIP plans are the records of "vip/listPackage" (generic store);
 * buying one goes to the billing stand-in and stays unpaid.
 */
final class MineRoutes {
    private static final String CODES = "organs/pageQuery";
    private static final String ORGANIZATIONS = "organApi/page";

    private MineRoutes() {
    }

    static void register(StubServer server) {
        server.handlers.put("user/updateUserInfo", call -> {
            JsonObject user = signedIn(call);
            if (blank(call.param("nickName"))) {
                throw new StubServer.Refused("请输入昵称！");
            }
            user.addProperty("name", call.param("nickName").trim());
            for (String field : new String[]{"headImage", "wxAccount", "wxQrCode"}) {
                if (call.param(field) != null) {
                    user.addProperty(field, call.param(field));
                }
            }
            return null;
        });
        // Each uploaded picture (a part of the multipart body) is kept as a record of its owner and name; the
        // answer is their addresses, comma-separated as the app splits them (StringToListUtil.strToList).
        StubServer.Handler upload = call -> {
            JsonObject user = signedIn(call);
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(new String(call.raw, StandardCharsets.ISO_8859_1));
            List<String> addresses = new ArrayList<>();
            while (name.find()) {
                JsonObject picture = new JsonObject();
                picture.add("userId", user.get("id"));
                picture.addProperty("name", name.group(1));
                server.add("upload/uploadImage", picture);
                addresses.add(server.url() + "upload/" + picture.get("id").getAsString() + "/" + name.group(1));
            }
            return String.join(",", addresses);
        };
        server.handlers.put("upload/uploadImage", upload);
        server.handlers.put("upload/uploadImages", upload);
        server.handlers.put("user/deleteUser", call -> {
            server.rows("users").remove(signedIn(call));
            return null;
        });
        server.handlers.put("user/exchangeActivationCode", call -> {
            JsonObject user = signedIn(call);
            JsonObject code = server.find(CODES, "code", call.param("code") == null ? null : call.param("code").trim());
            if (code == null) {
                throw new StubServer.Refused("兑换码不存在");
            }
            int status = code.has("status") ? code.get("status").getAsInt() : 0;
            if (status != 0) {
                throw new StubServer.Refused(status == 1 ? "兑换码已被使用" : "兑换码已失效");
            }
            code.addProperty("status", 1);
            code.add("usedBy", user.get("id"));
            JsonObject record = new JsonObject();
            record.add("userId", user.get("id"));
            record.add("title", code.has("title") ? code.get("title") : code.get("code"));
            record.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            server.add("user/getMyExchange", record);
            return null;
        });
        // A coupon past its end date reads as expired, whatever its stored state.
        server.handlers.put("user/getUserPreferentia", call -> {
            JsonArray found = new JsonArray();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            for (JsonElement row : StubServer.matching(server.rows("user/getUserPreferentia"), new HashMap<String, String>(), signedIn(call))) {
                JsonObject coupon = row.getAsJsonObject();
                int status = coupon.has("status") ? coupon.get("status").getAsInt() : 1;
                boolean ended = !"1".equals(text(coupon, "validity")) && !text(coupon, "endTime").isEmpty()
                        && text(coupon, "endTime").compareTo(today) < 0;
                if (call.param("status") == null || String.valueOf(status == 1 && ended ? 3 : status).equals(call.param("status"))) {
                    found.add(coupon);
                }
            }
            return found;
        });
        server.handlers.put("user/getShareImages1", call -> {
            JsonObject spread = new JsonObject();
            spread.addProperty("url", "https://api.app.example/h5/register.html?spreadId=" + signedIn(call).get("id").getAsString());
            return spread;
        });
        merchant(server);
    }

    /** The merchant tools: organization info, activation codes and the share page. */
    private static void merchant(StubServer server) {
        server.handlers.put("organs/merchantShow", call -> organization(server, call));
        server.handlers.put("organs/organUpdate", call -> {
            JsonObject organization = organization(server, call);
            JsonObject sent = call.record();
            if (!text(organization, "id").equals(text(sent, "organizationId"))) {
                throw new StubServer.Refused("无权修改该机构");
            }
            String[][] fields = {{"cover", "organImg"}, {"name", "companyName"}, {"title", "organName"},
                    {"oneWord", "oneComment"}, {"lat", "lat"}, {"lng", "lng"}, {"trainAddress", "trainAddress"}, {"phone", "companyPhone"}};
            for (String[] field : fields) {
                if (sent.has(field[0]) && !sent.get(field[0]).isJsonNull()) {
                    organization.add(field[1], sent.get(field[0]));
                }
            }
            return null;
        });
        server.handlers.put("organs/pageQuery", call -> {
            Map<String, String> filters = new HashMap<>();
            filters.put("organId", text(organization(server, call), "id"));
            if (call.param("status") != null) {
                filters.put("status", call.param("status"));
            }
            List<JsonElement> codes = StubServer.matching(server.rows(CODES), filters, call.user);
            int size = Math.max(1, Integer.parseInt(call.param("pageSize") == null ? "10" : call.param("pageSize")));
            int page = Math.max(1, Integer.parseInt(call.param("pageNo") == null ? "1" : call.param("pageNo")));
            JsonArray list = new JsonArray();
            for (JsonElement code : codes.subList(Math.min(codes.size(), (page - 1) * size), Math.min(codes.size(), page * size))) {
                list.add(code);
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            answer.addProperty("totalPage", (codes.size() + size - 1) / size);
            answer.addProperty("total", codes.size());
            return answer;
        });
        server.handlers.put("organs/ActivationCodeUpdate", call -> {
            JsonObject code = server.find(CODES, "id", call.param("id"));
            if (code == null || !text(code, "organId").equals(text(organization(server, call), "id"))) {
                throw new StubServer.Refused("激活码不存在");
            }
            code.addProperty("content", call.param("content"));
            return null;
        });
        server.handlers.put("organs/getShareUrl", call -> "https://api.shop.example/h5/organizationDetails.html?id="
                + text(organization(server, call), "id") + "&spreadId=" + call.user.get("id").getAsString());
    }

    /** The organization the signed-in merchant manages. */
    private static JsonObject organization(StubServer server, StubServer.Call call) {
        JsonObject user = signedIn(call);
        JsonObject organization = server.find(ORGANIZATIONS, "id", text(user, "organId"));
        if (organization == null || text(user, "identity").isEmpty() || "普通用户".equals(text(user, "identity"))) {
            throw new StubServer.Refused("您还不是商家");
        }
        return organization;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
