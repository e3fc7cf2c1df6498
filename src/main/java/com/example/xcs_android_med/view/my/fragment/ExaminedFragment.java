package com.example.xcs_android_med.view.my.fragment;

/**
 * MyPostActivity's tab of the user's passed posts.
 */
public class ExaminedFragment extends ExamineingFragment {

    /**
     * Lists review state 1; loading and deleting are inherited.
     */
    @Override
    protected int reviewState() {
        return 1;
    }
}
