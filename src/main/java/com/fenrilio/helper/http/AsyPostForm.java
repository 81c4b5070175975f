/*
 * Builds a multipart/form-data body by hand from the parameters AsyGet gathers, so file uploads
 * travel in the same request as the text fields. request writes one part per map entry, expanding
 * a List into one part per element named by fieldKey, then the closing delimiter. part writes each
 * part's headers and content and ends it with CRLF.
 */
package com.fenrilio.helper.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * A multipart/form-data POST: File fields are sent as files, each file of a List field under
 * {@link #fieldKey}, the other fields as text.
 */
public abstract class AsyPostForm<T> extends AsyPost<T> {

    public AsyPostForm(AsyCallBack<T> back) {
        super(back);
    }

    /**
     * The part name of the file at position in a list field; the field name by default.
     */
    protected String fieldKey(String key, int position) {
        return key;
    }

    @Override
    String request(String url, Map<String, Object> params) throws IOException {
        // The boundary changes with each request, since it is taken from the nano clock.
        String boundary = "----AsyPostForm" + System.nanoTime();
        HttpURLConnection connection = open(url);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        OutputStream out = connection.getOutputStream();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            // With the default fieldKey, a List of two files under images gives two parts both
            // named images.
            if (value instanceof List) {
                List<?> list = (List<?>) value;
                for (int i = 0; i < list.size(); i++) {
                    part(out, boundary, fieldKey(entry.getKey(), i), list.get(i));
                }
            } else {
                part(out, boundary, entry.getKey(), value);
            }
        }
        // Closing delimiter; with no parameters it is the whole body.
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        out.close();
        return read(connection);
    }

    private static void part(OutputStream out, String boundary, String name, Object value) throws IOException {
        StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                .append("Content-Disposition: form-data; name=\"").append(name).append('"');
        if (value instanceof File) {
            File file = (File) value;
            // Guessed from the extension, e.g. photo.jpg gives image/jpeg; an unknown extension
            // gives null, which is sent as application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            head.append("; filename=\"").append(file.getName()).append("\"\r\n")
                    .append("Content-Type: ").append(type == null ? "application/octet-stream" : type)
                    .append("\r\n\r\n");
            out.write(head.toString().getBytes("UTF-8"));
            InputStream in = new FileInputStream(file);
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
        } else {
            // Any non-File value, such as a number, is sent as its string form.
            head.append("\r\n\r\n").append(value);
            out.write(head.toString().getBytes("UTF-8"));
        }
        // Every part ends with CRLF, so the next delimiter starts on its own line.
        out.write("\r\n".getBytes("UTF-8"));
    }
}
