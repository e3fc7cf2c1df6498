/*
 * Holds a personal information response whose data is a profile: birthday, place, head image,
 * introduction, nickname and sex. The profile is Serializable, so it can be passed on as an Intent
 * or Bundle extra. Birthday, city, province, introduction and sex have setters, so the profile can
 * be edited in place, while country, head image and nickname are read only.
 */
package com.example.xcs_android_med.view.my.mvp.b;

import java.io.Serializable;

public class PersonalInfomationBean {

    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Only the profile implements Serializable, not the outer response, so the profile is what can
     * be passed on by itself.
     */
    public static class DataBean implements Serializable {

        private String birthday;
        private String city;
        private String country;
        private String headImage;
        private String introduction;
        private String nickname;
        private String province;
        private int sex;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCountry() {
            return country;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getNickname() {
            return nickname;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
