/*
 * Defines a fixed catalogue of launch shortcuts into other installed Android applications, with
 * one constant per shortcut, each built through the single twelve-argument constructor. Every
 * constant pairs a launch kind from QuickTypeEnum with a label, a target package, and either a URI
 * template (UrlSchem kind) or a fully qualified Activity class name (Activity kind). Constants
 * that set hasDetail usually also carry a %s slot in the template and a hint string, so the value
 * that fills the slot can be asked for first. The enum only stores and exposes these values
 * through getters and setters. It builds no intents and validates nothing.
 */
package com.zenmeza.ycjiejin.ActionSDK.Core;

/**
 * 快捷方式
 */
public enum AppUrlSchemeEnum {
    /**
     * Constants that share a target package sit together, and blank lines separate the groups. The
     * declaration order is the order values() returns, so inserting or moving a constant shifts
     * ordinal() for every constant after it, and also any list built by position from values().
     * Arguments follow the constructor order: kind, name, des, img, urlScheme, apkName, hasDetail,
     * hint, action, extraKey, extraValue, jumpActivity.
     */
    US_TaoBao_1(QuickTypeEnum.UrlSchem,"淘宝搜索","",0,"taobao://s.m.taobao.com/h5?q=%s","com.taobao.taobao",false,"","","","",""),
    US_TaoBao_2(QuickTypeEnum.UrlSchem,"淘宝订单","",0,"taobao://taobao.trade.order/orderlist.htm","com.taobao.taobao",false,"","","","",""),
    US_TaoBao_WL(QuickTypeEnum.UrlSchem,"菜鸟物流","",0,"tbopen://m.taobao.com/tbopen/index.html?h5Url=https://m.duanqu.com/?_ariver_appid=11509317","com.taobao.taobao",false,"","","","",""),
    /**
     * %s follows java.util.Formatter syntax. For example, String.format(getUrlScheme(), "shoes")
     * on this constant puts shoes straight after q=. String.format does no percent-encoding, so
     * spaces or non-ASCII text in the value enter the URI as typed unless they are encoded first.
     */
    US_TaoBao_SearchObject1(QuickTypeEnum.UrlSchem,"淘宝宝贝搜索1","",0,"taobao://http://s.taobao.com/?q=%s","com.taobao.taobao",true,"请输入物品名称","","","",""),
    US_TaoBao_SearchObject2(QuickTypeEnum.UrlSchem,"淘宝宝贝搜索2","",0,"taobao://s.taobao.com/search?q==%s","com.taobao.taobao",true,"请输入物品名称","","","",""),
    US_TaoBao_SearchStore(QuickTypeEnum.UrlSchem,"淘宝店铺搜索","",0,"taobao://http://shopsearch.taobao.com/browse/shop_search.htm?q=%s","com.taobao.taobao",true,"请输入店铺名称","","","",""),
    /**
     * The search term is written into the template itself, so this constant sets hasDetail to
     * false and its template has no %s slot.
     */
    US_TaoBao_Tmail(QuickTypeEnum.UrlSchem,"淘宝天猫榜单","",0,"taobao://s.taobao.com/search?q=天猫榜单","com.taobao.taobao",false,"","","","",""),

    /**
     * The uin value is the number to be filled into %s. The two chat constants differ only in
     * their chat_type value; the rest of the template is identical.
     */
    US_QQ_Lin(QuickTypeEnum.UrlSchem,"QQ临时对话","",0,"mqqwpa://im/chat?chat_type=wpa&uin=%s","com.tencent.mobileqq",true,"请输入QQ号码","","","",""),
    US_QQ_Qun(QuickTypeEnum.UrlSchem,"Q群临时对话","",0,"mqqwpa://im/chat?chat_type=group&uin=%s","com.tencent.mobileqq",true,"请输入QQ群号","","","",""),
    US_QQ_KJ(QuickTypeEnum.UrlSchem,"打开QQ空间","",0,"mqqapi://qzone/activefeed","com.tencent.mobileqq",false,"","","","",""),
    US_QQ_Detail(QuickTypeEnum.UrlSchem,"QQ联系人","",0,"mqqapi://card/show_pslcard?src_type=internal&version=1&uin=%s","com.tencent.mobileqq",true,"请输入QQ号码","","","",""),
    US_QQ_Persion(QuickTypeEnum.UrlSchem,"打开QQ个人资料","",0,"mqqapi://card/show_pslcard?src_type=internal&version=1&uin=%s&card_type=person&source=qrcode","com.tencent.mobileqq",true,"请输入QQ号码","","","",""),
    US_QQ_Group(QuickTypeEnum.UrlSchem,"打开QQ群资料","",0,"mqqapi://card/show_pslcard?src_type=internal&version=1&uin=%s&card_type=group&source=qrcode","com.tencent.mobileqq",true,"请输入QQ群号码","","","",""),
    /**
     * This is the first of the three Activity-kind constants; US_B_1 and US_KW_1 are the others.
     * Its urlScheme is empty and its last argument, jumpActivity, holds a class name, so apkName
     * plus jumpActivity is the only target it carries. No URI is available to resolve.
     */
    US_QQ_Search(QuickTypeEnum.Activity,"QQ搜索","",0,"","com.tencent.mobileqq",true,"","","","","com.tencent.mobileqq.search.activity.UniteSearchActivity"),

