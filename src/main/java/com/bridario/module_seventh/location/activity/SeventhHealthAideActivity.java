/*
 * Collects a category from a four-entry picker plus height and weight text, checks that the two
 * text fields are not empty, and sends all three as strings in a Bundle to
 * SeventhHealthResultActivity. onCreate sets the layout and binds the views before initData fills
 * mList, so the click handler always finds views and picker data ready. Taps on the category text
 * and on the confirm layout both reach the single onClick, which branches on the view id.
 */
package com.bridario.module_seventh.location.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.module_seventh.R;
import com.bridario.module_seventh.R2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SeventhHealthAideActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopbar;
    @BindView(R2.id.tv_sex_type)
    TextView mTvSexType;
    @BindView(R2.id.ed_hight)
    EditText mEdHight;
    @BindView(R2.id.ed_weight)
    EditText mEdWeight;
    @BindView(R2.id.rl_sure)
    RelativeLayout mRlSure;

    /**
     * The same list feeds the picker wheel and the lookup of the chosen index, so a selected index
     * always matches an entry.
     */
    private List<String> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seventh_health_aide);
        // Binding must come after setContentView, because the views are found in the inflated
        // layout.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        initTopbar("健康助手");
        // Four entries, so the picker reports an index from 0 to 3 that maps one to one onto these
        // strings.
        mList =new ArrayList<>( Arrays.asList("成年男性","成年女性","未成年男性","未成年女性"));
    }

    @OnClick({R2.id.tv_sex_type, R2.id.rl_sure})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_sex_type) {//类型
                // A new picker is built on every tap. Only the first index is used because the
                // picker has one column. Choosing the second row, for example, writes mList.get(1)
                // into mTvSexType.
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        mTvSexType.setText(mList.get(options1));
                    }
                }).
                        isDialog(true).
                        build();
                Dialog dialog = pvNoLinkOptions.getDialog();
                // The layout and window changes run only when the picker returns a dialog.
                // Otherwise it is shown unchanged.
                if (dialog != null) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            Gravity.BOTTOM);
                    DisplayMetrics  displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    // The container is set to the display's full pixel width with zero side
                    // margins, so the picker fills the screen width.
                    params.width = displayMetrics.widthPixels;
                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    pvNoLinkOptions.getDialogContainerLayout().setLayoutParams(params);

                    Window dialogWindow = dialog.getWindow();
                    if (dialogWindow != null) {
                        // The slide animation together with bottom gravity makes the dialog appear
                        // from the bottom edge.
                        dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                    }
                }
                // The data is supplied after the dialog is set up and before show, so the wheel
                // lists the four entries when it opens.
                pvNoLinkOptions.setPicker(mList);
                pvNoLinkOptions.show();
        } else if (id == R.id.rl_sure) {
                // An empty field shows a toast and returns before navigation. Text that is not
                // empty is forwarded unchanged, and the result screen parses it with
                // Integer.valueOf.
                if(TextUtils.isEmpty(mEdHight.getText().toString())){
                    ToastUtils.showLong("身高不能为空");
                    return ;
                }

                if(TextUtils.isEmpty(mEdWeight.getText().toString())){
                    ToastUtils.showLong("体重不能为空");
                    return ;
                }
                Bundle bundle=new Bundle();
                // mTvSexType's current text is sent whether or not a picker choice was made. The
                // result screen reads "hight" and "weight" under exactly these key spellings.
                bundle.putString("sextype",mTvSexType.getText().toString());
                bundle.putString("hight",mEdHight.getText().toString());
                bundle.putString("weight",mEdWeight.getText().toString());
                toActivity(SeventhHealthResultActivity.class, bundle);
        }
    }
}
