/*
 * Maps a JSON search response onto nested Serializable classes through Gson annotations. The top
 * level carries paging data and a list of SearchItem. Each item points to a ResourceId and a
 * Snippet, and the snippet points to Thumbnails holding three size variants. Every property is
 * nullable and starts as null, so keys absent from the JSON stay null and readers must check each
 * level before descending.
 */
package com.sydatia.classic.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SearchResponse : Serializable {

    @Expose
    @SerializedName("etag")
    var etag: String? = null
    @Expose
    @SerializedName("items")
    var items: List<SearchItem>? = null
    @Expose
    @SerializedName("kind")
    var kind: String? = null
    /**
     * Token for fetching the following page of results; it stays null when the response carries
     * none.
     */
    @Expose
    @SerializedName("nextPageToken")
    var nextPageToken: String? = null
    @Expose
    @SerializedName("pageInfo")
    var pageInfo: PageInfo? = null
    @Expose
    @SerializedName("regionCode")
    var regionCode: String? = null

    /**
     * Declared inner, so each instance holds a reference to its enclosing SearchResponse, which
     * Java serialization writes along with it.
     */
    inner class ThumbnailDefault : Serializable {

        @Expose
        @SerializedName("height")
        var height: Int? = null
        @Expose
        @SerializedName("url")
        var url: String? = null
        @Expose
        @SerializedName("width")
        var width: Int? = null

    }

    /**
     * kind, playlistId and videoId are all nullable, so a reader must check which id is present.
     */
    inner class ResourceId : Serializable {

        @Expose
        @SerializedName("kind")
        var kind: String? = null
        @Expose
        @SerializedName("playlistId")
        var playlistId: String? = null
        @Expose
        @SerializedName("videoId")
        var videoId: String? = null

    }

    inner class SearchItem : Serializable {

        @Expose
        @SerializedName("etag")
        var etag: String? = null
        @Expose
        @SerializedName("id")
        var id: ResourceId? = null
        @Expose
        @SerializedName("kind")
        var kind: String? = null
        @Expose
        @SerializedName("snippet")
        var snippet: Snippet? = null

    }

    inner class ThumbnailMedium : Serializable {

        @Expose
        @SerializedName("height")
        var height: Int? = null
        @Expose
        @SerializedName("url")
        var url: String? = null
        @Expose
        @SerializedName("width")
        var width: Int? = null

    }

    inner class PageInfo : Serializable {

        @Expose
        @SerializedName("resultsPerPage")
        var resultsPerPage: Int? = null
        @Expose
        @SerializedName("totalResults")
        var totalResults: Int? = null

    }

    inner class Snippet : Serializable {

        @Expose
        @SerializedName("channelId")
        var channelId: String? = null
        @Expose
        @SerializedName("channelTitle")
        var channelTitle: String? = null
        @Expose
        @SerializedName("description")
        var description: String? = null
        @Expose
        @SerializedName("liveBroadcastContent")
        var liveBroadcastContent: String? = null
        @Expose
        @SerializedName("publishedAt")
        var publishedAt: String? = null
        @Expose
        @SerializedName("thumbnails")
        var thumbnails: Thumbnails? = null
        @Expose
        @SerializedName("title")
        var title: String? = null

    }

    /**
     * The default property keeps the JSON key name; high and medium use separate classes with the
     * same three fields.
     */
    inner class Thumbnails : Serializable {

        @Expose
        @SerializedName("default")
        var default: ThumbnailDefault? = null
        @Expose
        @SerializedName("high")
        var high: ThumbnailHigh? = null
        @Expose
        @SerializedName("medium")
        var medium: ThumbnailMedium? = null

    }

    inner class ThumbnailHigh : Serializable {

        @Expose
        @SerializedName("height")
        var height: Int? = null
        @Expose
        @SerializedName("url")
        var url: String? = null
        @Expose
        @SerializedName("width")
        var width: Int? = null

    }

}
