/*
 * Sends one blocking HTTP request with a 10 s connect timeout and a 60 s read timeout, and returns
 * the body as text.
 */
package com.example.plantcare.util

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** One HTTP request: a POST of [body] when given, else a GET. Any status but 200 throws. */
internal fun httpRequest(url: String, body: String? = null, headers: Map<String, String> = emptyMap()): String {
    val conn = URL(url).openConnection() as HttpURLConnection
    try {
        conn.connectTimeout = 10_000
        conn.readTimeout = 60_000
        headers.forEach(conn::setRequestProperty)
        if (body != null) {
            conn.requestMethod = "POST"
            conn.doOutput = true
            // This is set after the caller's headers, so it replaces any Content-Type they passed.
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            conn.outputStream.use { it.write(body.toByteArray()) }
        }
        // Reading responseCode performs the request. Any status but 200, including 201 and 204,
        // throws an IOException with the message "HTTP <code>".
        if (conn.responseCode != HttpURLConnection.HTTP_OK) throw IOException("HTTP ${conn.responseCode}")
        return conn.inputStream.bufferedReader().use { it.readText() }
    } finally {
        conn.disconnect()
    }
}
