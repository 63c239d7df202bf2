/*
 * Navigation action that pushes the "plants" route onto the back stack when invoked.
 */
package com.example.plantcare.ui

import androidx.navigation.NavHostController

internal class NavigateToPlants(private val navController: NavHostController) : () -> Unit {
	override fun invoke() {
		navController.navigate("plants")
	}
}
