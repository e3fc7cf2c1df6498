package com.example.xcs_android_med.view.learningcenter.adapter;

/**
 * The answer options of an old homework or test question; DoHomeWorkAdapter and FinalTestAdapter
 * only hold a reference, so the class has no members.
 */
public class AnswerRadioButtonAdapter {
}
