/*
 * Serializable mail record with public fields and matching getters. EmailXmlParser fills the list
 * fields and MailInfoParser the detail fields, so which fields hold data depends on the parser
 * that built the object. String fields start empty, while the id, name and attachment arrays stay
 * null until MailInfoParser sets them.
 */
package com.belsario.email.business.email.model;

import java.io.Serializable;

/**
 * 邮件：列表项（EmailXmlParser）或邮件详情、草稿（MailInfoParser）
 */
public class Email implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 邮件ID yjid */
	public String id = "";
	/** 列表：发件人姓名；详情：收件人姓名（详情页收件人一栏） */
	public String sender = "";
	/** 发件人代码 fsrdm 与姓名 fsrxm */
	public String senderId = "";
	public String senderName = "";
	public String subject = "";
	/** 列表中为主题（列表的主题一栏），详情中为正文 */
	public String content = "";
	/** 抄送人姓名 */
	public String cc = "";
	/** 发送时间 yyyy-MM-dd HH:mm */
	public String sendTime = "";
	public String[] toIds, toNames, ccIds, ccNames;
	/**
	 * As MailInfoParser builds them, the three attachment arrays have one entry per attachment at
	 * the same index.
	 */
	public String[] attachmentIds, attachmentNames, attachmentSizes;
	/** 是否已读、是否有附件：0 否，1 是 */
	public int readFlag;
	public int attachFlag;
	/** 撰写方式：0 新邮件，1 回复，2 回复全部，3 转发 */
	private int sendType;

	public String getId() {
		return id;
	}

	public String getSender() {
		return sender;
	}

	public String getSenderId() {
		return senderId;
	}

	public String getSenderName() {
		return senderName;
	}

	public String getSubject() {
		return subject;
	}

	public String getContent() {
		return content;
	}

	public String getCc() {
		return cc;
	}

	public String getSendTime() {
		return sendTime;
	}

	public String[] getToIds() {
		return toIds;
	}

	public String[] getToNames() {
		return toNames;
	}

	public String[] getCcIds() {
		return ccIds;
	}

	public String[] getCcNames() {
		return ccNames;
	}

	public String[] getAttachmentIds() {
		return attachmentIds;
	}

	public String[] getAttachmentNames() {
		return attachmentNames;
	}

	public String[] getAttachmentSizes() {
		return attachmentSizes;
	}

	public int getReadFlag() {
		return readFlag;
	}

	public void setReadFlag(int readFlag) {
		this.readFlag = readFlag;
	}

	public int getAttachFlag() {
		return attachFlag;
	}

	public int getSendType() {
		return sendType;
	}

	public void setSendType(int sendType) {
		this.sendType = sendType;
	}
}
