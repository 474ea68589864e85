package com.weltario.sxchatapp.utils.oss

import android.os.Looper
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An upload: OssManager puts the local file to the endpoint under bucket and object key. */
@RunWith(RobolectricTestRunner::class)
class OssManagerTest {

    @Test
    fun pushPutsTheFileUnderBucketAndKeyAndReportsSuccessToListenersSetAfterPush() {
        val stored = ConcurrentHashMap<String, String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            if (exchange.requestMethod == "PUT") {
                stored[exchange.requestURI.path] = exchange.requestBody.readBytes().decodeToString()
            }
            exchange.responseHeaders.add("ETag", "\"1\"")
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            val file = File.createTempFile("upload", ".jpg").apply { writeText("picture bytes") }
            val manager = OssManager.Builder(RuntimeEnvironment.getApplication())
                .accessKeyId("id").accessKeySecret("secret").securityToken("token")
                .bucketName("chat").endPoint("http://127.0.0.1:${server.address.port}")
                .objectKey("u/10005/a.jpg").localFilePath(file.path).build()
            val done = CountDownLatch(1)
            var succeeded = false
            manager.push("id", "secret", "token")
            manager.setPushStateListener(object : OssManager.OnPushStateListener {
                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                    succeeded = true
                    done.countDown()
                }

                override fun onFailure(request: PutObjectRequest, c: ClientException?, s: ServiceException?) {
                    done.countDown()
                }
            })
            var waited = 0
            while (!done.await(50, TimeUnit.MILLISECONDS) && waited++ < 200) shadowOf(Looper.getMainLooper()).idle()
            assertTrue(succeeded)
            assertEquals("picture bytes", stored["/chat/u/10005/a.jpg"])
        } finally {
            server.stop(0)
        }
    }
}
