/*
 * Room type converters that store aeronautical enum values as their constant names and read them
 * back. Writers return name and pass null through. Readers look the text up with enumValueOf and
 * turn null input or any exception, such as the IllegalArgumentException for text that is not a
 * constant name, into null, so unknown or differently cased text becomes a null field.
 * AltitudeReference also accepts an alias on read. ReportingType is the one pair declared non-null
 * in both directions, so its reader throws where the others return null.
 */
package com.norvino.smartsky.database.sqlite.aeronautical.converter

import androidx.annotation.Keep
import androidx.room.TypeConverter
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirportHeliportType
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirspaceActivationStatus
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirspaceType
import com.norvino.smartsky.models.navdata.aeronautical.properties.AltitudeReference
import com.norvino.smartsky.models.navdata.aeronautical.properties.Composition
import com.norvino.smartsky.models.navdata.aeronautical.properties.ControlType
import com.norvino.smartsky.models.navdata.aeronautical.properties.NavaidType
import com.norvino.smartsky.models.navdata.aeronautical.properties.ReportingType
import com.norvino.smartsky.models.units.AltitudeUnits
import com.norvino.smartsky.models.units.LengthUnit

@Keep
object NavDataEnumsRoomConverter {

        /**
         * Only names are stored, so renaming or removing a constant in any of these enums makes
         * existing rows that hold the old text read back as null, or throw for ReportingType.
         */
        @JvmStatic
        @TypeConverter
        fun fromAirportHeliportType(value: AirportHeliportType?):String?{
            return value?.name
        }

        @JvmStatic
        @TypeConverter
        fun fromAltitudeUnits(value: AltitudeUnits?):String?{
            return value?.name
        }

        @JvmStatic
        @TypeConverter
        fun fromDistanceUnits(value: LengthUnit?):String?{
            return value?.name
        }

        @JvmStatic
        @TypeConverter
        fun toAltitudeReference(value:String?):AltitudeReference?{
            // "AMSL" is read as MSL
            if(value=="AMSL"){
                // Because fromAltitudeReference writes name, a stored "AMSL" comes back as "MSL"
                // after one read and write.
                return AltitudeReference.MSL
            }
            return  try{
                value?.let{
                    enumValueOf<AltitudeReference>(it)
                }
            }catch(_:Exception){
                null
            }
        }

        @JvmStatic
        @TypeConverter
        fun fromAltitudeReference(value:AltitudeReference?):String?{
            return  value?.name
        }

        @JvmStatic
        @TypeConverter
        fun fromAirspaceType(value:AirspaceType?):String?{
            return value?.name
        }

        @JvmStatic
        @TypeConverter
        fun fromControlType(value:ControlType?):String?{
            return value?.name
        }

        @JvmStatic
        @TypeConverter
        fun fromNavaidType(value:NavaidType?):String?{
            return value?.name
        }

        @JvmStatic
        @TypeConverter
        fun fromComposition(value:Composition?):String?{
            return value?.name
        }

        @JvmStatic
        @TypeConverter
        fun fromAirspaceStatus(value:AirspaceActivationStatus?):String?{
            return value?.name
        }

        @JvmStatic
        @TypeConverter
        fun fromReportingType(value:ReportingType):String{
            return value.name
        }

        @JvmStatic
        @TypeConverter
        fun toAirportHeliportType(value:String?):AirportHeliportType?{
            return try{
                value?.let{
                    enumValueOf<AirportHeliportType>(it)
                }
            }catch(_:Exception){
                null
            }
        }

        @JvmStatic
        @TypeConverter
        fun toAltitudeUnits(value:String?):AltitudeUnits?{
            return try{
                value?.let{
                    enumValueOf<AltitudeUnits>(it)
                }
            }catch(_:Exception){
                null
            }
        }

        @JvmStatic
        @TypeConverter
        fun toDistanceUnits(value:String?):LengthUnit?{
            return try{
                value?.let{
                    enumValueOf<LengthUnit>(it)
                }
            }catch(_:Exception){
                null
            }
        }

        @JvmStatic
        @TypeConverter
        fun toAirspaceType(value:String?): AirspaceType?{
            return try{
                value?.let{
                    enumValueOf<AirspaceType>(it)
                }
            }catch(_:Exception){
                null
            }
        }

        @JvmStatic
        @TypeConverter
        fun toControlType(value:String?): ControlType?{
            return try{
                value?.let{
                    enumValueOf<ControlType>(it)
                }
            }catch(_:Exception){
                null
            }
        }

        @JvmStatic
        @TypeConverter
        fun toNavaidType(value:String?): NavaidType?{
            return try{
                value?.let{
                    enumValueOf<NavaidType>(it)
                }
            }catch(_:Exception){
                null
            }
        }

        @JvmStatic
        @TypeConverter
        fun toComposition(value:String?): Composition?{
            return try{
                value?.let{
                    enumValueOf<Composition>(it)
                }
            }catch(_:Exception){
                null
            }
        }

        @JvmStatic
        @TypeConverter
        fun toAirspaceStatus(value:String?): AirspaceActivationStatus?{
            return try{
                value?.let{
                    enumValueOf<AirspaceActivationStatus>(it)
                }
            }catch(_:Exception){
                null
            }
        }

        @JvmStatic
        @TypeConverter
        fun toReportingType(value:String):ReportingType{
            // The lookup follows the same pattern as the other readers but keeps a nullable
            // result, which the line below then rejects.
            val reportingType = try{
                enumValueOf<ReportingType>(value)
            }catch(_:Exception){
                null
            }
            // An unknown name therefore ends in a NullPointerException rather than a null field,
            // and the failure propagates to whoever invoked this converter.
            return reportingType!!
        }
}
