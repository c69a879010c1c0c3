/*
 * Wraps a list of ModelInfoBean entries and derives views from it: file names of unselected
 * entries, all file names, the entries that have a file, and one entry looked up by plan name.
 * Every view skips entries with a null or empty file name. The list-returning methods give null,
 * not an empty list, when the backing list is null or empty.
 */
package com.dalralin.jilin.electronsgin.core.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ModelListBean {
    private List<ModelInfoBean> model_info;

    public List<ModelInfoBean> getModel_info() {
        return model_info;
    }

    public void setModel_info(List<ModelInfoBean> model_info) {
        this.model_info = model_info;
    }

    //获取model_select不为Y的方案文件名
    public List<String> getPDFName() {
        // A missing or empty backing list gives null; an empty list can still come back when no
        // entry passes the filters.
        if (model_info != null && model_info.size() > 0) {
            List<String> itemList = new ArrayList<>();
            for (ModelInfoBean inof : model_info) {
                if (!TextUtils.isEmpty(inof.getModel_file())) {
                    // Example: a.pdf with select "Y" and b.pdf with select null give just [b.pdf].
                    if (!"Y".equals(inof.getModel_select())) {
                        itemList.add(inof.getModel_file());
                    }
                }
            }
            return itemList;
        }
        return null;
    }

    //获取全部方案名称
    public List<String> getPDFNameAll() {
        if (model_info != null && model_info.size() > 0) {
            List<String> itemList = new ArrayList<>();
            for (ModelInfoBean inof : model_info) {
                if (!TextUtils.isEmpty(inof.getModel_file())) {
                    itemList.add(inof.getModel_file());
                }
            }
            return itemList;
        }
        return null;
    }

    /**
     * Returns the first entry whose name equals the argument (case-sensitive) and whose file name
     * is non-empty, or null when none match; model_info and name must both be set, since both are
     * dereferenced.
     */
    public ModelInfoBean getSelectModel(String name) {
        for (ModelInfoBean inof : model_info) {
            if (!TextUtils.isEmpty(inof.getModel_file()) && (name.equals(inof.getModel_name()))) {
                return inof;
            }
        }
        return null;
    }

    /**
     * Keeps whole entries rather than names and never checks model_select, so selected and
     * unselected entries both appear.
     */
    public List<ModelInfoBean> getPDFNameHasY() {
        if (model_info != null && model_info.size() > 0) {
            List<ModelInfoBean> itemList = new ArrayList<>();
            for (ModelInfoBean inof : model_info) {
                if (!TextUtils.isEmpty(inof.getModel_file())) {
                    itemList.add(inof);


                }
            }
            return itemList;
        }
        return null;
    }

    @Override
    public String toString() {
        return "ModelListBean{" +
                "model_info=" + model_info +
                '}';
    }
}
