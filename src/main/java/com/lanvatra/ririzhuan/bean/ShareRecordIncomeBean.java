/*
 * Details of one shared article at the top level, plus a list of income entries, each with its own
 * trans_time and amount.
 */
package com.lanvatra.ririzhuan.bean;

import java.util.List;

/**
 * One shared article and the income it brought.
 */
public class ShareRecordIncomeBean {
    private int article_id;
    private String title;
    private String created_at;
    /**
     * The top-level amount and each entry's amount are separate strings; nothing here checks that
     * the entries add up to it.
     */
    private String amount;
    private String path;
    /**
     * articleJumpPath is an address separate from path, which holds the image.
     */
    private String articleJumpPath;
    private List<ListBean> list;

    public int getArticle_id() {
        return article_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getAmount() {
        return amount;
    }

    public String getPath() {
        return path;
    }

    public String getArticleJumpPath() {
        return articleJumpPath;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String trans_time;
        private String amount;

        public String getTrans_time() {
            return trans_time;
        }

        public String getAmount() {
            return amount;
        }
    }
}
