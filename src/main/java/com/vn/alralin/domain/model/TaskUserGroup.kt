/*
 * Mutable record of a user's name and photo with group details; only user and text fields are
 * nullable.
 */
package com.vn.alralin.domain.model

data class TaskUserGroup(
    var userId: Int? = 0,
    var name: String? = null,
    var photo: String? = null,
    var groupName: String? = null,
    var groupId: Int = 0,
    var statusId: Int = 0,
    var clientId: Int = 0,
)
