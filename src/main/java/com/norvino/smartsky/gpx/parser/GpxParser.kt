/*
 * Provides the shared pull-parser logic for reading GPX XML into a result type that each subclass
 * chooses. parse opens a namespace-aware pull parser on the stream, moves to the root element and
 * hands control to readData, and the stream is closed afterwards. Subclasses walk the tree with
 * readWhileNotEnd, which runs a block for each child start tag. Inside that block, each child is
 * either read with readStringProperty or readGpxPoint, or discarded with skip, so the loop can
 * continue with the next sibling.
 */
package com.norvino.smartsky.gpx.parser

import android.util.Xml
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import java.io.IOException
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

abstract class GpxParser<T> {
    /**
     * Carries a point's coordinates plus the optional name, description and type that readGpxPoint
     * collects.
     */
    inner class GpxPoint(
            val coordinates: Coordinates,
            var name: String? = null,
            var description: String? = null,
            var type: String? = null
    )

    @Throws(XmlPullParserException::class, IOException::class)
    fun parse(inputStream: InputStream): T {
        inputStream.use {
            val parser: XmlPullParser = Xml.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
            parser.setInput(it, null)
            // Advances to the root start tag so that readData begins positioned on it.
            parser.nextTag()
            return readData(parser)
        }
    }

    @Throws(XmlPullParserException::class, IOException::class)
    protected abstract fun readData(parser: XmlPullParser): T

    /**
     * A missing or non-numeric lat or lon attribute makes this throw.
     */
    protected fun XmlPullParser.getCoordinates() =
            Coordinates(getAttributeValue(null, TAG_LAT).toDouble(), getAttributeValue(null, TAG_LON).toDouble())

    protected fun XmlPullParser.skip() {
        if (eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException("Invalid gpx file")
        }
        // Counts nesting from the current start tag: for <a><b/></a>, depth goes 1, 2, 1, 0 and
        // the loop stops on </a>.
        var depth = 1
        while (depth != 0) {
            when (next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    protected fun XmlPullParser.readStringProperty(): String? {
        var result: String? = null
        // An empty element returns null, and the parser is already on its end tag.
        if (next() == XmlPullParser.TEXT) {
            result = text
            nextTag()
        }

        return result
    }

    protected fun XmlPullParser.readGpxPoint(): GpxPoint {
        val result = GpxPoint(getCoordinates())

        readWhileNotEnd {
            when (name) {
                TAG_NAME -> result.name = readStringProperty()
                TAG_DESC -> result.description = readStringProperty()
                TAG_TYPE -> result.type = readStringProperty()
                else -> skip()
            }
        }

        return result
    }

    protected fun XmlPullParser.readWhileNotEnd(block: () -> Unit) {
        fun isNotEnd(eventType: Int) = eventType != XmlPullParser.END_TAG && eventType != XmlPullParser.END_DOCUMENT

        // Stops at the parent's end tag or at the end of the document, and passes over text. The
        // block must consume each child fully, or that child's end tag ends the loop early.
        while (isNotEnd(next())) {
            if (eventType != XmlPullParser.START_TAG) {
                continue
            }
            block()
        }
    }

    companion object {
        val TAG_GPX = "gpx"
        val TAG_VERSION = "version"
        val TAG_CREATOR = "creator"
        val TAG_METADATA = "metadata"
        val TAG_TRACK = "trk"
        val TAG_SEGMENT = "trkseg"
        val TAG_TRACK_POINT = "trkpt"
        val TAG_LAT = "lat"
        val TAG_LON = "lon"
        val TAG_ELEVATION = "ele"
        val TAG_TIME = "time"
        val TAG_WAY_POINT = "wpt"
        val TAG_ROUTE = "rte"
        val TAG_ROUTE_POINT = "rtept"
        val TAG_NAME = "name"
        val TAG_DESC = "desc"
        val TAG_CMT = "cmt"
        val TAG_SRC = "src"
        val TAG_LINK = "link"
        val TAG_NUMBER = "number"
        val TAG_TYPE = "type"
        val TAG_TEXT = "text"
        val TAG_AUTHOR = "author"
        val TAG_COPYRIGHT = "copyright"
        val TAG_KEYWORDS = "keywords"
        val TAG_BOUNDS = "bounds"
        val TAG_EXTENSIONS = "extensions"
        val TAG_MIN_LAT = "minlat"
        val TAG_MIN_LON = "minlon"
        val TAG_MAX_LAT = "maxlat"
        val TAG_MAX_LON = "maxlon"
        val TAG_HREF = "href"
    }
}
