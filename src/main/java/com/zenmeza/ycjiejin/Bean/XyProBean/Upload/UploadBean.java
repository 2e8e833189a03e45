/*
 * Builds a file record in one constructor call from eighteen values: the same fields FileBean has,
 * minus six of its fields. It then exposes each value through a plain getter and setter. The
 * constructor is the only way to create an instance. Nothing validates or transforms the values,
 * so whatever is passed, null or empty included, is what the getters return.
 */
package com.zenmeza.ycjiejin.Bean.XyProBean.Upload;

public class UploadBean {
	/**
	 * 上传文件
	 */
	
	private String file_id;
	private String file_name;
	private String file_show_name;
	private String file_type;
	private String file_img_url;
	private String file_share_type;
	/**
	 * An int, so it can never be null; because the constructor requires it, a caller must always
	 * supply some value, even 0.
	 */
	private int file_action_num;
	private String file_detail;
	/**
	 * Stored as text like in FileBean, so any size comparison needs parsing by the caller.
	 */
	private String file_size;
	private int file_point;
	private String file_password;
	private String file_time;
	private String app_name;
	private String app_packname;
	private String app_version;
	private String dev_id;
	private String dev_phone;
	private String dev_size;
	
	/**
	 * Declaring this constructor removes Java's implicit no-argument one, so code that needs an
	 * empty instance cannot create one. Sixteen of the eighteen parameters are Strings, so
	 * swapping two of them, for example file_name and file_show_name, compiles and stores each in
	 * the other's field. Only file_action_num and file_point, at positions seven and ten, are
	 * ints, and moving one onto a String slot fails to compile.
	 */
	public UploadBean(String file_id, String file_name, String file_show_name,
			String file_type, String file_img_url, String file_share_type,
			int file_action_num, String file_detail, String file_size,
			int file_point, String file_password, String file_time,
			String app_name, String app_packname, String app_version,
			String dev_id, String dev_phone, String dev_size) {
		super();
		this.file_id = file_id;
		this.file_name = file_name;
		this.file_show_name = file_show_name;
		this.file_type = file_type;
		this.file_img_url = file_img_url;
		this.file_share_type = file_share_type;
		this.file_action_num = file_action_num;
		this.file_detail = file_detail;
		this.file_size = file_size;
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
	
	public String getFile_id() {
		return file_id;
	}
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
	public int getFile_point() {
		return file_point;
	}
	/**
	 * Accepts any int, negatives included, with no bound check.
	 */
	public void setFile_point(int file_point) {
		this.file_point = file_point;
	}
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
