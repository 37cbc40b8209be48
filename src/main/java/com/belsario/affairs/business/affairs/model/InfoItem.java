/*
 * Holds one labelled field of a work task: a column key, display name, value, index and size, with
 * setters that trim the three text fields. isAttachment treats an item as an attachment only when
 * its column is "fjinfo" and both name and value are non-empty.
 */
package com.belsario.affairs.business.affairs.model;

/** 工作任务信息项 **/
public class InfoItem {
    private String index = null;
    private String column = null;
    private String columnName = null;
    private String columnValue = null;
    private String size = null;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumn(String column) {
        // Trimming means a null argument throws NullPointerException; index and size are stored as
        // given.
        this.column = column.trim();
    }

    public String getColumnValue() {
        return columnValue;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName.trim();
    }

    public void setColumnValue(String columnValue) {
        this.columnValue = columnValue.trim();
    }

    public boolean isAttachment() {

        boolean b = false;

        // Match is case-sensitive on the trimmed column, e.g. column " fjinfo " with name "a" and
        // value "b" gives true, but value "" gives false.
        if ("fjinfo".equals(column)) {
            if ((columnValue != null) && (!"".equals(columnValue)) && (columnName != null) && (!"".equals(columnName))) {
                b = true;
            }
        }

        return b;
    }

    /**
     * @return the size
     */
    public String getSize() {
        return size;
    }

    /**
     * @param size the size to set
     */
    public void setSize(String size) {
        this.size = size;
    }

}
