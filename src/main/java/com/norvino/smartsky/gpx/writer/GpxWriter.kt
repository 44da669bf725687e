/*
 * Base for the GPX writers. writeToFile opens the gpx root with its namespace attributes, writes a
 * metadata block, lets the subclass's writeData add its elements, then closes the root and ends
 * the document. Subclasses build their output through the protected extension helpers, each of
 * which returns the serializer so calls can be chained. One serializer per writer instance is
 * reused by every writeToFile call, and each call points it at the new output first.
 */
package com.norvino.smartsky.gpx.writer

import android.util.Xml
import com.norvino.smartsky.gpx.TIMESTAMP_FORMAT
import org.xmlpull.v1.XmlSerializer
import java.io.BufferedWriter
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.util.Date
import java.util.Locale

abstract class GpxWriter<T> {
    /**
     * This serializer is kept between calls, so one writeToFile must finish before another starts
     * on the same instance.
     */
    private val serializer: XmlSerializer = Xml.newSerializer()

    /**
     * Writes data to GPX file
     */
    fun writeToFile(data: T, outputStream: OutputStream) {
        // use closes the writer, and with it the given output stream, even when writing throws.
        BufferedWriter(OutputStreamWriter(outputStream)).use { writer ->
            with(serializer) {
                setOutput(writer)
                startDocument("UTF-8", true)

                addHeader(this)
                // The metadata desc is passed empty, so an empty desc element is written beside
                // the current time.
                addMetadata(this, "")

                // writeData runs inside the open gpx element, and closeHeader then ends it.
                // Subclasses must therefore close every tag they open before returning.
                closeHeader(
                    writeData(this, data)
                )
                endDocument()
            }
        }
    }

    protected abstract fun writeData(xml: XmlSerializer, data: T): XmlSerializer

    private fun addHeader(xml: XmlSerializer): XmlSerializer {
        xml.startTag("", "gpx")
            .attribute("", "creator", "SmartSky")
            .attribute("", "version", "1.1")
            .attribute("", "xmlns", "http://www.topografix.com/GPX/1/1")
            .attribute("", "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance")

        return xml
    }

    private fun addMetadata(xml: XmlSerializer, desc: String): XmlSerializer {
        xml.startTag("", "metadata")
            .addDescription(desc)
            .addTime(Date())
        xml.endTag("", "metadata")

        return xml
    }

    protected fun XmlSerializer.addName(name: String): XmlSerializer {
        startTag("", "name").text(name)
        endTag("", "name")

        return this
    }

    protected fun XmlSerializer.addDescription(desc: String): XmlSerializer {
        startTag("", "desc").text(desc)
        endTag("", "desc")

        return this
    }

    protected fun XmlSerializer.addType(type: String): XmlSerializer {
        startTag("", "type").text(type)
        endTag("", "type")

        return this
    }

    protected fun XmlSerializer.addTime(date: Date): XmlSerializer {
        startTag("", "time").text(TIMESTAMP_FORMAT.format(date))
        endTag("", "time")

        return this
    }

    protected fun XmlSerializer.addCoordinates(lat: Double, lon: Double): XmlSerializer {
        // Locale.US keeps a dot as the decimal separator whatever the device locale is. Six
        // decimals round 12.3456789 to 12.345679. Callers must invoke this right after startTag,
        // while attributes are still accepted.
        attribute("", "lat", String.format(Locale.US, "%.6f", lat))
        attribute("", "lon", String.format(Locale.US, "%.6f", lon))

        return this
    }

    protected fun XmlSerializer.addElevation(elev: Double): XmlSerializer {
        startTag("", "ele").text(String.format(Locale.US, "%.1f", elev))
        endTag("", "ele")

        return this
    }

    private fun closeHeader(xml: XmlSerializer): XmlSerializer {
        xml.endTag("", "gpx")

        return xml
    }
}
