package com.zenmeza.ycjiejin.Bean.XyProBean.Point;

/**
 * Holds one points record. It has no constructor and only the implicit no-arg one, so fields start
 * as null Strings and zero ints until set.
 */
public class AddPointBean {
	/**
	 * 添加积分记录
	 */
		
	private String point_id;
	private String dev_id;
	private String point_type;
	private String point_name;
	private String point_detail;
	/**
	 * This is an int, so an unset bean reports 0 here rather than null, and an unset value cannot
	 * be told apart from a real 0.
	 */
	private int point_count_type;
	/**
	 * Same default as above: a bean that was never set carries 0, with no sign or range check.
	 */
	private int point_num;
	
	/**
	 * @return the point_id
	 */
	public String getPoint_id() {
		return point_id;
	}
	/**
	 * @param point_id the point_id to set
	 */
	public void setPoint_id(String point_id) {
		this.point_id = point_id;
	}
	/**
	 * @return the dev_id
	 */
	public String getDev_id() {
		return dev_id;
	}
	/**
	 * @param dev_id the dev_id to set
	 */
	public void setDev_id(String dev_id) {
		this.dev_id = dev_id;
	}
	/**
	 * @return the point_type
	 */
	public String getPoint_type() {
		return point_type;
	}
	/**
	 * @param point_type the point_type to set
	 */
	public void setPoint_type(String point_type) {
		this.point_type = point_type;
	}
	/**
	 * @return the point_name
	 */
	public String getPoint_name() {
		return point_name;
	}
	/**
	 * @param point_name the point_name to set
	 */
	public void setPoint_name(String point_name) {
		this.point_name = point_name;
	}
	/**
	 * @return the point_detail
	 */
	public String getPoint_detail() {
		return point_detail;
	}
	/**
	 * @param point_detail the point_detail to set
	 */
	public void setPoint_detail(String point_detail) {
		this.point_detail = point_detail;
	}
	/**
	 * @return the point_count_type
	 */
	public int getPoint_count_type() {
		return point_count_type;
	}
	/**
	 * @param point_count_type the point_count_type to set
	 */
	public void setPoint_count_type(int point_count_type) {
		this.point_count_type = point_count_type;
	}
	/**
	 * @return the point_num
	 */
	public int getPoint_num() {
		return point_num;
	}
	/**
	 * @param point_num the point_num to set
	 */
	public void setPoint_num(int point_num) {
		this.point_num = point_num;
	}

}
