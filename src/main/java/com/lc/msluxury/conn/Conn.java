/*
 * Holds the server base addresses and the relative endpoint paths that the request classes pass to
 * @HttpInlet. Every constant here is an interface field, so it is implicitly public, static and
 * final. That makes it a compile-time constant that an annotation can use. The paths are relative
 * segments such as cart/del, kept apart from the base addresses. They are grouped by area:
 * accounts, banners, goods, cart, collections, orders, payments, addresses, points, consignment,
 * financing, information and coupons.
 */
package com.lc.msluxury.conn;

public interface Conn {

    /**
     * 服务器相关
     */
    String SERVICE = "https://www.luxury-shop.example/index.php/interfaces/";

    /**
     * A separate base for uploaded files. It differs from SERVICE in scheme (plain http) and ends
     * at an uploads folder, not the interface root.
     */
    String ImageService = "http://www.luxury-shop.example/uploads/";


    /**
     * Points at the WeChat open platform sns host, not the shop server.
     */
    String WX_SERVICE = "https://api.weixin.qq.com/sns/";

    /**
     * 用户登录
     */
    String UserLogin = "users/sel";

    /**
     * 用户注册
     */
    String UserRegister = "users/reg";

    /**
     * 获取验证码
     */
    String GetCode = "users/getCode";

    /**
     * ForgetAsyGet is the request class bound to this path. It sends phone, user_pass and code.
     */
    String Forget = "users/forget";

    String ThirdLogin = "users/thirdsel";

    /**
     * 动态码登录
     */
    String Dynamic = "users/dynamic";

    /**
     * 绑定手机
     */
    String BindPhone = "users/buildphone";

    /**
     * 获取启动Banner图
     */
    String Start = "Banner/start";

    /**
     * 首页Banner
     */
    String Guide = "Banner/guide";

    /**
     * 首页接口获取
     */
    String IndexGet = "index/get";

    /**
     * Shares the index prefix with IndexGet, Edition and HotCity.
     */
    String IndexSearch = "index/search";

    /**
     * EditionAsyGet uses this path: it sends an int number and reads data.url from the reply.
     */
    String Edition = "index/edition";
    /**
     * 获取首页热门城市
     */
    String HotCity = "index/location";

    /**
     * 品牌分类获取
     */
    String BrandCategory = "brand_category/brand";
    /**
     * The constant name BuyList does not match the path text; only the string value travels with
     * an annotation that uses it.
     */
    String BuyList = "brand_category/category";
    /**
     * 获取商品分类
     */
    String GoodsCategory = "gcategory/category";

    /**
     * 获取商品筛选
     */
    String ScreenList = "goods/screenlist";

    /**
     * 商品列表
     */
    String GoodsList = "goods/get";
    /**
     * 商品详情
     */
    String GoodsDetails = "goods/details";

    /**
     * 购物车加入
     */
    String CartSet = "cart/set";
    /**
     * 购物车获取
     */
    String CartGet = "cart/get";
    /**
     * 购物车删除
     */
    String CartDel = "cart/del";

    /**
     * Bound to CartUpDateAsyPost. The path is all lower case even though the constant name has a
     * capital D.
     */
    String CartUpDate = "cart/update";

    /**
     * The constant name and the path spelling differ (CarCheck versus carcheek). Changing the
     * string changes the value every user of the constant receives.
     */
    String CarCheck = "cart/carcheek";

    /**
     * The user_info paths mix spellings such as setAvatar and setnickname; each string is used
     * exactly as written.
     */
    String SetAvatar = "user_info/setAvatar";

    String SetNickName = "user_info/setnickname";

    String SetSex = "user_info/setsex";

    /**
     * 收藏列表
     */
    String CollectList = "collect/get";
    /**
     * 加入收藏
     */
    String CollectSet = "collect/set";
    /**
     * 取消收藏
     */
    String CollectDel = "collect/del";

    /**
     * 查询是否收藏
     */
    String InCollect = "collect/InCollect";

    /**
     * 订单提交
     */
    String OrderSet = "myorder/set";
    /**
     * 订单支付成功接口
     */
    String OrderConfirm = "myorder/confirm";
    /**
     * 订单详情
     */
    String MyOrderDetails = "myorder/orderdetails";
    String MyOrderGet = "myorder/get";
    String MyOrderPage = "myorder/orderpage";

    /**
     * Lower-case banner here, while Start and Guide use a capitalised Banner prefix.
     */
    String BannerWeb = "banner/web";
    /**
     * The union_pay entries are split into a tokenurl path and a notifyurl path.
     */
    String UnionPayCallBack = "union_pay/tokenurl";

    String UnionPay = "union_pay/notifyurl";

    /**
     * Same notifyurl pattern as UnionPay, under the ali_pay prefix.
     */
    String AliPay = "ali_pay/notifyurl";

    /**
     * 信息查询
     */
    String UserInfo = "user_info/info";
    /**
     * 查询地址
     */
    String AddressList = "user_address/address";

    String AddressInfo = "user_address/addressInfo";
    /**
     * 添加地址
     */
    String AddressAdd = "user_address/addressadd";
    /**
     * 修改地址
     */
    String AddressUpDate = "user_address/addressupdate";
    /**
     * 默认地址
     */
    String SetDefaultAdd = "user_address/setdefault";
    /**
     * 删除地址
     */
    String AddressDel = "user_address/addressdel";

    // 获取地址
    String AddGet = "address/get";



    /**
     * 积分详情
     */
    String IntegralDetail = "user_integral/integraldetails";
    /**
     * 会员等级
     */
    String IntegralMember = "user_integral/member";
    /**
     * 积分查询
     */
    String IntegralGet = "user_integral/get";

    /**
     * 卖货指南
     */
    String SellGet = "consignment/get";
    /**
     * 卖货提交
     */
    String SellSet = "consignment/set";
    /**
     * 客服
     */
    String CService = "Consignment/service";
    /**
     * 出售商品
     */
    String MySale = "consignment/mysale";

    /**
     * Shares the users prefix with login, registration and the reset path Forget.
     */
    String ModifyPass = "users/mod";


    /**
     * 设置手机
     */
    String CSetMobile = "consignment/setmobile";

    /**
     * 融资指南
     */
    String FinancialGet = "financial/get";
    /**
     * 提交融资指南
     */
    String FinancialSet = "financial/set";
    /**
     * 提交融资手机
     */
    String FSetMobile = "financial/setmobile";

    /**
     * 关于我们
     */
    String AboutUs = "user_info/aboutUs";

    /**
     * 关于我们详情
     */
    String InformationWeb = "information/web";

    /**
     * Sits under information beside InformationWeb and Agreement.
     */
    String ProcessWeb = "information/process";

    /**
     * 协议
     */
    String Agreement = "information/agreement";


    /**
     * 预支付接口
     */
    String Advancepayment = "financial/advancepayment";

    /**
     * 信息安全
     */
    String Information = "Information/integral";

    /**
     * 删除订单
     */
    String DelOrder = "Myorder/delOrder";

    /**
     * 物流
     */
    String Express = "myorder/logistics";

    /**
     * 用户反馈
     */
    String FeedBack = "feedback/set";

    /**
     * 优惠券获取
     */
    String YHQGet = "coupon/get";

    /**
     * One of four coupon paths; YHQGet and YHQSet differ only in the last segment.
     */
    String YHQSet = "coupon/set";

    String MyCoupon = "coupon/getcouponlist";

    /**
     * CouponListAsyGet is bound to this path.
     */
    String CouponList="coupon/couponlist";

}
