package com.lanvatra.ririzhuan.bean;

/**
 * Unread prompts of the mine tab: isRead 1 = unread messages, task 1 = a task to do,
 * isReadMyArticleUpload 2 = an upload was reviewed.
 */
public class MineMessagePromptBean {
    private int isRead;
    private int isReadMyArticleUpload;
    private int task;

    public int getIsRead() {
        return isRead;
    }

    public int getIsReadMyArticleUpload() {
        return isReadMyArticleUpload;
    }

    public int getTask() {
        return task;
    }
}
