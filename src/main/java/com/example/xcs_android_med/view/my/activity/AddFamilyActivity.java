/*
 * Shows a form for a family member's name, birthday, sex and relation, and in edit mode fills it
 * from the intent's text extras and keeps the member's id. Saving turns the form back into numeric
 * codes, requires a name, a birthday and a relation, and sends them with the id to the presenter.
 * The add callback then shows a toast and closes the screen, and an error shows a toast instead.
 * One array, indexed by relation code, maps codes to radio buttons in both directions.
 */
package com.example.xcs_android_med.view.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.MyInsuranceContract;
import com.example.xcs_android_med.entity.oldentity.FindFamilyInsuranceEntity;
import com.example.xcs_android_med.entity.oldentity.MyInsuranceEntity;
import com.example.xcs_android_med.entity.oldentity.UpDateEntity;
import com.example.xcs_android_med.entity.oldentity.YesOrNoAddIntegralEntity;
import com.example.xcs_android_med.presenter.oldpresenter.MyInsurancePresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;

/**
 * Adds a family member ("type" add) or edits one ("upDate", with its name, sex, birthday,
 * relation and id as text extras): relation 0 self, 1 spouse, 3 child, 4 other; sex 1 male, 2 female.
 */
public class AddFamilyActivity extends BaseMvpActivity<AddFamilyActivity, MyInsurancePresenter> implements MyInsuranceContract.MyInsuranceView {
    /**
     * The index is the relation code and the value is the button id; slot 2 holds 0 because no
     * button stands for code 2, and both lookups skip 0 entries, so that slot is never checked or
     * matched.
     */
    private static final int[] RELATIONS = {R.id.rb_relation_self, R.id.rb_relation_spouse, 0, R.id.rb_relation_child, R.id.rb_relation_other};

    private EditText ed_family_name;
    private EditText ed_family_birthday;
    private RadioGroup rg_family_sex;
    private RadioGroup rg_family_relation;
    /**
     * Set only in edit mode from the "id" extra; when adding it stays null and is passed to the
     * presenter as is.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_family;
    }

    @Override
    protected MyInsurancePresenter createPresenter() {
        return MyInsurancePresenter.getInstance();
    }

    @Override
    protected void initViews() {
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        clearLoading();
        ed_family_name = findViewById(R.id.ed_family_name);
        ed_family_birthday = findViewById(R.id.ed_family_birthday);
        rg_family_sex = findViewById(R.id.rg_family_sex);
        rg_family_relation = findViewById(R.id.rg_family_relation);
        Intent intent = getIntent();
        // Any other value of "type", including a missing extra, is treated as adding.
        boolean update = "upDate".equals(intent.getStringExtra("type"));
        ((TextView) findViewById(R.id.tv_title_differ)).setText(update ? "编辑家人" : "添加家人");
        if (update) {
            id = intent.getStringExtra("id");
            ed_family_name.setText(intent.getStringExtra("name"));
            ed_family_birthday.setText(intent.getStringExtra("birthday"));
            // Only "2" selects female; any other or missing sex extra selects male.
            rg_family_sex.check("2".equals(intent.getStringExtra("sex")) ? R.id.rb_sex_female : R.id.rb_sex_male);
            int relation = Integer.parseInt(intent.getStringExtra("relation"));
            // A code outside the array or equal to 2 leaves the relation group unchecked, so save
            // will ask for it again.
            if (relation >= 0 && relation < RELATIONS.length && RELATIONS[relation] != 0) {
                rg_family_relation.check(RELATIONS[relation]);
            }
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save_family).setOnClickListener(v -> save());
    }

    private void save() {
        String name = ed_family_name.getText().toString().trim();
        String birthday = ed_family_birthday.getText().toString().trim();
        int relation = -1;
        // Maps the checked button back to its code: with the child button checked only i = 3
        // matches, so relation becomes 3. When no button is checked, getCheckedRadioButtonId
        // returns -1, nothing matches and relation stays -1.
        for (int i = 0; i < RELATIONS.length; i++) {
            if (RELATIONS[i] != 0 && RELATIONS[i] == rg_family_relation.getCheckedRadioButtonId()) {
                relation = i;
            }
        }
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(birthday) || relation < 0) {
            ToastUtil.showShort(this, "请填写姓名、生日和关系");
            return;
        }
        // Anything other than the female button, including no selection, is sent as 1.
        int sex = rg_family_sex.getCheckedRadioButtonId() == R.id.rb_sex_female ? 2 : 1;
        mPresenter.getAddFamilyData(birthday, name, sex, relation, id);
    }

    @Override
    public void searchAddSuccess(YesOrNoAddIntegralEntity YesEntity) {
        ToastUtil.showShort(this, "已保存");
        finish();
    }

    @Override
    public void searchSuccess(MyInsuranceEntity myInsuranceEntity) {

    }

    @Override
    public void searchFindSuccess(FindFamilyInsuranceEntity findFamilyInsuranceEntity) {

    }

    @Override
    public void searchUpDateSuccess(UpDateEntity findFamilySuccess) {

    }

    @Override
    public void onError(String error) {
        Log.e("error", "onError: " + error);
        ToastUtil.showShort(this, "保存失败");
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
