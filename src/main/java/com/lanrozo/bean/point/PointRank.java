/*
 * Holds points leaderboards for four periods (daily, weekly, monthly, total) together with the
 * current user's own points, rank and like count for each of the same periods. Each period thus
 * appears twice: a list of PointsRankItem rows and one UserPointsAndRanking summary, read through
 * matching getters. Only the like state and like count on a rank row can be changed after loading.
 */
package com.lanrozo.bean.point;

import java.util.List;

public class PointRank {

    private List<PointsRankItem> dailyRank;  //个人积分排行
    private List<PointsRankItem> weeklyRank;
    private List<PointsRankItem> monthlyRank;
    private List<PointsRankItem> totalRank;
    private UserPointsAndRanking userDailyPointsAndRanking;  //用户积分与积分排名
    private UserPointsAndRanking userWeeklyPointsAndRanking;
    private UserPointsAndRanking userMonthlyPointsAndRanking;
    private UserPointsAndRanking userTotalPointsAndRanking;

    public UserPointsAndRanking getUserDailyPointsAndRanking() {
        return userDailyPointsAndRanking;
    }

    public UserPointsAndRanking getUserWeeklyPointsAndRanking() {
        return userWeeklyPointsAndRanking;
    }

    public UserPointsAndRanking getUserMonthlyPointsAndRanking() {
        return userMonthlyPointsAndRanking;
    }

    public UserPointsAndRanking getUserTotalPointsAndRanking() {
        return userTotalPointsAndRanking;
    }

    public List<PointsRankItem> getDailyRank() {
        return dailyRank;
    }

    public List<PointsRankItem> getWeeklyRank() {
        return weeklyRank;
    }

    public List<PointsRankItem> getMonthlyRank() {
        return monthlyRank;
    }

    public List<PointsRankItem> getTotalRank() {
        return totalRank;
    }


    public static class PointsRankItem {

        private String userId;
        private String userNickname;
        private String userAvatar;
        private int userPoints;
        private int rankingLikeNum;
        /**
         * Starts false; setRankingIsLiked and setRankingLikeNum are the only setters in this
         * class, so like state and count are the only fields callers can change.
         */
        private boolean rankingIsLiked = false;

        public String getUserId() {
            return userId;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public int getUserPoints() {
            return userPoints;
        }

        public int getRankingLikeNum() {
            return rankingLikeNum;
        }

        public boolean getRankingIsLiked() {
            return rankingIsLiked;
        }

        /**
         * Takes a boxed Boolean that is unboxed on assignment, so passing null throws
         * NullPointerException.
         */
        public void setRankingIsLiked(Boolean rankingIsLiked) {
            this.rankingIsLiked = rankingIsLiked;
        }

        /**
         * Same unboxing as setRankingIsLiked: a null Integer throws NullPointerException instead
         * of storing zero.
         */
        public void setRankingLikeNum(Integer rankingLikeNum) {
            this.rankingLikeNum = rankingLikeNum;
        }
    }


    /**
     * Read-only summary with no setters, so the user's own standing cannot be updated the way a
     * PointsRankItem can.
     */
    public static class UserPointsAndRanking {
        //用户积分与积分排名
        private int userPoints;
        private int userRanking;
        private int rankingLikeNum;

        public int getUserPoints() {
            return userPoints;
        }

        public int getUserRanking() {
            return userRanking;
        }

        public int getRankingLikeNum() {
            return rankingLikeNum;
        }
    }
}