    /**
     * Templates in this package pass their parameters as a JSON object in the p query value. The
     * backslash escapes exist only for Java, so the runtime string holds plain double quotes, for
     * example p={"id":"62"}.
     */
    US_QQMusic_my(QuickTypeEnum.UrlSchem,"我的页面","",0,"qqmusic://qq.com/ui/myTab?p=0","com.tencent.qqmusic",false,"","","","",""),
    US_QQMusic_search(QuickTypeEnum.UrlSchem,"QQ音乐搜索","",0,"qqmusic://qq.com/ui/search","com.tencent.qqmusic",false,"","","","",""),
    US_QQMusic_hot1(QuickTypeEnum.UrlSchem,"飙升榜","",0,"qqmusic://qq.com/ui/toplist?p={\"id\":\"62\"}","com.tencent.qqmusic",false,"","","","",""),
    US_QQMusic_hot2(QuickTypeEnum.UrlSchem,"热歌榜","",0,"qqmusic://qq.com/ui/toplist?p={\"id\":\"26\"}","com.tencent.qqmusic",false,"","","","",""),
    US_QQMusic_hot3(QuickTypeEnum.UrlSchem,"新歌榜","",0,"qqmusic://qq.com/ui/toplist?p={\"id\":\"27\"}","com.tencent.qqmusic",false,"","","","",""),
    US_QQMusic_hot4(QuickTypeEnum.UrlSchem,"流行指数榜","",0,"qqmusic://qq.com/ui/toplist?p={\"id\":\"4\"}","com.tencent.qqmusic",false,"","","","",""),
    US_QQMusic_hot5(QuickTypeEnum.UrlSchem,"每日30首","",0,"qqmusic://qq.com/ui/gedan?p={\"id\":\"4487164108\"}","com.tencent.qqmusic",false,"","","","",""),
    US_QQMusic_hot6(QuickTypeEnum.UrlSchem,"个性电台","",0,"qqmusic://qq.com/media/playRadio?p={\"radioId\":\"99\"}","com.tencent.qqmusic",false,"","","","",""),
    US_QQMusic_hot7(QuickTypeEnum.UrlSchem,"qq音乐歌单","",0,"qqmusic://qq.com/ui/gedan?p={\"id\":\"4487164108\"} ","com.tencent.qqmusic",false,"","","","",""),

    /**
     * Some constants in this second block repeat a template from the block above under a different
     * constant and label. US_QQMusic_1 matches US_QQMusic_hot5, and US_QQMusic_6 matches
     * US_QQMusic_hot6, so urlScheme cannot serve as a unique key for finding a constant.
     */
    US_QQMusic_1(QuickTypeEnum.UrlSchem,"每日推荐","",0,"qqmusic://qq.com/ui/gedan?p={\"id\":\"4487164108\"}","com.tencent.qqmusic",false,"","","","",""),
    US_QQMusic_2(QuickTypeEnum.UrlSchem,"我喜欢的音乐","",0,"qqmusic://qq.com/ui/myTab?p={\"tab\":\"fav\"}","com.tencent.qqmusic",false,"","","","",""),
    /**
     * The playback-control constants send an empty JSON object as p, because these actions take no
     * arguments in the template.
     */
    US_QQMusic_3(QuickTypeEnum.UrlSchem,"下一首","",0,"qqmusic://qq.com/media/nextSong?p={}","com.tencent.qqmusic",false,"","","","",""),
    US_QQMusic_4(QuickTypeEnum.UrlSchem,"上一首","",0,"qqmusic://qq.com/media/prevSong?p={}","com.tencent.qqmusic",false,"","","","",""),
    US_QQMusic_5(QuickTypeEnum.UrlSchem,"恢复播放","",0,"qqmusic://qq.com/media/resumeSong?p={}","com.tencent.qqmusic",false,"","","","",""),
    US_QQMusic_6(QuickTypeEnum.UrlSchem,"个性电台","",0,"qqmusic://qq.com/media/playRadio?p={\"radioId\":\"99\"}","com.tencent.qqmusic",false,"","","","",""),
    US_QQMusic_7(QuickTypeEnum.UrlSchem,"播放本地音乐","",0,"qqmusic://today?mid=31&k1=3&k4=0","com.tencent.qqmusic",false,"","","","",""),
    US_QQMusic_8(QuickTypeEnum.UrlSchem,"播放热歌","",0,"qqmusic://qq.com/media/playRadio?p={\"radioId\":\"199\",\"action\":\"play\",\"cache\":\"1\"}","com.tencent.qqmusic",false,"","","","",""),
    US_QQMusic_9(QuickTypeEnum.UrlSchem,"签到","",0,"qqmusic://qq.com/ui/openUrl?p={\"url\":\"https://i.y.qq.com/n2/m/client/actcenter/index.html\"}&source=https://i.y.qq.com/n2/m/client/actcenter/index.html","com.tencent.qqmusic",false,"","","","",""),


