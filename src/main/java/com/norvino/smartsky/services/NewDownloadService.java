/*
 * Bound Android service that downloads a procedures kit's time slices as zip archives, unpacks
 * each one, and reports progress on the event bus. Each kit being downloaded has one
 * DownloadTaskEvent in activeDownloads, keyed by the kit uuid. That same object is reset, updated
 * and posted again as each slice moves from download to unzip. onStartCommand must run before
 * download, since it performs injection and reads the device id and credentials token used in
 * requests. Slices are fetched one after another on the io scheduler, and the finish and failure
 * handlers run on the main thread and drop the map entry.
 */
package com.norvino.smartsky.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import com.norvino.smartsky.application.SmartSkyApp;
import com.norvino.smartsky.dagger.utils.FileUtils;
import com.norvino.smartsky.models.procedures.ProceduresKit;
import com.norvino.smartsky.models.procedures.utility.TimeSlice;
import com.norvino.smartsky.network.CredentialsManager;
import com.norvino.smartsky.network.baiservices.DownloadsApi;
import com.norvino.smartsky.rx.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class NewDownloadService extends Service {

    /**
     * Progress record for one kit: during download the counters are bytes, during unzip they are
     * files, and setState starts each phase from zero.
     */
    public class DownloadTaskEvent {

        private final String uuid;
        private final List<TimeSlice> timeSlices;
        private State state;
        private long bytesRead = 0;
        private long contentLength = 0;
        private Disposable disposable;
        private Throwable error;

        private DownloadTaskEvent(String uuid, List<TimeSlice> timeSlices) {
            this.uuid = uuid;
            this.timeSlices = timeSlices;
            this.state = State.Progress;
        }

        public void updateProgress(long read) {
            bytesRead += read;
        }

        public void updateContentLength(long contentLength) {
            // Adds to the current total rather than replacing it.
            this.contentLength += contentLength;
        }

        public int getProgress() {
            if (contentLength == 0)
                return 0;
            // Truncated integer percentage, e.g. 512 read of 2048 gives 25; a zero total gives 0
            // instead of dividing by zero.
            return (int) ((double) bytesRead / contentLength * 100);
        }

        public void setComplete() {
            state = State.Complete;
        }

        public void setError(Throwable error) {
            state = State.Error;
            this.error = error;
        }

        public String getUuid() {
            return uuid;
        }

        public State getState() {
            return state;
        }

        public long getBytesRead() {
            return bytesRead;
        }

        public long getContentLength() {
            return contentLength;
        }

        /**
         * Zeroing the counters makes progress restart at 0 for each slice and each phase.
         */
        public void setState(State state) {
            this.bytesRead = 0;
            this.contentLength = 0;
            this.state = state;
        }

        public List<TimeSlice> getTimeSlices() {
            return timeSlices;
        }
    }

    public enum State {Progress, Unzip, Complete, Error}

    private final DownloadBinder binder = new DownloadBinder();
    @Inject EventBus eventBus;
    @Inject
    DownloadsApi downloadAPI;
    /**
     * Written from the io thread and read from the main thread and from bound clients, hence a
     * concurrent map.
     */
    private final ConcurrentHashMap<String, DownloadTaskEvent> activeDownloads = new ConcurrentHashMap<>();
    private String androidId;
    private String basicToken;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public ConcurrentHashMap<String, DownloadTaskEvent> getDownloadsProgress() {
        return activeDownloads;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SmartSkyApp.getAppComponent().inject(this);
        androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        basicToken = CredentialsManager.INSTANCE.getCredentials().basic();
        // START_NOT_STICKY tells Android not to recreate the service if its process is killed.
        return START_NOT_STICKY;
    }

    public void download(final ProceduresKit proceduresKit,
                         final List<TimeSlice> timeSliceList,
                         final File fileToDownload) {

        // At most one download per kit uuid; a call while one is active is ignored.
        if (activeDownloads.containsKey(proceduresKit.getUuid()))
            return;

        final String uuid = proceduresKit.getUuid();
        final DownloadTaskEvent downloadEvent = new DownloadTaskEvent(uuid, timeSliceList);
        activeDownloads.put(uuid, downloadEvent);
        eventBus.post(downloadEvent);

        downloadEvent.disposable = Observable.fromIterable(timeSliceList)
                .map(ts -> {
                    // The entry fetched from the map is the same object as downloadEvent while the
                    // download is active.
                    activeDownloads.get(uuid).setState(State.Progress);
                    activeDownloads.replace(uuid, downloadEvent);
                    eventBus.post(downloadEvent);
                    // execute() blocks, which runs on the io scheduler because of subscribeOn
                    // below.
                    ResponseBody body = downloadAPI.downloadProceduresKit(
                            basicToken, ts.getUuid(), androidId)
                            .execute().body();
                    // The archive is named from the slice uuid and sequence number inside
                    // fileToDownload, e.g. "abc" and 2 give "abc2.zip".
                    File archive = new File(fileToDownload.getAbsolutePath() + File.separator
                            + ts.getUuid() + ts.getSequenceNumber() + ".zip");
                    return downloadFile(uuid, body, archive);
                })
                .doOnNext(zipped -> {
                    DownloadTaskEvent unzipEvent = activeDownloads.get(uuid);
                    unzipEvent.setState(State.Unzip);
                    // Opens the archive only to count its file entries. Directories are skipped,
                    // matching unpack, which reports progress only for files.
                    try (ZipFile zip = new ZipFile(zipped)) {
                        // In the unzip phase the length is the zip's file entry count, matched by one
                        // progress unit per extracted file.
                        long files = 0;
                        for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); )
                            if (!e.nextElement().isDirectory())
                                files++;
                        unzipEvent.updateContentLength(files);
                    }
                    activeDownloads.replace(uuid, unzipEvent);
                    eventBus.post(unzipEvent);
                })
                .map(zipped -> unpack(uuid, zipped))
                .doOnDispose(() -> Log.d("RxLog", " dispose was called"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                        }, err -> onError(uuid, null, err),
                        () -> {
                            // Runs only after every slice has succeeded, so a failed download adds
                            // no slices to the kit.
                            proceduresKit.getState().realmGet$timeSlices().addAll(timeSliceList);
                            onComplete(uuid, null);
                        });
    }

    private void onComplete(String uuid, String error) {
        // remove returns null after cancel or pause, and in that case no completion event is
        // posted.
        DownloadTaskEvent event = activeDownloads.remove(uuid);
        if (event != null) {
            event.setComplete();
            eventBus.post(event);
        }
    }

    private void onError(String uuid, String context, Throwable error) {
        DownloadTaskEvent event = activeDownloads.remove(uuid);
        if (event != null) {
            event.setError(error);
            eventBus.post(event);
        }
    }

    /**
     * Removes the entry before disposing, so the stopped download leaves getDownloadsProgress and
     * no final event is posted.
     */
    public void cancel(String uuid) {
        DownloadTaskEvent event = activeDownloads.remove(uuid);
        if (event == null || event.disposable == null)
            return;
        event.disposable.dispose();
    }

    /**
     * Does the same as cancel: the entry is dropped and the chain disposed.
     */
    public void pause(String uuid) {
        DownloadTaskEvent event = activeDownloads.remove(uuid);
        if (event == null || event.disposable == null)
            return;
        event.disposable.dispose();
    }

    /**
     * Extracts into a folder named after the archive without its extension, e.g. ".../abc2.zip"
     * into ".../abc2". It then deletes the archive and returns its former path.
     */
    private File unpack(String uuid, final File zipFileLocation) throws IOException {
        try (ZipInputStream zipInputStream = new ZipInputStream(
                new BufferedInputStream(
                        new FileInputStream(zipFileLocation)))) {

            String targetDirectory = zipFileLocation.getAbsolutePath();
            String chartUuid = targetDirectory.substring(0, targetDirectory.lastIndexOf('.'));
            byte[] buffer = new byte[1024];

            ZipEntry entry;
            while ((entry = zipInputStream.getNextEntry()) != null) {
                // entries must stay inside the target directory
                String basePath = new File(chartUuid).getCanonicalPath() + File.separator;
                if (!new File(chartUuid, entry.getName()).getCanonicalPath().startsWith(basePath)) {
                    throw new IOException("Zip entry outside target directory: " + entry.getName());
                }
                File fileToSave;
                // For a file entry only its parent folder is created here; the file itself is
                // written below.
                if (entry.isDirectory()) {
                    fileToSave = new File(chartUuid, entry.getName());
                } else {
                    File parent = new File(chartUuid, entry.getName());
                    fileToSave = parent.getParentFile();
                }
                if (!fileToSave.isDirectory() && !fileToSave.mkdirs()) {
                    throw new FileNotFoundException("Failed to ensure directory: " + fileToSave.getAbsolutePath());
                }
                if (entry.isDirectory())
                    continue;
                try (FileOutputStream outputStream = new FileOutputStream(new File(chartUuid, entry.getName()))) {
                    int readBytes;
                    while ((readBytes = zipInputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, readBytes);
                    }
                }
                // One progress unit per extracted file, counted against the file total set in the
                // unzip phase.
                postProgress(uuid, 1);
            }
        }
        // Reached only when every entry was extracted; an exception leaves the archive in place.
        FileUtils.deleteRecursive(zipFileLocation);
        return zipFileLocation;
    }

    /**
     * Synchronized on the service, so progress updates from different downloads are applied one at
     * a time.
     */
    private synchronized void postProgress(String uuid, long read) {
        DownloadTaskEvent downloadEvent = activeDownloads.get(uuid);
        downloadEvent.updateProgress(read);
        activeDownloads.replace(uuid, downloadEvent);
        eventBus.post(downloadEvent);
    }

    private File downloadFile(String uuid, final ResponseBody body, final File fileToDownload) throws IOException {
        try {
            final int DEFAULT_BUFFER_SIZE = 4096;
            byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];

            // The file is overwritten, so bytes left from an earlier attempt are discarded and
            // the total is the body's length.
            long contentLength = body.contentLength();
            // setState zeroed the total just before this, so the total covers this slice's body
            // alone.
            activeDownloads.get(uuid).updateContentLength(contentLength);

            try (InputStream is = new BufferedInputStream(body.byteStream(), 4096);
                 OutputStream output = new FileOutputStream(fileToDownload, false)) {

                for (int read = is.read(buffer); read != -1; read = is.read(buffer)) {
                    // Progress is posted for each chunk read, before the chunk is written.
                    postProgress(uuid, read);
                    output.write(buffer, 0, read);
                }
            }
            return fileToDownload;

        } catch (IOException err) {
            // a failure after the download was disposed is ignored
            DownloadTaskEvent event = activeDownloads.get(uuid);
            // The error is rethrown, failing the download, unless the entry still exists and its
            // subscription is disposed; in that case the file is returned as is.
            if (event == null || event.disposable == null || !event.disposable.isDisposed())
                throw err;
            return fileToDownload;
        }
    }

    /**
     * Lets a client bound in the same process get the service instance and call download, cancel
     * or pause directly.
     */
    public class DownloadBinder extends Binder {
        public NewDownloadService getService() {
            return NewDownloadService.this;
        }
    }
}
