/*
 * Describes a map source backed by a local MBTiles file, and always reports LOCAL as its source
 * type.
 */
package com.norvino.smartsky.engine.mapbox.raster;

import java.io.File;

public class MBtilesMapSource extends MapSource {

    private File mbtilesFile;

    /**
     * Without style JSON, the base class marks the source as RASTER; the three-argument form marks
     * it VECTOR.
     */
    public MBtilesMapSource(String id, File mbtilesFile) {
        super(id);
        this.mbtilesFile = mbtilesFile;
    }

    public MBtilesMapSource(String id, String styleJson, File mbtilesFile) {
        super(id, styleJson);
        this.mbtilesFile = mbtilesFile;
    }

    @Override
    public int getSourceType() {
        return MapSource.LOCAL;
    }

    public File getMbtilesFile() {
        return mbtilesFile;
    }
}
