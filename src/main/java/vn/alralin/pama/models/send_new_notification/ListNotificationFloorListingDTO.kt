/*
 * Leaf of the tree: one listing, starting with zero id and empty strings.
 */
package vn.alralin.pama.models.send_new_notification

class ListNotificationFloorListingDTO {

    var listingId: Int = 0
    var modelCode: String = ""
    var title: String = ""

}
