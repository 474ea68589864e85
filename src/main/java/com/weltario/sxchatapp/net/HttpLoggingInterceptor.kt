/*
 * Logs HTTP traffic passing through an OkHttp chain at a chosen level of detail. intercept logs
 * the request line, then optionally its headers and a text body, and proceeds. It then logs the
 * status, URL and elapsed time, followed by the response's headers and body.
 */
package com.weltario.sxchatapp.net

import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okio.Buffer

/**
 * Logs each request and its response through java.util.logging under the given tag; printLevel
 * says how much (line, headers, bodies).
 */
class HttpLoggingInterceptor(tag: String) : Interceptor {

    enum class PrintLevel { NONE, BASIC, HEADERS, BODY }

    private val logger: Logger = Logger.getLogger(tag)
    /**
     * Off by default: until setPrintLevel is called, every request passes straight through.
     */
    private var printLevel = PrintLevel.NONE
    private var logLevel: Level = Level.INFO

    fun setPrintLevel(level: PrintLevel) {
        printLevel = level
    }

    fun setLogLevel(level: Level) {
        logLevel = level
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (printLevel == PrintLevel.NONE) return chain.proceed(request)
        // Enum order makes BODY include the headers as well.
        val withHeaders = printLevel >= PrintLevel.HEADERS
        val withBody = printLevel == PrintLevel.BODY
        log("--> ${request.method} ${request.url}")
        if (withHeaders) logHeaders(request.headers)
        val body = request.body
        // Only text-like bodies are copied into a buffer and logged; binary ones are skipped.
        if (withBody && body != null && isText(body.contentType())) {
            val buffer = Buffer()
            body.writeTo(buffer)
            log(buffer.readUtf8())
        }
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            log("<-- HTTP FAILED: $e")
            // The failure is logged and rethrown unchanged, so callers see the same exception.
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        log("<-- ${response.code} ${response.message} ${response.request.url} (${tookMs}ms)")
        if (withHeaders) logHeaders(response.headers)
        if (withBody && isText(response.body?.contentType())) {
            // peekBody copies at most 1 MiB and leaves the response body unread for the caller.
            log(response.peekBody(MAX_BODY).string())
        }
        return response
    }

    private fun logHeaders(headers: Headers) {
        for (i in 0 until headers.size) log("${headers.name(i)}: ${headers.value(i)}")
    }

    private fun isText(type: MediaType?): Boolean {
        type ?: return false
        // application/json and text/html count as text; image/png does not.
        return type.type == "text" || type.subtype.contains("json") || type.subtype.contains("xml")
                || type.subtype == "x-www-form-urlencoded"
    }

    private fun log(message: String) {
        logger.log(logLevel, message)
    }

    companion object {
        private const val MAX_BODY = 1024L * 1024
    }
}
