// A row of the bundled database's gonglueentity table, as DatabaseUtil reads it.
package com.valsarex.twot.entity;

/**
 * A plain mutable holder that checks and copies nothing, so each getter returns exactly what its
 * setter last stored, or null if that setter never ran.
 */
public class GonglueEntity {
    private String title;
    private String image;
    private String content;
    /**
     * DatabaseUtilTest reads all four fields back from one row, so each column the query maps must
     * have a setter here.
     */
    private String desStr;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public String getDesStr() {
        return desStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDesStr(String desStr) {
        this.desStr = desStr;
    }
}