    US_PDD_list(QuickTypeEnum.UrlSchem,"拼多多订单","",0,"pinduoduo://com.xunmeng.pinduoduo/orders.html","com.xunmeng.pinduoduo",false,"","","","",""),
    /**
     * The single %s sits in the search_key query value, and the hint asks for a product name to
     * fill it.
     */
    US_PDD_Search(QuickTypeEnum.UrlSchem,"拼多多搜索","",0,"pinduoduo://com.xunmeng.pinduoduo/search_result.html?search_key=%s","com.xunmeng.pinduoduo",true,"请输入商品名称","","","",""),
    US_PDD_BY(QuickTypeEnum.UrlSchem,"百亿补贴","",0,"pinduoduo://com.xunmeng.pinduoduo/brand_activity_search_result.html?ten_billion_scene=&query=补贴搜索pinduoduo://com.xunmeng.pinduoduo/brand_activity_search_result.html?ten_billion_scene=&query=","com.xunmeng.pinduoduo",false,"","","","",""),

    /**
     * The value put in %s lands inside a quoted JSON string that sits inside a query value. It
     * must therefore contain no unescaped double quote or backslash, or the JSON structure of
     * params changes.
     */
    US_JD_Search(QuickTypeEnum.UrlSchem,"京东搜索","",0,"openapp.jdmobile://virtual?params={\"des\":\"productList\",\"keyWord\":\"%s\",\"from\":\"search\",\"category\":\"jump\"}","com.jingdong.app.mall",true,"请输入商品名称","","","",""),
    US_JD_List(QuickTypeEnum.UrlSchem,"订单列表","",0,"openapp.jdmobile://virtual?params={category:jump,des:orderlist}","com.jingdong.app.mall",false,"","","","",""),
    US_JD_Lin(QuickTypeEnum.UrlSchem,"领取京豆","",0,"openApp.jdMobile://virtual?params={\"category\":\"jump\",\"modulename\":\"JDReactCollectJDBeans\",\"appname\":\"JDReactCollectJDBeans\",\"ishidden\":\"true\",\"des\":\"jdreactcommon\",\"param\":{\"transparentenable\" : true,\"page\":\"collectJDBeansHomePage\"}}","com.jingdong.app.mall",false,"","","","",""),


    /**
     * Each constant in this group sets hasDetail, pairs it with a hint, and has exactly one %s.
     * The slot is in the keyword query value for the two searches and is the last path segment for
     * the user, topic and note pages.
     */
    US_XHS_1(QuickTypeEnum.UrlSchem,"普通搜索","",0,"xhsdiscover://search/result?keyword=%s","com.xingin.xhs",true,"请输入关键字","","","",""),
    US_XHS_2(QuickTypeEnum.UrlSchem,"商品搜索","",0,"xhsdiscover://instore_search/result?keyword=%s","com.xingin.xhs",true,"请输入关键字","","","",""),
    US_XHS_3(QuickTypeEnum.UrlSchem,"用户主页","",0,"xhsdiscover://user/%s","com.xingin.xhs",true,"请输入用户ID","","","",""),
    US_XHS_4(QuickTypeEnum.UrlSchem,"话题","",0,"xhsdiscover://topic/v2/%s","com.xingin.xhs",true,"请输入话题ID","","","",""),
    US_XHS_5(QuickTypeEnum.UrlSchem,"笔记","",0,"xhsdiscover://item/%s","com.xingin.xhs",true,"请输入笔记ID","","","",""),


    US_DZ_Search(QuickTypeEnum.UrlSchem,"搜索","",0,"dianping://shoplist/search?keyword=%s","com.dianping.v1",true,"请输入关键字","","","",""),


