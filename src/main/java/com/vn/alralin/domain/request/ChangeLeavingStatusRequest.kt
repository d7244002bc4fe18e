/*
 * Carries a leave id, a target status id and optional response text.
 */
package com.vn.alralin.domain.request

data class ChangeLeavingStatusRequest(
        val leavingId: Int,
        val statusId: Int,
        val response: String?
)
