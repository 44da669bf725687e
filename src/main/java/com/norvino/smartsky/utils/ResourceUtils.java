/*
 * Looks up an app resource id from its name and type within the app's own package.
 */
package com.norvino.smartsky.utils;

import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

public class ResourceUtils {
    private Context context;
    private Resources resources;

    public ResourceUtils(Context context){
        this.context = context;
        resources = context.getResources();
    }

    public int getResourceByName(String aString, ResType type) {
        String packageName = context.getPackageName();
        // Lowercasing with Locale.ROOT turns DRAWABLE into drawable regardless of device locale;
        // getIdentifier returns 0 when nothing matches.
        int resId = resources.getIdentifier(aString, type.name().toLowerCase(Locale.ROOT), packageName);
        return resId;
    }

    public enum ResType {
        DRAWABLE,
        STRING
    }
}
