package com.example.xcs_android_med.view.learningcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;

import java.util.List;

/**
 * Answer options of a single-choice question, one RadioButton per option; checking one unchecks
 * the others.
 */
public class AnswerRadioButtonAdapter extends RecyclerView.Adapter<AnswerRadioButtonAdapter.ViewHolder> {

    private List<String> list;
    private Context context;
    private int checked = -1;

    public AnswerRadioButtonAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Position of the checked option, or -1 while none is checked.
     */
    public int getChecked() {
        return checked;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_answer_radio, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.mAnswerRb.setText(list.get(i));
        viewHolder.mAnswerRb.setChecked(i == checked);
        viewHolder.mAnswerRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = viewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    checked = position;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RadioButton mAnswerRb;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mAnswerRb = itemView.findViewById(R.id.rb_answer);
        }
    }
}
