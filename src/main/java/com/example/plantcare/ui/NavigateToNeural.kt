/*
 * Navigation action that pushes the "neural" route onto the back stack when invoked.
 */
package com.example.plantcare.ui

import androidx.navigation.NavHostController

internal class NavigateToNeural(private val navController: NavHostController) : () -> Unit {
	override fun invoke() {
		navController.navigate("neural")
	}
}
