/*
 * Message template for dropdowns, with messageTemplateId as its id and title as its name.
 */
package vn.alralin.pama.models.send_new_notification

import vn.alralin.pama.interfaces.IDropdownItem

class TemplateDTO : IDropdownItem {

    override fun getId(): Int = messageTemplateId
    override fun getName(): String = title

    var messageTemplateId: Int = 0
    var title: String = ""
    var content: String = ""
}
