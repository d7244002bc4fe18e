/*
 * User type record whose typeId can be written only inside this class.
 */
package vn.alralin.pama.models.send_new_notification

class UserTypeDTO {

    var typeId: Int = 0
        private set
    val typeName: String = ""
    val residentTypeName: String = ""

}
