/*
 * Carries a NetworkStatusCode with an optional message and cause as a throwable API error.
 */
package com.vn.alralin.domain.exception

class APIExceptionHandler @JvmOverloads constructor(val statusCode: NetworkStatusCode,
                          override val message: String? = null,
                          override val cause: Throwable? = null) : Throwable()
