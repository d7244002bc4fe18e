/*
 * Declares a contract that streams a task's operation detail as an Observable.
 */
package com.vn.alralin.domain.usecase

import com.vn.alralin.domain.model.WorkDetailData

import io.reactivex.Observable

interface GetTaskDetailUseCase {
    fun getTaskOperationDetail(taskId: String): Observable<WorkDetailData>
}
