/*
 * Holds one record as plain string fields set and read through accessors.
 */
package com.belsario.salary.entity;

public class OtherAmountItem {
	
	/**
	 * Each field starts as an empty string, so a getter returns empty text rather than null until
	 * a setter stores a value.
	 */
	private String zy = "";
	private String je = "";
	private String xmm = "";
	private String xm = "";
	private String sfje = "";
	private String bcks = "";
	
	public String getZy() {
		return zy;
	}
	public void setZy(String zy) {
		this.zy = zy;
	}
	public String getJe() {
		return je;
	}
	public void setJe(String je) {
		this.je = je;
	}
	
	public String getXm() {
		return xm;
	}
	
	public void setXmm(String xmm) {
		this.xmm = xmm;
	}
	public void setXm(String xm) {
		this.xm = xm;
	}
	
	public void setSfje(String sfje) {
		this.sfje = sfje;
	}
	public void setBcks(String bcks) {
		this.bcks = bcks;
	}
	
	
}
