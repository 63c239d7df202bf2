/*
 * Checks the reference screen's plant cards, detail dialog and disease favourites, and the ranking
 * on the diagnosis screen. It also tests ToggleFavorite and matchDiseases on their own. Order on
 * screen is checked by comparing the top edge of each text's bounds in the root.
 */
package com.example.plantcare

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.example.plantcare.data.Disease
import com.example.plantcare.ui.ToggleFavorite
import com.example.plantcare.ui.matchDiseases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReferenceTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A smaller top means higher on the screen, and the text must match exactly one node.
     */
    private fun top(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    private fun openReferenceAtDiseases() {
        rule.onNodeWithText("📚 Справочник растений").performClick()
        // The diseases sit below the plants in one scrollable list, so they are scrolled into view
        // before use.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Корневая гниль"))
    }

    @Test
    fun referencePlantsDetailsAndFavourites() {
        rule.onNodeWithText("📚 Справочник растений").performClick()
        assertTrue(top("Алоэ вера") < top("Монстера деликатесная"))
        rule.onNodeWithText("Родина: Аравийский полуостров").assertExists()
        rule.onNodeWithText("Диагностика в приложении: общий режим").assertExists()
        rule.onNodeWithText("Алоэ вера").performClick()
        rule.onNodeWithText("Уход: Яркий свет, редкий полив, хорошо дренированный грунт.").assertExists()
        rule.onNodeWithText("Закрыть").performClick()
        // Matched as a substring, so the check covers any care line once the dialog is closed.
        rule.onNodeWithText("Уход:", substring = true).assertDoesNotExist()

        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Корневая гниль"))
        // Diseases are sorted by name, so the first star is Корневая гниль's.
        rule.onAllNodesWithContentDescription("В избранное")[0].performClick()
        rule.onNodeWithContentDescription("Убрать из избранного").assertExists()

        rule.onNodeWithContentDescription("Назад").performClick()
        openReferenceAtDiseases()
        // The favourite mark stays after leaving the screen and coming back, and again after the
        // activity is recreated.
        rule.onNodeWithContentDescription("Убрать из избранного").assertExists()
        rule.activityRule.scenario.recreate()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Корневая гниль"))
        rule.onNodeWithContentDescription("Убрать из избранного").assertExists()
    }

    @Test
    fun diagnosisListsBestMatchFirstOrSaysNoneMatch() {
        rule.onNodeWithText("🔍 Диагностика болезней").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("белый налет, скручивание листьев")
        rule.onNodeWithText("Определить болезнь").performClick()
        // The first disease shares more words with the input, so it is listed above the second.
        assertTrue(top("Мучнистая роса") < top("Щитовка"))
        rule.onNodeWithText("Лечение: Удалить поражённые листья", substring = true).assertExists()
        // Replacing the text instead of appending clears the earlier input.
        rule.onNode(hasSetTextAction()).performTextReplacement("абракадабра")
        rule.onNodeWithText("Определить болезнь").performClick()
        rule.onNodeWithText("Совпадений не найдено", substring = true).assertExists()
    }

    @Test
    fun toggleFavoriteSavesTheFavouriteIds() {
        // A separate preferences file keeps this test away from the app's own settings.
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("t", Context.MODE_PRIVATE)
        val state = mutableStateOf(listOf(Disease(1, "a", "", ""), Disease(2, "b", "", "", isFavorite = true)))
        // ToggleFavorite is a function object, and the trailing () runs the toggle. Disease 2 is
        // already a favourite, so adding disease 1 stores the set {"1", "2"}.
        ToggleFavorite(state, state.value[0], prefs)()
        assertEquals(setOf("1", "2"), prefs.getStringSet("disease_favs", null))
        // state.value is read after the first toggle, so index 1 is the current copy of disease 2.
        // Toggling it removes it and leaves {"1"}.
        ToggleFavorite(state, state.value[1], prefs)()
        assertEquals(setOf("1"), prefs.getStringSet("disease_favs", null))
        assertEquals(listOf(true, false), state.value.map { it.isFavorite })
    }

    @Test
    fun matchingCountsWordsOfThreeLettersOrMore() {
        val rot = Disease(1, "Гниль", "мягкие корни, запах", "")
        val mite = Disease(2, "Клещ", "паутина на листьях, сухие листья", "")
        // The words kept are корни, паутина and листьях. The mite's symptoms contain two of them
        // and the rot's contain one, so the mite comes first.
        assertEquals(listOf(mite, rot), matchDiseases(listOf(rot, mite), "Корни? Паутина на ЛИСТЬЯХ"))
        // Both words are shorter than three letters, so no word is searched and nothing matches.
        assertEquals(emptyList<Disease>(), matchDiseases(listOf(rot, mite), "на и"))
    }
}
