/*
 * Turns a stream of BaseResponse envelopes into their payloads by switching on each envelope's
 * code. Code 200 emits data.data, and 1013 fails the stream with a PASSWORD_CHANGED error that
 * carries the server message. Any other code fails with UNKNOW_ERROR and the server message. This
 * includes 4000 and codes that fromValue cannot match, such as 500, which yields null.
 */
package com.vn.alralin.domain.exception

import com.vn.alralin.domain.model.BaseResponse

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class NetworkTransformer<T> : ObservableTransformer<BaseResponse<T>, T> {

    override fun apply(upstream: Observable<BaseResponse<T>>): ObservableSource<T> {
        return upstream.flatMap { data ->
            //handle api error code
            when (NetworkStatusCode.fromValue(data.code)) {
                // success
                NetworkStatusCode.SUCCESS -> {
                    return@flatMap Observable.just(data.data)
                }
                // password đã thay đổi
                NetworkStatusCode.PASSWORD_CHANGED -> {
                    return@flatMap Observable.error(
                            APIExceptionHandler(
                                    NetworkStatusCode.PASSWORD_CHANGED,
                                    data.message
                            )
                    )
                }
                // Unknown error
                else -> return@flatMap Observable.error(
                        APIExceptionHandler(
                                NetworkStatusCode.UNKNOW_ERROR,
                                data.message
                        )
                )
            }
        }
    }
}
