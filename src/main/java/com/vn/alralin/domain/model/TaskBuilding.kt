/*
 * Mutable record of one building: its name and address parts, coordinates, photos, listing and
 * resident counts, and display flags.
 */
package com.vn.alralin.domain.model

/**
 * Non-null numbers default to zero and flags to false, so unset coordinates read as 0.0, not
 * missing; only markColor stays null when absent.
 */
data class TaskBuilding(
    var buildingId: Int = 0,
    var buildingName: String? = null,
    var address: String? = null,
    var assignedTo: Int = 0,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var photo: String? = null,
    var photos: List<String>? = null,
    var cityName: String? = null,
    var districtName: String? = null,
    var streetName: String? = null,
    var wardName: String? = null,
    var numberOfListing: Int = 0,
    var numberOfResident: Int = 0,
    var markColor: Boolean? = null,
    var isPaymentOnlineAccept: Boolean = false,
    var showPrintDebtButton: Boolean = false,
)
