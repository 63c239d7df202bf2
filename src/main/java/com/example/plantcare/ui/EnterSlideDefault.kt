/*
 * Supplies a default horizontal slide-in as an enter transition, usable wherever a function from a
 * navigation transition scope to EnterTransition is expected.
 */
package com.example.plantcare.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

object EnterSlideDefault : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // With the library default offset, entry starts half a width to the left: on a
        // 1080-pixel-wide screen it moves from -540 to 0.
        return slideInHorizontally()
    }
}
