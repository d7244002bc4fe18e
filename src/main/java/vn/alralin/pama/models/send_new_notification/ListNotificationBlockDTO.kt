/*
 * Middle level of the tree: one block and its floors.
 */
package vn.alralin.pama.models.send_new_notification

class ListNotificationBlockDTO {

    var blockId: Int = 0
    var blockName: String = ""

    lateinit var listNotificationFloor: List<ListNotificationFloorDTO>

}
