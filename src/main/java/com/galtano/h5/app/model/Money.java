/*
 * Result holder for five balance amounts, each stored as a boxed Double.
 */
package com.galtano.h5.app.model;

public class Money extends Info{
	/**
	 * Boxed values stay null until set, so unboxing an unset amount into a double throws
	 * NullPointerException.
	 */
	private Double happycard;
	private Double loan;
	private Double loanlimit;
	private Double happymoney;
	private Double cash;
	public Double getHappycard() {
		return happycard;
	}
	public void setHappycard(Double happycard) {
		this.happycard = happycard;
	}
	public Double getLoan() {
		return loan;
	}
	public void setLoan(Double loan) {
		this.loan = loan;
	}
	public Double getLoanlimit() {
		return loanlimit;
	}
	public void setLoanlimit(Double loanlimit) {
		this.loanlimit = loanlimit;
	}
	public Double getHappymoney() {
		return happymoney;
	}
	public void setHappymoney(Double happymoney) {
		this.happymoney = happymoney;
	}
	public Double getCash() {
		return cash;
	}
	public void setCash(Double cash) {
		this.cash = cash;
	}
	
	
}
