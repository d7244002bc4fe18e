/*
 * Declares a contract that yields a document's detail as an RxJava Observable.
 */
package com.vn.alralin.domain.usecase

import com.vn.alralin.domain.model.DocumentDetail

import io.reactivex.Observable

interface GetDocumentDetailUseCase {
    fun getTaskDocumentDetail(document: String): Observable<DocumentDetail>
}
