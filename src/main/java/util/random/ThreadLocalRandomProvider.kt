/*
 * Each call returns the calling thread's ThreadLocalRandom, so no single Random is shared between
 * threads.
 */
package util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import util.core.RandomProvider

/**
 * ThreadLocalRandom 기반 RandomProvider
 */
class ThreadLocalRandomProvider : RandomProvider() {
    override fun random(): Random = ThreadLocalRandom.current()
}
