/*
 * Response envelope with an int code, a String message and a single DataBean. The DataBean holds
 * four contact strings and two lists, familyMemberList of FamilyMenumberListEntity and
 * policyInformationList of PolicyInformationEntity. Accessors store and return references as
 * given, with no copying or checks.
 */
package com.example.xcs_android_med.entity.oldentity;

import java.util.List;

public class MyInsuranceEntity {


    /**
     * code is a primitive int, so an absent value reads as 0, while data and message stay null.
     */
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * DataBean is a static nested class, so it can be created without an outer MyInsuranceEntity
     * instance.
     */
    public static class DataBean {
        private String counselorWxUrl;
        private String counselorWxAccount;
        private String adviserMobile;
        private String adviserName;
        /**
         * Both list element types are used without imports, so they belong to this package; either
         * list may be null, and nothing keeps the two lists the same length or links their
         * entries.
         */
        private List<FamilyMenumberListEntity> familyMemberList;
        private List<PolicyInformationEntity> policyInformationList;


        public String getAdviserMobile() {
            return adviserMobile;
        }

        public void setAdviserMobile(String adviserMobile) {
            this.adviserMobile = adviserMobile;
        }

        public String getAdviserName() {
            return adviserName;
        }

        public void setAdviserName(String adviserName) {
            this.adviserName = adviserName;
        }

        public String getCounselorWxAccount() {
            return counselorWxAccount;
        }

        public void setCounselorWxAccount(String counselorWxAccount) {
            this.counselorWxAccount = counselorWxAccount;
        }

        public String getCounselorWxUrl() {
            return counselorWxUrl;
        }

        public void setCounselorWxUrl(String counselorWxUrl) {
            this.counselorWxUrl = counselorWxUrl;
        }

        public List<FamilyMenumberListEntity> getFamilyMemberList() {
            return familyMemberList;
        }

        public void setFamilyMemberList(List<FamilyMenumberListEntity> familyMemberList) {
            this.familyMemberList = familyMemberList;
        }

        public List<PolicyInformationEntity> getPolicyInformationList() {
            return policyInformationList;
        }

        public void setPolicyInformationList(List<PolicyInformationEntity> policyInformationList) {
            this.policyInformationList = policyInformationList;
        }


    }
}
