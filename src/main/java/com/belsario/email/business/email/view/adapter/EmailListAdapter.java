/*
 * Backs the email list view with seven parallel lists, one entry per mail: id, sender, date,
 * subject, read flag, selection flag and attachment flag. addItem, removeItem and clear change all
 * seven lists together, so index i always describes the same mail. getView binds one row from
 * those lists, recycling rows through an EmailListHolder kept as the row's tag. None of the
 * mutators call notifyDataSetChanged, so the list view shows changes only after the caller does
 * that.
 */
package com.belsario.email.business.email.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.core.model.AppConfig;
import com.belsario.core.util.DebugLog;
import com.belsario.email.R;

import java.util.ArrayList;
import java.util.List;

/**邮件列表的适配对象，用于填充邮件列表数据  */
public class EmailListAdapter extends BaseAdapter
{
	private Context context = null;
	/**
	 * Raw lists hold autoboxed values: Strings for text, Integer for read and attachment flags,
	 * and Boolean for selection. The casts in the getters and in getView rely on these types.
	 */
	private List ids = null;
	private List senders = null;
	private List dates = null;
	private List contents = null;
	private List readFlags = null;
	private List selectFlags = null;
	private List attachFlags = null;
	private boolean editable = false;
	/**
	 * Holds whichever row holder was bound most recently, and is overwritten on every getView
	 * call.
	 */
	public EmailListHolder holder = null;
	
	//列表类型，为1时显示未读已读标志
	private int listType = 0;
	
	/**
	 * The list type is fixed here, and only type 1 renders read and unread styling.
	 */
	public EmailListAdapter(Context context, int listType)
	{
		this.ids = new ArrayList();
		this.senders = new ArrayList();
		this.dates = new ArrayList();
		this.contents = new ArrayList();
		this.readFlags = new ArrayList();
		this.selectFlags = new ArrayList();
		this.attachFlags = new ArrayList();
		this.listType = listType;
		this.context = context;
	}
	
	/**通过位置获取 邮件 id */
	public String getId(int position)
    {
        // The position must be within the current item count, or the list throws.
        return (String) ids.get(position);
    }
	
	/**设置某个位置上邮件的已读状态 */
	public void setReadFlag(int position , int flag)
    {
        // Replaces the flag in place, so the position must already exist. In getView, 0 means
        // unread when listType is 1.
        readFlags.set(position, flag);
    }
    
	/**设置位置选中状态 */
    public void setSelected(int position , boolean isSelected)
    {
    	selectFlags.set(position,isSelected);
    }
    
    /**根据ID移除 */
    public void removeItem(String id)
    {
       
        // Finds only the first mail whose id equals the argument. If no mail matches, index stays
        // -1 and nothing is removed. A match is removed at the same index from every list so the
        // lists stay aligned.
        int index = -1;
        for (int i = 0; i < this.ids.size() ; i++)
        {
            if (((String) this.ids.get(i)).equals(id) )
            {
                index = i;
                break;
            }
        }
        
        if (index != -1)
        {
            this.ids.remove(index);
            this.senders.remove(index);
            this.dates.remove(index);
            this.contents.remove(index);
            this.readFlags.remove(index);
            this.selectFlags.remove(index);
            this.attachFlags.remove(index);
        }
    }
	
	/**添加邮件信息*/
	public void addItem(String id , String sender, String dateAndTime, String content,
	         int  isRead, int hasAttachment, boolean isSelected)
	{
		// Appends to every list in the same order, so the new mail takes position getCount()-1.
		this.ids.add(id);
		this.senders.add(sender);
		this.dates.add(dateAndTime);
		this.contents.add(content);
		this.readFlags.add(isRead);
		this.selectFlags.add(isSelected);
		this.attachFlags.add(hasAttachment);
	}
	
	/**通过是否编辑来判断是否显示选择框 */
	public void setEditable(boolean editable)
	{
		this.editable = editable;
	}
	
	/**是否有被选择的邮件 */
	public boolean hasSelected()
	{
		boolean flag = false;
		
		// Stops at the first true flag and returns false for an empty list.
		for(int i=0; i < this.selectFlags.size(); i++)
		{
			if((Boolean)this.selectFlags.get(i))
			{
				flag = true;
				break;
			}
		}	
		return flag;
	}
	
	public Boolean isSelected(int position)
    {
    	// Throws on an out-of-range position.
    	return (Boolean) this.selectFlags.get(position);
    }
	
	/**标注邮件为已读邮件 */
	public void markRead(String mailId)
	{
        int pos = 0;
        for (int i = 0; i < this.ids.size() ; i++)
		{
            if (((String) this.ids.get(i)).equals(mailId))
            {
                pos = i;
                break;
            }
        }
        DebugLog.log("myError", "pos ="+pos);
        // With an empty adapter, pos stays 0 while readFlags is empty, so this guard skips the
        // write.
        if (this.readFlags == null || this.readFlags.size() <= pos )
        {
            // 不再执行
        }
        else
        {
        	this.readFlags.set(pos,1);
        }
    }
	
	
	/**是否已经全选 */
	public boolean isAllSelected()
	{
		boolean flag = false;
		
		// Returns false at the first unselected mail. Because the loop never runs on an empty
		// list, an empty adapter counts as all selected.
		for(int i=0; i < this.selectFlags.size(); i++)
		{
			if(!(Boolean)this.selectFlags.get(i))
				return flag;
		}
		flag = true;
		return flag;
	}
	
