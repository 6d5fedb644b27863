/*
 * The Parcelable form nests artist and track as parcelables in that order, and CREATOR reads them
 * back the same way. The companion also builds the JSON form with Gson and an empty placeholder.
 */
package com.dalneno.android.base.play.model

import android.os.Parcel
import android.os.Parcelable
import com.dalneno.android.base.dataprovider.model.Artist
import com.dalneno.android.base.dataprovider.model.ArtistTrack
import com.google.gson.Gson

/**
 * The track that the player plays, with its artist; stored as JSON in the preferences.
 */
class PlayingTrack(val artist: Artist, val track: ArtistTrack) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(artist, flags)
        dest.writeParcelable(track, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlayingTrack> {
            // Reads artist and then track, matching writeToParcel. The !! throws if either read
            // gives null, as both properties are non-null.
            override fun createFromParcel(source: Parcel): PlayingTrack = PlayingTrack(
                source.readParcelable(Artist::class.java.classLoader)!!,
                source.readParcelable(ArtistTrack::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<PlayingTrack?> = arrayOfNulls(size)
        }

        /**
         * fromJson and toJson each make a fresh Gson with default settings.
         */
        fun fromJson(json: String): PlayingTrack = Gson().fromJson(json, PlayingTrack::class.java)

        fun toJson(playingTrack: PlayingTrack): String = Gson().toJson(playingTrack)

        /** No track: an artist and a track with id 0 and empty texts. */
        fun createEmpty(): PlayingTrack =
            PlayingTrack(Artist(0, "", "", "", "", "", "", false), ArtistTrack(0, "", "", "", "", "", false, 0))
    }
}
