/*
 * Adds the single activation code that a gift claim returns to the reply fields.
 */
package com.galtano.h5.app.model;

/**
 * The activation code of a claimed gift package.
 */
public class LbCode extends Info {
	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
