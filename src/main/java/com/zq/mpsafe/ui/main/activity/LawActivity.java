/*
 * Shows the law book's chapter tree in an expandable list, and opens LawReadActivity for a tapped
 * entry or for the last-read entry. initView requests the tree, and returngetChapterTree flattens
 * the reply into groups, childs and the position map before building the adapter. The button's
 * label comes from a preference flag and decides whether a click opens LawCatalogActivity or
 * requests the reading record. That record is matched against the parentall and childall maps,
 * which are filled while the tree is built. A non-200 tree reply opens LoginActivity and finishes
 * this screen.
 */
package com.zq.mpsafe.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.zq.mpsafe.R;
import com.zq.mpsafe.adapter.ExpandableListviewAdapter;
import com.zq.mpsafe.bean.BaseDataBean;
import com.zq.mpsafe.bean.BaseDataListBean;
import com.zq.mpsafe.bean.Children;
import com.zq.mpsafe.bean.DataBean;
import com.zq.mpsafe.ui.main.contract.BookContract;
import com.zq.mpsafe.ui.main.model.BookModel;
import com.zq.mpsafe.ui.main.presenter.BookPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class LawActivity extends BaseActivity<BookPresenter, BookModel> implements BookContract.View {

    @BindView(R.id.expand_list_id)
    ExpandableListView expand_list_id;
    @BindView(R.id.tv_law_first_read)
    TextView tv_law_first_read;

    private String[] groups;// 组元素数据列表
    private String[][] childs;// 子元素数据列表
    /**
     * Maps "group,child" positions to the contentId string, so entries with the same title keep
     * their own.
     */
    private final HashMap<String, String> intent_data = new HashMap<String, String>();
    /**
     * Chapters without children, keyed by contentId as a string, used to resolve reading-record
     * replies.
     */
    private final HashMap<String, DataBean> parentall = new HashMap<String, DataBean>();
    /**
     * Child entries keyed by contentId as a string, used the same way as parentall.
     */
    private final HashMap<String, Children> childall = new HashMap<String, Children>();
    /**
     * Top-level chapter names keyed by catalogId, so a child's parentId can be turned back into
     * its group title.
     */
    private final HashMap<String, String> parent_titles = new HashMap<String, String>();


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView is called explicitly, after super.onCreate has run.
        initView();
    }

    @Override
    public void initView() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The stored login token is sent with every request this screen makes.
        map.put("app_sso_token", SPUtils
                .getSharedStringData(this, "app_sso_token"));
        map.put("bookAbbreviation", "bankruptLaw");
        mPresenter.getChapterTree(map);

        SharedPreferences mySharedPreferences = getSharedPreferences("isFirstReadLaw", Activity.MODE_PRIVATE);
        // firstReadLaw sets this flag to true, and once it is set the label changes to the
        // continue text.
        boolean isFirstReadLaw = mySharedPreferences.getBoolean("isFirstReadLaw", false);
        if (isFirstReadLaw) {
            tv_law_first_read.setText("继续阅读");
        }
    }

    @Override
    public void returngetChapterTree(BaseDataListBean event) {
        if (event.getCode().equals("200")) {
            List<String> parent_title = new ArrayList<String>();
            // Reset for each reply. childs.length always equals the index the next group will get.
            childs = new String[0][0];
            for (DataBean data : event.getData()) {
                parent_titles.put(String.valueOf(data.getCatalogId()), data.getName());
                if (data.getChildren() == null) {
                    parent_title.add(data.getName());
                    String contentId = String.valueOf(data.getContentId());
                    // The key is built before the insert, so childs.length is this group's own
                    // index. For example, a childless third chapter gets the key "2,0".
                    intent_data.put(childs.length + ",0", contentId);
                    parentall.put(contentId, data);
                    // A chapter without children becomes a group whose single child row is its own
                    // name.
                    childs = insertChild(childs, new String[]{data.getName()});
                } else {
                    parent_title.add(data.getName());
                    String[] temp = new String[0];
                    for (Children child : data.getChildren()) {
                        String contentId = String.valueOf(child.getContentId());
                        childall.put(contentId, child);
                        // For group 1 with children A and B, this writes the keys "1,0" and "1,1".
                        // temp.length is the child's index at that moment.
                        intent_data.put(childs.length + "," + temp.length, contentId);
                        temp = insertTemp(temp, child.getName());
                    }
                    // The append happens only after the loop, so childs.length stays equal to the
                    // group index throughout the loop.
                    childs = insertChild(childs, temp);
                }
            }
            // groups and childs stay aligned, because each DataBean adds exactly one title and
            // exactly one child row.
            groups = parent_title.toArray(new String[0]);
            initAdapter();
        } else {
            // Any non-200 code leads to the login screen, with the extra "next" set to "law", and
            // this activity finishes.
            Intent intent = new Intent(LawActivity.this, LoginActivity.class);
            intent.putExtra("next", "law");
            startActivity(intent);
            finish();
        }
    }

    private void initAdapter() {
        ExpandableListviewAdapter adapter = new ExpandableListviewAdapter(this, groups, childs);
        expand_list_id.setAdapter(adapter);
        // 设置组点击的时候发生
        expand_list_id.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            if (expand_list_id.isGroupExpanded(groupPosition)) {// 判断这个组是否展开的状态
                return false;
            }
            expand_list_id.expandGroup(groupPosition);// 展开这个组
            return true;
        });
        // 设置子视图的点击事件
        expand_list_id.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("app_sso_token", SPUtils
                    .getSharedStringData(LawActivity.this, "app_sso_token"));
            map.put("bookAbbreviation", "bankruptLaw");
            // The contentId is looked up by the tapped position.
            map.put("contentId", intent_data.get(groupPosition + "," + childPosition));
            // The reading record is posted before the reader opens. Its reply goes to
            // returnaddReadingRecord, which does nothing.
            mPresenter.addReadingRecord(map);

            Intent intent = new Intent(getApplicationContext(), LawReadActivity.class);
            intent.putExtra("parent_title", groups[groupPosition]);
            // Titles come from the same positions as the contentId, so groups, childs and
            // intent_data have to describe the same layout.
            intent.putExtra("child_title", childs[groupPosition][childPosition]);
            intent.putExtra("app_sso_token", SPUtils
                    .getSharedStringData(LawActivity.this, "app_sso_token"));
            intent.putExtra("content_id", intent_data.get(groupPosition + "," + childPosition));
            startActivity(intent);
            return true;
        });
    }

    /**
     * Returns a new array one longer than arr with str as its last element. arr itself is left
     * unchanged.
     */
    public static String[][] insertChild(String[][] arr, String[] str) {
        // 新建一个临时数组，并把原数组添加到临时数组
        String[][] temp = Arrays.copyOf(arr, arr.length + 1);
        // 把需要插入的内容添加到临时数组
        temp[temp.length - 1] = str;
        // 返回临时数组
        return temp;
    }

    /**
     * Works like insertChild, but for a one-dimensional array of titles.
     */
    public static String[] insertTemp(String[] arr, String str) {
        // 新建一个临时数组，并把原数组添加到临时数组
        String[] temp = Arrays.copyOf(arr, arr.length + 1);
        // 把需要插入的内容添加到临时数组
        temp[temp.length - 1] = str;
        // 返回临时数组
        return temp;
    }

    @OnClick(R.id.tv_law_first_read)
    public void firstReadLaw() {
        // Only the two exact label texts lead to any action. Any other label does nothing.
        if (tv_law_first_read.getText().toString().equals("开始阅读")) {
            SharedPreferences mySharedPreferences = getSharedPreferences("isFirstReadLaw", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = mySharedPreferences.edit();
            // apply saves the flag asynchronously, and the label then changes on a later load
            // through initView.
            editor.putBoolean("isFirstReadLaw", true).apply();

            Intent intent = new Intent(this, LawCatalogActivity.class);
            startActivity(intent);
        } else if (tv_law_first_read.getText().toString().equals("继续阅读")) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("app_sso_token", SPUtils
                    .getSharedStringData(this, "app_sso_token"));
            map.put("bookAbbreviation", "bankruptLaw");
            // The reply arrives in returngetReadingRecord, which checks it against the maps filled
            // from the tree.
            mPresenter.getReadingRecord(map);
        }
    }

    @Override
    public void returngetReadingRecord(BaseDataBean event) {
        if (event.getCode().equals("200")) {
            // The id is looked up in parentall first and then in childall. A record found in
            // neither map opens nothing.
            String contentId = String.valueOf(event.getData().getContentId());
            if (parentall.containsKey(contentId)) {
                Intent intent = new Intent(getApplicationContext(), LawReadActivity.class);
                // For a childless chapter, both titles are the chapter name, which matches how
                // that chapter appears as its own child in the list.
                intent.putExtra("parent_title", parentall.get(contentId).getName());
                intent.putExtra("child_title", parentall.get(contentId).getName());
                intent.putExtra("app_sso_token", SPUtils
                        .getSharedStringData(this, "app_sso_token"));
                intent.putExtra("content_id", contentId);
                // Only the history path adds this extra. Taps in the list do not.
                intent.putExtra("from_history","");
                startActivity(intent);
            } else if (childall.containsKey(contentId)) {
                Intent intent = new Intent(getApplicationContext(), LawReadActivity.class);
                // parentId is converted to a string so it matches the parent_titles keys, which
                // were built from catalogId.
                intent.putExtra("parent_title", parent_titles.get(String.valueOf(childall.get(contentId).getParentId())));
                intent.putExtra("child_title", childall.get(contentId).getName());
                intent.putExtra("app_sso_token", SPUtils
                        .getSharedStringData(this, "app_sso_token"));
                intent.putExtra("content_id", contentId);
                intent.putExtra("from_history","");
                startActivity(intent);
            }
        }
    }

    /**
     * Has the single View parameter of a layout click handler. The binding class does not wire it.
     */
    public void law_back(View view) {
        onBackPressed();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_law;
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returngetChapterList(BaseDataListBean event) {

    }

    @Override
    public void returngetChapterContent(BaseDataBean event) {

    }

    @Override
    public void returngetAdjacentChapterContent(BaseDataBean event) {

    }

    @Override
    public void returnaddReadingRecord(BaseDataBean event) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
