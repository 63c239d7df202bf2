/*
 * Navigation action that pushes the "diagnosis" route onto the back stack when invoked.
 */
package com.example.plantcare.ui

import androidx.navigation.NavHostController

internal class NavigateToDiagnosis(private val navController: NavHostController) : () -> Unit {
	override fun invoke() {
		navController.navigate("diagnosis")
	}
}
