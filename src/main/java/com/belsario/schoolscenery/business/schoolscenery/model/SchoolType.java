/*
 * Stores a school type's name in addition to the inherited credential fields; the setter passes
 * every value through StringUtils.nullToEmpty.
 */
package com.belsario.schoolscenery.business.schoolscenery.model;

import com.belsario.core.model.UserCredentials;
import com.belsario.core.util.StringUtils;

public class SchoolType extends UserCredentials
{
    private String name;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = StringUtils.nullToEmpty(name);
    }
    
}
