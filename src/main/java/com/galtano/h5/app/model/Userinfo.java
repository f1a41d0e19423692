/*
 * Account bean plus one static slot for the logged-in user. Login code fills the slot, logout sets
 * it back to null, and the tests clear it before each case.
 */
package com.galtano.h5.app.model;

/**
 * A user account. The logged-in user is kept in a static field, null when nobody is logged in.
 */
public class Userinfo extends Info {
	/**
	 * Shared by the whole process, and null means nobody is logged in.
	 */
	private static Userinfo userinfo;

	private String userid;
	private String username;
	private String nickname;
	private String password;

	/**
	 * Returns null until a login stores a user.
	 */
	public static Userinfo getUserinfo() {
		return userinfo;
	}

	public static void setUserinfo(Userinfo userinfo) {
		Userinfo.userinfo = userinfo;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
