/*
 * Bundles the home-page content into one Serializable object: a free-album cover string plus lists
 * of banners, albums, search tags, short videos, live columns, advertising entries and cases.
 * Banner and Advertising are nested here, and each carries a Redirect. Getters and setters pass
 * list references straight through, with no copying or null handling, so any list is null until it
 * is set. Java serialization writes every element reachable from these lists, so each element type
 * must be Serializable for a whole HomeData to be serialized.
 */
package com.lanrozo.bean.course;

import com.lanrozo.bean.live.LiveColumn;

import java.io.Serializable;
import java.util.List;

/**
 * 首页需要展示的内容
 */
@SuppressWarnings("WeakerAccess")
public class HomeData implements Serializable {

    /**
     * This is a single string, unlike every other field here, which is a list.
     */
    public String freeAlbumCover;
    public List<Banner> bannerList;
    public List<Album> latestAlbumList;
    public List<SearchTag> searchKeywordList;
    public List<ShortCourse> shortVideoList;
    public List<LiveColumn> liveColumnList;
    public List<Advertising> advertisingList;
    /**
     * The field is named caseList but holds ConsultCase entries; getCaseList and setCaseList are
     * its accessors.
     */
    public List<ConsultCase> caseList;

    /**
     * This returns the stored list itself, so adding or removing entries through it changes this
     * HomeData.
     */
    public List<Advertising> getAdvertisingList() {
        return advertisingList;
    }

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public List<ConsultCase> getCaseList() {
        return caseList;
    }

    public String getFreeAlbumCover() {
        return freeAlbumCover;
    }

    public List<Album> getLatestAlbumList() {
        return latestAlbumList;
    }

    public List<LiveColumn> getLiveColumnList() {
        return liveColumnList;
    }

    public List<SearchTag> getSearchKeywordList() {
        return searchKeywordList;
    }

    public List<ShortCourse> getShortVideoList() {
        return shortVideoList;
    }

    /**
     * The given reference is stored as is, so later changes to the caller's list show up here too.
     */
    public void setAdvertisingList(List<Advertising> advertisingList) {
        this.advertisingList = advertisingList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public void setCaseList(List<ConsultCase> caseList) {
        this.caseList = caseList;
    }

    public void setFreeAlbumCover(String freeAlbumCover) {
        this.freeAlbumCover = freeAlbumCover;
    }

    public void setLatestAlbumList(List<Album> latestAlbumList) {
        this.latestAlbumList = latestAlbumList;
    }

    public void setLiveColumnList(List<LiveColumn> liveColumnList) {
        this.liveColumnList = liveColumnList;
    }

    public void setSearchKeywordList(List<SearchTag> searchKeywordList) {
        this.searchKeywordList = searchKeywordList;
    }

    public void setShortVideoList(List<ShortCourse> shortVideoList) {
        this.shortVideoList = shortVideoList;
    }


    /**
     * Serializable like the HomeData that holds it.
     */
    public static class Banner implements Serializable {

        public int bannerId;
        public String bannerImg;
        /**
         * Target of the banner tap; Redirect is both Parcelable and Serializable.
         */
        public Redirect bannerRedirect;
        /**
         * bannerSort and bannerStatus are kept as given; this class neither sorts by them nor
         * checks them.
         */
        public int bannerSort;
        public int bannerStatus;
        public String bannerSubject;
        /**
         * This is kept as a string; no date parsing happens in this class.
         */
        public String createTime;

        public int getBannerId() {
            return bannerId;
        }

        public String getBannerImg() {
            return bannerImg;
        }

        /**
         * This returns null when no redirect was set, because the field defaults to null. Check it
         * before reading the redirect's id or type.
         */
        public Redirect getBannerRedirect() {
            return bannerRedirect;
        }

        public int getBannerSort() {
            return bannerSort;
        }

        public int getBannerStatus() {
            return bannerStatus;
        }

        public String getBannerSubject() {
            return bannerSubject;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setBannerId(int bannerId) {
            this.bannerId = bannerId;
        }

        public void setBannerImg(String bannerImg) {
            this.bannerImg = bannerImg;
        }

        public void setBannerRedirect(Redirect bannerRedirect) {
            this.bannerRedirect = bannerRedirect;
        }

        public void setBannerSort(int bannerSort) {
            this.bannerSort = bannerSort;
        }

        public void setBannerStatus(int bannerStatus) {
            this.bannerStatus = bannerStatus;
        }

        public void setBannerSubject(String bannerSubject) {
            this.bannerSubject = bannerSubject;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

    }

    /**
     * Like Banner, this is Serializable, so it can travel inside a serialized HomeData.
     */
    public static class Advertising implements Serializable {

        public int advertisingId;
        public String advertisingImg;
        /**
         * Redirect declares Serializable, so serialising an Advertising also writes this
         * Redirect's redirectId and redirectType.
         */
        public Redirect advertisingRedirect;
        /**
         * This is stored as given; nothing here filters advertising entries by it.
         */
        public int advertisingStatus;
        public String advertisingSubject;
        public String createTime;

        public int getAdvertisingId() {
            return advertisingId;
        }

        public String getAdvertisingImg() {
            return advertisingImg;
        }

        public Redirect getAdvertisingRedirect() {
            return advertisingRedirect;
        }

        public int getAdvertisingStatus() {
            return advertisingStatus;
        }

        public String getAdvertisingSubject() {
            return advertisingSubject;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setAdvertisingId(int advertisingId) {
            this.advertisingId = advertisingId;
        }

        public void setAdvertisingImg(String advertisingImg) {
            this.advertisingImg = advertisingImg;
        }

        public void setAdvertisingRedirect(Redirect advertisingRedirect) {
            this.advertisingRedirect = advertisingRedirect;
        }

        public void setAdvertisingStatus(int advertisingStatus) {
            this.advertisingStatus = advertisingStatus;
        }

        public void setAdvertisingSubject(String advertisingSubject) {
            this.advertisingSubject = advertisingSubject;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
