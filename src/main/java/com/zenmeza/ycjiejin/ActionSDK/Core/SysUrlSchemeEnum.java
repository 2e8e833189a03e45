/*
 * Lists system URI schemes for dialing, mailing, app-store search and a global search. Each has a
 * one-%s template, hasDetail set to true and a hint naming the value to insert. As with any enum,
 * a setter changes the single shared constant.
 */
package com.zenmeza.ycjiejin.ActionSDK.Core;

public enum SysUrlSchemeEnum {
  Call("系统拨号","",0,"tel://%s",true,"请输入手机号码"),
  Mail("发送邮件","",0,"mailto:%s",true,"请输入邮箱地址"),
  App("应用搜索","",0,"market://search?q=%s",true,"请输入包名"),
  Search("小米全局搜索","",0,"qsb://query?words=%s",true,"请输入关键字");


  private String name;
  private String des;
  private int img;
  private String urlScheme;
  private boolean hasDetail;
  private String hint;

  /**
   * Values are stored unchecked, so the argument order must match the field order.
   */
  SysUrlSchemeEnum(String name, String des, int img, String urlScheme, boolean hasDetail, String hint)
  {
    this.name = name;
    this.des = des;
    this.img = img;
    this.urlScheme = urlScheme;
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

  public String getUrlScheme() {
    return urlScheme;
  }

  public void setUrlScheme(String urlScheme) {
    this.urlScheme = urlScheme;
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
