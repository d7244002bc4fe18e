/*
 * Holds a read-only, nullable list of user types, null by default.
 */
package vn.alralin.pama.models.send_new_notification

class UserTypeData(val list: List<UserTypeDTO>? = null)
