/*
 * Runs the email compose screen as an Activity built on EmailEditFun. It inflates the layout,
 * wires the click handlers and shows the data the inherited logic supplies through overridden
 * callbacks such as openComposer, refreshToRecipients, refreshCcList, updateRecipientViews and the
 * loading methods. Input is read back through getSubject and getContent. To and Cc recipients
 * appear as tappable TextViews inside two ListItem containers, each led by a label view kept in a
 * field so it can be put back after the list is cleared. The back key and the cancel button both
 * call handleExit, and the save dialog's answer either saves a draft or finishes editing.
 */
package com.belsario.email.business.email.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.belsario.core.util.DebugLog;
import com.belsario.core.util.StringUtils;
import com.belsario.core.view.ListItem;
import com.belsario.core.view.SaveDialog;
import com.belsario.core.view.SaveDialogListener;
import com.belsario.email.R;
import com.belsario.email.business.email.controller.EmailEditFun;

import java.util.Vector;

/**
 * <p>Title: EmailEditPage.java</p>
 * <p>Description:撰写邮件</p>
 */
public class EmailEditPage extends EmailEditFun implements View.OnClickListener, SaveDialogListener
{
	
	// 标题
	private TextView titleText = null;
	
	// 收件人、抄送标签
	private TextView innerRecipientsText = null;
	/**
	 * Both label views are inflated once in initViews, and refreshRecipients adds them back as the
	 * first child each time it clears its list.
	 */
	private TextView copyToText = null;
	
	// 取消、发送按钮
	private TextView cancelButton = null;
	private TextView sendButton = null;
	
	// 添加收件人、添加抄送按钮
	private Button recipientsAddButton = null;
	private Button copyToAddButton = null;
	
	// 主题、内容
	private EditText titleEdit = null;
	private EditText contentEdit = null;
	
	// 收件人列表、抄送人列表
	private LinearLayout innerRecipientsLayout = null;
	private LinearLayout copyToLayout = null;
	
	/**
	 * removeRecipient and refreshRecipients tell To from Cc by comparing a given list with these
	 * two references, so they must stay the same objects.
	 */
	private ListItem innerRecipientsList = null;
	private ListItem copyToList = null;
	
	/**
	 * Created on the first openSaveDialog call and reused after that.
	 */
	private SaveDialog selectDialog = null;
	
	/**
	 * Overlay that covers the body while loading; tapping it retries only once resetLoadState has
	 * hidden the spinner image.
	 */
	private LinearLayout loadingLayout = null;
	private ImageView loadingImage = null;
	private AnimationDrawable loadingAnimation = null;
	private TextView loadingText = null;
	
