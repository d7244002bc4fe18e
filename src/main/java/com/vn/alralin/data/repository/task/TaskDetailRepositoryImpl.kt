/*
 * Loads and updates a task's detail through a stream fetch of its operation detail, a synchronous
 * status change that returns payment info, and a multipart photo upload that returns stored file
 * paths. The synchronous calls pass the body to the inherited networkTransform before reading
 * data.
 */
package com.vn.alralin.data.repository.task

import com.vn.alralin.data.api.TaskDetailServices
import com.vn.alralin.data.api.TaskUploadImagesServices
import com.vn.alralin.data.repository.BaseRepository
import com.vn.alralin.domain.exception.NetworkTransformer
import com.vn.alralin.domain.model.WorkDetailData
import com.vn.alralin.domain.repository.task.TaskDetailRepository
import com.vn.alralin.domain.request.ChangeStatusRequest
import com.vn.alralin.domain.request.TaskPayInfo

import io.reactivex.Observable

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class TaskDetailRepositoryImpl(
        private val services: TaskDetailServices,
        private val uploadImagesServices: TaskUploadImagesServices
) : BaseRepository(),
        TaskDetailRepository {

    override fun updateStatus(accessToken: String, data: ChangeStatusRequest): TaskPayInfo {
        val resp = services.updateTaskStatus(accessToken, data).execute()
        val body = resp.body()
        networkTransform(body)
        // There is no empty fallback here: a non-null body with non-null data is required, or !!
        // throws.
        return body!!.data!!
    }

    override fun uploadFiles(file: List<File>): List<String> {
        val requestBody = buildRequestBody(file)
        // buildRequestBody returns null only for a null list, and file is non-null, so this !!
        // holds.
        val resp = uploadImagesServices.uploadFiles("TASK", requestBody!!).execute()
        val body = resp.body()
        networkTransform(body)
        // A null filePath becomes an empty string, so positions still match the server's list.
        return body?.data?.map { it.filePath ?: "" }.orEmpty()
    }

    private fun buildRequestBody(
            files: List<File>?
    ): RequestBody? {
        files?.let {
            val builder = MultipartBody.Builder()
            builder.setType(MultipartBody.FORM)
            for (file in files) {
                builder.addFormDataPart(
                        "files", file.name,
                        RequestBody.create(MediaType.parse("image/*"), file)
                )
            }
            return builder.build()
        }
        return null
    }

    override fun getTaskOperationDetail(taskId: String): Observable<WorkDetailData> {
        return services.getTaskOperationDetail(taskId)
                .compose(NetworkTransformer())
    }
}
