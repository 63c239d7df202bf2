package com.example.plantcare.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import com.example.plantcare.sharedui.BackTopBar
import com.example.plantcare.ai.OnDeviceAiClient
import com.example.plantcare.ai.RemoteAiClient
import com.example.plantcare.sharedui.SharedChatAssistantScreen

/** The local assistant; its settings action shows [SettingsScreen] in place until that goes back. */
@Composable
fun NeuralScreen(onBack: () -> Unit) {
    val ctx = LocalContext.current
    val clipboard = LocalClipboardManager.current
    var showSettings by remember { mutableStateOf(false) }
    BackHandler(enabled = showSettings) { showSettings = false }
    if (showSettings) {
        SettingsScreen(onBack = { showSettings = false })
        return
    }
    Column(Modifier.fillMaxSize()) {
        BackTopBar("Локальная нейросеть", onBack) {
            IconButton(onClick = { showSettings = true }) { Icon(Icons.Default.Settings, "Настройки") }
        }
        // Both senders throw on failure, so the chat screen shows its own error texts.
        SharedChatAssistantScreen(
            onSendLocal = { q -> OnDeviceAiClient(ctx).sendMessage(emptyList(), q, null).getOrThrow() },
            onSendRemote = { q -> RemoteAiClient().sendMessage(emptyList(), q, null).getOrThrow() },
            onCopy = { text -> clipboard.setText(AnnotatedString(text)) }
        )
    }
}
