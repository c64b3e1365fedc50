package com.lanrozo.bean.user;

import java.util.List;

/**
 * The money record of the older server (Api.moneyRecord): one trade per row, with its name, time,
 * amount and type (1 = money in).
 */
public class OrderList {
    /**
     * null if the response has no trade_record.
     */
    private List<TradeRecordBean> trade_record;

    public List<TradeRecordBean> getTrade_record() {
        return trade_record;
    }

    public void setTrade_record(List<TradeRecordBean> trade_record) {
        this.trade_record = trade_record;
    }

    public static class TradeRecordBean {
        private String name;
        /**
         * createtime and amount stay the strings the server sent; nothing here parses them.
         */
        private String createtime;
        private String amount;
        /**
         * 1 marks money in; this class does not check the value.
         */
        private int type;

        public String getName() {
            return name;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getAmount() {
            return amount;
        }

        public int getType() {
            return type;
        }
    }
}