    US_DD_Ka(QuickTypeEnum.UrlSchem,"钉钉打卡","",0,"dingtalk://dingtalkclient/page/link?+https://attend.dingtalk.com/attend/index.html?corpId=YOUR_CORP_ID#/","com.alibaba.android.rimet",true,"请输入关键字","","","",""),

    US_KA_0(QuickTypeEnum.UrlSchem,"酷安搜索","coolmarket://com.coolapk.market/search",0,"","com.coolapk.market",false,"","","","",""),
    US_KA_1(QuickTypeEnum.UrlSchem,"新上架应用","coolmarket://com.coolapk.market/apk/newestList",0,"","com.coolapk.market",false,"","","","",""),
    /**
     * Here the page to open is chosen by the url query value, not by a path segment, so constants
     * in this group differ only in that value.
     */
    US_KA_2(QuickTypeEnum.UrlSchem,"编辑精选","",0,"coolmarket://com.coolapk.market/page?url=V8_ZHUANTI_20180327","com.coolapk.market",false,"","","","",""),
    US_KA_3(QuickTypeEnum.UrlSchem,"每日热闻","",0,"coolmarket://com.coolapk.market/page?url=V8_JINRI_NEWS","com.coolapk.market",false,"","","","",""),
    US_KA_4(QuickTypeEnum.UrlSchem,"应用管理","",0,"coolmarket://com.coolapk.market/app_manager","com.coolapk.market",false,"","","","",""),
    US_KA_5(QuickTypeEnum.UrlSchem,"酷图","",0,"coolmarket://com.coolapk.market/page?url=V9_HOME_TAB_COOLPIC","com.coolapk.market",false,"","","","",""),
    US_KA_6(QuickTypeEnum.UrlSchem,"热榜","",0,"coolmarket://com.coolapk.market/page?V9_HOME_TAB_RANKING","com.coolapk.market",false,"","","","",""),


    /**
     * In this group, the constants with a %s put it either in the keyword query value or as the
     * last path segment, which takes a bare identifier.
     */
    US_B_Search(QuickTypeEnum.UrlSchem,"B站搜索","",0,"bilibili://search?keyword=%s","v.danmaku.bili",true,"请输入关键字","","","",""),
    US_B_Zxing(QuickTypeEnum.UrlSchem,"B站扫一扫","",0,"bilibili://qrcode","v.danmaku.bili",false,"","","","",""),
    US_B_love(QuickTypeEnum.UrlSchem,"我的收藏","",0,"bilibili://main/favorite","v.danmaku.bili",false,"我的收藏","","","",""),
    US_B_video(QuickTypeEnum.UrlSchem,"打开视频","",0," bilibili://video/%s","v.danmaku.bili",true,"请输入关键字","","","",""),
    US_B_book(QuickTypeEnum.UrlSchem,"打开文章","",0,"bilibili://article/%s","v.danmaku.bili",true,"请输入关键字","","","",""),
    US_B_detail(QuickTypeEnum.UrlSchem,"用户主页","",0,"bilibili://space/%s","v.danmaku.bili",true,"请输入哔哩哔哩ID","","","",""),

    US_B_room(QuickTypeEnum.UrlSchem,"直播间","",0,"bilibili://live/%s","v.danmaku.bili",true,"请输入房间ID","","","",""),
    US_B_live(QuickTypeEnum.UrlSchem,"直播首页","",0,"bilibili://livearea/","v.danmaku.bili",true,"请输入房间ID","","","",""),
    US_B_my(QuickTypeEnum.UrlSchem,"我的追番","",0,"bilibili://main/favorite?tab=bangumi","v.danmaku.bili",false,"","","","",""),
    US_B_hot(QuickTypeEnum.UrlSchem,"热门搜索","",0,"bilibili://home?tab_name=热门","v.danmaku.bili",false,"","","","",""),
    US_B_dong(QuickTypeEnum.UrlSchem,"动态","",0,"bilibili://home?tab_name=动态","v.danmaku.bili",false,"","","","",""),
    US_B_his(QuickTypeEnum.UrlSchem,"历史记录","",0,"bilibili://history","v.danmaku.bili",false,"","","","",""),
    /**
     * This is the second Activity-kind constant. Its jumpActivity class name does not start with
     * its apkName, so apkName and jumpActivity have to be read as two separate values, not one
     * derived from the other.
     */
    US_B_1(QuickTypeEnum.Activity,"打开搜索页面","",0,"","v.danmaku.bili",true,"请输入关键字","","","","com.bilibili.search.main.BiliMainSearchActivity"),


