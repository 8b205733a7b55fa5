/*
 * Loads notices from /v1/notice/getList when the screen is created and shows them in a plain
 * ListView. Each entry becomes one row, with its content on the first line and its time on the
 * second.
 */
package com.bridario.module_seventh.home.activity;

import android.os.Bundle;
import android.util.ArrayMap;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.netRequestUtil.NetRequestUtil;
import com.bridario.lib_common.netRequestUtil.NetSuccessResultCallback;
import com.bridario.module_seventh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知
 */
public class SeventhNoticeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seventh_notice);
        initTopbar("消息通知");
        NetRequestUtil.netSuccessRequest(this, new ArrayMap<String, String>(), "/v1/notice/getList", new NetSuccessResultCallback() {
            @Override
            public void onSuccess(String resultData) {
                // The response is read as a JSON array of objects with content and time fields.
                // Example: an entry with content A and time B becomes the row text A, a newline,
                // then B. A missing field shows as the text null, and an empty array gives an
                // empty list.
                JSONArray array = JSON.parseArray(resultData);
                List<String> notices = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    JSONObject notice = array.getJSONObject(i);
                    notices.add(notice.getString("content") + "\n" + notice.getString("time"));
                }
                // The adapter is set only after the response arrives, so the list is blank until
                // then.
                ListView listView = findViewById(R.id.lv_notice);
                listView.setAdapter(new ArrayAdapter<>(SeventhNoticeActivity.this, android.R.layout.simple_list_item_1, notices));
            }
        });
    }
}
