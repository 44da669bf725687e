/*
 * Unit enum for byte, kilobyte, megabyte and gigabyte sizes, using a factor of 1024 for each step.
 * Each constant's toX methods read the argument as a count in that constant's own unit and return
 * it in unit X. convert asks the source unit to express a size in the receiving unit. For example,
 * MB.convert(3, GB) calls GB.toMegaBytes(3), which gives 3072.0.
 */
package com.norvino.smartsky.models.loading;

public enum BytesUnits {
    BYTE {
        @Override
        public double toKiloBytes(long kiloBytes) {
            double d = kiloBytes;
            Double.isNaN(d);
            return d / Math.pow(1024.0d, 1.0d);
        }

        @Override
        public double toMegaBytes(long megaBytes) {
            double d = megaBytes;
            Double.isNaN(d);
            return d / Math.pow(1024.0d, 2.0d);
        }

        @Override
        public double toGigaBytes(long gigaBytes) {
            double d = gigaBytes;
            Double.isNaN(d);
            return d / Math.pow(1024.0d, 3.0d);
        }

        // Delegates to the source unit, so BYTE.convert(2, KB) is KB.toBytes(2), which gives
        // 2048.0.
        @Override
        public double convert(long sourceSize, BytesUnits sourceUnit) {
            return (double) sourceUnit.toBytes(sourceSize);
        }

        @Override
        public double toBytes(long bytes) {
            return (double) bytes;
        }
    },
    KB {
        @Override
        public double toBytes(long bytes) {
            // The product is computed in long arithmetic and only then widened to double, so 2 KB
            // gives 2048.0.
            return (double) (1024 * bytes);
        }

        @Override
        public double toKiloBytes(long kiloBytes) {
            return (double) kiloBytes;
        }

        @Override
        public double toMegaBytes(long megaBytes) {
            // Long division truncates before the result is widened, so 1536 KB gives 1.0, not 1.5.
            return (double) (megaBytes / 1024);
        }

        @Override
        public double toGigaBytes(long gigaBytes) {
            double d = gigaBytes;
            Double.isNaN(d);
            // Divides by 1024 twice in floating point, so 1048576 KB gives 1.0.
            return d / Math.pow(1024.0d, 2.0d);
        }

        @Override
        public double convert(long sourceSize, BytesUnits sourceUnit) {
            return (double) sourceUnit.toKiloBytes(sourceSize);
        }
    },
    MB {
        @Override
        public double toBytes(long bytes) {
            double d = bytes;
            Double.isNaN(d);
            // Multiplies by 1024 squared as a double, so 2 MB gives 2097152.0.
            return d * Math.pow(1024.0d, 2.0d);
        }

        @Override
        public double toKiloBytes(long kiloBytes) {
            // Long multiplication, so 3 MB gives 3072.0.
            return (double) (kiloBytes * 1024);
        }

        @Override
        public double toMegaBytes(long megaBytes) {
            return (double) megaBytes;
        }

        @Override
        public double toGigaBytes(long gigaBytes) {
            // Truncating long division, so 1536 MB gives 1.0.
            return (double) (gigaBytes / 1024);
        }

        @Override
        public double convert(long sourceSize, BytesUnits sourceUnit) {
            return (double) sourceUnit.toMegaBytes(sourceSize);
        }
    },
    GB {
        @Override
        public double toBytes(long bytes) {
            double d = bytes;
            Double.isNaN(d);
            // Multiplies by 1024 cubed in double arithmetic, so 1 GB gives 1073741824.0.
            return d * Math.pow(1024.0d, 3.0d);
        }

        @Override
        public double toKiloBytes(long kiloBytes) {
            double d = kiloBytes;
            Double.isNaN(d);
            // Multiplies by 1024 squared, so 1 GB gives 1048576.0 KB.
            return d * Math.pow(1024.0d, 2.0d);
        }

        @Override
        public double toMegaBytes(long megaBytes) {
            return (double) (megaBytes * 1024);
        }

        @Override
        public double toGigaBytes(long gigaBytes) {
            return (double) gigaBytes;
        }

        @Override
        public double convert(long sourceSize, BytesUnits sourceUnit) {
            return (double) sourceUnit.toGigaBytes(sourceSize);
        }
    };

    /**
     * Returns sourceSize, given in sourceUnit, expressed in the receiving constant's unit; every
     * constant does this by calling the matching toX method on sourceUnit.
     */
    public abstract double convert(long sourceSize, BytesUnits sourceUnit);

    /**
     * Each toX reads its argument in the receiving constant's unit, whatever the parameter name
     * says, and returns the value in the unit named by the method.
     */
    public abstract double toBytes(long bytes);

    public abstract double toGigaBytes(long gigaBytes);

    public abstract double toKiloBytes(long kiloBytes);

    public abstract double toMegaBytes(long megaBytes);
}
