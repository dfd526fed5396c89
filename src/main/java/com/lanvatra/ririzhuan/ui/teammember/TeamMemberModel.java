package com.lanvatra.ririzhuan.ui.teammember;

import com.lanvatra.ririzhuan.bean.BannerBean;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.TeamMemberBean;
import com.lanvatra.ririzhuan.bean.TeamMemberContributionBean;
import com.lanvatra.ririzhuan.bean.TeamMemberMakeMoneySkillBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.net.BaseResponse;
import com.lanvatra.ririzhuan.net.RetrofitManager;
import com.lanvatra.ririzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class TeamMemberModel implements TeamMemberContract.IModel {

    @Override
    public Observable<BaseResponse<TeamMemberContributionBean>> getContribution() {
        return RetrofitManager.getInstance().createService(ApiService.class).teamMemberContribution();
    }

    @Override
    public Observable<BaseResponse<BannerBean>> getBanner() {
        // Member banners (type 1) of the team page (position 2); the agency tab asks for type 2.
        return RetrofitManager.getInstance().createService(ApiService.class).banner(1, 2);
    }

    @Override
    public Observable<BaseResponse<TeamMemberMakeMoneySkillBean>> getMakeMoneySkillImage() {
        return RetrofitManager.getInstance().createService(ApiService.TeamMember.class).makeMoneySkill();
    }

    @Override
    public Observable<BaseResponse<TeamMemberBean>> getFriends(int page, int perPage) {
        // An empty level code asks for the friends of every level ("1" first, "2" second only).
        return RetrofitManager.getInstance().createService(ApiService.class).teamMemberFriends(page, perPage, "");
    }

    @Override
    public Observable<BaseResponse<InviteBean>> invite() {
        return RetrofitManager.getInstance().createService(ApiService.class).invite();
    }

    @Override
    public Observable<BaseResponse<WXAppIdBean>> getWxAppId() {
        // The same fixed value as the other screens that share to WeChat.
        return RetrofitManager.getInstance().createService(ApiService.class).wxAppId(2);
    }
}
