/*
 * Holds a live list reply: a code, a message and a list of DataBean entries. Each entry is one
 * live item with its image, title, status, link type, live and playback URLs, start time and VIP
 * flag. Only the list and the entry fields have getters, and no field has a setter.
 */
package com.example.xcs_android_med.view.home.bean;

import java.util.List;

public class LiveBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int linkType;
        private String liveImage;
        private int liveStatus;
        private String liveTitle;
        private String liveUrl;
        private String playbackUrl;
        private String startTime;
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

        public boolean isUserIsVip() {
            return userIsVip;
        }
    }
}
