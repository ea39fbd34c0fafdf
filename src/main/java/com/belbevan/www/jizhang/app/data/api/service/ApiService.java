/*
 * Declares the app's server endpoints for Retrofit. Each method names an HTTP verb and path, and
 * calling it returns an RxJava Observable that performs the request only when subscribed, so
 * building a call alone sends nothing. Methods marked @FormUrlEncoded send their @Field arguments
 * as a form body; int, long and boolean values go out as text such as "42" or "true". Replies are
 * decoded into ResultModel, or into ResultListModel for the paged system-message call driven by
 * pageIndex. Relative paths resolve against the base URL the Retrofit instance was built with,
 * while the last three GET methods carry absolute URLs.
 */
package com.belbevan.www.jizhang.app.data.api.service;

import com.belbevan.www.jizhang.app.data.api.model.ResultListModel;
import com.belbevan.www.jizhang.app.data.api.model.ResultModel;
import com.belbevan.www.jizhang.model.custom.ShareParams;
import com.belbevan.www.jizhang.model.response.AchievementInfoModel;
import com.belbevan.www.jizhang.model.response.AppMarketInfoModel;
import com.belbevan.www.jizhang.model.response.BookListModel;
import com.belbevan.www.jizhang.model.response.CheckMergeModel;
import com.belbevan.www.jizhang.model.response.ClassTypeDetailsModel;
import com.belbevan.www.jizhang.model.response.CodeLoginInfo;
import com.belbevan.www.jizhang.model.response.HomeRecordsModel;
import com.belbevan.www.jizhang.model.response.IpInfoModel;
import com.belbevan.www.jizhang.model.response.QqGroupInfoResp;
import com.belbevan.www.jizhang.model.response.StatisticsMainModel;
import com.belbevan.www.jizhang.model.response.SystemMsgModel;
import com.belbevan.www.jizhang.model.response.Test1Model;
import com.belbevan.www.jizhang.model.response.TodoItemDetailsModel;
import com.belbevan.www.jizhang.model.response.TodoMainHomeModel;
import com.belbevan.www.jizhang.model.response.UpdateInfoModel;
import com.belbevan.www.jizhang.model.response.UserConfigModel;
import com.belbevan.www.jizhang.model.response.UserInfoApiModel;
import com.belbevan.www.jizhang.model.response.UserInfoModel;
import com.belbevan.www.jizhang.model.response.UserTypesModel;
import com.belbevan.www.jizhang.model.response.WeatherModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * API请求
 **/
public interface ApiService {

    /**
     * 3、获取服务器配置信息
     *
     * @return 请求结果
     */
    @POST("app/user/userconfig")
    Observable<ResultModel<UserConfigModel>> userconfig();

    /**
     * 14、注册
     *
     * @param phone        手机号
     * @param psw          密码
     * @param verification 验证码
     * @return 用户信息
     */
    @FormUrlEncoded
    @POST("app/user/register")
    Observable<ResultModel<UserInfoModel>> register(@Field("phone") String phone, @Field("psw") String psw, @Field("verification") String verification);

    /**
     * 15、登录
     *
     * @param phone 手机号
     * @param psw   密码
     * @return 用户信息
     */
    @FormUrlEncoded
    @POST("app/user/login")
    Observable<ResultModel<UserInfoModel>> login(@Field("phone") String phone, @Field("psw") String psw);

    /**
     * 30、发送邮箱验证码
     *
     * @param email 邮箱
     * @param type  验证码类型
     * @return 请求结果
     */
    @FormUrlEncoded
    @POST("app/user/code/email/send")
    Observable<ResultModel> getEmailCode(@Field("email") String email, @Field("type") int type);

    /**
     * 16、发送验证码
     *
     * @param phone 手机号
     * @param type  验证码类型
     * @return 请求结果
     */
    @FormUrlEncoded
    @POST("app/user/code/send")
    Observable<ResultModel> getPhoneCode(@Field("phone") String phone, @Field("type") int type);

    /**
     * 17、验证码登录
     *
     * @param phone        手机号
     * @param verification 验证码
     * @return 用户信息
     */
    @FormUrlEncoded
    @POST("app/user/codelogin")
    Observable<ResultModel<CodeLoginInfo>> codelogin(@Field("phone") String phone, @Field("verification") String verification);

