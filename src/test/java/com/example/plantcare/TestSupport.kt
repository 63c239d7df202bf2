/*
 * Shared test setup: a screen size qualifier, a helper that runs a server from stubs/ as a child
 * Java process, and a wait for text to appear.
 */
package com.example.plantcare

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import java.net.ServerSocket

/** A phone screen tall enough for the whole home menu (Robolectric's default is 470dp). */
const val TALL_SCREEN = "w411dp-h891dp"

/** Starts a stand-in from stubs/ the way the README does, on a free port. */
class Stub(name: String) : AutoCloseable {
    /**
     * Binding port 0 lets the OS pick a free port, and the socket is closed so the child can bind
     * it.
     */
    val port = ServerSocket(0).use { it.localPort }
    val url = "http://127.0.0.1:$port"
    private val process = ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/$name.java", "$port")
        .redirectErrorStream(true).start()

    init {
        // Blocks until the child prints its first line, and check throws unless that line mentions
        // listening.
        val line = process.inputStream.bufferedReader().readLine()
        check(line?.contains("listening") == true) { "stub $name did not start: $line" }
    }

    override fun close() {
        process.destroy()
        process.waitFor()
    }
}

/**
 * Waits up to 15 000 ms, and matching on all nodes means several matching texts do not fail the
 * wait.
 */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = true) =
    waitUntil(15_000) { onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() }
