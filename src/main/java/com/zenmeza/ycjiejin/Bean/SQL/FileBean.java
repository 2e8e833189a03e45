/*
 * Plain data holder for one shared file record, pairing a local record id with an online one and
 * carrying descriptive, review, count, app and device fields. It has no logic of its own. One
 * constructor fills every field in a fixed positional order, and a no-argument constructor leaves
 * them at their defaults. Each getter and setter reads or writes a single field directly.
 */
package com.zenmeza.ycjiejin.Bean.SQL;

public class FileBean {

    /**
     * Boxed Long, so it can be null, unlike the int fields, which default to 0.
     */
    private Long id; // 本地记录id
    private String file_id; // 线上记录id
    private String file_name; // 文件地址
    private String file_show_name; // 静默包名称
    private String file_type; // 静默包类型
    private String file_img_url; // 图片地址
    private String file_share_type; // 分享类型
    /**
     * The int counts default to 0 when the no-argument constructor is used.
     */
    private int file_action_num; // 动作数量
    private String file_detail; // 动作详情
    private String file_size; // 静默包大小
    /**
     * An int state rather than a boolean; nothing here restricts which values it may hold.
     */
    private int file_enable_down; // 可下载状态
    private int file_check_state; // 检查状态
    private String file_check_msg; // 检查反馈详情消息
    private int file_down_num; // 下载数量
    private int file_comment_num; // 评论数量
    /**
     * Held as a String, unlike the other counts, which are int, so callers must parse it before
     * doing arithmetic.
     */
    private String file_start_num; // 收藏数量
    private int file_point; // 评分
    private String file_password; // 静默包解密密码
    private String file_time; // 分享日期
    private String app_name; // 应用名称
    private String app_packname; // 应用包名
    private String app_version; // 应用版本
    /**
     * dev_size is a String, so no unit or numeric form is enforced.
     */
    private String dev_id; // 所使用设备id
    private String dev_phone; // 所使用设备型号
    private String dev_size; // 所使用设备尺寸

    /**
     * The arguments are positional, and many share the type String. Swapping two of them, for
     * example file_name and file_show_name, still compiles and quietly stores values in the wrong
     * fields, so keep the order of the field list above.
     */
    public FileBean(Long id, String file_id, String file_name, String file_show_name, String file_type, String file_img_url, String file_share_type, int file_action_num, String file_detail, String file_size, int file_enable_down, int file_check_state, String file_check_msg, int file_down_num, int file_comment_num, String file_start_num, int file_point, String file_password, String file_time, String app_name, String app_packname, String app_version, String dev_id, String dev_phone, String dev_size) {
        this.id = id;
        this.file_id = file_id;
        this.file_name = file_name;
        this.file_show_name = file_show_name;
        this.file_type = file_type;
        this.file_img_url = file_img_url;
        this.file_share_type = file_share_type;
        this.file_action_num = file_action_num;
        this.file_detail = file_detail;
        this.file_size = file_size;
        this.file_enable_down = file_enable_down;
        this.file_check_state = file_check_state;
        this.file_check_msg = file_check_msg;
        this.file_down_num = file_down_num;
        this.file_comment_num = file_comment_num;
        this.file_start_num = file_start_num;
        this.file_point = file_point;
        this.file_password = file_password;
        this.file_time = file_time;
        this.app_name = app_name;
        this.app_packname = app_packname;
        this.app_version = app_version;
        this.dev_id = dev_id;
        this.dev_phone = dev_phone;
        this.dev_size = dev_size;
    }

    /**
     * Leaves every reference field null and every int at 0, for callers that fill the bean through
     * setters.
     */
    public FileBean() {
    }

    /**
     * Returns the boxed value; unboxing it into a long throws NullPointerException if it was never
     * set.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFile_id() {
        return file_id;
    }

    /**
     * file_id is independent of id; setting one does not change the other.
     */
    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_show_name() {
        return file_show_name;
    }

    public void setFile_show_name(String file_show_name) {
        this.file_show_name = file_show_name;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getFile_img_url() {
        return file_img_url;
    }

    public void setFile_img_url(String file_img_url) {
        this.file_img_url = file_img_url;
    }

    public String getFile_share_type() {
        return file_share_type;
    }

    public void setFile_share_type(String file_share_type) {
        this.file_share_type = file_share_type;
    }

    public int getFile_action_num() {
        return file_action_num;
    }

    public void setFile_action_num(int file_action_num) {
        this.file_action_num = file_action_num;
    }

    public String getFile_detail() {
        return file_detail;
    }

    public void setFile_detail(String file_detail) {
        this.file_detail = file_detail;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public int getFile_enable_down() {
        return file_enable_down;
    }

    /**
     * Any int is accepted, including negatives; nothing limits it to a fixed set of states.
     */
    public void setFile_enable_down(int file_enable_down) {
        this.file_enable_down = file_enable_down;
    }

    public int getFile_check_state() {
        return file_check_state;
    }

    /**
     * Like file_enable_down, any int is stored without a check.
     */
    public void setFile_check_state(int file_check_state) {
        this.file_check_state = file_check_state;
    }

    public String getFile_check_msg() {
        return file_check_msg;
    }

    public void setFile_check_msg(String file_check_msg) {
        this.file_check_msg = file_check_msg;
    }

    public int getFile_down_num() {
        return file_down_num;
    }

    /**
     * The count is stored as given; this setter does not increment, so callers pass the new total.
     */
    public void setFile_down_num(int file_down_num) {
        this.file_down_num = file_down_num;
    }

    public int getFile_comment_num() {
        return file_comment_num;
    }

    public void setFile_comment_num(int file_comment_num) {
        this.file_comment_num = file_comment_num;
    }

    /**
     * Returns the raw String with no numeric check, so empty or non-numeric text passes through.
     */
    public String getFile_start_num() {
        return file_start_num;
    }

    public void setFile_start_num(String file_start_num) {
        this.file_start_num = file_start_num;
    }

    public int getFile_point() {
        return file_point;
    }

    /**
     * The score is an int, so a fractional rating cannot be kept, and any value, including an
     * out-of-range one, is stored.
     */
    public void setFile_point(int file_point) {
        this.file_point = file_point;
    }

    /**
     * Returned exactly as stored, with no decoding or masking.
     */
    public String getFile_password() {
        return file_password;
    }

    public void setFile_password(String file_password) {
        this.file_password = file_password;
    }

    public String getFile_time() {
        return file_time;
    }

    public void setFile_time(String file_time) {
        this.file_time = file_time;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_packname() {
        return app_packname;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public String getDev_phone() {
        return dev_phone;
    }

    public void setDev_phone(String dev_phone) {
        this.dev_phone = dev_phone;
    }

    public String getDev_size() {
        return dev_size;
    }

    public void setDev_size(String dev_size) {
        this.dev_size = dev_size;
    }
}
