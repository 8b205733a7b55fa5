/*
 * Reads height and weight strings from the launching intent's extras and shows them. It then
 * computes an integer BMI from them and shows that number with one of four category labels.
 * initData runs once from onCreate after binding; if there are no extras, only the title is set.
 */
package com.bridario.module_seventh.location.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.module_seventh.R;
import com.bridario.module_seventh.R2;

public class SeventhHealthResultActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopbar;
    @BindView(R2.id.tv_hight)
    TextView mTvHight;
    @BindView(R2.id.tv_weight)
    TextView mTvWeight;
    @BindView(R2.id.rl_cancel)
    QMUILinearLayout mRlCancel;
    @BindView(R2.id.tv_physical)
    TextView mTvPhysical;
    @BindView(R2.id.tv_physical_result)
    TextView mTvPhysicalResult;
    @BindView(R2.id.tv_surface)
    TextView mTvSurface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seventh_health_result);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        initTopbar("检测结果");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTvHight.setText( bundle.getString("hight"));
            mTvWeight.setText( bundle.getString("weight"));
            // BMI = weight (kg) / height (m)^2, with height given in cm
            int bmi = (int) (Integer.valueOf(bundle.getString("weight"))
                    / (Integer.valueOf(bundle.getString("hight")) * 0.01 * (Integer.valueOf(bundle.getString("hight")) * 0.01)));
            // The int cast truncates the quotient toward zero. For example, weight 70 and height
            // 175 give 70 / (1.75 * 1.75) = 22.86, stored as 22, which selects the second label. A
            // value of 18 takes the first branch because that branch is tested first. Values 24 to
            // 27 take the third branch and 28 or more take the fourth.
            if(bmi<=18){
                mTvPhysical.setText(""+bmi);
                mTvPhysicalResult.setText("偏瘦");
            }else if(bmi>=18&&bmi<=23){
                mTvPhysical.setText(""+bmi);
                mTvPhysicalResult.setText("正常");
            }else if(bmi>=24&&bmi<=27){
                mTvPhysical.setText(""+bmi);
                mTvPhysicalResult.setText("超重");
            }else if(bmi>=28){
                mTvPhysical.setText(""+bmi);
                mTvPhysicalResult.setText("肥胖");
            }
        }
    }

    @Override
    public void onClick(View v) {
    }
}
