/*
 * Holds the building trees; reading list before it is assigned throws.
 */
package vn.alralin.pama.models.send_new_notification

class BuildingBlockFloorData {

    lateinit var list: List<BuildingBlockFloorDTO>

}
