/*
 * Describes an uploaded file by id, name, path and URL, all nullable.
 */
package com.vn.alralin.domain.model

data class UploadImageResponse(
    val id: Int? = 0,
    val fileName: String? = null,
    val filePath: String? = null,
    val fileUrl: String? = null
)
