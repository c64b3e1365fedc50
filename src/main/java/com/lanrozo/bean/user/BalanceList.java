/*
 * Wraps a list of entries that each carry one int amount and no setter. Both the wrapper and the
 * entry implement Serializable, so the whole list can be serialized.
 */
package com.lanrozo.bean.user;

import java.io.Serializable;
import java.util.List;

/**
 *只是做储值金额的 列表
 */

public class BalanceList implements Serializable {


    private List<AmountListBean> amountList;

    public List<AmountListBean> getAmountList() {
        return amountList;
    }


    public static class AmountListBean implements Serializable {
        /**
         * amount : 200
         */

        private int amount;

        public int getAmount() {
            return amount;
        }

    }
}
