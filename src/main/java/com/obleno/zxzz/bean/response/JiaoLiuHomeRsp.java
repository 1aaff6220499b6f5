package com.obleno.zxzz.bean.response;

import java.util.List;

/**
 * A page of an exchange feed. The answer's data is itself a JiaoLiuHomeRsp holding the page.
 */
public class JiaoLiuHomeRsp extends BaseRsp {
    private JiaoLiuHomeRsp data;
    private int page;
    private int totalPage;
    private List<ListBean> list;

    public JiaoLiuHomeRsp getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends MyPublishRsp.DataBean.ListBean {
    }
}
