// Stand-in for the app's backend (R.string.base_url): the user and Q&A endpoints, served by the JDK's HTTP server.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import static java.nio.charset.StandardCharsets.UTF_8;

/** Tables users (gid, displayname, email, fcmtoken), questions (id, gid, question, date_created),
 *  comments (qid, gid, comment, date_created) and likes (qid, gid); a seed file holds them as a JSON object of arrays. */
public class BackendServer {
    final HttpServer http;
    final Map<String, List<Map<String, String>>> tables = new HashMap<>();

    BackendServer(int port, File seed) throws IOException {
        if (seed != null) {
            Map<String, Object> json = (Map<String, Object>) new Json(Files.readString(seed.toPath())).read();
            for (Map.Entry<String, Object> e : json.entrySet()) tables.put(e.getKey(), (List<Map<String, String>>) e.getValue());
        }
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
    }

    public static BackendServer start(int port, File seedJsonOrNull) throws IOException {
        BackendServer server = new BackendServer(port, seedJsonOrNull);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args.length > 1 ? new File(args[1]) : null);
        System.out.println("backend on http://localhost:" + args[0]);
    }

    void handle(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().split("/");
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(URLDecoder.decode(kv[0], UTF_8), URLDecoder.decode(kv[1], UTF_8));
        }
        String now = LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        Object out;
        int status = 200;
        switch (ex.getRequestMethod() + " " + (path.length > 1 ? path[1] : "")) {
            case "POST users":
                table("users").removeAll(where("users", "gid", form.get("gid")));
                table("users").add(form);
                out = form;
                break;
            case "GET readallquestions":
                List<Object> questions = new ArrayList<>();
                for (Map<String, String> q : table("questions"))
                    questions.add(0, row("id", q.get("id"), "question", q.get("question"), "date_created", q.get("date_created"),
                            "displayname", displayName(q.get("gid")), "likescount", where("likes", "qid", q.get("id")).size()));
                out = questions;
                break;
            case "POST addquestion":
                int id = 0;
                for (Map<String, String> q : table("questions")) id = Math.max(id, Integer.parseInt(q.get("id")));
                Map<String, String> question = row("id", id + 1, "gid", form.get("gid"), "question", form.get("question"), "date_created", now);
                table("questions").add(question);
                out = question;
                break;
            case "GET readcomments":
                List<Object> comments = new ArrayList<>();
                for (Map<String, String> c : where("comments", "qid", path[2]))
                    comments.add(row("displayname", displayName(c.get("gid")), "comment", c.get("comment"), "date_created", c.get("date_created")));
                out = comments;
                break;
            case "GET getlikestatus":
                out = row("islikefound", where("likes", "qid", path[2], "gid", path[3]).size(),
                        "commentscount", where("comments", "qid", path[2]).size());
                break;
            case "POST submitlike":
                table("likes").removeAll(where("likes", "qid", form.get("qid"), "gid", form.get("gid")));
                if ("1".equals(form.get("flag"))) table("likes").add(row("qid", form.get("qid"), "gid", form.get("gid")));
                out = row("islikefound", where("likes", "qid", form.get("qid"), "gid", form.get("gid")).size());
                break;
            default:
                out = row("error", "no such endpoint");
                status = 404;
        }
        byte[] body = json(out).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    List<Map<String, String>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The rows of a table whose columns hold the given values (column, value, column, value...). */
    List<Map<String, String>> where(String name, String... columnValues) {
        List<Map<String, String>> rows = new ArrayList<>();
        outer:
        for (Map<String, String> r : table(name)) {
            for (int i = 0; i < columnValues.length; i += 2)
                if (!columnValues[i + 1].equals(r.get(columnValues[i]))) continue outer;
            rows.add(r);
        }
        return rows;
    }

    String displayName(String gid) {
        List<Map<String, String>> users = where("users", "gid", gid);
        return users.isEmpty() ? "" : users.get(0).get("displayname");
    }

    static Map<String, String> row(Object... keyValues) {
        Map<String, String> r = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) r.put((String) keyValues[i], String.valueOf(keyValues[i + 1]));
        return r;
    }

    static String json(Object o) {
        if (o instanceof Map || o instanceof List) {
            boolean map = o instanceof Map;
            StringJoiner j = new StringJoiner(",", map ? "{" : "[", map ? "}" : "]");
            for (Object e : map ? ((Map<?, ?>) o).entrySet() : (List<?>) o)
                j.add(map ? json(((Map.Entry<?, ?>) e).getKey()) + ":" + json(((Map.Entry<?, ?>) e).getValue()) : json(e));
            return j.toString();
        }
        StringBuilder s = new StringBuilder("\"");
        for (char c : String.valueOf(o).toCharArray())
            s.append(c < 0x20 || c == '"' || c == '\\' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        return s.append('"').toString();
    }

    /** Reads JSON objects, arrays and strings; other values (numbers, true, false, null) are kept as their text. */
    static class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        Object read() {
            char c = next();
            if (c == '{' || c == '[') {
                Map<String, Object> map = new LinkedHashMap<>();
                List<Object> list = new ArrayList<>();
                for (i++; next() != (c == '{' ? '}' : ']'); ) {
                    if (c == '{') {
                        String key = (String) read();
                        next();
                        i++;
                        map.put(key, read());
                    } else list.add(read());
                    if (next() == ',') i++;
                }
                i++;
                return c == '{' ? map : list;
            }
            int start = i;
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char d = s.charAt(i);
                    if (d == '\\') {
                        d = s.charAt(++i);
                        int k = "bfnrt".indexOf(d);
                        if (d == 'u') {
                            d = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                            i += 4;
                        } else if (k >= 0) d = "\b\f\n\r\t".charAt(k);
                    }
                    b.append(d);
                }
                i++;
                return b.toString();
            }
            while (i < s.length() && ",]} \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            return s.substring(start, i);
        }

        /** Skips white space and peeks at the next character. */
        char next() {
            while (Character.isWhitespace(s.charAt(i))) i++;
            return s.charAt(i);
        }
    }
}
