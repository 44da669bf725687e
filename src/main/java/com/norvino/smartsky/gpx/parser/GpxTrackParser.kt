/*
 * Turns the body of a GPX document into tracks. readData walks the top-level elements and hands
 * each track element to readTrack, which feeds every segment's points into one Track.Builder.
 * Other elements are skipped, and a track that gathered no points is left out of the list.
 */
package com.norvino.smartsky.gpx.parser

import com.norvino.smartsky.models.track.Track
import org.xmlpull.v1.XmlPullParser

class GpxTrackParser : GpxParser<List<Track>>() {

    override fun readData(parser: XmlPullParser): List<Track> {
        val tracks = ArrayList<Track>()

        parser.readWhileNotEnd {
            if (parser.name == TAG_TRACK) {
                val track = readTrack(parser)

                if (track != null) {
                    tracks.add(track)
                }
            } else {
                parser.skip()
            }
        }

        return tracks
    }

    private fun readTrack(parser: XmlPullParser): Track? {
        val trackBuilder = Track.Builder()
        parser.readWhileNotEnd {
            val tag = parser.name
            when (tag) {
                TAG_NAME -> trackBuilder.name = parser.readStringProperty()
                TAG_DESC -> trackBuilder.description = parser.readStringProperty()
                // Every segment writes into the same builder, so a track with two segments becomes
                // one trajectory in document order.
                TAG_SEGMENT -> readTrackSegment(parser, trackBuilder)
                else -> parser.skip()
            }
        }

        // A track with a name but no points, such as one whose only segment is empty, returns null
        // here and is dropped by readData.
        return if (trackBuilder.trajectory.isNotEmpty()) {
            trackBuilder.create()
        } else {
            null
        }
    }

    private fun readTrackSegment(parser: XmlPullParser, trackBuilder: Track.Builder) {
        parser.readWhileNotEnd {
            when (parser.name) {
                TAG_TRACK_POINT -> {
                    val point = parser.readGpxPoint()
                    // Only the coordinates of each point reach the track.
                    trackBuilder.addPoint(point.coordinates)
                }
                else -> parser.skip()
            }
        }
    }
}
