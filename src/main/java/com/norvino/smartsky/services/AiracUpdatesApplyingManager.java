/*
 * Removes local aeronautical data that has fallen out of date. This covers map tile files from
 * earlier cycles, airport and navdata folders other than the current time slice and cycle, and
 * procedure time slices whose end date has passed, along with their Realm records. The constructor
 * injects dependencies through the app component and fixes the current cycle once, so every pass
 * of one instance compares against the same value. runUpdates runs the passes in a fixed order.
 * Only the procedure pass uses the caller's Realm, which must allow writes because that pass
 * removes and deletes managed objects.
 */
package com.norvino.smartsky.services;

import android.content.Context;

import com.norvino.smartsky.Logger;
import com.norvino.smartsky.application.SmartSkyApp;
import com.norvino.smartsky.dagger.utils.FileManager;
import com.norvino.smartsky.dagger.utils.FileUtils;
import com.norvino.smartsky.data.navdata.RealmNavData;
import com.norvino.smartsky.extensions.TimeSliceExtensionsKt;
import com.norvino.smartsky.extensions.realm.RealmExtensionsKt;
import com.norvino.smartsky.mbtiles.MBTilesSource;
import com.norvino.smartsky.models.AiracUtils;
import com.norvino.smartsky.models.procedures.ProceduresKit;
import com.norvino.smartsky.models.procedures.utility.TimeSlice;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.Date;

import javax.inject.Inject;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class AiracUpdatesApplyingManager {

    @Inject Context context;
    @Inject
    FileUtils fileUtils;
    @Inject
    FileManager fileManager;
    private final String currentAirac;

    /**
     * Throws before any pass can run if the current cycle cannot be computed.
     */
    public AiracUpdatesApplyingManager() throws AiracUtils.AiracException {
        SmartSkyApp.getAppComponent().inject(this);
        currentAirac = AiracUtils.calculateCurrentAirac();
    }

    public void runUpdates(Realm realm) {
        updateMaps();
        updateAirports();
        updateProcedures(realm);
        updateNavdata();
    }

    @SuppressWarnings("Convert2Lambda")
    private void updateProcedures(Realm realm) {
        RealmResults<ProceduresKit> proceduresKits = realm.where(ProceduresKit.class).findAll();
        for (ProceduresKit kit : proceduresKits) {
            // The size is read again on each loop because removals shrink the list. After a
            // removal, i-- keeps the index on the element that moved down: removing slice 0 of [A,
            // B, C] leaves B at index 0, which is checked next.
            for (int i = 0; i < kit.getState().realmGet$timeSlices().size(); i++) {
                TimeSlice timeSlice = kit.getState().realmGet$timeSlices().get(i);
                Date now = new Date();
                Date offTime = timeSlice.getEndPosition();
                // A slice with no end position is treated as open-ended and kept.
                if (offTime != null && now.after(offTime)) {
                    // The slice folder name joins the slice uuid and sequence number with no
                    // separator, e.g. uuid "abc" and number 3 give "abc3".
                    File procDir = new File(fileUtils.getProceduresDir()
                            + kit.getUuid() + File.separator
                            + timeSlice.getUuid() + timeSlice.getSequenceNumber());
                    // A slice is removed from the kit and from Realm only when its folder exists;
                    // an expired slice with no folder stays recorded.
                    if (procDir.exists()) {
                        FileUtils.deleteRecursive(procDir);
                        kit.getState().realmGet$timeSlices().remove(i);
                        timeSlice.deleteFromRealm();
                        i--;
                    }
                }
            }
        }
    }

    private void updateMaps() {
        // listFiles gives null when the path is not a readable directory, and then nothing is
        // deleted.
        File[] tileSourcesDirs = new File(fileUtils.getMapsDir()).listFiles();
        if (tileSourcesDirs != null)
            deleteOldCycleData(tileSourcesDirs);
    }

    private void updateAirports() {
        File[] airportDirs = new File(fileUtils.getLibraryDir()).listFiles();
        if (airportDirs == null || airportDirs.length == 0)
            return;
        for (File airportDir : airportDirs) {
            deleteExpiredTimeSlices(airportDir);
        }
    }

    private void updateNavdata() {
        // Works on a detached deep copy of the first navdata record, so no open Realm is needed
        // afterwards; with no record there is nothing to clean.
        RealmNavData navData = RealmExtensionsKt.useRealmGetDeepCopy(
                (realm, r) -> realm.where(RealmNavData.class).findFirst()
        );
        if (navData == null)
            return;
        File navDataDir = fileManager.getNavDataDir(navData.realmGet$uuid());
        deleteExpiredTimeSlices(navDataDir);
    }

    private void deleteOldCycleData(File[] tileSourceDirs) {
        for (File tsDir : tileSourceDirs) {
            File tsSource = TimeSliceExtensionsKt.getCurrentAiracFile(tsDir, "mbtiles");
            // A tile source folder without a current-cycle file keeps all its older files.
            if (tsSource == null)
                continue;
            // Opening the current file checks that it is usable; if that fails, the error is
            // logged and the older cycles are kept.
            try {
                new MBTilesSource(tsSource.getAbsolutePath(), false, null);
            } catch (MBTilesSource.Error error) {
                Logger.INSTANCE.logError(error);
                continue;
            }
            // Files whose name without extension is a number below the current cycle are deleted:
            // with cycle 2304, "2303.mbtiles" goes and "2304.mbtiles" stays. Names that do not
            // parse as numbers are kept.
            File[] oldTsSource = tsDir.listFiles((file, fileName) -> {
                String fn = FileUtils.removeExtension(fileName);
                try {
                    int innerNum = Integer.parseInt(fn);
                    int outerNum = Integer.parseInt(currentAirac);
                    return innerNum < outerNum;
                } catch (NumberFormatException e) {
                    return false;
                }
            });
            if (oldTsSource != null) {
                for (File old : oldTsSource)
                    FileUtils.deleteRecursive(old);
            }
        }
    }

    /**
     * Keeps only the current time slice. Its siblings inside the same cycle folder are deleted,
     * then every entry of rootDir that is not a valid time-slice name or that names a lower cycle.
     */
    private void deleteExpiredTimeSlices(File rootDir){
        File tsPath = TimeSliceExtensionsKt.getActualTimeSlicePath1(rootDir);
        if (tsPath == null)
            return;
        String name = tsPath.getName();
        File[] otherAiracs = tsPath.getParentFile().listFiles(
                (file, fileName) -> !fileName.equals(name));
        if (otherAiracs != null) {
            for (File file : otherAiracs)
                FileUtils.deleteRecursive(file);
        }
        // The parent folder name of the current slice is read as the cycle number; a non-numeric
        // name throws NumberFormatException.
        Integer cycle = Integer.valueOf(tsPath.getParentFile().getName());
        // The || short-circuits, so Integer.valueOf only sees names that passed the format check;
        // with cycle 2304, "2303" is deleted while "2304" and "2305" stay.
        File[] oldCycles = rootDir.listFiles((file, name1) ->
                !TimeSliceExtensionsKt.isValidTimeSliceDateFormat(name1) ||
                        Integer.valueOf(name1) < cycle);
        if (oldCycles == null)
            return;
        for (File file : oldCycles)
            FileUtils.deleteRecursive(file);
    }
}
