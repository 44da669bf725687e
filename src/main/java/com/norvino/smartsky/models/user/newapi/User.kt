package com.norvino.smartsky.models.user.newapi

import androidx.room.ColumnInfo
import androidx.room.Relation
import java.util.Date

/**
 * Read side of the user table: the columns of UserRoomEntity plus the user's devices, which Room
 * joins in by user id.
 */
data class User(
    @ColumnInfo(name = "user_id") val userId: Long,
    @ColumnInfo(name = "username") val username: String,
    @ColumnInfo(name = "email") val email: String? = null,
    @ColumnInfo(name = "first_name") val firstName: String? = null,
    @ColumnInfo(name = "last_name") val lastName: String? = null,
    @ColumnInfo(name = "max_devices") val maxDevices: Long? = null,
    @ColumnInfo(name = "has_free_drones") val hasFreeDevices: Boolean = false,
    @ColumnInfo(name = "is_trial") val isTrial: Boolean = true,
    @ColumnInfo(name = "app_access_expire_date") val appAccessExpireDate: Date? = null,
    @ColumnInfo(name = "geo_ref_schemes_access_expire_date") val geoRefSchemesAccessExpireDate: Date? = null,
    @Relation(parentColumn = "user_id", entityColumn = "userId")
    val devices: List<Device> = emptyList()
)
