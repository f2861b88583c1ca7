/*
 * Subclasses supply the Random by overriding random(); this class holds no state.
 */
package util.core

import java.util.Random

/**
 * Source of the Random used to draw values.
 */
abstract class RandomProvider {
    abstract fun random(): Random
}
