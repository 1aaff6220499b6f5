package com.obleno.zxzz.bean;

import java.util.List;

/**
 * A row of the school search: the school's name and the positions of its characters that match
 * the keyword.
 */
public class CertificationSearch {
    private String title;
    private List<Integer> indexs;

    public CertificationSearch(String title, List<Integer> indexs) {
        this.title = title;
        this.indexs = indexs;
    }

    public String getTitle() {
        return title;
    }

    public List<Integer> getIndexs() {
        return indexs;
    }
}
