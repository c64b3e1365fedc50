/*
 * Mutable record naming an album by id and title, with a creation time, all kept as strings.
 */
package com.lanrozo.bean.user;

public class LearnRecord {
    private String albumId;
    private String albumTitle;
    /**
     * A plain string; no date parsing or format check happens in this class.
     */
    private String createTime;

    public String getAlbumId() {
        return albumId;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
