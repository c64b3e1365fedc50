/*
 * Shows a group's messages in a ViewPager. A group leader also gets a second page of join
 * applications, with tabs to switch between the two pages. launch passes the group id and leader
 * flag as extras, and init picks the pager setup from them. GroupMessagePagerAdapter's titles
 * array sets the page count, and the position picks the fragment.
 */
package com.lanrozo.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.ui.group.fragment.ApplyGroupFragment;
import com.lanrozo.ui.group.fragment.GroupMessageFragment;
import com.lanrozo.widget.TopBar;

public class GroupMessageActivity extends BaseActivity {

  @BindView(R.id.top_bar)
  public TopBar topBar;
  @BindView(R.id.tab)
  public TabLayout tab;
  @BindView(R.id.view_pager)
  public ViewPager viewPager;

  public static void launch(Context context, int groupId, boolean isLeader) {
    Intent intent = new Intent(context, GroupMessageActivity.class);
    intent.putExtra("groupId", groupId);
    intent.putExtra("isLeader", isLeader);
    context.startActivity(intent);
  }

  @Override
  public void init() {
    topBar.setTitleText(getString(R.string.message))
        .setNavigationOnClickListener(v -> onBackPressed());

    // A missing extra gives -1, which is passed to the fragments unchanged.
    int groupId = getIntent().getIntExtra("groupId", -1);
    boolean isLeader = getIntent().getBooleanExtra("isLeader", false);
    if (isLeader) {
      String[] titles = new String[]{getString(R.string.group_message), getString(R.string.apply_group)};
      GroupMessagePagerAdapter adapter = new GroupMessagePagerAdapter(getSupportFragmentManager(), titles, groupId);
      viewPager.setAdapter(adapter);
      tab.setupWithViewPager(viewPager);
    } else {
      // A single page needs no tabs, so the tab bar is hidden and never linked to the pager.
      tab.setVisibility(View.GONE);
      GroupMessagePagerAdapter adapter = new GroupMessagePagerAdapter(getSupportFragmentManager(), null, groupId);
      viewPager.setAdapter(adapter);
    }
  }

  @Override
  public int layout() {
    return R.layout.activity_group_message;
  }

  public static class GroupMessagePagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final int groupId;

    public GroupMessagePagerAdapter(FragmentManager fm, String[] titles, int groupId) {
      // With this behavior only the visible fragment is resumed; the others stay started.
      super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
      this.titles = titles;
      this.groupId = groupId;
    }

    @Override
    public int getCount() {
      // Null titles means the single-page member view; otherwise there is one page per title, two
      // for a leader.
      return titles == null ? 1 : titles.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
      // Position 1 is the applications page; 0 and any other position fall back to the messages
      // page.
      switch (position) {
        case 1:
          return ApplyGroupFragment.newInstance(groupId);
        case 0:
        default:
          return GroupMessageFragment.newInstance(groupId);
      }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
      // Without titles the pager has no page title to give.
      return titles == null ? null : titles[position];
    }
  }
}
