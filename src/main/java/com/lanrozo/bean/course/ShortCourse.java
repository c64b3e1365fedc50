/*
 * Holds one short-video entry as a home-page list item: ids, album title, text fields, URLs,
 * covers, sort, status and two flags. getItemType reports ITEM_SHORT so that a multi-type adapter
 * built on MultiItemEntity can choose its layout, while getItemCategory returns a separate fixed
 * number. The class has no Parcelable or Serializable support and declares no constructor, so Java
 * supplies a no-argument one.
 */
package com.lanrozo.bean.course;

public class ShortCourse implements HomeMultipleEntity {

    public String albumId;
    public String albumTitle;
    public int shortVideoStatus;
    public String shortVideoBody;
    public String shortVideoTitle;
    public String shortVideoUrl;
    public String shortVideoCover;
    public String shareUrl;
    /**
     * shortVideoId is an int while albumId is a String, so the two ids cannot be compared
     * directly.
     */
    public int shortVideoId;
    public String shortVideoMediaCover;
    public String shortVideoSubtitle;
    public int shortVideoSort;
    public String shortVideoCreateTime;
    public boolean collectStatus; //是否已收藏
    /**
     * isOdd changes only through setOdd or direct assignment; nothing here computes it from
     * shortVideoSort or from a list position.
     */
    public boolean isOdd;


    public void setShortVideoSort(int shortVideoSort) {
        this.shortVideoSort = shortVideoSort;
    }


    public void setShortVideoStatus(int shortVideoStatus) {
        this.shortVideoStatus = shortVideoStatus;
    }

    public void setShortVideoSubtitle(String shortVideoSubtitle) {
        this.shortVideoSubtitle = shortVideoSubtitle;
    }

    public void setShortVideoTitle(String shortVideoTitle) {
        this.shortVideoTitle = shortVideoTitle;
    }

    public void setShortVideoUrl(String shortVideoUrl) {
        this.shortVideoUrl = shortVideoUrl;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShortVideoBody() {
        return shortVideoBody;
    }

    public String getShortVideoCover() {
        return shortVideoCover;
    }

    public String getShortVideoCreateTime() {
        return shortVideoCreateTime;
    }

    public int getShortVideoId() {
        return shortVideoId;
    }

    public String getShortVideoMediaCover() {
        return shortVideoMediaCover;
    }

    public int getShortVideoSort() {
        return shortVideoSort;
    }

    public int getShortVideoStatus() {
        return shortVideoStatus;
    }

    public String getShortVideoSubtitle() {
        return shortVideoSubtitle;
    }

    public String getShortVideoTitle() {
        return shortVideoTitle;
    }

    public String getShortVideoUrl() {
        return shortVideoUrl;
    }

    public boolean isCollectStatus() {
        return collectStatus;
    }

    /**
     * The getter and the field share the name isOdd; the setter is setOdd.
     */
    public boolean isOdd() {
        return isOdd;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public void setCollectStatus(boolean collectStatus) {
        this.collectStatus = collectStatus;
    }

    public void setOdd(boolean odd) {
        isOdd = odd;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShortVideoBody(String shortVideoBody) {
        this.shortVideoBody = shortVideoBody;
    }

    public void setShortVideoCover(String shortVideoCover) {
        this.shortVideoCover = shortVideoCover;
    }

    public void setShortVideoCreateTime(String shortVideoCreateTime) {
        this.shortVideoCreateTime = shortVideoCreateTime;
    }

    public void setShortVideoId(int shortVideoId) {
        this.shortVideoId = shortVideoId;
    }

    public void setShortVideoMediaCover(String shortVideoMediaCover) {
        this.shortVideoMediaCover = shortVideoMediaCover;
    }

    @Override
    public int getItemCategory() {
        // This returns a fixed 1 for every ShortCourse. The value is separate from getItemType's
        // code, so changing one leaves the other as it is.
        return 1;
    }

    @Override
    public int getItemType() {
        // Every instance returns 3, the ITEM_SHORT code, so all short videos share one view type
        // in the adapter.
        return HomeMultipleEntity.ITEM_SHORT;
    }
}
