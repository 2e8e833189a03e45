package com.zenmeza.ycjiejin.ActionSDK.Core;

import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;
import com.zenmeza.ycjiejin.R;

/**
 * 微信urlscheme及快捷方式(扫一扫、收付款等)
 */
public enum WxUrlScheme {
  /**
   * Name and image are copied from the matching ActionEnum value when this constant is built. The
   * entry keeps whatever ActionEnum returned at that moment.
   */
  US_WX_zxing(ActionEnum.TOOL_WX_SAO, ActionEnum.TOOL_WX_SAO.getActionName(),"", ActionEnum.TOOL_WX_SAO.getActionImg(),"","com.tencent.mm",false,"","com.tencent.mm.ui.ShortCutDispatchAction","LauncherUI.Shortcut.LaunchType","launch_type_scan_qrcode",""),     //扫一扫
  /**
   * US_WX_fu and US_WX_shou carry the same extra value launch_type_offline_wallet. Apart from
   * ActionEnum, name and image, the two entries hold identical data.
   */
  US_WX_fu(ActionEnum.TOOL_WX_FU, ActionEnum.TOOL_WX_FU.getActionName(),"", ActionEnum.TOOL_WX_FU.getActionImg(),"","com.tencent.mm",false,"","com.tencent.mm.ui.ShortCutDispatchAction","LauncherUI.Shortcut.LaunchType","launch_type_offline_wallet",""),               //付款
  US_WX_shou(ActionEnum.TOOL_WX_SHOU, ActionEnum.TOOL_WX_SHOU.getActionName(),"", ActionEnum.TOOL_WX_SHOU.getActionImg(),"","com.tencent.mm",false,"","com.tencent.mm.ui.ShortCutDispatchAction","LauncherUI.Shortcut.LaunchType","launch_type_offline_wallet",""),               //收款
  /**
   * The URL-scheme entries leave action, extraKey, extraValue and jumpActivity empty and use
   * R.drawable.xiao as their image. They are the only entries whose name and image are not taken
   * from ActionEnum.
   */
  US_WX_CCM(ActionEnum.TOOL_URL_SCHEME, "微信乘车码", "", R.drawable.xiao, "weixin://app/wxd930ea5d5a258f4f/jumpWxa/?userName=gh_3cf62f4f1d52&path=pages/qrcode/index.html","com.tencent.mm",true,"","","","",""), //乘车码
  US_WX_YKM(ActionEnum.TOOL_URL_SCHEME, "粤康码", "", R.drawable.xiao, "weixin://dl/business/?t=QDZVQEO2z9f","com.tencent.mm",true,"","","","",""), //粤康码
  US_WX_audio(ActionEnum.TOOL_WX_AUDIO, ActionEnum.TOOL_WX_AUDIO.getActionName(),"", ActionEnum.TOOL_WX_AUDIO.getActionImg(),"","com.tencent.mm",false,"","com.tencent.mm.ui.ShortCutDispatchAction","LauncherUI.Shortcut.LaunchType","launch_type_voip",""),      //语音微信
  US_WX_video(ActionEnum.TOOL_WX_VIDEO, ActionEnum.TOOL_WX_VIDEO.getActionName(),"", ActionEnum.TOOL_WX_VIDEO.getActionImg(),"","com.tencent.mm",false,"","com.tencent.mm.ui.ShortCutDispatchAction","LauncherUI.Shortcut.LaunchType","launch_type_voip_audio",""),     //视频微信
  US_WX_code(ActionEnum.TOOL_WX_CODE, ActionEnum.TOOL_WX_CODE.getActionName(),"", ActionEnum.TOOL_WX_CODE.getActionImg(),"","com.tencent.mm",false,"","com.tencent.mm.ui.ShortCutDispatchAction","LauncherUI.Shortcut.LaunchType","launch_type_my_qrcode",""),      //我的二维码
  /**
   * This is the only entry with a jumpActivity, and its action and extras are empty. Unlike the
   * shortcut entries, it carries a target class name rather than an action and extra pair.
   */
  US_WX_search(ActionEnum.TOOL_WX_SEARCH, ActionEnum.TOOL_WX_SEARCH.getActionName(),"", ActionEnum.TOOL_WX_SEARCH.getActionImg(),"","com.tencent.mm",false,"","","","","com.tencent.mm.plugin.fts.ui.FTSMainUI"),  //微信搜索主界面
  US_WX_XCM(ActionEnum.TOOL_URL_SCHEME, "微信行程码", "", R.drawable.xiao, "weixin://app/wxd930ea5d5a258f4f/jumpWxa/?userName=gh_0ed5d82fd775&path=pages/index.html","com.tencent.mm",true,"","","","","");

  /**
   * Links each entry back to an ActionEnum value. Three entries share TOOL_URL_SCHEME, so this
   * field does not pick out a single entry.
   */
  private ActionEnum mActionEnum;
  private String name;
  private String des;
  private int img;
  private String urlScheme;
  private String apkName;
  private boolean hasDetail;
  private String hint;
  private String action;
  private String extraKey;
  private String extraValue;
  private String jumpActivity;

  /**
   * Stores all twelve values as given with no checks. Nine of them are Strings, so swapping two of
   * them still compiles and silently misassigns the fields.
   */
  WxUrlScheme(ActionEnum mActionEnum, String name, String des, int img, String urlScheme, String apkName, boolean hasDetail, String hint,String action, String extraKey, String extraValue, String jumpActivity)
  {
    this.mActionEnum = mActionEnum;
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

  public ActionEnum getActionEnum() {
    return mActionEnum;
  }

  public void setActionEnum(ActionEnum mActionEnum) {
    this.mActionEnum = mActionEnum;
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

  public String getJumpActivity() {
    return jumpActivity;
  }

  public void setJumpActivity(String jumpActivity) {
    this.jumpActivity = jumpActivity;
  }
}