	/**
	 * Shown only by openComposer in non-plain mode; getContent reads contentEdit, not these views.
	 */
	private WebView contentWebView = null;
	private TextView detailContentText = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.page_email_edit);
        this.initViews();
    }

    @Override
    protected void onDestroy() 
    {
        super.onDestroy();
        titleText = null;
        innerRecipientsText = null;
        copyToText = null;
        cancelButton = null;
        sendButton = null;
        recipientsAddButton = null;
        copyToAddButton = null;
        titleEdit = null;
        contentEdit = null;
        innerRecipientsLayout = null;
        copyToLayout = null;
        innerRecipientsList = null;
        copyToList = null;
        selectDialog = null;
    }

    /**
	 * 初始化视图
	 */
    private void initViews() 
    {   
        titleText = (TextView)findViewById(R.id.tv_emailedittitle);
        // 取消、发送邮件按钮
        cancelButton = (TextView)findViewById(R.id.b_emaileditcancel);
        sendButton = (TextView)findViewById(R.id.b_emaileditsend);
        recipientsAddButton = (Button)findViewById(R.id.b_emailrecipientsadd);
        copyToAddButton = (Button)findViewById(R.id.b_emailcopytoadd);
        // 内容
        titleEdit = (EditText)findViewById(R.id.et_emailtitle);
        titleEdit.requestFocus();
        contentEdit = (EditText)findViewById(R.id.et_emailcontent);
        contentWebView = (WebView) findViewById(R.id.wv_edit_content);
        detailContentText = (TextView) findViewById(R.id.tv_edit_detail_content);
        
        innerRecipientsLayout = (LinearLayout)findViewById(R.id.ll_emailedit_inner_recipients);
        innerRecipientsList = new ListItem(this);
        // One params object serves both lists: 10 above, 5 below and no side margins.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, 
                LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 10, 0, 5);
        innerRecipientsList.setLayoutParams(params);
        innerRecipientsLayout.addView(innerRecipientsList);
        
        copyToLayout = (LinearLayout)findViewById(R.id.ll_emailedit_copyto);
        copyToList = new ListItem(this);
        copyToList.setLayoutParams(params);
        copyToLayout.addView(copyToList);
        
        cancelButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        recipientsAddButton.setOnClickListener(this);
        copyToAddButton.setOnClickListener(this);
        
        // Inflated with no parent so it can be added to the ListItem by hand; its text is the
        // prefix that updateRecipientViews later extends.
        innerRecipientsText = (TextView)LayoutInflater.from(this).inflate(
                R.layout.item_email_recipients_text, null);
        innerRecipientsText.setText(R.string.str_tv_email_inner_recipients);
        innerRecipientsList.addView(innerRecipientsText);
        
        copyToText = (TextView)LayoutInflater.from(this).inflate(
                R.layout.item_email_recipients_text, null);
        copyToText.setText(R.string.str_tv_email_copyto);
        copyToList.addView(copyToText);
        
        loadingLayout = (LinearLayout) findViewById(R.id.ll_page_inner_loading);
        loadingLayout.setOnClickListener(this);
        loadingImage = (ImageView) loadingLayout.findViewById(R.id.iv_page_inner_loading);
        // measure(0, 0) passes an unspecified spec, so the image reports its natural height before
        // layout; the loading text is given that height so the two line up.
        loadingImage.measure(0, 0);
        int height = loadingImage.getMeasuredHeight();
        loadingText = (TextView) findViewById(R.id.tv_page_inner_loading_text);
        loadingText.setHeight(height);
        // The cast needs the image's background in the layout to be an AnimationDrawable;
        // showLoading, hideLoading and onWindowFocusChanged start and stop it.
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
        
        // Called only after every view field above has been assigned.
        this.initEditor();
    }
    
    /**
     * 显示保存对话框
     */
    public void openSaveDialog()
    {
    	if(this.selectDialog == null)
    	{
    		this.selectDialog = new SaveDialog(this, R.style.MyDialog);
    		this.selectDialog.setListener(this);
    	}
    	
    	this.selectDialog.show();
    }
    
    /**
     * The item's tag holds the id set by refreshRecipients, which goes to removeToRecipient or
     * removeCcRecipient. A list that is neither of the two is left alone, and a null tag would
     * throw on toString.
     */
    public void removeRecipient(ListItem list, View item)
    {
    	if(list != null)
    	{
    		if(list == this.innerRecipientsList)
    		{
    			list.removeView(item);
    			this.removeToRecipient(item.getTag().toString());
    		}
    		else if(list == this.copyToList)
    		{
    			list.removeView(item);
    			this.removeCcRecipient(item.getTag().toString());
    		}
    	}
    }
    
    /**
     * 刷新收件人或抄送列表
     * @param list
     * @param recipients
     */
    public void refreshRecipients(ListItem list, Vector recipients)
	{
		if((list != null) && (recipients != null))
		{
	        // Clearing and then adding the label first keeps the label at index 0, with recipient
	        // items after it in vector order.
	        list.removeAllViews();  // 为显示最新视图
	        
	        // 添加标签
	        if(list == this.innerRecipientsList)
	        {
	        	this.innerRecipientsList.addView(this.innerRecipientsText);
	        }
	        else if(list == this.copyToList)
	        {
	        	this.copyToList.addView(this.copyToText);
	        }
	        
	        TextView recipientsItem = null;
	        int	recipientsSize = recipients.size();
	        
	        // Item i shows name i plus "  X" and is tagged with the id at the same index, so the
	        // names vector and the id lookups must be index-aligned: the third name gets
	        // getToId(2) or getCcIdAt(2). Each listener gets the list it belongs to.
	        for(int i=0; i<recipientsSize; ++i)
	        {
	            recipientsItem = (TextView)LayoutInflater.from(this).inflate(
	                    R.layout.item_email_recipientsclass, null);
	            recipientsItem.setText((String) recipients.elementAt(i) + "  X");
	            
	            if(list == this.innerRecipientsList)
	            {
	            	recipientsItem.setTag(this.getToId(i));
	            }
	            else if(list == this.copyToList)
	            {
	            	recipientsItem.setTag(this.getCcIdAt(i));
	            }
	            
	            recipientsItem.setOnClickListener(new EmailEditClickListener(this, list));
	            
	            list.addView(recipientsItem);
	        }
		}
	}

	@Override
	public void openComposer(String mailSubject, String content,boolean plain,boolean isHtml) 
	{
        titleEdit.setText(mailSubject);
        
        // Plain mode puts converted text into the editable field. Otherwise the content is shown
        // in a non-editable view: HTML in the WebView, or text with each "<br/>" turned into a
        // newline, so "Hi<br/>Bye" shows as two lines.
        if(plain)
        {
        	contentEdit.setText(this.toPlainText(content));
        }
        else
        {
        	if(isHtml)
        	{
        		contentWebView.getSettings().setDefaultTextEncodingName("utf-8");
        		contentWebView.setBackgroundColor(getResources().getColor(R.color.color_common_bg));
        		WebSettings settings = contentWebView.getSettings();
        		settings.setLayoutAlgorithm(LayoutAlgorithm.NORMAL);
        		settings.setRenderPriority(RenderPriority.HIGH);
        		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        		settings.setLoadWithOverviewMode(true);
        		settings.setTextSize(WebSettings.TextSize.NORMAL);
        		contentWebView.setWebChromeClient(new WebChromeClient());
				// Loads the HTML string as UTF-8 with an empty base URL and history URL.
				contentWebView.loadDataWithBaseURL("", content , "text/html", "UTF-8", "");
        		contentWebView.setVisibility(View.VISIBLE);
        	}
        	else
        	{
        		String mailContent = content.replace("<br/>", "\n");
        		detailContentText.setText(mailContent);
        		detailContentText.setVisibility(View.VISIBLE);
        	}
        }
	}
	
	@Override
	public void showSaveDialog()
	{
		this.openSaveDialog();
	}
	
	@Override
	public void clearReplyState()
	{
        recipientsAddButton.setVisibility(View.GONE);
        copyToAddButton.setVisibility(View.GONE);
	}
	
	@Override
	public void doFinish()
	{
		this.finish();
	}
	
	@Override
	public void updateRecipientViews()
	{
        // Appends the joined To names after the current label text and colours only the appended
        // range black. The span starts at the label's length, so a 3-character label plus 5
        // characters of names gives a black span from 3 to 8.
        String toStr = innerRecipientsText.getText().toString() +
        StringUtils.join(this.getToNames());
        SpannableStringBuilder inner = new SpannableStringBuilder(toStr);
        inner.setSpan(new ForegroundColorSpan(Color.BLACK), innerRecipientsText.getText().length(), toStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        innerRecipientsText.setText(inner);
        innerRecipientsText.setSingleLine(false);
        
        // Same steps for the Cc label.
        String ccStr = copyToText.getText().toString() +
        StringUtils.join(this.getCcNames());
        SpannableStringBuilder copyto = new SpannableStringBuilder(ccStr);
        copyto.setSpan(new ForegroundColorSpan(Color.BLACK), copyToText.getText().length(), ccStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        copyToText.setText(copyto);
        copyToText.setSingleLine(false);
	}
	
	@Override
	public void refreshCcList()
	{
		this.refreshRecipients(this.copyToList, this.getCcNames());
	}
	
	@Override
	public void refreshToRecipients()
	{
		this.refreshRecipients(this.innerRecipientsList, this.getToNames());
	}
	
	/**
	 * 获得邮件主题
	 * @return
	 */
	@Override
	public String getSubject()
	{
		return this.titleEdit.getText().toString();
	}

	/**
	 * 获得邮件内容
	 * @return
	 */
	@Override
	public String getContent()
	{
		return this.contentEdit.getText().toString();
	}

	@Override
	public void setTitleText(String title) 
	{
		this.titleText.setText(title);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // After handleExit the event still goes to the superclass, so the default back handling
	    // runs as well.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
		handleExit();
	    }
	    return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
	    DebugLog.log("dev", "onActivityResult data =" + data);
	    // A result with no Intent is only logged.
	    if(data != null) 
	    {
	    	this.onReceiversPicked(requestCode, resultCode, data);
	    }
	}


	@Override
	public void onClick(View v) 
	{
	    // Dispatches on the clicked view's id; every view this page listens to is matched here.
	    if(v.getId() == R.id.b_emailrecipientsadd)
	    {
		    openToPicker();
	    }
	    else if(v.getId() == R.id.b_emailcopytoadd)
	    {
	    	this.openCcPicker();
	    }
	    else if(v.getId() == R.id.b_emaileditsend)
	    {
	    	this.sendEmail();
	    }
	    else if(v.getId() == R.id.b_emaileditcancel) 
	    {
		    this.handleExit();
		} 
	    else if (v.getId() == R.id.ll_page_inner_loading) 
	    {
	        // A visible spinner means loading is still under way, so the tap only reloads after
	        // resetLoadState has replaced the spinner with the error text.
	        if (!loadingImage.isShown()) 
            {
                reloadEmail();
	        }
	    }
    }

    @Override
    public void onConfirm() {
	    // The dialog is dismissed first in both answers, then the chosen action runs.
	    selectDialog.dismiss();
	    this.saveDraft();
    }

    @Override
    public void onCancel() {
	    selectDialog.dismiss();
	    finishEditing();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        
        // Runs only when focus returns while the overlay is on screen and the mail type is "4".
        // AnimationDrawable.start does nothing while the animation is running, so a running
        // animation is stopped first, which restarts it from its first frame.
        if (hasFocus && loadingLayout.isShown() && getMailType().equals(String.valueOf(4))){
            if (loadingAnimation.isRunning()) {
                loadingAnimation.stop();
                loadingAnimation.start();
            } else {
                loadingAnimation.start();
            }
        }
    }
    
    @Override
    public void showLoading()
    {
        // Hides the editable body while the overlay is up, and sets the text back to the loading
        // string because resetLoadState may have left the error string there.
        if (loadingLayout != null) {
            contentEdit.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingImage.setVisibility(View.VISIBLE);
            loadingText.setText(getResources().getString(R.string.str_tv_loading_text));
            loadingAnimation.start();
        }
    }
	
	@Override
	public void hideLoading()
    {
        // Shows the body again and stops the animation; the spinner's own visibility is left as it
        // is.
        if (contentEdit != null && loadingLayout != null) {
            contentEdit.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            loadingAnimation.stop();
        }
    }
    
    @Override
    public void resetLoadState()
    {
        // Acts only while the overlay is on screen: it hides the spinner and shows the error text,
        // which is what lets a tap on the overlay call reloadEmail.
        if (loadingLayout != null && loadingLayout.isShown()) {
            loadingImage.setVisibility(View.GONE);
            loadingText.setText(getResources().getString(R.string.str_tv_get_data_err_text));
        }
    }
}
