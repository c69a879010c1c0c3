/*
 * Plain data holder for one plan entry, with six string fields, getters and setters. ModelListBean
 * reads it to pick out PDF file names, and toString prints every field for logging.
 */
package com.dalralin.jilin.electronsgin.core.model;

//方案图实体类
public class ModelInfoBean {
    private String model_type;
    private String model_name;   //方案名字
    private String model_code;     //方案编码
    private String model_ed;
    /**
     * ModelListBean treats only the exact value "Y" as selected; any other value, including null,
     * counts as not selected.
     */
    private String model_select;  //是否选中方案
    /**
     * Every lookup method in ModelListBean skips entries whose file name is null or empty.
     */
    private String model_file;     //pdf文件名称

    public String getModel_type() {
        return model_type;
    }

    public void setModel_type(String model_type) {
        this.model_type = model_type;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public String getModel_code() {
        return model_code;
    }

    public void setModel_code(String model_code) {
        this.model_code = model_code;
    }

    public String getModel_ed() {
        return model_ed;
    }

    public void setModel_ed(String model_ed) {
        this.model_ed = model_ed;
    }

    public String getModel_select() {
        return model_select;
    }

    public void setModel_select(String model_select) {
        this.model_select = model_select;
    }

    public String getModel_file() {
        return model_file;
    }

    public void setModel_file(String model_file) {
        this.model_file = model_file;
    }

    /**
     * Each value is wrapped in single quotes; a null field prints as null without failing, because
     * string concatenation converts it.
     */
    @Override
    public String toString() {
        return "ModelInfoBean{" +
                "model_type='" + model_type + '\'' +
                ", model_name='" + model_name + '\'' +
                ", model_code='" + model_code + '\'' +
                ", model_ed='" + model_ed + '\'' +
                ", model_select='" + model_select + '\'' +
                ", model_file='" + model_file + '\'' +
                '}';
    }
}
