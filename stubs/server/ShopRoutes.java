// Stand-in for the app's API server (not the real backend): the paths of shop and courses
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
import java.util.List;

/**
 * Goods are the records of "goods" ({id, categoryId, name, price, picture, description, remark1,
 * remark2, teachers, validateTime}); the categories are mall/listCategory's. A goods item with
 * lessons ("lessons": {id, courseId, name, videoUrl}) is a course, and the user's courses are the
 * courses of the user's paid orders. Orders come from the billing stand-in (mall/submitOrderApp,
 * collection "orders", paid false); only a test sets one of them paid. An item priced 0 is claimed
 * through mall/buyFree instead (an item with a price is refused there): the claim is stored as the
 * user's order of payMoney 0, paid, as nothing is owed. An order carries an address when
 * its record holds "address" ({name, phoneNumber, province, city, region, detailAddress}); its
 * logistics are the record of "express" with its orderId ({orderId, expressName, expressNo,
 * list: [{time, context}]}), stored when it is shipped.
 */
final class ShopRoutes {
    private static final String ORDER = "mall/submitOrderApp";

    private ShopRoutes() {
    }

    static void register(StubServer server) {
        StubServer.SHARED.put("mall/pageProduct", "goods");
        StubServer.SHARED.put("mall/getProductDetail", "goods");
        StubServer.Handler billing = server.handlers.get(ORDER);
        server.handlers.put(ORDER, call -> {
            JsonObject goods = server.find("goods", "id", text(call.record(), "productId", null));
            if (goods == null) {
                throw new StubServer.Refused("商品不存在");
            }
            Object answer = billing.handle(call);
            JsonArray orders = server.rows("orders");
            JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
            order.add("productName", goods.get("name"));
            order.addProperty("payMoney", goods.get("price").getAsDouble() * Math.max(1, number(text(call.record(), "num", "1"))));
            order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return answer;
        });
        server.handlers.put("mall/buyFree", call -> {
            JsonObject goods = server.find("goods", "id", call.param("productItemId"));
            if (goods == null) {
                throw new StubServer.Refused("商品不存在");
            }
            if (Double.parseDouble(text(goods, "price", "0")) != 0) {
                throw new StubServer.Refused("该商品需付费购买");
            }
            // A claim is an order of the item, which billing records as the user's, as nothing is owed.
            server.handlers.get(ORDER).handle(new StubServer.Call(call.method, ORDER,
                    Collections.singletonMap("productId", goods.get("id").getAsString()), null, call.user, new byte[0]));
            return null;
        });
        server.handlers.put("mall/getMyOrder", call -> {
            // status 0: all, 1: unpaid, 2: paid.
            String status = call.param("status") == null ? "0" : call.param("status");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : paidOrNot(server, signedIn(call))) {
                int state = order.get("paid").getAsBoolean() ? 2 : 1;
                if (status.equals("0") || status.equals(String.valueOf(state))) {
                    JsonObject shown = new JsonObject();
                    shown.add("id", order.get("id"));
                    shown.add("productName", order.get("productName"));
                    shown.add("payMoney", order.get("payMoney"));
                    shown.add("createTime", order.get("createTime"));
                    shown.addProperty("status", state);
                    found.add(shown);
                }
            }
            Collections.reverse(found);
            int size = Math.max(1, number(call.param("pageSize") == null ? "10" : call.param("pageSize")));
            int page = Math.max(1, number(call.param("pageNo") == null ? "1" : call.param("pageNo")));
            JsonArray list = new JsonArray();
            for (JsonObject order : found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))) {
                list.add(order);
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            answer.addProperty("total", found.size());
            answer.addProperty("totalPage", (found.size() + size - 1) / size);
            return answer;
        });
        server.handlers.put("mall/getMyOrderDetail", call -> {
            JsonObject order = myOrder(server, call);
            int num = Math.max(1, number(text(order.getAsJsonObject("request"), "num", "1")));
            JsonObject detail = new JsonObject();
            detail.add("id", order.get("id"));
            detail.add("productName", order.get("productName"));
            detail.addProperty("num", num);
            detail.addProperty("price", order.get("payMoney").getAsDouble() / num);
            detail.add("payMoney", order.get("payMoney"));
            detail.addProperty("status", order.get("paid").getAsBoolean() ? 2 : 1);
            detail.add("createTime", order.get("createTime"));
            if (order.has("address")) {
                JsonObject address = order.getAsJsonObject("address");
                detail.add("name", address.get("name"));
                detail.add("phoneNumber", address.get("phoneNumber"));
                detail.addProperty("address", text(address, "province", "") + text(address, "city", "")
                        + text(address, "region", "") + text(address, "detailAddress", ""));
            }
            return detail;
        });
        server.handlers.put("mall/getMyOrderExpress", call -> {
            JsonObject express = server.find("express", "orderId", myOrder(server, call).get("id").getAsString());
            if (express == null) {
                express = new JsonObject();
                express.add("list", new JsonArray());
            }
            return express;
        });
        server.handlers.put("mall/getMyCourse", call -> {
            JsonArray courses = new JsonArray();
            for (JsonObject course : courses(server, signedIn(call))) {
                JsonObject shown = new JsonObject();
                shown.add("id", course.get("id"));
                shown.add("name", course.get("name"));
                shown.add("courseRemark1", course.get("remark1"));
                shown.add("courseRemark2", course.get("remark2"));
                shown.add("teachers", course.get("teachers"));
                shown.add("validateTime", course.get("validateTime"));
                int seconds = 0;
                for (JsonElement row : server.rows("mall/saveCourseTime")) {
                    JsonObject time = row.getAsJsonObject();
                    boolean ours = course.get("id").getAsString().equals(text(time, "id", "")) && call.user.get("id").getAsString().equals(text(time, "userId", ""));
                    seconds += ours ? number(text(time, "lessonTime", "0")) : 0;
                }
                shown.addProperty("studyTime", seconds / 60 + "分钟");
                courses.add(shown);
            }
            return courses;
        });
        server.handlers.put("mall/getLessonDetail", call -> {
            for (JsonObject course : courses(server, signedIn(call))) {
                if (course.get("id").getAsString().equals(call.param("id"))) {
                    JsonArray lessons = new JsonArray();
                    for (JsonObject lesson : lessons(server, call.param("id"))) {
                        lessons.add(lesson);
                    }
                    JsonObject answer = new JsonObject();
                    answer.add("lessons", lessons);
                    return answer;
                }
            }
            throw new StubServer.Refused("请先购买该课程");
        });
    }

    /** The user's shop orders, oldest first. */
    private static List<JsonObject> paidOrNot(StubServer server, JsonObject user) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement row : server.rows("orders")) {
            JsonObject order = row.getAsJsonObject();
            if (ORDER.equals(text(order, "path", "")) && user.get("id").getAsString().equals(text(order, "userId", ""))) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** The signed-in user's shop order of the "id" parameter. */
    private static JsonObject myOrder(StubServer server, StubServer.Call call) {
        for (JsonObject order : paidOrNot(server, signedIn(call))) {
            if (order.get("id").getAsString().equals(call.param("id"))) {
                return order;
            }
        }
        throw new StubServer.Refused("订单不存在");
    }

    /** The goods with lessons that the user has a paid order for. */
    private static List<JsonObject> courses(StubServer server, JsonObject user) {
        List<JsonObject> courses = new ArrayList<>();
        for (JsonElement row : server.rows("goods")) {
            JsonObject goods = row.getAsJsonObject();
            boolean paid = false;
            for (JsonObject order : paidOrNot(server, user)) {
                paid |= order.get("paid").getAsBoolean() && goods.get("id").getAsString().equals(text(order.getAsJsonObject("request"), "productId", ""));
            }
            if (paid && !lessons(server, goods.get("id").getAsString()).isEmpty()) {
                courses.add(goods);
            }
        }
        return courses;
    }

    private static List<JsonObject> lessons(StubServer server, String courseId) {
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonElement row : server.rows("lessons")) {
            if (courseId.equals(text(row.getAsJsonObject(), "courseId", ""))) {
                lessons.add(row.getAsJsonObject());
            }
        }
        return lessons;
    }

    private static String text(JsonObject record, String field, String otherwise) {
        JsonElement value = record.get(field);
        return value == null || !value.isJsonPrimitive() ? otherwise : value.getAsString();
    }

    private static int number(String text) {
        try {
            return (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
