/*
 * Runs the screen where the user picks email recipients from a contact tree and returns their ids
 * and names to the caller. initViews builds the tree from contact nodes already cached in
 * EmailAppState, or calls fetchEmails when that cache is empty. The overridden show and hide
 * methods switch between the loading panel, an empty or failed message, and the list. Item clicks
 * toggle a contact's state or replace the list with a one-node subtree. The back button and back
 * key climb the subtree through the selected node, and onResult sets the flag that lets Add return
 * the picks.
 */
package com.belsario.email.business.email.view;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.email.R;
import com.belsario.email.common.cache.EmailAppState;
import com.belsario.email.business.email.model.ContactItem;
import com.belsario.email.business.email.callback.SearchResultCallback;
import com.belsario.email.business.email.controller.EmailReceiverFun;
import com.belsario.email.business.email.view.adapter.ContactTreeAdapter;
import com.belsario.email.business.email.view.adapter.SearchResultAdapter;

import java.util.ArrayList;
import java.util.List;

public class EmailReceiverListPage extends EmailReceiverFun 
	implements View.OnClickListener,AdapterView.OnItemClickListener,SearchResultCallback {
    
	
    ListView receiverListView;
    private Button backButton ;
    private TextView cancelButton;
    private TextView addButton;
    private ImageButton searchButton;
    private EditText searchInput;
    /**
     * Adapter of the subtree or row currently shown. The drill-in branch of onItemClick nulls it
     * after use, and the next click reads it back from the list view.
     */
    private ContactTreeAdapter currentAdapter;
    /**
     * Adapter of the whole top-level tree, reattached when navigation climbs back to the root
     * view.
     */
    private ContactTreeAdapter rootAdapter;
    private SearchResultAdapter groupAdapter;
    /**
     * Row of the last tree click, saved so showFilteredAdapter can expand that same row once
     * filtered data arrives.
     */
    private int selectedPosition;
    /**
     * Set only by onResult. It decides whether Add returns a result or just shows a toast.
     */
    private boolean hasSelectedContact = false;
    
    //信件没有加载成功时提示的布局
    private LinearLayout loadingLayout = null;
	private ImageView loadingImage = null;
	private AnimationDrawable loadingAnimation = null;
	private TextView loadingText = null;
    
	private LinearLayout listLayout = null;
	/**
     * 搜索框view
     */
    private View searchView;
    
    /**
     * 回到顶部布局
     */
    private RelativeLayout backTopLayout = null;
    /**
     * Cleared when the cached tree is shown without a fetch. The next root-level
     * showFilteredAdapter then attaches its adapter once and sets this back to true, so later
     * calls only toggle expansion.
     */
    private boolean initialLoad = true;
    
 

	@Override
	public void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_email_receiverlist);
		initViews();
    }
    
    private void initViews() {
    	//回到顶部布局
    	backTopLayout = (RelativeLayout)findViewById(R.id.rl_backtop);
		backTopLayout.setOnClickListener(this);
		listLayout = (LinearLayout)findViewById(R.id.ll_email_receiverlist);
		searchView = findViewById(R.id.inc_search);
		searchInput = (EditText)searchView.findViewById(R.id.et_addcontact_search);
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		searchButton = (ImageButton)searchView.findViewById(R.id.ib_search_contact);
		searchButton.setOnClickListener(this);
		backButton = (Button) findViewById(R.id.b_back);
		backButton.setOnClickListener(this);
		backButton.setVisibility(View.GONE);
		cancelButton = (TextView) findViewById(R.id.b_cancel);
		cancelButton.setOnClickListener(this);
		addButton = (TextView) findViewById(R.id.b_add);
		addButton.setOnClickListener(this);
		loadingLayout = (LinearLayout)findViewById(R.id.ll_page_inner_loading);
		loadingLayout.setOnClickListener(this);
		loadingImage = (ImageView)loadingLayout.findViewById(R.id.iv_page_inner_loading);
		// Measuring with a zero spec, which is UNSPECIFIED, gives the image's natural height
		// before layout, so the loading text row can be sized to match it.
		loadingImage.measure(0, 0);
		int height = loadingImage.getMeasuredHeight();
		loadingText = (TextView)findViewById(R.id.tv_page_inner_loading_text);
		loadingText.setHeight(height);
		// The layout must give this image an animation-list background, or this cast fails.
		loadingAnimation = (AnimationDrawable)loadingImage.getBackground();
		
		receiverListView = (ListView) findViewById(R.id.listView1);
        receiverListView.setDivider(null);
        receiverListView.setOnItemClickListener(this);
        
        // A non-empty cache skips the network load and hides the loading panel at once.
        if(EmailAppState.getInstance().contactNodes.size() != 0)
        {
        	resetCheckState(EmailAppState.getInstance().contactNodes);
        	rootAdapter = new ContactTreeAdapter(EmailReceiverListPage.this,
                EmailAppState.getInstance().contactNodes, this);
        	rootAdapter.setAllNodes(EmailAppState.getInstance().contactNodes);
            receiverListView.setAdapter(rootAdapter);
            rootAdapter.expandToLevel(0);
            
            initialLoad = false;
            hideProgress();
        }
        else
        {
        	fetchEmails();
        }
    }
	
	 /**
	  * An AnimationDrawable started in onCreate may not play because the window is not yet
	  * attached, so the loading animation is started again whenever the window gains focus.
	  */
	 @Override
	    public void onWindowFocusChanged(boolean hasFocus) {
		 	super.onWindowFocusChanged(hasFocus);
		 
		 //刷新提示
		 	if(hasFocus && loadingLayout.isShown())
		 	{
		 		if(loadingAnimation.isRunning())
		 		{
		 			// Stopping first restarts the animation from its first frame instead of
		 			// leaving it running.
		 			loadingAnimation.stop();
		 			loadingAnimation.start();
		 		}
		 		else
		 			loadingAnimation.start();
		 	}
	    }
    
    /**
     * Search results and the contact tree use different adapters, and the adapter type picks the
     * behaviour: a plain state toggle, or tree navigation.
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) 
    {
    	if(parent.getAdapter() instanceof SearchResultAdapter)
        {
        	groupAdapter = (SearchResultAdapter)parent.getAdapter();
        	ContactItem node = (ContactItem)groupAdapter.getItem(position);
        	
        	// Any non-zero state, not just 2, becomes 0. For example, state 1 clears to 0 and
        	// state 0 becomes 2.
        	if(node.state == 0)
        	{
        		node.setState(2);
        	}
        	else
        	{
        		node.setState(0);
        	}
        	
        	groupAdapter.notifyDataSetChanged();
        }
        else
        {
            currentAdapter = (ContactTreeAdapter)parent.getAdapter();
            ContactItem node = (ContactItem)currentAdapter.getItem(position);
            // The current account and position saved here are what showFilteredAdapter reads when
            // loaded data comes back.
            setCurrentAccount(node);
            selectedPosition = position;
            
            // A non-recipient node with no children yet has them loaded on demand. A type string
            // that is not numeric makes parseInt throw.
            if(Integer.parseInt(node.getType()) !=0 && node.getChildren().size() == 0)
            { 
            	fetchInbox();
            	setSharedList(rootAdapter.getVisibleNodes());
            }
            else
            {
            	if(node.getType().equals("0") )
                {
                    // The state is read before unselectAncestors so the toggle uses the value the
                    // user actually tapped.
                    int tmp = node.state;
                    currentAdapter.unselectAncestors(node);
                    if(tmp == 0)
                        node.setState(2);
                    else
                        node.setState(0);
                    currentAdapter.refreshAncestors(node);
                    updateFirstNodeState(node);
                    // For nodes below level 1, when the first visible row is a root with children,
                    // the parent state is recomputed so that root's check state matches the
                    // toggle.
                    if(node.getLevel()>1
                    	&& ((ContactItem)currentAdapter.getVisibleNodes().get(0)).parent == null
                    	&& ((ContactItem)currentAdapter.getVisibleNodes().get(0)).getChildren().size() !=0){
                        currentAdapter.updateParentState();
                    }
                    currentAdapter.notifyDataSetChanged();
                }
            
            // Root rows expand or collapse in place. A non-root row with children replaces the
            // list with a tree holding only that node.
            if(node.parent == null)//根节点
            {
                currentAdapter.toggleExpand(position);
            }
            else
            {
                if(node.getChildren().size()!=0)
                {
                    searchView.setVisibility(View.GONE);
                    backButton.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                    // The clicked node's parent is remembered so back navigation knows where to
                    // return.
                    setSelectedNode(getCurrentAccount().parent);
                    List contacts = new ArrayList();
                    if(currentAdapter == null)
                    	 currentAdapter = new ContactTreeAdapter(EmailReceiverListPage.this,
                                 resolveList(getSelectedNode()), this);
                    copyAsSelection((ContactItem)currentAdapter.getVisibleNodes().get(position));
                    // The new list holds just the first element returned by copyAsSelection for
                    // the clicked row.
                    contacts.add(copyAsSelection((ContactItem)currentAdapter.getVisibleNodes().get(position)).get(0));
                    currentAdapter = new ContactTreeAdapter(this, contacts, this);
                    // The subtree adapter still receives the full cached node set alongside its
                    // one-element list.
                    currentAdapter.setAllNodes(EmailAppState.getInstance().contactNodes);
                    receiverListView.setAdapter(currentAdapter);
                    if(node.getType().equals("0") )//收件人时，处理树的联带关系
                    {
                        int tmp = node.state;
                        currentAdapter.unselectAncestors(node);
                        if(tmp == 0)
                            node.setState(2);
                        else
                            node.setState(0);
                        currentAdapter.refreshAncestors(node);
                        updateFirstNodeState(node);
                        currentAdapter.notifyDataSetChanged();
                    }
                    // Row 0 is the only row in the new adapter, so expanding it shows the clicked
                    // node's children.
                    currentAdapter.toggleExpand(0);
                    currentAdapter = null;
                }
            }
            }
        }
    }
    

    @Override
    public void showProgress()
	{
		if(loadingLayout != null)
		{
			// Add stays disabled while data loads, so a partly built tree cannot be returned.
			addButton.setEnabled(false);
			loadingImage.setVisibility(View.VISIBLE);
			loadingText.setText(getResources().getString(R.string.str_tv_loading_text));
			loadingAnimation.start();
		}
		
	}
    
    @Override
    public void hideProgress()
	{
		if(listLayout == null || loadingLayout == null)
			return;
		else
		{
			addButton.setEnabled(true);
			listLayout.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
			loadingAnimation.stop();
		}
	}
    
    @Override
    public void showEmptyView()
    {
    	// The loading panel stays visible here, with its spinner hidden and the no-contacts text
    	// shown in its place.
    	listLayout.setVisibility(View.GONE);
		loadingImage.setVisibility(View.GONE);
		loadingText.setText(getResources().getString(R.string.str_tv_no_contact_data_text));
    }
    
    @Override
    public void showLoadFailed()
	{
		if(loadingLayout == null)
			return;
		else
		{
			// Add stays off after a failure. With the image hidden, a tap on the panel now reaches
			// refresh in onClick.
			addButton.setEnabled(false);
			
			loadingImage.setVisibility(View.GONE);
			loadingText.setText(getResources().getString(R.string.str_tv_get_data_err_text));
		}
	}
    
    /***
     * 展现根节点的adapter
     */
    @Override
    public void showAdapter(ContactTreeAdapter adapter)
    {
    	rootAdapter = adapter;
    	receiverListView.setAdapter(rootAdapter);
    	receiverListView.setOnItemClickListener(this);
    	rootAdapter.expandToLevel(0);
    }
    
    /***
     * 展现不同的adapter
     */
    @Override
    public void showFilteredAdapter(ContactTreeAdapter adapter)
    {
    	// Which branch runs depends on the node onItemClick last saved as the current account.
    	if(getCurrentAccount().parent == null)//是根节点
        {
    		rootAdapter = adapter;
    		if(!this.initialLoad){
    			this.initialLoad = true;
    			receiverListView.setAdapter(rootAdapter);
    		}
        	rootAdapter.toggleExpand(selectedPosition);
        }
        else if(getCurrentAccount().getChildren().size()!=0)
        {
            searchView.setVisibility(View.GONE);
            receiverListView.setAdapter(null);
            backButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            setSelectedNode(getCurrentAccount().parent);
            currentAdapter = adapter;
            receiverListView.setAdapter(currentAdapter);
            currentAdapter.toggleExpand(0);
        }
    }
    
    @Override
    public void showDetail(SearchResultAdapter adapter)
    {
    	groupAdapter = adapter;
        receiverListView.setAdapter(groupAdapter);
    }
    
    @Override
    public void onClick(View v) 
    {
		if (v.getId() == R.id.b_back) 
		{
			// One level is climbed per press. The list is rebuilt from resolveList of the selected
			// node, then the selection moves to that node's parent. At the top, the root tree and
			// search bar come back.
			if (getSelectedNode().parent != null) 
			{
				searchView.setVisibility(View.GONE);
				backButton.setVisibility(View.VISIBLE);
				cancelButton.setVisibility(View.GONE);
				getSelectedNode().parent.setExpanded(true);
				currentAdapter = new ContactTreeAdapter(EmailReceiverListPage.this,
						resolveList(getSelectedNode()), this);
				receiverListView.setAdapter(currentAdapter);
				currentAdapter.toggleExpand(0);
				setSelectedNode(getSelectedNode().parent);
			} 
			else
			{
				receiverListView.setAdapter(null);
				searchView.setVisibility(View.VISIBLE);
				cancelButton.setVisibility(View.VISIBLE);
				backButton.setVisibility(View.GONE);
				
				receiverListView.setAdapter(rootAdapter);
			}
		} 
		else if (v.getId() == R.id.b_cancel) 
		{
			//关闭当前页面
			closePage();
		}
		 else if (v.getId() == R.id.b_add) 
		{
			// With no contact selected, only a toast is shown and the page stays open.
			if(!hasSelectedContact){
				dataManager.showToast(EmailReceiverListPage.this, getString(R.string.str_tv_email_add_receiver));
				return;
			}
			loadItems(receiverListView);

			Intent intent = new Intent(this,EmailEditPage.class);
		
			// The idList and nameList extras, together with result code 2, are what this page
			// hands back to its caller.
			intent.putExtra("idList", getItemIds());
			intent.putExtra("nameList", getItemNames());
			setResult(2, intent);
			finish();
		}else if (v.getId() == R.id.ib_search_contact) {
			// The list is emptied before filterEmails runs, so stale rows are not shown while the
			// new results load.
			receiverListView.setAdapter(null);
			filterEmails(searchInput.getText().toString());
		} else if (v.getId() == R.id.ll_page_inner_loading) {
			// Taps only retry while the image is hidden, which covers the failed and empty states.
			// Taps during the spinner are ignored.
			if(!loadingImage.isShown())
				refresh();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	
    	// Mirrors the back button's climb. When neither the back nor the cancel button is visible,
    	// the key is still consumed and nothing happens.
    	if(keyCode==KeyEvent.KEYCODE_BACK)
    	{
    		if(backButton.getVisibility() == View.VISIBLE )
    		{
    			if(getSelectedNode().parent != null)
    			{
    				searchView.setVisibility(View.GONE);
    				backButton.setVisibility(View.VISIBLE);
    				cancelButton.setVisibility(View.GONE);
        			getSelectedNode().parent.setExpanded(true);
        			currentAdapter = new ContactTreeAdapter(EmailReceiverListPage.this,
    						resolveList(getSelectedNode()),this);
        			receiverListView.setAdapter(currentAdapter);
        			currentAdapter.toggleExpand(0);
        			setSelectedNode(getSelectedNode().parent);
    			}
    			else{
    				receiverListView.setAdapter(null);
    				searchView.setVisibility(View.VISIBLE);
    				cancelButton.setVisibility(View.VISIBLE);
    				backButton.setVisibility(View.GONE);
    				receiverListView.setAdapter(rootAdapter);
    			}
    		}
    		else if(cancelButton.getVisibility() == View.VISIBLE){
    			closePage();
    		}
    		return true;
    	}
    	
		// Keys other than back return false without calling the parent handler.
		return false;
    }
    
    public void closePage()
    {
    	finish();
    }
	
	@Override
	public void onResult(List selObjects, ContactItem filterNode)
    {
		//判断是否选中了收件人
		for(int i = 0; i < selObjects.size(); i++){
			// The flag ends true if any item has a non-zero state. For states [0, 2], it is set
			// false at i=0, then true at i=1, and the loop breaks. An empty list leaves it
			// unchanged.
			ContactItem checkItem = (ContactItem) selObjects.get(i);
			if(checkItem.state != 0){
				hasSelectedContact = true;
				break;
			}
			hasSelectedContact = false;
		}
    }
	
}
