/*
 * Gives home-page list items six distinct type codes, 0 to 5, and adds getItemCategory alongside
 * MultiItemEntity's getItemType.
 */
package com.lanrozo.bean.course;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 首页各种自定义item的接口
 */

public interface HomeMultipleEntity extends MultiItemEntity {

    int ITEM_HEADER = 0;
    int ITEM_LIVE = 1;
    int ITEM_FREE = 2;
    int ITEM_SHORT = 3;
    int ITEM_CONSULT = 4;
    int ITEM_NEW = 5;

    int getItemCategory();
}
