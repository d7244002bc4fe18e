/*
 * Holds the details of one work task and builds derived values from them. getListEmployee flattens
 * the nested staff groups into one list of employees. getBuildingName and getBlockName together
 * build a location label from only the first building block and its first block.
 */
package com.vn.alralin.domain.model

data class WorkDetailData(
    val taskId: Int,
    val status: Int = 1,
    val serviceRequestId: String?,
    val sourceType: String?,
    val formatSourceType: String?,
    val scheduleType: String?,
    val formatScheduleType: String?,
    val isUrgent: Boolean?,
    val categoryId: String?,
    val categoryName: String?,
    val titleId: String?,
    val title: String?,
    val formatStatus: String?,
    val overdue: String?,
    val comment: String?,
    val content: String?,
    val note: String?,
    val buildingBlocks: List<BuildingBlock>?,
    val floorName: String?,
    val listingTitle: String?,
    val listingId: String?,
    val applyQty: String?,
    val limitTimes: String?,
    val type: String?,
    val quantity: String?,
    val totalPrice: Double?,
    val totalPriceFormated: String?,
    val priceFormated: String?,
    val surchargeAmountFormated: String?,
    val supplierName: String?,
    val paymentStatus: String?,
    val requestUser: String?,
    val memberType: String?,
    val isCashPayment: String?,
    val ratingStar: Float?,
    val staffsReport: String?,
    val buildingBlockReport: String?,
    val descriptionPhotos: List<String>?,
    val photos: List<String>?,
    val zipPhoto: String?,
    val isOverDue: Boolean?,
    val formatOverDue: Boolean?,
    val channelTypeName: Boolean?,
    val documentId: String?,
    val startTime: Long?,
    val finishTime: Long?,
    val realFinishTime: Long?,
    val startScheduleTime: Long?,
    val createdDate: Long?,
    val staffs: List<Staff>?,
    val finishScheduleTime: Long?,
    val supporterInfo: Employee?
) {
    // Collects each Staff group's staffs list into a new list, in order. A null group list or a
    // null inner list adds nothing, so the result is empty rather than null.
    fun getListEmployee(): List<Employee> {
        val list = mutableListOf<Employee>()
        staffs?.forEach { department ->
            department.staffs?.let { list.addAll(it) }
        }

        return list
    }

    // Returns null when there is no first building block or its buildingName is null. Otherwise it
    // appends the getBlockName suffix: "Tower A" becomes "Tower A (B1 - 3 - L12)", or stays "Tower
    // A" when the suffix is "".
    fun getBuildingName(): String? {
        return this.buildingBlocks?.firstOrNull()?.buildingName?.let { it + this.getBlockName() }
    }

    fun getBlockName(): String {
        // Any block after the first, and any building block after the first, is ignored.
        val buildingBlock = this.buildingBlocks?.firstOrNull() ?: return ""
        val blockDetail = buildingBlock.blocks?.firstOrNull() ?: return ""

        val components = mutableListOf<String>()

        // Parts are kept in the order block, floor, listing code, and null parts are skipped, so a
        // floor of "3" alone gives " (3)". This floorName comes from the block detail, not from
        // the task's own floorName field.
        blockDetail.blockName?.let { components.add(it) }
        blockDetail.floorName?.let { components.add(it) }
        blockDetail.listingCode?.let { components.add(it) }

        // With no parts, this returns "" instead of an empty " ()".
        return when {
            components.isEmpty() -> ""
            else -> components.joinToString(" - ", " (", ")")
        }
    }
}
