// Stand-in for the maker's framework: HTTP requests with HttpURLConnection.
package com.belravel.common.android.network;

import com.belravel.common.android.util.DLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class ConnectionFactory {
    public enum RequestMethod { GET, PUT }

    public static Connection getConnection(String url, RequestMethod method, byte[] body, Map<String, String> headers, Object params, boolean useCache, boolean followRedirects, boolean extra) {
        return getConnection(url, method, body, headers, params, useCache, followRedirects);
    }

    /** The arguments after the headers are accepted and not acted on. */
    public static Connection getConnection(String url, RequestMethod method, byte[] body, Map<String, String> headers, Object params, boolean useCache, boolean followRedirects) {
        Connection result = new Connection();
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            http.setRequestMethod(method.name());
            if (headers != null) for (Map.Entry<String, String> h : headers.entrySet()) http.setRequestProperty(h.getKey(), h.getValue());
            if (body != null) {
                http.setDoOutput(true);
                http.getOutputStream().write(body);
            }
            result.code = http.getResponseCode();
            InputStream in = result.code < 400 ? http.getInputStream() : http.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) in.transferTo(out);
            result.data = out.toByteArray();
            result.dataValid = result.code / 100 == 2 && result.data.length > 0;
        } catch (Exception e) {
            DLog.e("Request to " + url + " failed", e);
        }
        return result;
    }
}
