/*
 * As a data class, Quiz compares by list, but QuizItem equality is by identity.
 */
package com.sydatia.classic.model

import java.io.Serializable

data class Quiz (val list: List<QuizItem>) {
    class QuizItem(val no: Int, val quiz: String, val answer: String, val ex: String) : Serializable
}
