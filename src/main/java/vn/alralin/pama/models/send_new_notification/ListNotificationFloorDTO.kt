/*
 * One floor within a block, with the listings on it.
 */
package vn.alralin.pama.models.send_new_notification

class ListNotificationFloorDTO {

    var floorId: Int = 0
    var floorName: String = ""

    lateinit var listings: List<ListNotificationFloorListingDTO>

}
