/*
 * Holds an id, a text value and an integer key. All three are nullable and read-only.
 */
package com.vn.alralin.domain.model

data class TaskRoom(
    val id: Int? = 0,
    val value: String? = null,
    val key: Int? = 0
)
