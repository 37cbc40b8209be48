/*
 * Holds one sight entry's title and picture path, both readable and writable. The blog path and
 * author can only be set, and each is passed through StringUtils.nullToEmpty.
 */
package com.belsario.schoolscenery.business.schoolscenery.model;

import com.belsario.core.model.UserCredentials;
import com.belsario.core.util.StringUtils;

public class SightItem extends UserCredentials{
    private String title;
    private String picPath;
    @SuppressWarnings("unused")
    private String blogPath;
    @SuppressWarnings("unused")
    private String author;

    public String getTitle()
    {
        return title;
    }

    /**
     * Unlike setBlogPath and setAuthor, this stores the argument unchanged, so a null title stays
     * null.
     */
    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getPicPath()
    {
        return picPath;
    }

    public void setPicPath(String picPath)
    {
        this.picPath = picPath;
    }

    public void setBlogPath(String blogPath)
    {
        this.blogPath = StringUtils.nullToEmpty(blogPath);
    }

    public void setAuthor(String author)
    {
        this.author = StringUtils.nullToEmpty(author);
    }
}
