/*
 * Source-retained annotation that groups integer codes for the download, unpack and install
 * stages, numbered 0 to 2 in that order.
 */
package com.norvino.smartsky.models.loading.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StageInstall {
    public static final int DOWNLOAD = 0;
    public static final int INSTALL = 2;
    public static final int UNPACK = 1;
}
