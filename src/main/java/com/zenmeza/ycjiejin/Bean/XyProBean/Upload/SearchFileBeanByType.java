package com.zenmeza.ycjiejin.Bean.XyProBean.Upload;

/**
 * Query by share type within one package. Both fields are needed to narrow the query.
 */
public class SearchFileBeanByType {
	/**
	 * 按文件类型获取最新排序
	 */
	private String file_share_type;
	private String app_packname;
	public String getFile_share_type() {
		return file_share_type;
	}
	public void setFile_share_type(String file_share_type) {
		this.file_share_type = file_share_type;
	}
	public String getApp_packname() {
		return app_packname;
	}
	public void setApp_packname(String app_packname) {
		this.app_packname = app_packname;
	}
}
