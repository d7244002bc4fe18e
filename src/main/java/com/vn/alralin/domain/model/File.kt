/*
 * Describes a file by its name, uri string and size, each nullable.
 */
package com.vn.alralin.domain.model

data class File(
    val fileName: String?,
    val uri: String?,
    val size: Long?,
)