    US_ZH_Search(QuickTypeEnum.UrlSchem,"知乎搜索","",0,"zhihu://search?q=%s","com.zhihu.android",true,"请输入关键字","","","",""),

    US_GD_Search(QuickTypeEnum.UrlSchem,"高德搜索","",0,"androidamap://keywordNavi?sourceApplication=softname&keyword=%Search_word&style=2","com.autonavi.minimap",true,"请输入关键字","","","",""),

    US_GD_Gj(QuickTypeEnum.UrlSchem,"实时公交","",0,"amapuri://realtimeBus/home","com.autonavi.minimap",false,"","","","",""),

    US_BDMAP_1(QuickTypeEnum.UrlSchem,"百度地图搜索","",0,"bdapp://map/geocoder?src=andr.baidu.openAPIdemo?address=%s","com.baidu.BaiduMap",false,"","","","",""),

    /**
     * The search constant fills %s into the q query value. The other constants in this package
     * carry fixed templates, and several of them share one template while their labels differ.
     */
    US_MT_Search(QuickTypeEnum.UrlSchem,"美团搜索","",0,"imeituan://www.meituan.com/search?q=%s","com.sankuai.meituan",true,"请输入关键字","","","",""),
    US_MT_Zxing(QuickTypeEnum.UrlSchem,"美团扫一扫","",0,"imeituan://www.meituan.com/scanQRCode","com.sankuai.meituan",true,"请输入关键字","","","",""),
    US_MT_(QuickTypeEnum.UrlSchem,"外卖","",0,"imeituan://www.meituan.com/takeout/homepage?g_source=1","com.sankuai.meituan",false,"","","","",""),
    US_MT_1(QuickTypeEnum.UrlSchem,"酒店","",0,"imeituan://www.meituan.com/hotel/homepage?mrn_biz=hotel","com.sankuai.meituan",false,"","","","",""),
    US_MT_2(QuickTypeEnum.UrlSchem,"打车","",0,"imeituan://www.meituan.com/cab/home?qcs_channel=155023","com.sankuai.meituan",false,"","","","",""),
    US_MT_3(QuickTypeEnum.UrlSchem,"理发","",0,"imeituan://www.meituan.com/gc/mrn?mrn_biz=gcbu","com.sankuai.meituan",false,"","","","",""),
    US_MT_4(QuickTypeEnum.UrlSchem,"出行","",0,"imeituan://www.meituan.com/mapchannel/travelmode?mapsource=mtrouting","com.sankuai.meituan",false,"","","","",""),
    US_MT_5(QuickTypeEnum.UrlSchem,"电影演出","",0,"imeituan://www.meituan.com/movie/mainpage?utm_source=group_position","com.sankuai.meituan",false,"","","","",""),
    US_MT_6(QuickTypeEnum.UrlSchem,"家居维修","",0,"imeituan://www.meituan.com/gc/mrn?mrn_biz=gcbu","com.sankuai.meituan",false,"","","","",""),
    US_MT_7(QuickTypeEnum.UrlSchem,"休闲娱乐","",0,"imeituan://www.meituan.com/gc/mrn?mrn_biz=gcbu","com.sankuai.meituan",false,"","","","",""),
    US_MT_8(QuickTypeEnum.UrlSchem,"美食","",0,"imeituan://www.meituan.com/mrn?mrn_biz=meishi","com.sankuai.meituan",false,"","","","",""),
    US_MT_9(QuickTypeEnum.UrlSchem,"火车票","",0,"imeituan://www.meituan.com/traffic/homepage?trafficsource=_bhomecateall","com.sankuai.meituan",false,"","","","",""),
    US_MT_10(QuickTypeEnum.UrlSchem,"","",0,"","com.sankuai.meituan",false,"","","","",""),
    US_MT_11(QuickTypeEnum.UrlSchem,"","",0,"","com.sankuai.meituan",false,"","","","",""),
    US_MT_12(QuickTypeEnum.UrlSchem,"","",0,"","com.sankuai.meituan",false,"","","","",""),


    /**
     * All four constants here share one apkName but use three different URI schemes. As a result,
     * apkName alone does not tell which scheme a constant will use.
     */
    US_WB_Hot(QuickTypeEnum.UrlSchem,"微博热搜","",0,"weibointernational://hotsearch","com.sina.weibo",false,"","","","",""),
    US_WB_Search1(QuickTypeEnum.UrlSchem,"微博搜索","",0,"sinaweibo://searchall?q=%s","com.sina.weibo",true,"请输入关键字","","","",""),
    US_WB_Search2(QuickTypeEnum.UrlSchem,"搜索微博","",0,"moke:///search/statuses?query=%s","com.sina.weibo",true,"请输入关键字","","","",""),
    US_WB_Search3(QuickTypeEnum.UrlSchem,"搜索用户","",0,"moke:///search/users?query=%s","com.sina.weibo",true,"请输入关键字","","","",""),

