/*
 * Copies a packaged asset byte for byte into a file, reporting success as a boolean instead of
 * throwing.
 */
package com.norvino.smartsky.utils;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetsUtils {
    private AssetManager assetManager;

    public AssetsUtils(AssetManager assetManager){
        this.assetManager = assetManager;
    }

    /**
     * Both streams are closed by try-with-resources; an IOException from open, read, write or
     * close yields false.
     */
    public boolean copyAsset(String fromAssetPath, File toFile){
        try (InputStream in = assetManager.open(fromAssetPath);
             OutputStream out = new FileOutputStream(toFile)) {
            // Copies in 1024-byte chunks, writing only the count just read so the final short
            // chunk adds no extra bytes.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
