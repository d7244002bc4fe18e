/*
 * Employee profile with all-nullable fields; open, so other classes may extend it.
 */
package com.vn.alralin.domain.model

open class Employee(val userId: String?, val name: String?,val firstName: String?, val lastName: String?,val avatar: String?,val status: String?,val phone: String?,val position: String?)
