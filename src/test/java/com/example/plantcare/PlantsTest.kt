/*
 * Runs plant and care-event editing through the UI as one long scenario, then checks the id
 * assignment and cascading delete in PlantCareViewModel on their own. Dialog fields are found by
 * their label text together with being editable. Rows are picked by index, so the order in which
 * plants were added decides which row is which.
 */
package com.example.plantcare

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.example.plantcare.data.CareEvent
import com.example.plantcare.data.CareEventType
import com.example.plantcare.data.Plant
import com.example.plantcare.ui.formatDate
import com.example.plantcare.viewmodel.PlantCareViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlantsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun fillPlant(name: String, type: String, notes: String) {
        rule.onNodeWithContentDescription("Добавить растение").performClick()
        rule.onNode(hasSetTextAction() and hasText("Название")).performTextInput(name)
        rule.onNode(hasSetTextAction() and hasText("Тип")).performTextInput(type)
        // An empty notes string leaves the field untouched, so the plant is saved without notes.
        if (notes.isNotEmpty()) rule.onNode(hasSetTextAction() and hasText("Заметки")).performTextInput(notes)
        rule.onNodeWithText("Сохранить").performClick()
    }

    @Test
    fun plantsEventsAndNotes() {
        rule.onNodeWithText("🪴 Мои растения").performClick()
        fillPlant("Фикус", "Фикус Бенджамина", "Поливать раз в неделю")
        fillPlant("Кактус", "Опунция", "")
        rule.onNodeWithText("Фикус Бенджамина").assertExists()
        rule.onNodeWithText("Кактус").assertExists()

        rule.onNodeWithContentDescription("Добавить растение").performClick()
        // Save stays disabled while the dialog's fields are empty.
        rule.onNodeWithText("Сохранить").assertIsNotEnabled()
        rule.onNodeWithText("Отмена").performClick()

        // Index 1 is the second plant added, Кактус, and after the click its name field is found
        // by its current text.
        rule.onAllNodesWithContentDescription("Изменить")[1].performClick()
        rule.onNode(hasSetTextAction() and hasText("Кактус")).performTextReplacement("Кактус колючий")
        rule.onNodeWithText("Сохранить").performClick()
        rule.onNodeWithText("Кактус колючий").assertExists()

        // The exact match picks the name row and not the type "Фикус Бенджамина".
        rule.onNodeWithText("Фикус").performClick()
        rule.onNodeWithContentDescription("Добавить событие").performClick()
        // Saving the untouched defaults creates a "полив" event dated today.
        rule.onNodeWithText("Сохранить").performClick()
        rule.onNodeWithText("полив").assertExists()
        rule.onNodeWithText(formatDate(System.currentTimeMillis())).assertExists()
        // Only one event exists, so the single Изменить button belongs to it.
        rule.onNodeWithContentDescription("Изменить").performClick()
        rule.onNodeWithText("удобрение").performClick()
        rule.onNodeWithText("Сохранить").performClick()
        rule.onNodeWithText("удобрение").assertExists()
        rule.onNodeWithText("полив").assertDoesNotExist()
        rule.onNodeWithContentDescription("Удалить").performClick()
        // The first click opens a confirmation dialog, and its button carries the same word.
        rule.onNodeWithText("Удалить").performClick()
        rule.onNodeWithText("Событий ухода пока нет").assertExists()

        // The two backs go from the plant's events to the plant list and then to home.
        rule.onNodeWithContentDescription("Назад").performClick()
        rule.onNodeWithContentDescription("Назад").performClick()
        rule.onNodeWithText("📝 Заметки").performClick()
        rule.onNodeWithText("Фикус").assertExists()
        rule.onNodeWithText("Поливать раз в неделю").assertExists()
        // The notes screen lists only plants that have notes, so the renamed cactus, which was
        // saved without any, is absent.
        rule.onNodeWithText("Кактус колючий").assertDoesNotExist()

        rule.onNodeWithContentDescription("Назад").performClick()
        rule.onNodeWithText("🪴 Мои растения").performClick()
        // Index 1 is still the cactus, because rows keep their insertion order.
        rule.onAllNodesWithContentDescription("Удалить")[1].performClick()
        rule.onNodeWithText("Удалить").performClick()
        rule.onNodeWithText("Кактус колючий").assertDoesNotExist()
        rule.onNodeWithText("Фикус").assertExists()
    }

    @Test
    fun viewModelGivesNextFreeIdsAndDeletingAPlantDropsOnlyItsEvents() {
        val vm = PlantCareViewModel(ApplicationProvider.getApplicationContext())
        vm.addPlant(Plant(name = "Фикус", type = "", notes = ""))
        vm.addPlant(Plant(name = "Кактус", type = "", notes = ""))
        // Ids start at 1 and grow by one.
        assertEquals(listOf(1, 2), vm.plants.map { it.id })
        val (ficus, cactus) = vm.plants.toList()
        vm.addEvent(CareEvent(plantId = ficus.id, type = CareEventType.WATERING, date = 0, notes = ""))
        vm.addEvent(CareEvent(plantId = cactus.id, type = CareEventType.SPRAYING, date = 0, notes = ""))
        vm.addEvent(CareEvent(plantId = ficus.id, type = CareEventType.REPOTTING, date = 0, notes = ""))
        assertEquals(listOf(1, 2, 3), vm.careEvents.map { it.id })

        // Removes events 1 and 3, which belong to the ficus, and keeps the cactus's spraying
        // event.
        vm.deletePlant(ficus)
        assertEquals(listOf(cactus), vm.plants.toList())
        assertEquals(listOf(CareEventType.SPRAYING), vm.careEvents.map { it.type })
        vm.addPlant(Plant(name = "Алоэ", type = "", notes = ""))
        // The next id is the highest remaining one plus one, 2 + 1 = 3, and not the freed 1.
        assertEquals(listOf(2, 3), vm.plants.map { it.id })
    }
}