    /**
     * 18、修改密码
     *
     * @param old_psw 旧密码
     * @param new_psw 新密码
     * @return 请求结果
     */
    @FormUrlEncoded
    @POST("app/user/psw/change")
    Observable<ResultModel> changePsw(@Field("old_psw") String old_psw, @Field("new_psw") String new_psw);

    /**
     * 19、设置密码
     *
     * @param phone 手机号
     * @param psw   密码
     * @return 用户信息
     */
    @FormUrlEncoded
    @POST("app/user/psw/set")
    Observable<ResultModel<UserInfoModel>> setPsw(@Field("phone") String phone, @Field("psw") String psw);

    /**
     * 20、重置密码
     *
     * @param phone        手机号
     * @param psw          密码
     * @param verification 验证码
     * @return 请求结果
     */
    @FormUrlEncoded
    @POST("app/user/psw/reset")
    Observable<ResultModel> resetPsw(@Field("phone") String phone, @Field("psw") String psw, @Field("verification") String verification);


    /**
     * 21、同步Token
     *
     * @param umeng_token 友盟的token
     * @return 请求结果
     */
    @FormUrlEncoded
    @POST("app/user/async/token")
    Observable<ResultModel> asyncToken(@Field("umeng_token") String umeng_token);


    /**
     * 22、签到
     *
     * @return 签到结果信息
     */
    @POST("app/user/signin")
    Observable<ResultModel<UserInfoModel.SigninInfoBean>> signin();

    /**
     * 23、上传头像或者修改昵称
     *
     * @param type  类型
     * @param value 值
     * @return 请求结果
     */
    @FormUrlEncoded
    @POST("app/user/update")
    Observable<ResultModel> updateUserInfo(@Field("type") int type, @Field("value") String value);

    /**
     * Fetches the current user's profile with a POST that sends no form fields. Unlike login,
     * register and setPsw, which answer with UserInfoModel, this call decodes its data as
     * UserInfoApiModel.
     */
    @POST("app/user/userinfo")
    Observable<ResultModel<UserInfoApiModel>> getUserInfo();


    /**
     * 25、用户反馈
     *
     * @param msg
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/feedback")
    Observable<ResultModel> feedback(@Field("content") String msg);

    /**
     * 26、系统消息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/system_msg")
    Observable<ResultListModel<SystemMsgModel>> systemMsg(@Field("pageIndex") int pageIndex);


    /**
     * 27、版本更新
     *
     * @return
     */
    @POST("app/version")
    Observable<ResultModel<UpdateInfoModel>> checkUpdate();

    /**
     * 28、分享
     *
     * @return
     */
    @POST("app/shareinfo")
    Observable<ResultModel<ShareParams>> shareinfo();

    /**
     * 29、注销
     *
     * @param verification 验证码
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/close_account")
    Observable<ResultModel> closeAccount(@Field("verification") String verification);

    /**
     * 31、绑定邮箱
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/email/bind")
    Observable<ResultModel> bindEmail( @Field("email") String email,@Field("verification") String verification);

    /**
     * 32、待办首页数据
     *
     * @return
     */
    @POST("todo/main")
    Observable<ResultModel<TodoMainHomeModel>> todoMainData();

    /**
     * 33、增加主题
     *
     * @return
     */
    @FormUrlEncoded
    @POST("todo/title/add")
    Observable<ResultModel> addTodoItem(@Field("title") String title);

    /**
     * 34、获取主题下的代办事项
     *
     * @return
     */
    @FormUrlEncoded
    @POST("todo/item/list")
    Observable<ResultModel<TodoItemDetailsModel>> getItemList(@Field("titleId") int titleId);

    /**
     * 35、增加代办事项
     *
     * @return
     */
    @FormUrlEncoded
    @POST("todo/item/add")
    Observable<ResultModel<TodoItemDetailsModel.ListBean>> addTodoItem(@Field("content") String content, @Field("is_star") int is_star,
                                                                       @Field("titieId") int titieId);

    /**
     * 36、修改主题名称
     *
     * @return
     */
    @FormUrlEncoded
    @POST("todo/title/edit")
    Observable<ResultModel> editTodoTitle(@Field("titleId") int id, @Field("title") String title);

    /**
     * 37、删除主题名称
     *
     * @return
     */
    @FormUrlEncoded
    @POST("todo/title/delete")
    Observable<ResultModel> deleteTodoTitle(@Field("titleId") int titleId);

