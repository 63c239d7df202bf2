/*
 * Draws the app's start menu, with a theme toggle, a title and seven navigation buttons, over a
 * vertical gradient background. The screen keeps no state of its own. It reads the current theme
 * from darkTheme, and every tap is passed to one of the callbacks, so the caller owns navigation
 * and the theme flag. Each element has an enter animation, and the buttons' animations are
 * staggered by increasing delays.
 */
package com.example.plantcare.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.with
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.Memory
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.Note
import androidx.compose.material.icons.filled.WbSunny
import androidx.compose.material.icons.filled.Yard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.plantcare.sharedui.PlantCareButton
import com.example.plantcare.sharedui.PlantCareDesign

/**
 * The callback parameters are not in the same order as the buttons on screen. The buttons show
 * plants, notes, reference, neural, diagnosis, chat and then weather, so match each button by its
 * onClick argument, not by position.
 */
@Composable
fun HomeScreen(
    onPlants: () -> Unit,
    onNotes: () -> Unit,
    onReference: () -> Unit,
    onWeather: () -> Unit,
    darkTheme: Boolean,
    onToggleTheme: () -> Unit,
    onNeural: () -> Unit,
    onDiagnosis: () -> Unit,
    onChatGPT: () -> Unit
) {
    // The gradient runs top to bottom from the background colour to the surface colour. The dark
    // or light pair is chosen from darkTheme on each recomposition, so the screen follows the
    // theme only after the caller passes the new flag.
    val background = if (darkTheme) Brush.verticalGradient(
        listOf(PlantCareDesign.Colors.backgroundDark, PlantCareDesign.Colors.surfaceDark)
    ) else Brush.verticalGradient(
        listOf(PlantCareDesign.Colors.background, PlantCareDesign.Colors.surfaceLight)
    )

    // The full-size Box carries the gradient. The padded Column inside it holds all content, so
    // the padding never shows as a gap in the background.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(background), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(PlantCareDesign.Spacing.large),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The toggle row reserves 48 dp at the start to match the toggle's 48 dp size. The
            // weighted spacer then takes all remaining width, which pushes the toggle to the end
            // edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Spacer(modifier = Modifier.width(48.dp))
                Spacer(modifier = Modifier.weight(1f))
                // Tapping only calls onToggleTheme and does not flip anything here. The icon
                // changes only when the caller recomposes with a different darkTheme value.
                Surface(
                    onClick = onToggleTheme,
                    color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f),
                    modifier = Modifier.size(48.dp).clip(CircleShape)
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        // When darkTheme changes, the old icon fades out while the new one fades
                        // in, each over 300 ms. The sun appears while dark mode is on and the moon
                        // while it is off, so the icon shows the mode a tap switches to.
                        AnimatedContent(
                            targetState = darkTheme,
                            transitionSpec = { fadeIn(tween(300)) with fadeOut(tween(300)) }
                        ) { isDark ->
                            Icon(
                                imageVector = if (isDark) Icons.Filled.WbSunny else Icons.Filled.DarkMode,
                                contentDescription = if (isDark) "Light mode" else "Dark mode",
                                tint = MaterialTheme.colorScheme.primary
                            )
                        }
                    }
                }
            }
            Spacer(Modifier.height(PlantCareDesign.Spacing.medium))
            // This enter spec fades in over 800 ms while sliding down from 40 pixels above the
            // title's final position. The lambda ignores the element's height and always returns
            // the fixed offset.
            AnimatedVisibility(
                visible = true,
                enter = fadeIn(tween(800)) + slideInVertically(animationSpec = tween(800), initialOffsetY = { -40 })
            ) {
                // The title uses the headlineSmall size but the font weight of headlineLarge, so
                // it reads bold without taking the larger size.
                Text(
                    text = "УМНЫЙ УХОД ЗА РАСТЕНИЯМИ",
                    style = MaterialTheme.typography.headlineSmall.copy(fontWeight = MaterialTheme.typography.headlineLarge.fontWeight),
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(bottom = PlantCareDesign.Spacing.small)
                )
            }
            // The buttons stack in their own full-width column, centred horizontally, in the order
            // written below.
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // The buttons share a 600 ms enter spec, and each one's delay is 100 ms greater
                // than the previous button's. For example, the first starts at 100 ms and ends at
                // 700 ms, while the seventh starts at 700 ms and ends at 1300 ms.
                // slideInHorizontally's default offset starts each button half its width to the
                // left.
                AnimatedVisibility(
                    visible = true,
                    enter = fadeIn(tween(600, delayMillis = 100)) + slideInHorizontally(animationSpec = tween(600, delayMillis = 100))
                ) {
                    PlantCareButton(text = "🪴 Мои растения", onClick = onPlants, icon = Icons.Filled.Yard)
                }
                AnimatedVisibility(
                    visible = true,
                    enter = fadeIn(tween(600, delayMillis = 200)) + slideInHorizontally(animationSpec = tween(600, delayMillis = 200))
                ) {
                    PlantCareButton(text = "📝 Заметки", onClick = onNotes, icon = Icons.Filled.Note)
                }
                AnimatedVisibility(
                    visible = true,
                    enter = fadeIn(tween(600, delayMillis = 300)) + slideInHorizontally(animationSpec = tween(600, delayMillis = 300))
                ) {
                    PlantCareButton(text = "📚 Справочник растений", onClick = onReference, icon = Icons.Filled.MenuBook)
                }
                AnimatedVisibility(
                    visible = true,
                    enter = fadeIn(tween(600, delayMillis = 400)) + slideInHorizontally(animationSpec = tween(600, delayMillis = 400))
                ) {
                    PlantCareButton(text = "🤖 Локальная нейросеть", onClick = onNeural, icon = Icons.Filled.Memory)
                }
                AnimatedVisibility(
                    visible = true,
                    enter = fadeIn(tween(600, delayMillis = 500)) + slideInHorizontally(animationSpec = tween(600, delayMillis = 500))
                ) {
                    PlantCareButton(text = "🔍 Диагностика болезней", onClick = onDiagnosis, icon = Icons.Filled.BugReport)
                }
                AnimatedVisibility(
                    visible = true,
                    enter = fadeIn(tween(600, delayMillis = 600)) + slideInHorizontally(animationSpec = tween(600, delayMillis = 600))
                ) {
                    PlantCareButton(text = "💬 AI-ассистент (онлайн)", onClick = onChatGPT, icon = Icons.Filled.Chat)
                }
                AnimatedVisibility(
                    visible = true,
                    enter = fadeIn(tween(600, delayMillis = 700)) + slideInHorizontally(animationSpec = tween(600, delayMillis = 700))
                ) {
                    // The weather button reuses the sun icon that the theme toggle shows in dark
                    // mode.
                    PlantCareButton(text = "☀️ Погода", onClick = onWeather, icon = Icons.Filled.WbSunny)
                }
            }
            // The weighted spacer takes all leftover height below the buttons, keeping the whole
            // menu pinned to the top of the screen.
            Spacer(Modifier.weight(1f))
        }
    }
}
