/*
 * initView only reads the course id and sets up the list, adapter and listeners; loading happens
 * in onResume, so it runs on the first show and again after returning from the note editor.
 * searchSuccess refills the list the adapter holds and toggles the empty image. Tapping a note
 * opens XiaoBaiRemmberActivity with its content and ids, and the delete button goes through a
 * confirmation dialog that asks the presenter to delete and removes the row at once.
 */
package com.example.xcs_android_med.view.learningcenter.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseFragment;
import com.example.xcs_android_med.contracts.oldcontracts.XiaoBaiNotesContract;
import com.example.xcs_android_med.dialog.CoustomerDialog;
import com.example.xcs_android_med.entity.oldentity.DoHomeWorkEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonNotes;
import com.example.xcs_android_med.presenter.oldpresenter.XiaoBaiNotesPresenter;
import com.example.xcs_android_med.view.learningcenter.activity.XiaoBaiRemmberActivity;
import com.example.xcs_android_med.view.learningcenter.adapter.XiaoBaiNotesAdapter;

import java.util.ArrayList;

/**
 * The user's notes on the pre-course reading course whose courseId ReadingActivity passes in the
 * arguments; a note can be deleted after a confirmation or opened for editing, and the list is
 * reloaded on every resume.
 */
public class SmallDogNotesFragment extends BaseFragment<XiaoBaiNotesPresenter> implements XiaoBaiNotesContract.XiaoBaiNotesView {

    private RecyclerView mRvDogNotes;
    private ImageView mIvNoData;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled rather than replaced.
     */
    private ArrayList<XiaoBaiLessonNotes.DataBean> list;
    private XiaoBaiNotesAdapter xiaoBaiNotesAdapter;
    /**
     * This stays null without arguments, which skips every load.
     */
    private String courseId;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_small_dog_notes, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            courseId = bundle.getString("courseId");
        }
        // No request is sent here; the first load comes from onResume.
        initInitView(v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume so a note written or changed in XiaoBaiRemmberActivity shows on
        // return.
        if (courseId != null) {
            mPresenter.getClubData(courseId);
        }
    }

    @Override
    public XiaoBaiNotesPresenter initPresenter() {
        return XiaoBaiNotesPresenter.getInstance();
    }

    private void initInitView(View v) {
        mRvDogNotes = (RecyclerView) v.findViewById(R.id.rv_dog_notes);
        mIvNoData = (ImageView) v.findViewById(R.id.iv_no_data);
        list = new ArrayList<>();
        xiaoBaiNotesAdapter = new XiaoBaiNotesAdapter(list, getActivity());
        mRvDogNotes.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvDogNotes.setAdapter(xiaoBaiNotesAdapter);
        // The adapter reports only a position; the note itself is read from the list when the
        // dialog is confirmed.
        xiaoBaiNotesAdapter.setOnItemDeleteClickListener(new XiaoBaiNotesAdapter.onItemDeleteClickListener() {
            @Override
            public void onItemDeleteClick(int position) {
                showDialog(position);
            }
        });
        xiaoBaiNotesAdapter.setOnItemClickListener(new XiaoBaiNotesAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                XiaoBaiLessonNotes.DataBean dataBean = list.get(position);
                Intent intent = new Intent(getActivity(), XiaoBaiRemmberActivity.class);
                // Passing the content lets the editor skip its lookup. The ids become strings
                // through + "" because the editor reads string extras, and "notesId" is the key it
                // checks when "noteId" is absent.
                intent.putExtra("notesContent", dataBean.getContent());
                intent.putExtra("notesId", dataBean.getId() + "");
                intent.putExtra("courseId", dataBean.getCourseId() + "");
                intent.putExtra("sectionId", dataBean.getSectionId() + "");
                intent.putExtra("chapterId", dataBean.getChapterId() + "");
                // This becomes the editor's title.
                intent.putExtra("type", "修改笔记");
                intent.putExtra("titles", dataBean.getSectionName());
                startActivity(intent);
            }
        });
    }

    @Override
    public void searchSuccess(XiaoBaiLessonNotes xiaoBaiLessonNotes) {
        // Cleared before the check so a null or empty response shows the empty image rather than
        // stale notes.
        list.clear();
        if (xiaoBaiLessonNotes.getData() != null && xiaoBaiLessonNotes.getData().size() != 0) {
            list.addAll(xiaoBaiLessonNotes.getData());
            mRvDogNotes.setVisibility(View.VISIBLE);
            mIvNoData.setVisibility(View.GONE);
        } else {
            mRvDogNotes.setVisibility(View.GONE);
            mIvNoData.setVisibility(View.VISIBLE);
        }
        // One notify covers both branches, since the list changed either way.
        xiaoBaiNotesAdapter.notifyDataSetChanged();
    }

    @Override
    public void searchDeleteSuccess(DoHomeWorkEntity homeWorkEntity) {

    }

    @Override
    public void onError(String errorMsg) {
        // Failures are only logged, and the current list stays as it is.
        Log.e("error", "onError: " + errorMsg);
    }

    private void showDialog(int position) {
        CoustomerDialog.Builder builder = new CoustomerDialog.Builder(getActivity());
        builder.setTitle("确认删除笔记？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The id is read before the row is removed, because removal shifts the later rows.
                // The row disappears at once without waiting for the server's answer, and
                // searchDeleteSuccess does nothing.
                mPresenter.getDeleteNote(list.get(position).getId());
                list.remove(position);
                xiaoBaiNotesAdapter.notifyDataSetChanged();
                // When the last note goes, the empty image replaces the list, as in searchSuccess.
                if (list.size() == 0) {
                    mRvDogNotes.setVisibility(View.GONE);
                    mIvNoData.setVisibility(View.VISIBLE);
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
