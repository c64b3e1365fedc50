package common.core.player;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.MediaMetadataCompat;

import com.lanrozo.bean.course.Album;
import com.lanrozo.bean.course.ConsultCase;
import com.lanrozo.bean.course.Course;
import com.lanrozo.bean.course.VodPlayInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageUrls;

/**
 * The voice service's play queue. It is built from the "info" item a player screen passes in its
 * search extras: an album gives its courses (starting at the album's current course), a consult
 * case gives itself. The media ids are the course or case ids.
 */
public class MusicSource {

    /**
     * currentIndex is within the queue whenever the queue is not empty.
     */
    private final List<MediaMetadataCompat> queue = new ArrayList<>();
    private int currentIndex;

    public MusicSource(Context context) {
    }

    /** Fills the queue from extras' "info"; false when it gives nothing to play. */
    public boolean setQueueFromSearch(Bundle extras) {
        // Null extras, no "info", or any other type give no items.
        Parcelable info = extras == null ? null : extras.getParcelable("info");
        List<MediaMetadataCompat> items = new ArrayList<>();
        String startId = null;
        if (info instanceof Album) {
            Album album = (Album) info;
            for (Course course : album.getCourses()) {
                items.add(build(course.getCourseId(), course.getCourseTitle(), album.getTitle(),
                        album.getCoverUrl(), course.getVodPlayInfo()));
            }
            // An album starts at its own course. An id not in the queue leaves the first item.
            startId = album.getCourseId();
        } else if (info instanceof ConsultCase) {
            ConsultCase consultCase = (ConsultCase) info;
            items.add(build(consultCase.getId(), consultCase.getTitle(), consultCase.getTitle(),
                    consultCase.getCoverUrl(), consultCase.getVodPlayInfo()));
        }
        // Nothing to play keeps the previous queue and index.
        if (items.isEmpty()) {
            return false;
        }
        queue.clear();
        queue.addAll(items);
        // Reset before matching, so a null or unmatched startId, as a consult case gives, starts
        // at the first item.
        currentIndex = 0;
        setCurrentMediaId(startId);
        return true;
    }

    /**
     * Duration "12.5" gives 12500 ms.
     */
    private static MediaMetadataCompat build(String id, String title, String album, String cover, VodPlayInfo playInfo) {
        return new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, ImageUrls.resolve(cover))
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, playInfo.getHqPlayUrl())
                // The server gives seconds; the session works in milliseconds.
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, (long) (Float.parseFloat(playInfo.getDuration()) * 1000))
                .build();
    }

    /** Makes the item with mediaId the current one; an unknown id leaves the current item. */
    public void setCurrentMediaId(String mediaId) {
        for (int i = 0; i < queue.size(); i++) {
            // Comparing on the queue item's id means a null mediaId matches nothing.
            if (queue.get(i).getDescription().getMediaId().equals(mediaId)) {
                currentIndex = i;
                return;
            }
        }
    }

    public MediaMetadataCompat getCurrentMetadata() {
        // Null when the queue is empty.
        return queue.isEmpty() ? null : queue.get(currentIndex);
    }

    /** Moves to the next item; false at the end of the queue. */
    public boolean skipToNext() {
        // No wrap-around: the last item stays current.
        if (currentIndex + 1 >= queue.size()) {
            return false;
        }
        currentIndex++;
        return true;
    }

    /** Moves to the previous item; false at the start of the queue. */
    public boolean skipToPrevious() {
        // The first item stays current.
        if (currentIndex <= 0) {
            return false;
        }
        currentIndex--;
        return true;
    }
}
