package com.belsario.book.model;

/**
 * 
 * @ClassName: BookItem
 * @Description: 图书项
 */

public class BookItem {

	public static String emptyText = "";

	/** 书名 */
	public String bookName = "hongloumeng";
	/** 开始日期 */
	public String startDate = "2013-07-01";
	/** 结束日期 */
	public String endDate = "2013-08-01";
	/** 图书状态 0 超期未还/1借阅到期/其他正常 */
	public BookState state = BookState.JJDQ;

}
