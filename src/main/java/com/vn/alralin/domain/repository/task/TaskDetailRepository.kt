/*
 * Declares task detail access: an Observable for operation detail, plus blocking upload and
 * status-update calls declared to throw Exception.
 */
package com.vn.alralin.domain.repository.task

import com.vn.alralin.domain.model.WorkDetailData
import com.vn.alralin.domain.request.ChangeStatusRequest
import com.vn.alralin.domain.request.TaskPayInfo

import io.reactivex.Observable

import java.io.File

interface TaskDetailRepository {

    fun getTaskOperationDetail(taskId: String): Observable<WorkDetailData>

    @Throws(Exception::class)
    fun uploadFiles(file: List<File>): List<String>

    /**
     * Takes the access token explicitly and returns TaskPayInfo.
     */
    @Throws(Exception::class)
    fun updateStatus(accessToken: String, data: ChangeStatusRequest): TaskPayInfo
}
