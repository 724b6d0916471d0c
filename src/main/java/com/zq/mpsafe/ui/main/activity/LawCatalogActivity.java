/*
 * Shows the law book's chapter tree as a catalog, and opens LawReadActivity with a slide animation
 * when an entry is tapped. initView reads the token and requests the tree. returngetChapterTree
 * flattens the reply into groups, childs and intent_data, then builds the adapter. Unlike
 * LawActivity, it posts no reading record and keeps no lookup by contentId.
 */
package com.zq.mpsafe.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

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

public class LawCatalogActivity extends BaseActivity<BookPresenter,BookModel> implements BookContract.View {
    @BindView(R.id.law_catalog)
    ExpandableListView expand_list_id;

    private String[] groups;// 组元素数据列表
    private String[][] childs;// 子元素数据列表
    /**
     * Maps "group,child" positions to contentId strings. For example, "0,2" is the third child of
     * the first group.
     */
    private final HashMap<String, String> intent_data = new HashMap<String, String>();
    /**
     * Read once in initView and reused for every tapped entry.
     */
    String app_sso_token;

    @Override
    public int getLayoutId() {
        return R.layout.activity_law_catalog;
    }

    public void catalog_back(View view) {
        onBackPressed();
        // The slide animation is set right after going back, so it applies to this exit.
        overridePendingTransition(R.anim.slide_in_from_right,R.anim.slide_out_from_right);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void initView() {
        app_sso_token = SPUtils.getSharedStringData(this, "app_sso_token");
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("app_sso_token",app_sso_token);
        map.put("bookAbbreviation", "bankruptLaw");
        mPresenter.getChapterTree(map);

    }

    @Override
    public void returngetChapterTree(BaseDataListBean event) {
        List<String> parent_title = new ArrayList<String>();
        // On a non-200 code nothing changes, and the list keeps any adapter it already had.
        if(event.getCode().equals("200")){
            // Reset for each reply. childs.length serves as the index of the next group.
            childs = new String[0][0];
            for (DataBean data : event.getData()) {
                if (data.getChildren() == null) {
                    parent_title.add(data.getName());
                    String contentId = String.valueOf(data.getContentId());
                    // Keyed by position, so entries with the same title keep their own contentId.
                    intent_data.put(childs.length + ",0", contentId);
                    // A chapter without children becomes a group whose single child row is its own
                    // name.
                    childs = insertChild(childs, new String[]{data.getName()});
                } else {
                    parent_title.add(data.getName());
                    String[] temp = new String[0];
                    for (Children child : data.getChildren()) {
                        String contentId = String.valueOf(child.getContentId());
                        // With children A and B in group 1, the keys are "1,0" and "1,1", because
                        // temp grows only after each key is written.
                        intent_data.put(childs.length + "," + temp.length, contentId);
                        temp = insertTemp(temp, child.getName());
                    }
                    // The append comes after the loop, so childs.length stays fixed as the group
                    // index while the loop runs.
                    childs = insertChild(childs, temp);
                }
            }
            // groups and childs stay aligned, one title and one child row per DataBean.
            groups = parent_title.toArray(new String[0]);
            initAdapter();
        }

    }

    private void initAdapter() {
        expand_list_id.setAdapter(new ExpandableListviewAdapter(this, groups, childs));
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
            Intent intent = new Intent(getApplicationContext(), LawReadActivity.class);
            intent.putExtra("parent_title", groups[groupPosition]);
            intent.putExtra("child_title", childs[groupPosition][childPosition]);
            // Passes the token cached in initView rather than reading it again from storage.
            intent.putExtra("app_sso_token", app_sso_token);
            intent.putExtra("content_id", intent_data.get(groupPosition + "," + childPosition));
            startActivity(intent);
            // Called right after startActivity, so the slide animation applies to this transition.
            overridePendingTransition(R.anim.slide_in_from_right,R.anim.slide_out_from_right);
            return true;
        });
    }

    /**
     * Returns a new array one longer than arr with str at the end. arr is not modified.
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
     * Works like insertChild, but for a one-dimensional array of child titles.
     */
    public static String[] insertTemp(String[] arr, String str) {
        // 新建一个临时数组，并把原数组添加到临时数组
        String[] temp = Arrays.copyOf(arr, arr.length + 1);
        // 把需要插入的内容添加到临时数组
        temp[temp.length - 1] = str;
        // 返回临时数组
        return temp;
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
    public void returngetReadingRecord(BaseDataBean event) {

    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
