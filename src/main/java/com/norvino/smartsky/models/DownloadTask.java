package com.norvino.smartsky.models;

import com.norvino.smartsky.ui.adapters.Downloadable;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that contains information for downloading package files
 *
 */

public class DownloadTask {
    /**
     * Original downloadable instance
     */
    public Downloadable downloadable;

    /**
     * Optional specific download set
     */
    public List<String> airacs = new ArrayList<>();

    /**
     * The given list replaces the default empty one as is. It is not copied and may be null.
     */
    public DownloadTask(Downloadable downloadable, List<String> airacs) {
        this.downloadable = downloadable;
        this.airacs = airacs;
    }
}
