/*
 * Uploads files through TaskDetailRepository.uploadFiles and wraps the result in an Observable,
 * short-circuiting when there is nothing to upload.
 */
package com.vn.alralin.domain.usecase

import com.vn.alralin.domain.repository.task.TaskDetailRepository

import io.reactivex.Observable

import java.io.File

class UploadImageUseCaseImpl(private val repository: TaskDetailRepository) : UploadImageUseCase {
    override fun uploadImages(listFile: List<File>?): Observable<List<String>> {
        // A null or empty list emits one empty list at once and never touches the repository;
        // otherwise fromCallable defers the upload until subscription.
        return if (listFile.isNullOrEmpty())
            Observable.just(arrayListOf())
        else
            Observable.fromCallable {
                repository.uploadFiles(listFile)
            }
    }
}
