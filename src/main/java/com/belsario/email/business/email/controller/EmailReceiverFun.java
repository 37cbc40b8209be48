/*
 * Drives a tree-shaped contact picker on top of an activity: it requests department nodes from a
 * web service, stores them in the shared EmailAppState.contactNodes list, and passes adapters to
 * abstract show* hooks that subclasses implement. Each ContactItem carries a state of 0
 * (unchecked), 1 (partly checked) or 2 (checked). fetchEmails, fetchInbox and filterEmails start
 * requests that receive this activity as their callback, and the onXxxLoaded, onSearchSuccess and
 * error methods continue the flow. applyCheckState carries checked leaf ids from one tree into
 * another, and loadItems flattens the final selection into parallel name and id arrays.
 */
package com.belsario.email.business.email.controller;

import android.widget.ListView;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.AppUtils;
import com.belsario.email.common.cache.EmailAppState;
import com.belsario.email.business.email.model.ContactItem;
import com.belsario.email.business.email.callback.DepartmentCallback;
import com.belsario.email.business.email.callback.FirstDepartmentCallback;
import com.belsario.email.business.email.callback.SearchCallback;
import com.belsario.email.business.email.callback.SearchResultCallback;
import com.belsario.email.business.email.callback.request.DepartmentSearchRequest;
import com.belsario.email.business.email.callback.request.DepartmentUserRequest;
import com.belsario.email.business.email.callback.request.FirstDepartmentRequest;
import com.belsario.email.business.email.view.adapter.ContactTreeAdapter;
import com.belsario.email.business.email.view.adapter.SearchResultAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public abstract class EmailReceiverFun extends AppBaseActivity implements
		DepartmentCallback, FirstDepartmentCallback,SearchResultCallback,SearchCallback {
	/**
	 * Built in onDepartmentLoaded only when the current account has a parent, to show one
	 * department with its loaded members.
	 */
	public ContactTreeAdapter adapter;
	/**
	 * Created on the first successful top-level load and reused by onDepartmentLoaded when the
	 * current account is top-level.
	 */
	private ContactTreeAdapter defaultAdapter;
	/**
	 * After copyAsSelection this holds exactly one copied node, and updateFirstNodeState reads its
	 * first element.
	 */
	private List results = new ArrayList();
	private ContactItem selectedNode;
	private ContactItem currentAccount;
	/**
	 * Parallel to itemNames: the same index refers to the same contact; both stay null until
	 * loadItems runs.
	 */
	private String[] itemIds;
	private String[] itemNames;
	private List selected = new ArrayList();
	
	/** 根据 currentTree 中已勾选叶子节点的 id 恢复 latestTree 的勾选状态 */
	protected void applyCheckState(List currentTree, List latestTree) {
		if (currentTree == null || latestTree == null) {
			return;
		}
		List<String> ids = new ArrayList<String>();
		ids.clear();
		for (int i = 0; i < currentTree.size(); i++) {
			ContactItem node = (ContactItem) currentTree.get(i);
			if (node != null) {
				ids.addAll(collectCheckedIds(node));
			}
		}
		// When no checked ids were found the loop does not run, so latestTree keeps its existing
		// states instead of being recomputed to unchecked.
		for (int j = 0; j < latestTree.size() && ids.size() > 0; j++) {
			ContactItem root = (ContactItem) latestTree.get(j);
			if (root != null) {
				resolveState(root, ids);
			}
		}
	}

	/** 广度优先遍历，收集已勾选叶子节点的 id */
	private List collectCheckedIds(ContactItem subRoot) {
		List<String> checked = new ArrayList<String>();
		checked.clear();
		Queue queue = new LinkedList();
		queue.clear();
		queue.offer(subRoot);
		while (!queue.isEmpty()) {
			ContactItem currentNode = (ContactItem) queue.poll();
			if (currentNode != null) {
				if (currentNode.isLeaf()) {
					if (currentNode.state == 2) {//已选中
						checked.add(currentNode.getId());
					}
				}
				List children = currentNode.getChildren();
				for (int j = 0; children != null && j < children.size(); j++) {
					queue.offer((ContactItem) children.get(j));//遍历子节点
				}
			}
		}
		return checked;
	}
	/**
	 * 递归计算节点的勾选状态：0 未选，1 部分选中，2 全选
	 * <p>
	 * 叶子节点的 id 在 checked 中时置为选中，非叶子节点由子节点状态推出
	 */
	private int resolveState(ContactItem subRoot, List checked) {
		int state;
		if (subRoot.isLeaf()) {
			if (subRoot.state == 2) {//节点已处于选中状态，不用重新计算直接返回即可
				return 2;
			}
			
			String mail = subRoot.getId();
			for (int i = 0; i < checked.size(); i++) {
				if (((String) checked.get(i)).equals(mail)) {
					subRoot.setState(2);
					return 2;
				}
			}
			return 0;
		} else {
			List children = subRoot.getChildren();
			boolean selected = true;
			boolean notSelected = true;
			for (int i = 0; children != null && i < children.size(); i++) {
				ContactItem child = (ContactItem) children.get(i);
				if (child != null) {
					state = resolveState(child, checked);
					if (state != 2) {
						selected = false;
					}
					if (state != 0) {
						notSelected = false;
					}
				}
			}
			if (selected) {
				subRoot.setState(2);
				return 2;
			} else if (notSelected) {
				subRoot.setState(0);
				return 0;
			} else {
				subRoot.setState(1);
				return 1;
			}
		}
	}
	public void setSharedList(List list) {
		EmailAppState.getInstance().contactNodes = list;
	}

	public void setResults(List results) {
		this.results = results;
	}

	public void setSelected(List selected) {
		this.selected = selected;
	}

	/**
	 * Shared accumulator that collectLeaves appends to and returns; callers must clear it before
	 * each top-level call, as loadItems does, or earlier results leak in.
	 */
	private List collected = new ArrayList();

	/**
	 * 返回某一节点下所有选中的人
	 */
	public List collectLeaves(ContactItem subRoot) {
		if (subRoot.state == 2) {
			if (subRoot.parent != null
					&& subRoot.parent.state == 2) {
				return collected;
			} else {
				collected.add(subRoot);
			}

		} else if (subRoot.state == 1) {
			for (int i = 0; i < subRoot.getChildren().size(); i++) {
				collectLeaves((ContactItem) subRoot.getChildren().get(i));
			}
		}
		return collected;
	}

	public List getSharedList() {
		return EmailAppState.getInstance().contactNodes;
	}

	public List getResults() {
		return results;
	}

	public List getSelected() {
		return selected;
	}

	public void setCurrentAccount(ContactItem selectedAccount) {
		this.currentAccount = selectedAccount;
	}

	public ContactItem getCurrentAccount() {
		return currentAccount;
	}

	public ContactItem getSelectedNode() {
		return selectedNode;
	}

	public void setSelectedNode(ContactItem selectedNode) {
		this.selectedNode = selectedNode;
	}

	private boolean loading = false;

	/**
	 * The loading flag blocks overlapping requests; only onFirstDepartmentLoaded and
	 * onFirstDepartmentError clear it, so until one of them runs, later calls return at once.
	 */
	public void fetchEmails() {
		if (!loading) {
			loading = true;
		} else {
			return;
		}
		showProgress();
		new FirstDepartmentRequest(this,AppUtils.getServerUrl(this)+"/zfmobile_port/webservice/oa/EmailInformationXMLService");
	}

	// 重写
	public abstract void showProgress();

	public abstract void showEmptyView();

	// 重写
	public abstract void hideProgress();

	// 重写
	public abstract void showLoadFailed();

	// 返回加载的结果
	@Override
	public void onSearchSuccess(List selectedEmails) {
		hideLoading();
		setSelected(selectedEmails);
		applyCheckState(getSharedList(), getSelected());
		SearchResultAdapter resultAdapter = new SearchResultAdapter(this,
				getSelected(), this);
		showDetail(resultAdapter);

	}

	public abstract void showDetail(SearchResultAdapter adapter);

	// 异步请求返回
	@Override
	public void onFirstDepartmentLoaded(List nodes) {
		if (nodes == null) {
			showLoadFailed();
			loading = false;
		} else if (nodes.size() == 0) {
			showEmptyView();
			loading = false;
		} else {
			hideProgress();
			loading = false;
			setSharedList(nodes);
			defaultAdapter = new ContactTreeAdapter(this,
					getSharedList(), this);
			defaultAdapter.setAllNodes(getSharedList());
			showAdapter(defaultAdapter);
		}

	}

	// 重写
	public abstract void showAdapter(ContactTreeAdapter adapter);

	public void refresh() {
		fetchEmails();
	}

	/**
	 * The account id must contain a "-": the part after the first dash is sent, e.g. "dept-42"
	 * sends "42". currentAccount must be set beforehand.
	 */
	public void fetchInbox() {
		showLoading();
		new DepartmentUserRequest(currentAccount.getId().split(
				"-")[1], currentAccount.getName(), currentAccount.getCode(),this,AppUtils.getServerUrl(this)+"/zfmobile_port/webservice/oa/EmailInformationXMLService");
	}

	/**
	 * 重置状态
	 * 
	 * @param nodesOriginal
	 */
	public void resetCheckState(List nodesOriginal) {
		if (nodesOriginal.size() != 0) {
			for (int i = 0; i < nodesOriginal.size(); i++) {
				((ContactItem) nodesOriginal.get(i)).state = 0;
				if (((ContactItem) nodesOriginal.get(i)).getChildren().size() != 0)
					resetCheckState(((ContactItem) nodesOriginal.get(i))
							.getChildren());

			}
		}
	}

	/**
	 * A top-level node yields the whole shared list; any other node is replaced by a one-element
	 * copy stored in results.
	 */
	public List resolveList(ContactItem item) {

		if (item.parent == null) {
			return getSharedList();
		} else {
			return copyAsSelection(item);
		}

	}
	/** 汇总已选联系人的名称和 id */
	public void loadItems(ListView filterList) {
		int index = 0;
		List filteredSelected = new ArrayList();
		for (int j = 0; j < selected.size(); j++) {
			collected.clear();
			List copySelection = collectLeaves((ContactItem) selected
					.get(j));
			if (copySelection.size() != 0) {
				for (int n = 0; n < copySelection.size(); n++) {
					filteredSelected.add((ContactItem) copySelection
							.get(n));
				}
			}
		}
		for (int m = 0; m < EmailAppState.getInstance().contactNodes.size(); m++) {
			collected.clear();
			List filteredItems = collectLeaves((ContactItem) EmailAppState
					.getInstance().contactNodes.get(m));
			if (filteredItems.size() != 0) {
				for (int p = 0; p < filteredItems.size(); p++) {
					if (!containsId(filteredSelected,
							((ContactItem) filteredItems.get(p)).getId()))
						filteredSelected.add((ContactItem) filteredItems.get(p));
				}
			}
		}
		/** 已选中且未包含在上面结果中的节点 */
		List checkedNames = selected;
		for (int k = selected.size() - 1; k >= 0; k--) {
			if (((ContactItem) selected.get(k)).state != 2) {
				selected.remove(k);
			}

		}
		for (int i = 0; i < filteredSelected.size(); i++) {
			for (int j = selected.size() - 1; j >= 0; j--) {
				if (((ContactItem) selected.get(j)).getId().equals(
						((ContactItem) filteredSelected.get(i)).getId()))
					selected.remove(j);
			}

		}
		for (int k = 0; k < checkedNames.size(); k++) {
			filteredSelected.add((ContactItem) checkedNames.get(k));
		}
		// items and itemIds are filled in one loop so that index i in both arrays describes the
		// same contact.
		String[] items = new String[filteredSelected.size()];
		String[] itemIds = new String[filteredSelected.size()];
		for (index = 0; index < filteredSelected.size(); index++) {
			items[index] = ((ContactItem) filteredSelected.get(index)).getName();
			itemIds[index] = ((ContactItem) filteredSelected.get(index)).getId();
		}
		this.itemIds = itemIds;
		this.itemNames = items;

	}

	/**
	 * Linear scan comparing ids; each id must be non-null, because equals is called on it.
	 */
	private boolean containsId(List items, String id) {
		for (int i = 0; i < items.size(); i++) {
			if (((ContactItem) items.get(i)).getId().equals(id)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Recomputes the state of results[0] from its direct children only: all 0 gives 0, all 2 gives
	 * 2, anything else gives 1. Example: four children with one at 2 and three at 0 gives 1. With
	 * no children the first test (0 == 0) wins, giving 0.
	 */
	public void updateFirstNodeState(ContactItem firstNode) {
		List al = getResults();
		if (al.size() == 0) {
			return;
		}
		int exceptedUnchecked = 0;// 未勾选的子节点
		int exceptedChecked = 0;// 其余子节点

		for (int i = 0; i < ((ContactItem) al.get(0)).getChildren()
				.size(); i++) {
			if (((ContactItem) ((ContactItem) al.get(0))
					.getChildren().get(i)).state == 0) {
				exceptedUnchecked++;
			} else if (((ContactItem) ((ContactItem) al.get(0))
					.getChildren().get(i)).state == 2) {
				exceptedChecked++;
			}
		}
		if (exceptedUnchecked == ((ContactItem) al.get(0)).getChildren()
				.size()) {
			((ContactItem) al.get(0)).setState(0);
			
		} else if (exceptedChecked == ((ContactItem) al.get(0)).getChildren()
				.size()) {
			((ContactItem) al.get(0)).setState(2);
		} else {
			((ContactItem) al.get(0)).setState(1);
		}
	}

	/** 复制节点，作为结果列表中唯一的元素 */
	public List copyAsSelection(ContactItem parent) {
		results = new ArrayList();
		ContactItem newItem = new ContactItem(parent.getName(),
				parent.getId(),parent.getCode());
		newItem.setState(parent.state);
		newItem.setChildren(parent.getChildren());
		newItem.setExpanded(parent.expanded);
		results.add(newItem);
		setResults(results);
		return results;
	}

	@Override
	public void onDepartmentError(String error) {
		hideLoading();
		dataManager.showToast(this, error);
	}

	@Override
	public void onFirstDepartmentError(String error) {
		dataManager.showToast(this, error);
		showLoadFailed();
		loading = false;

	}

	 
	
	/**
	 * Empty text restores the full shared tree after copying checks from the selected list into
	 * it; any other text starts a server search. A null argument fails on equals.
	 */
	public void filterEmails(String newText) {
		if (newText.equals("")) {//空
			applyCheckState(getSelected(), getSharedList());
			ContactTreeAdapter treeAdapter = new ContactTreeAdapter(this,
					getSharedList(), this);
			treeAdapter.setAllNodes(getSharedList());
			showAdapter(treeAdapter);
		} else {
			showLoading();
			DepartmentSearchRequest departmentSearchRequest = new DepartmentSearchRequest(
					newText.toString(), this,AppUtils.getServerUrl(this)+"/zfmobile_port/webservice/oa/EmailInformationXMLService");
		}
	}
	@Override
	public void onSearchError(String error) {
		hideLoading();
		dataManager.showToast(this, error);
		
	}

	@Override
	public void onDepartmentLoaded(List list) {
		hideLoading();
		List temp = new ArrayList();
		List nodes = EmailAppState.getInstance().contactNodes;
		for (int i = 0; i < nodes.size(); i++) {
			propagateCheck((ContactItem) nodes.get(i), list);
			temp.add((ContactItem) nodes.get(i));
		}
		if (currentAccount.parent != null) {
			// Only the top-level shared nodes are compared, so list[0] takes over a state only
			// when its id matches one of them.
			for (int i = 0; i < temp.size(); i++) {
				if (((ContactItem) temp.get(i)).getId().equals(
						((ContactItem) list.get(0)).getId()))
					((ContactItem) list.get(0)).setState(((ContactItem) temp
							.get(i)).state);
			}
			temp.clear();
			temp.add(((ContactItem) list.get(0)));
			// The members from index 1 onward become children of list[0], which is the single root
			// of the adapter built next.
			for (int j = 1; j < list.size(); j++) {
				((ContactItem) temp.get(0))
						.addChild((ContactItem) list.get(j));

			}
			adapter = new ContactTreeAdapter(this, temp, this);
			adapter.setAllNodes(nodes);
			showFilteredAdapter(adapter);
		} else {
			if (defaultAdapter == null) {
				defaultAdapter = new ContactTreeAdapter(this,
						nodes, this);
			}
			defaultAdapter.setNodes(temp);
			defaultAdapter.setAllNodes(nodes);
			showFilteredAdapter(defaultAdapter);
		}

	}

	public abstract void showFilteredAdapter(ContactTreeAdapter adapter);

	
	public String[] getItemIds() {
		return itemIds;
	}

	public String[] getItemNames() {
		return itemNames;
	}
	/** 将 toCompare 中第一个之后的节点挂到 id 与第一个相同的节点下 */
	public void propagateCheck(ContactItem node, List toCompare) {
		if (node.getId().equals(((ContactItem) toCompare.get(0)).getId())) {
			for (int i = 1; i < toCompare.size(); i++) {
				((ContactItem) toCompare.get(i)).setParent(node);
				node.addChild(((ContactItem) toCompare.get(i)));
			}

		} else {
			for (int j = 0; j < node.getChildren().size(); j++) {
				propagateCheck((ContactItem) node.getChildren().get(j),
						toCompare);
			}
		}
	}

	


}
