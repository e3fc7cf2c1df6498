/*
 * Drives the address list on the edit-address screen, with one row per address entry. Each row
 * shows the receiver name and phone on one line and the region and detailed address on the other.
 * A row offers two actions. The edit icon opens AddAddressActivity with that row's fields and id.
 * Checking the radio button saves the same fields to shared preferences, opens ExchangeActivity
 * with them, and closes the host screen. onActivityResult copies three extras from a result with
 * request code 1 into the adapter's own fields.
 */
package com.example.xcs_android_med.view.my.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.EditAddressEntity;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.view.AddAddressActivity;
import com.example.xcs_android_med.view.EditAddressActivity;
import com.example.xcs_android_med.view.ExchangeActivity;

import java.util.ArrayList;

public class EditAddressAdapter extends RecyclerView.Adapter<EditAddressAdapter.ViewHolder> {

    /**
     * Typed as EditAddressActivity rather than a plain Context because the radio handler calls
     * finish() on it after starting the next screen.
     */
    private EditAddressActivity context;
    /**
     * Kept by reference, so the caller's later edits to this list are what the adapter binds once
     * it is notified.
     */
    private ArrayList<EditAddressEntity.DataBean.ListBean> list;
    /**
     * These three fields are written only by onActivityResult and are read nowhere else here.
     */
    private String receiveName;
    private String receivePhone;
    private String detailedAddress;

    public EditAddressAdapter(EditAddressActivity context, ArrayList<EditAddressEntity.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_edit_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Held final so both click listeners below capture the entry bound at this position.
        final EditAddressEntity.DataBean.ListBean listBean = list.get(position);


        holder.mEdAddressNameTv.setText(listBean.getReceiveName()+"  "+listBean.getReceivePhone());
        holder.mEdDetailAddressTv.setText(listBean.getReceiveAddress()+"  "+listBean.getDetailedAddress());

        holder.mChangeAddressIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddAddressActivity.class);
                intent.putExtra("receiveName", listBean.getReceiveName());
                intent.putExtra("receivePhone", listBean.getReceivePhone());
                intent.putExtra("receiveAddress", listBean.getReceiveAddress());
                intent.putExtra("detailedAddress", listBean.getDetailedAddress());
                // The id is sent as a String, built by concatenating with "", so the receiving
                // screen must read it as a string extra. For example, an id of 7 arrives as "7".
                intent.putExtra("id",""+listBean.getId());
                // The "type" key carries a fixed label. The radio path below sends a different
                // label under the same key.
                intent.putExtra("type", "编辑收货地址");

                context.startActivity(intent);

            }
        });

        holder.mOneRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The body runs only when the button ends up checked after the click.
                if (holder.mOneRb.isChecked()) {
                    holder.mOneRb.setChecked(true);

                    Intent intent = new Intent(context, ExchangeActivity.class);
                    intent.putExtra("receiveName", listBean.getReceiveName());
                    intent.putExtra("receivePhone", listBean.getReceivePhone());
                    intent.putExtra("receiveAddress", listBean.getReceiveAddress());
                    intent.putExtra("detailedAddress", listBean.getDetailedAddress());
                    intent.putExtra("type", "选择地址");
                    // The chosen address is also written to shared preferences so it outlives this
                    // screen. The id goes under the key "reciveId", spelled exactly so, and any
                    // reader must use that key.
                    SharePreferenceUtil.put(context,"receiveName",listBean.getReceiveName());
                    SharePreferenceUtil.put(context,"receivePhone",listBean.getReceivePhone());
                    SharePreferenceUtil.put(context,"receiveAddress",listBean.getReceiveAddress());
                    SharePreferenceUtil.put(context,"detailedAddress",listBean.getDetailedAddress());
                    SharePreferenceUtil.put(context,"reciveId",""+listBean.getId());


                    // Starting the next screen before finish() means the back key from
                    // ExchangeActivity does not return to this list.
                    context.startActivity(intent);
                    context.finish();


                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Resolves the row's child views once per inflated row, so binding does not search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mDetailTv;
        private final RadioButton mOneRb;
        private final TextView mEdAddressNameTv;
        private final TextView mEdDetailAddressTv;
        private final ImageView mChangeAddressIv;

        public ViewHolder(View view) {
            super(view);
            mDetailTv = view.findViewById(R.id.tv_detail);
            mOneRb = view.findViewById(R.id.rb_one);
            mEdAddressNameTv = view.findViewById(R.id.tv_ed_address_name);
            mEdDetailAddressTv = view.findViewById(R.id.tv_ed_detail_address);
            mChangeAddressIv = view.findViewById(R.id.iv_change_address);

        }
    }

    /**
     * Acts only on request code 1 with RESULT_OK, and copies the name, phone and detailed address
     * from the result. The receiveAddress extra is not read.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // 处理回传数据
            if (resultCode == Activity.RESULT_OK) {
                receiveName = data.getStringExtra("receiveName");
                receivePhone = data.getStringExtra("receivePhone");
                detailedAddress = data.getStringExtra("detailedAddress");

                Log.i("111", "onActivityResult: " + receiveName + receivePhone + detailedAddress);
            }
        }
    }
}
