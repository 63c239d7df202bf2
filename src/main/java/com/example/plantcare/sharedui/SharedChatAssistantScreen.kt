/*
 * A Compose screen sends a typed question to one of two caller-supplied suspend handlers, picked
 * by a mode toggle, and shows either the reply or an error message. All state lives in remembered
 * variables. backend selects the handler, userInput holds the question, and aiResponse and
 * isLoading drive the result area. A send takes a snapshot of the question and the mode, launches
 * a coroutine that calls the chosen handler, stores the result text and then clears isLoading.
 * Clear resets both texts, and copy passes the shown answer to onCopy.
 */
package com.example.plantcare.sharedui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
fun SharedChatAssistantScreen(
    onSendLocal: suspend (String) -> String,
    onSendRemote: suspend (String) -> String,
    onCopy: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // backend holds one of two string tokens, and only the send handler reads it: any value other
    // than "REMOTE" routes the question to onSendLocal.
    var backend by remember { mutableStateOf("ON_DEVICE") }
    var userInput by remember { mutableStateOf("") }
    var aiResponse by remember { mutableStateOf("") }
    // isLoading disables the send and clear buttons and swaps the result box for a spinner. The
    // coroutine sets it back to false after assigning aiResponse, on success and on failure alike.
    var isLoading  by remember { mutableStateOf(false) }
    // rememberCoroutineScope gives a scope bound to this composition, so a pending send is
    // cancelled when the screen leaves composition.
    val scope      = rememberCoroutineScope()
    val scrollState= rememberScrollState()  // remember the scroll state

    Column(modifier = modifier.fillMaxSize()) {
        TopAppBar(title = { Text("AI Чат-ассистент") })

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text("Режим:")
            Spacer(Modifier.width(8.dp))
            // Each mode button is disabled while its own mode is active, so only the button that
            // would switch modes can be tapped. Switching modes leaves the current answer in place
            // and stays possible during a send.
            Button(
                onClick = { backend = "ON_DEVICE" },
                enabled = backend != "ON_DEVICE"
            ) { Text("MediaPipe") }
            Spacer(Modifier.width(8.dp))
            OutlinedButton(
                onClick = { backend = "REMOTE" },
                enabled = backend != "REMOTE"
            ) { Text("OpenAI") }
        }

        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) gives the field all the row width left after the spacer and the send
                // button.
                OutlinedTextField(
                    value = userInput,
                    onValueChange = { userInput = it },
                    label = { Text("Ваш вопрос") },
                    singleLine = true,
                    modifier = Modifier
                        .weight(1f)
                        .height(56.dp)
                )

                Spacer(Modifier.width(8.dp))

                // Send is enabled only when no request is pending and the input isn't blank. For
                // example, "   " keeps it disabled, so a question made only of spaces never
                // reaches a handler.
                Button(
                    onClick = {
                        isLoading = true
                        aiResponse = ""
                        val question = userInput
                        val mode = backend
                        scope.launch {
                            // runCatching turns any exception thrown by either handler into a
                            // failed Result, so it never escapes the launched coroutine.
                            val result = runCatching {
                                if (mode=="REMOTE")
                                    onSendRemote(question)
                                else
                                    onSendLocal(question)
                            }
                            // The error text depends on the mode it was sent in. REMOTE shows the
                            // exception message. ON_DEVICE treats any failure as "no entry" for the
                            // question sent. getOrThrow is reached only on success, so it never throws
                            // here.
                            aiResponse = result.exceptionOrNull()?.let {
                                if (mode == "REMOTE")
                                    "Ошибка: ${it.message}"
                                else
                                    "Нет записи для: \"$question\". Попробуйте другое слово."
                            } ?: result.getOrThrow()
                            isLoading = false
                        }
                    },
                    enabled = !isLoading && userInput.isNotBlank()
                ) { Text(if(isLoading) "Отправка..." else "Отправить") }
            }

            Spacer(Modifier.height(16.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Clear is disabled while a send is pending, so a reply arriving afterwards can't
                // refill the area right after it was cleared.
                OutlinedButton(
                    onClick = { aiResponse=""; userInput="" },
                    enabled = !isLoading
                ) { Text("Очистить") }
            }

            Spacer(Modifier.height(16.dp))

            // area will grow to fill, and scroll if needed
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(scrollState),
                contentAlignment = Alignment.TopStart
            ) {
                // The branches are checked in order: spinner while loading, the answer when
                // aiResponse is non-blank, and the greeting otherwise. A handler that returns a
                // blank string therefore brings the greeting back.
                if (isLoading) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                } else if (aiResponse.isNotBlank()) {
                    Column {
                        Text("Ответ:", style = MaterialTheme.typography.titleMedium)
                        Spacer(Modifier.height(8.dp))
                        Text(aiResponse)
                        Spacer(Modifier.height(8.dp))
                        // Errors are stored in aiResponse as well, so after a failure this copies
                        // the error text.
                        Button(
                            onClick = { onCopy(aiResponse) }
                        ) { Text("Копировать") }
                    }
                } else {
                    Text(
                        "Здравствуйте! Я — ваш ассистент по уходу за растениями. " +
                                "Задайте вопрос, и я помогу!"
                    )
                }
            }
        }
    }
}
