package com.zenmeza.ycjiejin.ActionSDK.Core;

/**
 * Normal carries no comment of its own; the other four constants each name the kind of launch they
 * are used for.
 */
public enum QuickTypeEnum {

  /**
   * 微信扫一扫，收付款，付款码专用
   */
  WxXiao,
  /**
   * url scheme专用
   */
  UrlSchem,
  /**
   * 调用系统cmd命令，命令行启动的 多见于系统app，普通app一般不会有权限
   */
  Intent,
  /**
   * 用于直接activity跳转的
   */
  Activity,
  Normal
}
