/*
 * Checks how the app's Gson converter factory reads server JSON and writes request bodies. Most
 * tests pass a JSON string through the factory's Retrofit response converter for the type a
 * service method would declare, then check the model objects it yields. The cases are the
 * alternate shapes of districts, colour schemes and timesheet flags, null list elements, and nulls
 * nested inside objects. One test goes the other way, through the request converter, to check
 * @Exclude. The factory and a bare Retrofit instance are fields, so JUnit builds them again for
 * each test method.
 */
package com.norvino.smartsky.json

import android.app.Application
import com.google.gson.reflect.TypeToken
import com.norvino.smartsky.dagger.application.modules.network.GsonConverterProvider
import com.norvino.smartsky.data.route.WayPointsConverter
import com.norvino.smartsky.database.sqlite.aeronautical.converter.TimesheetTypeConverter
import com.norvino.smartsky.json.converters.RouteConverter
import com.norvino.smartsky.models.airfields.Airport
import com.norvino.smartsky.models.map.MapBox
import com.norvino.smartsky.models.meteo.MeteoSummary
import com.norvino.smartsky.models.notam.Notam
import com.norvino.smartsky.models.profile.AircraftColor
import com.norvino.smartsky.models.profile.AircraftProfile
import com.norvino.smartsky.models.profile.AircraftType
import com.norvino.smartsky.models.profile.equipment.RescueRadios
import com.norvino.smartsky.models.user.User
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Robolectric runs with the plain Application class, so the app's own Application subclass is not
 * started for these conversions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GsonConverterProviderTest {

    /**
     * The factory under test comes from the provider's static method, with a RouteConverter over a
     * WayPointsConverter as its argument, not from a Dagger graph.
     */
    private val factory = GsonConverterProvider.providesGsonConverter(RouteConverter(WayPointsConverter()))
    /**
     * This exists only because Converter.Factory methods take a Retrofit; no request is ever sent
     * to this base URL.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://localhost/").build()

    /**
     * The parse helper asks the factory for a response converter for the given Type and runs the
     * JSON through it as an application/json body. The !! fails if the factory declines the type.
     * The unchecked cast lets each call site pick T, so a wrong T shows up later as a
     * ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> parse(json: String, type: Type): T =
        factory.responseBodyConverter(type, arrayOf(), retrofit)!!
            .convert(ResponseBody.create(MediaType.parse("application/json"), json)) as T

    @Test
    fun mapBoxDistrictIsReadFromAnObjectOrABareUuidAndDroppedWithoutUuid() {
        // The list sits under a "maps_box" key, yet parsing as List<MapBox> yields its three
        // elements, so the converter unwraps the wrapping object for this type.
        val boxes: List<MapBox> = parse(
            """{"maps_box": [
                {"uuid": "a", "district": {"UUID": "d1", "Name": "North"}},
                {"uuid": "b", "district": "d2"},
                {"uuid": "c", "district": {"name": "no uuid"}}
            ]}""",
            // the type a Retrofit method returning List<MapBox> asks for (no wildcard)
            TypeToken.getParameterized(List::class.java, MapBox::class.java).type
        )

        // Object form: the upper-case UUID and Name keys fill districtUuid and name.
        assertEquals("d1", boxes[0].district.districtUuid)
        assertEquals("North", boxes[0].district.name)
        // Bare-string form: the string becomes the uuid, and name stays null.
        assertEquals("d2", boxes[1].district.districtUuid)
        assertNull(boxes[1].district.name)
        // An object without any uuid key gives no district at all, not an empty one.
        assertNull(boxes[2].district)
    }

    @Test
    fun userSchemesAreReadKeyedByChartTypeOrAsArrayOfTypedEntries() {
        // Map form: each key becomes a scheme's type, and the schemes keep the key order of the
        // JSON object.
        val keyed: User = parse(
            """{"user": {"id": 5, "settings": {"schemes": {
                "SID": {"position": 3, "color": "#ff0000"},
                "STAR": "#00ff00"
            }}}}""",
            User::class.java
        )
        val keyedSchemes = keyed.settings.schemes
        // SID comes first and STAR second, as written.
        assertEquals(listOf("SID", "STAR"), keyedSchemes.map { it.type })
        // SID keeps the position and colour given in its object.
        assertEquals(3, keyedSchemes[0].position)
        assertEquals("#ff0000", keyedSchemes[0].color)
        // a bare colour stands in for the object; the position falls back to the entry's order
        assertEquals(1, keyedSchemes[1].position)
        // The string value for STAR becomes its colour.
        assertEquals("#00ff00", keyedSchemes[1].color)

        // Array form: each entry names its own type in a "type" field, and the three entries are
        // mixed on purpose.
        val listed: User = parse(
            """{"user": {"id": 6, "settings": {"schemes": [
                {"type": "SID", "color": "#0000ff"},
                {"color": "#000000"},
                {"type": "APP", "position": 7}
            ]}}}""",
            User::class.java
        )
        val listedSchemes = listed.settings.schemes
        // the entry without a type is skipped
        assertEquals(listOf("SID", "APP"), listedSchemes.map { it.type })
        // SID carries no position and reads as 0, while APP keeps its explicit 7 although it was
        // third in the input.
        assertEquals(0, listedSchemes[0].position)
        assertEquals(7, listedSchemes[1].position)
        // A missing colour stays null instead of taking a default.
        assertNull(listedSchemes[1].color)
    }

    /**
     * Both fields have defaults, so Marked() can be serialized without arguments. Exclude is
     * resolved from this package, since it is not imported.
     */
    private class Marked(@Exclude val local: String = "kept locally", val sent: String = "sent")

    @Test
    fun fieldMarkedExcludeIsLeftOutOfTheRequestBody() {
        /**
         * The Buffer collects the body's bytes so they can be read back as UTF-8.
         */
        val body = Buffer()
        /**
         * The factory hands back a Converter of unknown input type; the cast lets convert accept a
         * Marked.
         */
        @Suppress("UNCHECKED_CAST")
        val converter = factory.requestBodyConverter(Marked::class.java, arrayOf(), arrayOf(), retrofit)
                as Converter<Marked, RequestBody>
        /**
         * The !! fails if the converter produces no body for a non-null value.
         */
        converter.convert(Marked())!!.writeTo(body)
        val json = body.readUtf8()

        /**
         * The whole JSON is the assertion message, so a failure shows what was written.
         */
        assertTrue(json, json.contains("\"sent\""))
        /**
         * "local" is matched as a substring, so neither the key nor its value "kept locally" may
         * appear anywhere in the body.
         */
        assertFalse(json, json.contains("local"))
    }

    @Test
    fun timesheetExcludedFlagIsTrueOnlyForYesInAnyCaseOrJsonTrue() {
        // The Room converter's static fromJson reads a JSON array of timesheets directly, without
        // going through Retrofit.
        val sheets = TimesheetTypeConverter.fromJson(
            """[{"excluded": "YES"}, {"excluded": " yes"}, {"excluded": true},
                {"excluded": "no"}, {"excluded": 1}, {"excluded": ""}]"""
        )

        // "YES" and " yes" count as true, so case and a leading space are ignored, and JSON true
        // counts too. "no", the number 1 and the empty string all read as false.
        assertEquals(listOf(true, true, true, false, false, false), sheets.map { it.excluded })
    }

    @Test
    fun aNullListElementIsDroppedAloneInWeatherAndAircraftLists() {
        // The JSON keys are flat, but they land in the nested meteoData object.
        val meteo: MeteoSummary = parse(
            """{"taf": [null, "TAF B"], "gamet": ["G1", null], "metar": ["M1"]}""", MeteoSummary::class.java
        )
        // Each null removes only its own element: TAF keeps "TAF B", GAMET keeps "G1", and the
        // null-free METAR list is untouched.
        assertEquals(listOf("TAF B"), meteo.meteoData.taf)
        assertEquals(listOf("G1"), meteo.meteoData.gamet)
        assertEquals(listOf("M1"), meteo.meteoData.metar)

        // a reader that loops must fail the test, not hang the run: read on a daemon thread
        val aircraft: List<AircraftProfile> = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }
            .submit(Callable {
                // get waits at most 30 seconds, then throws TimeoutException and fails the test.
                parse<List<AircraftProfile>>(
                    """{"aircrafts": [{"uuid": "a1", "tailNumber": "RA-1234",
                        "type": {"uuid": "t", "manufacturer": "Cessna", "model": "172", "symbol": "C172"},
                        "color": ["WHITE", null], "code": "C1"}]}""",
                    TypeToken.getParameterized(List::class.java, AircraftProfile::class.java).type
                )
            }).get(30, TimeUnit.SECONDS)
        // The null colour is dropped and "code", which follows the colour array, is still read, so
        // reading resumed past the null.
        assertEquals(listOf(AircraftColor.WHITE), aircraft.single().color)
        assertEquals("C1", aircraft.single().code)
    }

    @Test
    fun rescueEquipmentWithAnEmptyListIsReadAndKeptByTheAircraftEditor() {
        // The empty lifeJackets, kits and dinghy colour arrays and the empty remark must not stop
        // the read; only radios carries a value.
        val aircraft: List<AircraftProfile> = parse(
            """{"aircrafts": [{"uuid": "a1", "tailNumber": "RA-1234",
                "type": {"uuid": "t", "manufacturer": "Cessna", "model": "172", "symbol": "C172"},
                "rescueEquipment": {"lifeJackets": [], "radios": ["V"], "kits": [],
                    "dinghy": {"count": 1, "capacity": 4, "colors": [], "covered": true}, "remark": ""}}]}""",
            TypeToken.getParameterized(List::class.java, AircraftProfile::class.java).type
        )
        // The !! fails the test if rescueEquipment was dropped.
        assertEquals(listOf(RescueRadios.V), aircraft.single().rescueEquipment!!.radios)
        // the aircraft screen's builder, started from the stored profile, as an edit saves it
        val edited = AircraftProfile.Builder().apply { init(aircraft.single()) }.build()!!
        // init copies the stored equipment into the builder, so the radios and the dinghy capacity
        // of 4 survive a rebuild.
        assertEquals(listOf(RescueRadios.V), edited.rescueEquipment!!.radios)
        assertEquals(4, edited.rescueEquipment!!.dinghies.capacity)
    }

    @Test
    fun aNullValueInsideAnObjectIsReadAloneInAirportNotamAndAircraftTypeLists() {
        // The first airport's district has a null name beside its uuid, and the second has no
        // district; both entries are still read.
        val airports: List<Airport> = parse(
            """{"airportHeliports": [{"uuid": "a1", "district": {"name": null, "uuid": "d1"}}, {"uuid": "a2"}]}""",
            TypeToken.getParameterized(List::class.java, Airport::class.java).type
        )
        assertEquals(listOf("a1", "a2"), airports.map { it.uuid })
        // The district uuid is read from the lower-case "uuid" key here.
        assertEquals("d1", airports[0].district!!.districtUuid)

        // The null "aim" sits inside the nested code object, before the fields that follow it.
        val notams: List<Notam> = parse(
            """{"list": [{"series": "A", "number": "1", "year": "24", "code": {"aim": null, "kind": 1},
                "startDate": "2024-01-01", "designation": "D", "text": "T"}]}""",
            TypeToken.getParameterized(List::class.java, Notam::class.java).type
        )
        // aim comes out null, and text, written after the code object, is still read.
        assertNull(notams.single().aim)
        assertEquals("T", notams.single().text)

        // The first type has an engine with a null type; the second type has no engine at all.
        val types: List<AircraftType> = parse(
            """{"types": [{"uuid": "t1", "manufacturer": "Cessna", "model": "172", "symbol": "C172",
                "engine": {"type": null, "count": 1}},
                {"uuid": "t2", "manufacturer": "Diamond", "model": "DA42", "symbol": "DA42"}]}""",
            TypeToken.getParameterized(List::class.java, AircraftType::class.java).type
        )
        // Both symbols are present, so the nested null did not cost the following entry.
        assertEquals(listOf("C172", "DA42"), types.map { it.symbol })
    }
}
