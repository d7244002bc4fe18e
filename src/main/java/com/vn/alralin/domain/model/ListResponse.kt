/*
 * Wraps a list of any element type; the list defaults to null.
 */
package com.vn.alralin.domain.model

class ListResponse<E>(
    var list: List<E>?= null
)
