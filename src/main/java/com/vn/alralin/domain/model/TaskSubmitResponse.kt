/*
 * Holds a task's ids, text, start and finish times, status, creation and update fields, and single
 * or listed photos; every field is nullable, so partial data still builds an instance.
 */
package com.vn.alralin.domain.model

/**
 * Defaults apply only when an argument is omitted; an explicitly passed null stays null, so
 * readers must still check each field.
 */
data class TaskSubmitResponse(
    val taskId: Int? = 0,
    val sourceType: Int? = 0,
    val groupId: Int? = 0,
    val scheduleType: Int? = 0,
    val title: String? = null,
    val content: String? = null,
    val note: String? = null,
    val isUrgent: Boolean? = false,
    val startTime: Long? = 0L,
    val finishTime: Long? = 0L,
    val status: Int? = 0,
    val categoryId: Int? = 0,
    val categoryName: String? = null,
    val titleId: Int? = 0,
    val type: Int? = 0,
    val createdDate: Long? = 0L,
    val createdBy: Int? = 0,
    val updatedDate: Long? = 0L,
    val updatedBy: Int? = 0,
    val photo: String? = null,
    val descriptionPhoto: String? = null,
    val photos: List<String>? = null,
    val descriptionPhotos: List<String>? = null,
)
