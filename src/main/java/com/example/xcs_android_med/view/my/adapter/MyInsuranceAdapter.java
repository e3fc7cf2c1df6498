/*
 * Lists insurance policies, one row per policy entity. Each row shows the product name, the
 * insured person, the coverage period and a status. A tap passes the row position to an optional
 * callback registered through setOnItemClickListener.
 */
package com.example.xcs_android_med.view.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.PolicyInformationEntity;

import java.util.ArrayList;

public class MyInsuranceAdapter extends RecyclerView.Adapter<MyInsuranceAdapter.ViewHolder> {

   private ArrayList<PolicyInformationEntity> list;
   private Context context;

   /**
    * When it is null, row taps are ignored.
    */
   private onItemClickListener onItemClickListener;

   public void setOnItemClickListener(MyInsuranceAdapter.onItemClickListener onItemClickListener) {
      this.onItemClickListener = onItemClickListener;
   }

   public interface onItemClickListener {
      void onItemClick(int position);
   }

   public MyInsuranceAdapter(ArrayList<PolicyInformationEntity> list, Context context) {
      this.list = list;
      this.context = context;
   }

   @NonNull
   @Override
   public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(context).inflate(R.layout.item_insurance, parent, false);
      return new ViewHolder(view);
   }

   @Override
   public void onBindViewHolder(ViewHolder holder, int position) {
      PolicyInformationEntity policyInformationEntity = list.get(position);

      holder.mInsuranceTitleTv.setText(policyInformationEntity.getProductName());
      // The name is prefixed with a fixed label.
      holder.mInsuranceNameTv.setText("被保人: " + policyInformationEntity.getPolicyholderName());
      // Joins the effective and expiring dates with a fixed separator, producing text of the form
      // "<label><effective>至<expiring>".
      holder.mInsuranceTimeTv.setText("保障期限: " + policyInformationEntity.getEffectiveDate() + "至" + policyInformationEntity.getExpiringDate());
      // Concatenating with "" always passes a String to setText, whatever the status type, so a
      // number shows as digits instead of being looked up as a string resource id.
      holder.mGuaranteeTv.setText(policyInformationEntity.getInsurancePolicyStatus() + "");


      // Reattached on each bind, and it reports the position from that bind.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (onItemClickListener != null) {
               onItemClickListener.onItemClick(position);
            }
         }
      });
   }

   @Override
   public int getItemCount() {
      return list.size();
   }


   public class ViewHolder extends RecyclerView.ViewHolder {

      private final TextView mInsuranceTitleTv;
      private final TextView mInsuranceNameTv;
      private final TextView mInsuranceTimeTv;
      private final TextView mGuaranteeTv;

      public ViewHolder(View view) {
         super(view);
         mInsuranceTitleTv = view.findViewById(R.id.tv_insurance_title);
         mInsuranceNameTv = view.findViewById(R.id.tv_insurance_name);
         mInsuranceTimeTv = view.findViewById(R.id.tv_insurance_time);
         mGuaranteeTv = view.findViewById(R.id.tv_guarantee);

      }
   }
}
