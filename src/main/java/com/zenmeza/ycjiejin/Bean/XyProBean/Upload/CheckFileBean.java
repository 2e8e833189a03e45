/*
 * Holds a file's id and app_packname together with a check result made of an int state and a text
 * message, each read and replaced through its own getter and setter.
 */
package com.zenmeza.ycjiejin.Bean.XyProBean.Upload;

public class CheckFileBean {
	/*
	 * 文件检测
	 */
	private String file_id;
	/**
	 * Starts at 0 until set, since an int field cannot be null.
	 */
	private int file_check_state;
	private String file_check_msg;
	private String app_packname;
	public String getFile_id() {
		return file_id;
	}
	public void setFile_id(String file_id) {
		this.file_id = file_id;
	}
	public int getFile_check_state() {
		return file_check_state;
	}
	public void setFile_check_state(int file_check_state) {
		this.file_check_state = file_check_state;
	}
	public String getFile_check_msg() {
		return file_check_msg;
	}
	public void setFile_check_msg(String file_check_msg) {
		this.file_check_msg = file_check_msg;
	}
	public String getApp_packname() {
		return app_packname;
	}
	public void setApp_packname(String app_packname) {
		this.app_packname = app_packname;
	}
}
