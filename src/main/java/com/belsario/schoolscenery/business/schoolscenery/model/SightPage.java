/*
 * Holds one page of sight results for a type id: the page number, total, item count, item list and
 * whether the page came from the cache. merge appends another page's items to this object's list
 * and takes over that page's page number and total, so successive pages collect in one object.
 */
package com.belsario.schoolscenery.business.schoolscenery.model;

import java.util.List;

public class SightPage
{
    private int page, total, size;
    private String typeId;
    private List items;
    // 是否来自缓存
    private boolean fromCache;
    
    /**
     * 合并
     * @param _page
     * @return 合并后对象
     */
    public SightPage merge(SightPage _page){
        // The items list must already be set. The other page's size must not exceed the length of
        // its own list, or get throws IndexOutOfBoundsException.
        List subItems = _page.getItems();
        for(int i=0; i<_page.getSize(); i++){
            // Each element is cast to SightItem, so any other element type throws
            // ClassCastException. The list is changed in place, which affects whoever passed it to
            // setItems.
            items.add((SightItem)subItems.get(i));
        }
        page = _page.getPage();
        total = _page.getTotal();
        // The count is taken from the merged list, not the incoming page; for example, 10 existing
        // items plus a page of size 5 gives 15.
        size = items.size();
        return this;
    }
    
    public void setPage(int page)
    {
        this.page = page;
    }
    
    public void setTypeId(String typeId)
    {
        this.typeId = typeId;
    }
    
    public void setItems(List items)
    {
        this.items = items;
    }
    
    public void setFromCache(boolean fromCache){
        this.fromCache=fromCache;
    }
    
    public int getSize()
    {
        return size;
    }
    
    public void setSize(int size)
    {
        this.size = size;
    }
    
    public int getPage()
    {
        return page;
    }
    
    public int getTotal()
    {
        return total;
    }
    
    public void setTotal(int total)
    {
        this.total = total;
    }
    
    public List getItems()
    {
        return items;
    }
    
    public String getTypeId()
    {
        return typeId;
    }
    
    public boolean isFromCache()
    {
        return fromCache;
    }
}
