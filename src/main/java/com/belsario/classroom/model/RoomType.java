/*
 * Plain record pairing a room-type code with its name, both starting as empty strings.
 */
package com.belsario.classroom.model;

public class RoomType { // 教室类型
	public String code = "";
	public String name = "";
}
