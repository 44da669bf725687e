/*
 * Decides whether night mode applies. With a last known location, night means before today's
 * official sunrise or at or after official sunset. When there is no location, or the calculator
 * returns no sunrise or sunset, it falls back to a clock rule: night is before 09:00 or from 18:00
 * local time. getNightModeObservable repeats this check on every location update.
 */
package com.norvino.smartsky.utils

import android.location.Location

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator
import com.norvino.smartsky.navigation.LocationManager

import io.reactivex.Observable

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

class AutoNightModeDetector(private val locationManager: LocationManager) {

    /**
     * The calculator works in UTC, and the checks below compare Date instants, whose order does
     * not depend on the time zone.
     */
    private val utcTimeZone = TimeZone.getTimeZone("UTC")

    private fun getMorning(): Calendar {
        val morning = GregorianCalendar.getInstance()
        // Milliseconds are left as they are, so the boundary is 09:00:00 plus the current
        // millisecond, and the same holds for 18:00.
        morning.set(Calendar.HOUR_OF_DAY, 9)
        morning.set(Calendar.MINUTE, 0)
        morning.set(Calendar.SECOND, 0)
        return morning
    }

    private fun getEvening(): Calendar {
        val evening = GregorianCalendar.getInstance()
        evening.set(Calendar.HOUR_OF_DAY, 18)
        evening.set(Calendar.MINUTE, 0)
        evening.set(Calendar.SECOND, 0)
        return evening
    }

    private fun getLastKnownLocation(): Location? {
        return locationManager.lastKnownLocation
    }

    fun isNightModeActive(): Boolean {
        val lastKnownLocation = getLastKnownLocation()
        if (lastKnownLocation != null) {
            val isNightModeByLocation = getNightModeByLocation(lastKnownLocation)
            if (isNightModeByLocation != null) {
                return isNightModeByLocation
            }
        }

        return getNightModeByTime()
    }


    /**
     * Each location emission triggers isNightModeActive, which reads the last known location again
     * instead of using the emitted value.
     */
    fun getNightModeObservable(): Observable<Boolean> {
        // distinctUntilChanged drops a value equal to the one before it, so only changes are
        // emitted.
        return locationManager.getLocationObservable()
                .map { isNightModeActive() }
                .distinctUntilChanged()
    }

    private fun getNightModeByTime(): Boolean {
        val now = GregorianCalendar.getInstance()
        val nowTime = now.time

        val morning = getMorning().time
        val evening = getEvening().time
        // Example: 08:59 and 18:00 count as night, while 12:00 does not.
        return nowTime < morning || nowTime >= evening
    }

    private fun getNightModeByLocation(lastKnownLocation: Location): Boolean? {
        val now = GregorianCalendar.getInstance()
        val nowTime = now.time

        val location = com.luckycatlabs.sunrisesunset.dto.Location(lastKnownLocation.latitude, lastKnownLocation.longitude)
        val calculator = SunriseSunsetCalculator(location, utcTimeZone)
        val sunrise = calculator.getOfficialSunriseCalendarForDate(now)?.time
        val sunset = calculator.getOfficialSunsetCalendarForDate(now)?.time

        return if (sunrise != null && sunset != null) {
            // Example: with sunrise at 05:40 and sunset at 20:10, 20:10 is night and 12:00 is day.
            nowTime < sunrise || nowTime >= sunset
        } else {
            null
        }
    }
}
