package com.example.xcs_android_med.view.my.fragment;

/**
 * MyPostActivity's tab of the user's rejected posts.
 */
public class RejectFragment extends ExamineingFragment {

    /**
     * Review state that selects this tab's posts; rejected ones are 2.
     */
    @Override
    protected int reviewState() {
        return 2;
    }
}
