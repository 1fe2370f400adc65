/*
 * Pairs a score with a scale; as a data class, equality, hashing and copy use both fields.
 */
package com.xh.voicengine.entity

data class Weight(var score: Int, var scale: Int)
