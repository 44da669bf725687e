/*
 * Upgrades the on-disk layout of library and navigation data to version 5, tracking the version
 * reached in a private SharedPreferences file. migrateIfNeeded reads the stored version (0 when
 * absent), runs each applicable step of migrate in order, then stores CURRENT_FILE_VERSION. Steps
 * are cumulative, so a stored 2 runs all three. Unparsable names, failed mkdirs and failed renames
 * are skipped per entry rather than aborting, so the new version is stored even when some entries
 * stay where they were.
 */
package com.norvino.smartsky.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvino.smartsky.dagger.utils.FileManager;
import com.norvino.smartsky.dagger.utils.FileUtils;
import com.norvino.smartsky.models.AiracUtils;

import java.io.File;
import java.util.Date;

public class FileSystemMigrationManager {
    /**
     * Raising this makes isMigrationNeeded true for every install whose stored version is lower;
     * migrate needs a matching oldVersion guard for the new step.
     */
    public static final long CURRENT_FILE_VERSION = 5;
    private static final String FILE_SYS_VERSION = "file_sys_version";

    private final FileManager fileManager;
    private final FileUtils fileUtils;
    private final SharedPreferences prefFileVer;

    public FileSystemMigrationManager(Context context,
                                      FileManager fileManager,
                                      FileUtils fileUtils){
        this.fileManager = fileManager;
        this.fileUtils = fileUtils;
        // The preferences file and the key inside it share the same name.
        prefFileVer = context.getSharedPreferences(FILE_SYS_VERSION, Context.MODE_PRIVATE);
    }

    private void setCurrentFileSysVersion(){
        prefFileVer.edit().putLong(FILE_SYS_VERSION, CURRENT_FILE_VERSION).apply();
    }

    public boolean isMigrationNeeded(){
        // A fresh install with no stored value reads 0 and so counts as needing migration.
        return prefFileVer.getLong(FILE_SYS_VERSION, 0) < CURRENT_FILE_VERSION;
    }

    public void migrateIfNeeded(){
        if(isMigrationNeeded()) {
            migrate(prefFileVer.getLong(FILE_SYS_VERSION, 0), CURRENT_FILE_VERSION);
            // The version is saved only after migrate returns; if migrate throws, the stored value
            // is unchanged and the steps run again on the next call.
            setCurrentFileSysVersion();
        }
    }

    private void migrate(long oldVersion, long newVersion){
        // Guards use <= with no else, so they chain: a stored 3 skips this step but runs the v3
        // and v4 steps.
        if (oldVersion <=2) {
            //Remove old mbtiles
            try {
                FileUtils.deleteRecursive(new File(fileUtils.getBaseMapMbtilesPath()));
            } catch (Exception ignored) {
            }
        }

        if (oldVersion <= 3) {
            //V3 TO V4
            File lib_root = new File(fileUtils.getLibraryDir());
            // listFiles returns null when the directory is missing or unreadable; substituting an
            // empty array makes the loop do nothing.
            File[] lib_dirs = lib_root.listFiles();

            if(lib_dirs == null){
                lib_dirs = new File[0];
            }

            for(File lib : lib_dirs){
                File[] cycle_dirs = lib.listFiles();

                if (cycle_dirs == null || cycle_dirs.length == 0) {
                    continue;
                }

                for(File cycle : cycle_dirs){
                    //Get timeslice dir
                    String timeslice;
                    try {
                        // A cycle directory whose name calculateByNumber cannot turn into a date
                        // is left in place.
                        Date date = AiracUtils.calculateByNumber(cycle.getName(), 0);
                        timeslice = FileUtils.TIMESLICE_DIR_FORMATTER.format(date);
                    } catch (Exception e) {
                        continue;
                    }

                    //Get target storage dir
                    File root = new File(lib, timeslice + File.separator + "1");
                    // mkdirs also returns false when the directory already exists, so a cycle
                    // whose target exists is skipped as well.
                    if (!root.mkdirs())
                        continue;

                    //Move elementary data file
                    File[] edFiles = cycle.listFiles();
                    if (edFiles == null || edFiles.length == 0)
                        continue;
                    for (File file : edFiles) {
                        // The renameTo result is not checked; a file that fails to move stays in
                        // the cycle directory.
                        file.renameTo(new File(root, file.getName()));
                    }
                }
            }
        }

        if (oldVersion <= 4) {
            //V4 TO V5
            File rootDir = fileManager.getNavDataRootDir();
            File[] cycles = rootDir.listFiles();
            // Returning ends migrate, so any step placed after this block would be skipped
            // whenever the root is empty or unreadable.
            if (cycles == null || cycles.length == 0)
                return;

            for (File cycle: cycles){
                //Get timeslice dir
                String timeslice;
                try {
                    Date date = AiracUtils.calculateByNumber(cycle.getName(), 0);
                    timeslice = FileUtils.TIMESLICE_DIR_FORMATTER.format(date);
                } catch (Exception e) {
                    continue;
                }
                // Each cycle is moved to <nav data dir for this fixed identifier>/<timeslice>/0.
                File root = new File(fileManager.getNavDataDir("eab9fb84-2aa7-4281-8210-3cf87bb638c1"), timeslice + File.separator + "0");
                if (!root.mkdirs())
                    continue;

                // The whole cycle directory is renamed onto the directory mkdirs just created; the
                // result is ignored.
                cycle.renameTo(root);
            }
        }
    }
}
