package com.lanvatra.ririzhuan.bean;

import java.util.List;

/**
 * Banner items: path is the image, url and action_code say what a tap opens.
 */
public class BannerBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String path;
        private String url;
        private int action_code;

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public String getUrl() {
            return url;
        }

        public int getAction_code() {
            return action_code;
        }
    }
}
