/*
 * Edits a course note through one text field, a save button and a back button guarded by a confirm
 * dialog. The intent's type extra picks the mode. When it is present, the prefilled note is
 * updated by notesId. Otherwise a new note is created for sectionId after a length check. A text
 * watcher keeps notesContent in step with the field, and the save result returns through
 * searchSuccess, which closes the screen, or onError, which shows a failure toast.
 */
package com.example.xcs_android_med.view.learningcenter.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.RemmberNotesContract;
import com.example.xcs_android_med.entity.newclubbean.NoteDetailBean;
import com.example.xcs_android_med.entity.oldentity.RemmberNotesEntity;
import com.example.xcs_android_med.presenter.oldpresenter.RemmberNotesPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;

/**
 * 课程小节中点击记下你的所想新界面
 */
public class RemmberNoteActivity extends BaseMvpActivity<RemmberNoteActivity, RemmberNotesPresenter> implements RemmberNotesContract.RemmberNotesView {

    private TextView mTvBackChoice;
    private View mViewChoice;
    private EditText mEdRemmberNotes;
    private TextView mTvBaocunNotes;
    private String sectionId;
    private String notesId;
    /**
     * Non-null means an existing note is being edited; only its null-ness is tested, never its
     * value.
     */
    private String type;
    /**
     * Latest text of the field, which the save click sends.
     */
    private String notesContent;
    private String courseId;
    private String chapterId;

    @Override
    protected void initViews() {
        //修改状态栏颜色
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        mTvBackChoice = findViewById(R.id.tv_back_choice);
        mViewChoice = findViewById(R.id.view_choice);
        mEdRemmberNotes = findViewById(R.id.ed_remmber_notes);
        mTvBaocunNotes = findViewById(R.id.tv_baocun_notes);



        Intent intent = getIntent();
        notesId = intent.getStringExtra("notesId");
        String initialContent = intent.getStringExtra("notesContent");
        courseId = intent.getStringExtra("courseId");
        sectionId = intent.getStringExtra("sectionId");
        chapterId = intent.getStringExtra("chapterId"); //章节id
        type = intent.getStringExtra("type");

        if (type != null) {
            // Setting the text fires the watcher below only if it is already attached; it is added
            // afterwards, so notesContent is set here from the prefilled content.
            mEdRemmberNotes.setText(initialContent);
            notesContent = initialContent;
        }
        //点击返回时
        mTvBackChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving always asks first, even when nothing was edited. The confirm button,
                // added as the neutral button, finishes the activity; cancel does nothing.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(RemmberNoteActivity.this);
                alertDialog.setTitle("退出后修改内容将会丢失，是否继续");
                alertDialog.setNeutralButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // Not cancelable, so the back key and taps outside cannot dismiss it; one of the
                // two buttons must be pressed.
                alertDialog.setCancelable(false);
                alertDialog.show();


            }
        });

        //获取EditText的内容
        mEdRemmberNotes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString() != null) {
                    // Each edit replaces notesContent, so a field that is cleared leaves an empty
                    // string, not null.
                    notesContent = s.toString();
                }
            }
        });


        mTvBaocunNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode sends the text at once, without the length and empty checks below.
                if (type != null) {
                    RemmberNotesPresenter.getInstance().upNotes(notesId,notesContent);
                }else {
                    // Rejects 255 characters or more, so 254 is the longest new note accepted; a
                    // 300-character note shows the limit toast and nothing is sent.
                    if (notesContent != null && notesContent.length() >= 255) {
                        ToastUtil.showShort(RemmberNoteActivity.this, "最多输入255个字");
                        return;
                    }
                    // Null means the field was never filled in create mode; empty means the text
                    // was erased.
                    if (notesContent == null || notesContent.length() <= 0) {
                        ToastUtil.showShort(RemmberNoteActivity.this, "笔记内容为空");
                        return;
                    }
                    //请求数据操作 String sectionId, String notesContent
                    RemmberNotesPresenter.getInstance().getClubData(sectionId, notesContent);
                }
                // Closes and reports success once the server replies; a failure is shown instead.

            }
        });


    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onError(String message) {
        // Any failure shows the same message for 2000 ms and leaves the screen open with its text.
        ToastUtil.show(RemmberNoteActivity.this, "保存失败", 2000);
    }

    @Override
    protected RemmberNotesPresenter createPresenter() {
        return  RemmberNotesPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remmber_note;
    }

    @Override
    public void searchSuccess(RemmberNotesEntity entity) {
        // A successful save of either kind closes the editor and then shows the success toast for
        // 2000 ms.
        finish();
        ToastUtil.show(RemmberNoteActivity.this, "保存成功", 2000);
    }

    @Override
    public void searchNoteSuccess(NoteDetailBean bean) {

    }


    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }
}
