/*
 * Builds MediaMetadataCompat items from album, consult-case, teaching and live-replay beans, sends
 * them to the player through a MusicServiceConnection, and republishes the player's current item
 * and state for the UI. The companion fill functions write one bean into a metadata builder, and
 * each assignPlayData overload builds its items with them and sends the list as a custom action.
 * Two forever-observers on the connection turn incoming metadata into MediaItem2 values and
 * forward playback states into LiveData; init attaches them and onCleared must detach them.
 * togglePlay reads the connection's current item and state to choose between pause, play and
 * playFromMediaId.
 */
package com.lanrozo.viewmodel

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.STATE_BUFFERING
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.lanrozo.bean.AlbumData
import com.lanrozo.bean.ConsultCaseData
import com.lanrozo.bean.CourseData
import com.lanrozo.bean.LiveItem
import com.lanrozo.bean.ReplayList
import com.lanrozo.bean.user.TeachInfo
import com.lanrozo.voice.AlbumArtContentProvider
import com.lanrozo.voice.MusicServiceConnection
import java.util.concurrent.TimeUnit
import unnamed.AppLogger
import unnamed.ImageUrls
import unnamed.EMPTY_PLAYBACK_STATE

class MediaItemViewModel(
    connection: MusicServiceConnection,
    private val observable: Boolean
) : ViewModel() {

    companion object {
        /**
         * The Genre constants are written under METADATA_KEY_GENRE, so a metadata reader can tell
         * which kind of bean an item came from.
         */
        const val Genre_Week = "genre_Week"
        const val Genre_Album = "genre_Album"
        const val Genre_ConsultCase = "genre_consult_case"

        /**
         * The TYPE constants go into METADATA_KEY_DISPLAY_DESCRIPTION; only fillFromAlbum can
         * write TYPE_AUDIO, and every other fill function always writes TYPE_MIXED.
         */
        const val TYPE_AUDIO = "audio_only"
        const val TYPE_MIXED = "audio_video_both"

        /**
         * Writes one course of an album into the builder and returns the same builder, so callers
         * can chain build() on it; album-wide fields (artist, album id, share URL, cover) come
         * from catalog, per-course fields from item.
         */
        fun fillFromAlbum(
            builder: MediaMetadataCompat.Builder,
            catalog: AlbumData,
            item: CourseData
        ): MediaMetadataCompat.Builder {
            // mediaId
            builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, item.courseId)
            // metadata
            builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, item.courseTitle)
            // The album's lecturer becomes the artist, which the metadata observer later exposes
            // as MediaItem2.playLecturer.
            builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, catalog.lecturerName)
            builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, catalog.albumId)
            // The bean holds seconds while metadata duration is in milliseconds, e.g. a duration
            // of 90 becomes 90000; a zero here makes the metadata observer ignore the item.
            builder.putLong(
                MediaMetadataCompat.METADATA_KEY_DURATION,
                TimeUnit.SECONDS.toMillis(item.vodPlayInfo.duration.toLong())
            )
            // A null play URL is stored as an empty string rather than leaving the key unset.
            builder.putString(
                MediaMetadataCompat.METADATA_KEY_MEDIA_URI,
                item.vodPlayInfo.hqPlayUrl ?: ""
            )
            builder.putString(MediaMetadataCompat.METADATA_KEY_GENRE, Genre_Album)
            // 资源类型 1=音频，2=视频
            val getFlag = {
                when {
                    // 有权限
                    catalog.accessPermission -> 2
                    // 无权限时，课程列表第一项仍按 2 处理
                    catalog.courseList.getOrNull(0)?.courseId == item.courseId -> 2
                    else -> 1
                }
            }
            // Example: with accessPermission false, the course whose id equals the first course's
            // id gets flag 2 and a later course gets 1; with accessPermission true every course
            // gets 2.
            builder.putLong("com.lanrozo.METADATA_KEY_FLAG", getFlag.invoke().toLong())
            // share消息
            builder.putString("com.lanrozo.METADATA_KEY_SHARE", catalog.shareUrl)
            // The cover path is appended to ImageUrls.FILE_DOMAIN; this direct URI is what the UI
            // receives through DISPLAY_ICON_URI, while the provider-wrapped form goes to
            // ALBUM_ART_URI.
            val albumArt = Uri.parse("${ImageUrls.FILE_DOMAIN}${catalog.albumMediaCover}")
            val remoteUri = AlbumArtContentProvider.buildUri(albumArt)
            builder.putString(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE,
                item.courseTitle
            )
            builder.putString(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,
                catalog.albumTitle
            )
            // isMediaTypeZero decides between the mixed and audio-only type labels for every
            // course of the album.
            builder.putString(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION,
                if (catalog.isMediaTypeZero) TYPE_MIXED else TYPE_AUDIO
            )
            builder.putString(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                albumArt.toString()
            )
            builder.putString(
                MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                remoteUri.toString()
            )
            // download
            builder.putLong(
                MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS,
                0
            )
            return builder
        }


        /**
         * Writes a single consult case into the builder; the case id serves as both media id and
         * album, so the case forms its own one-item album.
         */
        fun fillFromConsultCase(
            builder: MediaMetadataCompat.Builder,
            catalog: ConsultCaseData
        ): MediaMetadataCompat.Builder {

            println("gggggggggggggggggggggghhhh" + catalog)
            println("ggggggggggggggggggggggbbbbbb" + catalog.caseId)
            println("ggggggggggggggggggggggbbbbbbaa" + catalog.vodPlayInfo.hqPlayUrl)

            // mediaId
            builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, catalog.caseId)
            // metadata
            builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, catalog.caseTitle)
            // The subtitle is used as artist and display title while the title becomes the display
            // subtitle, the reverse of the album layout.
            builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, catalog.caseSubtitle)
            builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, catalog.caseId)
            builder.putLong(
                MediaMetadataCompat.METADATA_KEY_DURATION,
                TimeUnit.SECONDS.toMillis(catalog.vodPlayInfo.duration.toLong())
            )
            // Null play URL and null share URL both fall back to empty strings.
            builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, catalog.vodPlayInfo.hqPlayUrl ?: "")
            // 资源类型 1=音频，2=视频
            builder.putLong("com.lanrozo.METADATA_KEY_FLAG", 2L)
            builder.putString(MediaMetadataCompat.METADATA_KEY_GENRE, Genre_ConsultCase)
            // share消息
            builder.putString(
                "com.lanrozo.METADATA_KEY_SHARE",
                catalog.shareUrl ?: ""
            )
            // The cover is built the same way as for albums: domain plus case cover path, then
            // wrapped by AlbumArtContentProvider for ALBUM_ART_URI.
            val albumArt = Uri.parse("${ImageUrls.FILE_DOMAIN}${catalog.caseCover}")
            val remoteUri = AlbumArtContentProvider.buildUri(albumArt)
            builder.putString(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE,
                catalog.caseSubtitle
            )
            builder.putString(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,
                catalog.caseTitle
            )
            builder.putString(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                albumArt.toString()
            )
            builder.putString(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION,
                // 病例统一使用混合模式
                TYPE_MIXED
            )
            builder.putString(
                MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                remoteUri.toString()
            )
            builder.putLong(
                MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS,
                0
            )
            return builder
        }


        /**
         * Writes a TeachInfo into the builder; the numeric id is converted to a string for media
         * id and album, and the title fills artist, display title and display subtitle alike.
         */
        fun fillFromTeachInfo(
            builder: MediaMetadataCompat.Builder,
            catalog: TeachInfo
        ): MediaMetadataCompat.Builder {
            // mediaId
            builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, catalog.id.toString())
            // metadata
            builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, catalog.title)
            builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, catalog.title)
            builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, catalog.id.toString())
            builder.putLong(
                MediaMetadataCompat.METADATA_KEY_DURATION,
                TimeUnit.SECONDS.toMillis(catalog.vodPlayInfo.duration.toLong())
            )
            builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, catalog.vodPlayInfo.hqPlayUrl ?: "")
            // 资源类型 1=音频，2=视频
            builder.putLong("com.lanrozo.METADATA_KEY_FLAG", 2L)
            // Teaching items are tagged with the consult-case genre and an empty share URL.
            builder.putString(MediaMetadataCompat.METADATA_KEY_GENRE, Genre_ConsultCase)
            // share消息
            builder.putString(
                "com.lanrozo.METADATA_KEY_SHARE",
                ""
            )
            // Every teaching item uses this same fixed cover path under the file domain instead of
            // a per-item image.
            val albumArt =
                Uri.parse("${ImageUrls.FILE_DOMAIN}public/case/cover/f96457751ecd40d7b5d019f9ffe19af8.png?updateTime=20230515151739")
            val remoteUri = AlbumArtContentProvider.buildUri(albumArt)
            builder.putString(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE,
                catalog.title
            )
            builder.putString(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,
                catalog.title
            )
            builder.putString(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                albumArt.toString()
            )
            builder.putString(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION,
                // 病例统一使用混合模式
                TYPE_MIXED
            )
            builder.putString(
                MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                remoteUri.toString()
            )
            builder.putLong(
                MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS,
                0
            )
            return builder
        }


        /**
         * Writes one replay entry of a live item; ids, title, duration and play URL come from the
         * replay entry, while album id, share URL, cover and subtitle come from the live item.
         */
        fun fillFromLiveReplay(
            builder: MediaMetadataCompat.Builder,
            catalog: LiveItem,
            item: ReplayList
        ): MediaMetadataCompat.Builder {

            // mediaId
            builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, item.audioId)
            // metadata
            builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, item.audioTitle)
            // No ARTIST key is written for replays, so MediaItem2.playLecturer is null for them.
            builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, catalog.liveId)
            // Duration here is read directly from the replay entry, converted from seconds to
            // milliseconds.
            builder.putLong(
                MediaMetadataCompat.METADATA_KEY_DURATION,
                TimeUnit.SECONDS.toMillis(item.duration.toLong())
            )
            builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, item.hqPlayUrl ?: "")
            builder.putString(MediaMetadataCompat.METADATA_KEY_GENRE, Genre_Week)
            // 资源类型 1=音频，2=视频
            builder.putLong("com.lanrozo.METADATA_KEY_FLAG", 2L)
            // share消息
            builder.putString(
                "com.lanrozo.METADATA_KEY_SHARE",
                catalog.liveShareUrl ?: ""
            )
            val albumArt = Uri.parse("${ImageUrls.FILE_DOMAIN}${catalog.liveCoverImg}")
            val remoteUri = AlbumArtContentProvider.buildUri(albumArt)
            builder.putString(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE,
                item.audioTitle
            )
            builder.putString(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,
                catalog.liveTitle
            )
            builder.putString(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                albumArt.toString()
            )
            builder.putString(
                MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION,
                // 统一使用混合模式
                TYPE_MIXED
            )
            builder.putString(
                MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                remoteUri.toString()
            )
            builder.putLong(
                MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS,
                0
            )
            return builder
        }

    }

    /**
     * Immutable snapshot of the playing item that the UI observes; every field may be null, and
     * albumCover is Uri.EMPTY when the metadata had no icon URI.
     */
    class MediaItem2(
        val mediaId: String?,
        val playTitle: String?,
        val playLecturer: String?,
        val albumCover: Uri?
    )


    /**
     * Both observers were registered with observeForever, which is not tied to any lifecycle, so
     * they must be removed here or the connection keeps referencing this ViewModel after it is
     * cleared.
     */
    public override fun onCleared() {
        super.onCleared()
        musicServiceConnection.mediaMetadata.removeObserver(mediaMetadataObserver)
        musicServiceConnection.playbackState.removeObserver(mediaPlayStateObserver)
    }


    /*播放的媒体信息*/
    private val _mediaItem = MutableLiveData<MediaItem2>()
    /**
     * Read-only view of _mediaItem; only the metadata observer writes to it.
     */
    val mediaItem: LiveData<MediaItem2> = _mediaItem

    /*播放的媒体状态*/
    private val _mediaPlayState = MutableLiveData<PlaybackStateCompat>()
    /**
     * Read-only view of _mediaPlayState; togglePlay also reads this copy when choosing between
     * pause and play.
     */
    val mediaPlayState: LiveData<PlaybackStateCompat> = _mediaPlayState


    /**
     * postValue lets the connection's LiveData deliver from any thread; if several values are
     * posted before the main thread runs, only the last one reaches observers.
     */
    private val mediaMetadataObserver = Observer<MediaMetadataCompat> {
        // 过滤掉缺少时长或媒体ID的元数据
        if (it.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) == 0L) return@Observer
        // Example: metadata built from a bean whose duration is 0 has 0 ms and is dropped at the
        // first check, so an empty or placeholder item never replaces the current one.
        if (it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == null) return@Observer

        val mediaId = it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        val title = it.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
        val artist = it.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
        val albumUriStr = it.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI)
        // A missing icon URI becomes Uri.EMPTY rather than null.
        val albumUri = albumUriStr?.toUri() ?: Uri.EMPTY
        val item = MediaItem2(mediaId, title, artist, albumUri)
        _mediaItem.postValue(item)
    }


    private val mediaPlayStateObserver = Observer<PlaybackStateCompat> {
        _mediaPlayState.postValue(it)
    }


    /**
     * Property initializers and init blocks run in declaration order, so the two observers above
     * must be declared before this block; moved below it they would still be null when registered.
     */
    init {
        connection.mediaMetadata.observeForever(mediaMetadataObserver)
        connection.playbackState.observeForever(mediaPlayStateObserver)
    }

    /**
     * Keeps the connection for onCleared, the assignPlayData overloads, togglePlay and stop.
     */
    private val musicServiceConnection: MusicServiceConnection = connection


    /*分配播放数据*/
    fun assignPlayData(data: AlbumData) {
        // 有权限时加入全部课程，否则只加入第一项
        val ist = data.accessPermission
        val guideList = if (ist) data.courseList
            .map {
                MediaMetadataCompat.Builder().run {
                    fillFromAlbum(this, data, it)
                }.build()
            } as ArrayList<MediaMetadataCompat>
        else
            arrayListOf(
                MediaMetadataCompat.Builder().run {
                    fillFromAlbum(this, data, data.courseList[0])
                }.build()
            )
        val controller = musicServiceConnection.transportControls
        val bundle = Bundle()
        // Every assignPlayData overload sends its list under this key with the same custom action
        // name, so the receiving side handles all sources one way.
        bundle.putParcelableArrayList("com.lanrozo.android.assign_data_key", guideList)
        controller.sendCustomAction("com.lanrozo.android.assign_data", bundle)
    }


    /**
     * Sends a one-item list built from the consult case.
     */
    fun assignPlayData(data: ConsultCaseData) {
        val list = arrayListOf(
            MediaMetadataCompat.Builder().run {
                fillFromConsultCase(this, data)
            }.build()
        )
        list.forEach {
            // Copies every metadata entry into the description's extras when that description has
            // extras; the null-safe call skips items whose description has none.
            it.description.extras?.putAll(it.bundle)
        }
        val controller = musicServiceConnection.transportControls
        val bundle = Bundle()
        bundle.putParcelableArrayList("com.lanrozo.android.assign_data_key", list)
        controller.sendCustomAction("com.lanrozo.android.assign_data", bundle)
    }


    /**
     * Same flow as the consult-case overload, using fillFromTeachInfo.
     */
    fun assignPlayData(data: TeachInfo) {
        val list = arrayListOf(
            MediaMetadataCompat.Builder().run {
                fillFromTeachInfo(this, data)
            }.build()
        )
        list.forEach {
            it.description.extras?.putAll(it.bundle)
        }
        val controller = musicServiceConnection.transportControls
        val bundle = Bundle()
        bundle.putParcelableArrayList("com.lanrozo.android.assign_data_key", list)
        controller.sendCustomAction("com.lanrozo.android.assign_data", bundle)
    }


    fun assignPlayData(data: LiveItem) {
        data.replayList?.indices!!.forEach {
            // Each replay entry becomes one metadata item, all sharing the live item's cover,
            // share URL and subtitle.
            val guideList = data.replayList?.map {
                MediaMetadataCompat.Builder().run {
                    fillFromLiveReplay(this, data, it)
                }.build()
            } as ArrayList<MediaMetadataCompat>
            val controller = musicServiceConnection.transportControls
            val bundle = Bundle()
            bundle.putParcelableArrayList("com.lanrozo.android.assign_data_key", guideList)
            controller.sendCustomAction("com.lanrozo.android.assign_data", bundle)
        }
    }


    // 播放/暂停切换
    fun togglePlay(mediaId: String?, startMs: Long = 0) {
        //获取当前播放的媒体和播放状态,根据状态决定这次点击的操作
        val currentMedia = musicServiceConnection.mediaMetadata.value
        val controls = musicServiceConnection.transportControls
        val state = musicServiceConnection.playbackState.value

        // True only while the player is paused, playing or buffering; any other state, including a
        // null playback state, falls through to playFromMediaId.
        val playEnabled = state?.state == STATE_PAUSED ||
                state?.state == STATE_PLAYING || state?.state == STATE_BUFFERING

        //判断当前的状态
        when {
            // Example: the clicked id matches the loaded item and the state is PLAYING, so the
            // inner when pauses; clicking again while PAUSED with ACTION_PLAY in the actions
            // resumes via play().
            playEnabled && mediaId == currentMedia?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) -> {
                // 同一媒体已在加载、播放或暂停时的处理
                val s = mediaPlayState.value ?: EMPTY_PLAYBACK_STATE
                when {
                    // Buffering is treated as playing, so a click during loading pauses instead of
                    // restarting the item.
                    s.state == STATE_BUFFERING || s.state == STATE_PLAYING -> controls.pause()

                    // PAUSED with ACTION_PLAY_PAUSE also counts as playable; if neither play
                    // action is offered, the click is only logged.
                    s.actions and PlaybackStateCompat.ACTION_PLAY != 0L ||
                            (s.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L && s.state == STATE_PAUSED) ->
                        controls.play()

                    else ->
                        AppLogger.w("Playable item clicked but neither play nor pause are enabled! (mediaId=$currentMedia?.id)")
                }
            }
            else -> {
                // 其他媒体或尚未就绪时，从指定位置开始播放
                val bundle = Bundle()
                // The start position travels in the extras bundle handed to playFromMediaId; with
                // the default of 0 the item starts from the beginning.
                bundle.putLong("media_description_extras_playback_start_position_ms", startMs)
                controls.playFromMediaId(mediaId, bundle)
            }
        }
    }


    /**
     * Asks the player to stop; any exception from the transport controls is logged and not
     * rethrown, so callers never see a failure.
     */
    fun stop() {
        try {
            musicServiceConnection.transportControls.stop()
        } catch (e: Exception) {
            AppLogger.e(e)
        }
    }


}
