/*
 * Declares the HTTP endpoints the app calls for login, profile and account binding, wallet and
 * withdrawals, messages, team and agency members, articles and activities, as a Retrofit interface
 * whose implementation Retrofit generates at run time. Each path is relative and has no leading
 * slash, so it resolves against the base URL of the Retrofit instance that creates the proxy.
 * Every method returns an RxJava Observable of BaseResponse, typed with the bean the response body
 * is read into, so the Retrofit builder needs an RxJava 2 call adapter and a converter for these
 * beans. Calls that take arguments send them as form-encoded POST fields, either one per @Field or
 * all at once from a @FieldMap. The nested interfaces MyMaster, TeamMember and Mine are separate
 * types, so a proxy made from ApiService does not carry their methods, and each needs its own
 * create call.
 */
package com.lanvatra.ririzhuan.net.api;

import com.lanvatra.ririzhuan.bean.AccountDetailShareIncomeBean;
import com.lanvatra.ririzhuan.bean.AccountDetailsBean;
import com.lanvatra.ririzhuan.bean.ActivityDetailBean;
import com.lanvatra.ririzhuan.bean.AgencyApprenticeDetailContributionBean;
import com.lanvatra.ririzhuan.bean.AnnouncementBean;
import com.lanvatra.ririzhuan.bean.ApprenticeDetailBean;
import com.lanvatra.ririzhuan.bean.ApprenticeDetailContributionRecordBean;
import com.lanvatra.ririzhuan.bean.ApprenticeDetailInviteAwardProgressBean;
import com.lanvatra.ririzhuan.bean.BannerBean;
import com.lanvatra.ririzhuan.bean.BindInviteCodeBean;
import com.lanvatra.ririzhuan.bean.BindZfbNoticeBean;
import com.lanvatra.ririzhuan.bean.ContributionPreviewPageBean;
import com.lanvatra.ririzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.ririzhuan.bean.FirstInviteAwardBean;
import com.lanvatra.ririzhuan.bean.HomeChannelBean;
import com.lanvatra.ririzhuan.bean.HomePageListBean;
import com.lanvatra.ririzhuan.bean.HomePageShareBean;
import com.lanvatra.ririzhuan.bean.IncomeRecordBean;
import com.lanvatra.ririzhuan.bean.InviteBean;
import com.lanvatra.ririzhuan.bean.InviteImagesBean;
import com.lanvatra.ririzhuan.bean.LoginBean;
import com.lanvatra.ririzhuan.bean.LoginCustomerServiceBean;
import com.lanvatra.ririzhuan.bean.MainDialogBean;
import com.lanvatra.ririzhuan.bean.MemberDetailBean;
import com.lanvatra.ririzhuan.bean.MemberDetailContributionBean;
import com.lanvatra.ririzhuan.bean.MemberInfoBean;
import com.lanvatra.ririzhuan.bean.MemberListBean;
import com.lanvatra.ririzhuan.bean.MessageDetailBean;
import com.lanvatra.ririzhuan.bean.MineFeedbackBean;
import com.lanvatra.ririzhuan.bean.MineIncomeBean;
import com.lanvatra.ririzhuan.bean.MineMessagePromptBean;
import com.lanvatra.ririzhuan.bean.MineUserInfoBean;
import com.lanvatra.ririzhuan.bean.MyInfoBean;
import com.lanvatra.ririzhuan.bean.MyMasterInfoBean;
import com.lanvatra.ririzhuan.bean.MyMemberIncomeBean;
import com.lanvatra.ririzhuan.bean.MyMessageBean;
import com.lanvatra.ririzhuan.bean.MyPersonalInformBean;
import com.lanvatra.ririzhuan.bean.MyWithdrawalDimensionBean;
import com.lanvatra.ririzhuan.bean.PurseAccumulateIncomeBean;
import com.lanvatra.ririzhuan.bean.PurseMarqueeBean;
import com.lanvatra.ririzhuan.bean.ShareRecordBean;
import com.lanvatra.ririzhuan.bean.ShareRecordIncomeBean;
import com.lanvatra.ririzhuan.bean.TaskCenterBean;
import com.lanvatra.ririzhuan.bean.TeamAgencyListBean;
import com.lanvatra.ririzhuan.bean.TeamAgencyStatisticsBean;
import com.lanvatra.ririzhuan.bean.TeamMemberBean;
import com.lanvatra.ririzhuan.bean.TeamMemberContributionBean;
import com.lanvatra.ririzhuan.bean.TeamMemberMakeMoneySkillBean;
import com.lanvatra.ririzhuan.bean.UploadHistoryBean;
import com.lanvatra.ririzhuan.bean.WXAppIdBean;
import com.lanvatra.ririzhuan.bean.WithdrawDetailBean;
import com.lanvatra.ririzhuan.bean.WithdrawInfoBean;
import com.lanvatra.ririzhuan.bean.WithdrawalRecordBean;
import com.lanvatra.ririzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * 代理商登录
     *
     * @param mobile   手机号
     * @param password 密码
     * @return
     */
    @FormUrlEncoded
    @POST("auth/agency-login")
    Observable<BaseResponse<LoginBean>> agencyLogin(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * 手机号登录
     *
     * @param params 手机号、验证码
     * @return
     */
    @FormUrlEncoded
    @POST("auth/mobile-login")
    Observable<BaseResponse<LoginBean>> phoneLogin(@FieldMap Map<String, String> params);

    /**
     * 微信号登录
     *
     * @param map 微信编码
     * @return
     */
    @FormUrlEncoded
    @POST("auth/wx-login")
    Observable<BaseResponse<LoginBean>> wxLogin(@FieldMap Map<String, String> map);

    /**
     * 获取登录时客服标识
     *
     * @return
     */
    @POST("conf/customer-service-tips")
    Observable<BaseResponse<LoginCustomerServiceBean>> loginCustomerService();

    /**
     * 获取手机验证码
     *
     * @param phoneNum 手机号
     * @return
     */
    @FormUrlEncoded
    @POST("bus/send")
    Observable<BaseResponse> sendVerificationCode(@Field("mobile") String phoneNum, @Field("type") Integer type);

    /**
     * Banner列表
     */
    @FormUrlEncoded
    @POST("bus/banner-list")
    Observable<BaseResponse<BannerBean>> banner(@Field("type") int type, @Field("position") int position);

    /**
     * 我的
     */
    @POST("member/my-profile")
    Observable<BaseResponse<MyInfoBean>> myInfo();

    /**
     * 我的 会员信息  个人信息
     *
     * @return
     */
    @POST("member/my-member-info")
    Observable<BaseResponse<MineUserInfoBean>> mineUserInfo();

    //我的 会员收益  收益信息
    @POST("member/my-member-earnings")
    Observable<BaseResponse<MineIncomeBean>> mineIncome();

    /**
     * 我的  消息未读提示
     *
     * @return
     */
    @POST("member/is-read")
    Observable<BaseResponse<MineMessagePromptBean>> mineMessagePrompt();

    /**
     * 通知界面  会员收益   银子和经验值
     *
     * @return
     */
    @POST("member/my-member-earnings")
    Observable<BaseResponse<MyMemberIncomeBean>> myMemberInform();

    /**
     * 通知界面  会员信息  上级
     *
     * @return
     */
    @POST("member/my-member-info")
    Observable<BaseResponse<MyPersonalInformBean>> myPersonalInform();

    /**
     * 我的上级  信息
     */
    interface MyMaster {
        /**
         * The superior's profile is a bodiless POST, so it needs no form encoding. Because
         * MyMaster is a nested interface and not a supertype of ApiService, this method can only
         * be called on a proxy created from ApiService.MyMaster itself.
         */
        @POST("member/my-superior-info")
        Observable<BaseResponse<MyMasterInfoBean>> masterInfo();
    }

    /**
     * 团队会员  赚钱技巧
     */
    interface TeamMember {
        /**
         * The earning-skill text comes from the conf path group, which the login customer-service
         * and invite-image calls also use. Like the other nested groups, it needs a proxy created
         * from ApiService.TeamMember and is not reachable through the ApiService proxy.
         */
        @POST("conf/get-earning-skill")
        Observable<BaseResponse<TeamMemberMakeMoneySkillBean>> makeMoneySkill();
    }

    /**
     * 绑定个人信息   绑定微信
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/my-binding-wx")
    Observable<BaseResponse> bindWx(@Field("wxCode") String wxCode);

    /**
     * 绑定个人信息   绑定zfb
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/my-binding-alipay")
    Observable<BaseResponse> bindAlipay(@Field("realName") String realName, @Field("aliAccount") String aliAccount);

    /**
     * 绑定个人信息   绑定手机号
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/my-binding-mobile")
    Observable<BaseResponse> bindMobile(@Field("mobile") String mobile, @Field("msgCode") String msgCode);

    /**
     * 绑定微信号
     *
     * @param account
     * @return
     */
    @FormUrlEncoded
    @POST("member/my-binding-weixin")
    Observable<BaseResponse> inputWxNum(@Field("account") String account);

    /**
     * 绑定邀请码信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/my-bind-invite-code")
    Observable<BaseResponse<BindInviteCodeBean>> bindInviteCode(@Field("inviteCode") String inviteCode);

    /**
     * 修改微信号   发送验证码
     *
     * @param phone
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("bus/send-bind")
    Observable<BaseResponse> changeWxBindSend(@Field("mobile") String phone, @Field("type") int type);

    /**
     * 修改微信号   验证code
     */
    @FormUrlEncoded
    @POST("bus/verify-sms")
    Observable<BaseResponse> changeWxBindVerify(@Field("msgCode") String msgCode, @Field("mesType") int type);

    /**
     * 钱包首页  累计收入
     *
     * @return
     */
    @POST("member/my-accumulated-earnings")
    Observable<BaseResponse<PurseAccumulateIncomeBean>> purseAccumulateIncome();

    /**
     * 钱包首页  跑马灯信息
     *
     * @return
     */
    @POST("member/my-tx-horse-race-lamp")
    Observable<BaseResponse<PurseMarqueeBean>> purseMarquee();

    /**
     * 我的页面的  跑马灯信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("activity/invitation-to-run-horse-lamp-list")
    Observable<BaseResponse<AnnouncementBean>> announcement(@Field("per_page") int per_page);

    /**
     * 会员信息  的提现
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/my-withdrawal")
    Observable<BaseResponse> myWithdrawal(@Field("price_id") int priceId, @Field("type") String type);

    /**
     * This posts to the same path as withdrawInfo further down but reads the body into
     * MyWithdrawalDimensionBean instead of WithdrawInfoBean. A change to this endpoint's response
     * can therefore affect both callers, depending on which fields each bean maps.
     */
    @POST("member/my-withdrawal-dimension")
    Observable<BaseResponse<MyWithdrawalDimensionBean>> myWithdrawalDimension();

    /**
     * 会员信息 分享记录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("bus/share-link-list")
    Observable<BaseResponse<ShareRecordBean>> shareRecord(@Field("type") int type, @Field("page") int page, @Field("per_page") int per_page);

    /**
     * 会员信息 分享记录具体内容
     *
     * @return
     */
    @FormUrlEncoded
    @POST("bus/share-link-details")
    Observable<BaseResponse<ShareRecordIncomeBean>> shareRecordIncome(@Field("article_id") String article_id, @Field("page") String page, @Field("per_page") String per_page);

    /**
     * 钱包  明细
     *
     * @return
     */
    @FormUrlEncoded
    @POST("bus/trans-water-list")
    Observable<BaseResponse<AccountDetailsBean>> accountDetails(@Field("type") String type, @Field("page") String page, @Field("per_page") String per_page);

    /**
     * 钱包  明细  分享收益
     *
     * @return
     */
    @FormUrlEncoded
    @POST("bus/share-link-list ")
    Observable<BaseResponse<AccountDetailShareIncomeBean>> accountDetailShareIncome(@Field("type") int type, @Field("page") int page, @Field("per_page") int per_page);

    /**
     * 我的  消息记录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("bus/message-log-list")
    Observable<BaseResponse<MyMessageBean>> myMessage(@Field("type") String type, @Field("page") String page, @Field("per_page") String per_page);

    /**
     * 我的  消息记录 具体信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("bus/message-log-details")
    Observable<BaseResponse<MessageDetailBean>> myMessageDetail(@Field("id") String id);

    /**
     * 我的  反馈地址
     *
     * @return
     */
    interface Mine {
        @GET("feedback")
        Observable<BaseResponse<MineFeedbackBean>> getFeedbackUrl();
    }

    /**
     * 代理商   会员
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/proxy-member-list")
    Observable<BaseResponse<TeamAgencyListBean>> teamAgencyMemberList(@Field("page") int page, @Field("per_page") int per_page, @Field("type") int type);

    /**
     * 代理商   会员   一级会员
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/proxy-member-list")
    Observable<BaseResponse<TeamAgencyListBean>> teamAgencyMember(@Field("page") int page, @Field("per_page") int per_page, @Field("type") int type);

    /**
     * 代理商   贡献记录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("proxy/proxy-contribution-list ")
    Observable<BaseResponse<TeamAgencyListBean>> teamAgencyContribution(@Field("page") int page, @Field("per_page") int per_page, @Field("type") int type);

    /**
     * 代理商    数据 范例
     *
     * @return
     */
    @FormUrlEncoded
    @POST("bus/agency-contribution-statistics")
    Observable<BaseResponse<ContributionPreviewPageBean>> teamAgencyContributionPreview(@FieldMap Map<String, Object> map);

    /**
     * 代理商   统计
     *
     * @return
     */
    @POST("bus/proxy-contribution-statistics")
    Observable<BaseResponse<TeamAgencyStatisticsBean>> teamAgencyStatistics();

    /**
     * 团队会员
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/member-mentor-list-v2")
    Observable<BaseResponse<TeamMemberBean>> teamMemberFriends(@Field("page") int page, @Field("per_page") int per_page, @Field("level_code") String level_code);

    /**
     * 贡献记录   积累银子
     *
     * @return
     */
    @POST("bus/contribution-total")
    Observable<BaseResponse<TeamMemberContributionBean>> teamMemberContribution();

    /**
     * 贡献记录  列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("bus/contribution-record-v2")
    Observable<BaseResponse<IncomeRecordBean>> teamMemberIncomeRecord(@Field("page") int page, @Field("per_page") int per_page, @Field("type") int type);

    /**
     * 邀请好友
     *
     * @return
     */
    @POST("member/invitation-member")
    Observable<BaseResponse<InviteBean>> invite();


    /**
     * 设置微信APPID
     *
     * @return
     */
    @FormUrlEncoded
    @POST("bus/third-application")
    Observable<BaseResponse<WXAppIdBean>> wxAppId(@Field("type") int type);

    /**
     * 获取分享图片
     *
     * @return
     */
    @POST("conf/get-invite-image")
    Observable<BaseResponse<InviteImagesBean>> inviteImages();

    /**
     * 获取绑定支付宝提示
     *
     * @return
     */
    @POST("conf/zfb-notice")
    Observable<BaseResponse<BindZfbNoticeBean>> bindZfbNotice();

    /**
     * 上传文章
     */
    @FormUrlEncoded
    @POST("article/upload-article")
    Observable<BaseResponse> uploadArticle(@Field("url") String url);

    /**
     * 首页频道
     *
     * @return
     */
    @FormUrlEncoded
    @POST("article/channel-list")
    Observable<BaseResponse<HomeChannelBean>> homeChannel(@Field("per_page") int per_page);

    /**
     * 首页上新
     *
     * @return
     */
    @FormUrlEncoded
    @POST("article/article_up_list")
    Observable<BaseResponse<HomePageListBean>> homePageLoadMoreList(@Field("channel_id") int channel_id, @Field("page") int page, @Field("per_page") int per_page);

    /**
     * 首页实时刷新
     *
     * @return
     */
    @FormUrlEncoded
    @POST("article/article_down_list")
    Observable<BaseResponse<HomePageListBean>> homePageRefreshList(@Field("channel_id") int channel_id);

    /**
     * 文章分享
     *
     * @return
     */
    @FormUrlEncoded
    @POST("article/article-share")
    Observable<BaseResponse<HomePageShareBean>> homePageShare(@Field("articleId") int articleId, @Field("type") int type);


    /**
     * 热搜榜
     *
     * @return
     */
    @FormUrlEncoded
    @POST("article/article-ranking-list")
    Observable<BaseResponse<HomePageListBean>> topList(@Field("type") int type, @Field("page") int page, @Field("per_page") int per_page);

    /**
     * 上传记录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/my-upload-article")
    Observable<BaseResponse<UploadHistoryBean>> uploadHistory(@Field("page") int page, @Field("per_page") int per_page);

    /**
     * 文章搜索
     *
     * @return
     */
    @FormUrlEncoded
    @POST("article/article-search")
    Observable<BaseResponse<HomePageListBean>> articleSearch(@Field("keyword") String keyword, @Field("page") int page, @Field("per_page") int per_page);

    /**
     * 首页弹窗
     *
     * @return
     */
    @POST("popup/home-window")
    Observable<BaseResponse<MainDialogBean>> mainDialog();

    /**
     * 登出
     *
     * @return
     */
    @POST("auth/log-out")
    Observable<BaseResponse> logout();

    /**
     * 任务中心
     *
     * @return
     */
    @POST("activity/center")
    Observable<BaseResponse<TaskCenterBean>> taskCenter();

    /**
     * 活动详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("activity/get-activity-bycode")
    Observable<BaseResponse<ActivityDetailBean>> activityDetail(@Field("activityCode") String activityCode);

    /**
     * 面对面邀请
     *
     * @return
     */
    @POST("member/my-face-to-face-invitation")
    Observable<BaseResponse<FaceToFaceInviteBean>> faceToFaceInvite();

    /**
     * 提现页面信息
     *
     * @return
     */
    @POST("member/my-withdrawal-dimension")
    Observable<BaseResponse<WithdrawInfoBean>> withdrawInfo();

    /**
     * 提现  提交 数据
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/my-withdrawal")
    Observable<BaseResponse> withdraw(@Field("amount") String amount, @Field("type") int type);

    /**
     * 首次邀请活动
     *
     * @return
     */
    @POST("activity/first-invite-status")
    Observable<BaseResponse<FirstInviteAwardBean>> firstInviteAward();

    /**
     * 通用领取活动奖励（可用作首次邀请活动）
     *
     * @return
     */
    @FormUrlEncoded
    @POST("activity/get-activity-reward")
    Observable<BaseResponse> receiveFirstInviteAward(@Field("activityId") int activityId);

    /**
     * 提现记录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/my-withdrawal-record")
    Observable<BaseResponse<WithdrawalRecordBean>> withdrawalRecord(@Field("type") int status, @Field("page") int page, @Field("per_page") int per_page);

    /**
     * 提现详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/my-withdrawal-details")
    Observable<BaseResponse<WithdrawDetailBean>> withdrawDetail(@Field("id") int id);

    /**
     * 发送短信
     *
     * @return
     */
    @FormUrlEncoded
    @POST("bus/send-bind")
    Observable<BaseResponse> sendVerificationCodeBindMobile(@Field("mobile") String number, @Field("type") int type);

    /**
     * 徒弟详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/disciple-details")
    Observable<BaseResponse<ApprenticeDetailBean>> apprenticeDetail(@Field("member_id") String member_id);

    /**
     * 徒弟详情   邀请奖励进度
     *
     * @return
     */
    @FormUrlEncoded
    @POST("activity/invite-rewards")
    Observable<BaseResponse<ApprenticeDetailInviteAwardProgressBean>> apprenticeDetailInviteAwardProgress(@Field("apprenticeId") String apprenticeId);

    /**
     * 徒弟    直接贡献记录分页
     *
     * @return
     */
    @FormUrlEncoded
    @POST("bus/contribution-record-list")
    Observable<BaseResponse<ApprenticeDetailContributionRecordBean>> apprenticeDetailContributionRecord(@Field("member_id") String member_id, @Field("type") int type, @Field("page") int page, @Field("per_page") int per_page);

    /**
     * 代理商   会员详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("proxy/member-info")
    Observable<BaseResponse<MemberDetailBean>> memberDetail(@Field("member_id") String member_id);

    /**
     * 徒弟   贡献记录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("proxy/member-contribution-record-list")
    Observable<BaseResponse<MemberDetailContributionBean>> memberDetailContribution(@Field("member_id") String member_id, @Field("type") int type, @Field("page") int page, @Field("per_page") int per_page);


    /**
     * 获取活动奖励
     *
     * @return
     */
    @FormUrlEncoded
    @POST("activity/get-activity-reward")
    Observable<BaseResponse> getJackerooReward(@Field("activityId") String activityId);

    /**
     * 代理商贡献记录（指定用户）
     *
     * @return
     */
    @FormUrlEncoded
    @POST("proxy/contribution-info")
    Observable<BaseResponse<AgencyApprenticeDetailContributionBean>> getAgencyApprenticeContribution(
            @Field("member_id") String member_id, @Field("type") int type, @Field("page") int page);

    /**
     * 代理商查看徒弟详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("proxy/disciple-details")
    Observable<BaseResponse<MemberInfoBean>> getMemberInfo(@Field("member_id") String member_id);

    /**
     * 代理商获取我的徒弟列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("proxy/member-list")
    Observable<BaseResponse<MemberListBean>> getMyMemberDetailList(@Field("type") String type, @Field("page") int page);

    /**
     * 代理商获取用户列表
     * 和 获取徒弟信息的区别就在请求字段 徒弟列表 member_id
     *
     * @return
     */
    @FormUrlEncoded
    @POST("proxy/member-first-prentice-list")
    Observable<BaseResponse<MemberListBean>> getMemberList(@Field("type") int type, @Field("page") int page, @Field("member_id") String member_id);
}
