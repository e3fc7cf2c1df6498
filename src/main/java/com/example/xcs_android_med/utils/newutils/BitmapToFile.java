/*
 * Empty class that declares no fields, constructors or methods of its own.
 */
package com.example.xcs_android_med.utils.newutils;

public class BitmapToFile {
}
