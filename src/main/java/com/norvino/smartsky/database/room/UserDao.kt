/*
 * Room access to the users and devices tables. Its default methods turn an API User into a
 * UserRoomEntity row and replace the whole device list by deleting and then inserting.
 */
package com.norvino.smartsky.database.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.norvino.smartsky.models.user.newapi.Device
import com.norvino.smartsky.models.user.newapi.User
import com.norvino.smartsky.models.user.newapi.UserRoomEntity

@Dao
interface UserDao {

    @Insert
    fun insertUser(user: UserRoomEntity)

    @Query("SELECT * FROM users limit 1")
    fun getUser(): User

    @Query("DELETE FROM devices")
    fun clearDeviceList()

    @Insert
    fun insertDeviceList(devices: List<Device>)

    /**
     * Every device row is deleted before the given list is inserted, so the table ends up holding
     * only the passed devices.
     */
    fun updateDeviceList(devices: List<Device>) {
        clearDeviceList()
        insertDeviceList(devices)
    }

    fun updateUser(user: User) {
        insertUser(UserRoomEntity(
                username = user.username,
                firstName = user.firstName,
                lastName = user.lastName,
                email = user.email,
                hasFreeDevices = user.hasFreeDevices,
                maxDevices = user.maxDevices,
                userId = user.userId,
                isTrial = user.isTrial,
                appAccessExpireDate = user.appAccessExpireDate,
                geoRefSchemesAccessExpireDate = user.geoRefSchemesAccessExpireDate
        ))
        updateDeviceList(user.devices)
    }
}
