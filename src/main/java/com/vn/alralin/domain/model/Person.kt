/*
 * Holds a name, avatar, type and phone, all nullable and defaulting to null.
 */
package com.vn.alralin.domain.model

data class Person(
    val name: String? = null,
    val avatar: String? = null,
    val type: String? = null,
    val phone: String? = null,
)
