/*
 * Gives repositories one check on a BaseResponse: it returns normally only for a non-null response
 * whose code is 200, and throws otherwise.
 */
package com.vn.alralin.data.repository

import com.vn.alralin.domain.exception.APIExceptionHandler
import com.vn.alralin.domain.exception.NetworkStatusCode
import com.vn.alralin.domain.model.BaseResponse

abstract class BaseRepository {


    protected fun  networkTransform(response: BaseResponse<*>?){
        response ?: throw Exception("Oop. server error!!")
        if (response.code != 200){
            // A code such as 404 lands here, and the server's message is carried into the
            // exception.
            throw APIExceptionHandler(statusCode = NetworkStatusCode.UNKNOW_ERROR, message =  response.message)
        }
    }

}
