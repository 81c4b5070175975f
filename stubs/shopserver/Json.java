/*
 * Stand-in for the shop server the app talks to: a small working replacement written from the
 * app's requests. This file builds the JSON answers.
 */
package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Helpers for answers shaped {"code":"200","message":...,"data":...}. */
public final class Json {

    private Json() {
    }

    /** An ordered object from key/value pairs: obj("id", "1", "name", "x"). */
    public static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            m.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        return m;
    }

    public static List<Object> list() {
        return new ArrayList<>();
    }

    /** {"code":"200","message":message,"data":data} (data left out when null). */
    public static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> m = obj("code", "200", "message", message);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    public static Map<String, Object> ok(Object data) {
        return ok("成功", data);
    }

    /** {"code":"400","message":message}. */
    public static Map<String, Object> fail(String message) {
        return obj("code", "400", "message", message);
    }

    /** Text made safe for an {@link ShopServer.Html} page. */
    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
