/*
 * Plain bean for the status and message fields that every server reply carries. Tool.isTrue
 * decides from the status whether a call succeeded.
 */
package com.galtano.h5.app.model;

/**
 * A server answer: its status and its message. Every model extends it.
 */
public class Info {
	private String status;
	private String message;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
