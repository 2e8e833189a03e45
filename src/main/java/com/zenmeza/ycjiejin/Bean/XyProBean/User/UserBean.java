/*
 * Holds a user record: every field of the registration payload plus VIP level and dates, a VIP
 * flag, points, balance, last login device and IP, and a remark. Fields are set and read one at a
 * time through getter and setter pairs, with no logic linking one field to another. String fields
 * start as null; the two int fields start as 0.
 */
package com.zenmeza.ycjiejin.Bean.XyProBean.User;

public class UserBean {

    /**
     * These device, registration-type, app-binding, contact and credential fields have the same
     * names and types as in the registration payload, so values can be copied across field by
     * field.
     */
    private String dev_id;/*用户设备ID*/
    private String dev_type;/*用户设备类型*/
    private String dev_brand;/*手机品牌*/
    private String dev_model;/*手机型号*/
    private String dev_os;/*系统*/
    private String dev_size;/*屏幕大小*/

    /*注册类型*/
    private String regist_type;

    private String bind_app_name;/*注册程序名*/
    private String bind_pack_name;/*注册程序包名*/
    private String bind_app_version;/*注册程序版本号*/
    private String bind_app_store;/*注册软件商店*/
    private String bind_admin_id;/*项目ID*/
    private String bind_admin_name;/*项目名称*/

    private String bind_phone; /*注册手机号码*/
    private String bind_wx_id;/*注册微信id*/
    private String bind_email;/*注册邮箱*/

    private String user_name;/*用户名*/
    private String user_password;/*用户密码*/
    private String user_img_url;/*用户头像*/

    /**
     * The VIP level and both VIP times are plain Strings, and this class never parses them as
     * numbers or dates.
     */
    private String vip_level;
    private String vip_start_time;/*Vip开始时间*/
    private String vip_end_time;/*Vip到期时间*/
    /**
     * is_vip is an int, not a boolean, and it reads as 0 until it is set; no code here checks it
     * against the VIP end time.
     */
    private int is_vip;/*是否VIP*/

    /**
     * user_point is an int and reads as 0 if it is never set, so "no points" and "not loaded" look
     * the same.
     */
    private int user_point;/*用户积分*/
    /**
     * The balance is kept as a String, so no arithmetic is done on it in this class and its number
     * format is left to whatever code sets it.
     */
    private String user_money;/*用户余额*/

    /**
     * last_dev and last_ip are overwritten by their setters with no history kept, so each holds
     * only one value at a time.
     */
    private String last_dev;/*最后登录设备*/
    private String last_ip;/*最后登录IP*/
    private String remark;

    /**
     * Every accessor simply reads or writes one field; for the int fields, setting 0 cannot be
     * told apart from never setting them.
     */
    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public String getDev_type() {
        return dev_type;
    }

    public void setDev_type(String dev_type) {
        this.dev_type = dev_type;
    }

    public String getDev_brand() {
        return dev_brand;
    }

    public void setDev_brand(String dev_brand) {
        this.dev_brand = dev_brand;
    }

    public String getDev_model() {
        return dev_model;
    }

    public void setDev_model(String dev_model) {
        this.dev_model = dev_model;
    }

    public String getDev_os() {
        return dev_os;
    }

    public void setDev_os(String dev_os) {
        this.dev_os = dev_os;
    }

    public String getDev_size() {
        return dev_size;
    }

    public void setDev_size(String dev_size) {
        this.dev_size = dev_size;
    }

    public String getRegist_type() {
        return regist_type;
    }

    public void setRegist_type(String regist_type) {
        this.regist_type = regist_type;
    }

    public String getBind_app_name() {
        return bind_app_name;
    }

    public void setBind_app_name(String bind_app_name) {
        this.bind_app_name = bind_app_name;
    }

    public String getBind_pack_name() {
        return bind_pack_name;
    }

    public void setBind_pack_name(String bind_pack_name) {
        this.bind_pack_name = bind_pack_name;
    }

    public String getBind_app_version() {
        return bind_app_version;
    }

    public void setBind_app_version(String bind_app_version) {
        this.bind_app_version = bind_app_version;
    }

    public String getBind_app_store() {
        return bind_app_store;
    }

    public void setBind_app_store(String bind_app_store) {
        this.bind_app_store = bind_app_store;
    }

    public String getBind_admin_id() {
        return bind_admin_id;
    }

    public void setBind_admin_id(String bind_admin_id) {
        this.bind_admin_id = bind_admin_id;
    }

    public String getBind_admin_name() {
        return bind_admin_name;
    }

    public void setBind_admin_name(String bind_admin_name) {
        this.bind_admin_name = bind_admin_name;
    }

    public String getBind_phone() {
        return bind_phone;
    }

    public void setBind_phone(String bind_phone) {
        this.bind_phone = bind_phone;
    }

    public String getBind_wx_id() {
        return bind_wx_id;
    }

    public void setBind_wx_id(String bind_wx_id) {
        this.bind_wx_id = bind_wx_id;
    }

    public String getBind_email() {
        return bind_email;
    }

    public void setBind_email(String bind_email) {
        this.bind_email = bind_email;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_password() {
        return user_password;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }

    public String getUser_img_url() {
        return user_img_url;
    }

    public void setUser_img_url(String user_img_url) {
        this.user_img_url = user_img_url;
    }

    public String getVip_level() {
        return vip_level;
    }

    public void setVip_level(String vip_level) {
        this.vip_level = vip_level;
    }

    public String getVip_start_time() {
        return vip_start_time;
    }

    public void setVip_start_time(String vip_start_time) {
        this.vip_start_time = vip_start_time;
    }

    public String getVip_end_time() {
        return vip_end_time;
    }

    public void setVip_end_time(String vip_end_time) {
        this.vip_end_time = vip_end_time;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getUser_point() {
        return user_point;
    }

    public void setUser_point(int user_point) {
        this.user_point = user_point;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getLast_dev() {
        return last_dev;
    }

    public void setLast_dev(String last_dev) {
        this.last_dev = last_dev;
    }

    public String getLast_ip() {
        return last_ip;
    }

    public void setLast_ip(String last_ip) {
        this.last_ip = last_ip;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
