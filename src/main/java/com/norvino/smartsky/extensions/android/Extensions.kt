/*
 * Wraps resource lookups in compat helpers for colours, fonts, drawables with optional tint, and
 * the current locale. The drawable loaders throw when nothing is found, while the path lookup
 * returns null for unknown names.
 */
package com.norvino.smartsky.extensions.android

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import java.util.Locale

fun Context.getColorCompat(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun Context.getFontCompat(@FontRes fontRes: Int): Typeface? {
    return ResourcesCompat.getFont(this, fontRes)
}

fun Context.getDrawableCompatFromRes(
    @DrawableRes drawableId: Int,
    @ColorRes tintColorRes: Int? = null
): Drawable =
    ContextCompat.getDrawable(this, drawableId)?.apply {
        tintColorRes?.also {
            setTintCompat(getColorCompat(tintColorRes))
        }
    } ?: throw IllegalArgumentException()

fun Context.getDrawableCompat(@DrawableRes drawableId: Int, tintColor: Int? = null): Drawable =
    ContextCompat.getDrawable(this, drawableId)?.apply {
        tintColor?.also {
            setTintCompat(tintColor)
        }
    } ?: throw IllegalArgumentException()

fun Context.getDrawableByPath(resPath: String): Drawable? {
    // getIdentifier yields 0 when no drawable has this name in the app package, and that case
    // returns null without calling getDrawableCompat.
    val id = resources.getIdentifier(resPath, "drawable", packageName)
    return if (id == 0) null else getDrawableCompat(id)
}

fun Drawable.setTintCompat(@ColorInt color: Int) {
    // mutate() keeps the tint from spreading to other drawables loaded from the same resource,
    // since they share constant state.
    DrawableCompat.setTint(DrawableCompat.wrap(mutate()), color)
}

val Resources.locale: Locale
    get() =
        if (Build.VERSION.SDK_INT >= 24) this.configuration.locales.get(0)
        else this.configuration.locale

val Resources.isRussianLocale: Boolean
    get() = locale.country.contains("ru", ignoreCase = true)
