/*
 * Loads one page of sights for a type from the SOAP service and reports it to a SightPageListener,
 * with a disk cache per account for first loads. On a first load, the constructor replays any
 * cached XML file named after the type through parseResult with fromCache set, so the listener
 * gets the saved page at once; only then does it send the network request. parseResult marks each
 * parsed page with its origin, passes it on, and rewrites the cache file whenever a first page
 * arrives. The next first load therefore replays the latest page one received.
 */
package com.belsario.schoolscenery.business.schoolscenery.service.impl;

import android.content.Context;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.schoolscenery.business.schoolscenery.model.SightPage;
import com.belsario.schoolscenery.business.schoolscenery.parser.SightPageParser;
import com.belsario.schoolscenery.business.schoolscenery.service.SightPageListener;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * @see com.belsario.schoolscenery.business.schoolscenery.model.SightPage
 * @see com.belsario.schoolscenery.business.schoolscenery.service.SightPageListener
 */
public class SightPageTask extends SoapRequest{
    private Context context;
    private SightPageListener listener;
    /**
     * Type id, also used as the cache file name.
     */
    private String cacheKey;
    //缓存判断
    private boolean fromCache;

    public SightPageTask(Context context, 
            String type, int start, int count, 
            SightPageListener listener, String url, boolean isFirst) {
        this.context=context;
        this.cacheKey = type;
        this.listener=listener;
        
    		//首次加载数据使用缓存
            //非首次加载数据（加载更多）不使用缓存
        if(isFirst){
            // The folder is the cache root plus the current account and "schoolscenery/", so each
            // account keeps its own files.
            String cacheFolder = AppUtils.getCacheRoot(context)+UserInfo.getInstance().getAccount() + "/"+"schoolscenery/";
            if (isFirst&&AppUtils.fileExists(cacheFolder, type)) {
                String content = AppUtils.readFile(cacheFolder, type);
                if (content != null && !"".equals(content)) {
                    // fromCache is true only while the cached content is parsed synchronously
                    // here. It is reset before the network request starts, so network results are
                    // marked as not cached.
                    fromCache=true;
                    try {
                        parseResult(content, false);
                    } catch (Exception e) {
                        ErrorHelper.logException(e, this);
                    }
                    fromCache=false;
                }
            }
        }
        // 获取消息
        requestPage(type,start,count,url);
    }

    /**
     * start is the page number the caller passes in (loadMoreSights passes the cached page plus
     * one), and count is the page size.
     */
    private void requestPage(String type, int start, int count,String url) {
        List params = new ArrayList();
        params.add(new NameValue("tid", type));
        params.add(new NameValue("start", start + ""));
        params.add(new NameValue("size", count + ""));
        // 方法命名空间
        // 启动异步任务
        startAsync("http://service.schoolsights.example/",
                "getTypeSchoolSightsPageListNew", url, params);
    }
    
	@Override
	public void parseResult(String xml, boolean isError) {
        if (!isError && xml != null)
        {
            try
            {
                SightPage result = SightPageParser.parsePage(xml);
                if (fromCache) {
                    result.setFromCache(true);
                } else {
                    result.setFromCache(false);
                }
                listener.onResult(result);
                // Only first pages are written, and only after the listener has received them.
                // When the page came from the cache, the existing file is deleted and then written
                // again with the same XML.
                if (result.getPage() == 1&&context!=null) {
                    String cacheFolder = AppUtils.getCacheRoot(context)
                            + UserInfo.getInstance().getAccount() + "/"+"schoolscenery/";
                    if (fromCache) {
                        if (AppUtils.fileExists(cacheFolder, cacheKey)) {
                            if (AppUtils.readFile(cacheFolder, cacheKey) != null) {
                                AppUtils.deleteFile(cacheFolder, cacheKey);
                            }
                        }
                    }
                    AppUtils.writeFile(cacheFolder, cacheKey, xml);
                }
            }catch (DocumentException e) {
                ErrorHelper.logDocumentException(e,this);
                // A cached file that fails to parse stays silent, so the network answer can still
                // arrive; a network document that fails to parse reaches onSightPageError.
                if (!fromCache) listener.onSightPageError(ErrorHelper.getErrorMessage(xml, isError));
            }catch (Exception e) {
                // Other exceptions, including any thrown by the listener, are only logged.
                ErrorHelper.logException(e,this);
            }
        }
        else
        {
            // An error answer or a null body is reported whatever its source.
            listener.onSightPageError(ErrorHelper.getErrorMessage(xml, isError));
        }
		
	}

}
