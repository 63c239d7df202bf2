/*
 * Navigation action that pushes the "reference" route onto the back stack when invoked.
 */
package com.example.plantcare.ui

import androidx.navigation.NavHostController

internal class NavigateToReference(private val navController: NavHostController) : () -> Unit {
	override fun invoke() {
		navController.navigate("reference")
	}
}
