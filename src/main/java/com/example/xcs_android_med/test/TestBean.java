/*
 * Empty serializable type that declares no fields, constructors or methods.
 */
package com.example.xcs_android_med.test;

import java.io.Serializable;

public class TestBean implements Serializable {
}
