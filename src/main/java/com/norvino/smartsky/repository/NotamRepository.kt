/*
 * Serves NOTAM summaries for an airport or FIR, reading a cached copy from the Room database first
 * and querying the search API only when needed. getNotamSummary returns the cached summary while
 * its isActual flag holds; otherwise it calls refreshData, which posts a JSON query, wraps the
 * response in a NotamSummary stamped with the current time, and stores it after success. If the
 * network call fails, a stale cached summary is returned instead, and the error reaches the caller
 * only when nothing is cached.
 */
package com.norvino.smartsky.repository

import android.content.Context
import com.norvino.smartsky.database.room.notam.NotamDatabase
import com.norvino.smartsky.extensions.date.now
import com.norvino.smartsky.models.toOptional
import com.norvino.smartsky.models.notam.NotamDesignatorType
import com.norvino.smartsky.models.notam.NotamSphere
import com.norvino.smartsky.models.notam.NotamSummary
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.network.baiservices.NotamSearchApi
import com.norvino.smartsky.utils.TimeUtils
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

class NotamRepository(private val context: Context,
                      private val notamSearchApi: NotamSearchApi) {

    /**
     * Request timestamps are written in UTC whatever the device time zone is.
     */
    private val timeFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            .apply { timeZone = TimeUtils.utcTimeZone }
    /**
     * The Basic credentials string is built on first use and then reused for this repository's
     * lifetime.
     */
    private val credentials: String by lazy { CredentialsManager.getCredentials().basic() }

    fun getNotamSummary(icaoName: String, type: NotamDesignatorType): Single<NotamSummary> {
        // The nullable database result is wrapped because an RxJava 2 Single cannot emit null from
        // fromCallable.
        return Single.fromCallable { getNotamsFromDb(icaoName, type).toOptional() }
                .flatMap {
                    val notamSummary: NotamSummary? = it.value
                    if (notamSummary != null && notamSummary.isActual) {
                        Single.just(notamSummary)
                    } else {
                        // A failed refresh falls back to the stale summary; rethrowing when
                        // nothing is cached turns the result into an error.
                        refreshData(icaoName, type).onErrorReturn {
                            if (notamSummary == null)
                                throw it
                            else
                                notamSummary
                        }
                    }
                }
    }

    /**
     * The fresh summary is stored after the subscriber has received it, so calling refreshData
     * directly also updates the cache.
     */
    fun refreshData(icaoName: String, type: NotamDesignatorType): Single<NotamSummary> {
        return notamSearchApi.getNotams(credentials, prepareRequestBody(icaoName, type))
                .map {
                    NotamSummary(icaoName, type, Date(), it)
                }
                .doAfterSuccess { storeToDb(it) }
    }

    private fun storeToDb(notamSummary: NotamSummary) {
        NotamDatabase.getInstance(context).notamDao().insert(notamSummary)
    }

    private fun getNotamsFromDb(icaoName: String, type: NotamDesignatorType): NotamSummary? {
        return NotamDatabase.getInstance(context).notamDao().getNotamSummary(icaoName, type)
    }

    /**
     * For ARP and "EGLL" the body is
     * {"areas":["EGLL"],"condition":["ACTIVE"],"sphere":["AIRPORT_HELIPORT"],"startDate":…,"endDate":…}.
     */
    private fun prepareRequestBody(icaoName: String, type: NotamDesignatorType): RequestBody {
        val areas = JSONArray()
        areas.put(icaoName)
        val conditions = JSONArray()
        conditions.put("ACTIVE")
        val spheres = JSONArray()
        getSphere(type).forEach { spheres.put(it) }
        val startDate = now()
        val endCalendar = Calendar.getInstance()
        // The query window runs from now to three calendar days ahead.
        endCalendar.add(Calendar.DATE, 3)
        val next = endCalendar.time

        val jsonRequest = JSONObject()
        jsonRequest.put("areas", areas)
        jsonRequest.put("condition", conditions)
        jsonRequest.put("sphere", spheres)
        jsonRequest.put("startDate", timeFormat.format(startDate))
        jsonRequest.put("endDate", timeFormat.format(next))
        val json = jsonRequest.toString()

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
    }

    /**
     * The when is exhaustive, so a new NotamDesignatorType value will not compile until it gets
     * its spheres here; FIR queries two spheres.
     */
    private fun getSphere(type: NotamDesignatorType): List<String> = when (type) {
        NotamDesignatorType.ARP -> listOf(NotamSphere.AIRPORT_HELIPORT.name)
        NotamDesignatorType.FIR -> listOf(NotamSphere.ENROUTE.name, NotamSphere.WARNING.name)
    }

    class Result<out T : Any, out E : Throwable>(val value: T?, val error: E? = null)
}
