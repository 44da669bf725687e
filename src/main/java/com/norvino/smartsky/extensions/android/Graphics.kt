package com.norvino.smartsky.extensions.android

import android.graphics.Path
import android.graphics.RectF

/**
 * Builds rect path with same corner radius
 *
 * @receiver receiver dest path
 * @param rect bounds
 * @param radius rounded corners radius
 * @return built path
 */
fun Path.buildRoundedRect(rect: RectF, radius: Float): Path {
    return buildRoundedRect(
        rect = rect,
        leftTopCornerRadius = radius,
        rightTopCornerRadius = radius,
        leftBottomCornerRadius = radius,
        rightBottomCornerRadius = radius
    )
}

/**
 * Builds rect path with different corner radius
 *
 * @receiver receiver dest path
 * @param rect bounds
 * @param leftTopCornerRadius optional radius
 * @param rightTopCornerRadius optional radius
 * @param leftBottomCornerRadius optional radius
 * @param rightBottomCornerRadius optional radius
 * @return built path
 */
fun Path.buildRoundedRect(
    rect: RectF,
    leftTopCornerRadius: Float = 0f,
    rightTopCornerRadius: Float = 0f,
    leftBottomCornerRadius: Float = 0f,
    rightBottomCornerRadius: Float = 0f
): Path {

    // Discards any contours already in the receiver.
    reset()

    val w = rect.width()
    val h = rect.height()

    // Traces clockwise from the left end of the right-top corner. Each rQuadTo uses the corner
    // point as its control point.
    moveTo(rect.right - rightTopCornerRadius, rect.top)

    //right top
    rQuadTo(
        rightTopCornerRadius,
        0f,
        rightTopCornerRadius,
        rightTopCornerRadius
    )

    // Radii are not clamped. For example, h = 10 with radii 6 and 6 gives a -2 segment, and the
    // outline folds back.
    rLineTo(0f, h - rightTopCornerRadius - rightBottomCornerRadius)

    //right bottom
    rQuadTo(
        0f,
        rightBottomCornerRadius,
        -rightBottomCornerRadius,
        rightBottomCornerRadius
    )

    rLineTo(-(w - rightBottomCornerRadius - leftBottomCornerRadius), 0f)

    //left bottom
    rQuadTo(
        -leftBottomCornerRadius,
        0f,
        -leftBottomCornerRadius,
        -leftBottomCornerRadius
    )

    rLineTo(0f, -(h - leftTopCornerRadius - leftBottomCornerRadius))

    //left top
    rQuadTo(
        0f,
        -leftTopCornerRadius,
        leftTopCornerRadius,
        -leftTopCornerRadius
    )

    // Closing draws the top edge back to the starting point.
    close()

    return this
}
