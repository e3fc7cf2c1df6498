/*
 * Holds a response of section audio entries, each pairing a section id and name with its audio
 * address; only the data list and the entry fields have getters.
 */
package com.example.xcs_android_med.view.learningcenter.bean;

import java.util.List;

public class NewMusicListBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String audioUrl;
        private String sectionId;
        private String sectionName;

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getSectionId() {
            return sectionId;
        }

        public String getSectionName() {
            return sectionName;
        }
    }
}