    /**
     * 38、修改事项
     *
     * @return
     */
    @FormUrlEncoded
    @POST("todo/item/edit")
    Observable<ResultModel> editTodoItem(@Field("id") int id, @Field("backup") String backup, @Field("content") String content, @Field("is_star") int is_star);

    /**
     * 39、修完某项代办事情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("todo/item/complete")
    Observable<ResultModel> completeItem(@Field("id") int id, @Field("is_complete") boolean is_complete);

    /**
     * 40、标星
     *
     * @return
     */
    @FormUrlEncoded
    @POST("todo/item/star")
    Observable<ResultModel> starItem(@Field("id") int id, @Field("is_star") boolean is_star);

    /**
     * 41、删除事项
     *
     * @return
     */
    @FormUrlEncoded
    @POST("todo/item/delete")
    Observable<ResultModel> deleteTodoItem(@Field("id") int id);

    /**
     * 42、获取状态不同的代办事项
     *
     * @return
     */
    @FormUrlEncoded
    @POST("todo/item/list_type")
    Observable<ResultModel<List<TodoItemDetailsModel.ListBean>>> getTodoListType(@Field("type") int type);

    /**
     * 43、获取成就
     *
     * @return
     */
    @POST("app/user/achievement")
    Observable<ResultModel<AchievementInfoModel>> achievementInfo();

    /**
     * 44、获取应用市场信息
     *
     * @return
     */
    @POST("app/app_market")
    Observable<ResultModel<List<AppMarketInfoModel>>> app_market();

    /**
     * 45、获取首页数据
     *
     * @return
     */
    @FormUrlEncoded
    @POST("account/list")
    Observable<ResultModel<HomeRecordsModel>> getAccountList(@Field("month") String monty);

    /**
     * 46、添加一个账单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("account/add")
    Observable<ResultModel> addAccount(@Field("accountTime") String accountTime,
                                       @Field("accountType") int accountType,
                                       @Field("backup") String backup,
                                       @Field("classTypeId") int classTypeId,
                                       @Field("money") String money);

    /**
     * 47、编辑账单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("account/edit")
    Observable<ResultModel> editAccount(@Field("accountTime") String accountTime,
                                        @Field("accountType") int accountType,
                                        @Field("backup") String backup,
                                        @Field("classTypeId") int classTypeId,
                                        @Field("money") String money,
                                        @Field("accountRecordId") int accountRecordId);

    /**
     * 48、删除账单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("account/delete")
    Observable<ResultModel> deleteAccountRecord(@Field("accountRecordId") int accountRecordId);

    /**
     * 49、添加自定义账单类型
     *
     * @return
     */
    @FormUrlEncoded
    @POST("account/account_type/add")
    Observable<ResultModel> addCustomAccountType(@Field("account_name") String account_name,
                                                 @Field("account_icon") String account_icon,
                                                 @Field("parent_id") int parent_id,
                                                 @Field("account_type") int account_type);

    /**
     * 50、添加账本
     *
     * @return
     */
    @FormUrlEncoded
    @POST("account/account_book/add")
    Observable<ResultModel> addAccountBook(@Field("backup") String backup,
                                           @Field("book_name") String book_name,
                                           @Field("is_default") boolean is_default,
                                           @Field("budget") String budget);

    /**
     * 51、修改账本
     *
     * @return
     */
    @FormUrlEncoded
    @POST("account/account_book/edit")
    Observable<ResultModel> editAccountBook(@Field("backup") String backup,
                                            @Field("book_id") int book_id,
                                            @Field("book_name") String book_name,
                                            @Field("is_default") boolean is_default,
                                            @Field("budget") String budget);

    /**
     * 52、删除账本
     *
     * @return
     */
    @FormUrlEncoded
    @POST("account/account_book/delete")
    Observable<ResultModel> deleteAccountBook(@Field("book_id") int id);


    /**
     * 53、选择账本
     *
     * @return
     */
    @FormUrlEncoded
    @POST("account/account_book/select")
    Observable<ResultModel> selectAccountBook(@Field("book_id") int id);

    /**
     * 54、账本列表
     *
     * @return
     */
    @POST("account/account_book/list")
    Observable<ResultModel<List<BookListModel>>> getBookList();

    /**
     * 55、默认账本(获取当前账本)
     *
     * @return
     */
    @POST("account/account_book/default")
    Observable<ResultModel<BookListModel>> getDefaultAccountBook();

