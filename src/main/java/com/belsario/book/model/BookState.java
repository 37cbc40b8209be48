/*
 * Lists the four borrowing states a record can have.
 */
package com.belsario.book.model;

public enum BookState {
	/**
	 * 超期未还、借阅到期、书未到期、预计归还
	 */
	CQWH,
	JJDQ,
	SWDQ,
	YJGH;
}
