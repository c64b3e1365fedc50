/*
 * Puts the album introduction from the BasicInfoBean given to getInstance into the text view of
 * the shared introduce layout and hides that layout's list, the reverse of the catalog and test
 * tabs.
 */
package com.lanrozo.ui.learn.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanrozo.R;
import com.lanrozo.base.SimpleFragment;
import com.lanrozo.bean.learn.AlbumInfo2;

/** The album's introduction, the first tab of the album page. */
public class CourseIntroduceFragment extends SimpleFragment {

    public static CourseIntroduceFragment getInstance(AlbumInfo2.BasicInfoBean basicInfo) {
        CourseIntroduceFragment fragment = new CourseIntroduceFragment();
        Bundle bundle = new Bundle();
        // The bean travels as Serializable and is read back under the same key in
        // initEventAndData.
        bundle.putSerializable("basic_info", basicInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_introduce;
    }

    @Override
    protected void initEventAndData() {
        // A missing argument leaves the text empty rather than failing.
        AlbumInfo2.BasicInfoBean basicInfo = (AlbumInfo2.BasicInfoBean) requireArguments().getSerializable("basic_info");
        ((TextView) requireView().findViewById(R.id.tv)).setText(basicInfo == null ? "" : basicInfo.getAlbum_intro());
        requireView().findViewById(R.id.rv).setVisibility(View.GONE);
    }
}
