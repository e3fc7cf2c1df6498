/*
 * Describes a response whose data groups entries into three separate lists, each with its own
 * element class. All three element classes carry plateName. Only the first two carry a numeric id
 * and an Android page URL, and only the last two carry an icon URL and an H5 page URL. Each
 * accessor is a plain getter that returns its field as stored, including the lists.
 */
package com.example.xcs_android_med.entity.newclubbean;

import java.util.List;

public class NewClubGetVisibilityBean {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each of the three lists is null, not empty, when its field was never filled, so check
         * for null before iterating.
         */
        private List<PlateLevel1Bean> plateLevel1;
        private List<PlateLevel2Bean> plateLevel2;
        private List<PlateLevel3Bean> plateLevel3;

        public List<PlateLevel1Bean> getPlateLevel1() {
            return plateLevel1;
        }

        public List<PlateLevel2Bean> getPlateLevel2() {
            return plateLevel2;
        }

        public List<PlateLevel3Bean> getPlateLevel3() {
            return plateLevel3;
        }

        public static class PlateLevel1Bean {

            private Long id;
            /**
             * Boxed Integer here but primitive int in PlateLevel2Bean, so the same openType test
             * needs a null guard for level-1 entries only. Unboxing a null value throws
             * NullPointerException.
             */
            private Integer openType;
            private String pageUrlAndroid;
            private String plateName;

            public Long getId() {
                return id;
            }

            public Integer getOpenType() {
                return openType;
            }

            public String getPageUrlAndroid() {
                return pageUrlAndroid;
            }

            public String getPlateName() {
                return plateName;
            }
        }

        public static class PlateLevel2Bean {

            private String iconUrl;
            private Long id;
            /**
             * Reads 0 when absent, which cannot be told apart from an explicit 0.
             */
            private int openType;
            private String pageUrlAndroid;
            private String pageUrlH5;
            private String plateName;

            public String getIconUrl() {
                return iconUrl;
            }

            public Long getId() {
                return id;
            }

            public int getOpenType() {
                return openType;
            }

            public String getPageUrlAndroid() {
                return pageUrlAndroid;
            }

            public String getPageUrlH5() {
                return pageUrlH5;
            }

            public String getPlateName() {
                return plateName;
            }
        }

        public static class PlateLevel3Bean {

            private String iconUrl;
            private String pageUrlH5;
            private String plateName;

            public String getIconUrl() {
                return iconUrl;
            }

            public String getPageUrlH5() {
                return pageUrlH5;
            }

            public String getPlateName() {
                return plateName;
            }
        }
    }
}
