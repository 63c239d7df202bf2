/*
 * Supplies a navigation enter transition as a callable object. Invoking it with any transition
 * scope returns a default horizontal slide-in.
 */
package com.example.plantcare.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal class ComposableEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        composable: AnimatedContentTransitionScope<NavBackStackEntry>
    ): EnterTransition {
        // The scope argument is never read, so every destination gets the same slide, whatever the
        // origin or target.
        return slideInHorizontally()
    }
}
