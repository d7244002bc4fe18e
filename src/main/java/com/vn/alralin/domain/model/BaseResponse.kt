/*
 * Wraps a nullable payload of type T with a result flag, code and message.
 */
package com.vn.alralin.domain.model

data class BaseResponse<T>(
    var result: Boolean? = null,
    var code: Int = 0,
    var message: String? = null,
    var data: T? = null
)
