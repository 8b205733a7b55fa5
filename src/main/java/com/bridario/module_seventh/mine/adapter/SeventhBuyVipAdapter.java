/*
 * Binds each membership offer in the list to one row: the name, the real price and the
 * struck-through original price (both prefixed with "￥"), a per-day price line, an optional
 * description, and a highlight style chosen by isDefault. The view fields are looked up again from
 * the holder on every convert call, so they only point at the views of the row bound most
 * recently.
 */
package com.bridario.module_seventh.mine.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.bridario.lib_common.bean.VIPAndDiamondInfo;
import com.bridario.module_seventh.R;

import java.util.List;

public class SeventhBuyVipAdapter extends BaseQuickAdapter<VIPAndDiamondInfo, BaseViewHolder> {

    /**
     * These fields hold only the views of the last row bound; convert reassigns each one before
     * use, so code outside convert should not rely on them.
     */
    private TextView mTvVipName;//会员名称
    private TextView mTvVipRealPrice;//会员优惠实付款的钱
    private TextView mTvVipOriginPrice;//会员优惠原价的钱
    private TextView mTvVipPerDayPrice;//会员优惠平均每天日均
    private TextView mTvVipDesc;//描述
    private QMUIRelativeLayout mRlVip;//整个item布局大层

    public SeventhBuyVipAdapter(Context context, int layoutResId, @Nullable List<VIPAndDiamondInfo> data) {
        super(layoutResId, data);
        // The inherited mContext is set here because convert resolves every color through it with
        // ContextCompat.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VIPAndDiamondInfo item) {
        mTvVipName = helper.getView(R.id.tv_vip_name);
        mTvVipName.setText(item.getName());

        mTvVipRealPrice = helper.getView(R.id.tv_vip_real_price);
        mTvVipRealPrice.setText("￥" + item.getRealAmount());

        mTvVipOriginPrice = helper.getView(R.id.tv_vip_origin_price);
        mTvVipOriginPrice.setText("￥" + item.getOriginAmount());
        // Draws the original price crossed out; setFlags replaces the paint's whole flag set with
        // this one flag.
        mTvVipOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        mTvVipPerDayPrice = helper.getView(R.id.tv_vip_per_day_price);
        // Example: a pricePerDay of 0.5 shows as "仅0.5元/天".
        mTvVipPerDayPrice.setText("仅" + item.getPricePerDay() + "元/天");

        mTvVipDesc = helper.getView(R.id.tv_vip_desc);
        // Null or empty descriptions hide the view. Rows are recycled, so the else branch must set
        // VISIBLE again or a row hidden once would stay hidden.
        if (TextUtils.isEmpty(item.getDescri())) {
            mTvVipDesc.setVisibility(View.GONE);
        } else {
            mTvVipDesc.setVisibility(View.VISIBLE);
            mTvVipDesc.setText(item.getDescri());
        }

        mRlVip = helper.getView(R.id.rl_vip);
        // Only isDefault == 1 gets the light highlight; 0 or any other value gets the dark style.
        // Both branches set the same border, background and text colors, so a recycled row never
        // keeps the previous item's look.
        if (item.getIsDefault() == 1) {
            mRlVip.setBorderColor(ContextCompat.getColor(mContext,R.color.white));
            mRlVip.setBackgroundColor(ContextCompat.getColor(mContext,R.color.c_E8CC9B));
            mTvVipName.setTextColor(ContextCompat.getColor(mContext,R.color.c_252531));
            mTvVipRealPrice.setTextColor(ContextCompat.getColor(mContext,R.color.c_252531));
            mTvVipOriginPrice.setTextColor(ContextCompat.getColor(mContext,R.color.c_252531));
        }else {
            mRlVip.setBorderColor(ContextCompat.getColor(mContext,R.color.c_383B50));
            mRlVip.setBackgroundColor(ContextCompat.getColor(mContext,R.color.c_252531));
            mTvVipName.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            mTvVipRealPrice.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            mTvVipOriginPrice.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        }
    }
}
