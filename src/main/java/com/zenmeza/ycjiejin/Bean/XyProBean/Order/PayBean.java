/*
 * Holds thirteen text values that the constructor fills in a single call and that each getter and
 * setter pair then reads or replaces one at a time. No method here checks, parses or links one
 * value to another. Every value, including the amount in app_pay_money and the time in order_time,
 * stays exactly the String the caller passed, null or empty included.
 */
package com.zenmeza.ycjiejin.Bean.XyProBean.Order;

public class PayBean {
	/**
	 * 建立订单
	 */
	
	private String order_id;
	private String order_name;
	private String order_detail;
	private String order_type;
	private String app_dev_id;
	private String app_name;
	private String app_pack_name;
	/**
	 * The amount is text, not a number, so callers must parse it before any arithmetic; to this
	 * class "10" and "10.00" are two different values.
	 */
	private String app_pay_money;
	private String app_pay_level;
	private String app_pay_msg;
	private String order_time;
	private String company;
	private String app_id;
	
	/**
	 * Declaring this constructor removes Java's implicit no-argument one, so every instance needs
	 * all thirteen values up front. All parameters are Strings, so passing two in the wrong order,
	 * such as order_name and order_detail, still compiles and stores each in the other's field.
	 * The parameter order matches the field order above.
	 */
	public PayBean(String order_id, String order_name, String order_detail,
			String order_type, String app_dev_id, String app_name,
			String app_pack_name, String app_pay_money, String app_pay_level,
			String app_pay_msg, String order_time, String company,
			String app_id) {
		super();
		this.order_id = order_id;
		this.order_name = order_name;
		this.order_detail = order_detail;
		this.order_type = order_type;
		this.app_dev_id = app_dev_id;
		this.app_name = app_name;
		this.app_pack_name = app_pack_name;
		this.app_pay_money = app_pay_money;
		this.app_pay_level = app_pay_level;
		this.app_pay_msg = app_pay_msg;
		this.order_time = order_time;
		this.company = company;
		this.app_id = app_id;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getOrder_name() {
		return order_name;
	}

	public void setOrder_name(String order_name) {
		this.order_name = order_name;
	}

	public String getOrder_detail() {
		return order_detail;
	}

	public void setOrder_detail(String order_detail) {
		this.order_detail = order_detail;
	}

	public String getOrder_type() {
		return order_type;
	}

	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}

	public String getApp_dev_id() {
		return app_dev_id;
	}

	public void setApp_dev_id(String app_dev_id) {
		this.app_dev_id = app_dev_id;
	}

	public String getApp_name() {
		return app_name;
	}

	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}

	public String getApp_pack_name() {
		return app_pack_name;
	}

	public void setApp_pack_name(String app_pack_name) {
		this.app_pack_name = app_pack_name;
	}

	public String getApp_pay_money() {
		return app_pay_money;
	}

	public void setApp_pay_money(String app_pay_money) {
		this.app_pay_money = app_pay_money;
	}

	public String getApp_pay_level() {
		return app_pay_level;
	}

	public void setApp_pay_level(String app_pay_level) {
		this.app_pay_level = app_pay_level;
	}

	public String getApp_pay_msg() {
		return app_pay_msg;
	}

	public void setApp_pay_msg(String app_pay_msg) {
		this.app_pay_msg = app_pay_msg;
	}

	public String getOrder_time() {
		return order_time;
	}

	public void setOrder_time(String order_time) {
		this.order_time = order_time;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getApp_id() {
		return app_id;
	}

	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}
}