	/**清除所有数据*/
	public void clear()
    {
        // Empties every list so that an empty adapter keeps the lists aligned.
        if(this.ids != null)
        {
            this.ids.clear();
        }
        if(this.senders != null)
        {
            this.senders.clear();
        }
        if(this.dates != null)
        {
            this.dates.clear();
        }
        if(this.contents != null)
        {
            this.contents.clear();
        }
        if(this.readFlags != null)
        {
            this.readFlags.clear();
        }
        if(this.selectFlags != null)
        {
            this.selectFlags.clear();
        }
        if(this.attachFlags != null)
        {
            this.attachFlags.clear();
        }
    }
	
	@Override
	public int getCount() 
	{
		// Counts senders, which is valid only because every list always has the same length.
		return this.senders.size();
	}

	@Override
	public Object getItem(int item)
	{
		// Returns the position itself rather than the mail's data, and getItemId does the same.
		return item;
	}

	@Override
	public long getItemId(int id)
	{
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A new row is inflated and its child views are looked up once. A recycled row reuses the
		// holder stored in its tag.
		if(convertView == null)
		{
			this.holder = new EmailListHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.email_adapter_emaillist, null);
			this.holder.senderView = (TextView)convertView.findViewById(R.id.tv_sender);
			this.holder.dateView = (TextView)convertView.findViewById(R.id.tv_dateAndTime);
			this.holder.contentView = (TextView)convertView.findViewById(R.id.tv_content);
			this.holder.readIcon = (ImageView)convertView.findViewById(R.id.iv_isRead);
			this.holder.selectIcon = (ImageView)convertView.findViewById(R.id.iv_isSelect);
			this.holder.attachIcon = (ImageView)convertView.findViewById(R.id.iv_atta);
			this.holder.itemLayout = (RelativeLayout)convertView.findViewById(R.id.rl_maillistItem);
			convertView.setTag(this.holder);
			convertView.setBackgroundResource(R.drawable.email_list_item_selector);
		}
		else
		{
			this.holder = (EmailListHolder)convertView.getTag();
		}
		
		/**邮件发送者 */
		String sender = (String)senders.get(position);		
		// 按字体级别决定发送者显示的最大长度
		int len;
		// The sender is cut to a length based on font level. For example, "Administrator" (13
		// characters) at level 2 becomes "Administr...", while at level 3 it fits within 14 and is
		// shown unchanged.
		if(AppConfig.getInstance().fontLevel == 3)
		{
			len = 14;
		}
		else if(AppConfig.getInstance().fontLevel == 2)
		{
			len = 9;
		}
		else 
		{
			len = 6;
		}
		
		//邮件发送者的长度限制
		if (sender.length() > len) 
		{
			sender = sender.substring(0, len);
			sender = sender+"...";
		}
		this.holder.senderView.setText(sender);
		
		/**邮件时间*/
		this.holder.dateView.setText((CharSequence)this.dates.get(position));
		/**主题*/
		this.holder.contentView.setText((CharSequence)this.contents.get(position));
		
		// Both branches set every typeface, so a recycled row never keeps bold text from the mail
		// it showed before.
		if (listType == 1 )
		{
			if (((Integer)readFlags.get(position)).intValue() == 0)
			{
				this.holder.senderView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				this.holder.dateView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				this.holder.contentView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				this.holder.dateView.setTextColor(this.context.getResources().getColor(R.color.color_black));
				this.holder.contentView.setTextColor(this.context.getResources().getColor(R.color.color_black));
				this.holder.readIcon.setBackgroundResource(R.drawable.ico_mail_01);
				this.holder.readIcon.setVisibility(View.VISIBLE);
			}
			else
			{
				this.holder.readIcon.setVisibility(View.INVISIBLE);
				this.holder.senderView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				this.holder.dateView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				this.holder.contentView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				this.holder.dateView.setTextColor(this.context.getResources().getColor(R.color.color_Radiobuttontext));
				this.holder.contentView.setTextColor(this.context.getResources().getColor(R.color.color_Radiobuttontext));
			}
		}
		else
		{
			// 不显示未读已读标志
			this.holder.readIcon.setVisibility(View.INVISIBLE);
			
			this.holder.senderView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			this.holder.dateView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			this.holder.contentView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			
		}
		
		/**选中状态，目前换图标*/
		if(isSelected(position))
			this.holder.selectIcon.setBackgroundResource(R.drawable.mail_ico_02);
		else
			this.holder.selectIcon.setBackgroundResource(R.drawable.mail_ico_01);
		
		// GONE removes the select icon from the layout when not editing, while the read and
		// attachment icons use INVISIBLE and keep their space.
		if(!this.editable)
			this.holder.selectIcon.setVisibility(View.GONE);
		else
			this.holder.selectIcon.setVisibility(View.VISIBLE);
		
		/**附件 */
		if(((Integer)this.attachFlags.get(position)).intValue() == 1)
		{
			this.holder.attachIcon.setVisibility(View.VISIBLE);
			this.holder.attachIcon.setBackgroundResource(R.drawable.ico_annex);
		}
		else
		{
			this.holder.attachIcon.setVisibility(View.INVISIBLE);
		}
		
		return convertView;
	}
}
