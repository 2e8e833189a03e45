package com.zenmeza.ycjiejin.Bean.XyProBean.Upload;

/**
 * Carries only the package name that scopes the newest-first query.
 */
public class SearchFileBeanByTop {
	/**
	 * 按最新排序 查询多文件
	 */
	
	private String app_packname;

	public String getApp_packname() {
		return app_packname;
	}

	public void setApp_packname(String app_packname) {
		this.app_packname = app_packname;
	}
}
