/*
 * Describes one group purchase: its product data (album, column or VIP info), member list,
 * lifecycle timestamps and status. It implements MultiItemEntity so a multi-type list adapter can
 * pick a row layout from getItemType, which is derived from productType.
 */
package com.lanrozo.bean.user;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanrozo.bean.AlbumData;
import com.lanrozo.bean.LiveColumnData;
import com.lanrozo.bean.UserData;

import java.util.List;

public class Assemble implements MultiItemEntity {
    private AlbumData albumInfo;
    private LiveColumnData columnInfo;
    private String expireTime;
    private List<UserData> memberList;
    private int productType;
    /**
     * Create, finish and refund times are plain strings; no parsing or ordering is done here.
     */
    private String purchaseGroupCreateTime;
    private String purchaseGroupFinishTime;
    private String purchaseGroupId;
    private String purchaseGroupRefundTime;
    private int purchaseGroupStatus;
    private VipProductInfo vipProductInfo;

    public AlbumData getAlbumInfo() {
        return albumInfo;
    }

    public LiveColumnData getColumnInfo() {
        return columnInfo;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public List<UserData> getMemberList() {
        return memberList;
    }

    public int getProductType() {
        return productType;
    }

    public String getPurchaseGroupCreateTime() {
        return purchaseGroupCreateTime;
    }

    public String getPurchaseGroupFinishTime() {
        return purchaseGroupFinishTime;
    }

    @Override
    public int getItemType() {
        // Product type 1 gives item type 1; types 3 and 4 share item type 2; any other value, 2
        // included, gives -1. For example productType 4 yields 2, the same layout as 3.
        if (productType == 1) return 1;
        if (productType == 3 || productType == 4) return 2;
        return -1;
    }

    public String getPurchaseGroupId() {
        return purchaseGroupId;
    }

    public String getPurchaseGroupRefundTime() {
        return purchaseGroupRefundTime;
    }

    public int getPurchaseGroupStatus() {
        return purchaseGroupStatus;
    }

    public VipProductInfo getVipProductInfo() {
        return vipProductInfo;
    }


    /**
     * Holds only the group-buy price, as an int.
     */
    public static class VipProductInfo {
        private int vipGroupBuyPrice;

        public int getVipGroupBuyPrice() {
            return vipGroupBuyPrice;
        }
    }
}
