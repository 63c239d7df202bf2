/*
 * Returns the full width unchanged, so 400 stays 400, moving content rightward.
 */
package com.example.plantcare.ui

internal object NeuralPositiveOffset : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int = fullWidth
}
