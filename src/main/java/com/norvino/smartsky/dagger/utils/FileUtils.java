/*
 * Builds and creates the app's file locations and handles common file chores. Instance methods
 * derive internal paths from the Context's files directory, for the database, NOTAM, map, library,
 * procedures, user guide and cartography data. Static methods cover GPX export folders on external
 * storage, recursive delete and copy, extension handling and size formatting. Most path getters
 * pass through createDir, which makes the directory and returns its path with a trailing
 * separator, so callers can append a file name directly.
 */
package com.norvino.smartsky.dagger.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;

import com.norvino.smartsky.extensions.TimeSliceExtensionsKt;
import com.norvino.smartsky.models.procedures.utility.TimeSlice;
import com.norvino.smartsky.models.track.Track;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class FileUtils {

    /**
     * These private names form the external-storage GPX tree smartsky/gpx/tracks and
     * smartsky/gpx/wayPoints used by the static export methods.
     */
    private static final String ROOT_DIR = "smartsky";
    private static final String GPX_DIR = "gpx";
    private static final String TRACK_GPX_DIR = "tracks";
    private static final String WPT_GPX_DIR = "wayPoints";


    private static final String GPX_EXT = ".gpx";

    public static final String NOTAM_DIR = "notam" + File.separator;
    public static final String MAPBOX_DIR = "mapbox" + File.separator;
    public static final String LIBRARY_DIR = "library" + File.separator;
    public static final String PROCEDURES_DIR = "procedures" + File.separator;
    public static final String USER_GUIDE_DIR = "userguide" + File.separator;

    public static final String CARTOGRAPHY = "cartography";
    public static final String CARTOGRAPHY_FILE_NAME = "cartography.mbtiles";
    public static final String BASE_MAP_MBTILES = "base_map.mbtiles";

    public static final SimpleDateFormat TIMESLICE_DIR_FORMATTER = new SimpleDateFormat("yyMMdd", Locale.ENGLISH);


    private Context context;

    public FileUtils(Context context) {
        this.context = context;
    }

    /**
     * Returns the text after the last dot, in lower case: "map.MBTiles" gives "mbtiles". With no
     * dot, lastIndexOf gives -1 and the whole string is returned in lower case. Strings of length
     * 0 or 1 give "".
     */
    public static String getFileExtension(String url) {
        if (url.length() > 1) {
            return url.substring(url.lastIndexOf(".") + 1).toLowerCase();
        } else {
            return "";
        }
    }

    /**
     * Depth-first, so children are removed before their parent; File.delete only removes empty
     * directories.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);
        }

        fileOrDirectory.delete();
    }

    /**
     * Touches only direct children. A non-empty subdirectory stays in place because delete()
     * removes only empty directories. The comparison uses absolute paths, so exceptFile must point
     * at the same location.
     */
    public static void deleteFilesInDirectory(File directory, File exceptFile) {
        if (directory.isDirectory()) {
            for (File child : directory.listFiles())
                if (!child.getAbsolutePath().equals(exceptFile.getAbsolutePath()))
                    child.delete();
        }
    }


    /**
     * Strips the directory part, then the last extension: "/a/b/map.tar.gz" gives "map.tar", and
     * "readme" is returned unchanged.
     */
    public static String removeExtension(String s) {
        String separator = System.getProperty("file.separator");
        String filename;
        // Remove the path upto the filename.
        int lastSeparatorIndex = s.lastIndexOf(separator);
        if (lastSeparatorIndex == -1) {
            filename = s;
        } else {
            filename = s.substring(lastSeparatorIndex + 1);
        }

        // Remove the extension.
        int extensionIndex = filename.lastIndexOf(".");
        if (extensionIndex == -1) {
            return filename;
        }

        return filename.substring(0, extensionIndex);
    }


    /**
     * The returned path ends with a separator, which is why callers append names such as
     * "database.db" without adding one.
     */
    public String getAppDir() {
        return createDir(context.getFilesDir().getAbsolutePath());
    }

    public String getMapsDir() {
        return createDir(getAppDir() + MAPBOX_DIR);
    }

    public String getMapDir(String mapUuid) {
        return createDir(getAppDir() + MAPBOX_DIR + mapUuid);
    }

    public String getMapMbtilesPath(String mapUuid, String airac) {
        return getMapDir(mapUuid) + airac + ".mbtiles";
    }

    public File getAppDatabaseFile() {
        return new File(getAppDir() + "database.db");
    }

    public File getNotamDatabaseFile() {
        return new File(getAppDir() + "notam.db");
    }

    public String getUserGuideDir() {
        return createDir(getAppDir() + USER_GUIDE_DIR);

    }


    public String getLibraryDir() {
        return createDir(getAppDir() + LIBRARY_DIR);
    }

    public String getAirportDir(String airportUuid) {
        return createDir(getLibraryDir() + airportUuid);
    }

    public String getAirportTimeSliceDir(String airportUuid, @NonNull TimeSlice timeSlice) {
        // Creates two levels under the airport folder: first a yyMMdd folder from the slice's
        // begin position, then a folder named by its sequence number, giving
        // library/<uuid>/<yyMMdd>/<seq>/.
        return createDir(createDir(getAirportDir(airportUuid) + TIMESLICE_DIR_FORMATTER.format(timeSlice.getBeginPosition())) + File.separator + timeSlice.getSequenceNumber());
    }

    /**
     * mkdirs returns false both when the directory already exists and when creation fails, so the
     * log call also fires for existing folders. The path with a trailing separator is returned in
     * every case.
     */
    public static String createDir(String path) {
        File dir = new File(path);
        boolean created = dir.mkdirs();
        if (!created) {
            Log.e("", "");
        }
        return dir.getAbsolutePath() + File.separator;
    }


    public String getCartographyDir() {
        return createDir(getAppDir() + CARTOGRAPHY);
    }

    @NonNull
    public String getCartographyMbtilesPath(@NonNull TimeSlice timeSlice) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyMMdd", Locale.ENGLISH);
        // Builds cartography/<yyMMdd>/<seq>/ as a string only; unlike getAirportTimeSliceDir it
        // creates no directories.
        return getCartographyDir() + File.separator + dateFormatter.format(timeSlice.getBeginPosition()) + File.separator + timeSlice.getSequenceNumber() + File.separator;
    }

    /**
     * Returns null when the chosen time-slice path is null, is not a directory, or has no file
     * named cartography.mbtiles, matched case-insensitively. Otherwise it returns the first match.
     */
    public File getCartographyMbtilesFile() {
        File cartographyPath = TimeSliceExtensionsKt.getActualTimeSlicePath(getCartographyDir());
        if (cartographyPath != null && cartographyPath.isDirectory()) {
            File[] cartographyFiles = cartographyPath.listFiles((dir1, name) -> name.equalsIgnoreCase(CARTOGRAPHY_FILE_NAME));
            if (cartographyFiles != null && cartographyFiles.length > 0) {
                return cartographyFiles[0];
            }
        }
        return null;
    }

    public String getBaseMapMbtilesPath() {
        return getAppDir() + BASE_MAP_MBTILES;
    }

    public String getNotamDir() {
        return createDir(getAppDir() + NOTAM_DIR);
    }

    /**
     * The timestamp goes into the name, so each update time maps to its own file, such as
     * notam_1700.mbtiles for 1700.
     */
    public File getNotamMBtilesPath(long lastUpdateTime) {
        return new File(getNotamDir(), "notam_" + lastUpdateTime + ".mbtiles");
    }


    public String getProceduresDir() {
        return createDir(getAppDir() + PROCEDURES_DIR);
    }


    public static String getWaypointstExportDir() {
        return createDir(getGpxDir() + WPT_GPX_DIR);
    }

    public static String getTracksExportDir() {
        return createDir(getGpxDir() + TRACK_GPX_DIR);
    }

    /**
     * Static and independent of the Context, because it is rooted at external storage:
     * <external>/smartsky/gpx/.
     */
    public static String getGpxDir() {
        return createDir(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ROOT_DIR + File.separator + GPX_DIR);
    }

    public static File getTrackGpxFile(Track track) {
        File dir = new File(getTracksExportDir());
        return new File(dir, track.getName() + GPX_EXT);
    }

    public static File getWaypointstExportFile() {
        File dir = new File(getWaypointstExportDir());
        return new File(dir, "UserWaypoints" + GPX_EXT);
    }

    /**
     * Divides by 1024 while the value exceeds 1024, using integer division that truncates: 1536
     * gives "1 KB". Exactly 1024 stays "1024 B" because the test is >. GB is the cap, so 5 TB
     * gives "5120 GB".
     */
    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};

        int i = 0;
        while (size > 1024L && i < units.length - 1) {
            size /= 1024L;
            i++;
        }

        return String.format(Locale.US, "%d %s", size, units[i]);
    }

    /**
     * Names are matched case-insensitively against exceptFile. Every other entry, including
     * directories, is deleted recursively. It returns quietly if the path is not a directory or
     * cannot be listed.
     */
    public static void clearDirExcept(File directory, String exceptFile) {
        if (!directory.isDirectory())
            return;

        File[] files = directory.listFiles((dir1, name) -> !name.equalsIgnoreCase(exceptFile));

        if (files == null)
            return;

        for (File file : files) {
            FileUtils.deleteRecursive(file);
        }
    }


    /**
     * Recurses through copyDirectory for folders, so a whole tree is copied file by file.
     */
    public static void copy(File sourceLocation, File targetLocation) throws IOException {
        if (sourceLocation.isDirectory()) {
            copyDirectory(sourceLocation, targetLocation);
        } else {
            copyFile(sourceLocation, targetLocation);
        }
    }

    private static void copyDirectory(File source, File target) throws IOException {
        if (!target.exists()) {
            // mkdir creates one level only, so the target's parent must already exist. Nested
            // levels exist by the time they are reached because recursion goes top-down.
            if (!target.mkdir())
                throw new IOException("Can't create file: " + target.getAbsolutePath());
        }

        for (String f : source.list()) {
            copy(new File(source, f), new File(target, f));
        }
    }

    private static void copyFile(File source, File target) throws IOException {

        try (
                InputStream in = new FileInputStream(source);
                OutputStream out = new FileOutputStream(target)) {
            // Copies in 1 KB chunks until read returns -1. FileOutputStream truncates an existing
            // target first.
            byte[] buf = new byte[1024];
            int length;
            while ((length = in.read(buf)) > 0) {
                out.write(buf, 0, length);
            }
        }
    }

}
