/*
 * Maps server status codes to known outcomes. fromValue scans linearly, so 1013 gives
 * PASSWORD_CHANGED and an unlisted 404 gives null.
 */
package com.vn.alralin.domain.exception

enum class NetworkStatusCode(val statusCode: Int, val message: String) {
    SUCCESS(200, "Thành Công"),
    PASSWORD_CHANGED(1013, "password has change"),
    UNKNOW_ERROR(4000, "Có lỗi xảy ra, vui lòng liên hệ quản trị viên !");

    companion object {
        fun fromValue(value: Int): NetworkStatusCode? {
            for (e in NetworkStatusCode.values()) {
                if (e.statusCode == value) {
                    return e
                }
            }
            return null
        }
    }

}
