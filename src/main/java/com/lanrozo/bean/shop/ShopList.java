/*
 * Wraps the product list. The getter returns the field itself, which is null if it was never
 * assigned.
 */
package com.lanrozo.bean.shop;

import java.util.List;

public class ShopList {

    private List<MerchandiseListBean> merchandiseList;

    public List<MerchandiseListBean> getMerchandiseList() {
        return merchandiseList;
    }
}
