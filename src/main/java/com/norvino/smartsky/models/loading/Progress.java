/*
 * Accumulates downloaded byte counts and picks a display unit from the sizes passed to
 * setTotalSize. Both setters add to running totals rather than replacing them. The size getters
 * scale those totals into the current unit and truncate them to integers, and getPercent gives
 * current over total as a whole percentage. The unit starts at KB, and once it has changed it is
 * never set back to KB.
 */
package com.norvino.smartsky.models.loading;

public class Progress {
    private long currentSize = 0;
    private BytesUnits extension = BytesUnits.KB;
    private long totalSize = 0;

    public long getCurrentSize() {
        return this.currentSize;
    }

    /**
     * Adds the argument to the running count, so passing a cumulative figure would count the
     * earlier bytes again.
     */
    public void setCurrentSize(long downloadSize) {
        this.currentSize += downloadSize;
    }

    public long getTotalSize() {
        return this.totalSize;
    }

    public void setTotalSize(long newSize) {
        this.totalSize += newSize;
        // The unit is chosen from this call's newSize in whole mebibytes, not from the accumulated
        // total: 500 KiB gives 0 and keeps the unit, 5 MiB selects MB, and 2048 MiB selects GB.
        int size = (int) (((double) newSize) / Math.pow(1024.0d, 2.0d));
        if (size >= 1024) {
            this.extension = BytesUnits.GB;
        } else if (size >= 1) {
            this.extension = BytesUnits.MB;
        }
    }

    /**
     * Converts currentSize from bytes into the chosen unit and truncates the result; with unit MB
     * and 3.5 MiB downloaded, it returns 3.
     */
    public int getCurrentSizeExtension() {
        double result = 0.0d;
        BytesUnits bytesUnits = this.extension;
        if (bytesUnits == BytesUnits.KB) {
            result = BytesUnits.BYTE.toKiloBytes(this.currentSize);
        } else if (bytesUnits == BytesUnits.MB) {
            result = BytesUnits.BYTE.toMegaBytes(this.currentSize);
        } else if (bytesUnits == BytesUnits.GB) {
            result = BytesUnits.BYTE.toGigaBytes(this.currentSize);
        }
        return (int) result;
    }

    /**
     * Applies the same scaling to totalSize, so the current and total values are always expressed
     * in one unit.
     */
    public int getTotalSizeExtension() {
        double result = 0.0d;
        BytesUnits bytesUnits = this.extension;
        if (bytesUnits == BytesUnits.KB) {
            result = BytesUnits.BYTE.toKiloBytes(this.totalSize);
        } else if (bytesUnits == BytesUnits.MB) {
            result = BytesUnits.BYTE.toMegaBytes(this.totalSize);
        } else if (bytesUnits == BytesUnits.GB) {
            result = BytesUnits.BYTE.toGigaBytes(this.totalSize);
        }
        return (int) result;
    }

    /**
     * Returns 0 before any bytes arrive; otherwise it truncates current over total times 100, so
     * 750 of 1000 bytes gives 75.
     */
    public int getPercent() {
        if (getCurrentSize() == 0) {
            return 0;
        }
        double d = (double) getCurrentSize();
        Double.isNaN(d);
        double d2 = (double) getTotalSize();
        Double.isNaN(d2);
        return (int) ((d / d2) * 100.0d);
    }

    public BytesUnits getExtension() {
        return this.extension;
    }
}