    /**
     * This group has one constant. The %s fills the q query value, and hasDetail with a hint marks
     * it as taking input.
     */
    US_DB_Search(QuickTypeEnum.UrlSchem,"豆瓣搜索","",0,"douban://douban.com/search?q=%s","com.douban.frodo",true,"请输入关键字","","","",""),

    /**
     * These constants open fixed pages with no input, so each one sets hasDetail to false and
     * leaves hint empty.
     */
    US_YSF_1(QuickTypeEnum.UrlSchem,"扫一扫","",0,"upwallet://native/scanCode","com.unionpay",false,"","","","",""),
    US_YSF_2(QuickTypeEnum.UrlSchem,"付款码","",0,"upwallet://native/codepay","com.unionpay",false,"","","","",""),
    US_YSF_3(QuickTypeEnum.UrlSchem,"信用卡还款","",0," upwallet://rn/rncredit","com.unionpay",false,"","","","",""),
    US_YSF_4(QuickTypeEnum.UrlSchem,"乘车码","",0,"upwallet://rn/rnhtmlridingcode","com.unionpay",false,"","","","",""),
    US_YSF_5(QuickTypeEnum.UrlSchem,"签到","",0,"upwallet://html/open.95516.com/s/open/html/oauth.html?responseType=code&scope=upapi_quick&appId=YOUR_APP_ID&state=YOUR_STATE&redirectUri=https%3A%2F%2Fyouhui.95516.com%2Fnewsign%2Funionpay%2Foauth","com.unionpay",false,"","","","",""),

    /**
     * The two constants here each target a different package and take one identifier in %s,
     * prompted by their own hint.
     */
    US_JR_Detail(QuickTypeEnum.UrlSchem,"打开个人主页","",0,"snssdk143://profile?uid=%s","com.ss.android.article.news",true,"请输入用户ID","","","",""),
    US_XY_Detail(QuickTypeEnum.UrlSchem,"打开宝贝页面","",0,"fleamarket://item?id=%s","com.taobao.idlefish",true,"请输入宝贝ID","","","",""),

    /**
     * This is the third Activity-kind constant, like US_QQ_Search and US_B_1. Unlike those two, it
     * sets hasDetail to false and leaves hint empty.
     */
    US_KW_1(QuickTypeEnum.Activity,"搜索","",0,"","cn.kuwo.player",false,"","","","","cn.kuwo.player.activities.MainActivity"),

    /**
     * The playlist and song constants take an identifier as the last path segment. The other three
     * open fixed pages.
     */
    US_WYY_1(QuickTypeEnum.UrlSchem,"每日推荐","",0,"orpheus://songrcmd","com.netease.cloudmusic",false,"","","","",""),
    US_WYY_2(QuickTypeEnum.UrlSchem,"打开歌单","",0,"orpheus://playlist/%s","com.netease.cloudmusic",true,"请输入歌单ID","","","",""),
    US_WYY_3(QuickTypeEnum.UrlSchem,"打开歌曲","",0,"orpheus://song/%s","com.netease.cloudmusic",true,"请输入歌曲ID","","","",""),
    US_WYY_4(QuickTypeEnum.UrlSchem,"私人FM","",0,"orpheus://radio","com.netease.cloudmusic",false,"","","","",""),
    US_WYY_5(QuickTypeEnum.UrlSchem,"搜索","",0,"orpheus://nm/search","com.netease.cloudmusic",false,"","","","",""),

