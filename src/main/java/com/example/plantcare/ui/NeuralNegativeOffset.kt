/*
 * Negates the full width, so 400 becomes -400, starting content at the left.
 */
package com.example.plantcare.ui

internal object NeuralNegativeOffset : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int = -fullWidth
}
