/*
 * A persisted time slice holding a uuid, an optional sequence number and size, and begin and end
 * dates, which can be written to and rebuilt from an Android Parcel. The parcel constructor must
 * read fields in the order writeToParcel writes them: uuid, sequenceNumber, size, then the begin
 * and end dates. Each nullable number is preceded by a presence byte.
 */
package com.norvino.smartsky.models.procedures.utility;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvino.smartsky.extensions.parcelabel.ParcelableExtensionsKt;

import io.realm.RealmObject;

import java.util.Date;

public class TimeSlice extends RealmObject implements Parcelable {
    private String uuid;

    private Integer sequenceNumber;
    private Date beginPosition;
    private Date endPosition;
    private Long size;

    protected TimeSlice(Parcel in) {
        uuid = in.readString();
        // A 0 byte means writeToParcel saw null and wrote no int, so nothing more is read for this
        // field.
        if (in.readByte() == 0) {
            sequenceNumber = null;
        } else {
            sequenceNumber = in.readInt();
        }
        if (in.readByte() == 0) {
            size = null;
        } else {
            size = in.readLong();
        }
        // Dates are read last, begin before end, mirroring the two writeDate calls.
        beginPosition  = ParcelableExtensionsKt.readDate(in);
        endPosition  = ParcelableExtensionsKt.readDate(in);
    }

    public static final Creator<TimeSlice> CREATOR = new Creator<TimeSlice>() {
        @Override
        public TimeSlice createFromParcel(Parcel in) {
            return new TimeSlice(in);
        }

        @Override
        public TimeSlice[] newArray(int size) {
            return new TimeSlice[size];
        }
    };

    /**
     * Realm needs a public no-argument constructor for RealmObject subclasses.
     */
    public TimeSlice() { }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        // For example, sequenceNumber 7 writes byte 1 then int 7, while null writes only byte 0.
        if (sequenceNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sequenceNumber);
        }
        if (size == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(size);
        }
        ParcelableExtensionsKt.writeDate(dest,beginPosition);
        ParcelableExtensionsKt.writeDate(dest,endPosition);


    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Date getBeginPosition() {
        return beginPosition;
    }

    public void setBeginPosition(Date beginPosition) {
        this.beginPosition = beginPosition;
    }

    public Date getEndPosition() {
        return endPosition;
    }

    public void setEndPosition(Date endPosition) {
        this.endPosition = endPosition;
    }

    public Integer getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(Integer sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }


    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    /**
     * True only when the slice begins strictly after the current clock time; beginPosition must
     * not be null.
     */
    public boolean isAfterNow() {
        return beginPosition.after(new Date());

    }
}
