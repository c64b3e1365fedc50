/*
 * Presenter for a question's detail screen. Each method builds an ordered parameter map, sends one
 * request through the RetrofitFactory singleton, and passes the parsed result to the
 * IssueDetailContract.View given at construction. Answer lists and reward rankings are paged: a
 * page_num of 0 goes to the view's first-page callback, and any other page goes to its load-more
 * callback. Posting an answer and rewarding an answer report both success and failure to the view,
 * while the waking-reward and ranking requests pass on only success. Each request's subscription
 * is added to the inherited mDisposables.
 */
package com.lanrozo.ui.find.activity;

import android.text.TextUtils;

import com.lanrozo.app.Api;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.find.Answer;
import com.lanrozo.bean.find.RewardBean;
import com.lanrozo.bean.find.RewardPerson;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.LinkedHashMap;

public class IssueDetailPresenter extends BasePresenterImpl implements IssueDetailContract.Presenter{
	/**
	 * Receives every result; it is set once by the constructor and used by the callbacks without a
	 * null check.
	 */
	private IssueDetailContract.View view;

	IssueDetailPresenter(IssueDetailContract.View view){
		this.view=view;
	}

	@Override
	public void getAns(int questionId, int page_num, int pageSize) {
		LinkedHashMap<String,Object> map=new LinkedHashMap<>();
		map.put("question_id",questionId);
		map.put("page_num",page_num);
		map.put("page_size",pageSize);

		mDisposables.add(RetrofitFactory.getInstance()
				.requestJava(Api.ansList, map, Answer.class, new NetWorkCallBack<Answer>() {
					@Override
					public void success(Answer answer) {
						// Page 0 counts as a fresh load, and any other page, such as page_num 2,
						// is appended through loadMoreAns instead, so callers must start paging at
						// 0, not 1.
						if(page_num==0){
							view.getAns(answer);
						}else{
							view.loadMoreAns(answer);
						}
					}

					@Override
					public void fail(BaseBean baseBean) {
						// The base failure handling runs before the view is notified.
						super.fail(baseBean);
						view.fail();
					}
				}));
	}

	@Override
	public void ans(int questionId, String answerBody, String userId) {
		LinkedHashMap<String,Object> map=new LinkedHashMap<>();
		map.put("question_id",questionId);
		// An empty or null body or user id is left out of the request instead of being sent as an
		// empty value.
		if(!TextUtils.isEmpty(answerBody)){
			map.put("answer_body",answerBody);
		}
		if(!TextUtils.isEmpty(userId)){
			map.put("user_id",userId);
		}

		mDisposables.add( RetrofitFactory.getInstance()
				.requestJava(Api.postAns, map, BaseBean.class, new NetWorkCallBack<BaseBean>() {
					@Override
					public void success(BaseBean answer) {
						view.ansSuccess();
					}

					@Override
					public void fail(BaseBean baseBean) {
						super.fail(baseBean);
						view.ansFail();
					}
				}));
	}

	@Override
	public void reward(int answerId, int rewardFee, String userId) {
		LinkedHashMap<String,Object> map=new LinkedHashMap<>();
		map.put("answer_id",answerId);
		map.put("reward_fee",rewardFee);
		if(!TextUtils.isEmpty(userId)){
			map.put("user_id",userId);
		}

		mDisposables.add(RetrofitFactory.getInstance()
				.requestJava(Api.praise, map, BaseBean.class, new NetWorkCallBack<BaseBean>() {
					@Override
					public void success(BaseBean answer) {
						view.rewardSuccess();
					}

					@Override
					public void fail(BaseBean baseBean) {
						super.fail(baseBean);
						view.rewardFail();
					}
				}));
	}

	/**
	 * Both ids are optional here and are dropped when empty, so an empty map can be sent. Only
	 * success is passed on; failure is handled by whatever NetWorkCallBack's own fail method does.
	 */
	@Override
	public void wakingReward(String answerId, String userId) {
		LinkedHashMap<String,Object> map=new LinkedHashMap<>();
		if(!TextUtils.isEmpty(answerId)){
			map.put("answer_id",answerId);
		}
		if(!TextUtils.isEmpty(userId)){
			map.put("user_id",userId);
		}

		mDisposables.add(RetrofitFactory.getInstance()
				.requestJava(Api.wakePraise, map, RewardBean.class, new NetWorkCallBack<RewardBean>() {
					@Override
					public void success(RewardBean answer) {
						view. wakingRewardSuccess(answer);
					}
				}));
	}

	@Override
	public void rewardRank(String answerId, int page_num, int pageSize){
		LinkedHashMap<String,Object> map=new LinkedHashMap<>();
		map.put("page_num",page_num);
		if(!TextUtils.isEmpty(answerId)){
			map.put("answer_id",answerId);
		}
		map.put("page_size",pageSize);

		mDisposables.add(RetrofitFactory.getInstance()
				.requestJava(Api.praiseList,map , RewardPerson.class, new NetWorkCallBack<RewardPerson >() {
					@Override
					public void success(RewardPerson answer){
						// Uses the same paging split as getAns: page 0 goes to rewardRankSuccess,
						// and later pages go to loadMoreRewardRankSuccess.
						if(page_num==0){
							view.rewardRankSuccess(answer);
						}else {
							view.loadMoreRewardRankSuccess(answer);
						}
					}
				}));
	}
}
