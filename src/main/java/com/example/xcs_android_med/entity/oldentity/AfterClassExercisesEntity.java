/*
 * Empty public class with no fields or methods; it holds no data.
 */
package com.example.xcs_android_med.entity.oldentity;


public class AfterClassExercisesEntity {
}
