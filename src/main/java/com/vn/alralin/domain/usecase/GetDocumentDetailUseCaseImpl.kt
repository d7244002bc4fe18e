/*
 * Satisfies GetDocumentDetailUseCase by delegating directly to
 * CreateTaskRepository.getDocumentDetail, adding no mapping, threading or error handling of its
 * own.
 */
package com.vn.alralin.domain.usecase

import com.vn.alralin.domain.model.DocumentDetail
import com.vn.alralin.domain.repository.task.CreateTaskRepository

import io.reactivex.Observable

class GetDocumentDetailUseCaseImpl(private val repository: CreateTaskRepository) : GetDocumentDetailUseCase {
    override fun getTaskDocumentDetail(document: String): Observable<DocumentDetail> {
        return repository.getDocumentDetail(document)
    }
}
