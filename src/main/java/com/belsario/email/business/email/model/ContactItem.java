/*
 * Node of a department tree. Each item holds its own child list and a parent link, and getLevel
 * and isLeaf are worked out from those. addChild does not set the parent, so linking a node needs
 * both addChild on the parent and setParent on the child.
 */
package com.belsario.email.business.email.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择收件人的部门树节点：部门或人员
 */
public class ContactItem {

	public ContactItem parent;
	public boolean expanded;
	/** 勾选状态：0 未选，1 部分选中，2 全选 */
	public int state;
	/** "0" 为人员，其余为部门；复制出的节点没有类型，按部门处理 */
	public String type = "1";
	/** 人数，"0" 时不显示展开箭头 */
	public String badge = "";
	private String name;
	private String id;
	private String code;
	private List children = new ArrayList();

	public ContactItem(String name, String id, String code) {
		this.name = name;
		this.id = id;
		this.code = code;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

	public String getCode() {
		return code;
	}

	public String getType() {
		return type;
	}

	public String getBadge() {
		return badge;
	}

	/** 层级：根节点为 0 */
	public int getLevel() {
		// Walks up the parent chain: a root gives 0, its child 1, a grandchild 2.
		return parent == null ? 0 : parent.getLevel() + 1;
	}

	public List getChildren() {
		return children;
	}

	public void setChildren(List children) {
		// Stores the given list itself in place of the current one; it is not copied.
		this.children = children;
	}

	public void addChild(ContactItem child) {
		children.add(child);
	}

	public void setParent(ContactItem parent) {
		this.parent = parent;
	}

	public boolean isLeaf() {
		return children.isEmpty();
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
}
