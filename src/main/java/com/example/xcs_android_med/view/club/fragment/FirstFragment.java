/*
 * Switches one child container between a hot-news page and a share page. initView builds one
 * HotFragment and one ShareFragment, shows the hot page first, and onClick replaces the
 * container's child with whichever label was tapped. Both instances are kept in fields and reused
 * on every switch, and the child fragment manager keeps them tied to this fragment.
 */
package com.example.xcs_android_med.view.club.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.xcs_android_med.R;

public class FirstFragment extends Fragment implements View.OnClickListener {
    private TextView tvHot,tvShare;
    private HotFragment hotFragment;
    private  ShareFragment shareFragment;
    /**
     * Holds only the first transaction; a committed transaction can't be committed again, so each
     * click begins a new one.
     */
    private FragmentTransaction fragmentTransaction;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_first, container, false);
        initView(inflate);
        return inflate;
    }

    private void initView(View inflate) {
        tvHot = inflate.findViewById(R.id.tv_hot);
        tvShare = (TextView) inflate.findViewById(R.id.tv_share);
        FrameLayout fr_contanier_today = (FrameLayout) inflate.findViewById(R.id.fr_contanier_today);
        tvHot.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        hotFragment = new HotFragment();
        shareFragment = new ShareFragment();
        FragmentManager childFragmentManager = getChildFragmentManager();
        fragmentTransaction = childFragmentManager.beginTransaction();
        // Shows the hot page on first display without waiting for a click.
        fragmentTransaction.replace(R.id.fr_contanier_today, hotFragment).commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_hot:
                // Replace drops whichever page is showing, so the reused instance is added again
                // and builds its view anew on each switch; no back stack entry is added.
                getChildFragmentManager().beginTransaction().replace(R.id.fr_contanier_today, hotFragment).commit();
                break;

            case R.id.tv_share:
                getChildFragmentManager().beginTransaction().replace(R.id.fr_contanier_today, shareFragment).commit();
                break;
        }
    }
}