    US_DY_0(QuickTypeEnum.UrlSchem,"抖音搜索","",0,"snssdk1128://search/result?keyword=%s","com.ss.android.ugc.aweme",false,"","","","",""),
    /**
     * The trending constants differ only by the type query value, 1 through 4, and the constant
     * without type is a separate entry.
     */
    US_DY_1(QuickTypeEnum.UrlSchem,"热搜词榜","",0,"snssdk1128://search/trending","com.ss.android.ugc.aweme",false,"","","","",""),
    US_DY_2(QuickTypeEnum.UrlSchem,"热搜视频榜","",0,"snssdk1128://search/trending?type=1","com.ss.android.ugc.aweme",false,"","","","",""),
    US_DY_3(QuickTypeEnum.UrlSchem,"热搜音乐榜","",0,"snssdk1128://search/trending?type=2","com.ss.android.ugc.aweme",false,"","","","",""),
    US_DY_4(QuickTypeEnum.UrlSchem,"正能量榜","",0,"snssdk1128://search/trending?type=3 ","com.ss.android.ugc.aweme",false,"","","","",""),
    US_DY_5(QuickTypeEnum.UrlSchem,"明星榜","",0,"snssdk1128://search/trending?type=4","com.ss.android.ugc.aweme",false,"","","","",""),
    US_DY_6(QuickTypeEnum.UrlSchem,"抖音发现页","",0,"snssdk1128://discovery","com.ss.android.ugc.aweme",false,"","","","",""),
    US_DY_7(QuickTypeEnum.UrlSchem,"抖音消息页","",0,"snssdk1128://notification","com.ss.android.ugc.aweme",false,"","","","",""),
    US_DY_8(QuickTypeEnum.UrlSchem,"抖音我的页面","",0,"snssdk1128://mine","com.ss.android.ugc.aweme",false,"","","","",""),
    /**
     * From here to the end of the group, each constant sets hasDetail and takes one identifier or
     * address in %s, either as a path segment or as a query value.
     */
    US_DY_9(QuickTypeEnum.UrlSchem,"抖音作品页","",0,"snssdk1128://aweme/detail/%s","com.ss.android.ugc.aweme",true,"请输入作品ID","","","",""),
    US_DY_10(QuickTypeEnum.UrlSchem,"抖音个人主页","",0,"snssdk1128://user/profile/%s","com.ss.android.ugc.aweme",true,"请输入用户ID","","","",""),
    US_DY_11(QuickTypeEnum.UrlSchem,"抖音直播间","",0,"snssdk1128://live?room_id=%s","com.ss.android.ugc.aweme",true,"请输入直播间ID","","","",""),
    US_DY_12(QuickTypeEnum.UrlSchem,"抖音音乐详情页面","",0,"snssdk1128://music/detail/%s?refer=web","com.ss.android.ugc.aweme",true,"请输入音乐ID","","","",""),
    /**
     * Here %s receives a whole web address placed in the url query value. Any & or # inside it
     * would split or truncate the outer query unless it is percent-encoded before formatting. For
     * example, a value containing a&b would leave only a in url, with b becoming a separate
     * parameter.
     */
    US_DY_13(QuickTypeEnum.UrlSchem,"抖音打开网页1","",0,"snssdk1128://webview?url=%s&from=webview&refer=web","com.ss.android.ugc.aweme",true,"请输入网页","","","",""),
    US_DY_14(QuickTypeEnum.UrlSchem,"抖音打开网页2","",0,"snssdk1128://webview?url=%s&from=webview&hide_nav_bar=1&refer=web","com.ss.android.ugc.aweme",true,"请输入网页","","","",""),
    US_DY_15(QuickTypeEnum.UrlSchem,"跳转主页并关注1","",0,"snssdk1128://user/profile/%s?refer=web&gd_label=click_wap_profile_bottom&type=need_follow&needlaunchlog=1","com.ss.android.ugc.aweme",true,"请输入用户ID","","","",""),
    US_DY_16(QuickTypeEnum.UrlSchem,"跳转主页并关注2","",0,"snssdk1128://user/profile/%s?refer=web&gd_label=click_wap_download_follow&type=need_follow&needlaunchlog=1","com.ss.android.ugc.aweme",true,"请输入用户ID","","","",""),

    /**
     * Constants in this group open fixed pages by path. The last three set hasDetail and end their
     * template in a trailing slash.
     */
    US_KS_0(QuickTypeEnum.UrlSchem,"快手搜索","",0,"kwai://search?keyword=%s","com.smile.gifmaker",false,"","","","",""),
    US_KS_1(QuickTypeEnum.UrlSchem,"打开热搜","",0,"kwai://home/hot","com.smile.gifmaker",false,"","","","",""),
    US_KS_2(QuickTypeEnum.UrlSchem,"打开发现","",0,"kwai://promotion","com.smile.gifmaker",false,"","","","",""),
    US_KS_3(QuickTypeEnum.UrlSchem,"打开同城","",0,"kwai://home/local","com.smile.gifmaker",false,"","","","",""),
    US_KS_4(QuickTypeEnum.UrlSchem,"编辑个人资料","",0,"kwai://profilesetting","com.smile.gifmaker",false,"","","","",""),
    US_KS_5(QuickTypeEnum.UrlSchem,"快手音悦台","",0,"kwai://musicstation","com.smile.gifmaker",false,"","","","",""),
    US_KS_6(QuickTypeEnum.UrlSchem,"粉丝列表","",0,"kwai://followers","com.smile.gifmaker",false,"","","","",""),
    US_KS_7(QuickTypeEnum.UrlSchem,"关注列表","",0,"kwai://home/following","com.smile.gifmaker",false,"","","","",""),
    US_KS_8(QuickTypeEnum.UrlSchem,"小剧场","",0,"kwai://tube/square","com.smile.gifmaker",false,"","","","",""),
    US_KS_9(QuickTypeEnum.UrlSchem,"打开某作品","",0,"kwai://work/","com.smile.gifmaker",true,"请输入作品ID","","","",""),
    US_KS_10(QuickTypeEnum.UrlSchem,"打开某直播","",0,"kwai://live/play/","com.smile.gifmaker",true,"请输入直播ID","","","",""),
    US_KS_11(QuickTypeEnum.UrlSchem,"打开个人主页","",0,"kwai://profile/","com.smile.gifmaker",true,"请输入用户ID","","","",""),
    /**
     * The lone semicolon closes the constant list. Java accepts the trailing comma before it, so a
     * new constant can be added above this line without editing the previous one.
     */
    ;

