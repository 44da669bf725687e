/*
 * Checks the rules that decide whether a logged-in user may use the app. The User extension
 * functions are tested for access expiry, trial expiry, the device limit and device matching.
 * AuthErrorInterceptor is tested on which HTTP codes it reports to its listener.
 * AuthorizationManager is tested on which refresh outcomes it turns into AuthorizationException
 * codes. Users are parsed from JSON by the app's own Gson converter, so the rules see the same
 * objects real server answers produce. authorize() gives the manager fixed use case results after
 * setting a device id through Robolectric.
 */
package com.norvino.smartsky.network

import android.app.Application
import android.provider.Settings
import com.norvino.smartsky.dagger.application.modules.network.GsonConverterProvider
import com.norvino.smartsky.data.route.WayPointsConverter
import com.norvino.smartsky.domain.user.AttachDeviceUseCase
import com.norvino.smartsky.domain.user.RefreshUserUseCase
import com.norvino.smartsky.extensions.user.*
import com.norvino.smartsky.json.converters.RouteConverter
import com.norvino.smartsky.models.user.Credentials
import com.norvino.smartsky.models.user.User
import io.reactivex.Single
import okhttp3.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit

/** The licence and device rules login rests on, fed the way the server sends them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccessRulesTest {

    /**
     * One media type for every body built here, both the parsed users and the error responses.
     */
    private val json = MediaType.parse("application/json")

    /** A user as the server answers it (parsed by the app's own converter); expiry is the "device" functionality. */
    private fun user(expires: String? = "2999-01-01", trial: Boolean = false, max: Int? = null, devices: String = ""): User {
        // A null expiry leaves out the whole "access" object, not just the date. The trailing
        // comma lets the fragment sit before "isTester" or be empty. With the default, the user
        // gets one "device" entry expiring on "2999-01-01".
        val access = expires?.let { """"access": {"functionality": [{"functionality": "device", "expiresAt": "$it"}]},""" } ?: ""
        // The limit is keyed by the app name "SmartSky". A null max omits "maxInstallation"
        // entirely, which is the case the tests treat as having no limit.
        val limit = max?.let { """"maxInstallation": {"SmartSky": $it},""" } ?: ""
        // With every default, the body reads {"user": {"id": 1, "access": {...}, "isTester":
        // false, "devices": []}}, with no limit set.
        val body = """{"user": {"id": 1, $access $limit "isTester": $trial, "devices": [$devices]}}"""
        // responseBodyConverter needs a Retrofit instance, so a throwaway one with a localhost
        // base URL is built. The !! is there because a converter factory may return null for a
        // type it does not handle.
        return GsonConverterProvider.providesGsonConverter(RouteConverter(WayPointsConverter()))
            .responseBodyConverter(User::class.java, arrayOf(), Retrofit.Builder().baseUrl("http://localhost/").build())!!
            .convert(ResponseBody.create(json, body)) as User
    }

    /**
     * Wraps an error response with the given code, shaped like the exception Retrofit raises for
     * non-2xx answers.
     */
    private fun httpError(code: Int, body: String = "") =
        HttpException(retrofit2.Response.error<User>(code, ResponseBody.create(json, body)))

    /**
     * attach fails with an AssertionError by default, so any path that attaches a device shows up
     * as that error instead of passing silently. The result is the first error of the
     * authorization, or null when it succeeds.
     */
    private fun authorize(refreshed: Single<User>, attach: Single<User> = Single.error(AssertionError("attach called"))): Throwable? {
        // The Android id is written before DeviceInfoProvider.initialize runs, so the provider is
        // set up on a device whose id is "dev-1".
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "dev-1")
        DeviceInfoProvider.initialize(RuntimeEnvironment.getApplication())
        val manager = AuthorizationManager(
            object : RefreshUserUseCase { override fun invoke() = refreshed },
            object : AttachDeviceUseCase { override fun invoke() = attach })
        // test().await() blocks until the authorization completes or fails, so the error list is
        // final when it is read.
        return manager.authorize(Credentials("pilot", "secret")).test().await().errors().firstOrNull()
    }

    @Test
    fun appAccessIsExpiredWithoutAnExpiryDateOrOnceItHasPassed() {
        assertTrue(user(expires = null).isAppAccessExpired()) // no access record
        // An expiry string that does not parse as a date counts the same as a missing one.
        assertTrue(user(expires = "not a date").isAppAccessExpired()) // access without an expiry date
        // A date with a time part in the past is also expired.
        assertTrue(user(expires = "2001-05-01 10:00").isAppAccessExpired())
        assertFalse(user(expires = "2999-01-01").isAppAccessExpired())
        // only a trial whose access ran out is an expired trial
        assertTrue(user(expires = "2001-05-01", trial = true).isTrialExpired())
        // A non-tester with lapsed access is not an expired trial, even though their app access is
        // expired.
        assertFalse(user(expires = "2001-05-01", trial = false).isTrialExpired())
        assertFalse(user(expires = "2999-01-01", trial = true).isTrialExpired())
    }

    @Test
    fun deviceIsAttachedOnlyForThisAppAndTheLimitCountsOnlyThisAppsDevices() {
        // Registered only for another application, so it does not count toward this app's devices.
        val other = """{"model": "Tab", "uid": "x", "applications": ["OtherApp"]}"""
        // Lists "SmartSky" among several applications, so it counts as one of this app's devices.
        val mine = """{"model": "Pad", "uid": "y", "applications": ["SmartSky", "OtherApp"]}"""
        // Has no "applications" key at all, so it does not count.
        val noApps = """{"model": "Phone", "uid": "z"}"""
        // Holds exactly one SmartSky device out of four, under a limit of 2.
        val u = user(max = 2, devices = "$other, $other, $mine, $noApps")
        // two devices of other apps and one without any do not fill a limit of 2
        assertFalse(u.isDeviceLimitReached())
        // Two SmartSky devices reach a limit of 2, so "reached" means count ≥ max.
        assertTrue(user(max = 2, devices = "$mine, $mine").isDeviceLimitReached())
        // With no maxInstallation, three devices still reach no limit.
        assertFalse(user(max = null, devices = "$mine, $mine, $mine").isDeviceLimitReached())

        // "PAD"/"Y" matches the stored "Pad"/"y", so model and uid are compared ignoring case.
        assertTrue(u.isDeviceAttachedToUser("PAD", "Y"))
        assertFalse(u.isDeviceAttachedToUser("Tab", "x"))
        // A device with no applications never matches, even with an exact model and uid.
        assertFalse(u.isDeviceAttachedToUser("Phone", "z"))
        // The model alone is not enough: a known model with another device's uid does not match.
        assertFalse(u.isDeviceAttachedToUser("Pad", "x"))
    }

    @Test
    fun unauthorizedCodesAskForReloginAccessCodesDenyAndOthersPass() {
        val calls = mutableListOf<String>()
        // The listener records each callback in order, so the final list shows both which codes
        // triggered a call and which kind of call.
        val interceptor = AuthErrorInterceptor().apply { listener = object : AuthErrorInterceptor.Listener {
            override fun onUnauthorized() { calls += "relogin" }
            override fun onAccessDenied() { calls += "denied" }
        } }
        // Expected outcome: 401 and 471 ask for relogin, 403, 473, 404 and 474 are denied, and
        // 200, 400, 402, 472 and 500 trigger nothing.
        for (code in listOf(401, 471, 403, 473, 404, 474, 200, 400, 402, 472, 500)) {
            // A fresh client per code. The inner interceptor answers with that code without any
            // network, and AuthErrorInterceptor, added first, sees each response on its way back.
            val client = OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("m")
                    .body(ResponseBody.create(json, "{}")).build()
            }.build()
            val response = client.newCall(Request.Builder().url("http://localhost/user").build()).execute()
            assertEquals(code, response.code()) // passed on unchanged, the caller still sees the error
        }
        // Six calls in code order: two relogins, then four denials.
        assertEquals(listOf("relogin", "relogin", "denied", "denied", "denied", "denied"), calls)
    }

    @Test
    fun serverAnswersBecomeLoginErrorCodes() {
        // Both 401 and 471 from the refresh map to invalid credentials.
        for (code in listOf(401, 471)) {
            assertEquals(AuthErrorCode.ERROR_INVALID_CREDENTIALS, (authorize(Single.error(httpError(code))) as AuthorizationException).code)
        }
        val serverDown = httpError(500)
        // Any other HTTP failure is passed on as the very same exception object, not wrapped.
        assertSame(serverDown, authorize(Single.error(serverDown)))
        // expiry is checked before any device is attached
        val trial = authorize(Single.just(user(expires = "2001-01-01", trial = true))) as AuthorizationException
        // The exception carries the credentials that were tried ("pilot") and the refreshed user.
        assertEquals(listOf(AuthErrorCode.ERROR_TRIAL_EXPIRED, "pilot", true), listOf(trial.code, trial.credentials!!.userName, trial.user != null))
        // A user with no access record at all is reported as an expired subscription, not as an
        // expired trial.
        assertEquals(AuthErrorCode.ERROR_SUBSCRIPTION_EXPIRED,
            (authorize(Single.just(user(expires = null))) as AuthorizationException).code)
    }
}
