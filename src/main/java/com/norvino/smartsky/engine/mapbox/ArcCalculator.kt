/*
 * Builds a polyline along the circle through a segment's three points. buildArc projects them to
 * spherical Mercator, solves for the circle's centre and radius, and turns the end points into
 * polar angles. It then picks the sweep direction from the bend at the middle point, samples 30
 * angles with linspaceD and unprojects each one through calculateCirclePoint.
 */
package com.norvino.smartsky.engine.mapbox

import com.norvino.smartsky.engine.mapbox.procedures.SphericalMercator
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.procedures.TrajectorySegment
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object ArcCalculator {

    /**
     * acos gives 0..π from the x offset and the y offset picks the sign, so results fall in [-π,
     * π), with a point level with the centre counting as negative.
     */
    private fun calculateAngle(x1: Double, y1: Double, cX: Double, cY: Double, radius: Double): Double {
        val temp = acos((x1 - cX) / radius)
        if (y1 - cY > 0) {
            return temp
        } else {
            return -temp
        }
    }

    /**
     * Takes degrees; the point is built in Mercator space, then unprojected.
     */
    private fun calculateCirclePoint(cX: Double, cY: Double, radius: Double, angle: Double): Coordinates {
        val radAngle = Math.toRadians(angle)
        val x = cX + radius * cos(radAngle)
        val y = cY + radius * sin(radAngle)
        val latitude = SphericalMercator.y2lat(y)
        val longitude = SphericalMercator.x2lon(x)
        return Coordinates(latitude, longitude)
    }

    /// 在 start 与 stop 之间生成 num 个等距的值（含两端）
    private fun linspaceD(start: Double, stop: Double, num: Double): Array<Double> {
        // E.g. start 0, stop 1, num 3: step 0.5, values 0, 0.5, 1.
        val step = (stop - start) / (num - 1)
        return Array<Double>(num.toInt()) { it * step + start }
    }

    fun buildArc(from: TrajectorySegment): List<Coordinates> {
        // geom needs at least three entries and the first three must be non-null, or the indexing
        // or the !! below throws; later entries are ignored.
        val firstPoint = from.geom[0]
        val middlePoint = from.geom[1]
        val lastPoint = from.geom[2]

        /// 将三个点投影到 Mercator 上进行计算
        val firstPointX = SphericalMercator.lon2x(firstPoint!!.longitude)
        val firstPointY = SphericalMercator.lat2y(firstPoint.latitude)

        val middlePointX = SphericalMercator.lon2x(middlePoint!!.longitude)
        val middlePointY = SphericalMercator.lat2y(middlePoint.latitude)

        val lastPointX = SphericalMercator.lon2x(lastPoint!!.longitude)
        val lastPointY = SphericalMercator.lat2y(lastPoint.latitude)

        /// 求三点外接圆的圆心 (px, py)，三点共线时 G 为 0
        val A: Double = middlePointX  - firstPointX
        val B: Double = middlePointY  - firstPointY
        val C: Double = lastPointX - firstPointX
        val D: Double = lastPointY - firstPointY
        val E: Double = A * (firstPointX + middlePointX ) + B * (firstPointY + middlePointY )
        val F: Double = C * (firstPointX + lastPointX) + D * (firstPointY + lastPointY)
        val G: Double = 2.0 * (A * (lastPointY - middlePointY) - B * (lastPointX - middlePointX))

        if (G == 0.0) {
            // When the points are collinear, every non-null geom entry is returned, not only the
            // first three.
            return from.geom.filterNotNull()
        }

        val px = (D * E - B * F) / G
        val py = (A * F - C * E) / G

        val radius = sqrt((firstPointX - px) * (firstPointX - px) + (firstPointY - py) * (firstPointY - py))

        /// 转成极坐标来计算位置
        var startAngle = calculateAngle(firstPointX, firstPointY, px, py, radius)
        var endAngle = calculateAngle(lastPointX, lastPointY, px, py, radius)

        /// 根据首，中点的位置，调整弧线角度
        fun adjustAngle() {

            // v equals G / 2, so it is nonzero here; its sign is the side the path bends to.
            val v = (middlePointX - firstPointX) * (lastPointY - middlePointY) - (middlePointY - firstPointY) * (lastPointX - middlePointX)
            if (v < 0) {
                /// RIGHT

                if ((startAngle < 0 && endAngle > 0) ||
                        (endAngle > 0 && 0 < startAngle && startAngle < endAngle) ||
                        (0 > endAngle && endAngle > startAngle && startAngle < 0)){
                    // Moving an end angle that lies above the start down by 2π makes the sweep
                    // decrease, e.g. end π/2 with start -π/2 becomes -3π/2.
                    endAngle += -2 * Math.PI
                }
            }
            else {
                /// LEFT
                if ((startAngle > 0 && endAngle < 0) ||
                        (startAngle > 0 && 0 < endAngle && endAngle < startAngle) ||
                        (0 > startAngle && startAngle > endAngle && endAngle < 0)) {
                    endAngle += 2 * Math.PI
                }
            }
        }
        adjustAngle()

        val resultCoordinates = mutableListOf<Coordinates>(firstPoint)
        // Both end angles are sampled, so 32 points result, with the first and last positions
        // repeated up to rounding.
        var points: Array<Double> = linspaceD(startAngle, endAngle, 30.0)

        for (angle in points) {
            val degressAngle = Math.toDegrees(angle)
            val coordinates = calculateCirclePoint(px, py, radius, degressAngle)
            resultCoordinates.add(coordinates)
        }

        resultCoordinates.add(lastPoint)

        return resultCoordinates
    }

}
