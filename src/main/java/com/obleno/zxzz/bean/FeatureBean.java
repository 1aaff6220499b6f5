package com.obleno.zxzz.bean;

import java.util.List;

/**
 * One section of the feature menu: its title and its items.
 */
public class FeatureBean {
    private String title;
    private List<SecondBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SecondBean> getList() {
        return list;
    }

    public void setList(List<SecondBean> list) {
        this.list = list;
    }

    /**
     * One item of a section: its icon and its name, which picks the screen it opens.
     */
    public static class SecondBean {
        private int icon;
        private String name;

        public SecondBean(int icon, String name) {
            this.icon = icon;
            this.name = name;
        }

        public int getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }
}
