package com.lanrozo.bean.user;

import java.io.Serializable;
import java.util.List;

/**
 * The user's points: the total, the yuan a point is worth when cashed out (ratio), the bank cards
 * bound for cash-outs and one page of the points records.
 */
public class IntegralBean {

    private int user_points;
    /**
     * Yuan per point when cashing out: 500 points at 0.01 is 5 yuan. It is a float, so amounts
     * carry float rounding.
     */
    private float ratio;
    private List<CardListBean> cardList;
    /**
     * null if the data has no points list, not an empty list.
     */
    private List<PointsListBean> pointsList;

    public int getUser_points() {
        return user_points;
    }

    public float getRatio() {
        return ratio;
    }

    public List<CardListBean> getCardList() {
        return cardList;
    }

    public List<PointsListBean> getPointsList() {
        return pointsList;
    }

    /** A bank card bound for cash-outs. */
    public static class CardListBean implements Serializable {
        private String bank_name;
        private String card_no;

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }
    }

    /**
     * One points record: type WITHDRAW (a cash-out to the bank card, with its status SUCCESS, FAIL
     * or WAIT) or INVITE (points for inviting the related user).
     */
    public static class PointsListBean implements Serializable {
        private String type;
        private String status;
        private int points;
        private long create_time;
        /**
         * The card fields go with WITHDRAW records, the related_user_ fields with INVITE ones.
         */
        private String bank_name;
        private String card_no;
        private String related_user_nickname;
        private String related_user_avatar;

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public int getPoints() {
            return points;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getCard_no() {
            return card_no;
        }

        public String getRelated_user_nickname() {
            return related_user_nickname;
        }

        public String getRelated_user_avatar() {
            return related_user_avatar;
        }
    }
}
