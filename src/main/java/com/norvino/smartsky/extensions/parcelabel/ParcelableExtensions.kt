/*
 * Writes nullable dates, booleans and nullable string lists to an Android Parcel and reads them
 * back. A Parcel holds only positional values, so each read must come in the same order as its
 * matching write.
 */
package com.norvino.smartsky.extensions.parcelabel

import android.os.Parcel
import io.realm.RealmList
import java.util.Date

fun Parcel.writeDate(date: Date?) {
    if (date == null) {
        // -1 marks null, so a Date whose time is exactly -1 ms reads back as null.
        writeLong(-1)
    } else {
        writeLong(date.time)
    }
}

fun Parcel.readDate(): Date? = readLong().let { dateLong ->
    if (dateLong == -1L) {
        null
    } else {
        Date(dateLong)
    }
}

fun Parcel.writeBoolean(flag: Boolean) {
    // Stored as one byte; on reading, only 1 counts as true.
    writeByte(if (flag) 1.toByte() else 0.toByte())
}

fun Parcel.readBoolean(): Boolean {
    return readByte().toInt() == 1
}

fun Parcel.readStringRealmList(): RealmList<String>? {
    val realmList: RealmList<String>? = null
    // presence marker written by writeStringRealmList, followed by the element count
    val hasList = readInt()
    if (hasList > 0) {
        val list = RealmList<String>()
        val elementSize = readInt()
        var index = 0
        while (index < elementSize) {
            list.add(readString())
            index++
        }
        return list
    }
    return realmList;
}

fun Parcel.writeStringRealmList(realmList: RealmList<String>?) {
    // Layout is a marker (1 or 0), then, for a non-null list only, its size followed by each
    // string.
    writeInt(
            if (realmList == null) {
                0
            } else {
                1
            }
    )

    realmList?.let {
        writeInt(it.size)
        it.forEach {
            writeString(it)
        }
    }
}
