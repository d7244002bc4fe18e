/*
 * Declares a contract that uploads files and emits a list of strings.
 */
package com.vn.alralin.domain.usecase

import io.reactivex.Observable

import java.io.File

interface UploadImageUseCase {
    fun uploadImages(listFile: List<File>?): Observable<List<String>>
}
