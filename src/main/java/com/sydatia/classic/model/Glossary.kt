/*
 * Groups Lesson records in a mutable list; the wrapper itself is not Serializable.
 */
package com.sydatia.classic.model

class Glossary(val term: MutableList<Lesson>)
