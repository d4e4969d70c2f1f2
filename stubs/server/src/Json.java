/*
 * Parses JSON text by recursive descent, with one string and a shared cursor, into J maps for
 * objects, Lists for arrays, Strings, Booleans, null, Integer or Long for whole numbers and Double
 * otherwise, and writes such values back as compact JSON. parse needs the whole text to be one
 * value, with only whitespace around it.
 */
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Tiny JSON reader/writer for the stand-in server: objects are J (a LinkedHashMap), arrays Lists. */
final class Json {
  private final String s;
  private int i;

  private Json(String s) { this.s = s; }

  static Object parse(String text) {
    Json p = new Json(text);
    p.ws();
    Object v = p.value();
    p.ws();
    if (p.i != p.s.length()) throw new IllegalArgumentException("trailing data at " + p.i);
    return v;
  }

  private void ws() { while (i < s.length() && s.charAt(i) <= ' ') i++; }

  private Object value() {
    if (i >= s.length()) throw new IllegalArgumentException("unexpected end");
    char c = s.charAt(i);
    switch (c) {
      case '{': {
        J m = new J();
        i++; ws();
        if (s.charAt(i) == '}') { i++; return m; }
        while (true) {
          ws(); String k = str(); ws(); expect(':'); ws();
          m.put(k, value()); ws();
          if (s.charAt(i) == ',') { i++; continue; }
          expect('}'); return m;
        }
      }
      case '[': {
        List<Object> l = new ArrayList<>();
        i++; ws();
        if (s.charAt(i) == ']') { i++; return l; }
        while (true) {
          ws(); l.add(value()); ws();
          if (s.charAt(i) == ',') { i++; continue; }
          expect(']'); return l;
        }
      }
      case '"': return str();
      // Literals are recognised by their first letter and skipped by length alone, so the letters
      // after t, f or n go unchecked, where standard JSON rejects a misspelt literal.
      case 't': i += 4; return Boolean.TRUE;
      case 'f': i += 5; return Boolean.FALSE;
      case 'n': i += 4; return null;
      default: {
        int st = i;
        while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
        String n = s.substring(st, i);
        if (n.isEmpty()) throw new IllegalArgumentException("bad value at " + st);
        if (n.contains(".") || n.contains("e") || n.contains("E")) return Double.parseDouble(n);
        long l = Long.parseLong(n);
        return l == (int) l ? (Object) (int) l : (Object) l;
      }
    }
  }

  private void expect(char c) {
    if (i >= s.length() || s.charAt(i) != c) throw new IllegalArgumentException("expected " + c + " at " + i);
    i++;
  }

  private String str() {
    expect('"');
    StringBuilder b = new StringBuilder();
    while (true) {
      char c = s.charAt(i++);
      if (c == '"') return b.toString();
      if (c != '\\') { b.append(c); continue; }
      char e = s.charAt(i++);
      switch (e) {
        case 'n': b.append('\n'); break;
        case 't': b.append('\t'); break;
        case 'r': b.append('\r'); break;
        case 'b': b.append('\b'); break;
        case 'f': b.append('\f'); break;
        case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
        default: b.append(e);
      }
    }
  }

  static String write(Object v) {
    StringBuilder b = new StringBuilder();
    write(b, v);
    return b.toString();
  }

  @SuppressWarnings("unchecked")
  static void write(StringBuilder b, Object v) {
    if (v == null) b.append("null");
    else if (v instanceof String) quote(b, (String) v);
    else if (v instanceof Double || v instanceof Float) {
      double d = ((Number) v).doubleValue();
      if (d == Math.rint(d) && Math.abs(d) < 1e15) b.append((long) d); else b.append(d);
    } else if (v instanceof Number || v instanceof Boolean) b.append(v);
    else if (v instanceof Map) {
      b.append('{');
      Iterator<Map.Entry<String, Object>> it = ((Map<String, Object>) v).entrySet().iterator();
      while (it.hasNext()) {
        Map.Entry<String, Object> e = it.next();
        quote(b, e.getKey()); b.append(':'); write(b, e.getValue());
        if (it.hasNext()) b.append(',');
      }
      b.append('}');
    } else if (v instanceof Iterable) {
      b.append('[');
      Iterator<?> it = ((Iterable<?>) v).iterator();
      while (it.hasNext()) { write(b, it.next()); if (it.hasNext()) b.append(','); }
      b.append(']');
    } else quote(b, v.toString());
  }

  private static void quote(StringBuilder b, String s) {
    b.append('"');
    for (int k = 0; k < s.length(); k++) {
      char c = s.charAt(k);
      switch (c) {
        case '"': b.append("\\\""); break;
        case '\\': b.append("\\\\"); break;
        case '\n': b.append("\\n"); break;
        case '\r': b.append("\\r"); break;
        case '\t': b.append("\\t"); break;
        default:
          if (c < 0x20) b.append(String.format("\\u%04x", (int) c)); else b.append(c);
      }
    }
    b.append('"');
  }

  /** Builds an object from alternating keys and values. */
  static J obj(Object... kv) {
    J m = new J();
    for (int k = 0; k + 1 < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
    return m;
  }

  static List<Object> arr(Object... items) {
    List<Object> l = new ArrayList<>();
    for (Object o : items) l.add(o);
    return l;
  }
}

/** A JSON object. */
final class J extends LinkedHashMap<String, Object> {
  J() { }
  J(Map<String, ?> m) { super(m); }
}
