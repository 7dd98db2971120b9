package com.zaldenix.headlinelibrary.data.model;

import java.util.List;

/**
 * 点赞数: "701" when found, with each asked article's like count and whether this user liked it.
 */
public class LikeCountInfo {
    private String ResultCode;
    private List<DataBean> data;

    public String getResultCode() {
        return ResultCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String voaid;
        private String agreeCount;
        private String myagree;

        public String getAgreeCount() {
            return agreeCount;
        }

        public String getMyagree() {
            return myagree;
        }
    }
}
