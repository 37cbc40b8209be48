/*
 * Binds a list of consumption records to list rows. Each row shows a shortened timestamp, a type
 * label, a signed and coloured amount, and the balance after the transaction. Label strings and
 * the two amount colours are read from resources once, in the constructor. getView then reuses row
 * views through the ViewHolder kept in each view's tag. The list comes from outside through
 * setItems, and the adapter empties the previous list when it is replaced.
 */
package com.belsario.onecard.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsario.onecard.R;
import com.belsario.onecard.model.ConsumeInfo;

import java.util.List;

/**
 * 类名 OneCardAdapter
 * 类描述 消费记录列表适配器
 */
public class OneCardAdapter extends BaseAdapter {

    /**
     * Raw list of ConsumeInfo. It stays null until setItems is called, and getCount reports zero
     * while it is null.
     */
    private List items = null;
    private LayoutInflater inflater;
    private Context context;
    private Resources resources;
    /**
     * Resource label plus a trailing space. getView later uses it as a String.format pattern, with
     * the post-transaction balance as the argument.
     */
    private String balancePrefix;
    private String rechargeableText;
    /**
     * Amount colour for records whose balance did not rise. creditColor is used when the balance
     * went up.
     */
    private int debitColor;
    private int creditColor;

    public OneCardAdapter(Context context) {
        this.context = context;
        resources = this.context.getResources();
        balancePrefix = new StringBuilder(String.valueOf(resources.getString(R.string.str_tv_onecard_balance_text))).append(" ").toString();
        rechargeableText = resources.getString(R.string.str_tv_onecard_rechargeable_text);
        debitColor = resources.getColor(R.color.color_text_yellow);
        creditColor = resources.getColor(R.color.color_text_green);
        inflater = LayoutInflater.from(context);
    }

    public void clear() {
        if (items != null) {
            items.clear();
        }
    }

    public void setItems(List items) {
        // The old list is cleared only when a different list object arrives, so passing the same
        // list again keeps its contents. The old list is also emptied for any other holder of it.
        if (this.items != null && this.items != items) {
            this.items.clear();
            this.items = null;
        }
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this assumes setItems has supplied a list. A null list or a position
        // out of range throws.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 复用列表项视图
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            // The row is inflated with no parent, so it is not attached here. The holder caches
            // the four TextViews so recycled rows skip findViewById.
            convertView = inflater.inflate(R.layout.onecard_list_item, null);
            mViewHolder = new ViewHolder();
            mViewHolder.areaText = (TextView) convertView.findViewById(R.id.tv_onecard_query_list_area_text);
            mViewHolder.dateText = (TextView) convertView.findViewById(R.id.tv_onecard_query_list_date_text);
            mViewHolder.balanceText = (TextView) convertView.findViewById(R.id.tv_onecard_query_list_balance_text);
            mViewHolder.billText = (TextView) convertView.findViewById(R.id.tv_onecard_query_list_bill_text);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        ConsumeInfo record = ((ConsumeInfo) items.get(position));
        if (record != null) {

            // Set the date
            String tmpStr = record.getTransTime();
            if (tmpStr != null) {
                // Cuts at the last colon to drop the seconds from a time ending in ':ss'. A string
                // with no colon, or with its only colon at index 0, is shown whole.
                int index = tmpStr.lastIndexOf(":");
                mViewHolder.dateText.setText(index > 0 ? tmpStr.substring(0, index) : tmpStr);
            }

            // compare the balanceAfter and balanceBefore
            boolean isConsume = true;
            // Only a strictly higher post balance counts as a credit, so equal balances show as a
            // debit. Both balances must parse as numbers, because nothing here catches a
            // NumberFormatException.
            if (Double.parseDouble(record.getBalanceAfter()) > Double.parseDouble(record.getBalanceBefore())) {
                isConsume = false;
            }

            if (!isConsume) {
                mViewHolder.areaText.setText(record.getType());
                mViewHolder.billText.setTextColor(creditColor);
                mViewHolder.billText.setText("+" + record.getAmount());
            } else {
                // Set the record type
                String pos = record.getPosition();
                // A non-empty location is wrapped in parentheses and appended to the type label.
                // An empty one adds nothing.
                String tmpPosStr = (pos == null || "".equals(pos)) ? pos : ("(" + pos + ")");
                mViewHolder.areaText.setText(new StringBuilder(String.valueOf(record.getType())).append(tmpPosStr).toString());
                mViewHolder.billText.setTextColor(debitColor);
                mViewHolder.billText.setText("-" + record.getAmount());
            }

            // If the formatted text has a '#' after its first character, every '#' becomes a space
            // and the text from the first '#' to the end is coloured black. replace keeps the
            // length unchanged, so i and len stay valid offsets. Without such a '#', the text is
            // set plain.
            String allMoneyText = String.format(balancePrefix, record.getBalanceAfter());
            int i = allMoneyText.indexOf("#");
            if (i > 0) {
                int len = allMoneyText.length();
                SpannableString spannable = new SpannableString(allMoneyText.replace("#", " "));
                spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_black)), i, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mViewHolder.balanceText.setText(spannable);
            } else {
                mViewHolder.balanceText.setText(allMoneyText.replace("#", " "));
            }
        }

        return convertView;
    }
}
