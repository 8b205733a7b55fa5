/*
 * Lets a fragment reach its host activity as a BaseActivity, which requires the host to extend it.
 */
package com.bridario.lib_common.base;

import androidx.fragment.app.Fragment;

/**
 * Fragment 基类
 */
public class BaseFragment extends Fragment {

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }
}
