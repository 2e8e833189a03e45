/*
 * Catalogues web search targets as enum constants. Each holds a display name, an empty
 * description, an image id of 0 and a URL template with a single %s slot for the text to insert.
 * The getters read these fields. The setters change the constant for the whole process, because
 * each enum constant is one shared instance. Only MI and KuAn set hasDetail and carry a non-empty
 * hint, and both ask for a package name for the %s slot.
 */
package com.zenmeza.ycjiejin.ActionSDK.Core;

public enum HttpSearchEnum {

  Google("Google搜索","",0,"https://www.google.com/search?q=%s",false,""),
  S1688("1688搜索","",0,"https://m.1688.com/offer_search/-6D7033.html?sortType=pop&keywords=%s&filtId=&p4pCount=4",false,""),
  /**
   * This template takes an app package id rather than free text, which is why hasDetail is true
   * and the hint asks for a package name.
   */
  MI("小米应用商店搜索","",0,"https://app.mi.com/details?id=%s",true,"请输入包名"),
  KuAn("酷安应用商店搜索","",0,"https://www.coolapk.com/apk/%s",true,"请输入包名"),

  BK("百度百科","",0,"https://baike.baidu.com/item/%s",false,""),
  WJ("维基百科","",0,"https://zh.wikipedia.org/wiki/%s",false,""),
  ZD("字典词典","",0,"https://www.zdic.net/hans/%s",false,""),

  ZH1("知乎搜索1","",0,"https://www.zhihu.com/search?q=%s",false,""),
  ZH2("知乎搜索2","",0,"https://www.zhihu.com/search?type=content&q=%s",false,""),
  DB("豆瓣电影搜索","",0,"https://movie.douban.com/subject_search?search_text=%s",false,""),
  WP("网盘搜索","",0,"https://www.xalssy.com.cn/search/kw%s",false,""),
  PD("盘多多搜索","",0,"http://nduoduo.net/s/name/%s",false,""),
  CL("磁力搜索","",0,"http://zhongzijidiso.xyz/list/%s/1/0/0/",false,""),

  YK("优酷搜索","",0,"https://so.youku.com/search_video/q_%s",false,""),
  AQY("爱奇艺搜索","",0,"https://so.iqiyi.com/so/q_%s",false,""),
  TX("腾讯搜索","",0,"https://v.qq.com/x/search/?q=%s",false,""),

  DZS("电子书搜索","",0,"http://cn.epubee.com/books/?s=%s",false,""),
  WKS1("百度文库搜索","",0,"https://wenku.baidu.com/search?word=%s",false,""),
  ALICON("阿里icon","",0,"https://www.iconfont.cn/search/index?searchType=icon&q=%s",false,""),

  GFLAN("谷歌翻译","",0,"https://translate.google.cn/m?sl=auto&tl=en&hl=zh-CN&q=%s",false,""),
  GSS("谷歌应用翻译","",0,"http://play.google.com/store/search?q=%s",false,""),

  Dy("抖音搜索","",0,"https://www.douyin.com/search/%s",false,""),
  SM("神马搜索","",0,"https://m.sm.cn/s?q=%s",false,""),
  S360("360搜索","",0,"https://m.so.com/s?q=%s",false,""),
  TT("头条搜索","",0,"https://m.toutiao.com/search/?keyword=%s",false,""),
  BY("必应搜索","",0,"https://cn.bing.com/search?q=%s",false,""),
  KK("夸克搜索","",0,"https://quark.sm.cn/s?q=%s",false,""),
  KS("快手搜索","",0,"https://www.kuaishou.com/search/video?searchKey=%s",false,""),
  JJ("掘金搜索","",0,"https://juejin.cn/search?query=%s",false,""),
  Netflix("Netflix搜索","",0,"https://www.netflix.com/search/%s",false,""),

  Sogou("搜狗搜索","",0,"http://www.sogou.com/web?query=%s",false,""),
  Baidu("百度搜索","",0,"https://www.baidu.com/s?word=%s",false,""),
  Db("豆瓣搜索","",0,"https://m.douban.com/search/?query=%s",false,""),
  Dicon("Icons图标搜索","",0,"https://igoutu.cn/icons/set/%s",false,""),
  Dicon1("阿里图标搜索","",0,"https://www.iconfont.cn/search/index?searchType=icon&q=%s",false,""),

  YouDao("有道翻译","",0,"https://www.youdao.com/result?word=%s&lang=en",false,""),
  WR("微软翻译","",0,"https://cn.bing.com/dict/search?q=%s",false,""),
  Mi("小米翻译","",0,"https://translator.ai.xiaomi.com/?text=%s",false,""),

  Github("Github搜索","",0,"https://github.com/search?q=%s",false,""),
  SSP("少数派搜索","",0,"https://sspai.com/search/post/%s",false,""),
  BILI("哔哩哔哩搜索","",0,"https://m.bilibili.com/search?keyword=%s",false,""),
  WIKI("维基百科","",0,"https://zh.m.wikipedia.org/wiki/%s",false,""),

  Gon("公众号搜索","",0,"https://weixin.sogou.com/weixinwap?query=%s",false,""),
  Han("汉子查询","",0,"https://www.zdic.net/hans/%s",false,""),
  /**
   * Dicon1 repeats ALICON's template and Han repeats ZD's. Bind shares its display name with BY,
   * as WIKI does with WJ. So neither a display name nor a template picks out a single constant.
   */
  Bind("必应搜索","",0,"http://www.bing.com/search?q=%s",false,"");

  /**
   * These fields are not final, and the setters below rewrite them on the shared constant, so
   * every later reader sees the change.
   */
  private String name;
  private String des;
  private int img;
  private String url;
  private boolean hasDetail;
  private String hint;

  /**
   * Stores the six values as given with no checks, so empty strings and 0 are kept unchanged.
   */
  HttpSearchEnum(String name, String des, int img, String url, boolean hasDetail, String hint)
  {
    this.name = name;
    this.des = des;
    this.img = img;
    this.url = url;
    this.hasDetail = hasDetail;
    this.hint = hint;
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

  public String getUrl() {
    return url;
  }

  /**
   * Replacing the template affects every caller that reads this constant, not only the one making
   * the change.
   */
  public void setUrl(String url) {
    this.url = url;
  }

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
}
