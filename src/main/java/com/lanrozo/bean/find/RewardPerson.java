/*
 * Holds a list of entries, each pairing an integer reward fee with an avatar and nickname, all
 * read-only through getters. The list keeps whatever order it was filled in, because the class
 * does no sorting.
 */
package com.lanrozo.bean.find;

import java.util.List;

public class RewardPerson {

    private List<RewardRankBean> rewardRank;

    public List<RewardRankBean> getRewardRank() {
        return rewardRank;
    }

    public static class RewardRankBean {

        private int reward_fee;
        private String user_avatar;
        private String user_nickname;

        public String getUser_avatar() {
            return user_avatar;
        }

        public int getReward_fee() {
            return reward_fee;
        }

        public String getUser_nickname() {
            return user_nickname;
        }
    }
}
