// Stand-in for the school's server: one request to it, its fields and files read as RxHttp sends them.
package com.obleno.stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

class Request {
    /** An uploaded file: the name it had on the phone and its bytes. */
    static class Part {
        final String fileName;
        final byte[] bytes;

        Part(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    final Map<String, Object> fields = new LinkedHashMap<>();
    final Map<String, Part> files = new HashMap<>();
    /** Every file part in the order sent, several under one name among them (files keeps the last of a name). */
    final List<Part> parts = new ArrayList<>();
    /** The logged-in account (a row of the account table), or null. */
    Map<String, Object> user;

    /**
     * Reads the query and then the body: a multipart form, a JSON object or a url-encoded form, told
     * apart by the body itself, as the app may send a stray "Content-Type: application/json" header.
     */
    Request(HttpExchange ex, Gson gson) throws IOException {
        form(ex.getRequestURI().getRawQuery());
        // Latin-1 keeps every byte as one char, so file parts survive; text is decoded as UTF-8 below.
        String body = new String(ex.getRequestBody().readAllBytes(), ISO_8859_1);
        if (body.startsWith("--")) {
            multipart(body, body.substring(2, body.indexOf("\r\n")));
        } else if (body.trim().startsWith("{")) {
            fields.putAll(gson.<Map<String, Object>>fromJson(utf8(body), new TypeToken<Map<String, Object>>() {}.getType()));
        } else {
            form(body);
        }
    }

    /** The field as text, "" when absent. */
    String text(String key) {
        Object value = fields.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    private void form(String encoded) {
        if (encoded == null) return;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    private void multipart(String body, String boundary) {
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue; // the preamble and the closing "--"
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, part.length() - 2); // less the CRLF before the next boundary
            String name = attribute(headers, "name"), fileName = attribute(headers, "filename");
            if (fileName == null) fields.put(name, utf8(content));
            else {
                files.put(name, new Part(utf8(fileName), content.getBytes(ISO_8859_1)));
                parts.add(files.get(name));
            }
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(ISO_8859_1), UTF_8);
    }
}
