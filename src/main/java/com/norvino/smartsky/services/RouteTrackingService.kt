/*
 * Runs a foreground service that shows a custom route tracking notification and keeps it current
 * for as long as the service lives. On creation it injects its dependencies, posts the first
 * notification, subscribes to the flight parameter and waypoint passed streams, and after a short
 * delay asks the location manager for background updates. Each flight update rebuilds the
 * notification views, fills them with the next waypoint, distance and time, and posts them again
 * under the same id. Each passed waypoint shows a toast. A stop button in the expanded view sends
 * STOP_ACTION back to this service, which clears the flight mode and stops itself.
 */
package com.norvino.smartsky.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.widget.RemoteViews
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BaseService
import com.norvino.smartsky.models.fpl.FlightMode
import com.norvino.smartsky.models.fpl.Waypoint
import com.norvino.smartsky.models.navigation.FlightParams
import com.norvino.smartsky.models.units.LengthUnit
import com.norvino.smartsky.navigation.FlightTracker
import com.norvino.smartsky.navigation.LocationManager
import com.norvino.smartsky.navigation.backgroundLocationParams
import com.norvino.smartsky.navigation.RouteTracker
import com.norvino.smartsky.navigation.route.RouteManager
import com.norvino.smartsky.ui.activity.splash.LoginActivity
import com.norvino.smartsky.utils.GeoUtils

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class RouteTrackingService : BaseService() {

    @Inject lateinit var flightTracker: FlightTracker
    @Inject lateinit var routeTracker: RouteTracker
    @Inject lateinit var locationManager: LocationManager
    @Inject lateinit var routeManager: RouteManager

    /**
     * Created on the thread that constructs the service, so the delayed location request runs on
     * that thread's looper; onDestroy removes the pending callback so it cannot fire after the
     * service stops.
     */
    private val handler = Handler()
    /**
     * Both subscriptions are kept so onDestroy can dispose them explicitly, which ends
     * notification updates and toasts once the service is gone.
     */
    private var flightDisposable: Disposable? = null
    private var waypointPassedDisposable: Disposable? = null

    /**
     * Lazy, so on Android O and later the channel is registered the first time the builder is
     * needed, which is before any notification using that channel id is built.
     */
    private val notificationBuilder: NotificationCompat.Builder by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
        NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID)
    }
    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(applicationContext)
    }

    /**
     * Reassigned by each buildNotification call; updateNotification writes its text into whichever
     * views the latest call set on the builder.
     */
    private var collapsedView: RemoteViews? = null
    private var expandedView: RemoteViews? = null

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        val notificationChannel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            getString(R.string.route_tracking),
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationManager.createNotificationChannel(notificationChannel)
    }

    override fun onCreate() {
        super.onCreate()
        SmartSkyApp.getAppComponent().inject(this)

        // Injection in onCreate has to come first, because this call subscribes to the injected
        // trackers and schedules a call on the injected location manager.
        startForeground()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        handler.removeCallbacks(requestLocationUpdates)
        flightDisposable?.dispose()
        waypointPassedDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Any other intent leaves the running service as it is, since onCreate already did the setup;
     * START_NOT_STICKY means the system does not recreate the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == STOP_ACTION) {
            routeManager.flightMode = FlightMode.None
            stopForeground(true)
            stopSelf()
        }
        return START_NOT_STICKY
    }

    private fun startForeground() {
        startForeground(NOTIFICATION_ID, buildNotification())
        observeFlightChanges()
        observeWaypointPassedEvent()

        // Location updates start 500 ms after the notification is posted.
        handler.postDelayed(requestLocationUpdates, 500)
    }

    private val requestLocationUpdates = Runnable {
        locationManager.requestLocationUpdates(backgroundLocationParams)
    }

    private fun buildNotification(): Notification {

        collapsedView = RemoteViews(packageName, R.layout.notification_route_tracking_collapsed_layout)
        expandedView = RemoteViews(packageName, R.layout.notification_route_tracking_expanded_layout)

        val activityIntent = Intent(applicationContext, LoginActivity::class.java)
        activityIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        activityIntent.action = Intent.ACTION_MAIN
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // On Android S and later a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // used there and FLAG_UPDATE_CURRENT on older versions.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val contentPendingIntent = PendingIntent.getActivity(applicationContext, 0, activityIntent, flag)

        val stopIntent = Intent(this, RouteTrackingService::class.java)
        stopIntent.action = STOP_ACTION
        // Request code 1 keeps this service PendingIntent separate from the content intent, which
        // uses 0.
        expandedView!!.setOnClickPendingIntent(
            R.id.stopRoutingButton,
            PendingIntent.getService(this, 1, stopIntent, flag)
        )

        // setOnlyAlertOnce keeps the frequent re-posts from alerting the user again.
        notificationBuilder
            .setSmallIcon(R.drawable.ic_status_bar_smartsky_logo_24dp)
            .setStyle(androidx.media.app.NotificationCompat.MediaStyle())
            .setCustomContentView(collapsedView)
            .setCustomBigContentView(expandedView)
            .setOnlyAlertOnce(true)
            .setShowWhen(false)
            .setContentIntent(contentPendingIntent)
        return notificationBuilder.build()
    }

    private fun observeWaypointPassedEvent() {
        // The empty error handler means a failing stream ends quietly without crashing the
        // service.
        waypointPassedDisposable = routeTracker.waypointPassedObservable
            .subscribe({ onWaypointPassed(it) }, {})
            .disposeOnDestroy()
    }

    private fun onWaypointPassed(waypoint: Waypoint) {
        Toast.makeText(this, getString(R.string.waypoint_passed_toast, waypoint.displayName), Toast.LENGTH_SHORT).show()
    }

    private fun observeFlightChanges() {
        flightDisposable = flightTracker.flightObservable
            .subscribe({ onFlightParamsChanged(it) }, {})
            .disposeOnDestroy()
    }

    private fun onFlightParamsChanged(flightParams: FlightParams) {
        updateNotification(flightParams)
    }

    private fun updateNotification(flightParams: FlightParams) {
        // The RemoteViews are created fresh for each update and set on the builder, then filled
        // with the new text before the builder is built again.
        buildNotification()
        // Both views get the same three values; a missing active leg or destination shows ----.
        listOfNotNull(collapsedView, expandedView).forEach { view ->
            view.setTextViewText(
                R.id.nextWaypointValue,
                flightParams.route.activeLeg?.to?.displayName ?: "----"
            )
            // distanceNext is divided by 1000 before being formatted as kilometres, so 12500
            // becomes 12.5.
            view.setTextViewText(
                R.id.distanceValue,
                GeoUtils.formatDistance(flightParams.distanceNext / 1000.0, LengthUnit.KM, applicationContext)
            )
            // A timeNext of -1 marks an unknown time and shows ----; otherwise the en-route time
            // is followed by the arrival time in UTC.
            view.setTextViewText(
                R.id.timeValue,
                if (flightParams.timeNext == -1L) {
                    "----"
                } else {
                    "${GeoUtils.formatEnRouteTime(flightParams.timeNext)} (${GeoUtils.formatArrivalTime(flightParams.timeNext)} UTC)"
                }
            )
        }
        // Posting again with NOTIFICATION_ID replaces the foreground notification instead of
        // adding a new one.
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
    }

    companion object {
        private const val STOP_ACTION = "stop_action"
        private const val NOTIFICATION_CHANNEL_ID = "smartsky_route_tracking_channel"
        private const val NOTIFICATION_ID = 111111
    }

}
