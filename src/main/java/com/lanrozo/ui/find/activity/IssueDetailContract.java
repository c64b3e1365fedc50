/*
 * Pairs the calls the screen makes to its presenter with the callbacks the presenter makes back.
 * For example, getAns results come back through getAns or loadMoreAns, and wakingReward through
 * wakingRewardSuccess.
 */
package com.lanrozo.ui.find.activity;

import com.lanrozo.bean.find.Answer;
import com.lanrozo.bean.find.RewardBean;
import com.lanrozo.bean.find.RewardPerson;

public class IssueDetailContract {

    interface View {
        void ansSuccess();

        void ansFail();

        void getAns(Answer bean);

        void loadMoreAns(Answer bean);

        void rewardSuccess();

        void rewardFail();

        void rewardRankSuccess(RewardPerson bean);

        void loadMoreRewardRankSuccess(RewardPerson bean);

        void wakingRewardSuccess(RewardBean bean);

        void completed();

        void fail();
    }

    interface Presenter {

        /**
         * Question ids are ints, while wakingReward and rewardRank take answer ids as strings. The
         * activity converts those with String.valueOf.
         */
        void getAns(int questionId,int pageNum,int pageSize);

        void ans(int questionId,String content,String userId);

        void reward(int answerId,int rewardMoney, String userId);

        void wakingReward(String answerId, String userId);

        void rewardRank(String answer_id,int pageNum, int pageSize);
    }
}
