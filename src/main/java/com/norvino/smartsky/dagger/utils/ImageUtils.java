/*
 * Loads bitmaps from resources, assets and files, converts and tints drawables, and renders marker
 * images. The decode methods return null instead of throwing when the source is missing or
 * unreadable. The static drawable helpers handle resource lookup, tinting and rasterising to
 * Bitmap. Three draw methods paint a rounded text box, a runway text box and a drag marker onto
 * bitmaps and write them as PNGs to the external storage root, under the file names held in the
 * constants.
 */
package com.norvino.smartsky.dagger.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.norvino.smartsky.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /**
     * These names are the files the draw methods write to the external storage root.
     */
    public static final String TEXT_BOX_IMAGE_PATH = "text_box.png";
    public static final String RUNWAY_TEXT_BOX_IMAGE_PATH = "runway_text_box.png";
    public static final String DRAG_MARKER_IMAGE_PATH = "drag_marker.png";

    public static final String JPG = "jpg";
    public static final String PNG = "png";
    public static final String PLATES_MARKER_IMAGE_PATH = "plates_marker.png";

    private final Context context;
    private final AssetManager assets;
    private final Resources resources;

    public ImageUtils(Context context, AssetManager assets, Resources resources) {
        this.context = context;
        this.assets = assets;
        this.resources = resources;
    }

    @Nullable
    public Bitmap decodeImageFromRes(int id) {
        return getBitmapFromDrawable(getDrawable(context, id));
    }

    /**
     * getIdentifier returns 0 for an unknown name. getDrawable then returns null, so this method
     * returns null too.
     */
    @Nullable
    public Bitmap decodeImageFromRes(String resName) {
        final String pkgName = context.getPackageName();
        int resId = resources.getIdentifier(resName, "drawable", pkgName);
        return getBitmapFromDrawable(getDrawable(context, resId));
    }

    /**
     * An IOException, for example a missing asset, yields null. decodeStream can also return null
     * for data it cannot decode.
     */
    public Bitmap decodeImageFromAssets(String url) {
        try (InputStream is = assets.open(url)) {
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            return null;
        }
    }

    public Bitmap decodeImageFromFile(String url) {
        return decodeImageFromFile(new File(url));
    }

    public Bitmap decodeImageFromFile(File file) {
        try (InputStream is = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * createBitmap sizes the result to the rotated bounds, so a 90-degree turn swaps width and
     * height. The true flag enables filtering.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    @Nullable
    public static Drawable getDrawable(Context context, int drawableRes) {
        return getDrawable(context, drawableRes, null);
    }

    /**
     * A resource id of 0 returns null at once. The tint is a color resource, resolved to a color
     * before tinting.
     */
    @Nullable
    public static Drawable getDrawable(Context context, int drawableRes, Integer tintColorRes) {
        if (drawableRes == 0)
            return null;
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (tintColorRes != null && drawable != null) {
            return getDrawable(drawable, context.getResources().getColor(tintColorRes));
        }
        return drawable;
    }

    /**
     * When the intrinsic size is not positive, a 1x1 bitmap is used, as for drawables with no
     * intrinsic size such as plain colors. The drawable is then stretched over the whole canvas.
     */
    public static Bitmap drawableToBitmap(final Drawable drawable) {

        if (drawable instanceof BitmapDrawable) {
            if (((BitmapDrawable) drawable).getBitmap() != null) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }

        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); // Single color bitmap will be created of 1x1 pixel
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * mutate() comes first so the tint does not spread to other drawables loaded from the same
     * resource. Below API 21 an SRC_IN color filter gives the same recoloring.
     */
    public static Drawable getDrawable(Drawable drawable, Integer tintColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            drawable.mutate().setTint(tintColor);
        else
            drawable.mutate().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    public static Bitmap getBitmapFromDrawable(@Nullable final Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        final Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);


        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * The sample string is only measured, never drawn, to size an empty box. Width is text width +
     * 2·padding + 2·border. With 1dp = 2px and text bounds of 120×14, padding is 8 and border 4,
     * giving a 144×38 bitmap.
     */
    public void drawTextBox() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(DisplayUtils.convertDpToPx(12));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        Rect bounds = new Rect();
        String s = "KkLlVvLl/QqYyPpXx,";
        paint.getTextBounds(s, 0, s.length(), bounds);
        int padding = DisplayUtils.convertDpToPx(4);
        int border = DisplayUtils.convertDpToPx(2);
        Bitmap b = Bitmap.createBitmap(bounds.width() + padding * 2 + border * 2, bounds.height() + padding * 2 + border * 2, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas();
        c.setBitmap(b);

        // Insetting by the border keeps the stroke, which is centered on the rectangle's edge,
        // inside the bitmap.
        RectF rectPadding = new RectF(border, border, (float) b.getWidth() - border, (float) b.getHeight() - border);

        int radius = DisplayUtils.convertDpToPx(6);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(resources.getColor(R.color.textBoxFill));
        // Fill is drawn before stroke so the outline stays visible on top.
        c.drawRoundRect(rectPadding, radius, radius, paint);
        paint.setStrokeWidth(DisplayUtils.convertDpToPx(1));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(resources.getColor(R.color.textBoxStroke));
        c.drawRoundRect(rectPadding, radius, radius, paint);

        String path = Environment.getExternalStorageDirectory() + File.separator + TEXT_BOX_IMAGE_PATH;

        // Any write failure, such as no permission or no storage, is swallowed, so the file may
        // silently not exist.
        try (FileOutputStream out = new FileOutputStream(path)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception ignored) {
        }
    }

    /**
     * Same layout as drawTextBox, but with 18dp text, 8dp padding and a 2dp outline, sized from
     * the shorter sample "QqY".
     */
    public void drawRunwayTextBox() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(DisplayUtils.convertDpToPx(18));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        Rect bounds = new Rect();
        String s = "QqY";
        paint.getTextBounds(s, 0, s.length(), bounds);
        int padding = DisplayUtils.convertDpToPx(8);
        int border = DisplayUtils.convertDpToPx(2);

        Bitmap b = Bitmap.createBitmap(bounds.width() + padding * 2 + border * 2, bounds.height() + padding * 2 + border * 2, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas();
        c.setBitmap(b);

        RectF rectPadding = new RectF(border, border, (float) b.getWidth() - border, (float) b.getHeight() - border);
        int radius = DisplayUtils.convertDpToPx(6);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(resources.getColor(R.color.extendedCenterlineColor));
        c.drawRoundRect(rectPadding, radius, radius, paint);
        paint.setStrokeWidth(DisplayUtils.convertDpToPx(2));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(resources.getColor(R.color.textColorSecondary));
        c.drawRoundRect(rectPadding, radius, radius, paint);

        String path = Environment.getExternalStorageDirectory() + File.separator + RUNWAY_TEXT_BOX_IMAGE_PATH;

        try (FileOutputStream out = new FileOutputStream(path)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception ignored) {
        }
    }

    /**
     * Uses fixed pixel sizes, not dp, on a 100×100 bitmap centered at (50,50). A black disc of
     * radius 7 under a colored disc of radius 6 leaves a 1px black rim.
     */
    public void drawDragPoint() {
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas();
        c.setBitmap(b);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        c.drawCircle(50, 50, 7, paint);
        paint.setColor(resources.getColor(R.color.dragged_segment_color));
        c.drawCircle(50, 50, 6, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(Color.BLACK);
        // The 6px black stroke spans radius 43 to 49 and the 4px colored stroke spans 44 to 48.
        // This leaves a 1px black edge on each side, and the outer edge at 49 fits inside the
        // bitmap.
        c.drawCircle(50, 50, 46, paint);

        paint.setStrokeWidth(4);
        paint.setColor(resources.getColor(R.color.dragged_segment_color));
        c.drawCircle(50, 50, 46, paint);

        String path = Environment.getExternalStorageDirectory() + File.separator + DRAG_MARKER_IMAGE_PATH;

        try (FileOutputStream out = new FileOutputStream(path)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception ignored) {
        }
    }


}
