/*
 * Shows a chat assistant screen and, while the unique "model_download" work is running, a download
 * progress bar above it. The screen observes that work's WorkManager LiveData, reads the "bytes"
 * and "total" progress values and turns them into a fraction for the percent label and the bar.
 * Local questions go to OnDeviceAiClient and remote ones to RemoteAiClient, and each failure
 * becomes reply text.
 */
package com.example.plantcare.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.example.plantcare.ai.OnDeviceAiClient
import com.example.plantcare.ai.RemoteAiClient
import com.example.plantcare.sharedui.BackTopBar
import com.example.plantcare.sharedui.SharedChatAssistantScreen

@Composable
fun ChatGPTAssistantScreen(onBack: () -> Unit) {
    val ctx = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val wm = WorkManager.getInstance(ctx)
    val infos by wm.getWorkInfosForUniqueWorkLiveData("model_download").observeAsState(emptyList())
    // Only a RUNNING entry shows the bar, so enqueued or finished work hides it.
    val info = infos.firstOrNull { it.state == WorkInfo.State.RUNNING }
    val done = info?.progress?.getLong("bytes", 0L) ?: 0L
    // A missing "total" value reads as -1, which means the size is unknown.
    val total = info?.progress?.getLong("total", -1L) ?: -1L
    // -1.0 when the total size is not known yet
    val frac = if (total > 0) (done.toDouble()/total.toDouble()).coerceIn(0.0,1.0) else -1.0

    Column(Modifier.fillMaxSize()) {
        BackTopBar("AI-ассистент (онлайн)", onBack)
        if (info != null) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                // For example, 250 of 1000 bytes gives frac 0.25, shown as "25%". The percent is
                // left out while the total is unknown.
                Text("Скачивание модели…${if (total > 0) " ${(frac*100).toInt()}%" else ""}")
                Spacer(Modifier.height(8.dp))
                // The lambda is keyed on frac, so it is rebuilt whenever frac changes. An unknown
                // fraction (-1) draws an empty bar.
                LinearProgressIndicator(progress = remember<() -> Float>(frac) { { if (frac >= 0) frac.toFloat() else 0f } }, modifier = Modifier.fillMaxWidth())
            }
        }
        // weight(1f) gives the chat all the height left below the top bar and the progress
        // section.
        Box(Modifier.weight(1f)) {
            // Each send creates a new client. On failure, the local path answers with a "no entry"
            // note and the remote path answers with the exception message.
            SharedChatAssistantScreen(
                onSendLocal = { q -> OnDeviceAiClient(ctx).sendMessage(emptyList(), q, null).getOrElse { "[Справочник] Нет записи для: \"$q\"." } },
                onSendRemote = { q -> RemoteAiClient().sendMessage(emptyList(), q, null).getOrElse { e -> "Ошибка: ${e.message}" } },
                onCopy = { text -> clipboard.setText(AnnotatedString(text)) },
                modifier = Modifier
            )
        }
    }
}
