/*
 * Holds a list of friend entries, each with an id, a nickname and a head image. Each entry also
 * has a checked flag with a setter, so a selection can be marked on the entry itself. The flag
 * defaults to false.
 */
package com.example.xcs_android_med.entity.oldentity;

import java.util.List;

public class FriendBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public static class DataBean {

        private String id;
        private String nickname;
        private String headImage;
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImage() {
            return headImage;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
