/*
 * Reply bean for the update check: an integer version code, a display name and the download URL of
 * the newest release.
 */
package com.galtano.h5.app.model;

/**
 * The newest version that the server offers: its version code, name and download URL.
 */
public class Version extends Info {
	/**
	 * Uses Integer rather than int, so a missing value stays null.
	 */
	private Integer code;
	private String name;
	private String url;

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
