/*
 * Collects several independent lists under one data object: banner image strings, hot topics, live
 * entries, packages and targets, plus a boolean stored beside the package list. None of the
 * classes has a setter, so nothing can be changed through these methods. Each list getter returns
 * the stored list, or null when the list was never filled.
 */
package com.example.xcs_android_med.entity.newclubbean;

import java.util.List;

public class NewHomeDataBean {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> bannerImgs;
        private List<HotTopicListBean> hotTopicList;
        private List<LiveLinkListBean> liveLinkList;
        private List<PackageListBean> packageList;
        /**
         * Stored separately from packageList, so the flag can be false while packageList still
         * holds items. Code deciding visibility must read the flag, not the list size.
         */
        private boolean showPackageList;
        private List<TargetListBean> targetList;

        public List<String> getBannerImgs() {
            return bannerImgs;
        }

        public List<HotTopicListBean> getHotTopicList() {
            return hotTopicList;
        }

        public List<LiveLinkListBean> getLiveLinkList() {
            return liveLinkList;
        }

        public List<PackageListBean> getPackageList() {
            return packageList;
        }

        public boolean isShowPackageList() {
            return showPackageList;
        }

        public List<TargetListBean> getTargetList() {
            return targetList;
        }

        /**
         * Has the same three fields as HotTopicListBean in NewClubTopicBean but is a separate
         * class, so an instance of one cannot be passed where the other is expected.
         */
        public static class HotTopicListBean {

            private Long articleId;
            private int participantsNum;
            private String title;

            public Long getArticleId() {
                return articleId;
            }

            public int getParticipantsNum() {
                return participantsNum;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class LiveLinkListBean {

            /**
             * linkType and liveStatus are plain ints that read 0 when absent. This class does not
             * define which values they take.
             */
            private int linkType;
            private String liveImage;
            private int liveStatus;
            private String liveTitle;
            private String liveUrl;
            private String playbackUrl;
            /**
             * A String, not a date type, so any ordering or countdown needs it parsed first.
             */
            private String startTime;
            /**
             * Held on each live entry rather than once for the response, so two entries in the
             * same list can carry different values.
             */
            private boolean userIsVip;

            public int getLinkType() {
                return linkType;
            }

            public String getLiveImage() {
                return liveImage;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public String getLiveTitle() {
                return liveTitle;
            }

            public String getLiveUrl() {
                return liveUrl;
            }

            public String getPlaybackUrl() {
                return playbackUrl;
            }

            public String getStartTime() {
                return startTime;
            }

            public boolean getUserIsVip() {
                return userIsVip;
            }
        }

        public static class PackageListBean {

            private String imageUrl;
            private String packageName;
            private String posterUrl;
            /**
             * The price is kept as display text, so any arithmetic needs it parsed into a number
             * first.
             */
            private String showPrice;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getPackageName() {
                return packageName;
            }

            public String getPosterUrl() {
                return posterUrl;
            }

            public String getShowPrice() {
                return showPrice;
            }
        }

        public static class TargetListBean {

            private String imgUrl;
            private String name;
            /**
             * originalId is a String, while most identifiers in this package are Long, so it is
             * handled as text.
             */
            private String originalId;
            private String targetUrl;
            /**
             * Primitive int that defaults to 0. How its values map to behaviour is not decided in
             * this class.
             */
            private int type;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getName() {
                return name;
            }

            public String getOriginalId() {
                return originalId;
            }

            public String getTargetUrl() {
                return targetUrl;
            }

            public int getType() {
                return type;
            }
        }
    }
}
