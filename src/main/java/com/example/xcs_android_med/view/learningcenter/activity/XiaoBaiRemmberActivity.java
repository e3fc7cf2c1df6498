/*
 * initViews picks where the starting text comes from: the passed content, a lookup of the course's
 * notes through the presenter when only an id is known, or an empty box. searchSuccess copies the
 * matching note's content in. saveNote checks the text, sends it through the notes model with the
 * request registered on the presenter, and finishes on the first answer. Failures of both the
 * lookup and the save end in onError.
 */
package com.example.xcs_android_med.view.learningcenter.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.XiaoBaiNotesContract;
import com.example.xcs_android_med.entity.oldentity.DoHomeWorkEntity;
import com.example.xcs_android_med.entity.oldentity.RemmberNotesEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonNotes;
import com.example.xcs_android_med.mdoel.oldentitymodel.RemmberNotesModel;
import com.example.xcs_android_med.net.RxJavaUtil;
import com.example.xcs_android_med.presenter.oldpresenter.XiaoBaiNotesPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Writes or edits the note of one beginner-course section. The text starts from the
 * "notesContent" extra; when only a "noteId" is given, that note is looked up in the course's
 * notes. Saving sends the section, chapter and course ids with the text to saveOrUpdateNote, which
 * creates or replaces the section's note, and closes the screen once the server has answered.
 */
public class XiaoBaiRemmberActivity extends BaseMvpActivity<XiaoBaiRemmberActivity, XiaoBaiNotesPresenter>
        implements XiaoBaiNotesContract.XiaoBaiNotesView {

    private RelativeLayout mRlBack;
    private TextView topTitle;
    private TextView mTvSectionTitle;
    private EditText mEdNotes;
    private TextView mTvSaveNotes;
    /**
     * The three ids are sent unchanged with every save.
     */
    private String sectionId;
    private String chapterId;
    private String courseId;
    /**
     * Used only to pick the note out of the course's notes in searchSuccess; a save sends no note
     * id.
     */
    private String noteId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiao_bai_remmber;
    }

    @Override
    protected XiaoBaiNotesPresenter createPresenter() {
        return XiaoBaiNotesPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        mRlBack = findViewById(R.id.rl_back);
        topTitle = findViewById(R.id.tv_title_differ);
        mTvSectionTitle = findViewById(R.id.tv_section_title);
        mEdNotes = findViewById(R.id.ed_xiao_bai_notes);
        mTvSaveNotes = findViewById(R.id.tv_save_notes);

        Intent intent = getIntent();
        sectionId = intent.getStringExtra("sectionId");
        chapterId = intent.getStringExtra("chapterId");
        courseId = intent.getStringExtra("courseId");
        // The notes list sends "notesId", the lesson screen "noteId".
        noteId = intent.getStringExtra("noteId");
        if (noteId == null) {
            noteId = intent.getStringExtra("notesId");
        }
        String type = intent.getStringExtra("type");
        String notesContent = intent.getStringExtra("notesContent");
        // The caller's type text becomes the title, as the notes list does with its edit title;
        // without it the default title is used.
        topTitle.setText(type != null ? type : "记笔记");
        mTvSectionTitle.setText(intent.getStringExtra("titles"));

        // Passed content wins over any lookup, and the cursor goes to its end. Each branch except
        // the lookup ends the loading state at once; the lookup ends it in searchSuccess or
        // onError.
        if (notesContent != null) {
            mEdNotes.setText(notesContent);
            mEdNotes.setSelection(notesContent.length());
            clearLoading();
        } else if (noteId != null && noteId.length() != 0 && courseId != null) {
            // An empty noteId or a missing courseId skips the lookup, since the notes are fetched
            // per course and matched by id.
            mPresenter.getClubData(courseId);
        } else {
            clearLoading();
        }
    }

    @Override
    protected void initListener() {
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvSaveNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveNote();
            }
        });
    }

    private void saveNote() {
        String content = mEdNotes.getText().toString();
        // Whitespace-only text counts as empty and is not sent; other text is sent as typed,
        // surrounding spaces included.
        if (content.trim().length() == 0) {
            Toast.makeText(this, "笔记内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading();
        // XiaoBaiNotesPresenter has no save call, so saveOrUpdateNote is reached through the
        // notes model; the request is still tied to the presenter and dropped with this screen.
        RxJavaUtil.toSubscribe(RemmberNotesModel.getInstance().getUpDateXiaoNotesData(sectionId, chapterId, courseId, content)
                .doOnSubscribe(disposable -> mPresenter.addDisposable(disposable)))
                .subscribe(new Observer<RemmberNotesEntity>() {
                    // Left empty because the disposable is already handed to the presenter in
                    // doOnSubscribe.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RemmberNotesEntity entity) {
                        // The first answer ends the screen; the notes list shows the change
                        // because it reloads on resume.
                        clearLoading();
                        Toast.makeText(XiaoBaiRemmberActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Routed to the view's onError so the loading state ends the same way as
                        // after a failed lookup; a null message leaves only the log line.
                        XiaoBaiRemmberActivity.this.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void searchSuccess(XiaoBaiLessonNotes xiaoBaiLessonNotes) {
        clearLoading();
        // Skipped when the box already has text, so a late lookup cannot overwrite what was typed
        // in the meantime.
        if (xiaoBaiLessonNotes.getData() == null || mEdNotes.getText().length() != 0) {
            return;
        }
        for (XiaoBaiLessonNotes.DataBean note : xiaoBaiLessonNotes.getData()) {
            // noteId is non-empty here because the lookup is started only when it is. The first
            // note whose id equals noteId and that has content fills the box with the cursor at
            // the end, and the loop stops there.
            if (noteId.equals(note.getId()) && note.getContent() != null) {
                mEdNotes.setText(note.getContent());
                mEdNotes.setSelection(note.getContent().length());
                break;
            }
        }
    }

    @Override
    public void searchDeleteSuccess(DoHomeWorkEntity homeWorkEntity) {

    }

    @Override
    public void onError(String errorMsg) {
        Log.e("error", "onError: " + errorMsg);
        clearLoading();
        if (errorMsg != null) {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
