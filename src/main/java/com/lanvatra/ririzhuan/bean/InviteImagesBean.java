package com.lanvatra.ririzhuan.bean;

import java.util.List;

/**
 * Addresses of the invite posters.
 */
public class InviteImagesBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
