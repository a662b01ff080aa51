package network

import java.net.HttpURLConnection

/** An open HTTP connection and its answer: the status, the body as text, and the close. */
class HttpSession(@JvmField val connection: HttpURLConnection) : AutoCloseable {
    val responseCode: Int get() = connection.responseCode

    fun readBody(): String {
        val stream = if (responseCode >= 400) connection.errorStream else connection.inputStream
        return stream?.bufferedReader()?.use { it.readText() }.orEmpty()
    }

    override fun close() = connection.disconnect()
}
