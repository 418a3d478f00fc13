// Part of the stand-in server (StandInServer): reads OData $filter and keys, writes OData replies.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the stand-in for the workshop's SAP OData gateway (see StandInServer): the $filter and
 * key syntax the app writes, the JSON feed shapes it reads, and the Atom XML entry it cuts
 * <d:Type>, <d:Message>, ... out of after a create.
 */
final class OData {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");

    /** SAP date fields (DATS): an unset one is sent as 00000000. */
    private static final Set<String> DATE_KEYS = new HashSet<>(Arrays.asList(
            "Appdt", "Repdt", "Saldt", "Saldat", "Regdt", "Documentdate", "FailDate", "Failuredate", "Lfdte",
            "Plannedcompitiondt", "Cdate", "Ldate", "Wtydate", "Chdate", "Ddate", "ILicExp"));
    /** Keys whose empty value the app parses as a number. */
    private static final Map<String, String> NUMBER_DEFAULTS = Map.of("Quantity", "0", "Plancomplitiontime", "000000");

    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private OData() {
    }

    /**
     * Reads "A eq 'x' and B eq 'y'" as the app writes it: any spacing (also none before "and"),
     * '' for a quote inside a value, the text null for a null value (read as empty).
     */
    static Map<String, String> parseFilter(String filter) {
        Map<String, String> out = new LinkedHashMap<>();
        if (filter == null) return out;
        String s = filter;
        int i = 0, n = s.length();
        while (i < n) {
            while (i < n && (Character.isWhitespace(s.charAt(i)))) i++;
            if (s.regionMatches(true, i, "and", 0, 3) && i + 3 < n && !Character.isLetterOrDigit(s.charAt(i + 3))) {
                i += 3;
                continue;
            }
            int start = i;
            while (i < n && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_')) i++;
            if (start == i) break;
            String name = s.substring(start, i);
            while (i < n && Character.isWhitespace(s.charAt(i))) i++;
            if (!s.regionMatches(true, i, "eq", 0, 2)) break;
            i += 2;
            while (i < n && Character.isWhitespace(s.charAt(i))) i++;
            if (i >= n || s.charAt(i) != '\'') break;
            StringBuilder value = new StringBuilder();
            i = readQuoted(s, i + 1, value);
            String v = value.toString();
            out.put(name, v.equals("null") ? "" : v.trim());
        }
        return out;
    }

    /** Reads an entity key such as ZLoginnewSet(ILoginId='U',IMEI='x') or dashboard_countSet('U'). */
    static Map<String, String> parseKey(String keyText) {
        Map<String, String> out = new LinkedHashMap<>();
        int i = 0, n = keyText.length();
        while (i < n) {
            int eq = keyText.indexOf('=', i);
            int q = keyText.indexOf('\'', i);
            String name = "";
            if (eq >= 0 && eq < q) {
                name = keyText.substring(i, eq).replace(",", "").trim();
            }
            if (q < 0) break;
            StringBuilder value = new StringBuilder();
            i = readQuoted(keyText, q + 1, value);
            out.put(name, value.toString());
        }
        return out;
    }

    /**
     * Reads a quoted value from just after its opening quote ('' stands for a quote) into value;
     * returns the index after the closing quote.
     */
    private static int readQuoted(String s, int i, StringBuilder value) {
        while (i < s.length()) {
            char c = s.charAt(i++);
            if (c != '\'') {
                value.append(c);
            } else if (i < s.length() && s.charAt(i) == '\'') {
                value.append('\'');
                i++;
            } else {
                break;
            }
        }
        return i;
    }

    static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static BigDecimal num(String s) {
        try {
            return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal value) {
        return value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    static String today() {
        return LocalDate.now().format(YMD);
    }

    static String nowTime() {
        return LocalTime.now().format(DateTimeFormatter.ofPattern("HHmmss"));
    }

    static boolean isDate(String s) {
        if (s == null || !s.matches("\\d{8}")) return false;
        try {
            LocalDate.parse(s, YMD);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * The row the app's model class reads: every key the class maps (SerializedName) is present,
     * taken from the wide row or given the empty value SAP sends (00000000 for dates, 0 for
     * numbers, "" for text). A field without SerializedName goes out under its field name, as
     * Gson reads it, where the wide row holds a value. Keys the model does not know are left out.
     */
    static JsonObject shape(Class<?> model, JsonObject wide) {
        JsonObject out = new JsonObject();
        for (Field f : fields(model)) {
            SerializedName name = f.getAnnotation(SerializedName.class);
            String key = name == null ? f.getName() : name.value();
            JsonElement e = wide.get(key);
            if (name == null && (e == null || e.isJsonNull())) continue;
            Class<?> t = f.getType();
            if (t == String.class) {
                String v = e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
                if (DATE_KEYS.contains(key) && !isDate(v)) v = "00000000";
                if (v.isEmpty() && NUMBER_DEFAULTS.containsKey(key)) v = NUMBER_DEFAULTS.get(key);
                out.addProperty(key, v);
            } else if (Number.class.isAssignableFrom(t)) {
                out.addProperty(key, num(e == null || e.isJsonNull() ? "" : e.getAsString()).toPlainString());
            } else if (e != null) {
                out.add(key, e);
            }
        }
        return out;
    }

    private static List<Field> fields(Class<?> model) {
        return FIELDS.computeIfAbsent(model, c -> {
            List<Field> list = new ArrayList<>();
            for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if (f.isAnnotationPresent(SerializedName.class)
                            || (f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) list.add(f);
                }
            }
            return list;
        });
    }

    static List<JsonObject> shapeAll(Class<?> model, List<JsonObject> wide) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : wide) out.add(shape(model, o));
        return out;
    }

    /** {"d":{"results":[...]}} */
    static String feed(List<JsonObject> rows) {
        JsonArray results = new JsonArray();
        for (JsonObject r : rows) results.add(r);
        JsonObject d = new JsonObject();
        d.add("results", results);
        JsonObject root = new JsonObject();
        root.add("d", d);
        return GSON.toJson(root);
    }

    /** {"d":{...}} */
    static String single(JsonObject row) {
        JsonObject root = new JsonObject();
        root.add("d", row);
        return GSON.toJson(root);
    }

    /**
     * The Atom entry the gateway answers a create with. Scalar properties become <d:Name>value</d:Name>,
     * an empty one <d:Name/>.
     */
    static String entry(String service, String set, String id, JsonObject props) {
        StringBuilder sb = new StringBuilder();
        String base = "https://gateway.example/sap/opu/odata/SAP/" + service + "/";
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<entry xml:base=\"").append(base).append("\" xmlns=\"http://www.w3.org/2005/Atom\"")
                .append(" xmlns:m=\"http://schemas.microsoft.com/ado/2007/08/dataservices/metadata\"")
                .append(" xmlns:d=\"http://schemas.microsoft.com/ado/2007/08/dataservices\">")
                .append("<id>").append(base).append(set).append("('").append(xml(id)).append("')</id>")
                .append("<title type=\"text\">").append(set).append("('").append(xml(id)).append("')</title>")
                .append("<updated>").append(java.time.OffsetDateTime.now().withNano(0)).append("</updated>")
                .append("<category term=\"").append(service).append('.').append(set.replaceAll("Set$", ""))
                .append("\" scheme=\"http://schemas.microsoft.com/ado/2007/08/dataservices/scheme\"/>")
                .append("<link href=\"").append(set).append("('").append(xml(id)).append("')\" rel=\"self\"/>")
                .append("<content type=\"application/xml\"><m:properties>");
        for (Map.Entry<String, JsonElement> e : props.entrySet()) {
            if (!e.getValue().isJsonPrimitive() && !e.getValue().isJsonNull()) continue;
            String v = e.getValue().isJsonNull() ? "" : e.getValue().getAsString();
            if (v.isEmpty()) sb.append("<d:").append(e.getKey()).append("/>");
            else sb.append("<d:").append(e.getKey()).append('>').append(xml(v)).append("</d:").append(e.getKey()).append('>');
        }
        sb.append("</m:properties></content></entry>");
        return sb.toString();
    }

    static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** An OData error body, as the gateway sends with 4xx/5xx. */
    static String error(String code, String message) {
        JsonObject msg = new JsonObject();
        msg.addProperty("lang", "en");
        msg.addProperty("value", message);
        JsonObject err = new JsonObject();
        err.addProperty("code", code);
        err.add("message", msg);
        JsonObject root = new JsonObject();
        root.add("error", err);
        return GSON.toJson(root);
    }
}
