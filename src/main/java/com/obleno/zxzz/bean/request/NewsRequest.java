package com.obleno.zxzz.bean.request;

/**
 * A page of the news of an area, optionally only those whose title holds a keyword.
 */
public class NewsRequest {
    private int pageNum;
    private int pageSize;
    private String newsTitle;
    private String areaCode;

    public NewsRequest(int pageNum, int pageSize, String newsTitle, String areaCode) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.newsTitle = newsTitle;
        this.areaCode = areaCode;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getAreaCode() {
        return areaCode;
    }
}
