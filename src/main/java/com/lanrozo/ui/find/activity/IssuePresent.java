/*
 * Presenter for composing a question. Content blocks are cleaned, serialized with Gson, and posted
 * together with the title and user id. Image upload takes two steps: a token request through
 * RetrofitFactory, then a Qiniu UploadManager put. When that put succeeds, its completion replaces
 * the block's content with a remote URL and hands the block back to the view.
 */
package com.lanrozo.ui.find.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.lanrozo.app.Api;
import com.lanrozo.bean.BaseBean;
import com.lanrozo.bean.find.IssueBean;
import com.lanrozo.bean.user.QiniuTokenBean;
import com.lanrozo.mvp.BasePresenterImpl;
import com.lanrozo.network.HttpDialog;
import com.lanrozo.network.NetWorkCallBack;
import com.lanrozo.network.RetrofitFactory;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class IssuePresent extends BasePresenterImpl implements IssueContract.Presenter {
	private IssueContract.View view;

	IssuePresent(IssueContract.View view){
		this.view=view;
	}

	@Override
	public void post(String title,List<IssueBean> issueBeans, String userId) {
		// Removes null blocks and blocks with empty content from the caller's own list. After each
		// removal, i is stepped back because the next element has shifted into slot i, so [a,
		// null, "", b] ends as [a, b].
		for (int i = 0; i < issueBeans.size(); i++) {
			if (issueBeans.get(i) == null || TextUtils.isEmpty(issueBeans.get(i).getContent())) {
				issueBeans.remove(i);
				i--;
			}
		}

		// The question body is the JSON array of the remaining blocks, not plain text.
		String questionBody=new Gson().toJson(issueBeans);
		LinkedHashMap<String,Object> map=new LinkedHashMap<>();
		map.put("user_id",userId);
		if(!TextUtils.isEmpty(title)){
			map.put("question_title",title);
		}
		if(!TextUtils.isEmpty(questionBody)){
			map.put("question_body",questionBody);
		}

		mDisposables.add( RetrofitFactory.getInstance()
				.requestJava(Api.postQues, map, BaseBean.class, new NetWorkCallBack<BaseBean>() {
					@Override
					public void success(BaseBean answer) {
						view.postSuccess();
					}

					@Override
					public void fail(BaseBean baseBean) {
						super.fail(baseBean);
						view.postFail();
					}
				}));
	}


	@Override
	public void uploadImage(final IssueBean bean, final Activity activity) {
		mDisposables.add(RetrofitFactory.getInstance()
				.requestJava(Api.upToken, null, QiniuTokenBean.class, new NetWorkCallBack<QiniuTokenBean>() {
					@Override
					public void success(QiniuTokenBean answer) {
						// The millisecond timestamp in the key gives uploads made at different
						// moments distinct object names.
						upload(bean,"question/question_publish/"+System.currentTimeMillis()+".jpg",answer.getUpToken(),activity);
					}
				}));
	}


	private void upload(final IssueBean bean, final String noImgSuffix, String token, final Activity activity) {
		// The dialog is built in every case but shown only when an activity was passed.
		final HttpDialog httpDialog=new HttpDialog(activity);
		if(activity!=null){
			httpDialog.showDialog("正在上传图片");
		}

		UploadManager uploadManager = new UploadManager();
		uploadManager.put(bean.getContent(),
				noImgSuffix,
				token,
				new UpCompletionHandler() {
					@Override
					public void complete(String key, ResponseInfo info, JSONObject res) {
						// Only status 200 replaces the block's content with a URL built from the
						// returned key and passes the block to the view. Other statuses are only
						// logged. The dialog is dismissed on both paths.
						if (info.statusCode == 200) {
							Log.d("java","Upload Success");
							bean.setContent("http://images.example/"+key);
							view.uploadImage(bean);
						} else {
							Log.d("java","Upload Fail");
						}
						Log.d("java",key + ",\r\n " + info + ",\r\n " + res);

						httpDialog.dismissDialog();
					}
				}, null);
	}
}
