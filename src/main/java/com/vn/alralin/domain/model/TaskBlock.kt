/*
 * Holds a nullable id, key and value; id and key default to zero.
 */
package com.vn.alralin.domain.model

data class TaskBlock(
    var id: Int? = 0,
    var value: String? = null,
    var key: Int? = 0,
)