    /**
     * 56、系统账单类型
     *
     * @return
     */
    @FormUrlEncoded
    @POST("account/types/system")
    Observable<ResultModel<List<UserTypesModel>>> getSystemAccountTypesList(@Field("account_type") int account_type);

    /**
     * 57、系统账单父类型
     *
     * @return
     */
    @FormUrlEncoded
    @POST("account/types/system/parent")
    Observable<ResultModel<List<UserTypesModel>>> getSystemParentAccountTypesList(@Field("account_type") int account_type);

    /**
     * 58、已选账单类型
     *
     * @return
     */
    @POST("account/types/system/select")
    Observable<ResultModel<List<UserTypesModel>>> getSystemSelectAccountTypesList();


    /**
     * 59、用户账单类型
     *
     * @return
     */
    @FormUrlEncoded
    @POST("account/types/user")
    Observable<ResultModel<List<UserTypesModel>>> getUserAccountTypesList(@Field("account_type") int account_type);

    /**
     * 60、保存用户账单类型
     *
     * @return
     */
    @FormUrlEncoded
    @POST("account/types/user/save")
    Observable<ResultModel> saveUserAccountTypes(@Field("account_ids") String account_ids, @Field("account_type") int account_type);

    /**
     * 61、获取账单详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("account/details")
    Observable<ResultModel<HomeRecordsModel.AccoutsModelBean.AccoutsBean>> getRecordDetails(@Field("recordId") int recordId);

    /**
     * 62、统计主页信息
     * 根据类型时间，统计主页信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("statistics/main")
    Observable<ResultModel<StatisticsMainModel>> getStatisticsMainData(@Field("startTime") long startTime,
                                                                       @Field("endTime") long endTime,
                                                                       @Field("bookId") int bookId);

    /**
     * 63、统计主页信息
     * 详细的分类细目
     *
     * @return
     */
    @FormUrlEncoded
    @POST("statistics/class_type/details")
    Observable<ResultModel<ClassTypeDetailsModel>> getClassTypeDetailsInfo(@Field("startTime") long startTime,
                                                                           @Field("endTime") long endTime,
                                                                           @Field("classTypeId") int classTypeId,
                                                                           @Field("bookId") int bookId);

    /**
     * 64、导出账本数据
     *
     * @return
     */
    @POST("app/user/export_data")
    Observable<ResultModel> export_data();

    /**
     * 65、检查数据合并
     *
     * @return
     */
    @POST("app/user/check_merge")
    Observable<ResultModel<CheckMergeModel>> checkMerge();

    /**
     * 66、数据合并
     * 执行数据合并
     *
     * @return
     */
    @POST("app/user/data_merge")
    Observable<ResultModel<CheckMergeModel>> dataMerge();

    /**
     * 67、QQ群信息
     *
     * @return
     */
    @POST("app/qqgroup")
    Observable<ResultModel<QqGroupInfoResp>> qqgroup();


    /**
     * Because the annotation holds a full URL, Retrofit ignores the configured base URL and sends
     * this GET to that host. The city argument replaces the {city} path segment and is URL-encoded
     * as a path value, so a name with spaces or non-ASCII letters arrives percent-encoded. The
     * query parameters written into the string go out unchanged with every call. The reply is
     * decoded with the same ResultModel wrapper as the app's own endpoints.
     */
    @GET("https://www.mxnzp.com/api/weather/current/{city}?app_id=YOUR_APP_ID&app_secret=YOUR_APP_SECRET")
    Observable<ResultModel<WeatherModel>> getWeather(@Path("city") String city);

    /**
     * Also an absolute URL, so the base URL plays no part. It takes no arguments and carries no
     * query string, unlike getIp, which calls the same host path with fixed query parameters and
     * decodes into IpInfoModel instead of Test1Model.
     */
    @GET("http://www.mxnzp.com/api/ip/self")
    Observable<ResultModel<Test1Model>> testData1();

    /**
     * Absolute GET with its query parameters fixed in the annotation, so neither the base URL nor
     * a form body is involved. The reply is decoded into ResultModel<IpInfoModel>, and like every
     * method here nothing is sent until the returned Observable is subscribed.
     */
    @GET("https://www.mxnzp.com/api/ip/self?app_id=YOUR_APP_ID&app_secret=YOUR_APP_SECRET")
    Observable<ResultModel<IpInfoModel>> getIp();
}
