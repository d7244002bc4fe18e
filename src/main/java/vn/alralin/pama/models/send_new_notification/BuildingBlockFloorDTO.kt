/*
 * Top node of a building, block, floor and listing tree, listed in dropdowns by building.
 */
package vn.alralin.pama.models.send_new_notification

import vn.alralin.pama.interfaces.IDropdownItem

class BuildingBlockFloorDTO(var buildingId: Int, var buildingName: String) : IDropdownItem {

    lateinit var listNotificationBlock: List<ListNotificationBlockDTO>

    override fun getId(): Int = buildingId
    override fun getName(): String = buildingName

}
