/*
 * Lists the notes of one course and lets the user edit or delete them. Each time the fragment
 * resumes, the list is cleared and the presenter is asked again for notes of the courseId
 * argument. The reply is handled in searchSuccess, which fills the list shared with
 * FindNotesAdapter or shows a no-data image. Tapping a note opens XiaoBaiRemmberActivity in edit
 * mode with that note's fields. Tapping delete asks for confirmation, sends the delete request and
 * removes the note from the list.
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
import com.example.xcs_android_med.view.learningcenter.adapter.FindNotesAdapter;

import java.util.ArrayList;

public class CourseNotesFragment extends BaseFragment<XiaoBaiNotesPresenter> implements XiaoBaiNotesContract.XiaoBaiNotesView {

    private RecyclerView mRvFindNotes;
    /**
     * The same list object is held by FindNotesAdapter, so it is changed in place and the adapter
     * notified.
     */
    private ArrayList<XiaoBaiLessonNotes.DataBean> list;
    private FindNotesAdapter findNotesAdapter;
    private ImageView mIvNoData;
    private String courseId;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_course_notes, container, false);
        initInitView(v);
        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clearing before each reload means notes changed on the edit screen show fresh when the
        // user returns, with no duplicates from searchSuccess appending.
        if (list != null) {
            list.clear();
            findNotesAdapter.notifyDataSetChanged();
        }
        Bundle bundle = getArguments();
        // Without arguments no request is made, so the list stays empty and neither the list nor
        // the no-data image changes visibility.
        if (bundle != null) {
            courseId = bundle.getString("courseId");
            mPresenter.getClubData(courseId);
        }
    }

    private void initInitView(View v) {
        mRvFindNotes = (RecyclerView) v.findViewById(R.id.rv_find_notes);
        mIvNoData = (ImageView) v.findViewById(R.id.iv_no_data);
        list = new ArrayList<>();
        findNotesAdapter = new FindNotesAdapter(list, getActivity());
        mRvFindNotes.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvFindNotes.setAdapter(findNotesAdapter);
        findNotesAdapter.notifyDataSetChanged();
        findNotesAdapter.setOnItemDeleteClickListener(new FindNotesAdapter.onItemDeleteClickListener() {
            @Override
            public void onItemDeleteClick(int position) {
                showDialog(position);
            }
        });
        findNotesAdapter.setOnItemClickListener(new FindNotesAdapter.onItemClickListener() {
            // Holds the most recently tapped note.
            private XiaoBaiLessonNotes.DataBean dataBean;

            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), XiaoBaiRemmberActivity.class);
                dataBean = list.get(position);
                intent.putExtra("notesContent", dataBean.getContent());
                // Ids are joined with an empty string, so each is passed to the activity as a
                // String extra.
                intent.putExtra("notesId", dataBean.getId() + "");
                intent.putExtra("courseId", dataBean.getCourseId() + "");
                intent.putExtra("sectionId", dataBean.getSectionId() + "");
                intent.putExtra("chapterId", dataBean.getChapterId() + "");
                // Tells XiaoBaiRemmberActivity that it is editing an existing note; notesId
                // identifies which one.
                intent.putExtra("type", "修改笔记");
                intent.putExtra("titles", dataBean.getSectionName());
                getActivity().startActivity(intent);
            }

        });

    }

    @Override
    public XiaoBaiNotesPresenter initPresenter() {
        return XiaoBaiNotesPresenter.getInstance();
    }

    @Override
    public void searchSuccess(XiaoBaiLessonNotes xiaoBaiLessonNotes) {
        // A null or empty reply hides the list and shows iv_no_data instead.
        if (xiaoBaiLessonNotes.getData() != null && xiaoBaiLessonNotes.getData().size() != 0) {
            list.addAll(xiaoBaiLessonNotes.getData());
            findNotesAdapter.notifyDataSetChanged();
            mRvFindNotes.setVisibility(View.VISIBLE);
            mIvNoData.setVisibility(View.GONE);
        } else {
            mRvFindNotes.setVisibility(View.GONE);
            mIvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String errorMsg) {
        Log.e("error", "onError: " + errorMsg);
    }

    @Override
    public void searchDeleteSuccess(DoHomeWorkEntity homeWorkEntity) {

    }

    /**
     * Builds a confirm dialog for the note at position; cancelling only closes it.
     */
    private void showDialog(int position) {
        CoustomerDialog.Builder builder = new CoustomerDialog.Builder(getActivity());
        builder.setTitle("确认删除笔记？");
        //确认后删除该笔记
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The id is read before removal, since after list.remove the same position holds
                // the next note. The note is removed locally at once, without waiting for
                // searchDeleteSuccess.
                mPresenter.getDeleteNote(list.get(position).getId());
                list.remove(position);
                findNotesAdapter.notifyDataSetChanged();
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
