/*
 * Navigation action that pushes the "weather" route onto the back stack when invoked.
 */
package com.example.plantcare.ui

import androidx.navigation.NavHostController

internal class NavigateToWeather(private val navController: NavHostController) : () -> Unit {
	override fun invoke() {
		navController.navigate("weather")
	}
}
