/*
 * Wraps Android SharedPreferences for subclasses, which supply the file name through getPrefsName.
 * Every read and write reopens the private file from the stored context, so the name is looked up
 * on each call. Writes go through the generic set, which picks the typed put by the value's
 * runtime class, while the protected typed getters serve subclasses.
 */
package com.norvino.smartsky.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Objects;

public abstract class PreferenceHelper {
    private Context context;

    public PreferenceHelper(Context context) {
        this.context = context;
    }

    protected abstract String getPrefsName();

    /**
     * A null value removes the key instead of storing anything, and the method returns before
     * apply is reached.
     */
    public <T> void set(String key, T value) {
        SharedPreferences.Editor editor = getPrefsFile().edit();
        if (value == null) {
            clearKey(key);
            return;
        }
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is kept as its toString text, e.g. a Double 1.5 becomes "1.5" and
            // must be read back with getString.
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory copy at once and writes to disk in the background.
        editor.apply();
    }

    protected String getString(String key) {
        return getPrefsFile().getString(key, null);
    }

    private SharedPreferences getPrefsFile() {
        // Fails fast with a NullPointerException if a subclass returns a null name.
        Objects.requireNonNull(getPrefsName(), "Provide nonnull preference file name");
        return this.context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
    }

    protected boolean getBoolean(String key) {
        SharedPreferences sh = getPrefsFile();
        // Checking the stored type first makes a key that holds a non-Boolean value read as false
        // instead of throwing ClassCastException.
        return sh.getAll().get(key) instanceof Boolean
                && sh.getBoolean(key, false);
    }

    protected int getInt(String key, int defValue) {
        // SharedPreferences throws ClassCastException if the key holds a non-int value; defValue
        // is returned only when the key is absent.
        return getPrefsFile().getInt(key, defValue);
    }

    protected long getLong(String key, long defValue) {
        return getPrefsFile().getLong(key, defValue);
    }

    protected float getFloat(String key) {
        // Returns 0 when the key is absent.
        return getPrefsFile().getFloat(key, 0);
    }

    protected void clearKey(String key) {
        getPrefsFile().edit().remove(key).apply();
    }

    protected boolean isExist(String key) {
        return getPrefsFile().contains(key);
    }

    protected void clearPrefs(){
        getPrefsFile().edit().clear().apply();
    }

    protected Map<String, ?> getAll() {
        return getPrefsFile().getAll();
    }

    interface PreferenceChangeListener {
        void onPreferenceChanged();
    }

    public void addPreferenceChangeListener() {
        getPrefsFile().registerOnSharedPreferenceChangeListener(new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {

            }
        });
    }
}
