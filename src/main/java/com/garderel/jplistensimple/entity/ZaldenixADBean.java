package com.garderel.jplistensimple.entity;

/**
 * One entry of getAdEntryAll.jsp, which answers a JSON array of these. result is "1" when data
 * holds the app's ad settings.
 */
public class ZaldenixADBean {
    private String result;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * startuppic is the splash picture's path and startuppic_Url the page it opens. firstLevel,
     * secondLevel and thirdLevel are "1" where the lesson list mixes in an ad stream.
     */
    public static class DataBean {
        private String startuppic;
        private String startuppic_Url;
        private String firstLevel;
        private String secondLevel;
        private String thirdLevel;

        public String getStartuppic() {
            return startuppic;
        }

        public String getStartuppic_Url() {
            return startuppic_Url;
        }

        public String getFirstLevel() {
            return firstLevel;
        }

        public String getSecondLevel() {
            return secondLevel;
        }

        public String getThirdLevel() {
            return thirdLevel;
        }
    }
}
