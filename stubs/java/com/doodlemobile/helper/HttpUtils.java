/*
 * Stands for the ad helper library's HttpUtils: a plain HTTP POST of form-encoded parameters.
 */
package com.doodlemobile.helper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtils {
    /** Returns the response body, or null when the request fails. */
    public static String submitPostData(String url, Map<String, String> params, String encoding) {
        try {
            StringBuilder body = new StringBuilder();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    if (body.length() > 0)
                        body.append('&');
                    body.append(URLEncoder.encode(param.getKey(), encoding)).append('=')
                            .append(URLEncoder.encode(param.getValue(), encoding));
                }
            }
            byte[] data = body.toString().getBytes(encoding);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setFixedLengthStreamingMode(data.length);
            OutputStream out = connection.getOutputStream();
            out.write(data);
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1;)
                response.write(buffer, 0, n);
            in.close();
            return response.toString(encoding);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
