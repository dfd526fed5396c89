/*
 * Turns each request into one call on the shared ApiService. Each method gets the service from the
 * RetrofitManager singleton and returns its Observable as is. No network call starts until the
 * caller subscribes, and threading, error handling and unwrapping BaseResponse are left to that
 * caller.
 */
package com.lanvatra.ririzhuan.ui.taskcenter;

import com.lanvatra.ririzhuan.bean.ActivityDetailBean;
import com.lanvatra.ririzhuan.bean.BindInviteCodeBean;
import com.lanvatra.ririzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class InputInviteCodeModel implements InputInviteCodeContract.IModel {
	@Override
	public Observable<BaseResponse<BindInviteCodeBean>> requestBindInviteCode(String invite_code) {
		// The code is passed through as given; trimming happens in the activity.
		return RetrofitManager.getInstance()
				.createService(ApiService.class)
				.bindInviteCode(invite_code);
	}

	@Override
	public Observable<BaseResponse> requestJackerooReward(String activity_user_id) {
		// Receives the activity id from the bind response, already converted to text.
		return RetrofitManager.getInstance()
				.createService(ApiService.class)
				.getJackerooReward(activity_user_id);
	}

	@Override
	public Observable<BaseResponse<FaceToFaceInviteBean>> requestFaceToFaceInviteUrl() {
		return RetrofitManager.getInstance()
				.createService(ApiService.class)
				.faceToFaceInvite();
	}

	@Override
	public Observable<BaseResponse<ActivityDetailBean>> requestActivityDetail(String activity_code) {
		return RetrofitManager.getInstance()
				.createService(ApiService.class)
				.activityDetail(activity_code);
	}

	@Override
	public Observable<BaseResponse<InviteBean>> invite() {
		return RetrofitManager.getInstance()
				.createService(ApiService.class)
				.invite();
	}

	@Override
	public Observable<BaseResponse<WXAppIdBean>> getWxAppId() {
		// Always passes the fixed argument 2; callers cannot choose another value.
		return RetrofitManager.getInstance()
				.createService(ApiService.class)
				.wxAppId(2);
	}
}
