/*
 * Satisfies GetTaskDetailUseCase by delegating directly to
 * TaskDetailRepository.getTaskOperationDetail, adding no scheduling, caching or transformation of
 * the returned stream.
 */
package com.vn.alralin.domain.usecase

import com.vn.alralin.domain.model.WorkDetailData
import com.vn.alralin.domain.repository.task.TaskDetailRepository

import io.reactivex.Observable

class GetTaskDetailUseCaseImpl(private val repository: TaskDetailRepository) : GetTaskDetailUseCase {
    override fun getTaskOperationDetail(taskId: String): Observable<WorkDetailData> {
        return repository.getTaskOperationDetail(taskId)
    }
}
