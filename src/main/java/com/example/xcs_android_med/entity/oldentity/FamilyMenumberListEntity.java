package com.example.xcs_android_med.entity.oldentity;

/**
 * Element of MyInsuranceEntity.DataBean.familyMemberList; no member is read.
 */
public class FamilyMenumberListEntity {
}
