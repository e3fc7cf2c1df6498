/*
 * Declares the app's HTTP API as a Retrofit service interface. Retrofit builds the implementation
 * at runtime, and each method becomes one request against a path under either the xtapi/ or the
 * api/ prefix, resolved against the configured base URL. POST methods send a RequestBody that the
 * caller has already serialized, most GET methods turn a map into query parameters, and one method
 * sends a multipart upload. Each reply comes back as an RxJava Observable, parsed into the named
 * entity or bean; no request goes out until that Observable is subscribed. The methods share no
 * state, and the interface imposes no order of calls.
 */
package com.example.xcs_android_med.apiservice;

import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.GroupNoticeBean;
import com.example.xcs_android_med.entity.newclubbean.MyBiYeZhengBean;
import com.example.xcs_android_med.entity.newclubbean.MyHeTongBean;
import com.example.xcs_android_med.entity.newclubbean.NewAChievementBean;
import com.example.xcs_android_med.entity.newclubbean.NewAchieveListBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubArticleDetailBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubCommentDetailBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubGetVisibilityBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubMiddleBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubQABean;
import com.example.xcs_android_med.entity.newclubbean.NewClubTopicBean;
import com.example.xcs_android_med.entity.newclubbean.NewCollectBean;
import com.example.xcs_android_med.entity.newclubbean.NewHomeDataBean;
import com.example.xcs_android_med.entity.newclubbean.NewHomePopularUserBean;
import com.example.xcs_android_med.entity.newclubbean.NewMyBean;
import com.example.xcs_android_med.entity.newclubbean.NewMyClassBean;
import com.example.xcs_android_med.entity.newclubbean.NewOrderBean;
import com.example.xcs_android_med.entity.newclubbean.NewPersonalBean;
import com.example.xcs_android_med.entity.newclubbean.NoteDetailBean;
import com.example.xcs_android_med.entity.newclubbean.RecentReadingBean;
import com.example.xcs_android_med.entity.newclubbean.TopicDetailBean;
import com.example.xcs_android_med.entity.newclubbean.UserInfoBean;
import com.example.xcs_android_med.entity.oldentity.AdmireEntity;
import com.example.xcs_android_med.entity.oldentity.ChoiceStartTime;
import com.example.xcs_android_med.entity.oldentity.ClubCommdityDetailEntity;
import com.example.xcs_android_med.entity.oldentity.ClubHomeCircleDetailEntity;
import com.example.xcs_android_med.entity.oldentity.ClubHomeDetailCommentEntity;
import com.example.xcs_android_med.entity.oldentity.ClubHomeDetailEntity;
import com.example.xcs_android_med.entity.oldentity.ClubHomeEntity;
import com.example.xcs_android_med.entity.oldentity.ClubHomeTopTitleEntity;
import com.example.xcs_android_med.entity.oldentity.ClubPointsMallEntity;
import com.example.xcs_android_med.entity.oldentity.ConductFinancialTransactionsEntity;
import com.example.xcs_android_med.entity.oldentity.CreateGroupBean;
import com.example.xcs_android_med.entity.oldentity.DeletePostEntity;
import com.example.xcs_android_med.entity.oldentity.DoHomeWorkEntity;
import com.example.xcs_android_med.entity.oldentity.EditAddressEntity;
import com.example.xcs_android_med.entity.oldentity.FinalTestEntity;
import com.example.xcs_android_med.entity.oldentity.FinalTestResultEntity;
import com.example.xcs_android_med.entity.oldentity.FindFamilyInsuranceEntity;
import com.example.xcs_android_med.entity.oldentity.FindNotesEntity;
import com.example.xcs_android_med.entity.oldentity.FriendBean;
import com.example.xcs_android_med.entity.oldentity.GetClassEntity;
import com.example.xcs_android_med.entity.oldentity.GetRyTokenBean;
import com.example.xcs_android_med.entity.oldentity.GroupListBean;
import com.example.xcs_android_med.entity.oldentity.GroupNumberBean;
import com.example.xcs_android_med.entity.oldentity.IndexEntity;
import com.example.xcs_android_med.entity.oldentity.JifenIntegralEntity;
import com.example.xcs_android_med.entity.oldentity.JurisdictionEntity;
import com.example.xcs_android_med.entity.oldentity.LessonDetailEntity;
import com.example.xcs_android_med.entity.oldentity.MyAchievmentEntity;
import com.example.xcs_android_med.entity.oldentity.MyAndIntegalEntity;
import com.example.xcs_android_med.entity.oldentity.MyCollectionEntity;
import com.example.xcs_android_med.entity.oldentity.MyInsuranceEntity;
import com.example.xcs_android_med.entity.oldentity.MyMessageCountEntity;
import com.example.xcs_android_med.entity.oldentity.MyMessageEntity;
import com.example.xcs_android_med.entity.oldentity.MyOrderEntity;
import com.example.xcs_android_med.entity.oldentity.MyPostEntity;
import com.example.xcs_android_med.entity.oldentity.MySignContrantEntity;
import com.example.xcs_android_med.entity.oldentity.NextSectionEntity;
import com.example.xcs_android_med.entity.oldentity.ReciveAchievmentEntity;
import com.example.xcs_android_med.entity.oldentity.ReleaseInvitationEntity;
import com.example.xcs_android_med.entity.oldentity.RemmberNotesEntity;
import com.example.xcs_android_med.entity.oldentity.SignContranctEntity;
import com.example.xcs_android_med.entity.oldentity.SmallDogEntity;
import com.example.xcs_android_med.entity.oldentity.SmallDogIdEntity;
import com.example.xcs_android_med.entity.oldentity.StartCourseTimeEntity;
import com.example.xcs_android_med.entity.oldentity.StartLessonEntity;
import com.example.xcs_android_med.entity.oldentity.StudentLessonStateEntity;
import com.example.xcs_android_med.entity.oldentity.StudyHomeEntity;
import com.example.xcs_android_med.entity.oldentity.TestEntity;
import com.example.xcs_android_med.entity.oldentity.TestPhoneLoginEntity;
import com.example.xcs_android_med.entity.oldentity.TodayLessonEntity;
import com.example.xcs_android_med.entity.oldentity.TokenCheckEntity;
import com.example.xcs_android_med.entity.oldentity.UpDateEntity;
import com.example.xcs_android_med.entity.oldentity.UpLoadBean;
import com.example.xcs_android_med.entity.oldentity.VersionEntity;
import com.example.xcs_android_med.entity.oldentity.WXLoginEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiCritificateEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiHomeWorkEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonDetailEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonNotes;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiNextSectionEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiSubmitAnswerEntity;
import com.example.xcs_android_med.entity.oldentity.YesOrNoAddIntegralEntity;
import com.example.xcs_android_med.utils.newutils.GroupInfo;
import com.example.xcs_android_med.view.home.bean.LiveBean;
import com.example.xcs_android_med.view.learningcenter.bean.NewMusicListBean;
import com.example.xcs_android_med.view.learningcenter.bean.TaskBean;
import com.example.xcs_android_med.view.my.mvp.b.MessageListBean;
import com.example.xcs_android_med.view.my.mvp.b.MessageTypeBean;
import com.example.xcs_android_med.view.my.mvp.b.MyFansBean;
import com.example.xcs_android_med.view.my.mvp.b.MyFollowBean;
import com.example.xcs_android_med.view.my.mvp.b.PersonalInfomationBean;
import com.example.xcs_android_med.view.my.mvp.b.ShowLoginBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface ApiService {
    @GET("")
    Observable<TestEntity> getTest();

    //看完视频加积分请求
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    @POST("xtapi/integral/addIntegral")
    Observable<YesOrNoAddIntegralEntity> AddIntegralBody(@Body RequestBody requestBody);



    //测试手机号登录
    @POST("api/login/appTestLogin")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<TestPhoneLoginEntity> phoneLoginBody(@Body RequestBody requestBody);

    //微信登陆
    @POST("api/login/wechatAppAuth")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<WXLoginEntity>wxLoginBody(@Body RequestBody requestBody);

    //验证token和设备编号是否过期
    @POST("api/login/tokenCheck")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<TokenCheckEntity>wxTokenBody(@Body RequestBody requestBody);

    //判断版本更新
    @POST("xtapi/app/checkUpdate")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<VersionEntity>versionBody(@Body RequestBody requestBody);

    //判断当前会员
    @POST("xtapi/order/createVIPOrder")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<JurisdictionEntity>vipBody(@Body RequestBody requestBody);

    //俱乐部展示权限
    @POST("xtapi/circle/index/circleViewingPermissions")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<JurisdictionEntity>JurisDictionBody(@Body RequestBody requestBody);

    //俱乐部首页圈子
    @POST("xtapi/circle/index/findSubjectList")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<ClubHomeEntity>clubHomeBody(@Body RequestBody requestBody);

    //市场指数
    @POST("xtapi/marketIndex/getMarketIndex")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<IndexEntity>MyIndexBody(@Body RequestBody requestBody);


    //首页点赞

    @POST("xtapi/circle/index/findLikes")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<AdmireEntity>clubHomeAdmireBody(@Body RequestBody requestBody);

    //俱乐部圈子详情数据
    @POST("xtapi/circle/index/showAdminDetails")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<ClubHomeCircleDetailEntity>clubHomeCirCleDetailBody(@Body RequestBody requestBody);


    //俱乐部帖子详情数据
    @POST("xtapi/circle/index/showSubjectDetail")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<ClubHomeDetailEntity>clubHomeDetailBody(@Body RequestBody requestBody);

    //俱乐部置顶专栏标题请求
    @POST("xtapi/circle/index/showTopContent")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<ClubHomeTopTitleEntity>clubHomeTopTitleBody(@Body RequestBody requestBody);


    //点赞 收藏 转发
    @POST("xtapi/circle/index/addOperation")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<YesOrNoAddIntegralEntity>LikeCollectionForwardingBody(@Body RequestBody requestBody);

    //俱乐部评论
    @POST("xtapi/circle/index/findCommentBySubjectId")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<ClubHomeDetailCommentEntity>commentBody(@Body RequestBody requestBody);

    //评论
    @POST("xtapi/circle/index/addComment")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<YesOrNoAddIntegralEntity>addCommentBody(@Body RequestBody requestBody);

    //发布专栏
    @POST("xtapi/circle/index/publish")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<YesOrNoAddIntegralEntity>admireInvitationBody(@Body RequestBody requestBody);

    //发布专栏上传图片
    @POST("xtapi/circle/index/adminVerification")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<ReleaseInvitationEntity>adminVerificationBody(@Body RequestBody requestBody);

    //发布帖子
    @POST("xtapi/circle/index/publishPointsPost")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<ReleaseInvitationEntity>addInvitationBody(@Body RequestBody requestBody);


    //我的收藏
    @POST("xtapi/circle/index/showCollect")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<MyCollectionEntity>MyCollectionBody(@Body RequestBody requestBody);

    //我的消息
    @POST("xtapi/circle/index/getAppUnreadMsg")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<MyMessageEntity>MyMessageBody(@Body RequestBody requestBody);

    //消息红点

    @POST("xtapi/circle/index/getAppUnreadCount")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<MyMessageCountEntity>MyMessageCountBody(@Body RequestBody requestBody);

    // 我的帖子
    @POST("xtapi/circle/index/getMyPosts")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<MyPostEntity>MyPostBody(@Body RequestBody requestBody);

    //编辑帖子
    @POST("xtapi/circle/index/updatePost")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<DeletePostEntity>MyUpDateBody(@Body RequestBody requestBody);

    //删除帖子
    @POST("xtapi/circle/index/delPost")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<DeletePostEntity>MyDeleteBody(@Body RequestBody requestBody);

    //我的成绩
    @POST("xtapi/my/honorList")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<MyAchievmentEntity>MyAchievmentBody(@Body RequestBody requestBody);

    //我的积分和乐币
    @POST("xtapi/integral/getCustomerInfoAndIntegral")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<MyAndIntegalEntity>MyAndIntegralBody(@Body RequestBody requestBody);

    //是否领取积分
    @POST("xtapi/integral/getSignIn")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<JifenIntegralEntity>YesOrNoIntegralBody(@Body RequestBody requestBody);

    //我的订单
    @POST("xtapi/integral//findOrderList")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<MyOrderEntity>MyOrderBody(@Body RequestBody requestBody);

    //我的理财
    @POST("xtapi/marketIndex/findWealthProject")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<ConductFinancialTransactionsEntity>MyCftBody(@Body RequestBody requestBody);

    //我的保险
    @POST("xtapi/insurance/findMyInsurance")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<MyInsuranceEntity>MyInsuranceBody(@Body RequestBody requestBody);

    //添加保单
    @POST("xtapi/insurance/addPolicy")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<YesOrNoAddIntegralEntity>MyAddInsuranceBody(@Body RequestBody requestBody);

    //修改保单
    @POST("xtapi/insurance/updatePolicy")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<YesOrNoAddIntegralEntity>MyUpDateInsuranceBody(@Body RequestBody requestBody);

    //删除保单
    @POST("xtapi/insurance/deletePolicy")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<UpDateEntity>MyDeleteInsuranceBody(@Body RequestBody requestBody);

    //查询全部家庭成员
    @POST("xtapi/insurance/findFamilyMemberAll")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<FindFamilyInsuranceEntity>MyFindFamilyBody(@Body RequestBody requestBody);

    //添加家庭成员
    @POST("xtapi/insurance/addFamilyMember")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<YesOrNoAddIntegralEntity>MyAddFamilyBody(@Body RequestBody requestBody);

    //修改家庭成员
    @POST("xtapi/insurance/updateFamilyMember")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<YesOrNoAddIntegralEntity>MyUpDateFamilyBody(@Body RequestBody requestBody);

    //删除家庭成员
    @POST("xtapi/insurance/deleteFamilyMember")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<UpDateEntity>MyDeleteFamilyBody(@Body RequestBody requestBody);

    //意见反馈
    @POST("xtapi/customer/saveFeedback")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<YesOrNoAddIntegralEntity>MyFeedBackBody(@Body RequestBody requestBody);

    //积分商城
    @POST("xtapi/integral/findGoodsList")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<ClubPointsMallEntity>clubPointsMallBody(@Body RequestBody requestBody);


   //商品详情
    @POST("xtapi/integral/findGoodsByGoodsId")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<ClubCommdityDetailEntity>clubCommodityDetailBody(@Body RequestBody requestBody);

    //商品兑换
    @POST("xtapi/integral/addOrder")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<ClubCommdityDetailEntity>clubCommodityExchangeBody(@Body RequestBody requestBody);

    //添加地址
    @POST("xtapi/integral/addShippingAddress")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<ClubCommdityDetailEntity>clubAddAddressBody(@Body RequestBody requestBody);

    //查询个人地址
    @POST("xtapi/integral/findShippingAddress")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<EditAddressEntity>clubQueryAddressBody(@Body RequestBody requestBody);

    //修改地址
    @POST("xtapi/integral/updateShippingAddress")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<ClubCommdityDetailEntity>clubUpDateAddressBody(@Body RequestBody requestBody);

    //融云token上传
    @POST("api/rongyun/getToken")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<GetRyTokenBean>getRyToken(@Body RequestBody requestBody);


    //融云copy群组
    //创建群组
    @POST("xtapi/rongyun/groupCreate")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<CreateGroupBean> createGroup(@Body RequestBody requestBody);

    //查询群资料
    @GET("api/rongyun/getGroupInfo")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<GroupInfo>groupInfomation(@QueryMap HashMap<String,String>params);


    //容云用户基本信息
    @POST("api/rongyun/getUserInfo")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<UserInfoBean>userInfomation(@Body RequestBody requestBody);

    //群成员
    @POST("xtapi/rongyun/getGroupList")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<GroupListBean>groupList(@Body RequestBody requestBody);

    //获取群成员
    @POST("api/rongyun/groupQueryUser")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<GroupNumberBean>getGroupNumber(@Body RequestBody requestBody);

    //查询群公告
    @GET("api/rongyun/getGroupAnnouncement")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<GroupNoticeBean>groupNotice(@QueryMap HashMap<String,String>params);

    //新手引导
    @GET("api/learningCentre/getUserClassification")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<StudentLessonStateEntity>getStudentState();
    @Multipart
    @POST("api/qiniu/fileUpload")
    Observable<UpLoadBean> upload(@Part("key") RequestBody id, @Part MultipartBody.Part body);


    //点赞，收藏 评论 隐身文章
    @POST("api/club/addAction")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<CommentLikeCollBean> newGetCommentLikeColl(@Body RequestBody requestBody);

    //获取直播列表
    @POST("api/livelink/list")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<LiveBean> getLiveList(@Body RequestBody requestBody);

    //上报设备号到 服务器
    @POST("xtapi/app/saveUserInfo")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<UserInfoBean> sendDeviceNumber(@Body RequestBody requestBody);

    //获取添加白名单 验证标识
    @POST("xtapi/rongyun/getWhitelist")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<FriendBean> getFriendList(@Body RequestBody requestBody);

    //添加白名单 验证标识
    @POST("xtapi/rongyun/addWhitelist")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<CreateGroupBean> addFriend(@Body RequestBody requestBody);

    //用笔记本服务的接口
    //获取小白课程的小白课程简介
    @GET("api/learningCentre/getCourseDetail")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<SmallDogEntity>smallDog(@QueryMap Map<String,String>map);

    //查询课程学习报告学习报告
    @POST("xtapi/study/studyReport")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<NextSectionEntity>LearningRecordsBody(@Body RequestBody requestBody);


    //获取小白的id
    @GET("api/learningCentre/getPuppyMoneyCourseId")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<SmallDogIdEntity>getDogId();

    //获取课程学习状态有没有(小白)
    @GET("api/learningCentre/getStartTimeStatus")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<GetClassEntity>GetClassBody(@QueryMap Map<String,String>params);

    //获取学习的课程  ( 小白)
    @GET("api/learningCentre/getCourseList")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<StudyHomeEntity>StudyHomeBody(@QueryMap Map<String,String>params);

    //查询学员签署的电子合同( 小白)
    @GET("api/learningCentre/findContract")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<SignContranctEntity>SignContractBody(@QueryMap Map<String,String>params);

    //确定开学时间( 小白)
    @GET("api/learningCentre/confirmCourseTime")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<ChoiceStartTime>ChoiceStartTimeBody(@QueryMap Map<String,Long>params);

    //查询学员开学时间( 小白)
    @GET("api/learningCentre/getCourseTime")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<StartCourseTimeEntity>StartTimeBody(@QueryMap Map<String,String>params);

//新签约页弹出立即签约( 小白)
    @POST("xtapi/contract/seal")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<SignContranctEntity>SignContractNowBody(@Body RequestBody requestBody);

    //获取用户已签订的合同( 小白)
    @POST("xtapi/my/contract")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<MySignContrantEntity>SignContractAlreadyBody(@Body RequestBody requestBody);

    //获取课程目录( 小白)
    @POST("xtapi/course/detailV2")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<LessonDetailEntity>LessonDetailBody(@Body RequestBody requestBody);

    //课程记录问题( 小白)
    @POST("xtapi/course/noteList")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<FindNotesEntity>FindNotesBody(@Body RequestBody requestBody);

    //课程更新笔记问题( 小白)
    @POST("xtapi/course/noteUpdate")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<RemmberNotesEntity>UpDateNotesBody(@Body RequestBody requestBody);

    //课程记录笔记问题( 小白)
    @POST("xtapi/course/noteAdd")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<RemmberNotesEntity>RemmberNotesBody(@Body RequestBody requestBody);

    //课程删除问题( 小白)
    @POST("xtapi/course/deleteNote")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<RemmberNotesEntity>DeleteNotesBody(@Body RequestBody requestBody);

    //获取下一节课的信息( 小白)
    @POST("xtapi/course/nextSection")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<NextSectionEntity>NextSectionBody(@Body RequestBody requestBody);

    //判断是否拥有权限( 小白)
    @POST("xtapi/course/section")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<StartLessonEntity>StartLessonBody(@Body RequestBody requestBody);

     //获取认证课程列表 小白)
    @POST("xtapi/homework/list")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<DoHomeWorkEntity>DoHomeWorkBody(@Body RequestBody requestBody);

    //获取期末考试( 小白)
    @POST("xtapi/homework/finalExamList")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<FinalTestEntity>FinalTestBody(@Body RequestBody requestBody);

     //获取期末考试成绩( 小白)
    @POST("xtapi/homework/getFinalExamScore")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<FinalTestResultEntity>FinalResultAchievmentBody(@Body RequestBody requestBody);

     //交已学认证课程作业
    @POST("xtapi/homework/submit")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<DoHomeWorkEntity>SubmitHomeWorkBody(@Body RequestBody requestBody);

    //获取期末考试证书( 小白)
    @POST("xtapi/certificate/getFinalExamCert")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<ReciveAchievmentEntity>ReciveFinalTestAchievmentBody(@Body RequestBody requestBody);

    //获取作业证书( 小白)
    @POST("xtapi/certificate/getHomeworkCert")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<ReciveAchievmentEntity>ReciveAchievmentBody(@Body RequestBody requestBody);

    /*-------------------------------------------小百服务-----------------------------------------------------*/

    //查询小班课程
    @GET("api/learningCentre/getNoobCourseMenu")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<XiaoBaiLessonEntity>getXiaoBaiLesson();

    //查询小节详情
    @POST("api/learningCentre/getSectionDetail")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<XiaoBaiLessonDetailEntity>xiaoBaiLessonDetail(@Body RequestBody requestBody);

    //查询课程笔记
    @POST("api/learningCentre/getCourseNotes")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<XiaoBaiLessonNotes>lessonNotes(@Body RequestBody requestBody);

    //查询笔记详情
    @GET("api/learningCentre/getNoteDetail")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<NoteDetailBean>getNotesDetail(@QueryMap Map<String,String>params);

    //查询课程对应的作业
    @POST("api/learningCentre/getTask")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<XiaoBaiHomeWorkEntity>xiaoBaiHomeWork(@Body RequestBody requestBody);



    //查询个人获得的证书 （毕业证书等等）
    @GET("api/learningCentre/getFinalExamCert")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<XiaoBaiCritificateEntity>getXiaoBaiCr(@QueryMap Map<String,String>map);

    //清除作业记录
    @GET("api/learningCentre/clearJob")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<XiaoBaiSubmitAnswerEntity>ClearRecord(@QueryMap Map<String,String>map);

    //获取小百下一节课的信息
    @GET("api/learningCentre/nextSection")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<XiaoBaiNextSectionEntity>nextSection(@QueryMap Map<String,String>map);

    //提交课程对应的作业
    @POST("api/learningCentre/saveTask")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<XiaoBaiSubmitAnswerEntity>SubmitXiaoHomeWorkBody(@Body RequestBody requestBody);

    /**
     * Saves a note for the api/learningCentre course flow. Its response is parsed into
     * RemmberNotesEntity, the same type the xtapi/course note add, update and delete calls use, so
     * code written to read those results reads this one too, and a change to that entity affects
     * all four calls.
     */
    @POST("api/learningCentre/saveOrUpdateNote")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<RemmberNotesEntity>upDateXiaoNotes(@Body RequestBody requestBody);

    /**
     * The response is parsed into DoHomeWorkEntity, not a note type, so a caller reads the outcome
     * of this delete through the fields of that homework entity. Changing DoHomeWorkEntity
     * therefore also changes how this call's result is read, alongside the homework list and
     * submit calls that return it.
     */
    @POST("api/learningCentre/deleteNotes")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<DoHomeWorkEntity>deleteXiaoNotes(@Body RequestBody requestBody);

    //登录
    @GET("xtapi/app/showMobileLogin")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<ShowLoginBean>showPhoneLogin(@QueryMap Map<String,Long> map);

    //个人信息
    @GET("api/personalCenter/getUserInfo")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<PersonalInfomationBean> myPersonalInformation(@QueryMap Map<String,Long> map);

    //更新个人信息
    @POST("api/personalCenter/modifyUserInfo")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<CommentLikeCollBean> myModifyInformation(@Body RequestBody requestBody);

    //查询我关注的人
    @POST("api/personalCenter/getUserFollowList")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<MyFollowBean>myFollow(@Body RequestBody requestBody);

    //查询我的粉丝
    @POST("api/personalCenter/getMyFansList")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<MyFansBean>myFans(@Body RequestBody requestBody);

    //消息接口
    @POST("api/personalCenter/getMessageList")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<MessageListBean>messageList(@Body RequestBody requestBody);

    //获取未读消息数量
    @GET("api/personalCenter/getUnreadMessageList")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<MessageTypeBean>messageType(@QueryMap Map<String,String>map);

    //清除未读消息
    @GET("api/personalCenter/clearUnreadMsg")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<MessageTypeBean>clearMessageList(@QueryMap Map<String,Object>map);

    //开关接收推送和消息
    @POST("xtapi/app/notificationSetting")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<MessageTypeBean>switchStatus(@Body RequestBody requestBody);

    //获取作业完成情况
    @GET("api/learningCentre/findHomeworkCompletion")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<TaskBean>taskBean(@QueryMap Map<String,String>map);

    //公共部分
    //新手了解
    @GET("api/learningCentre/findUnlockedCourseInfo")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<NewMusicListBean>musicList(@QueryMap Map<String,String>map);

    //获取今天可以听的课
    @GET("api/learningCentre/findNewUnlockCourses")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<TodayLessonEntity>todayLesson(@QueryMap Map<String,String>map);

    //主页
    //获取首页模块数据
    @GET("api/index/getIndexData")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<NewHomeDataBean>newGetHomeData(@QueryMap Map<String,String>map);

    //获取大神推荐
    @GET("api/index/getPopularUsers")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<NewHomePopularUserBean>newGetHomePopularUserData(@QueryMap Map<String,Integer>map);

    //俱乐部新界面
    //精华
    @POST("api/club/getArticleList")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<NewClubHotNewsBean> newGetHotNews(@Body RequestBody requestBody);

    //中间数据
    @GET("api/club/getLatestAndPopular")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<NewClubMiddleBean>newGetMiddle(@QueryMap Map<String,Integer>map);

    //问答
    @POST("api/club/getArticleList")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<NewClubQABean> newGetQa(@Body RequestBody requestBody);

    //话题
    @POST("api/club/getTopicList")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<NewClubTopicBean> newGetTopic(@Body RequestBody requestBody);






    //话题详情
    @POST("api/club/getTopicDetail")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<TopicDetailBean> newGetTopicDetail(@Body RequestBody requestBody);

    //文章详情
    @POST("api/club/getArticleDetail")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<NewClubArticleDetailBean> newGetArticleDetail(@Body RequestBody requestBody);

    //评论详情
    @POST("api/club/getCommentDetail")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<NewClubCommentDetailBean> newGetCommentsDetail(@Body RequestBody requestBody);

    //关注和取消关注
    @POST("api/club/updateFollow")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<CommentLikeCollBean> newFollow(@Body RequestBody requestBody);

    //获取文章可见区域
    @GET("api/club/getUserVisibleSection")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<NewClubGetVisibilityBean>newGetVisibility(@QueryMap Map<String,String>map);


    //文章是否对应的用户是vip
    @GET("api/club/getUserIsVip")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<CommentLikeCollBean>newUserVip(@QueryMap Map<String,String>map);

    //提交文章
    @POST("api/club/saveUserPosts")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<CommentLikeCollBean> newUserPosts(@Body RequestBody requestBody);

    //删除文章
    @GET("api/club/deleteArticle")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<CommentLikeCollBean> deleteArticle(@QueryMap Map<String, Long> map);


    //获取新的首页数据
    @POST("api/personalCenter/getPersonalIndexData")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<NewMyBean> newGetMyData(@Body RequestBody requestBody);

    //获取个人中心基本数据
    @POST("api/personalCenter/queryHomePageInfo")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<NewPersonalBean> newGetPersonalData(@Body RequestBody requestBody);

    //获取我的合同
    @GET("api/personalCenter/queryUserContract")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<MyHeTongBean> newMyHeTongData(@QueryMap Map<String, Long> map);

    //获取我的班级
    @GET("api/personalCenter/getUserClass")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<NewMyClassBean> newMyClassData(@QueryMap Map<String, Long> map);

    //获取我的毕业证书
    @GET("api/personalCenter/getUserCertificate")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<MyBiYeZhengBean> newDiplomaData(@QueryMap Map<String, Long> map);

    //获取我的课程卡
    @GET("api/personalCenter/getCourseCardList")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<NewAchieveListBean> newAchievementListData(@QueryMap Map<String, Long> map);

    //获取个人最近阅读
    @POST("api/personalCenter/getUserRecentlyRead")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<RecentReadingBean> newRecentData(@Body RequestBody requestBody);

    //获取个人收藏
    @POST("api/personalCenter/getUserCollection")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<NewCollectBean> newCollectData(@Body RequestBody requestBody);

    //俱乐部订单
    @POST("api/personalCenter/getClubOrder")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<NewOrderBean> newOrderData(@Body RequestBody requestBody);


    //获取个人成就
    @GET("api/personalCenter/getUserAchievements")
    @Headers(value = {"Content-Type: application/json","Cache-Control:public,max-age=120"})
    Observable<NewAChievementBean> newAchievementData(@QueryMap Map<String, String> map);
}
