/*
 * Keeps the list shown by TrackListView in step with the tracks stored in Realm: it loads them on
 * first attach, inserts tracks parsed from an imported GPX file and deletes tracks on request.
 * Selecting a track hands a detached copy to MapPresenter and closes the view. Sharing takes two
 * steps: onShareButtonClick remembers the track and asks for a target file, then onCreateEmptyFile
 * writes GPX to the returned Uri and opens the share chooser.
 */
package com.norvino.smartsky.ui.dialogs

import android.content.Context
import android.net.Uri
import android.util.Log

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.dagger.utils.FileManager
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.extensions.getUriPath
import com.norvino.smartsky.gpx.parser.GpxTrackParser
import com.norvino.smartsky.gpx.writer.GpxTrackWriter
import com.norvino.smartsky.models.track.Track
import com.norvino.smartsky.ui.fragments.map.MapPresenter

@InjectViewState
class TrackListPresenter(
    private val context: Context,
    private val mapPresenter: MapPresenter
) : BasePresenter<TrackListView>() {

    /**
     * Held between onShareButtonClick and onCreateEmptyFile, because the export result brings back
     * only a Uri. It is cleared after each write attempt.
     */
    private var sharedTrack: Track? = null
    /**
     * Holds the Realm query results from onFirstViewAttach and is passed again after each insert
     * or delete to redraw the list.
     */
    private var trackList: List<Track> = ArrayList()

    override fun onFirstViewAttach() {
        trackList = realm.where(Track::class.java).findAll()
        setTrackList(trackList)
    }

    fun importGpx() {
        viewState.showImportGpxLauncher()
    }

    fun onGpxFileSelected(uri: Uri) {
        if (isValidUri(uri)) {
            viewState.showToast(R.string.invalid_file_format)
            return
        }
        val inputStream = context.contentResolver.openInputStream(uri) ?: return
        try {
            val tracks = GpxTrackParser().parse(inputStream)
            realm.executeTransaction { it.insert(tracks) }
            when {
                tracks.isEmpty() -> viewState.showToast(R.string.gpx_tracks_empty_warning)
                tracks.size == 1 -> onTrackSelected(tracks.first())
                else -> setTrackList(trackList)
            }
        } catch (throwable: Exception) {
            viewState.showToast(R.string.read_file_error)
            Log.e("GpxError", "Error occurred while parse gpx file", throwable)
        }
    }

    // Returns true when the file extension is neither xml nor gpx
    private fun isValidUri(uri: Uri): Boolean {
        val path = context.getUriPath(uri) ?: return false
        val extension = FileUtils.getFileExtension(path)
        return extension != "xml" && extension != "gpx"
    }

    fun onDeleteButtonClick(track: Track) {
        realm.executeTransaction {
            // The trajectory is deleted first, because a track already deleted from Realm can no
            // longer be read to reach its trajectory.
            track.trajectory.deleteAllFromRealm()
            track.deleteFromRealm()
        }
        setTrackList(trackList)
    }

    private fun setTrackList(tracks: List<Track>) {
        if (tracks.isEmpty()) {
            viewState.setEmptyViewVisible()
        } else {
            // A new ArrayList is passed, so the view gets its own list instead of the query
            // results.
            viewState.setData(ArrayList(tracks))
        }
    }

    fun onTrackSelected(track: Track) {
        // copyFromRealm detaches a stored track, so MapPresenter gets an object that does not
        // depend on this Realm instance. Freshly parsed tracks are passed through unchanged.
        val unmanagedTack = if (track.isManaged) realm.copyFromRealm(track) else track
        mapPresenter.drawTrack(unmanagedTack)
        viewState.close()
    }

    fun onShareButtonClick(track: Track) {
        this.sharedTrack = track
        val file = FileManager.getTrackGpxFile(track)
        viewState.showExportGpxLauncher(file.name)
    }

    fun onCreateEmptyFile(uri: Uri) {
        // With no remembered track, for example after an earlier write has cleared it, nothing is
        // written.
        val sharedTrack = sharedTrack ?: return
        val outputStream = context.contentResolver.openOutputStream(uri) ?: return
        try {
            GpxTrackWriter().writeToFile(sharedTrack, outputStream)
            viewState.showShareAppChooser(uri)
        } catch (e: Exception) {
            viewState.showToast(R.string.create_file_error)
        } finally {
            this.sharedTrack = null
        }
    }
}
