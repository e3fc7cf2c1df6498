/*
 * Mutable bean for one policy record, the element type of
 * MyInsuranceEntity.DataBean.policyInformationList. Its seventeen fields each have a getter and
 * setter that store and return the value unchanged, with no validation, parsing or cross-field
 * rules. Field types are mixed: four are ints, basisSumAssured, yearPayInsuranceCost and the dates
 * are Strings, and modifiedTime is an untyped Object.
 */
package com.example.xcs_android_med.entity.oldentity;

public class PolicyInformationEntity {


    /**
     * accidentalDeathInsurance, criticalIllnessCoverage, medicalInsurance and
     * sicknessDeathSumAssured are ints: they default to 0 when never set, and no value above
     * Integer.MAX_VALUE can be held.
     */
    private int accidentalDeathInsurance;
    /**
     * basisSumAssured is a String while sicknessDeathSumAssured is an int, so code that combines
     * them must convert one: a basisSumAssured of "100" needs Integer.parseInt before adding 200
     * gives 300, and parseInt throws NumberFormatException on non-numeric text.
     */
    private String basisSumAssured;
    private String beneficiary;
    private String createdTime;
    private int criticalIllnessCoverage;
    private String customerId;
    /**
     * effectiveDate and expiringDate are plain strings with no ordering check, so a record whose
     * expiringDate falls before effectiveDate is stored without complaint; comparing dates
     * requires parsing by the caller.
     */
    private String effectiveDate;
    private String expiringDate;
    /**
     * familyMemberId is only a string here, and nothing in this class resolves it to another
     * object.
     */
    private String familyMemberId;
    private String id;
    /**
     * insurancePolicyStatus is free text, and no set of allowed values is enforced.
     */
    private String insurancePolicyStatus;
    private int medicalInsurance;
    /**
     * modifiedTime is typed Object, unlike createdTime, so readers must check its runtime type
     * before casting.
     */
    private Object modifiedTime;
    private String policyholderName;
    private String productName;
    private int sicknessDeathSumAssured;
    private String yearPayInsuranceCost;

    public int getAccidentalDeathInsurance() {
        return accidentalDeathInsurance;
    }

    public void setAccidentalDeathInsurance(int accidentalDeathInsurance) {
        this.accidentalDeathInsurance = accidentalDeathInsurance;
    }

    public String getBasisSumAssured() {
        return basisSumAssured;
    }

    public void setBasisSumAssured(String basisSumAssured) {
        this.basisSumAssured = basisSumAssured;
    }

    public String getBeneficiary() {
        return beneficiary;
    }

    public void setBeneficiary(String beneficiary) {
        this.beneficiary = beneficiary;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public int getCriticalIllnessCoverage() {
        return criticalIllnessCoverage;
    }

    public void setCriticalIllnessCoverage(int criticalIllnessCoverage) {
        this.criticalIllnessCoverage = criticalIllnessCoverage;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getExpiringDate() {
        return expiringDate;
    }

    public void setExpiringDate(String expiringDate) {
        this.expiringDate = expiringDate;
    }

    public String getFamilyMemberId() {
        return familyMemberId;
    }

    public void setFamilyMemberId(String familyMemberId) {
        this.familyMemberId = familyMemberId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInsurancePolicyStatus() {
        return insurancePolicyStatus;
    }

    public void setInsurancePolicyStatus(String insurancePolicyStatus) {
        this.insurancePolicyStatus = insurancePolicyStatus;
    }

    public int getMedicalInsurance() {
        return medicalInsurance;
    }

    public void setMedicalInsurance(int medicalInsurance) {
        this.medicalInsurance = medicalInsurance;
    }

    public Object getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(Object modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getPolicyholderName() {
        return policyholderName;
    }

    public void setPolicyholderName(String policyholderName) {
        this.policyholderName = policyholderName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getSicknessDeathSumAssured() {
        return sicknessDeathSumAssured;
    }

    public void setSicknessDeathSumAssured(int sicknessDeathSumAssured) {
        this.sicknessDeathSumAssured = sicknessDeathSumAssured;
    }

    public String getYearPayInsuranceCost() {
        return yearPayInsuranceCost;
    }

    public void setYearPayInsuranceCost(String yearPayInsuranceCost) {
        this.yearPayInsuranceCost = yearPayInsuranceCost;
    }
}
