/*
 * Result holder for cover and ad URL arrays. The getters never return null: an unset array is
 * replaced by a stored empty one.
 */
package com.galtano.h5.app.model;

public class Urls extends Info {
	private String[] cover;
	private String[] ad;

	public String[] getCover() {
		if (cover == null) {
			cover = new String[] {};
		}
		return cover;
	}

	public void setCover(String[] cover) {
		this.cover = cover;
	}

	public String[] getAd() {
		if (ad == null) {
			ad = new String[] {};
		}
		return ad;
	}

	public void setAd(String[] ad) {
		this.ad = ad;
	}
}