    /**
     * This field holds the launch kind. In the constants listed, UrlSchem-kind constants rely on
     * urlScheme and Activity-kind constants rely on jumpActivity.
     */
    private QuickTypeEnum quickTypeEnum;
    /**
     * The label is not unique. For example, 搜索 appears for three different packages, and 签到 and
     * 个性电台 each appear twice.
     */
    private String name; // 名称
    /**
     * This field is the empty string in most constants.
     */
    private String des; // 描述
    /**
     * Every constant passes 0 here.
     */
    private int img; // 图片
    /**
     * The template keeps any %s unfilled. It is the empty string in every Activity-kind constant.
     */
    private String urlScheme; // UrlSchem
    /**
     * This is the package identifier of the target application, and it is the same for all
     * constants in one group.
     */
    private String apkName; // 包名
    /**
     * This flag is stored independently of both urlScheme and hint. Most constants that set it
     * also carry a %s and a non-empty hint, but the constructor does not tie the three together.
     */
    private boolean hasDetail; // 需要详情
    /**
     * The prompt text to show when asking for the %s value. It is the empty string for most
     * constants that do not set hasDetail.
     */
    private String hint; // hint

    /**
     * This field, together with extraKey and extraValue, is the empty string in every constant
     * listed. An empty string, not null, is what marks them as unset.
     */
    private String action;//启动第三方活动所用
    private String extraKey;
    private String extraValue;
    /**
     * This field is non-empty only in the three Activity-kind constants, where it holds a fully
     * qualified Activity class name.
     */
    private String jumpActivity;




    /**
     * Enum constructors are implicitly private, so the constants above are the only instances that
     * exist. This constructor copies its twelve arguments as given, with no null, empty or
     * consistency checks.
     */
    AppUrlSchemeEnum(QuickTypeEnum quickTypeEnum, String name, String des, int img, String urlScheme, String apkName, boolean hasDetail, String hint, String action, String extraKey, String extraValue,String jumpActivity) {
        this.quickTypeEnum = quickTypeEnum;
        this.name = name;
        this.des = des;
        this.img = img;
        this.urlScheme = urlScheme;
        this.apkName = apkName;
        this.hasDetail = hasDetail;
        this.hint = hint;
        this.action = action;
        this.extraKey = extraKey;
        this.extraValue = extraValue;
        this.jumpActivity = jumpActivity;
    }

    public QuickTypeEnum getQuickTypeEnum() {
        return quickTypeEnum;
    }

    /**
     * Each enum constant is a single shared instance for the whole process. Any setter here
     * therefore changes the value that every later reader of that constant sees, until it is set
     * again, and nothing synchronizes these writes between threads.
     */
    public void setQuickTypeEnum(QuickTypeEnum quickTypeEnum) {
        this.quickTypeEnum = quickTypeEnum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    /**
     * This returns the raw template, with any %s still in it. Filling the slot is left to the
     * caller.
     */
    public String getUrlScheme() {
        return urlScheme;
    }

    public void setUrlScheme(String urlScheme) {
        this.urlScheme = urlScheme;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    /**
     * This reports only the stored flag. Whether the template actually contains a %s has to be
     * checked from getUrlScheme.
     */
    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getExtraKey() {
        return extraKey;
    }

    public void setExtraKey(String extraKey) {
        this.extraKey = extraKey;
    }

    public String getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    /**
     * This returns the empty string, not null, for every UrlSchem-kind constant unless
     * setJumpActivity has changed it.
     */
    public String getJumpActivity() {
        return jumpActivity;
    }

    public void setJumpActivity(String jumpActivity) {
        this.jumpActivity = jumpActivity;
    }
}
