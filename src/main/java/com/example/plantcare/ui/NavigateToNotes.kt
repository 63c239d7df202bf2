/*
 * Navigation action that pushes the "notes" route onto the back stack when invoked.
 */
package com.example.plantcare.ui

import androidx.navigation.NavHostController

internal class NavigateToNotes(private val navController: NavHostController) : () -> Unit {
	override fun invoke() {
		navController.navigate("notes")
	}
}
