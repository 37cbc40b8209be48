/*
 * Holds one salary record as twenty-three string fields with getters and setters and no other
 * logic; the values stay text, so any arithmetic has to parse them first.
 */
package com.belsario.salary.entity;

public class SalaryInfo {
	
	/**
	 * All fields default to the empty string, so reading a field that was never set yields empty
	 * text rather than null; a setter given null does store null.
	 */
	private String xj = "";
	private String sk = "";
	/**
	 * fubu and fb are separate fields with separate accessors; setting one leaves the other
	 * unchanged.
	 */
	private String fubu = "";
	private String wj = "";
	private String zb = "";
	private String shb = "";
	private String gw = "";
	private String syys = "";
	private String sfje = "";
	private String jgh = "";
	private String sf = "";
	private String yfhj = "";
	private String fb = "";
	private String sybx = "";
	private String ffyf = "";
	private String tz = "";
	private String df = "";
	private String kkhj = "";
	private String qtkk = "";
	private String bl = "";
	private String fgf = "";
	private String gt = "";
	private String gjj = "";
	
	public String getXj() {
		return xj;
	}
	/**
	 * Setters store the argument as given, with no trimming, parsing or null check, so the record
	 * can hold any text.
	 */
	public void setXj(String xj) {
		this.xj = xj;
	}
	
	public String getSk() {
		return sk;
	}
	public void setSk(String sk) {
		this.sk = sk;
	}
	/**
	 * Accessors are not in field order, e.g. getWj comes before setFubu; the order has no effect
	 * on behaviour.
	 */
	public String getWj() {
		return wj;
	}
	
	public String getFubu() {
		return fubu;
	}
	public void setFubu(String fubu) {
		this.fubu = fubu;
	}
	public void setWj(String wj) {
		this.wj = wj;
	}
	public String getZb() {
		return zb;
	}
	public void setZb(String zb) {
		this.zb = zb;
	}
	public String getShb() {
		return shb;
	}
	public void setShb(String shb) {
		this.shb = shb;
	}
	public String getGw() {
		return gw;
	}
	public void setGw(String gw) {
		this.gw = gw;
	}
	public String getSyys() {
		return syys;
	}
	public void setSyys(String syys) {
		this.syys = syys;
	}
	public String getSfje() {
		return sfje;
	}
	public void setSfje(String sfje) {
		this.sfje = sfje;
	}
	public String getJgh() {
		return jgh;
	}
	public void setJgh(String jgh) {
		this.jgh = jgh;
	}
	public String getSf() {
		return sf;
	}
	public void setSf(String sf) {
		this.sf = sf;
	}
	public String getYfhj() {
		return yfhj;
	}
	public void setYfhj(String yfhj) {
		this.yfhj = yfhj;
	}
	public String getFb() {
		return fb;
	}
	public void setFb(String fb) {
		this.fb = fb;
	}
	public String getSybx() {
		return sybx;
	}
	public void setSybx(String sybx) {
		this.sybx = sybx;
	}
	public String getTz() {
		return tz;
	}
	public void setFfyf(String ffyf) {
		this.ffyf = ffyf;
	}
	public String getDf() {
		return df;
	}
	public void setTz(String tz) {
		this.tz = tz;
	}
	public void setDf(String df) {
		this.df = df;
	}
	public String getKkhj() {
		return kkhj;
	}
	public void setKkhj(String kkhj) {
		this.kkhj = kkhj;
	}
	public String getQtkk() {
		return qtkk;
	}
	public void setQtkk(String qtkk) {
		this.qtkk = qtkk;
	}
	public String getBl() {
		return bl;
	}
	public void setBl(String bl) {
		this.bl = bl;
	}
	public String getFgf() {
		return fgf;
	}
	public void setFgf(String fgf) {
		this.fgf = fgf;
	}
	public String getGt() {
		return gt;
	}
	public void setGt(String gt) {
		this.gt = gt;
	}
	public String getGjj() {
		return gjj;
	}
	
	/**
	 * As with the other setters, the last call wins; nothing ties gjj to the other fields.
	 */
	public void setGjj(String gjj) {
		this.gjj = gjj;
	}
	
	
}
