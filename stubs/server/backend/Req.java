// Part of the backend replacement (the app's own server can't be had here): one request as the
// routes see it (parameters, headers, the token's user, the bank asked for) and the envelope
// helpers every answer is built with: {"success","code","message","data"} plus "page" on paged lists.
package backend;

import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {

    /** Thrown by a route to answer a failure envelope with this code and message. */
    static final class Refusal extends RuntimeException {
        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    final String path;
    final State state;
    final Data data;
    private final Map<String, String> params;
    private final Headers headers;

    Req(String path, Map<String, String> params, Headers headers, State state, Data data) {
        this.path = path;
        this.params = params;
        this.headers = headers;
        this.state = state;
        this.data = data;
    }

    /** A parameter (query or body), trimmed; "" when absent. */
    String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    int i(String name, int fallback) {
        try {
            return Integer.parseInt(p(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    String header(String name) {
        String v = headers.getFirst(name);
        return v == null ? "" : v.trim();
    }

    /** The user of the token header, or null (no token, unknown or logged out). */
    State.User userOrNull() {
        return state.userByToken(header("token"));
    }

    /** The user of the token header; otherwise the request is refused with code 201. */
    State.User user() {
        State.User u = userOrNull();
        if (u == null) {
            throw refuse("201", "登录已失效，请重新登录");
        }
        return u;
    }

    /** kmType of the practice endpoints: 1 (科目一) or 4 (科目四). */
    int km() {
        int km = i("kmType", 1);
        if (km != 1 && km != 4) {
            throw refuse("500", "不支持的科目类型");
        }
        return km;
    }

    /** carType asked for; else the user's choice; else "1" (小车). */
    String car() {
        if (Data.CAR_TYPES.contains(p("carType"))) {
            return p("carType");
        }
        State.User u = userOrNull();
        return u != null && Data.CAR_TYPES.contains(u.carType) ? u.carType : "1";
    }

    List<Data.Question> bank() {
        return data.bank(km(), car());
    }

    State.Book book() {
        return user().book(km(), car());
    }

    /** A question of the asked bank in the app's ExamQuestion shape. */
    Map<String, Object> question(State.Book book, int grade, String tjAnswer) {
        Data.Question q = bank().get(grade - 1);
        return map("grade", grade, "gradeType", q.gradeType, "question", q.question, "pic", data.img(q.pic),
                "option1", q.option(0), "option2", q.option(1), "option3", q.option(2), "option4", q.option(3),
                "answer", q.answer, "texplain", q.texplain, "tjAnswer", tjAnswer == null ? "" : tjAnswer,
                "collection", book.favourites.containsKey(grade));
    }

    static Refusal refuse(String code, String message) {
        return new Refusal(code, message);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < keysAndValues.length; k += 2) {
            m.put((String) keysAndValues[k], keysAndValues[k + 1]);
        }
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return ok("操作成功", data);
    }

    static Map<String, Object> ok(String message, Object data) {
        return map("success", true, "code", "200", "message", message, "data", data);
    }

    static Map<String, Object> fail(String code, String message) {
        return map("success", false, "code", code, "message", message, "data", null);
    }

    /** One page (1-based pageNum; pageSize ≤ 0 takes the fallback) of the list, with "page". */
    Map<String, Object> page(List<?> all, int fallbackSize) {
        int size = i("pageSize", fallbackSize) > 0 ? i("pageSize", fallbackSize) : fallbackSize;
        int num = Math.max(1, i("pageNum", 1));
        int from = Math.min(all.size(), (num - 1) * size);
        Map<String, Object> reply = ok(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        reply.put("page", map("pages", (all.size() + size - 1) / size, "pageNum", num, "pageSize", size, "total", all.size()));
        return reply;
    }
}
