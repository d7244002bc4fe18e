package vn.alralin.pama.models.send_new_notification

import vn.alralin.pama.interfaces.IDropdownItem

class TemplateDTO : IDropdownItem {

    /**
     * Getters read the current fields, so id follows messageTemplateId changes.
     */
    override val id: Int
        get() = messageTemplateId
    override val name: String
        get() = title

    var messageTemplateId: Int = 0
    var title: String = ""
    var content: String = ""
}
