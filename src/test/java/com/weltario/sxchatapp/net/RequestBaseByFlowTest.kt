/*
 * Points the app's network layer at a JDK HttpServer on a free local port and checks how
 * requestBaseByFlow turns replies into results. resultCode 1 becomes a success with data, any
 * other code a failure with the server's message and code, and a refused connection a failure with
 * code 504. The handler records every path and query and answers with the current answer, so a
 * test changes the reply by reassigning it. The last test collects whole flows to see the loading
 * item before the result.
 */
package com.weltario.sxchatapp.net

import com.blankj.utilcode.util.SPUtils
import com.sun.net.httpserver.HttpServer
import com.weltario.sxchatapp.base.BaseApplication
import com.weltario.sxchatapp.repository.ChatRepository
import com.weltario.sxchatapp.viewmodel.ChatViewModel
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Repository calls through requestBaseByFlow against a small server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RequestBaseByFlowTest {
    private lateinit var server: HttpServer
    /**
     * The reply to every request until a test replaces it.
     */
    private var answer = """{"resultCode":1,"resultMsg":"ok","currentTime":1,"data":{"versionNo":"1.2.2"}}"""
    private val queries = mutableListOf<String>()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // One context for all paths, always with status 200, so failures come only from the JSON
        // body or the connection.
        server.createContext("/") { exchange ->
            queries += exchange.requestURI.path + "?" + exchange.requestURI.query
            val body = answer.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The server was bound to port 0, so the system picked a free port, read back here.
        pointAppAt("http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stopServer() = server.stop(0)

    /** As the app does: the appBaseUrl preference, which NetRoute takes as its base URL. */
    private fun pointAppAt(url: String) {
        SPUtils.getInstance().put("appBaseUrl", url)
        NetRoute.base_url = url
    }

    @Test
    fun resultCodeOneIsSuccessWithDataAnotherCodeIsFailureWithMessageAndCode() = runBlocking {
        val viewModel = ChatViewModel()
        val version = viewModel.getVersion("android")
        assertTrue(version.success)
        assertEquals("1.2.2", version.data?.versionNo)
        // The call reached the version path with clientType as a query parameter.
        assertEquals("/version/config/get/last?clientType=android", queries.single())

        answer = """{"resultCode":100411,"resultMsg":"room gone","currentTime":1}"""
        val refused = viewModel.getVersion("android")
        assertTrue(refused.failure)
        assertEquals("room gone", refused.message)
        // The non-1 code and resultMsg reach the result unchanged.
        assertEquals(100411, refused.code)
    }

    @Test
    fun refusedConnectionIsFailure504() = runBlocking {
        // Binding port 0 and closing the socket at once gives a port nothing listens on, so the
        // connection is refused.
        val closedPort = ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
        pointAppAt("http://127.0.0.1:$closedPort")
        val result = ChatViewModel().getVersion("android")
        assertTrue(result.failure)
        assertEquals(504, result.code)
    }

    @Test
    fun loadingFlagEmitsLoadingBeforeTheResult() = runBlocking {
        answer = """{"resultCode":1,"resultMsg":"ok","currentTime":1}"""
        // roomJoin emits a loading item first, then the result, which succeeds on resultCode 1
        // even without data.
        val join = ChatRepository().roomJoin(hashMapOf("roomId" to "r1")).toList()
        assertEquals(listOf(true, false), join.map { it.loading })
        assertTrue(join.last().success)
        val top = ChatRepository().roomTop(hashMapOf("roomId" to "r1")).toList()
        // roomTop emits only the result, with no loading item.
        assertEquals(listOf(true), top.map { it.success })
    }
}
